/*
 * Binds LauncherActivity's frameLayout view to its framelayout field and clears it again on
 * unbind. The one-argument constructor searches from the window's decor view.
 */
package com.zalreren.szzbbox.ui.activity.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalreren.szzbbox.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id, so the launcher layout must contain
    // R.id.frameLayout.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.framelayout = null;
  }
}
