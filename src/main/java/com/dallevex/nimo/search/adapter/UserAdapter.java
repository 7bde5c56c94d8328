/*
 * Shows the streamer results of a search as a list and opens a streamer's live room when a row is
 * tapped. Rows are bound from the SearchUserBean items in users, which updateUsers either replaces
 * or extends page by page and clearUsers empties. Binding fills the nickname with an optional
 * noble badge, the follower count, the last game, the live indicator, the avatar, and the verified
 * and medal icons, then reports a show event with the row's live state. A row click opens the room
 * through LivingFloatingVideoUtil and reports a click event.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.search.bean.DecorationSimpleInfoBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.search.R;
import com.dallevex.nimo.search.adapter.viewholder.UserViewHolder;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<SearchUserBean> users;

    private static final String TAG = "UserAdapter";
    /**
     * Radius in pixels used to round the noble badge bitmap, converted once from 16dp.
     */
    private int cornerRadius;

    public UserAdapter(Context context) {
        this.context = context;
        this.users = new ArrayList<>();
        cornerRadius = DensityUtil.dip2px(context, 16f);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the row at that
        // same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_user_list_item, parent, false);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchUserBean user = this.users.get(position);
        UserViewHolder userHolder = (UserViewHolder) holder;

        // A royal level of 0 or less means no badge, and only the plain nickname is shown.
        if (user.getRoyalLevel() > 0) {
            int temporaryRoyalLevel = user.getRoyalLevel();
            // Levels above 5 are written back into the bean as 5, so the badge key runs from
            // NobleVIP_1 to NobleVIP_5. A level of 7, for example, loads NobleVIP_5.
            if (temporaryRoyalLevel > 5) {
                user.setRoyalLevel(5);
            }
            Bitmap royalLevelBitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + user.getRoyalLevel());
            // If the pooled bitmap is missing or already recycled, the badge is dropped and only
            // the nickname is drawn.
            if (royalLevelBitmap != null && !royalLevelBitmap.isRecycled()) {
                Bitmap corners = BitmapUtils.getRoundedCornerBitmap(royalLevelBitmap, cornerRadius);
                VerticalImageSpan span_royal = new VerticalImageSpan(NiMoApplication.getContext(), corners, true);
                // The leading "0" is a placeholder character that the image span covers over the
                // range 0 to 1, so the badge is drawn before a space and the nickname.
                SpannableStringBuilder builder = new SpannableStringBuilder("0 " + user.getNickName());
                builder.setSpan(span_royal, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                userHolder.nickname.setText(builder);
            } else {
                userHolder.nickname.setText(user.getNickName());
            }
        } else {
            userHolder.nickname.setText(user.getNickName());
        }

        // The follower count is inserted as a string into the localized template.
        userHolder.followCount.setText(String.format(ResourceUtils.getString(R.string.search_fans_tips), String.valueOf(user.getFollowers())));

        String lastLiveGame = user.getLastLiveGame();
        if (lastLiveGame != null && !lastLiveGame.trim().equals("")) {
            userHolder.lastGame.setVisibility(View.VISIBLE);
            userHolder.lastGame.setText(lastLiveGame);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout steady when there is no last game.
            userHolder.lastGame.setVisibility(View.INVISIBLE);
        }

        // 0: 未开播, 1: 直播中, 2: 回放
        final int liveState;
        // Playback takes precedence, so a bean that is both live and in playback is reported as
        // state 2.
        if (user.isPlayback() > 0) {
            liveState = 2;
        } else if (user.getLiveStatus() > 0) {
            liveState = 1;
        } else {
            liveState = 0;
        }

        // A show event is sent on every bind, so scrolling a row back into view reports it again.
        // The streamer id is sent only with clicks.
        reportStreamerEvent(liveState, 0, false);

        // liveState treats any positive status as live, but the indicator and the 1dp avatar
        // border need a status of exactly 1.
        if (user.getLiveStatus() == 1) {
            userHolder.shakeView.setVisibility(View.VISIBLE);
            userHolder.avatar.setBorder(DensityUtil.dip2px(context, 1.0f));
        } else {
            userHolder.shakeView.setVisibility(View.GONE);
            userHolder.avatar.setBorder(0);
        }


        userHolder.avatar.loadAvatar(user.getAvatarUrl(), user.getDynamicAvatarBoxUrl());

        // The listener captures user and liveState, so a click reports the state computed at bind
        // time.
        userHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRoom(user.getUserId(), user.getUdbUserId(), user.getRoomType(), user.getmStreamPkg(), user.getBusinessType(), user.getTemplateType());
                reportStreamerEvent(liveState, user.getUdbUserId(), true);
                if (user.getAuthed() == 1) {
                    // Verified streamers send this extra event as well as search_streamer_click.
                    DataTrackerManager.getInstance().onEvent("search_streamer_bigstreamer_click", null);
                }
            }
        });

        if (1 == user.getAuthed()) {
            userHolder.identifierIcon.setVisibility(View.VISIBLE);
            // Sent on each bind of a verified streamer's row.
            DataTrackerManager.getInstance().onEvent("search_streamer_contain_bigstreamer", null);
        } else {
            userHolder.identifierIcon.setVisibility(View.GONE);
        }

        List<DecorationSimpleInfoBean> decorationSimpleInfoBeans = user.getDecorations();
        if (decorationSimpleInfoBeans != null && decorationSimpleInfoBeans.size() > 0) {
            // Only the first decoration is shown, and only when it has an icon URL; otherwise the
            // medal view is hidden.
            if (!CommonUtil.isEmpty(decorationSimpleInfoBeans.get(0).getIconUrl())) {
                userHolder.medalIcon.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(context).url(decorationSimpleInfoBeans.get(0).getIconUrl()).asCircle().into(userHolder.medalIcon);
            } else {
                userHolder.medalIcon.setVisibility(View.GONE);
            }
        } else {
            userHolder.medalIcon.setVisibility(View.GONE);
        }

        userHolder.root.setTag(user.getUserId());
    }


    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    public void updateUsers(List<SearchUserBean> users, boolean useAddMode) {
        // A null list leaves the data unchanged but still triggers a full refresh.
        if (users != null) {
            if (useAddMode) {

                // 与最后一页首条相同则视为重复数据
                if (this.users.size() > 0 && users.size() > 0 && this.users.size() >= users.size()) {
                    // With 20 rows held and a page of 10 arriving, the row at index 20 - 10 = 10
                    // is compared with the page's first item, and a match drops the whole page.
                    // The check is skipped when the new page is larger than what is held.
                    SearchUserBean firstUser = this.users.get(this.users.size() - users.size());
                    if (firstUser.getUserId() == users.get(0).getUserId()) {
                        return;
                    }
                }

                this.users.addAll(users);
            } else {
                // The passed list itself is kept, so later addAll or clearUsers calls change the
                // caller's list too.
                this.users = users;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 打开音视频直播间
     */
    protected void openRoom(long userId, long udbUserId, long roomType, String streamPkg, int businessType, int templateType) {
        // The bean carries the room details for LivingFloatingVideoUtil, while the bundle carries
        // the same values to the room activity, which is addressed by its class name.
        RoomBean roomBeanBundleForFloat = new RoomBean();
        roomBeanBundleForFloat.setRoomType(roomType);
        roomBeanBundleForFloat.setTemplateType(templateType);
        roomBeanBundleForFloat.setBusinessType(businessType);
        roomBeanBundleForFloat.setId(userId);
        roomBeanBundleForFloat.setAnchorId(udbUserId);
        roomBeanBundleForFloat.setmStreamPkg(streamPkg);
        Intent outIntent = new Intent();
        outIntent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "search_streamer");
        // The user id is passed as the room id, and the udb user id is passed as the anchor id.
        bundle.putLong("roomId", userId);
        bundle.putLong("anchorId", udbUserId);
        bundle.putInt("businessType", businessType);
        bundle.putInt("templateType", templateType);
        bundle.putLong("room_type_list", roomType);

        outIntent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, outIntent, roomBeanBundleForFloat);
    }

    private void reportStreamerEvent(int liveState, long params, boolean isClick) {
        // Any liveState other than 1 or 2 falls to no_live.
        String status = "";
        switch (liveState) {
            case 1:
                //live
                status = "live";
                break;

            case 2:
                //playback
                status = "replay";
                break;
            default:
                //no_live
                status = "no_live";
                break;
        }
        String eventId;
        Map<String, String> fixedParams = new HashMap<>();
        fixedParams.put("status", status);

        if (isClick) {
            // Only clicks carry the streamer id; for show events params is ignored.
            fixedParams.put("streamerid", String.valueOf(params));
            eventId = "search_streamer_click";
        } else {
            eventId = "search_streamer_show";
        }

        DataTrackerManager.getInstance().onEvent(eventId, fixedParams);

        LogUtil.debug(TAG, "reportParams eventId:%s status:%s", eventId, status);
    }

    public void clearUsers() {
        // The list is emptied in place, so the same list object stays in use.
        if (users != null) {
            users.clear();
            notifyDataSetChanged();
        }
    }
}
