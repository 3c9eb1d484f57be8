/*
 * Butter Knife binding for DetialActivity. The constructor looks up the back image and the web
 * view by id and stores them in the activity's fields. unbind clears those fields.
 */
package com.zalreren.szzbbox.ui.activity.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalreren.szzbbox.R;

public class DetialActivity_ViewBinding implements Unbinder {
  private DetialActivity target;

  @UiThread
  public DetialActivity_ViewBinding(DetialActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetialActivity_ViewBinding(DetialActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DetialActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.webView = null;
  }
}
