/*
 * Main screen presenter that fetches banner apps, home index data and single-app details from the
 * Api and passes each successful result to the main View. Each request subscribes on the io
 * scheduler and observes on the Android main thread, so the network work stays off the UI thread
 * while the View methods run on it. Results arrive through BaseCallback. The View receives the
 * whole BaseResult wrapper rather than just its payload, so it can inspect the result as a whole.
 */
package com.zalreren.szzbbox.ui.activity.Presenter;

import com.zalreren.szzbbox.api.Api;
import com.zalreren.szzbbox.base.BaseResult;
import com.zalreren.szzbbox.entity.App_;
import com.zalreren.szzbbox.entity.Home;
import com.zalreren.szzbbox.retrofit.BaseCallback;
import com.zalreren.szzbbox.ui.activity.contacts.MainContacts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter implements MainContacts.Presenter {

    private MainContacts.View view;
    private Api api;

    @Inject
    public MainPresenter(Api api, MainContacts.View view) {
        this.view = view;
        this.api = api;
    }

    /**
     * Sends the banner list, still wrapped in BaseResult, to view.OnBanner once the request
     * succeeds.
     */
    @Override
    public void Banner() {
        api.getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<BaseResult<List<App_>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<App_>> listBaseResult) {
                        view.OnBanner(listBaseResult);
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Passes the BaseResult<Home> to view.OnIndex on the main thread after a successful request.
     */
    @Override
    public void getIndex() {
        api.getIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<BaseResult<Home>>() {
                    @Override
                    public void onSuccess(BaseResult<Home> homeBaseResult) {
                        view.OnIndex(homeBaseResult);
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Requests details for the app with the given id and forwards the resulting BaseResult<App_>
     * to view.OnDetails.
     */
    @Override
    public void details(int id) {
        api.details(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<BaseResult<App_>>() {
                    @Override
                    public void onSuccess(BaseResult<App_> app_baseResult) {
                        view.OnDetails(app_baseResult);
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void App() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onDestroy() {

    }
}
