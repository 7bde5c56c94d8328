/*
 * Butter Knife binder that, in its constructor, looks up each view by id in a root view, requires
 * it to exist with the field's type, and assigns it to the matching `AboutActivity` field.
 * `unbind` nulls those fields and may run only once.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in `unbind`, which marks the binding as already cleared.
   */
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the root, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'mTvWebsite'", TextView.class);
    target.tvLiveOpenAgreeMent = Utils.findRequiredViewAsType(source, R.id.tv_live_open_agreement, "field 'tvLiveOpenAgreeMent'", TextView.class);
    // Typed only as `View`, so no cast check is made for this field.
    target.view_debug_switch = Utils.findRequiredView(source, R.id.view_debug_switch, "field 'view_debug_switch'");
    target.tvDebugRegion = Utils.findRequiredViewAsType(source, R.id.tv_debug_region, "field 'tvDebugRegion'", TextView.class);
    target.userAgreementText = Utils.findRequiredViewAsType(source, R.id.user_agreement_text, "field 'userAgreementText'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.iv_logo_2 = Utils.findRequiredViewAsType(source, R.id.iv_logo_2, "field 'iv_logo_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvWebsite = null;
    target.tvLiveOpenAgreeMent = null;
    target.view_debug_switch = null;
    target.tvDebugRegion = null;
    target.userAgreementText = null;
    target.logo = null;
    target.iv_logo_2 = null;
  }
}
