/*
 * Dagger factory that asks AppModule for a new Api on every get; DaggerAppComponent wraps it so
 * that one result is reused.
 */
package com.zalreren.szzbbox.retrofit;

import com.zalreren.szzbbox.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiFactory implements Factory<Api> {

    private final AppModule module;

    public AppModule_ProvideApiFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Api get() {
        // A null from provideApi fails here with this message rather than later at a use site.
        return Preconditions.checkNotNull(this.module.provideApi(),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Api> create(AppModule appModule)
    {
        return new AppModule_ProvideApiFactory(appModule);
    }
}
