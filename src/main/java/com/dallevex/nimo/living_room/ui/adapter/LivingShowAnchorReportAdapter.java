/*
 * Shows report reasons as a list of text rows, one reason's text per item layout. A tap on a row
 * is passed to the listener kept by BaseRcvAdapter, with the tapped view, its reason bean and its
 * position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

public class LivingShowAnchorReportAdapter extends BaseRcvAdapter<ReportReasonBean, LivingShowAnchorReportAdapter.ReasonViewHolder> {
    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createReasonViewHolder(viewGroup, i);
    }

    public ReasonViewHolder createReasonViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item's layout params, and
        // RecyclerView attaches the view itself.
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.living_show_anchor_item_report_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        holder.reasonText.setText(dataList.get(position).getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one captured at bind time, and the bean is read from
                    // dataList at tap time, so it is whatever sits at that index then.
                    onItemClickListener.onItemClick(v, dataList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Expects dataList to be non-null whenever the RecyclerView counts rows.
        return dataList.size();
    }

    public static class ReasonViewHolder extends RecyclerView.ViewHolder {
        TextView reasonText;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.tv_vertical_report_reason);
        }
    }
}
