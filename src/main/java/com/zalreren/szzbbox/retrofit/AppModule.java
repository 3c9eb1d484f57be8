/*
 * Gives Dagger a Retrofit-backed Api built from the application context. The context is kept only
 * to read the base URL string when provideApi runs, and the @Singleton scope, kept by
 * DaggerAppComponent's DoubleCheck, makes that happen once per component.
 */
package com.zalreren.szzbbox.retrofit;

import android.content.Context;

import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.api.Api;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the Api, made by Retrofit on the base URL setting (R.string.base_url).
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Api provideApi() {
        // Gson parses each response body, and the RxJava2 adapter lets Api methods return
        // Observables.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }
}
