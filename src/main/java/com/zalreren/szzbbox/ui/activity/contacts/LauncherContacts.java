/*
 * Pairs the launcher screen's view and presenter roles. The presenter takes a platform string
 * through Switch, and the view receives a BaseResult wrapping a list of Config through OnSwitch;
 * both are tied to ActivityEvent lifecycle events.
 */
package com.zalreren.szzbbox.ui.activity.contacts;

import com.zalreren.szzbbox.base.BasePresenter;
import com.zalreren.szzbbox.base.BaseResult;
import com.zalreren.szzbbox.base.BaseView;
import com.zalreren.szzbbox.xm.Config;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

public interface LauncherContacts {
    interface View extends BaseView<Presenter, ActivityEvent> {
        void OnSwitch(BaseResult<List<Config>> baseResult);
    }

    interface Presenter extends BasePresenter {
        void Switch(String platform);
    }
}
