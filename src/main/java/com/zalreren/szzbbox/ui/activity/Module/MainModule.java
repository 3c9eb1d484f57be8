/*
 * Dagger module holding the main View passed to its constructor and providing that same instance
 * for injection.
 */
package com.zalreren.szzbbox.ui.activity.Module;

import com.zalreren.szzbbox.ui.activity.contacts.MainContacts;

import dagger.Provides;

@dagger.Module
public class MainModule {

    private MainContacts.View view;

    public MainModule(MainContacts.View view) {
        this.view = view;
    }

    @Provides
    MainContacts.View provideMainView(){
        return view;
    }
}
