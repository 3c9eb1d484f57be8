package com.zalreren.szzbbox.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout that getLayouId names, binds its views through the *_ViewBinding class, then
 * calls init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayouId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayouId();

    protected abstract void init();
}
