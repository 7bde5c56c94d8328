/*
 * Shows recommended live rooms on the search home screen as two-column cards. Each card has a
 * cover, game name, anchor, viewer count, room title with an optional language tag, and a badge on
 * the first card only. setRooms replaces the contents with a copy of the given list. Each bind
 * sets the card's column margins, sends a show event and installs a tap handler that opens the
 * room through openRoom and sends a click event. isNewUser is fixed at construction and only
 * labels those events as new or old.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.tagview.EventTagLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.search.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list, never null. setRooms copies items into it.
     */
    private ArrayList<LiveRoomView> rooms = new ArrayList<>();

    private Context context;
    private boolean isNewUser;

    /**
     * Spacing in pixels from the resource_size_18 dimension. It is used between the two columns
     * and, times four, below each card.
     */
    private int margin;

    public SearchRecommendAdapter(Context context, boolean isNewUser) {
        this.context = context;
        this.isNewUser = isNewUser;
        margin = (int) context.getResources().getDimension(R.dimen.resource_size_18);
    }

    /**
     * The caller's items are copied, so later edits to that list aren't seen. A null list can't be
     * passed to addAll.
     */
    public void setRooms(List<LiveRoomView> rooms) {
        this.rooms.clear();
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_recommend_item, parent, false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These guards return without touching the holder, which then keeps whatever it last
        // showed.
        if (rooms.size() == 0) {
            return;
        }
        final LiveRoomView room = rooms.get(position);
        if (room == null) {
            return;
        }
        final LiveViewHolder viewHolder = (LiveViewHolder) holder;
        // Even positions are treated as the first column. With margin m, in left-to-right layouts
        // position 0 gets margins (0, 0, m, 4m) and position 1 gets (m, 0, 0, 4m). Right-to-left
        // swaps them, so the gap stays between the columns.
        boolean isEvenPosition = position % 2 == 0;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (!CommonUtil.isRtl()) {
            if (isEvenPosition) {
                layoutParams.setMargins(0, 0, margin, margin * 4);
            } else {
                layoutParams.setMargins(margin, 0, 0, margin * 4);
            }
        } else {
            if (isEvenPosition) {
                layoutParams.setMargins(margin, 0, 0, margin * 4);
            } else {
                layoutParams.setMargins(0, 0, margin, margin * 4);
            }
        }

        // Only the first card shows the badge. The else branch hides it again on reused holders.
        if (position == 0) {
            viewHolder.topBadgeContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topBadgeContainer.setVisibility(View.GONE);
        }

        ArrayList<RoomScreenshotsView> screenshots = room.getRoomScreenshots();
        String coverUrl = "";
        // Scans every screenshot and keeps the url of the last one with key 2. With no match,
        // coverUrl stays empty, and the placeholder and error drawables are set on the load.
        if (screenshots != null && screenshots.size() != 0) {
            for (RoomScreenshotsView view : screenshots) {
                if (view != null && view.getScreenshotKey() == 2) {
                    coverUrl = view.getUrl();
                }
            }
        }
        ImageLoadManager.getInstance()
                .with(context)
                .setAnimationType(1)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(coverUrl)
                .placeHolder(R.drawable.img_default_pic)
                .error(R.drawable.img_default_pic)
                .into(viewHolder.coverView);
        String gameName = room.getRoomTypeName();
        // An empty game name hides its view instead of leaving a blank label.
        if (!TextUtils.isEmpty(gameName)) {
            viewHolder.gameNameView.setVisibility(View.VISIBLE);
            viewHolder.gameNameView.setText(gameName);
        } else {
            viewHolder.gameNameView.setVisibility(View.GONE);
        }
        viewHolder.anchorNameView.setText(room.getAnchorName());
        String viewerCount = room.getViewerNum() + "";
        viewHolder.viewerCountView.setText(viewerCount);
        String realName = room.getRoomTheme();
        String lcidText = room.getLcidText();
        CommonUtil.setTextDirectionForLocale(viewHolder.roomNameView);
        if (!TextUtils.isEmpty(lcidText)) {
            // 如果lcidText不为空,添加
            viewHolder.languageTagView.setText(lcidText);
            viewHolder.languageTagView.setVisibility(View.VISIBLE);
            // The title is indented by the pixel width the tag text takes in the tag's paint,
            // which leaves room for the tag at the start of the title.
            viewHolder.roomNameView.setText(TextHelper.indentText(realName, viewHolder.languageTagView.getPaint().measureText(lcidText), viewHolder.roomNameView.getPaint()));
        } else {
            viewHolder.languageTagView.setVisibility(View.GONE);
            viewHolder.roomNameView.setText(realName);
        }

        // A show event is sent on each bind, including rebinds while scrolling. position is
        // zero-based.
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(room.getAnchorId()));
        params.put("position", String.valueOf(position));
        params.put("user_type", isNewUser ? "new" : "old");
        DataTrackerManager.getInstance().onEvent("sys/show/search/home_recommand", params);

        // The lambda captures room and position as they were at bind time.
        viewHolder.rootView.setOnClickListener((v) -> {
            openRoom(room);
            Map<String, String> params1 = new HashMap<>();
            params1.put("uid", String.valueOf(room.getAnchorId()));
            params1.put("position", String.valueOf(position));
            params1.put("user_type", isNewUser ? "new" : "old");
            DataTrackerManager.getInstance().onEvent("usr/click/search/home_recommand", params1);
        });
    }

    /**
     * Packs the room's ids, template, business type, room type and a loading picture into an
     * intent for the living room activity, then goes through the confirm step before it is opened.
     */
    private void openRoom(LiveRoomView room) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "search_home_recommand");
        bundle.putLong("roomId", room.getId());
        bundle.putLong("anchorId", room.getAnchorId());
        bundle.putInt("templateType", room.getTemplateType());
        bundle.putInt("businessType", room.getBusinessType());
        if (!CommonUtil.isEmpty(String.valueOf(room.getRoomType()))) {
            // The room type is stored under room_type_list after a round trip through its decimal
            // string form.
            bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(room.getRoomType())));
        }
        // This takes the first screenshot with key 2 as the loading picture, while the cover in
        // onBindViewHolder uses the last one.
        ArrayList<RoomScreenshotsView> screenshots = room.getRoomScreenshots();
        if (screenshots != null) {
            for (RoomScreenshotsView view : screenshots) {
                if (view.getScreenshotKey() == 2) {
                    bundle.putString("loading_pic_url", view.getUrl());
                    break;
                }
            }
        }
        intent.putExtras(bundle);

        RoomBean roomBean = new RoomBean();
        roomBean.setRoomType(room.getRoomType());
        roomBean.setTemplateType(room.getTemplateType());
        roomBean.setBusinessType(room.getBusinessType());
        roomBean.setId(room.getId());
        roomBean.setAnchorId(room.getAnchorId());
        roomBean.setmStreamPkg(room.getMStreamPkg());
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    /**
     * Looks up the card's views once per inflated item, so binding doesn't search the view tree
     * again.
     */
    public static class LiveViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        TextView anchorNameView;
        TextView roomNameView;
        TextView viewerCountView;
        TextView gameNameView;
        RelativeLayout rootView;
        TextView languageTagView;
        EventTagLayout eventTagLayout;
        FrameLayout topBadgeContainer;

        public LiveViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.img_cover);
            anchorNameView = itemView.findViewById(R.id.tv_anchor);
            roomNameView = itemView.findViewById(R.id.tv_room_name);
            viewerCountView = itemView.findViewById(R.id.tv_viewer_count);
            gameNameView = itemView.findViewById(R.id.tv_game_name);
            rootView = itemView.findViewById(R.id.root);
            languageTagView = itemView.findViewById(R.id.tv_live_language_tag);
            eventTagLayout = itemView.findViewById(R.id.etl_event_tag);
            topBadgeContainer = itemView.findViewById(R.id.test);
        }
    }

}
