/*
 * Builds a new MainPresenter on every get() call from the Api provider and the main View provider
 * supplied at creation.
 */
package com.zalreren.szzbbox.ui.activity.Presenter;

import com.zalreren.szzbbox.api.Api;
import com.zalreren.szzbbox.ui.activity.contacts.MainContacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {

    private final Provider<Api> apiProvider;
    private final Provider<MainContacts.View> viewProvider;

    public MainPresenter_Factory(Provider<Api> apiProvider, Provider<MainContacts.View> viewProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
    }


    @Override
    public MainPresenter get() {
        // Both providers are queried on each call; the Api comes first, matching the MainPresenter
        // constructor.
        return new MainPresenter(apiProvider.get(),viewProvider.get());
    }

    public static Factory<MainPresenter> create(Provider<Api> apiProvider, Provider<MainContacts.View> viewProvider) {
        return new MainPresenter_Factory(apiProvider, viewProvider);
    }

}
