/*
 * Butter Knife binding for LivingTitleLandFragment, the landscape title bar. The constructor fills
 * fourteen fragment fields from source by id: the title, settings, back and share views, plus the
 * follow, followed, subscribe and old and new follow containers. unbind nulls the same fourteen
 * fields and clears target. Adding a @BindView field to that fragment requires a matching line in
 * both methods.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.ShareImageView;

public class LivingTitleLandFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; the null check there uses it to refuse a second unbind.
     */
    private LivingTitleLandFragment target;

    @UiThread
    public LivingTitleLandFragment_ViewBinding(LivingTitleLandFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the inflated landscape layout or the view
        // has a different class, so the layout must contain all fourteen ids.
        target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.living_title_container, "field 'mTitleContainer'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.living_title, "field 'mTvTitle'", TextView.class);
        target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.living_land_setting, "field 'mIvSetting'", ImageView.class);
        // mIvMultiline is bound as a TextView, so the fragment field must be declared as TextView
        // or a supertype of it.
        target.mIvMultiline = Utils.findRequiredViewAsType(source, R.id.living_land_multiline, "field 'mIvMultiline'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.living_land_toolbar_back, "field 'mIvBack'", ImageView.class);
        // The landscape share icon uses its own id, iv_living_land_toolbar_share, not the portrait
        // living_title_share, but it is still a ShareImageView.
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_living_land_toolbar_share, "field 'mIvShare'", ShareImageView.class);
        target.mLnFollow = Utils.findRequiredViewAsType(source, R.id.ln_follow, "field 'mLnFollow'", LinearLayout.class);
        target.mLnFollowed = Utils.findRequiredViewAsType(source, R.id.ln_followed, "field 'mLnFollowed'", LinearLayout.class);
        target.mTvFollowed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'mTvFollowed'", TextView.class);
        // The subscribe container and its label are separate fields, looked up by ln_subscribe and
        // subscribe.
        target.mSubscribe = Utils.findRequiredViewAsType(source, R.id.ln_subscribe, "field 'mSubscribe'", LinearLayout.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'tvSubscribe'", TextView.class);
        target.followNewLin = Utils.findRequiredViewAsType(source, R.id.follow_new_lin, "field 'followNewLin'", LinearLayout.class);
        target.lnFollowOld = Utils.findRequiredViewAsType(source, R.id.ln_follow_old, "field 'lnFollowOld'", LinearLayout.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingTitleLandFragment target = this.target;
        // unbind may run only once per binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fourteen fields in the order they were bound, so the fragment keeps no
        // view references after unbinding.
        target.mTitleContainer = null;
        target.mTvTitle = null;
        target.mIvSetting = null;
        target.mIvMultiline = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mLnFollow = null;
        target.mLnFollowed = null;
        target.mTvFollowed = null;
        target.mSubscribe = null;
        target.tvSubscribe = null;
        target.followNewLin = null;
        target.lnFollowOld = null;
        target.mTvFollow = null;
    }
}
