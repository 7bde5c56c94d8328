/*
 * Links the view fields of LivingRoomAnchorInfoBlockView to children of a source view by id, and
 * clears those links on unbind. Each lookup is required, so a missing id or a view of another
 * class fails while binding rather than later. unbind can run only once, because it clears the
 * stored target and throws if it is called again.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.living_room.R;

public class LivingRoomAnchorInfoBlockView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and used to detect a second unbind.
     */
    private LivingRoomAnchorInfoBlockView target;

    @UiThread
    public LivingRoomAnchorInfoBlockView_ViewBinding(LivingRoomAnchorInfoBlockView target) {
        // Uses the target as its own source, which suits a view that inflated its layout into
        // itself.
        this(target, target);
    }

    @UiThread
    public LivingRoomAnchorInfoBlockView_ViewBinding(LivingRoomAnchorInfoBlockView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type; the quoted text
        // names the field in that error.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AvatarViewV2.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
        target.anchorLevelView = Utils.findRequiredViewAsType(source, R.id.flt_level_data, "field 'anchorLevelView'", AnchorLevelShowTopView.class);
        target.anchorUnionView = Utils.findRequiredViewAsType(source, R.id.flt_anchor_union, "field 'anchorUnionView'", AnchorUnionView.class);
        target.iv_avatar_certifation = Utils.findRequiredViewAsType(source, R.id.iv_avatar_certifation, "field 'iv_avatar_certifation'", ImageView.class);
        target.llt_anchor_title = Utils.findRequiredViewAsType(source, R.id.llt_anchor_title, "field 'llt_anchor_title'", LinearLayout.class);
        target.imv_anchor_title = Utils.findRequiredViewAsType(source, R.id.imv_anchor_title, "field 'imv_anchor_title'", ImageView.class);
        target.txt_anchor_title = Utils.findRequiredViewAsType(source, R.id.txt_anchor_title, "field 'txt_anchor_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomAnchorInfoBlockView target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding holds no reference to the view
        // even while the fields are being cleared.
        this.target = null;

        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvGameType = null;
        target.anchorLevelView = null;
        target.anchorUnionView = null;
        target.iv_avatar_certifation = null;
        target.llt_anchor_title = null;
        target.imv_anchor_title = null;
        target.txt_anchor_title = null;

    }
}
