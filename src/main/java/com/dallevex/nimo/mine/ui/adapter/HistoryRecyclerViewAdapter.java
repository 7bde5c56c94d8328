/*
 * Shows watch history as date header rows and room rows, both taken from one list of
 * WatchHistoryBean records in which an id of -1 marks a date header. getItemViewType picks the row
 * kind and, as a side effect, sets the shared isLastInGroup and currentId fields, which
 * onCreateViewHolder and onBindViewHolder then read. Room rows are stored as JSON text and parsed
 * into a RoomBean on every bind. Each bind and each click sends a tracking event through
 * reportStreamerEvent. appendData, updateFollowState and clearData change the list and redraw all
 * of it.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.home.bean.HistoryItemBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libdatabase.bean.WatchHistoryBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HistoryRecyclerViewAdapter";
    private List<WatchHistoryBean> watchHistory;
    private LayoutInflater inflater;
    private Context context;
    private Gson gson;
    /**
     * Set by the latest getItemViewType call: true only when the row it examined has an id above
     * zero and the row after it is a header.
     */
    private boolean isLastInGroup;
    private long currentId;
    private OnItemViewClickListener itemViewClickListener;
    private OnItemFollowClickListener itemFollowClickListener;

    public HistoryRecyclerViewAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        watchHistory = new ArrayList<>();
        this.isLastInGroup  = true;
        this.currentId = -1;
        // One Gson instance is reused to parse the room JSON on every bind.
        gson = new Gson();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 0 is a date header and any other value is a room row; the holder keeps
        // whatever isLastInGroup the latest getItemViewType call left.
        if(viewType == 0){
            View v = inflater.inflate(R.layout.history_list_title_layout, parent, false);
            viewHolder = new TitleViewHolder(v, isLastInGroup);
        } else {
            View v = inflater.inflate(R.layout.history_list_item_layout, parent, false);
            viewHolder = new ItemViewHolder(v, isLastInGroup);
        }

        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int realIndex = position;
        WatchHistoryBean item = watchHistory.get(position);
        // Called only for its side effect: it recomputes isLastInGroup and currentId for this
        // position, so the HistoryItemBean tags below carry this row's group flag rather than one
        // left from another row.
        getItemViewType(position);
        if(holder instanceof TitleViewHolder){
            TitleViewHolder titleViewHolder = ((TitleViewHolder)holder);
            titleViewHolder.itemView.setTag(R.id.item_key_title_bean, new HistoryItemBean(realIndex, 0, isLastInGroup));
            // Dates are compared as yyyy-MM-dd strings in the default time zone, so any moment on
            // the current calendar day counts as today.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String todayStr = sdf.format(new Date());
            String curStr = sdf.format(item.getDate());
            if(todayStr.equals(curStr)) {
                titleViewHolder.date.setText(ResourceUtils.getString(R.string.set_today));
                titleViewHolder.date.setTextColor(context.getResources().getColor(R.color.FF7D43_100));
            } else {
                titleViewHolder.date.setText(curStr);
                // Restores the colors the header had when its holder was made, which undoes the
                // highlight if this recycled holder last showed today.
                titleViewHolder.date.setTextColor(titleViewHolder.defaultDateColors);
            }
        } else if(holder instanceof ItemViewHolder){
            ItemViewHolder itemViewHolder = ((ItemViewHolder)holder);
            itemViewHolder.itemView.setTag(R.id.item_key_title_bean, new HistoryItemBean(realIndex, 1, isLastInGroup));
            // The record text must be RoomBean JSON; the parsed bean is also set as the view's
            // plain tag, next to the keyed HistoryItemBean tag.
            RoomBean roomBean = gson.fromJson(item.getText(), RoomBean.class);
            itemViewHolder.itemView.setTag(roomBean);
            itemViewHolder.anchorName.setText(roomBean.getAnchorName());
            itemViewHolder.itemName.setText(roomBean.getRoomTheme());
            itemViewHolder.typeName.setText(roomBean.getRoomTypeName());

            // PK hides the lottery icon. The second icon shows for PK, or for guessing without
            // lottery, and it uses the guess image only when PK is off. Example: PK false, lottery
            // false, guessing true gives no lottery icon and a visible guess icon; PK false,
            // lottery true, guessing true gives only the lottery icon.
            itemViewHolder.lotteryIcon.setVisibility(roomBean.isPK() ? View.GONE : (roomBean.isLottery() ? View.VISIBLE : View.GONE));
            itemViewHolder.pkIcon.setVisibility(roomBean.isPK() || (!roomBean.isLottery() && roomBean.isGuessing()) ? View.VISIBLE : View.GONE);
            itemViewHolder.pkIcon.setImageResource(!roomBean.isPK() && roomBean.isGuessing() ? R.drawable.iconfont_guess : R.drawable.iconfont_pk);

            // Anchors that are already followed get no follow button. The listener field is read
            // at click time, so it can be set after binding.
            itemViewHolder.followButton.setVisibility(roomBean.isFollow() ? View.GONE : View.VISIBLE);
            itemViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemFollowClickListener == null){
                        return;
                    }
                    itemFollowClickListener.onFollowClick(v, roomBean.getAnchorId());
                }
            });
            int status = 0;
            List<HomeRoomScreenShotBean> screenshots = roomBean.getRoomScreenshots();
            boolean coverLoaded = false;
            if(screenshots != null){
                // cover uses the first screenshot with key 2
                for(HomeRoomScreenShotBean screenShots: screenshots){
                    if(screenShots.getKey() == 2){
                        // The placeholder is set as the background, and the screenshot is loaded
                        // into the image with corners rounded by the dp3 dimension.
                        itemViewHolder.cover.setBackground(context.getResources().getDrawable(R.drawable.placeholders_img_photo));
                        ImageLoadManager.getInstance().with(context).url(screenShots.getUrl())
                                .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp3))
                                .into(itemViewHolder.cover);
                        coverLoaded = true;
                        break;
                    }
                }
            }
            // With no screenshots, or none keyed 2, the placeholder becomes the image itself, so a
            // recycled holder does not keep the previous row's cover.
            if(!coverLoaded) {
                itemViewHolder.cover.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholders_img_photo));
            }
            // Playback outranks live for the tracked status: 2 means replay, 1 means live and 0
            // means neither. The label below checks live first, so when both counts are positive
            // the event says replay while the row shows the live label.
            if(roomBean.isPlayback() > 0){
                status = 2;
            } else {
                status = roomBean.getLiveStreamStatus() > 0 ? 1 : 0;
            }
            // A show event is sent on every bind, so a row scrolled back into view is reported
            // again.
            reportStreamerEvent(status, false);
            int finalStatus = status;
            if(roomBean.getLiveStreamStatus() > 0){
                itemViewHolder.statusText.setVisibility(View.VISIBLE);
                itemViewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_sign_living, 0, 0, 0);
                itemViewHolder.statusText.setText(ResourceUtils.getString(R.string.live));
            } else if(roomBean.isPlayback() > 0) {
                itemViewHolder.statusText.setVisibility(View.VISIBLE);
                itemViewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pic_replay, 0, 0, 0);
                itemViewHolder.statusText.setText(ResourceUtils.getString(R.string.replay));
            } else {
                itemViewHolder.statusText.setVisibility(View.GONE);
            }

            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemViewClickListener == null){
                        return;
                    }
                    // The click event is sent only when a listener is set, and it is sent before
                    // the listener runs.
                    reportStreamerEvent(finalStatus, true);
                    itemViewClickListener.onItemClick(v);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return watchHistory.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The next position is clamped to the last index, so the final row is compared with
        // itself. Example with ids [-1, 5, 7, -1, 9]: position 2 sees 7 and then -1, so it is last
        // in its group; position 4 sees 9 twice, so it is not; header rows never are, because
        // their id is -1.
        int nextPosition = position + 1;
        nextPosition = nextPosition >= watchHistory.size() ? (watchHistory.size()-1) : nextPosition;
        currentId = watchHistory.get(position).getId();
        long nextId = watchHistory.get(nextPosition).getId();
        if(currentId > 0 && nextId == -1) {
            isLastInGroup = true;
        } else {
            isLastInGroup = false;
        }
        return currentId == -1 ? 0 : 1;
    }

    public void appendData(List<WatchHistoryBean> items){
        // Null or empty input is ignored. Otherwise the rows are added at the end and the whole
        // list redraws.
        if(items == null || items.size() <= 0){
            return;
        }
        watchHistory.addAll(items);
        notifyDataSetChanged();
    }

    public void updateFollowState(long anchorId, boolean isFollow){
        if(watchHistory == null || watchHistory.size() <= 0){
            return;
        }
        // Only the first row whose parsed anchor id matches is changed, and later rows for the
        // same anchor keep their old flag. The new flag is written back as fresh JSON into the
        // record's text, because onBindViewHolder reads only that text.
        for(WatchHistoryBean historyBean : watchHistory){
            if(CommonUtil.isEmpty(historyBean.getText())){
               continue;
            }
            RoomBean roomBean = new Gson().fromJson(historyBean.getText(), RoomBean.class);
            if (roomBean.getAnchorId() == anchorId){
                roomBean.setFollow(isFollow);
                historyBean.setText(new Gson().toJson(roomBean));
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void clearData(){
        watchHistory.clear();
        notifyDataSetChanged();
    }

    private void reportStreamerEvent(int status, boolean isClicked){
        String statusName;
        String event = "";
        // Any status other than 1 or 2 is reported as no_live.
        switch (status){
            case 1:
                statusName = "live";
                break;
            case 2:
                statusName = "replay";
                break;
            default:
                statusName = "no_live";
                break;
        }
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("status", statusName);
        if(isClicked){
            event = "me_history_streamer_click";
        } else {
            event = "me_history_streamer_show";
        }
        DataTrackerManager.getInstance().onEvent(event, eventParams);
        LogUtil.log(TAG, "reportParams eventId:%s status:%s", event, statusName);
    }

    public static class TitleViewHolder extends  RecyclerView.ViewHolder{
        TextView date;
        boolean isLastInGroup;
        ColorStateList defaultDateColors;
        public TitleViewHolder(View itemVIew, boolean isLastInGroup){
            super(itemVIew);
            // Fixed for this holder's whole life at the value getItemViewType last set when the
            // holder was created.
            this.isLastInGroup = isLastInGroup;
            date = (TextView)itemVIew.findViewById(R.id.date);
            defaultDateColors = date.getTextColors();
        }
    }

    public static class ItemViewHolder extends  RecyclerView.ViewHolder{
        ImageView cover;
        ImageView lotteryIcon;
        ImageView pkIcon;
        TextView itemName;
        TextView anchorName;
        TextView typeName;
        TextView statusText;
        TextView followButton;
        boolean isLastInGroup;
        public ItemViewHolder(View itemVIew, boolean isLastInGroup){
            super(itemVIew);
            this.isLastInGroup = isLastInGroup;
            cover = (ImageView) itemVIew.findViewById(R.id.cover);
            itemName = (TextView) itemVIew.findViewById(R.id.item_name);
            anchorName = (TextView) itemVIew.findViewById(R.id.item_anchor);
            typeName = (TextView) itemVIew.findViewById(R.id.item_type);
            statusText = (TextView) itemVIew.findViewById(R.id.status);
            followButton = (TextView) itemVIew.findViewById(R.id.tv_follow);
            lotteryIcon = (ImageView) itemVIew.findViewById(R.id.lottery_icon);
            pkIcon = (ImageView) itemVIew.findViewById(R.id.pk_icon);
        }
    }

    /**
     * May be null; clicks then do nothing and send no event.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.itemViewClickListener = listener;
    }

    public void setOnItemFollowClickListener(OnItemFollowClickListener listener){
        this.itemFollowClickListener = listener;
    }
    public interface OnItemViewClickListener{
        void onItemClick(View v);
    }

    public interface OnItemFollowClickListener{
        void onFollowClick(View v, long id);
    }
}
