/*
 * Copies AppLaunchState's in-memory count into LiveData; the value stays 0 until
 * AppLaunchState.init has run.
 */
package com.bellalix.template.module.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.AppLaunchState;

/** The main screen's first data: how often the app has been launched. */
public class MainViewModel extends ViewModel {
    public final MutableLiveData<Integer> launchCount = new MutableLiveData<>();

    public void initData() {
        launchCount.setValue(AppLaunchState.INSTANCE.getLaunchCount());
    }
}
