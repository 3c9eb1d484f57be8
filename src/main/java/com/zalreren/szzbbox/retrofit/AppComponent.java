package com.zalreren.szzbbox.retrofit;

import com.zalreren.szzbbox.api.Api;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide graph; the activity components depend on it for the Api.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    Api getApi();
}
