/*
 * Launcher presenter that receives the Api and the launcher View through its @Inject constructor
 * and stores both for the contract methods.
 */
package com.zalreren.szzbbox.ui.activity.Presenter;

import com.zalreren.szzbbox.api.Api;
import com.zalreren.szzbbox.ui.activity.contacts.LauncherContacts;

import javax.inject.Inject;

public class LauncherPresenter implements LauncherContacts.Presenter {

    private LauncherContacts.View view;
    private Api api;

    /**
     * The View argument comes from LauncherModule's provider.
     */
    @Inject
    public LauncherPresenter(Api api, LauncherContacts.View view) {
        this.view = view;
        this.api = api;
    }


    @Override
    public void Switch(String platform) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onDestroy() {

    }
}
