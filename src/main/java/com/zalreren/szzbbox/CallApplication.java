package com.zalreren.szzbbox;

import android.app.Application;
import android.content.Context;

import com.zalreren.szzbbox.retrofit.AppComponent;
import com.zalreren.szzbbox.retrofit.AppModule;
import com.zalreren.szzbbox.retrofit.DaggerAppComponent;

/**
 * Builds the application graph once; activities reach it through getAppComponent, and toasts get
 * their context from getContext.
 */
public class CallApplication extends Application {

    private static Context context;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getContext() {
        return context;
    }
}
