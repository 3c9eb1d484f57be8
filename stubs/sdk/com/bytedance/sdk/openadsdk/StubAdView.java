/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): only what the project's ad
 * classes call. See README.md, "Stand-ins".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The placeholder that every stand-in ad shows: a solid amber body (a tap on it is a click) with
 * one control in its corner (close or skip). onShow runs when the view reaches a window.
 */
class StubAdView extends FrameLayout {
    final TextView control;
    Runnable onShow;

    StubAdView(Context context, String controlText) {
        super(context);
        setBackgroundColor(0xFFFFB300);
        setMinimumHeight(120);
        control = new TextView(context);
        control.setText(controlText);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(0xCC000000);
        control.setPadding(16, 8, 16, 8);
        addView(control, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (onShow != null) {
                    onShow.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
