/*
 * Binds the activity's language list to rcv_languages and clears it on unbind. The one-argument
 * form looks the view up in the window's decor view.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class PrivacyLanguageChooseActivity_ViewBinding implements Unbinder {
  private PrivacyLanguageChooseActivity target;

  @UiThread
  public PrivacyLanguageChooseActivity_ViewBinding(PrivacyLanguageChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyLanguageChooseActivity_ViewBinding(PrivacyLanguageChooseActivity target,
      View source) {
    this.target = target;

    // Required lookup: throws if rcv_languages is missing from source or is not a RecyclerView.
    target.mRcvLanguages = Utils.findRequiredViewAsType(source, R.id.rcv_languages, "field 'mRcvLanguages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyLanguageChooseActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvLanguages = null;
  }
}
