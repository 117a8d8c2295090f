/*
 * Publishes the cached "drama_home" string from App.prefs(). preload sets it synchronously, so
 * observers see null when nothing is kept.
 */
package com.bellalix.template.module.drama.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bellalix.template.App;

/** The drama home list, first loaded from what the device keeps (no server here). */
public class DramaHomeInnerViewModel extends ViewModel {
    public final MutableLiveData<String> dramas = new MutableLiveData<>();

    public void preload() {
        dramas.setValue(App.prefs().getString("drama_home", null));
    }
}
