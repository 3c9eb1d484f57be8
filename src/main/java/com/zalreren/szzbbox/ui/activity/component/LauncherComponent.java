/*
 * Activity-scoped Dagger component that adds LauncherModule's bindings on top of AppComponent and
 * fills the injected fields of a LauncherActivity when inject is called.
 */
package com.zalreren.szzbbox.ui.activity.component;

import com.zalreren.szzbbox.retrofit.AppComponent;
import com.zalreren.szzbbox.scope.ActivityScope;
import com.zalreren.szzbbox.ui.activity.Module.LauncherModule;
import com.zalreren.szzbbox.ui.activity.view.LauncherActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = LauncherModule.class)
public interface LauncherComponent {
    void inject(LauncherActivity activity);
}
