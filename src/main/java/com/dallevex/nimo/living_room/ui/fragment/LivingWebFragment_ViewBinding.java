/*
 * Binds the expand_web field of LivingWebFragment in ButterKnife's generated form: the constructor
 * looks up the required NimoWebView by id, and unbind clears it again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.living_room.R;

public class LivingWebFragment_ViewBinding implements Unbinder {
  private LivingWebFragment target;

  @UiThread
  public LivingWebFragment_ViewBinding(LivingWebFragment target, View source) {
    this.target = target;

    target.expand_web = Utils.findRequiredViewAsType(source, R.id.expand_web, "field 'expand_web'", NimoWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingWebFragment target = this.target;
    // A second unbind throws because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expand_web = null;
  }
}
