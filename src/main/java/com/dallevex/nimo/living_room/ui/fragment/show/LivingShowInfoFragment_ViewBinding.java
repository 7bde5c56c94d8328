/*
 * Binds the views of a live show room info screen to fields of a LivingShowInfoFragment, and later
 * releases them. The constructor finds each view by id inside the given root view, checks its type
 * and writes it into the matching field of the target. unbind then nulls those same fields and
 * forgets the target. The target reference is the only state kept, so the constructor must run
 * before unbind, and unbind succeeds only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.WorldGiftEffectView;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoHeartLikeView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoMultiLinkInfoView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can release every bound view
 * through a single unbind call.
 */
public class LivingShowInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it also serves as the bound flag and becomes null once
   * unbind has run.
   */
  private LivingShowInfoFragment target;

  /**
   * Must run on the UI thread, with source an already inflated hierarchy holding every id listed
   * below; fields are assigned in order, so a failed lookup partway leaves earlier fields set and
   * later ones untouched.
   */
  @UiThread
  public LivingShowInfoFragment_ViewBinding(LivingShowInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class;
    // if the id is absent or the view has another type it throws IllegalStateException, naming the
    // quoted field so the failing binding can be identified.
    target.mInfoRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_room_info_root, "field 'mInfoRootContainer'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.show_top_view, "field 'mTopView'", NiMoShowTopView.class);
    target.show_pk_follow_view = Utils.findRequiredViewAsType(source, R.id.show_pk_follow_view, "field 'show_pk_follow_view'", NiMoShowPkFollowView.class);
    target.ten_seconds_cd = Utils.findRequiredViewAsType(source, R.id.ten_seconds_cd, "field 'ten_seconds_cd'", NiMoAnimationView.class);
    target.anchor_pk_panel = Utils.findRequiredViewAsType(source, R.id.anchor_pk_panel, "field 'anchor_pk_panel'", FrameLayout.class);
    target.chatRoomPanel = Utils.findRequiredViewAsType(source, R.id.chat_room_panel, "field 'chatRoomPanel'", FrameLayout.class);
    target.mBottomInfoPanel = Utils.findRequiredViewAsType(source, R.id.show_bottom_panel, "field 'mBottomInfoPanel'", FrameLayout.class);
    // The two ViewStub fields hold the stubs themselves, not their layouts; after a stub is
    // inflated it replaces itself in the hierarchy, so the field then refers to a view no longer
    // attached there.
    target.fan_upgrade_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.fan_upgrade_tips_view_stub, "field 'fan_upgrade_tips_view_stub'", ViewStub.class);
    target.llt_top_tips = Utils.findRequiredViewAsType(source, R.id.llt_top_tips, "field 'llt_top_tips'", LinearLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    target.imv_ic_result = Utils.findRequiredViewAsType(source, R.id.imv_ic_result, "field 'imv_ic_result'", ImageView.class);
    target.txt_go = Utils.findRequiredViewAsType(source, R.id.txt_go, "field 'txt_go'", TextView.class);
    target.follow_guide_view_stub = Utils.findRequiredViewAsType(source, R.id.follow_guide_view_stub, "field 'follow_guide_view_stub'", ViewStub.class);
    target.giftPanel = Utils.findRequiredViewAsType(source, R.id.gift_area, "field 'giftPanel'", FrameLayout.class);
    target.giftBannerEffectView = Utils.findRequiredViewAsType(source, R.id.gift_banner, "field 'giftBannerEffectView'", WorldGiftEffectView.class);
    target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    target.fragmentPickMeWebView = Utils.findRequiredViewAsType(source, R.id.fragment_pick_me_webview, "field 'fragmentPickMeWebView'", FrameLayout.class);
    target.fragmentFullWebView = Utils.findRequiredViewAsType(source, R.id.fragment_full_webview, "field 'fragmentFullWebView'", FrameLayout.class);
    target.fltGiftEffect = Utils.findRequiredViewAsType(source, R.id.flt_gift_effect, "field 'fltGiftEffect'", FrameLayout.class);
    target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
    target.hsv_wmv = Utils.findRequiredViewAsType(source, R.id.hsv_wmv, "field 'hsv_wmv'", WorldMarqueeView.class);
    target.mEnterRoomEffectView = Utils.findRequiredViewAsType(source, R.id.enter_effect_view, "field 'mEnterRoomEffectView'", EnterRoomEffectView.class);
    target.mHearLikeView = Utils.findRequiredViewAsType(source, R.id.hear_like_view, "field 'mHearLikeView'", NiMoHeartLikeView.class);
    target.multi_link_info_view = Utils.findRequiredViewAsType(source, R.id.multi_link_info_view, "field 'multi_link_info_view'", NiMoMultiLinkInfoView.class);
    target.pk_high_light = Utils.findRequiredViewAsType(source, R.id.pk_high_light, "field 'pk_high_light'", LinearLayout.class);
    target.fragmentFanDayTips = Utils.findRequiredViewAsType(source, R.id.fragment_fan_day_tips, "field 'fragmentFanDayTips'", FrameLayout.class);
  }

  /**
   * Subclasses that override unbind must call super, as CallSuper demands, or these fields stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below can still
    // reach the fragment.
    LivingShowInfoFragment target = this.target;
    // A second call finds the target already null and fails here rather than doing nothing, which
    // surfaces a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here so the fragment stops holding the old
    // view hierarchy; a field added to the constructor needs a matching line in this list.
    target.mInfoRootContainer = null;
    target.mTopView = null;
    target.show_pk_follow_view = null;
    target.ten_seconds_cd = null;
    target.anchor_pk_panel = null;
    target.chatRoomPanel = null;
    target.mBottomInfoPanel = null;
    target.fan_upgrade_tips_view_stub = null;
    target.llt_top_tips = null;
    target.txt_tips = null;
    target.imv_ic_result = null;
    target.txt_go = null;
    target.follow_guide_view_stub = null;
    target.giftPanel = null;
    target.giftBannerEffectView = null;
    target.fltActivityWeb = null;
    target.fragmentTaskWebView = null;
    target.fragmentPickMeWebView = null;
    target.fragmentFullWebView = null;
    target.fltGiftEffect = null;
    target.mRecyclerViewQuickChat = null;
    target.hsv_wmv = null;
    target.mEnterRoomEffectView = null;
    target.mHearLikeView = null;
    target.multi_link_info_view = null;
    target.pk_high_light = null;
    target.fragmentFanDayTips = null;
  }
}
