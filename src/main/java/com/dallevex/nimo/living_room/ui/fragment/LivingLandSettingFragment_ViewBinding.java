/*
 * Binds each @BindView field of LivingLandSettingFragment to its view in the inflated layout, and
 * clears them again. The constructor looks every id up in source; findRequiredView throws when an
 * id is missing, and findRequiredViewAsType also throws when the view has another class. unbind
 * may run only once: it drops the target and nulls every field, which is why the fragment's
 * setters check their views for null.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingLandSettingFragment_ViewBinding implements Unbinder {
  private LivingLandSettingFragment target;

  @UiThread
  public LivingLandSettingFragment_ViewBinding(LivingLandSettingFragment target, View source) {
    this.target = target;

    // The three container views need only View, so they are bound without a type check.
    target.mRootContainer = Utils.findRequiredView(source, R.id.living_land_setting_container, "field 'mRootContainer'");
    target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_setting_report, "field 'mTvReport'", TextView.class);
    target.mTvCantonReport = Utils.findRequiredViewAsType(source, R.id.tv_setting_caton, "field 'mTvCantonReport'", TextView.class);
    target.mSeekBarrageTrans = Utils.findRequiredViewAsType(source, R.id.sb_barrage_trans, "field 'mSeekBarrageTrans'", SeekBar.class);
    target.mSeekBarrageSize = Utils.findRequiredViewAsType(source, R.id.sb_barrage_size, "field 'mSeekBarrageSize'", SeekBar.class);
    target.mSeekBarrageSpeed = Utils.findRequiredViewAsType(source, R.id.sb_barrage_speed, "field 'mSeekBarrageSpeed'", SeekBar.class);
    target.mSeekScreenBrightness = Utils.findRequiredViewAsType(source, R.id.sb_barrage_brightness, "field 'mSeekScreenBrightness'", SeekBar.class);
    target.mScreenDisplaySetting = Utils.findRequiredView(source, R.id.wrap_screen_display_setting, "field 'mScreenDisplaySetting'");
    target.tvScreenDisplayAuto = Utils.findRequiredViewAsType(source, R.id.tv_screen_display_auto, "field 'tvScreenDisplayAuto'", TextView.class);
    target.tvScreenDisplayStretch = Utils.findRequiredViewAsType(source, R.id.tv_screen_display_stretch, "field 'tvScreenDisplayStretch'", TextView.class);
    target.mChatModeSetting = Utils.findRequiredView(source, R.id.wrap_chat_mode_setting, "field 'mChatModeSetting'");
    target.ivChatModeBarrage = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_barrage, "field 'ivChatModeBarrage'", ImageView.class);
    target.ivChatModeBubble = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_bubble, "field 'ivChatModeBubble'", ImageView.class);
    target.ivChatModeChatRoom = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_chatroom, "field 'ivChatModeChatRoom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingLandSettingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the fragment
    // once unbind returns.
    this.target = null;

    target.mRootContainer = null;
    target.mTvReport = null;
    target.mTvCantonReport = null;
    target.mSeekBarrageTrans = null;
    target.mSeekBarrageSize = null;
    target.mSeekBarrageSpeed = null;
    target.mSeekScreenBrightness = null;
    target.mScreenDisplaySetting = null;
    target.tvScreenDisplayAuto = null;
    target.tvScreenDisplayStretch = null;
    target.mChatModeSetting = null;
    target.ivChatModeBarrage = null;
    target.ivChatModeBubble = null;
    target.ivChatModeChatRoom = null;
  }
}
