package com.zalreren.szzbbox.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a call's value to onSuccess and an error's message to onFailure; onFinish follows either
 * way when the call ends.
 */
public abstract class BaseCallback<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(String error);

    public abstract void onFinish();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage());
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
