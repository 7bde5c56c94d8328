/*
 * Lists live rooms (LiveRoomView) in item_match cells. Each cell shows the game name, an optional
 * live or playback status with a language tag, the viewer count, anchor name and avatar, the room
 * theme and a rounded cover. replaceRooms swaps the whole list and refreshes every row, while
 * appendRooms adds to the end and announces only the new range. showLiveStatus and the click
 * listener are read at bind time, so changing them affects only rows bound afterwards.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

/**
 * Star 直播间 adapter
 */

public class StarLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list. replaceRooms and appendRooms copy the caller's elements into it
     * instead of keeping the caller's list.
     */
    private ArrayList<LiveRoomView> liveRooms = new ArrayList<>();
    private Context context;
    /**
     * When false, both the status badge and the language tag are hidden.
     */
    private boolean showLiveStatus = false;
    private ESportsCategoryItemClickListener itemClickListener;

    public StarLiveAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears first so the new rooms fully replace the old ones, then notifyDataSetChanged rebinds
     * every row.
     */
    public void replaceRooms(ArrayList<LiveRoomView> rooms) {
        liveRooms.clear();
        liveRooms.addAll(rooms);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so rows already on screen show the new value only after they
     * are bound again.
     */
    public void setShowLiveStatus(boolean showLiveStatus) {
        this.showLiveStatus = showLiveStatus;
    }

    /**
     * The size is read before adding, so the new rows start at the old count: holding 10 rooms and
     * appending 5 inserts rows 10 to 14.
     */
    public void appendRooms(ArrayList<LiveRoomView> data) {
        int length = liveRooms.size();
        liveRooms.addAll(data);
        notifyItemRangeInserted(length, data.size());
    }

    public void setItemClickListener(ESportsCategoryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's and ignores viewType, so
        // every row is a StarLiveHolder.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_match, parent, false);
        return new StarLiveHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Returns early when the list is empty and leaves the holder as it was.
        if (liveRooms.size() == 0) {
            return;
        }
        LiveRoomView liveRoomView = liveRooms.get(position);
        // The cast holds because onCreateViewHolder creates nothing but StarLiveHolder.
        StarLiveHolder starLiveHolder = (StarLiveHolder) holder;

        if (!TextUtils.isEmpty(liveRoomView.roomTypeName)) {
            starLiveHolder.gameNameView.setVisibility(View.VISIBLE);
            starLiveHolder.gameNameView.setText(liveRoomView.roomTypeName);
        } else {
            starLiveHolder.gameNameView.setVisibility(View.GONE);
        }

        if (showLiveStatus) {
            starLiveHolder.liveStatusView.setVisibility(View.VISIBLE);
            String langName = liveRoomView.getLcidText();
            if (!TextUtils.isEmpty(langName)) {
                starLiveHolder.languageTagView.setText(langName);
                starLiveHolder.languageTagView.setVisibility(View.VISIBLE);
            } else {
                starLiveHolder.languageTagView.setVisibility(View.GONE);
            }

            // A positive playback flag picks the playback text and background, and zero or a
            // negative value picks the other pair.
            if (liveRoomView.getIsPlayback() > 0) {
                starLiveHolder.liveStatusView.setText(ResourceUtils.getString(2131756799));
                starLiveHolder.liveStatusView.setBackgroundResource(2131233014);
            } else {
                starLiveHolder.liveStatusView.setText(ResourceUtils.getString(2131756794));
                starLiveHolder.liveStatusView.setBackgroundResource(2131233013);
            }
        } else {
            starLiveHolder.liveStatusView.setVisibility(View.GONE);
            starLiveHolder.languageTagView.setVisibility(View.GONE);
        }

        // viewerNum is concatenated as it is, with no formatting.
        starLiveHolder.viewerCountView.setText(liveRoomView.viewerNum + "");
        starLiveHolder.anchorView.setText(liveRoomView.anchorName);
        CommonUtil.adjustTextDirection(starLiveHolder.roomNameView);
        starLiveHolder.roomNameView.setText(liveRoomView.roomTheme);
        starLiveHolder.avatarView.setAvatar(liveRoomView.anchorAvatarUrl);

        // Ends as the URL of the last screenshot with key 2, or stays empty when none matches.
        String url = "";
        if (liveRoomView.getRoomScreenshots() != null && liveRoomView.getRoomScreenshots().size() != 0)
            for (RoomScreenshotsView mRoomScreenshotsView : liveRoomView.getRoomScreenshots()) {
                if (mRoomScreenshotsView != null && mRoomScreenshotsView.getScreenshotKey() == 2) {
                    url = mRoomScreenshotsView.getUrl();
                }
            }

        // The click listener is attached only if one is set when the row binds. Setting one later
        // reaches existing rows only after they bind again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row's view along with the position and room captured at this
                    // bind.
                    itemClickListener.onLiveRoomItemClick(holder.itemView, position, liveRoomView);
                }
            });
        }

        // The cover loads with the adapter's context, and its corner radius comes from a dimension
        // resource converted to whole pixels by getDimensionPixelOffset.
        ImageLoadManager.getInstance().with(context)
                .setAnimationType(1)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(url)
                .placeHolder(2131233150)//默认背景图
                .error(2131233150)//封面拉取失败
                .rectRoundCorner(context.getResources().getDimensionPixelOffset(2131166016), 1001)//矩形圆角
                .into(starLiveHolder.coverView);
    }

    @Override
    public int getItemCount() {
        return liveRooms.size();
    }

    /**
     * Looks up the cell's views once per holder so that onBindViewHolder only reads fields.
     */
    public static class StarLiveHolder extends RecyclerView.ViewHolder {

        /** 封面 */
        ImageView coverView;

        /** 主播名称 */
        TextView anchorView;

        TextView roomNameView;

        /** 观众数 */
        TextView viewerCountView;

        /** 游戏名称 */
        TextView gameNameView;

        /** 开播状态 */
        TextView liveStatusView;

        /**
         * Receives the anchor avatar URL on each bind.
         */
        AvatarView avatarView;

        /**
         * Visible only when live status is shown and the room has language text.
         */
        TextView languageTagView;

        public StarLiveHolder(View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.img_cover);
            gameNameView = itemView.findViewById(R.id.tv_game_name);
            liveStatusView = itemView.findViewById(R.id.tv_live_status);
            viewerCountView = itemView.findViewById(R.id.tv_viewer_count);
            anchorView = itemView.findViewById(R.id.tv_anchor);
            roomNameView = itemView.findViewById(R.id.tv_room_name);
            avatarView = itemView.findViewById(R.id.avatar);
            languageTagView = itemView.findViewById(R.id.tv_live_language_tag);
        }
    }

}
