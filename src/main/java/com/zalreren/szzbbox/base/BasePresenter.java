/*
 * Three lifecycle callbacks that every presenter implements, with no default behaviour.
 */
package com.zalreren.szzbbox.base;

public interface BasePresenter {
    void start();

    void stop();

    void onDestroy();
}
