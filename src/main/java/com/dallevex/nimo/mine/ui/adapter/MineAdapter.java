/*
 * Feeds the "mine" page RecyclerView. Each ItemDataBean's type picks one of eight view holder
 * kinds, and binding fills that holder from the bean plus login state, user info, balances,
 * switches and shared-preference flags, all read at bind time. Rows that should not appear are not
 * removed from the list: they are hidden with GONE and zero-height layout params, and the divider
 * flag on their bean is cleared. Most row taps go to the item click listener with the bean and
 * position; the logged-out avatar row goes to OnBtnClickListener, and the invite-friend and task
 * rows handle taps themselves. enableStreamerAwards, setLoginState and refreshUserInfo let callers
 * change adapter state or request rebinds.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.commons.views.widget.NotificationTextView;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.MineSpConfig;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;

/**
 * Position and content string decide the binding together. The avatar branch runs only at position
 * 0, and the cell, invite, anchor-code and task branches run only past position 3, so a holder of
 * those kinds at a lower position only gets its tag set.
 */
public class MineAdapter extends BaseRcvAdapter<ItemDataBean, RecyclerView.ViewHolder> {
    /**
     * Used to start the web pages from the invite-row and task-row clicks.
     */
    private final Context mContext;
    /**
     * Written only inside the invite row click, right before it is used, so it carries no state
     * between clicks.
     */
    private String mInviteUrl;
    /**
     * Gate for the superdaw row; false until enableStreamerAwards is called, and nothing shown
     * here sets it back.
     */
    private boolean mIsStreamer;
    /**
     * Holds the swinging animation last started on an invite-friend row so that its click can
     * cancel it; the anchor code row uses a local animation instead.
     */
    private RotateAnimation mRotateAnimation;

    /**
     * Receives taps on the avatar row while the user is logged out.
     */
    private OnBtnClickListener mClickListener;

