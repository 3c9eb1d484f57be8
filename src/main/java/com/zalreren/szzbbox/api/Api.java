/*
 * Declares three GET calls that Retrofit turns into Observables of BaseResult; AppModule builds
 * the implementation that the components hand out.
 */
package com.zalreren.szzbbox.api;

import com.zalreren.szzbbox.base.BaseResult;
import com.zalreren.szzbbox.entity.App_;
import com.zalreren.szzbbox.entity.Home;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's API, relative to the base URL setting.
 */
public interface Api {
    @GET("api/banner")
    Observable<BaseResult<List<App_>>> getBanner();

    @GET("api/index")
    Observable<BaseResult<Home>> getIndex();

    /**
     * The id is sent as a query parameter, e.g. details(7) requests api/details?id=7.
     */
    @GET("api/details")
    Observable<BaseResult<App_>> details(@Query("id") int id);
}
