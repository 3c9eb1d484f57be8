package com.zalreren.szzbbox.ui.activity.Module;

import com.zalreren.szzbbox.ui.activity.contacts.LauncherContacts;

import dagger.Provides;

@dagger.Module
public class LauncherModule {
    private LauncherContacts.View View;
    public LauncherModule(LauncherContacts.View view) {
        View = view;
    }

    @Provides
    LauncherContacts.View provideLauncherView() {
        return View;
    }
}
