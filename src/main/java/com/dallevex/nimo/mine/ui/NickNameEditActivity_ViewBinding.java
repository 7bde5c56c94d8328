/*
 * Wires NickNameEditActivity's four @BindView fields to their views by id and nulls them on
 * unbind. The activity registers its own click listeners in initView, so this binding attaches
 * none.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class NickNameEditActivity_ViewBinding implements Unbinder {
  private NickNameEditActivity target;

  @UiThread
  public NickNameEditActivity_ViewBinding(NickNameEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameEditActivity_ViewBinding(NickNameEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type, so the
    // layout must contain all four views.
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'mBtnFinish'", TextView.class);
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameEditActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind fail this check instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickname = null;
    target.mIvClearText = null;
    target.mBtnFinish = null;
    target.mLnRoot = null;
  }
}
