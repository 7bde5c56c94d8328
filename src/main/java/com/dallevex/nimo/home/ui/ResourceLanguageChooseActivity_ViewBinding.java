/*
 * Binds ResourceLanguageChooseActivity's language list field, from the window's decor view or a
 * given view, and nulls it on unbind.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.home.R;

public class ResourceLanguageChooseActivity_ViewBinding implements Unbinder {
  private ResourceLanguageChooseActivity target;

  @UiThread
  public ResourceLanguageChooseActivity_ViewBinding(ResourceLanguageChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceLanguageChooseActivity_ViewBinding(ResourceLanguageChooseActivity target,
      View source) {
    this.target = target;

    // The id must resolve to a RecyclerView; a missing or mismatched view makes binding throw,
    // with the quoted field name in the message.
    target.mRcvLanguages = Utils.findRequiredViewAsType(source, R.id.rcv_languages, "field 'mRcvLanguages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceLanguageChooseActivity target = this.target;
    // Clearing target on the first unbind makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvLanguages = null;
  }
}
