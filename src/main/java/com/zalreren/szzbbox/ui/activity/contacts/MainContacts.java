/*
 * Sets the contract between MainActivity and its presenter. Each of the four presenter request
 * methods takes either no argument or an app id. Each view callback receives a BaseResult carrying
 * a banner or app list, the Home index data, or one App_. MainActivity treats a result code of 0
 * as success.
 */
package com.zalreren.szzbbox.ui.activity.contacts;

import com.zalreren.szzbbox.base.BasePresenter;
import com.zalreren.szzbbox.base.BaseResult;
import com.zalreren.szzbbox.base.BaseView;
import com.zalreren.szzbbox.entity.App_;
import com.zalreren.szzbbox.entity.Home;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

public interface MainContacts {
    interface View extends BaseView<Presenter, ActivityEvent> {
        void OnBanner(BaseResult<List<App_>> baseResult);
        void OnApp(BaseResult<List<App_>> baseResult);
        void OnIndex(BaseResult<Home> baseResult);
        void OnDetails(BaseResult<App_> baseResult);
    }

    interface Presenter extends BasePresenter {
        void Banner();
        void App();
        void getIndex();
        /**
         * MainActivity passes the id of a tapped type 0 banner item here.
         */
        void details(int id);
    }
}
