/*
 * Turns a list of lottery event records into rows. Each row shows an award description, the
 * event's end time, a star when the logged-in user is among the winners, and either a fixed status
 * text or a winner count. setEvents swaps in a new list and rebinds every row. A row click passes
 * the position and event to an optional ItemClickListener. The view holder looks up its child
 * views once, when it is created, and each bind reuses them.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.WinnerData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class LotteryRecordAdapter extends RecyclerView.Adapter<LotteryRecordAdapter.LotteryViewHolder> {

    /**
     * Stays null until setEvents is called; getItemCount reports 0 while it is null, so no bind
     * runs.
     */
    ArrayList<LotteryEventData> events;
    /**
     * One formatter is shared by every bind; it formats to minute precision using the device's
     * default locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private ItemClickListener itemClickListener;

    @Override
    public LotteryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.living_room_lottery_history_item, null);
        return new LotteryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LotteryViewHolder holder, int position) {
        LotteryEventData event = events.get(position);
        ArrayList<WinnerData> vWinners = event.vWinners;
        // Holders are recycled, so the star is reset to hidden first; without this, a row reused
        // from an event the user won would keep showing it.
        holder.starTv.setVisibility(View.GONE);
        // Compares each winner's uid with the current user's id and stops at the first match; a
        // null winner list leaves the star hidden.
        for (int i = 0; vWinners != null && i < vWinners.size(); i++) {
            if (vWinners.get(i).getLUid() == UserMgr.getInstance().getUdbUserId()) {
                holder.starTv.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Types 1 and 2 append a different localized unit string to the award amount; every other
        // type shows the event's custom description instead.
        int iAwardType = event.getIAwardType();
        if (iAwardType == 1) {
            holder.descTv.setText(event.getLAwardAmount() + ResourceUtils.getString(2131755067));
        } else if (iAwardType == 2) {
            holder.descTv.setText(event.getLAwardAmount() + ResourceUtils.getString(2131755066));
        } else {
            holder.descTv.setText(event.getSCustomAwardDesc());
        }

        // The end time is multiplied by 1000 before formatting, so it is taken as seconds and
        // converted to milliseconds.
        String time = TimeUtils.formatMillis(event.getLEndTime() * 1000, dateFormat);
        holder.dateTv.setText(time);
        // Any status other than 2 shows a fixed text and hides the "more" view. Status 2 shows it
        // along with the winner count, which is "0" when the list is null or empty.
        if (event.getIEventStatus() != 2) {
            holder.detailTv.setText(ResourceUtils.getString(2131756554));
            holder.moreTv.setVisibility(View.GONE);
        } else {
            holder.moreTv.setVisibility(View.VISIBLE);
            if (vWinners != null && vWinners.size() > 0)
                holder.detailTv.setText(String.format(ResourceUtils.getString(2131756557), String.valueOf(vWinners.size())));
            else
                holder.detailTv.setText(String.format(ResourceUtils.getString(2131756557), "0"));
        }

        // itemClickListener is read when the click happens, so a listener set after binding still
        // receives the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) itemClickListener.onItemClick(position, event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == events ? 0 : events.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy; notifyDataSetChanged makes every
     * visible row rebind.
     */
    public void setEvents(ArrayList<LotteryEventData> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, LotteryEventData event);
    }

    /**
     * Caches the row's child views so that binding does not search the layout again.
     */
    public static class LotteryViewHolder extends AbsViewHolder {

        TextView descTv;

        TextView dateTv;

        TextView starTv;

        TextView detailTv;

        LinearLayout moreLayout;

        TextView moreTv;

        public LotteryViewHolder(View itemView) {
            super(itemView);
            descTv = itemView.findViewById(R.id.desc_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            starTv = itemView.findViewById(R.id.tv_star);
            detailTv = itemView.findViewById(R.id.detail_tv);
            moreLayout = itemView.findViewById(R.id.llt_more);
            moreTv = itemView.findViewById(R.id.tv_more);
        }
    }
}
