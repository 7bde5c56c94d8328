/*
 * Fills MessageCenterFragment's view fields from an inflated layout and resets them to null on
 * unbind. Six views are bound: the toolbar, two RecyclerViews, an empty-state layout, a tips text
 * view and a ViewStub. Every lookup is required, so a layout missing any of these ids fails at
 * bind time.
 */
package com.dallevex.nimo.imessage.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.imessage.R;

public final class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_message_category_list, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.llt_no_data_message = Utils.findRequiredViewAsType(source, R.id.llt_no_message, "field 'llt_no_data_message'", RelativeLayout.class);
    target.mRev_nimo_message_list = Utils.findRequiredViewAsType(source, R.id.rcv_activity_nimo_message_list, "field 'mRev_nimo_message_list'", RecyclerView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // The field holds the stub itself, not any view the stub later inflates.
    target.wrap_sys_notification_setting_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.vs_sys_notification_setting_tips, "field 'wrap_sys_notification_setting_tips_view_stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MessageCenterFragment target = this.target;
    // Throws on a second call; target is cleared before the view fields, so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mCategoryRecyclerView = null;
    target.llt_no_data_message = null;
    target.mRev_nimo_message_list = null;
    target.mTvTips = null;
    target.wrap_sys_notification_setting_tips_view_stub = null;
  }
}
