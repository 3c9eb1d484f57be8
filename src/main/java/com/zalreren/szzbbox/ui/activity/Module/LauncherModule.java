/*
 * Dagger module that takes the launcher View in its constructor and provides that same instance
 * wherever the component injects one.
 */
package com.zalreren.szzbbox.ui.activity.Module;

import com.zalreren.szzbbox.ui.activity.contacts.LauncherContacts;

import dagger.Provides;

@dagger.Module
public class LauncherModule {
    private LauncherContacts.View view;
    public LauncherModule(LauncherContacts.View view) {
        this.view = view;
    }

    @Provides
    LauncherContacts.View provideLauncherView() {
        return view;
    }
}
