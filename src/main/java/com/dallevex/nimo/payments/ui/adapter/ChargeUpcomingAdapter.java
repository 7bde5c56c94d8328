/*
 * Shows RoyalDiamondDetail entries in a RecyclerView, one row per entry with its amount and its
 * time difference expressed as a day count. Rows are inflated from a single layout and bound
 * straight from dataList, which may be null.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.payments.R;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetail;

/**
 * charge gems upcoming list adapter
 */
public class ChargeUpcomingAdapter extends BaseRcvAdapter<RoyalDiamondDetail, ChargeUpcomingAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType); 
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.charge_upcoming_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions past the end of dataList and null entries are skipped, so a reused row keeps
        // its previous text.
        if (dataList != null && position < dataList.size()) {
            RoyalDiamondDetail royalDiamondDetail = dataList.get(position);
            if (royalDiamondDetail != null) {
                holder.amountText.setText(String.valueOf(royalDiamondDetail.getAmount()));
                // seconds to whole days, counting the current day
                long timeDiff = royalDiamondDetail.getTimeDifference() / 60 / 60 / 24 + 1;
                // Integer division truncates the days. 90000 seconds gives 1 + 1 = 2, shown as 2
                // Days; 3600 seconds gives 0 + 1 = 1, shown as 1 Day.
                String timeString = String.format(timeDiff > 1 ? "%d Days" : "%d Day", timeDiff);
                holder.timeText.setText(timeString);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null dataList reports zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView amountText;
        private TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.tv_time);
            amountText = itemView.findViewById(R.id.tv_amount);
        }
    }

}
