/*
 * Builds a new LauncherPresenter on every get() call, pulling an Api and a launcher View from the
 * two providers given at creation.
 */
package com.zalreren.szzbbox.ui.activity.Presenter;

import com.zalreren.szzbbox.api.Api;
import com.zalreren.szzbbox.ui.activity.contacts.LauncherContacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherPresenter_Factory implements Factory<LauncherPresenter> {

    private final Provider<Api> apiProvider;
    private final Provider<LauncherContacts.View> viewProvider;

    public LauncherPresenter_Factory(Provider<Api> apiProvider, Provider<LauncherContacts.View> viewProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public LauncherPresenter get() {
        // The providers are read on each call, so each presenter gets whatever instances they
        // return at that moment; the Api comes first, matching the constructor order.
        return new LauncherPresenter(apiProvider.get(),viewProvider.get());
    }

    public static Factory<LauncherPresenter> create(Provider<Api> apiProvider, Provider<LauncherContacts.View> viewProvider) {
        return new LauncherPresenter_Factory(apiProvider, viewProvider);
    }

}
