/*
 * Entry screen that shows nothing of its own and hands over to MainActivity at once. init builds
 * the Dagger graph and fills the presenter field. It then starts MainActivity with no transition
 * animation and finishes itself, so the back key in MainActivity does not return here.
 */
package com.zalreren.szzbbox.ui.activity.view;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalreren.szzbbox.CallApplication;
import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.base.BaseActivity;
import com.zalreren.szzbbox.base.BaseResult;
import com.zalreren.szzbbox.ui.activity.Module.LauncherModule;
import com.zalreren.szzbbox.ui.activity.Presenter.LauncherPresenter;
import com.zalreren.szzbbox.ui.activity.component.DaggerLauncherComponent;
import com.zalreren.szzbbox.ui.activity.contacts.LauncherContacts;
import com.zalreren.szzbbox.xm.Config;

import java.util.List;

import javax.inject.Inject;

public class LauncherActivity extends BaseActivity implements LauncherContacts.View {

    @BindView(R.id.frameLayout)
    FrameLayout framelayout;
    @Inject
    LauncherPresenter presenter;

    @Override
    protected int getLayouId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {

        // Injection runs first, so the presenter field is set before the screen closes.
        DaggerLauncherComponent.builder()
                .appComponent(CallApplication.getAppComponent())
                .launcherModule(new LauncherModule(this))
                .build().inject(this);

        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        // Passing 0 for both the enter and exit animation makes the switch to MainActivity look
        // instant.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void OnSwitch(BaseResult<List<Config>> baseResult) {

    }


}
