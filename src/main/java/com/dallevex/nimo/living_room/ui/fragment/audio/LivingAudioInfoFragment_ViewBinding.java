/*
 * Binds the views of a LivingAudioInfoFragment layout to the fragment's fields and clears them
 * again. The constructor looks up each view by id in the given source view and assigns it, already
 * cast, to the matching field. unbind later sets every one of those fields to null and drops the
 * reference to the fragment. The two must run in that order and unbind only once, because a second
 * unbind throws. The constructor and unbind must list the same fields, or a view would stay
 * referenced after unbinding.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.WorldGiftEffectView;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.voice.NiMoVoiceTopView;

/**
 * Holds the fragment between binding and unbinding; null marks the binding as cleared.
 */
public class LivingAudioInfoFragment_ViewBinding implements Unbinder {
  private LivingAudioInfoFragment target;

  @UiThread
  public LivingAudioInfoFragment_ViewBinding(LivingAudioInfoFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name goes into the error message.
    target.mInfoRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_room_info_root, "field 'mInfoRootContainer'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.show_top_view, "field 'mTopView'", NiMoVoiceTopView.class);
    target.chatRoomPanel = Utils.findRequiredViewAsType(source, R.id.chat_room_panel, "field 'chatRoomPanel'", FrameLayout.class);
    target.giftPublicBanner = Utils.findRequiredViewAsType(source, R.id.gift_public_banner, "field 'giftPublicBanner'", FrameLayout.class);
    target.mBottomInfoPanel = Utils.findRequiredViewAsType(source, R.id.show_bottom_panel, "field 'mBottomInfoPanel'", FrameLayout.class);
    // The stub itself is stored; after it is inflated the stub leaves the hierarchy, so this field
    // still holds the stub rather than the inflated view.
    target.follow_guide_view_stub = Utils.findRequiredViewAsType(source, R.id.follow_guide_view_stub, "field 'follow_guide_view_stub'", ViewStub.class);
    target.giftPanel = Utils.findRequiredViewAsType(source, R.id.gift_area, "field 'giftPanel'", FrameLayout.class);
    target.giftBannerEffectView = Utils.findRequiredViewAsType(source, R.id.gift_banner, "field 'giftBannerEffectView'", WorldGiftEffectView.class);
    target.fragmentFullWebView = Utils.findRequiredViewAsType(source, R.id.fragment_full_webview, "field 'fragmentFullWebView'", FrameLayout.class);
    target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    target.fragmentPickMeWebView = Utils.findRequiredViewAsType(source, R.id.fragment_pick_me_webview, "field 'fragmentPickMeWebView'", FrameLayout.class);
    target.fltGiftEffect = Utils.findRequiredViewAsType(source, R.id.flt_gift_effect, "field 'fltGiftEffect'", FrameLayout.class);
    target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
    target.hsv_wmv = Utils.findRequiredViewAsType(source, R.id.hsv_wmv, "field 'hsv_wmv'", WorldMarqueeView.class);
    target.mEnterRoomEffectView = Utils.findRequiredViewAsType(source, R.id.enter_effect_view, "field 'mEnterRoomEffectView'", EnterRoomEffectView.class);
    target.fan_upgrade_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.fan_upgrade_tips_view_stub, "field 'fan_upgrade_tips_view_stub'", ViewStub.class);
    target.fragmentFanDayTips = Utils.findRequiredViewAsType(source, R.id.fragment_fan_day_tips, "field 'fragmentFanDayTips'", FrameLayout.class);
    target.mHearLikeView = Utils.findRequiredViewAsType(source, R.id.hear_like_view, "field 'mHearLikeView'", NiMoHeartLikeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingAudioInfoFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    // Nulling the fields lets the views be released while the fragment instance lives on.
    target.mInfoRootContainer = null;
    target.mTopView = null;
    target.chatRoomPanel = null;
    target.giftPublicBanner = null;
    target.mBottomInfoPanel = null;
    target.follow_guide_view_stub = null;
    target.giftPanel = null;
    target.giftBannerEffectView = null;
    target.fragmentFullWebView = null;
    target.fltActivityWeb = null;
    target.fragmentTaskWebView = null;
    target.fragmentPickMeWebView = null;
    target.fltGiftEffect = null;
    target.mRecyclerViewQuickChat = null;
    target.hsv_wmv = null;
    target.mEnterRoomEffectView = null;
    target.fan_upgrade_tips_view_stub = null;
    target.fragmentFanDayTips = null;
    target.mHearLikeView = null;
  }
}
