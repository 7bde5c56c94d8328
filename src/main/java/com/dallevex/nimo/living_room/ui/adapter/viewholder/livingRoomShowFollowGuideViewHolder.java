/*
 * Chat-list item that asks the viewer to follow the anchor and shows whether they already do.
 * bindMessage keeps the FollowGuideBean of a type-18 event in followGuide, and a click anywhere on
 * the item calls follow. If the viewer is logged in, follow sends a follow request and updates the
 * button from its result; if not, it shows a toast and opens login. The relationship is also
 * updated from a message-bus channel, so the button and the guard in follow match follows made
 * elsewhere. A relationship of 0 shows the follow look, and 1 or 2 show the followed look.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.FollowGuideBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * <p>
 * Shows直播间内：关注主播的气泡
 * </p>
 */
public class livingRoomShowFollowGuideViewHolder extends BaseLivingRoomViewHolder implements View.OnClickListener {

    View rootView;
    private ImageView avatarView;
    private TextView followText;
    private ImageView followIcon;
    private LinearLayout followLayout; // 关注按钮相关
    /**
     * Bound data read and written by bindMessage, follow and the bus observer; null until a
     * type-18 event is bound.
     */
    private FollowGuideBean followGuide;

    public livingRoomShowFollowGuideViewHolder(Context context, View itemView, int messageType) {
        super(context, itemView, messageType);
        rootView = itemView;
        avatarView = itemView.findViewById(R.id.imv_avatar);
        followText = itemView.findViewById(R.id.tv_follow);
        followIcon = itemView.findViewById(R.id.imv_follow);
        followLayout = itemView.findViewById(R.id.llt_follow_guide);

        // The whole item, not just followLayout, starts a follow.
        rootView.setOnClickListener(this);

        initFollowStatusChange();
    }

    private void initFollowStatusChange() {

        // Registers only when the context is a FragmentActivity, and passes that activity, not
        // this holder, as the observer's owner; every holder built adds its own observer.
        if (context instanceof FragmentActivity) {
            NiMoMessageBus.getInstance().with("show_follow_status_change",
                    LivingFollowStatusEvent.class).observe((FragmentActivity) context, new Observer<LivingFollowStatusEvent>() {
                @Override
                public void onChanged(@Nullable LivingFollowStatusEvent livingFollowStatusEvent) {

                    // A null event is ignored; otherwise followed becomes relationship 1 and not
                    // followed becomes 0, which also updates followGuide when one is bound.
                    if (livingFollowStatusEvent != null) {
                        LogUtil.log("livingRoomShowFollowGuideViewHolder", "initFollowStatusChange-call");
                        updateRelationship(livingFollowStatusEvent.followed ? 1 : 0);
                    }
                }
            });
        }
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        followText.getPaint().setFakeBoldText(true);
        CommonUtil.applyRtlLayout(rootView, false);
        // Other types leave the views and followGuide as an earlier bind set them.
        if (messageEvent.type == 18) {
            followGuide = (FollowGuideBean) messageEvent.getData();
            followText.setText(2131756109);
            // With no avatar URL the image view keeps whatever it showed before.
            if (!CommonUtil.isNullOrEmpty(followGuide.avatarUrl)){
                ImageLoadManager.getInstance().with(context)
                        .url(followGuide.getAvatarUrl())
                        .asCircle()
                        .into(avatarView);
            }
            updateRelationship(followGuide.relationship);
        }
    }

    @Override
    public void onClick(View view) {
        follow();
    }

    /**
     * 执行关注的点击事件
     */
    public void follow() {

        // Returns when nothing is bound or relationship is not 0, so clicks after a follow do
        // nothing.
        if (followGuide == null || followGuide.relationship != 0 ) {
            return;
        }

        // Tracked before the login check, so clicks count for both logged-in and logged-out
        // viewers.
        trackFollowClick();

        if (UserMgr.getInstance().isLogin()) {
            LivingRoomUtil.followAnchor(followGuide.udbUserId, UserMgr.getInstance().getUserInfo().udbUserId,
                    followGuide.roomId, "starshow", new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult followResult) throws Exception {
                            // Only a successful result changes the state; otherwise relationship
                            // stays 0, so the next click tries again.
                            if (followResult.isSuccess()) {
                                trackFollowSuccess();

                                updateRelationship(followResult.getRelationShip());
                                followGuide.relationship = followResult.getRelationShip();
                            }
                        }
                    });
        } else {
            // Casts context to Activity to start login, so this branch needs an Activity context.
            ToastUtil.showShort(2131756711);
            Bundle data = new Bundle();
            data.putString("from", "show_follow_anchor");
            LoginUtil.launchLogin((Activity) context, 1, data);
        }
    }

    private void trackFollowClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "guidecard");
        map.put("way", "click");
        map.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
        DataTrackerManager.getInstance().trackEvent("starshow_follow_click", map);

        // 引导关注
        DataTrackerManager.getInstance().trackEvent(LivingConstant.SHOW_FOLLOW_GUIDE_CLICK, null);
    }

    private void trackFollowSuccess() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "guidecard");
        map.put("way", "click");
        map.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
        // The success event records the link mode at the moment of success: 1 as connect, 2 as pk,
        // anything else as normal.
        if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
            map.put("situation", "connect");
        } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
            map.put("situation", "pk");
        } else {
            map.put("situation", "normal");
        }

        DataTrackerManager.getInstance().trackEvent("starshow_follow_success", map);
    }

    private void updateRelationship(int relationship) {

        if (followGuide != null) {
            followGuide.relationship = relationship;
        }

        // Values other than 0, 1 and 2 are stored in followGuide but leave the views unchanged.
        if (relationship == 0) {
            followText.setText(ResourceUtils.getString(2131756109));
            followIcon.setImageDrawable(ResourceUtils.getDrawable(context, 2131232659));
            followLayout.setBackgroundResource(2131231179);
        } else if (relationship == 1 || relationship == 2) {
            followIcon.setImageDrawable(ResourceUtils.getDrawable(context, 2131232661));
            followText.setText(ResourceUtils.getString(2131756348));
            followLayout.setBackgroundResource(2131231180);
        }
    }
}
