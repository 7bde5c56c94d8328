/*
 * Binds streamer search results into rows showing the nickname (with a royal badge icon when the
 * level is positive), follower count, last game, live ring, avatar, verified icon and first
 * decoration medal. The host loads data through updateUsers, which either replaces the list or
 * appends a page unless that page repeats the block already held at the tail. Every bind sends a
 * show event through reportStatus. A row tap opens the living room through openLivingRoom and then
 * sends a click event carrying the same status. Both binding and tapping read the SearchUserBean
 * captured for that position.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class ESsportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = "ESsportsAdapter";

    protected Context context;

    /**
     * Rows in display order. After a non-append updateUsers this is the caller's own list object,
     * so later appends add to that same list.
     */
    protected List<SearchUserBean> users;

    /**
     * Pixel size the royal icon is scaled to: 16dp, converted once for the given context.
     */
    private int royalIconSize;

    public ESsportsAdapter(Context context) {
        this.context = context;
        users = new ArrayList<>();
        royalIconSize = DensityUtil.dpToPx(context,16);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_user_list_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SearchUserBean user = users.get(position);
        // The cast relies on onCreateViewHolder always returning a UserViewHolder.
        UserViewHolder viewHolder = ((UserViewHolder) holder);
        //如果银标等级大于0,则昵称前添加银标图标
        if (user.getRoyalLevel() > 0) {
            // Levels above 5 are clamped on the bean itself, so the pool key never goes past
            // NobleVIP_5 and the clamp stays on the bean for later binds.
            if (user.getRoyalLevel() > 5) {
                user.setRoyalLevel(5);
            }
            // The icon comes from a shared bitmap pool. A missing or recycled bitmap falls back to
            // the plain nickname.
            Bitmap tempRoyalIcon = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + user.getRoyalLevel());
            if (tempRoyalIcon != null && !tempRoyalIcon.isRecycled()) {
                tempRoyalIcon = BitmapUtils.scaleBitmap(tempRoyalIcon, royalIconSize);
                VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), tempRoyalIcon, true);
                //生成带徽章图片和名字的字符串
                String ciphertext = "0 " + user.getNickName();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ciphertext);
                spannableStringBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.nickname.setText(spannableStringBuilder);
            } else {
                viewHolder.nickname.setText(user.getNickName());
            }
        } else {
            viewHolder.nickname.setText(user.getNickName());
        }

        // 关注数
        viewHolder.followCount.setText(String.format(ResourceUtils.getString(R.string.follow_number), String.valueOf(user.getFollowers())));

        String lastLiveGame = user.getLastLiveGame();
        // Whitespace-only names count as empty. INVISIBLE rather than GONE keeps the space the
        // game text would take in the row.
        if (lastLiveGame != null && !lastLiveGame.trim().equals("")) {
            viewHolder.lastGame.setVisibility(View.VISIBLE);
            viewHolder.lastGame.setText(lastLiveGame);
        } else {
            viewHolder.lastGame.setVisibility(View.INVISIBLE);
        }

        // 2 回放, 1 直播, 0 未直播
        int reportState = user.isPlayback() > 0 ? 2 : user.getLiveStatus() > 0 ? 1 : 0;

        // A show event is sent on every bind, including rebinds while scrolling. The anchor id 0
        // is ignored here because shows don't report it.
        reportStatus(reportState, 0, false);

        // reportState treats any positive status as live, but the ring and 1dp border appear only
        // when the status is exactly 1.
        if (user.getLiveStatus() == 1) {
            viewHolder.shakeView.setVisibility(View.VISIBLE);
            viewHolder.avatar.setBorder(DensityUtil.dpToPx(context, 1));
        } else {
            viewHolder.shakeView.setVisibility(View.GONE);
            viewHolder.avatar.setBorder(0);
        }

        viewHolder.avatar.loadAvatar(user.getAvatarUrl(), user.getDynamicAvatarBoxUrl());

        final int status = reportState;

        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The room id comes from getUserId and the anchor id from getUdbUserId. The click
                // event then reports the status computed at bind time.
                openLivingRoom(user.getUserId(), user.getUdbUserId()
                        , user.getRoomType(), user.getmStreamPkg(), user.getBusinessType(), user.getTemplateType());
                reportStatus(status, user.getUdbUserId(), true);
                if (user.getAuthed() == 1)
                    DataTrackerManager.getInstance().onEvent("search_streamer_bigstreamer_click", null);
            }
        });
        if (user.getAuthed() == 1) {
            viewHolder.identifierIcon.setVisibility(View.VISIBLE);
            // This event fires on each bind of an authed row, not once per result list.
            DataTrackerManager.getInstance().onEvent("search_streamer_contain_bigstreamer", null);
        } else {
            viewHolder.identifierIcon.setVisibility(View.GONE);
        }
        List<DecorationSimpleInfoBean> userHeadWearInfo = user.getDecorations();
        if (userHeadWearInfo != null && userHeadWearInfo.size() > 0) {
            // Only the first decoration is used, loaded as a circle. An empty icon url or an empty
            // list hides the medal.
            if (!CommonUtil.isEmpty((userHeadWearInfo.get(0)).getIconUrl())) {
                viewHolder.medalIcon.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(context)
                        .url((userHeadWearInfo.get(0)).getIconUrl())
                        .asCircle()
                        .into(viewHolder.medalIcon);
            } else {
                viewHolder.medalIcon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.medalIcon.setVisibility(View.GONE);
        }
        viewHolder.root.setTag(user.getUserId());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return users != null ? users.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type. onCreateViewHolder ignores viewType and
        // inflates the same layout, so RecyclerView keeps holders apart by position.
        return position;
    }

    /**
     * With isAppend false the given list replaces the current one. With isAppend true its items
     * are added after the current ones, unless the duplicate check below matches. A null list
     * changes nothing but still triggers the full refresh.
     */
    public void updateUsers(List<SearchUserBean> tempUsers, boolean isAppend) {

        if (tempUsers != null) {
            if (isAppend) {
                if (users.size() > 0 && tempUsers.size() > 0 && users.size() >= tempUsers.size()) {
                    // With 20 rows held and a 10-row page, this reads the row at index 10, the
                    // start of the last page-sized block, and compares its user id with the new
                    // page's first. Equal ids mean that page was already appended.
                    long oldItemLastPos = users.get(users.size() - tempUsers.size()).getUserId();
                    long newItemFirstPos = tempUsers.get(0).getUserId();

                    // 数据重复时不再追加
                    if (oldItemLastPos == newItemFirstPos) {
                        // Returning here also skips notifyDataSetChanged, so the list and the
                        // display stay as they were.
                        return;
                    }
                }

                users.addAll(tempUsers);
            } else {
                users = tempUsers;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a RoomBean and an Intent that carry the same ids, room type, business type and
     * template, and hands both to LivingFloatingVideoUtil. format is the room id and user is the
     * anchor id.
     */
    protected void openLivingRoom(long format, long user, long roomType, String pkg, int businessType, int templateType) {
        RoomBean roomBean = new RoomBean();
        roomBean.setRoomType(roomType);
        roomBean.setTemplateType(templateType);
        roomBean.setBusinessType(businessType);
        roomBean.setId(format);
        roomBean.setAnchorId(user);
        roomBean.setmStreamPkg(pkg);
        Intent intent = new Intent();
        // The activity is named by a string, so this module holds no compile-time reference to its
        // class.
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "search_streamer");
        bundle.putLong("roomId", format);
        bundle.putLong("anchorId", user);
        bundle.putInt("businessType", businessType);
        bundle.putInt("templateType", templateType);
        bundle.putLong("room_type_list", roomType);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.startLivingRoomWithBean(context, intent, roomBean);
    }

    /**
     * Maps state 1 to live, 2 to replay and anything else to no_live. Clicks use
     * search_streamer_click and add streamerid, while shows use search_streamer_show without it.
     * Each report is also written to the log.
     */
    private void reportStatus(int state, long anchorId, boolean isOnClick) {
        String status = state == 1 ? "live" : state == 2 ? "replay" : "no_live";
        String eventId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("status", status);
        if (isOnClick) {
            eventId = "search_streamer_click";
            params.put("streamerid", String.valueOf(anchorId));
        } else {
            eventId = "search_streamer_show";
        }
        DataTrackerManager.getInstance().onEvent(eventId, params);
        LogUtil.info(TAG, "reportParams eventId:%s status:%s", eventId, status);
    }
}
