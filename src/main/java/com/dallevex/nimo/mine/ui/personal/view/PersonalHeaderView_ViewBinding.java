/*
 * Looks up each header view by id inside a source view and stores it in the matching
 * PersonalHeaderView field, then clears those fields on unbind. Construction must happen after the
 * header layout is inflated, since every lookup is required, and unbind may be called only once.
 */
package com.dallevex.nimo.mine.ui.personal.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.VipIdView;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.mine.R;

public final class PersonalHeaderView_ViewBinding implements Unbinder {

    private PersonalHeaderView target;

    public PersonalHeaderView_ViewBinding(PersonalHeaderView target) {
        // Uses the target itself as the search root, so the target must already contain every id
        // below among its children.
        this(target, target);
    }

    public PersonalHeaderView_ViewBinding(PersonalHeaderView target, View source) {
        this.target = target;

        // Butterknife's required lookup fails with an exception when the id is missing or the view
        // is not of the given class; the quoted field name appears in that message.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarView'", AvatarView.class);
        target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatar_layout, "field 'avatarLayout'", ConstraintLayout.class);
        target.albumLayout = Utils.findRequiredViewAsType(source, R.id.iv_header_layout, "field 'albumLayout'", ViewGroup.class);
        target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", FrameLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.layId = Utils.findRequiredViewAsType(source, R.id.viv_id, "field 'layId'", VipIdView.class);
        target.ivCopyId = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopyId'", ImageView.class);
        target.tvAnchorRank = Utils.findRequiredViewAsType(source, R.id.tv_anchor_rank, "field 'tvAnchorRank'", TextView.class);
        target.imvAnchorRank = Utils.findRequiredViewAsType(source, R.id.imv_anchor_rank, "field 'imvAnchorRank'", ImageView.class);
        target.tvAuthedAnchor = Utils.findRequiredViewAsType(source, R.id.tv_authed_anchor, "field 'tvAuthedAnchor'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.userLevelView = Utils.findRequiredViewAsType(source, R.id.user_level_view, "field 'userLevelView'", NiMoUserLevelView.class);
        target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
        target.tvClan = Utils.findRequiredViewAsType(source, R.id.tv_clan, "field 'tvClan'", TextView.class);
        target.infoRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'infoRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonalHeaderView target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before clearing fields, so the header is no longer
        // reachable through this object.
        this.target = null;

        // Nulling the fields releases the views; code in PersonalHeaderView that reads them after
        // unbind sees null.
        target.avatarView = null;
        target.avatarLayout = null;
        target.albumLayout = null;
        target.shadowLayout = null;
        target.tvNickName = null;
        target.layId = null;
        target.ivCopyId = null;
        target.tvAnchorRank = null;
        target.imvAnchorRank = null;
        target.tvAuthedAnchor = null;
        target.ivSex = null;
        target.userLevelView = null;
        target.ivCountry = null;
        target.tvClan = null;
        target.infoRecyclerView = null;
    }
}
