/*
 * Shows a greeting card for type-14 events: the first scene chat supplies a prompt and two reply
 * options, shown beside the anchor's avatar and name from the room bean and the logged-in user's
 * avatar and name. Tapping an option first logs tracking data, then checks login. If logged in,
 * the chosen text goes into the reply area, both options are disabled, and the buttons fade out
 * over 300 ms before the reply fades in. After 350 ms the choice is sent through the activity's
 * BarrageViewModel. fadeOutThenShow starts fadeIn only once its own animation has ended.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.manager.chat.ChatDataReportManager;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ChatGreetDataReportBean;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.nimobase.SceneChat;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.Map;

public class LivingRoomGreetingCardViewHolder extends BaseLivingRoomViewHolder {
    private RelativeLayout replyLayout;
    private LinearLayout replyButtonsLayout;
    private ImageView anchorAvatarView;
    private ImageView myAvatarView;
    private TextView guideView;
    private TextView option1View;
    private TextView option2View;
    private TextView anchorNameView;
    private TextView myNameView;
    private TextView replyView;
    /**
     * May be null; the anchor avatar and name then keep whatever they showed before.
     */
    private RoomBean roomBean;

    public LivingRoomGreetingCardViewHolder(Context context, View itemView, int viewType, RoomBean roomBean) {
        super(context, itemView, viewType);
        this.roomBean = roomBean;
        replyLayout = itemView.findViewById(R.id.rlt_reply_greeting);
        replyButtonsLayout = itemView.findViewById(R.id.llt_reply_btn_greeting);
        anchorAvatarView = itemView.findViewById(R.id.imv_anchor_greeting);
        myAvatarView = itemView.findViewById(R.id.imv_me_greeting);
        guideView = itemView.findViewById(R.id.txt_greeting_guide);
        option1View = itemView.findViewById(R.id.txt_greeting_1);
        option2View = itemView.findViewById(R.id.txt_greeting_2);
        anchorNameView = itemView.findViewById(R.id.txt_anchor_name_greeting);
        myNameView = itemView.findViewById(R.id.txt_me_name_greeting);
        replyView = itemView.findViewById(R.id.txt_reply_greeting);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        if (messageEvent.type != 14) {
            return;
        }

        ScenarizedChatRsp rsp = (ScenarizedChatRsp) messageEvent.getData();
        // Only the first scene chat is used; the list is assumed to be non-empty.
        final SceneChat chat = rsp.vScenarizedChat.get(0);
        guideView.setText(chat.sContent);
        option1View.setText(chat.sOption_1);
        option2View.setText(chat.sOption_2);

        if (roomBean != null) {
            ImageLoadManager.getInstance()
                    .with(context)
                    .url(roomBean.getAnchorAvatarUrl())
                    .placeHolder(2131233140)
                    .asCircle()
                    .error(2131233140)
                    .into(anchorAvatarView);
            anchorNameView.setText(roomBean.getAnchorName());
        }

        // Without user info, the user's side keeps its previous avatar and name.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            ImageLoadManager.getInstance()
                    .with(context)
                    .url(userInfo.avatarUrl)
                    .placeHolder(2131233140)
                    .asCircle()
                    .error(2131233140)
                    .into(myAvatarView);
            String name = truncateName(userInfo.nickName);
            myNameView.setText(name);
        }

        // Listeners are reattached on every bind so they capture this bind's chat; the final local
        // lets the inner classes read it.
        option1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap map1 = new HashMap();
                map1.put("content", chat.sContent);
                map1.put("option_content", chat.sOption_1);
                // Tracking and the greeting report run before the login check, so they are
                // recorded even when the tap goes no further.
                DataTrackerManager.getInstance().trackEvent("live_talk_option_click", map1);
                reportGreetingClick();

                // When checkLogin returns false the tap stops here and both options stay
                // clickable, so the user can tap again.
                if (!LivingRoomUtil.checkLogin(context, "live_talk", true, 51)) {
                    return;
                }

                replyView.setText(chat.sOption_1);
                // Disabling both options keeps a second tap on this card from sending again.
                option1View.setClickable(false);
                option2View.setClickable(false);
                fadeOutThenShow(replyButtonsLayout, replyLayout, 300);
                // The 350 ms delay starts together with the 300 ms fade-out, so the send happens
                // just after the buttons are gone, while the reply is fading in.
                replyButtonsLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view model can only be reached when the context is a
                        // FragmentActivity; otherwise nothing is sent, though the toast below
                        // still shows.
                        if (context instanceof FragmentActivity) {
                            BarrageViewModel viewModel = ViewModelProviders.of((FragmentActivity) context).get(BarrageViewModel.class);
                            viewModel.sendCard(context, chat.sOption_1, LivingRoomManager.getInstance().getRoomId(), chat.sContent);
                        }
                        ToastUtil.showShort(2131756610);
                    }
                }, 350);
            }
        });

        option2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap map1 = new HashMap();
                map1.put("content", chat.sContent);
                map1.put("option_content", chat.sOption_2);
                DataTrackerManager.getInstance().trackEvent("live_talk_option_click", map1);
                reportGreetingClick();

                if (!LivingRoomUtil.checkLogin(context, "live_talk", true, 51)) {
                    return;
                }

                replyView.setText(chat.sOption_2);
                option1View.setClickable(false);
                option2View.setClickable(false);
                fadeOutThenShow(replyButtonsLayout, replyLayout, 300);
                replyButtonsLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Here the toast sits inside the check, so it shows only when sendCard
                        // ran.
                        if (context instanceof FragmentActivity) {
                            BarrageViewModel viewModel = ViewModelProviders.of((FragmentActivity) context).get(BarrageViewModel.class);
                            viewModel.sendCard(context, chat.sOption_2, LivingRoomManager.getInstance().getRoomId(), chat.sContent);
                            ToastUtil.showShort(2131756610);
                        }
                    }
                }, 350);
            }
        });
    }


    /**
     * Builds flags from the shared report bean: "nottalk" when speakStatus is false, and "follow",
     * "gift" and "watch" when the matching status holds. For example, a user who follows and
     * watched 720000 ms (12 minutes) gets type2 and type4. An empty map is sent as null. The
     * manager is reset afterwards, so the next report starts from fresh data. With no bean,
     * nothing is tracked or reset.
     */
    private static void reportGreetingClick() {
        ChatGreetDataReportBean reportBean = ChatDataReportManager.getInstance().getReportBean();
        if (reportBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        if(!reportBean.speakStatus){
            map.put("type1","nottalk");
        }
        if(reportBean.followStatus){
            map.put("type2","follow");
        }
        if(reportBean.rewardMoneyStatus){
            map.put("type3","gift");
        }
        // Watched for more than ten minutes
        if(reportBean.watchTime > 10 * 60 * 1000){
            map.put("type4","watch");
        }


        DataTrackerManager.getInstance().trackEvent("usr/clicktalk/chatbar/liveroom", map.size() > 0 ? map : null);
        ChatDataReportManager.getInstance().reset();
    }


    /**
     * Fades fromView from opaque to transparent, then sets it GONE and fades toView in over the
     * same duration, so the whole swap takes twice the duration. Null views or a negative duration
     * make it do nothing. Fill-after holds the transparent end state until visibility changes.
     */
    private void fadeOutThenShow(final View fromView, final View toView, final int duration) {
        if (fromView == null || toView == null || duration < 0) {
            return;
        }

        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only at the end, so the layout collapses after the fade has finished
                // rather than cutting it off.
                fromView.setVisibility(View.GONE);
                fadeIn(toView, duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fromView.startAnimation(animation);
    }


    /**
     * The view becomes VISIBLE as the animation starts, at alpha 0, so it appears already
     * transparent; fill-after then holds it at full alpha.
     */
    private void fadeIn(final View view, final int duration) {
        if (view == null || duration < 0) {
            return;
        }

        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeInAnimation);
    }
}
