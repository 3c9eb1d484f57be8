/*
 * Sets LauncherActivity's presenter field from a Provider of LauncherPresenter.
 * DaggerLauncherComponent uses it when its inject is called.
 */
package com.zalreren.szzbbox.ui.activity.view;

import com.zalreren.szzbbox.ui.activity.Presenter.LauncherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<LauncherPresenter> presenterProvider;

  public LauncherActivity_MembersInjector(Provider<LauncherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<LauncherPresenter> presenterProvider) {
    return new LauncherActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets only the presenter field. It has no null check, so a null instance
   * throws NullPointerException at the assignment.
   */
  public static void injectPresenter(
      LauncherActivity instance, Provider<LauncherPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
