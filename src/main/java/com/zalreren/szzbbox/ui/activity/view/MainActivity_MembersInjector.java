/*
 * Fills MainActivity's presenter from a Provider of MainPresenter at injection time, so the
 * activity gets whatever instance the provider hands out then. injectMembers rejects a null
 * activity first, while the static injectPresenter writes the field directly.
 */
package com.zalreren.szzbbox.ui.activity.view;

import com.zalreren.szzbbox.ui.activity.Presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity.presenter by calling the provider once per injection.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The write compiles only because presenter is not private and this class shares
    // MainActivity's package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