    public MineAdapter(Context context) {
        mContext = context;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no list, the type falls back to 0, which onCreateViewHolder sends to the
        // invite-friend holder.
        if (mDataList != null) {
            return mDataList.get(position).getType();
        }
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Types map to holders as 1 avatar, 2 attach, 3 message, 4 cell, 6 streamer centre, 7
        // anchor code and 8 task; 5 and any other value fall to the invite-friend holder in the
        // last branch.
        if (viewType == 1) {
            viewHolder = new AvatarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_avatar, parent, false));
        } else if (viewType == 2) {
            viewHolder = new mineAttachViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_attach_item, parent, false));
        } else if (viewType == 3) {
            viewHolder = new mineMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_message, parent, false));
        } else if (viewType == 4) {
            // Type 4 has no layout file, so the cell view is built in code and given full width
            // with content height to span the row.
            ItemCellView itemCellView = new ItemCellView(parent.getContext());
            itemCellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ItemViewHolder(itemCellView);
        } else if (viewType == 6) {
            viewHolder = new streamerCenterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_streamer_center, parent, false));
        } else if (viewType == 7) {
            // Type 7 reuses the invite-friend layout, and its holder looks up the same ids plus
            // the left icon.
            viewHolder = new mineAnchorEnterCodeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_invitedfriend, parent, false));
        } else if (viewType == 8) {
            viewHolder = new mineFragmentTaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_fragment_task, parent, false));
        } else {
            viewHolder = new mineInvitedFriendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_invitedfriend, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemDataBean mineData = null;
        // A position past the list end binds nothing, not even the tag. Otherwise every row starts
        // with its divider flag on, and a hiding branch below may turn it off.
        if (position < mDataList.size()) {
            mineData = mDataList.get(position);
            mineData.setDivider(true);
        }
        if (mineData == null) {
            return;
        }

        // When logged in, the avatar row shows picture, name and id and routes taps to the item
        // listener. When logged out, it blanks them, shows the login prompt and routes taps to
        // OnBtnClickListener.
        if (position == 0 && viewHolder instanceof AvatarViewHolder) {
            AvatarViewHolder avatarViewHolder = (AvatarViewHolder) viewHolder;
            TextView loginTips = avatarViewHolder.loginTips;
            TextView mineName = avatarViewHolder.nickName;
            TextView mineID = avatarViewHolder.nickId;
            ImageView mineImg = avatarViewHolder.avatar;
            if (UserMgr.getInstance().isLogin()) {
                // Cleared because a recycled holder may still show the logged-out prompt.
                loginTips.setText("");
                UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                String avatarUrl = userInfo.avatarUrl;
                // An empty URL shows mine_default_avatar at once. Otherwise the loader gets the
                // URL-replace implementation, crops to a circle and shows mine_def_icon while
                // loading or on error.
                if (!CommonUtil.isEmpty(avatarUrl)) {
                    ImageLoadManager.getInstance()
                            .with(viewHolder.itemView.getContext())
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(avatarUrl)
                            .asCircle()
                            .placeHolder(R.drawable.mine_def_icon)
                            .error(R.drawable.mine_def_icon)
                            .into(mineImg);
                } else {
                    mineImg.setImageResource(R.drawable.mine_default_avatar);
                }

                String nickName = userInfo.nickName;
                // An empty nickname leaves the view's previous text in place.
                if (!CommonUtil.isEmpty(nickName)) {
                    mineName.setText(nickName);
                }

                // A personalized id takes priority over the numeric id. For example,
                // personalizedId "abc" becomes "s abc", and the offsets 0 and 1 passed with the
                // VIP drawable cover the leading 's'.
                if (!TextUtils.isEmpty(userInfo.personalizedId)) {
                    String sNickId = "s " + userInfo.personalizedId;
                    mineID.setTextColor(ResourceUtils.getColor(R.color.white));
                    mineID.setText(TextHelper.setImageSpan(sNickId, R.drawable.ic_vip, R.dimen.mine_9dp, R.dimen.mine_9dp, 0, 1));
                } else {
                    // The numeric fallback uses a dimmer colour, e.g. userId 12345 shows
                    // "ID:12345". With neither id, the view keeps its old text and colour.
                    if (userInfo.userId != null) {
                        String nickId = "ID:" + String.valueOf(userInfo.userId);
                        mineID.setTextColor(ResourceUtils.getColor(R.color.white_65));
                        mineID.setText(nickId);
                    }
                }
                // The lambda keeps the position passed to this bind, so the item listener gets the
                // bean at that index when the row is tapped.
                avatarViewHolder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));

            } else {
                mineName.setText("");
                mineID.setText("");
                loginTips.setText(R.string.login_mine);
                mineImg.setImageResource(R.drawable.mine_def_icon);
                avatarViewHolder.itemView.setOnClickListener(v -> dispatchButtonClick(v));
            }
        } else if (viewHolder instanceof mineAttachViewHolder) {
            ((mineAttachViewHolder) viewHolder).titleIcon.setImageResource(mDataList.get(position).getIconResId());
            ((mineAttachViewHolder) viewHolder).body.setText(mDataList.get(position).getShowContent());
            ItemDataBean data = mDataList.get(position);
            // Only the wallet row can show the badge; every other case sets it GONE so a recycled
            // holder never keeps a badge from another row.
            if ("mine_wallet".equals(data.getContent())){
                if (data.isNeedNotify()){
                    ((mineAttachViewHolder) viewHolder).notifyIcon.setVisibility(View.VISIBLE);
                    ((mineAttachViewHolder) viewHolder).notifyIcon.setImageResource(R.drawable.ic_account_badge);
                }else {
                    ((mineAttachViewHolder) viewHolder).notifyIcon.setVisibility(View.GONE);
                }
            }else {
                ((mineAttachViewHolder) viewHolder).notifyIcon.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mDataList.get(position), position);
                    }
                }
            });
        } else if (viewHolder instanceof mineMessageViewHolder) {

            ((mineMessageViewHolder) viewHolder).messageIcon.setImageResource(mDataList.get(position).getIconResId());
            ((mineMessageViewHolder) viewHolder).body.setText(mDataList.get(position).getShowContent());
            // The notify property is cast to Boolean and unboxed, so it must hold a non-null
            // Boolean. INVISIBLE rather than GONE keeps the badge's space in the layout.
            if ((Boolean) MsgCenterNotifyManager.getInstance().isNotifyMSgCenter.getPropertiesValue()) {
                ((mineMessageViewHolder) viewHolder).hotBadge.setVisibility(View.VISIBLE);
            } else {
                ((mineMessageViewHolder) viewHolder).hotBadge.setVisibility(View.INVISIBLE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mDataList.get(position), position);
                    }
                }
            });
        } else if (viewHolder instanceof streamerCenterHolder) {


            // Balances show only for a logged-in anchor: gem store and operative balance, each
            // formatted by formatCountUpperSuffix, with the right-hand title hidden.
            if (UserMgr.getInstance().isAnchor() && UserMgr.getInstance().isLogin()) {
                ((streamerCenterHolder) viewHolder).rightText.setVisibility(View.GONE);
                ((streamerCenterHolder) viewHolder).diamondIcon.setVisibility(View.VISIBLE);
                ((streamerCenterHolder) viewHolder).diamondText.setVisibility(View.VISIBLE);
                ((streamerCenterHolder) viewHolder).diamondText.setText(NumberConvertUtil.formatCountUpperSuffix(BalanceManager.getInstance().getGemStore()));
                ((streamerCenterHolder) viewHolder).commissionIcon.setVisibility(View.VISIBLE);
                ((streamerCenterHolder) viewHolder).commissionText.setVisibility(View.VISIBLE);
                ((streamerCenterHolder) viewHolder).commissionText.setText(NumberConvertUtil.formatCountUpperSuffix(BalanceManager.getInstance().getmOperativeBalance()));
            } else {
                ((streamerCenterHolder) viewHolder).diamondIcon.setVisibility(View.GONE);
                ((streamerCenterHolder) viewHolder).diamondText.setVisibility(View.GONE);
                ((streamerCenterHolder) viewHolder).commissionIcon.setVisibility(View.GONE);
                ((streamerCenterHolder) viewHolder).commissionText.setVisibility(View.GONE);
                // This is reached only when the user is not a logged-in anchor, which is exactly
                // what the test checks. So here the title always replaces the hidden balances.
                if (!UserMgr.getInstance().isLogin() || UserMgr.getInstance().isLogin() && !UserMgr.getInstance().isAnchor()) {
                    ((streamerCenterHolder) viewHolder).rightText.setVisibility(View.VISIBLE);
                    ((streamerCenterHolder) viewHolder).rightText.setText(CommonApplication.getContext().getResources().getString(R.string.streamer_centre_title));
                }
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mDataList.get(position), position);
                    }
                }
            });
        } else if (position > 3 && viewHolder instanceof ItemViewHolder) {
            ItemCellView itemcellView = ((ItemViewHolder) viewHolder).cellView;
            if (mDataList.get(position).isEnable()) {
                mineData.setDivider(true);
                viewHolder.itemView.setVisibility(View.VISIBLE);
                // Params are reset on each bind because a recycled cell may still have zero height
                // from a hidden row.
                itemcellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                mineData.setDivider(false);
                // GONE plus zero height collapses the row. For this holder, itemView and cellView
                // are the same object.
                viewHolder.itemView.setVisibility(View.GONE);
                itemcellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            itemcellView.setShowType(1);

            itemcellView.setLeftText(mDataList.get(position).getShowContent());
            itemcellView.setLeftTextColor(R.color.white_85);
            itemcellView.setRightTextColor(R.color.white_65);
            itemcellView.setLeftDrawable(mDataList.get(position).getIconResId());
            // Right text is cleared so a recycled cell does not keep the invite label or anchor
            // tip.
            itemcellView.setRightText("");
            itemcellView.setHasNotification(mDataList.get(position).isNeedNotify());
            // Each content key matches at most one rule here or in the helpers, since they all
            // test different strings. getContent() must be non-null or equals throws.
            if (mDataList.get(position).getContent().equals("me_invite_entercode")) {
                // The entry-code row needs both isEnable and the organic invite switch. Each bind
                // that shows it logs invite_code_show, so scrolling it back into view logs again.
                if (mDataList.get(position).isEnable() && MineSpConfig.isOrganicHomeInviteVisible()) {
                    DataTrackerManager.getInstance().onEvent("invite_code_show", null);
                    mineData.setDivider(true);
                    viewHolder.itemView.setVisibility(View.VISIBLE);
                    itemcellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    mineData.setDivider(false);
                    viewHolder.itemView.setVisibility(View.GONE);
                    itemcellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                }
                itemcellView.setRightText(CommonApplication.getContext().getResources().getString(R.string.nimo_invite));
            } else if (mDataList.get(position).getContent().equals("me_mygift_medalwall")) {
                // Everyone except a logged-in anchor sees the medal wall title instead of the
                // bean's text.
                if(!(UserMgr.getInstance().isLogin() && UserMgr.getInstance().isAnchor())){
                   itemcellView.setLeftText(ResourceUtils.getString(R.string.mine_item_medal_wall));
                 }
            }

            // Order matters: the leaderboard and family helpers replace the badge set from
            // isNeedNotify above, and the anchor, superdaw and list helpers can hide rows that the
            // enable check showed.
            bindLeaderboardItem(viewHolder, position, itemcellView);
            bindFamilyItem(position, itemcellView);
            bindAnchorInviteItem(viewHolder, mineData, itemcellView);
            bindSuperdawItem(viewHolder, mineData, itemcellView);
            bindListEnterItem(viewHolder, mineData, itemcellView);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, mDataList.get(position), position);
                    }
                }
            });
        } else if (position > 3 && viewHolder instanceof mineInvitedFriendHolder) {
            if (mDataList.get(position).isEnable() && MineSpConfig.isHomeInviteEnabled()) {
                ((mineInvitedFriendHolder) viewHolder).inviteRoot.setVisibility(View.VISIBLE);
                ((mineInvitedFriendHolder) viewHolder).inviteRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                ((mineInvitedFriendHolder) viewHolder).inviteRoot.setVisibility(View.GONE);
                ((mineInvitedFriendHolder) viewHolder).inviteRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            // The callout and swinging icon appear until MineSpConfig.isMineInviteFriend reports
            // true. The icon swings between -30 and 30 degrees about its centre, 300 ms per sweep,
            // reversing forever.
            if (mDataList.get(position).getContent().equals("me_invite_invitefriends") && isInviteFriendsShown()) {
                ((mineInvitedFriendHolder) viewHolder).invitedFriendRoot.setVisibility(View.VISIBLE);
                mRotateAnimation = new RotateAnimation(-30f, 30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mRotateAnimation.setDuration(300);
                mRotateAnimation.setFillAfter(true);
                mRotateAnimation.setRepeatMode(Animation.REVERSE);
                mRotateAnimation.setRepeatCount(Animation.INFINITE);
                ((mineInvitedFriendHolder) viewHolder).rightIcon.startAnimation(mRotateAnimation);
            }

            // The text badge follows a separate flag from the callout, so the two can clear
            // independently.
            if (mDataList.get(position).getContent().equals("me_invite_invitefriends") && isInviteRightShown()) {
                ((mineInvitedFriendHolder) viewHolder).leftText.setHasNotification(true);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two preference values are written true, each under its own name and key
                    // pair, on every tap before the page opens.
                    SharedPreferenceManager.putValue("mine_invite_friend_record", "mine_invite_friend", true);
                    SharedPreferenceManager.putValue("mine_invite_friend_right_record", "mine_invite_friend_right", true);
                    // Cancels the swing started at bind time and drops the reference, so a later
                    // tap skips this step.
                    if (mRotateAnimation != null) {
                        mRotateAnimation.cancel();
                        mRotateAnimation = null;
                    }
                    if (((mineInvitedFriendHolder) viewHolder).invitedFriendRoot.getVisibility() == View.VISIBLE) {
                        ((mineInvitedFriendHolder) viewHolder).invitedFriendRoot.setVisibility(View.GONE);
                    }
                    ((mineInvitedFriendHolder) viewHolder).leftText.setHasNotification(false);
                    // For example, a logged-in user gets INVITED_REWARD_URL +
                    // "?tab=1&isLogin=1&from=me", and the common parameters are appended before
                    // the page opens.
                    if (UserMgr.getInstance().isLogin()) {
                        mInviteUrl = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=1&from=me";
                    } else {
                        mInviteUrl = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=0&from=me";
                    }
                    String invitedUrl = UrlUtil.appendCommonParams(mInviteUrl);
                    WebBrowserActivity.startPage(mContext, invitedUrl, "");
                    DataTrackerManager.getInstance().onEvent("invite_me_click", null);
                }
            });
        } else if (position > 3 && viewHolder instanceof mineAnchorEnterCodeHolder) {
            // The anchor entry-code row shows only when the bean is enabled and the anchor invite
            // switch allows it; otherwise it is hidden and its divider cleared.
            boolean isAnchor = AnchorInviteSwitchManager.canShowAnchorInvite();
            if (mDataList.get(position).isEnable() && isAnchor) {
                mineData.setDivider(true);
                viewHolder.itemView.setVisibility(View.VISIBLE);
                // Unlike the other invite-style holders, this branch sizes itemView itself rather
                // than an inner container.
                viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mineAnchorEnterCodeHolder streamerEnterCodeViewHolder = (mineAnchorEnterCodeHolder) viewHolder;
                streamerEnterCodeViewHolder.leftText.setText(ResourceUtils.getString(R.string.anchor_invite_enter_title));
                streamerEnterCodeViewHolder.leftIcon.setBackgroundResource(R.drawable.streamer_invite_logo);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, mDataList.get(position), position);
                        }
                    }
                });
                // When the red point is due, the text badge and a local swinging icon appear.
                // Otherwise both are cleared and the callout hidden, which undoes any earlier
                // state on a recycled holder.
                if (AnchorInviteSwitchManager.shouldShowClickInputRedPoint()) {
                    streamerEnterCodeViewHolder.leftText.setHasNotification(true);
                    RotateAnimation rotateAnimation = new RotateAnimation(-30f, 30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(300);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setRepeatMode(Animation.REVERSE);
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    streamerEnterCodeViewHolder.rightIcon.startAnimation(rotateAnimation);
                } else {
                    streamerEnterCodeViewHolder.leftText.setHasNotification(false);
                    streamerEnterCodeViewHolder.rightIcon.clearAnimation();
                    streamerEnterCodeViewHolder.invitedFriendRoot.setVisibility(View.GONE);
                }
                // Logged on every bind that shows the row.
                DataTrackerManager.getInstance().onEvent("streamer_invite_code_show", null);
            } else {
                mineData.setDivider(false);
                viewHolder.itemView.setVisibility(View.GONE);
                viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        } else if (position > 3 && viewHolder instanceof mineFragmentTaskHolder) {
            // The task row's show event fires on every bind, enabled or not, with an empty
            // parameter map.
            mineFragmentTaskHolder fragmentTaskHolder = (mineFragmentTaskHolder) viewHolder;
            mineData.setDivider(true);
            HashMap pramsExist = new HashMap<>();
            DataTrackerManager.getInstance().onEvent("sys/show/shard_me_entrance", pramsExist);
            if (mDataList.get(position).isEnable()) {
                fragmentTaskHolder.inviteRoot.setVisibility(View.VISIBLE);
                fragmentTaskHolder.inviteRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                fragmentTaskHolder.inviteRoot.setVisibility(View.GONE);
                fragmentTaskHolder.inviteRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            // Callout and text badge each follow their own MineSpConfig flag and are reset in the
            // else branches, so recycled holders stay consistent.
            if (mDataList.get(position).getContent().equals("segments_task") && isFragmentTaskShown()) {
                fragmentTaskHolder.invitedFriendRoot.setVisibility(View.VISIBLE);
            } else {
                fragmentTaskHolder.invitedFriendRoot.setVisibility(View.GONE);
            }
            if (mDataList.get(position).getContent().equals("segments_task") && isFragmentTaskRightShown()) {
                fragmentTaskHolder.leftText.setHasNotification(true);
            } else {
                fragmentTaskHolder.leftText.setHasNotification(false);
            }

            fragmentTaskHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap pramsExist = new HashMap<>();
                    DataTrackerManager.getInstance().onEvent("usr/click/shard_me_entrance", pramsExist);
                    // Two flags are written on each tap, and the task page opens at a fixed
                    // constant URL without common parameters appended.
                    SharedPreferenceManager.putValue("mine_fragment_task_record", "mine_fragment_task", true);
                    SharedPreferenceManager.putValue("mine_frament_taks_right_record", "mine_frament_task_right", true);
                    if (fragmentTaskHolder.invitedFriendRoot.getVisibility() == View.VISIBLE) {
                        fragmentTaskHolder.invitedFriendRoot.setVisibility(View.GONE);
                    }
                    fragmentTaskHolder.leftText.setHasNotification(false);

                    WebBrowserActivity.startPage(mContext, Constant.WEB_TASK_UEL, "");
                }
            });
        }
        // Every bound row carries its bean as the view tag, including rows whose position matched
        // no branch.
        viewHolder.itemView.setTag(mineData);
    }

    /**
     * Looks up the bean at the given index when the tap happens, not when the row was bound.
     */
    private void dispatchItemClick(int position, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, mDataList.get(position), position);
        }
    }

    private void dispatchButtonClick(View view) {
        // The field is read once so the null check and the call use the same listener.
        OnBtnClickListener listener = mClickListener;
        if (listener != null) {
            listener.onBtnClick(view);
        }
    }

    private void bindListEnterItem(RecyclerView.ViewHolder viewHolder, ItemDataBean mineData, ItemCellView itemcellView) {
        // The volunteer list row shows only when it is enabled and the volunteer switch is on. The
        // visible path sets itemView and the hidden path sets cellView, which are one object for
        // cell rows.
        if (mineData.getContent().equals("list_enter")) {
            if (mineData.isEnable() && MineSpConfig.isVolunteerSwitchOn()) {
                mineData.setDivider(true);
                viewHolder.itemView.setVisibility(View.VISIBLE);
                itemcellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                mineData.setDivider(false);
                itemcellView.setVisibility(View.GONE);
                itemcellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    private void bindLeaderboardItem(RecyclerView.ViewHolder viewHolder, int position, ItemCellView itemcellView) {
        if (mDataList.get(position).getContent().equals("leaderboard")) {
            // The badge follows the top-rank red-dot switch, overriding the bean's isNeedNotify.
            if (MineSpConfig.isMineTopRankRedHot()) {
                itemcellView.setHasNotification(true);
            } else {
                itemcellView.setHasNotification(false);
            }
        }
    }

    private void bindFamilyItem(int position, ItemCellView itemcellView) {
        if (mDataList.get(position).getContent().equals("wealth_family_3185")) {
            // The family badge comes from the home preference flag, with true passed as the
            // fallback value.
            itemcellView.setHasNotification(SharedPreferenceManager.readValue("home_preference", "my_family_red_point", true));
        }

    }


    private void bindSuperdawItem(RecyclerView.ViewHolder viewHolder, ItemDataBean mineData, ItemCellView itemcellView) {
        if (mineData.getContent().equals("streamer_invite_superdaw")) {
            // The superdaw row needs the bean enabled, enableStreamerAwards called, user info
            // present, award stage at least 1 and anchorUniqueUser exactly 1. For example, stage 2
            // with unique 1 shows it, and stage 0 hides it.
            if (mineData.isEnable() && mIsStreamer) {
                if (UserMgr.getInstance().getUserInfo() != null && UserMgr.getInstance().getUserInfo().anchorAwardStage >= 1 && UserMgr.getInstance().getUserInfo().anchorUniqueUser == 1) {
                    mineData.setDivider(true);
                    viewHolder.itemView.setVisibility(View.VISIBLE);
                    itemcellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    mineData.setDivider(false);
                    itemcellView.setVisibility(View.GONE);
                    itemcellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                }
            } else {
                mineData.setDivider(false);
                itemcellView.setVisibility(View.GONE);
                itemcellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    private void bindAnchorInviteItem(RecyclerView.ViewHolder viewHolder, ItemDataBean mineData, ItemCellView itemcellView) {
        if (mineData.getContent().equals("me_anchor_invite_friends")) {
            // When the streamer invite switch is on, the row keeps whatever visibility the enable
            // check gave it and swaps in the anchor title. A pending tip sets both the badge and
            // the right text.
            boolean isShown = AnchorInviteSwitchManager.isStreamerInviteEnabled();
            if (isShown) {
                mineData.setDivider(true);
                itemcellView.setLeftText(ResourceUtils.getString(R.string.anchor_invite_type_title));
                if (AnchorInviteSwitchManager.shouldShowAnchorInviteTip()){
                    itemcellView.setHasNotification(true);
                    itemcellView.setRightText(ResourceUtils.getString(R.string.anchor_invite_wait_agree));
                }else{
                    itemcellView.setRightText("");
                    itemcellView.setHasNotification(false);
                }

            } else {
                // With the switch off, the row is hidden regardless of isEnable.
                mineData.setDivider(false);
                viewHolder.itemView.setVisibility(View.GONE);
                viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    /**
     * Inverts the MineSpConfig flag, so the callout stops showing once that flag is true. For
     * example, flag false returns true.
     */
    public boolean isInviteFriendsShown() {
        boolean bIsShown = MineSpConfig.isMineInviteFriend();
        if (bIsShown) {
            return false;
        }else {
            return true;
        }
    }

    /**
     * Same inversion for the invite text badge flag.
     */
    public boolean isInviteRightShown() {
        boolean bIsShown = MineSpConfig.isMineInviteFriendRight();
        if (bIsShown) {
            return false;
        }else {
            return true;
        }
    }

    /**
     * Same inversion for the task callout flag.
     */
    public boolean isFragmentTaskShown() {
        boolean bIsShown = MineSpConfig.isMineFragmentTask();
        if (bIsShown) {
            return false;
        }else {
            return true;
        }
    }

    /**
     * Same inversion for the task text badge flag.
     */
    public boolean isFragmentTaskRightShown() {
        boolean bIsShown = MineSpConfig.isMineFragmentTaskRight();
        if (bIsShown) {
            return false;
        }else {
            return true;
        }
    }




    /**
     * Holder for the type 1 row, with views found by id in mine_item_avatar.
     */
    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nickName;
        TextView loginTips;
        ImageView arrow;
        TextView nickId;
        LinearLayout nicknameLayout;

        public AvatarViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            nickName = (TextView) view.findViewById(R.id.tv_nick_name);
            arrow = (ImageView) view.findViewById(R.id.iv_avatar_arrow);
            nickId = (TextView) view.findViewById(R.id.tv_nick_id);
            nicknameLayout = (LinearLayout) view.findViewById(R.id.llt_nickname_id);
            loginTips = view.findViewById(R.id.tv_login_tips);
        }
    }

    /**
     * Holder for type 2 rows; notifyIcon is the wallet badge.
     */
    public static class mineAttachViewHolder extends RecyclerView.ViewHolder {
        ImageView titleIcon;
        TextView body;
        ImageView notifyIcon;

        public mineAttachViewHolder(View view) {
            super(view);
            titleIcon = (ImageView) view.findViewById(R.id.imv_title);
            body = (TextView) view.findViewById(R.id.tv_body);
            notifyIcon = (ImageView) view.findViewById(R.id.iv_bottom_notify);

        }
    }

    /**
     * Holder for type 3 rows; hotBadge is the message-centre badge.
     */
    public static class mineMessageViewHolder extends RecyclerView.ViewHolder {
        ImageView messageIcon;
        TextView body;
        TextView hotBadge;


        public mineMessageViewHolder(View view) {
            super(view);
            messageIcon = (ImageView) view.findViewById(R.id.imv_message_center);
            body = (TextView) view.findViewById(R.id.tv_body);
            hotBadge = (TextView) view.findViewById(R.id.tv_message_hot);
        }
    }

    /**
     * Holder for type 4 rows, whose root view is the ItemCellView itself, so the cast holds for
     * views made in onCreateViewHolder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public ItemViewHolder(View view) {
            super(view);
            cellView = (ItemCellView) view;
        }
    }

    /**
     * Holder for type 6. The diamond and commission pairs show balances, and rightText shows the
     * title when they are hidden.
     */
    public static class streamerCenterHolder extends RecyclerView.ViewHolder {
        ImageView diamondIcon;
        TextView diamondText;

        ImageView commissionIcon;
        TextView commissionText;

        TextView rightText;

        public streamerCenterHolder(View view) {
            super(view);
            diamondIcon = (ImageView) view.findViewById(R.id.iv_diamond);
            diamondText = (TextView) view.findViewById(R.id.tv_diamond);
            commissionIcon = (ImageView) view.findViewById(R.id.iv_commission);
            commissionText = (TextView) view.findViewById(R.id.tv_commission);

            rightText = (TextView) view.findViewById(R.id.tv_right_text);
        }
    }

    /**
     * Holder for type 5 and unmapped types; inviteRoot is the row container and invitedFriendRoot
     * is the callout toggled by the flags.
     */
    public static class mineInvitedFriendHolder extends RecyclerView.ViewHolder {
        NotificationTextView leftText;
        ImageView rightIcon;
        LinearLayout inviteRoot;
        RelativeLayout invitedFriendRoot;

        public mineInvitedFriendHolder(View view) {
            super(view);
            leftText = (NotificationTextView) view.findViewById(R.id.tv_left_text);
            rightIcon = (ImageView) view.findViewById(R.id.iv_right_iphone);
            inviteRoot = (LinearLayout) view.findViewById(R.id.llt_mine_invite_root);
            invitedFriendRoot = (RelativeLayout) view.findViewById(R.id.rlt_mine_invited_friend);
        }
    }

    /**
     * Callback for logged-out avatar taps, set through setOnBtnClickListener.
     */
    public interface OnBtnClickListener {
        void onBtnClick(View view);
    }

    /**
     * Holder for type 8 task rows, with the same container and callout ids as the invite layout.
     */
    public static class mineFragmentTaskHolder extends RecyclerView.ViewHolder {
        NotificationTextView leftText;
        TextView textView;
        LinearLayout inviteRoot;
        RelativeLayout invitedFriendRoot;

        public mineFragmentTaskHolder(View view) {
            super(view);
            leftText = (NotificationTextView) view.findViewById(R.id.tv_left_text);
            textView = (TextView) view.findViewById(R.id.text);
            inviteRoot = (LinearLayout) view.findViewById(R.id.llt_mine_invite_root);
            invitedFriendRoot = (RelativeLayout) view.findViewById(R.id.rlt_mine_invited_friend);

        }
    }




    /**
     * Holder for type 7, inflated from the invite-friend layout and also holding the left icon.
     */
    public static class mineAnchorEnterCodeHolder extends RecyclerView.ViewHolder {
        NotificationTextView leftText;
        ImageView leftIcon;
        ImageView rightIcon;
        LinearLayout inviteRoot;
        RelativeLayout invitedFriendRoot;

        public mineAnchorEnterCodeHolder(View view) {
            super(view);
            leftText = (NotificationTextView) view.findViewById(R.id.tv_left_text);
            leftIcon = (ImageView) view.findViewById(R.id.iv_drawable_left);
            rightIcon = (ImageView) view.findViewById(R.id.iv_right_iphone);
            inviteRoot = (LinearLayout) view.findViewById(R.id.llt_mine_invite_root);
            invitedFriendRoot = (RelativeLayout) view.findViewById(R.id.rlt_mine_invited_friend);
        }
    }


    /**
     * Turns the superdaw gate on and rebinds everything, since that row's visibility is decided at
     * bind time.
     */
    public void enableStreamerAwards() {
        mIsStreamer = true;
        notifyDataSetChanged();
    }

    /**
     * Last login state seen by setLoginState; null until the first call, so that call always
     * rebinds.
     */
    private Boolean mLoginState;

    /**
     * The rows read the login state from UserMgr when bound, so a changed state rebinds them all.
     */
    public void setLoginState(boolean isLogin) {
        // For example, null then true rebinds, true again does nothing, then false rebinds. The
        // null test comes first so the unboxing comparison never sees null.
        if (mLoginState == null || mLoginState != isLogin) {
            mLoginState = isLogin;
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds the avatar rows (type 1), which show the user's name, id and avatar.
     */
    public void refreshUserInfo() {
        // A null list returns without doing anything.
        if (mDataList == null) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            // Only type 1 positions are rebound, and other rows are left untouched.
            if (mDataList.get(i).getType() == 1) {
                notifyItemChanged(i);
            }
        }
    }

}
