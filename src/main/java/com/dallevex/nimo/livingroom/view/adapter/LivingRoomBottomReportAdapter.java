/*
 * Shows report reasons in a RecyclerView, one row per entry in the inherited items list, each row
 * displaying its ReportReasonBean text. Taps are passed to the inherited onItemClickListener with
 * the row's item and position.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

public class LivingRoomBottomReportAdapter extends BaseRcvAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReasonViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast is valid because onCreateViewHolder only ever makes ReasonViewHolder.
        bindReasonViewHolder((ReasonViewHolder) holder, position);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent still supplies
     * the layout params.
     */
    public ReasonViewHolder createReasonViewHolder(ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.living_item_vertical_report_reason, parent, false));
    }

    public void bindReasonViewHolder(final ReasonViewHolder holder, final int position) {

        // Every entry in items must be a ReportReasonBean, or this cast throws ClassCastException
        // when the row binds.
        holder.reasonText.setText(((ReportReasonBean) items.get(position)).getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored rather than failing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, items.get(position), position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class ReasonViewHolder extends RecyclerView.ViewHolder {

        TextView reasonText;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binding a recycled row again skips
            // findViewById.
            reasonText = (TextView) itemView.findViewById(R.id.tv_vertical_report_reason);
        }

    }
}
