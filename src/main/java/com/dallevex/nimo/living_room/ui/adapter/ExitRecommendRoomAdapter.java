/*
 * Shows recommended live rooms as a two-column grid of cards, converting each LiveRoomView to a
 * RoomBean at bind time and filling in cover, anchor, title, category and viewer count. Gutter
 * margins are split by column and mirrored for right-to-left layouts. Three constructor flags
 * decide which top positions get a rank tag in place of a second title line. Item taps are passed
 * to the base adapter's onItemClickListener with the bound item and position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import huya.com.image.manager.ImageLoadManager;

public class ExitRecommendRoomAdapter extends BaseRcvAdapter<LiveRoomView, RecyclerView.ViewHolder> {
    private Context context;
    private boolean showRankLabel;
    private boolean isHotRoomList;
    private boolean isFirstGroup;
    /**
     * Gap between cards and below each row, read once from resources through the application
     * context when the adapter is created.
     */
    private int itemMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp8);

    public ExitRecommendRoomAdapter(Context context, boolean showRankLabel,
            boolean isHotRoomList, boolean isFirstGroup) {
        this.context = context;
        this.showRankLabel = showRankLabel;
        this.isHotRoomList = isHotRoomList;
        this.isFirstGroup = isFirstGroup;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.exit_recommend_room_item_layout, parent, false);

        return new GameItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows whose item converts to null, or whose holder is not a GameItemViewHolder, are left
        // as they were last bound.
        final RoomBean liveRoomView = GameRoomUtils.toRoomBean(list.get(position));
        if (liveRoomView == null || !(holder instanceof GameItemViewHolder)) {
            return;
        }

        GameItemViewHolder itemViewHolder = (GameItemViewHolder) holder;
        // Even positions are the left column and odd ones the right, so each card gets half the
        // gap on its inner side; with a gap of 8 px, position 0 gets left 0 and right 4, and
        // position 1 gets left 4 and right 0.
        boolean isEven = position % 2 == 0;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int left = isEven ? 0 : itemMargin / 2;
        int right = isEven ? itemMargin / 2 : 0;
        // In right-to-left layouts the columns swap sides, so the left and right margins are
        // exchanged; the bottom margin is the full gap in both cases.
        if (!CommonUtil.isRtlLayout()) {
            layoutParams.setMargins(left, 0, right, itemMargin);
        } else {
            layoutParams.setMargins(right, 0, left, itemMargin);
        }

        if (liveRoomView.getRoomScreenshots() != null) {
            // Only the first screenshot whose key is 2 is loaded as the cover; if none matches,
            // the cover view keeps whatever image it had before.
            for (HomeRoomScreenShotBean bean : liveRoomView.getRoomScreenshots()) {
                if (bean.getKey() == 2) {
                    ImageLoadManager.getInstance().with(context)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(bean.getUrl())
                            .placeHolder(R.drawable.dog_round_day_mode)
                            .into(itemViewHolder.coverView);
                    break;
                }
            }
        }

        itemViewHolder.anchorView.setText(liveRoomView.getAnchorName());
        String roomTheme = liveRoomView.getRoomTheme();
        itemViewHolder.roomNameView.setText(roomTheme);
        String roomType = liveRoomView.getRoomTypeName();
        // The category label is hidden, not shown empty, when the room has no type name.
        if (!TextUtils.isEmpty(roomType)) {
            itemViewHolder.gameNameView.setVisibility(View.VISIBLE);
            itemViewHolder.gameNameView.setText(roomType);
        } else {
            itemViewHolder.gameNameView.setVisibility(View.GONE);
        }

        itemViewHolder.viewerCountView.setText(NumberConvertUtil.formatCountWithK(liveRoomView.getViewerNum()));
        // Every bind first resets to a two-line title with no tag, so recycled holders drop a tag
        // from an earlier position; tagged rows below then shrink the title to one line to make
        // room for the tag.
        itemViewHolder.roomNameView.setLines(2);
        itemViewHolder.roomTagView.setVisibility(View.GONE);
        if (showRankLabel) {
            // In the hot list the tags go on positions 0 and 1; otherwise they go on positions 1
            // and 2, with labels chosen by isFirstGroup, so position 1 of a first group reads
            // latest online and position 2 reads hot room.
            if (isHotRoomList) {
                if (position == 0) {
                    itemViewHolder.roomNameView.setLines(1);
                    itemViewHolder.roomTagView.setVisibility(View.VISIBLE);
                    itemViewHolder.roomTagView.setText(R.string.moba_home_hot_room);
                } else if (position == 1) {
                    itemViewHolder.roomNameView.setLines(1);
                    itemViewHolder.roomTagView.setVisibility(View.VISIBLE);
                    itemViewHolder.roomTagView.setText(R.string.moba_home_recommend_room);
                }
            } else {
                if (position == 1) {
                    itemViewHolder.roomNameView.setLines(1);
                    itemViewHolder.roomTagView.setVisibility(View.VISIBLE);
                    itemViewHolder.roomTagView.setText(isFirstGroup ? R.string.moba_home_latest_online : R.string.moba_home_hot_room);
                } else if (position == 2) {
                    itemViewHolder.roomNameView.setLines(1);
                    itemViewHolder.roomTagView.setVisibility(View.VISIBLE);
                    itemViewHolder.roomTagView.setText(isFirstGroup ? R.string.moba_home_hot_room : R.string.moba_home_recommend_room);
                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the row's item and the position captured when this row was bound.
                    onItemClickListener.onItemClick(v, list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return list != null ? list.size() : 0;
    }

    /**
     * Caches the card's subviews, looked up once for each inflated item.
     */
    static class GameItemViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView roomNameView;
        TextView anchorView;
        TextView gameNameView;
        TextView viewerCountView;
        TextView roomTagView;

        GameItemViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.cover);
            roomNameView = (TextView) itemView.findViewById(R.id.room_name);
            anchorView = (TextView) itemView.findViewById(R.id.anchor);
            gameNameView = (TextView) itemView.findViewById(R.id.game_name);
            viewerCountView = (TextView) itemView.findViewById(R.id.viewer_count);
            roomTagView = (TextView) itemView.findViewById(R.id.room_tag);
        }
    }
}
