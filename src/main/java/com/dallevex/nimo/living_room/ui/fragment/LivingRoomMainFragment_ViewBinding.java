/*
 * Binds the views of an inflated layout to the fields of a LivingRoomMainFragment, and later
 * clears those fields. The constructor looks up each view by id under the given source view, using
 * Butter Knife's Utils helpers. Those helpers throw an exception naming the field when a required
 * view is missing or has the wrong class. unbind is the only counterpart: it releases every field
 * that the constructor set, and it can succeed only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.living_room.R;

public class LivingRoomMainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null afterwards, and unbind uses that
     * null to tell that the bindings are already cleared.
     */
    private LivingRoomMainFragment target;

    /**
     * Must run on the UI thread and after the layout containing all these ids has been inflated
     * under source, otherwise the first missing id throws and later fields stay unset.
     */
    @UiThread
    public LivingRoomMainFragment_ViewBinding(LivingRoomMainFragment target, View source) {
        this.target = target;

        // Looked up without a class, so clTabRoot and mChatLandContainer are only known to be
        // plain Views; the quoted string is the field description the helper puts into its error
        // message.
        target.clTabRoot = Utils.findRequiredView(source, R.id.cl_ft_tab, "field 'clTabRoot'");
        // Each typed lookup both finds and casts the view, so a layout change that swaps a view's
        // class fails here at bind time rather than later at use.
        target.mLivingFragmentRoot = Utils.findRequiredViewAsType(source, R.id.living_fragment_root, "field 'mLivingFragmentRoot'", ConstraintLayout.class);
        target.mPublicContainer = Utils.findRequiredViewAsType(source, R.id.living_public_chat_root, "field 'mPublicContainer'", FrameLayout.class);
        target.mMediaTouchContainer = Utils.findRequiredViewAsType(source, R.id.living_media_touch_container, "field 'mMediaTouchContainer'", FrameLayout.class);
        target.mMediaContainer = Utils.findRequiredViewAsType(source, R.id.living_media_container, "field 'mMediaContainer'", NiMoAutoAdjustFrameLayout.class);
        target.mGuideLine = Utils.findRequiredViewAsType(source, R.id.living_guide_line, "field 'mGuideLine'", FrameLayout.class);
        target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.living_sliding_tab, "field 'mSlidingTabStrip'", NiMoPagerSlidingTabStrip.class);
        target.tvTabVipCount = Utils.findRequiredViewAsType(source, R.id.tv_room_top_tab_vip, "field 'tvTabVipCount'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", NiMoViewPager.class);
        target.mTvFavorCount = Utils.findRequiredViewAsType(source, R.id.favor_count, "field 'mTvFavorCount'", TextView.class);
        target.mFollowPanel = Utils.findRequiredViewAsType(source, R.id.ll_follow_panel, "field 'mFollowPanel'", LinearLayout.class);
        target.mHasFollowPanel = Utils.findRequiredViewAsType(source, R.id.ln_has_follow_panel, "field 'mHasFollowPanel'", LinearLayout.class);
        target.mTvHasFavorCount = Utils.findRequiredViewAsType(source, R.id.tv_has_favor_count, "field 'mTvHasFavorCount'", TextView.class);
        target.giftEffectView = Utils.findRequiredViewAsType(source, R.id.flt_gift_effect, "field 'giftEffectView'", FrameLayout.class);
        target.subscribe = Utils.findRequiredViewAsType(source, R.id.ln_subscribe, "field 'subscribe'", LinearLayout.class);
        target.frameSub = Utils.findRequiredViewAsType(source, R.id.frame_subscribe, "field 'frameSub'", FrameLayout.class);
        target.animSub = Utils.findRequiredViewAsType(source, R.id.anim_sub, "field 'animSub'", NiMoAnimationView.class);
        target.mSlideTabContainer = Utils.findRequiredViewAsType(source, R.id.living_sliding_tab_container, "field 'mSlideTabContainer'", LinearLayout.class);
        target.mChatLandContainer = Utils.findRequiredView(source, R.id.living_chat_land, "field 'mChatLandContainer'");
        target.fragmentPickMeWebView = Utils.findRequiredViewAsType(source, R.id.fragment_pick_me_webview, "field 'fragmentPickMeWebView'", FrameLayout.class);
        target.fragmentFullWebView = Utils.findRequiredViewAsType(source, R.id.fragment_full_webview, "field 'fragmentFullWebView'", FrameLayout.class);
        target.fragmentActivityFullWebView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_full_webview, "field 'fragmentActivityFullWebView'", FrameLayout.class);
    }

    /**
     * Subclasses overriding this must call super so the fragment's fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        LivingRoomMainFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the binding's own reference first means that even if a field assignment below
        // failed, a repeat call would be rejected.
        this.target = null;

        // Nulling every view field lets the fragment outlive its view hierarchy without keeping
        // the views reachable.
        target.clTabRoot = null;
        target.mLivingFragmentRoot = null;
        target.mPublicContainer = null;
        target.mMediaTouchContainer = null;
        target.mMediaContainer = null;
        target.mGuideLine = null;
        target.mSlidingTabStrip = null;
        target.tvTabVipCount = null;
        target.mViewPager = null;
        target.mTvFavorCount = null;
        target.mFollowPanel = null;
        target.mHasFollowPanel = null;
        target.mTvHasFavorCount = null;
        target.giftEffectView = null;
        target.subscribe = null;
        target.frameSub = null;
        target.animSub = null;
        target.mSlideTabContainer = null;
        target.mChatLandContainer = null;
        target.fragmentPickMeWebView = null;
        target.fragmentFullWebView = null;
        target.fragmentActivityFullWebView = null;
    }
}
