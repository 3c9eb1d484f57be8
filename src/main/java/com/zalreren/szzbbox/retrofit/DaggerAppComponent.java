/*
 * Wires AppModule into AppComponent: the builder needs the module, the constructor wraps the
 * module's factory in a caching provider, and getApi reads through that provider.
 */
package com.zalreren.szzbbox.retrofit;

import com.zalreren.szzbbox.api.Api;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AppComponent; the Api is made once (@Singleton) and shared.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Api> provideApiProvider;

  private DaggerAppComponent(AppModule appModule) {
    // DoubleCheck runs provideApi on the first get only and returns that same instance afterwards,
    // so all callers of getApi share one Retrofit client.
    this.provideApiProvider = DoubleCheck.provider(AppModule_ProvideApiFactory.create(appModule));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Api getApi() {
    return provideApiProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
