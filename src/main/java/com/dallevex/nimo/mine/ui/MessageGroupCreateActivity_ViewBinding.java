/*
 * Fills the group form activity's seven view fields by id from a root view and nulls them again on
 * unbind, using ButterKnife's required-view lookups, so the activity's fields are usable only
 * between the two calls.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class MessageGroupCreateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null on unbind, which is how a repeated unbind is detected.
   */
  private MessageGroupCreateActivity target;

  @UiThread
  public MessageGroupCreateActivity_ViewBinding(MessageGroupCreateActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageGroupCreateActivity_ViewBinding(MessageGroupCreateActivity target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is absent or the view is not of the
    // stated class; both row containers must be LinearLayouts.
    target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
    target.ll_group_desc = Utils.findRequiredViewAsType(source, R.id.ll_group_desc, "field 'll_group_desc'", LinearLayout.class);
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    target.et_group_desc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'et_group_desc'", EditText.class);
    target.tv_group_name_count = Utils.findRequiredViewAsType(source, R.id.tv_group_name_count, "field 'tv_group_name_count'", TextView.class);
    target.tv_group_desc_count = Utils.findRequiredViewAsType(source, R.id.tv_group_desc_count, "field 'tv_group_desc_count'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGroupCreateActivity target = this.target;
    // Throws on a second call because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ll_group_name = null;
    target.ll_group_desc = null;
    target.et_group_name = null;
    target.et_group_desc = null;
    target.tv_group_name_count = null;
    target.tv_group_desc_count = null;
    target.tv_commit = null;
  }
}
