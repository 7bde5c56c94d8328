/*
 * Shows the result of a pick-me round once it ends. The constructor stores the award and rest
 * info, and createContentView looks up the views, attaches a PickMeRewardAdapter to the list, then
 * calls bindData and setListeners. bindData fills the winners list, prize text and winner count,
 * and picks the role: viewer, pickmeadmin or streamer. It shows the statistics block only when the
 * current user is the room's anchor, then reports a show event with that role. The close button
 * dismisses. The chat button opens the message center for a logged-in user or login otherwise,
 * then dismisses.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.PickMeRewardAdapter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.PickMeTrackerUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.PickMeAwardInfo;
import com.calnorel.wup.nimobase.PickMeRestInfo;

import java.util.List;

/**
 * 抢麦结束结果页
 */
public class PickMeEndResultDialog extends BaseDialog {
    private PickMeAwardInfo awardInfo;
    private PickMeRestInfo restInfo;
    private ImageView closeButton;
    private ImageView diamondImage;
    private TextView diamondText;
    private RecyclerView recyclerView;
    private PickMeRewardAdapter rewardAdapter;
    private View noContentView;
    private TextView winnerCountText;   // 中奖人数
    private View hostDataRootView;      // 主播的数据response
    private TextView participateCountText; // 参与人数
    private TextView commentCountText;     // 评论数
    private TextView fansCountText;        // 新增粉丝
    private TextView followerCountText;    // 新增关注

    private TextView adminText;
    private TextView chatText;

    /**
     * Set in bindData and reused by the chat click tracking; it stays null when awardInfo is null
     * and the user is not the anchor.
     */
    private String role;

    public PickMeEndResultDialog(Activity context, PickMeAwardInfo awardInfo,
                                 PickMeRestInfo restInfo) {
        super(context);
        this.awardInfo = awardInfo;
        this.restInfo = restInfo;
        // Back press cannot close this dialog; within this class only the close and chat handlers
        // dismiss it.
        setCancelable(false);
    }

    @Override
    protected View createContentView(Activity context, LayoutInflater inflater) {
        View content = inflater.inflate(R.layout.nm_room_pick_me_end_result_dialog, null);
        closeButton = content.findViewById(R.id.close);
        diamondImage = content.findViewById(R.id.diamond_img);
        diamondText = content.findViewById(R.id.diamond_text);
        recyclerView = content.findViewById(R.id.recycle_view);
        noContentView = content.findViewById(R.id.tv_no_content);
        winnerCountText = content.findViewById(R.id.tv_winner_count);
        hostDataRootView = content.findViewById(R.id.wrap_host_data_root_view);
        participateCountText = content.findViewById(R.id.tv_participate_count);
        commentCountText = content.findViewById(R.id.tv_comment_count);
        fansCountText = content.findViewById(R.id.tv_fans_count);
        followerCountText = content.findViewById(R.id.tv_follower_count);
        adminText = content.findViewById(R.id.tv_admin);
        chatText = content.findViewById(R.id.tv_chat);

        rewardAdapter = new PickMeRewardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(rewardAdapter);

        // bindData writes into the views and adapter set up above, so it must run after them.
        bindData();
        setListeners();
        return content;
    }

