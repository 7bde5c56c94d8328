/*
 * Binds the language RecyclerView into AppLanguageChooseActivity by id, throwing an exception if
 * the layout lacks it, and clears the field again in unbind.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class AppLanguageChooseActivity_ViewBinding implements Unbinder {
  private AppLanguageChooseActivity target;

  @UiThread
  public AppLanguageChooseActivity_ViewBinding(AppLanguageChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLanguageChooseActivity_ViewBinding(AppLanguageChooseActivity target, View source) {
    this.target = target;

    target.mRcvLanguages = Utils.findRequiredViewAsType(source, R.id.rcv_languages, "field 'mRcvLanguages'", RecyclerView.class);
  }

  @CallSuper
  public void unbind() {
    AppLanguageChooseActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvLanguages = null;
  }
}
