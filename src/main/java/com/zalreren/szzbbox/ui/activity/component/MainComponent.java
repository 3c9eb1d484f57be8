/*
 * Activity-scoped Dagger component that combines AppComponent with MainModule. MainActivity.init
 * builds it and calls inject to set its presenter field.
 */
package com.zalreren.szzbbox.ui.activity.component;

import com.zalreren.szzbbox.retrofit.AppComponent;
import com.zalreren.szzbbox.scope.ActivityScope;
import com.zalreren.szzbbox.ui.activity.Module.MainModule;
import com.zalreren.szzbbox.ui.activity.view.MainActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
