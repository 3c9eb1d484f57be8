/*
 * Performs field injection for MainActivity. The builder must receive an AppComponent and a
 * MainModule; the constructor keeps the module and turns the AppComponent into an Api provider,
 * and inject combines that provider with the module's view factory into a MainPresenter factory
 * that MainActivity_MembersInjector reads once to set the presenter field.
 */
package com.zalreren.szzbbox.ui.activity.component;

import com.zalreren.szzbbox.api.Api;
import com.zalreren.szzbbox.retrofit.AppComponent;
import com.zalreren.szzbbox.ui.activity.Module.MainModule;
import com.zalreren.szzbbox.ui.activity.Module.MainModule_ProvideMainViewFactory;
import com.zalreren.szzbbox.ui.activity.Presenter.MainPresenter_Factory;
import com.zalreren.szzbbox.ui.activity.view.MainActivity;
import com.zalreren.szzbbox.ui.activity.view.MainActivity_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds MainComponent: the Api comes from AppComponent, the view from MainModule.
 */
public final class DaggerMainComponent implements MainComponent {
  private final Provider<Api> getApiProvider;

  private final MainModule mainModule;

  private DaggerMainComponent(AppComponent appComponent, MainModule mainModule) {
    // Wrapped rather than called, so getApi runs only when a presenter is built.
    this.getApiProvider = new AppComponent_getApi(appComponent);
    this.mainModule = mainModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity activity) {
    // Fresh factories are made on every inject; this component keeps no presenter between calls.
    MainActivity_MembersInjector.create(
            MainPresenter_Factory.create(getApiProvider, MainModule_ProvideMainViewFactory.create(mainModule)))
        .injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainComponent build() {
      // An unset module or AppComponent throws IllegalStateException here rather than failing
      // later inside inject.
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(appComponent, mainModule);
    }
  }

  /**
   * The same adapter as in the launcher component: a Provider view of getApi that rejects null.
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
