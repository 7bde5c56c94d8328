/*
 * Fills the anchor header of a living room from a RoomBean: avatar with an optional frame,
 * nickname, category, an optional title badge, a certification mark, and level and union views.
 * Views are bound through ButterKnife after inflation. While attached to a window the view is
 * registered on the event bus, and an anchor level-up event for the current room's anchor makes
 * the level view request fresh data.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.AnchorLevelUp;

import huya.com.image.manager.ImageLoadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomAnchorInfoBlockView extends FrameLayout {
    private static final String TAG = "LivingRoomAnchorInfoBlockView";
    @BindView(R.id.iv_avatar)
    AvatarViewV2 mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_game_type)
    TextView mTvGameType;
    @BindView(R.id.flt_level_data)
    AnchorLevelShowTopView anchorLevelView;
    @BindView(R.id.flt_anchor_union)
    AnchorUnionView anchorUnionView;
    @BindView(R.id.iv_avatar_certifation)
    ImageView iv_avatar_certifation;
    @BindView(R.id.llt_anchor_title)
    LinearLayout llt_anchor_title;
    @BindView(R.id.imv_anchor_title)
    ImageView imv_anchor_title;
    @BindView(R.id.txt_anchor_title)
    TextView txt_anchor_title;

    public LivingRoomAnchorInfoBlockView(@NonNull Context context) {
        this(context, null);
    }

    public LivingRoomAnchorInfoBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingRoomAnchorInfoBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.living_room_anchor_info_block_layout, this);
        // Inflating with a root returns that root, so bind receives this view and fills the
        // @BindView fields from its children.
        ButterKnife.bind(view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistration in onDetachedFromWindow, so events arrive
        // only while the view is on screen.
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // 20: anchor level-up notice
        if (event.type == 20) {
            // The cast assumes every type 20 event carries an AnchorLevelUp; level-ups of other
            // anchors are ignored.
            AnchorLevelUp anchorLevelUp = (AnchorLevelUp) event.getData();
            if (anchorLevelUp.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                if (anchorLevelView != null) {
                    anchorLevelView.requestLevel(anchorLevelUp.lUid);
                }
            }
        }
    }

    /**
     * roomBean must be non-null. Every field is set in both directions, for example visible or
     * gone and margin -5 dp or 0, so a reused view does not keep values from an earlier room.
     */
    public void updateAnchorInfo(RoomBean roomBean) {

        String dynamicAvatarBoxUrl = roomBean.getDynamicAvatarBoxUrl();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvAvatar.getLayoutParams();

        // A frame URL shifts the avatar 5 dp toward the start; without one the margin goes back to
        // 0.
        if (!TextUtils.isEmpty(dynamicAvatarBoxUrl)) {
            layoutParams.setMarginStart(DensityUtil.dip2px(getContext(), -5f));
        } else {
            layoutParams.setMarginStart(0);
        }
        mIvAvatar.loadAvatar(roomBean.getAnchorAvatarUrl(), dynamicAvatarBoxUrl);
        mTvNickname.setText(roomBean.getAnchorName());
        if (!TextUtils.isEmpty(roomBean.getRoomTypeName())) {
            mTvGameType.setVisibility(VISIBLE);
            mTvGameType.setText(roomBean.getRoomTypeName());
        } else {
            mTvGameType.setVisibility(GONE);
        }
        // The title shows only when the title data belongs to this room's anchor.
        if (roomBean.userTitleData != null && roomBean.userTitleData.lUid == roomBean.getAnchorId()) {
            txt_anchor_title.setText(roomBean.userTitleData.sTitleDesc);
            ImageLoadManager.getInstance().with(getContext()).url(roomBean.userTitleData.sIcon).into(imv_anchor_title);
            // mutate gives this view its own copy of the shape, so changing its color does not
            // tint other users of the same drawable.
            GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.shape_bg_living_room_anchor_title).mutate();
            // A color is applied only to a string that starts with '#' and has at least one more
            // character; a value that fails to parse is logged and the background is left as it
            // was.
            if (roomBean.userTitleData.iBgColor != null && roomBean.userTitleData.iBgColor.length() > 1 && roomBean.userTitleData.iBgColor.charAt(0) == '#') {
                try {
                    drawable.setColor(Color.parseColor(roomBean.userTitleData.iBgColor));
                    llt_anchor_title.setBackground(drawable);
                } catch (IllegalArgumentException e) {
                    LogUtil.log("LivingRoomAnchorInfoBlockView", "server userTitleData iBgColor error");
                }
            }
            LogUtil.log("LivingRoomAnchorInfoBlockView", "server userTitleData iBgColor :" + roomBean.userTitleData.iBgColor);
            llt_anchor_title.setVisibility(VISIBLE);
        } else {
            llt_anchor_title.setVisibility(GONE);
        }

        // Only the value 1 shows the certification mark.
        if (roomBean.getAuthenticatedAnchor() == 1) {
            iv_avatar_certifation.setVisibility(VISIBLE);
        } else {
            iv_avatar_certifation.setVisibility(GONE);
        }
        // Both requests run on every update using the room's anchor id.
        anchorLevelView.requestLevel(roomBean.getAnchorId());
        anchorUnionView.requestUnion(roomBean.getAnchorId());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }
}
