/*
 * Injects LauncherActivity. The builder needs both an AppComponent and a LauncherModule; the
 * constructor adapts the AppComponent into an Api provider, and each inject call assembles a
 * presenter factory from that provider and the module's view factory, then sets the activity's
 * members through LauncherActivity_MembersInjector.
 */
package com.zalreren.szzbbox.ui.activity.component;

import com.zalreren.szzbbox.api.Api;
import com.zalreren.szzbbox.retrofit.AppComponent;
import com.zalreren.szzbbox.ui.activity.Module.LauncherModule;
import com.zalreren.szzbbox.ui.activity.Module.LauncherModule_ProvideLauncherViewFactory;
import com.zalreren.szzbbox.ui.activity.Presenter.LauncherPresenter_Factory;
import com.zalreren.szzbbox.ui.activity.view.LauncherActivity;
import com.zalreren.szzbbox.ui.activity.view.LauncherActivity_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds LauncherComponent: the Api comes from AppComponent, the view from LauncherModule.
 */
public final class DaggerLauncherComponent implements LauncherComponent {
  private final Provider<Api> getApiProvider;

  private final LauncherModule launcherModule;

  private DaggerLauncherComponent(AppComponent appComponent, LauncherModule launcherModule) {
    // No Api is fetched here; each get asks appComponent.getApi, which with DaggerAppComponent is
    // one shared instance.
    this.getApiProvider = new AppComponent_getApi(appComponent);
    this.launcherModule = launcherModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LauncherActivity activity) {
    // The factories are rebuilt on every call, so this component caches nothing between
    // injections.
    LauncherActivity_MembersInjector.create(
            LauncherPresenter_Factory.create(getApiProvider, LauncherModule_ProvideLauncherViewFactory.create(launcherModule)))
        .injectMembers(activity);
  }

  public static final class Builder {
    private LauncherModule launcherModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder launcherModule(LauncherModule launcherModule) {
      this.launcherModule = Preconditions.checkNotNull(launcherModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LauncherComponent build() {
      // Both requirements are checked before construction; a missing one throws
      // IllegalStateException naming the absent type.
      Preconditions.checkBuilderRequirement(launcherModule, LauncherModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLauncherComponent(appComponent, launcherModule);
    }
  }

  /**
   * Adapts AppComponent.getApi to a Provider and rejects a null Api with the message below, so a
   * failure points at the component method.
   */
  private static class AppComponent_getApi implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponent_getApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