    @SuppressLint("DefaultLocale")
    private void bindData() {
        int winnerCount = 0;
        if (awardInfo != null) {
            if (awardInfo.getVWinners() != null) {
                List winners = awardInfo.getVWinners();
                rewardAdapter.replaceWinners(winners, null);
                // An empty winners list shows the no-content view and keeps winnerCount at 0; for
                // example, 3 winners give winnerCount 3 and the label "x3".
                boolean isNoWinner = true;
                if (winners != null) {
                    isNoWinner = winners.size() == 0 ? true : false;
                }

                if (noContentView != null) {
                    noContentView.setVisibility(isNoWinner ? View.VISIBLE : View.GONE);
                }
                winnerCount = !isNoWinner ? winners.size() : 0;
            }
            String diamondContent = null;
            // Award type 1 shows the diamond icon with the number (iAwardNum 50 shows "50"); any
            // other type hides the icon and shows sAwardName. An empty text leaves diamondText
            // unchanged.
            if (awardInfo.iAwardType == 1) {
                diamondContent = "" + awardInfo.iAwardNum;
                diamondImage.setVisibility(View.VISIBLE);
            } else {
                diamondImage.setVisibility(View.GONE);
                diamondContent = awardInfo.sAwardName;
            }
            if (!TextUtils.isEmpty(diamondContent) && diamondText != null) {
                diamondText.setText(diamondContent);
            }
            // With no winners the count label keeps its layout text.
            if (winnerCount > 0 && winnerCountText != null) {
                String content = "x" + winnerCount;
                winnerCountText.setText(content);
            }
            // The user is pickmeadmin only for award type 2 when they are the agent uid, and chat
            // appears then only if there is at least one winner.
            if (awardInfo.iAwardType == 2 &&
                    awardInfo.getLAgentUid() == UserMgr.getInstance().getUserId()) {
                role = "pickmeadmin";
                if (winnerCount > 0) {
                    chatText.setVisibility(View.VISIBLE);
                }
            } else {
                role = "viewer";
            }
        }
        if (hostDataRootView != null) {
            long userId = UserMgr.getInstance().getUserId();
            // The streamer role overrides the role set above; a non-positive user id never counts
            // as the anchor, and a null restInfo hides the block.
            if (restInfo != null && userId > 0 && userId == LivingRoomManager.getInstance().getAnchorId()) {
                role = "streamer";
                // When the agent is another user with a nickname, the streamer sees the admin line
                // with that name and chat is hidden; otherwise chat shows only if there are
                // winners.
                if (awardInfo != null && userId != awardInfo.getLAgentUid()
                        && !TextUtils.isEmpty(awardInfo.getSAgentNickName())) {
                    adminText.setText(String.format(ResourceUtils.getString(2131757130),
                            awardInfo.getSAgentNickName()));
                    adminText.setVisibility(View.VISIBLE);
                    chatText.setVisibility(View.GONE);
                } else if (winnerCount > 0) {
                    chatText.setVisibility(View.VISIBLE);
                }
                hostDataRootView.setVisibility(View.VISIBLE);
                // Negative counts are clamped before display, e.g. iComments -1 shows as the
                // comment label followed by ": 0".
                int participate = restInfo.iParticNum, comment = restInfo.iComments,
                        fans = restInfo.iFanNumInc, follower = restInfo.iFollowNumInc;
                String participateText = ResourceUtils.getString(2131757143) + ": "
                        + Math.max(participate, 0);
                String commentText = ResourceUtils.getString(2131757132) + ": " +
                        Math.max(comment, 0);
                String fansText = ResourceUtils.getString(2131757140) + ": " +
                        Math.max(fans, 0);
                String followerText = ResourceUtils.getString(2131757141) + ": " +
                        Math.max(follower, 0);
                participateCountText.setText(participateText);
                commentCountText.setText(commentText);
                followerCountText.setText(followerText);
                fansCountText.setText(fansText);
            } else {
                hostDataRootView.setVisibility(View.GONE);
            }
        }
        // Sent with the final role, which may be null when awardInfo is null and the user is not
        // the anchor.
        PickMeTrackerUtil.trackResultShow(role);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Both buttons are looked up in createContentView, so this must run after it.
     */
    private void setListeners() {
        closeButton.setOnClickListener(view -> onCloseClicked(view));
        chatText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an activity nothing is opened or tracked, but the dialog is still
                // dismissed.
                if (PickMeEndResultDialog.this.getActivity() != null) {
                    if (UserMgr.getInstance().isLogin() == true) {
                        PageFly.startPage(PickMeEndResultDialog.this.getActivity(), "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity");
                    } else {
                        Bundle bundle = new Bundle();
                        // The "from" extra tells the login flow it was started from pick-me.
                        bundle.putString("from", "pick_me");
                        LoginUtil.launchLogin(PickMeEndResultDialog.this.getActivity(), bundle);
                    }
                    PickMeTrackerUtil.trackResultContact(role);
                }
                dismiss();
            }
        });
    }
}
