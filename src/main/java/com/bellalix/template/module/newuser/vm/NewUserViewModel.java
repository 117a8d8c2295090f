/*
 * Loads AppLaunchState.KEY_NEED_GUIDE from App.prefs() into LiveData, false when unset.
 * ActivityTaskAction reads this value, so initData must run before that step.
 */
package com.bellalix.template.module.newuser.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bellalix.template.App;

import unnamed.AppLaunchState;

/** Whether the new user is to be guided, loaded from what the device keeps. */
public class NewUserViewModel extends ViewModel {
    public final MutableLiveData<Boolean> needGuide = new MutableLiveData<>();

    public void initData() {
        needGuide.setValue(App.prefs().getBoolean(AppLaunchState.KEY_NEED_GUIDE, false));
    }
}
