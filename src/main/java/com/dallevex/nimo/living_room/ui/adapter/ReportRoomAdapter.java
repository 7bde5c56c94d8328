/*
 * Shows report reasons as a tappable list. Each row displays a ReportReasonBean's text, and a tap
 * hands that bean and its position to the item click listener when one is set. The dataList and
 * the listener come from BaseRcvAdapter.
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

 public class ReportRoomAdapter extends BaseRcvAdapter<ReportReasonBean, ReportRoomAdapter.ReasonViewHolder> {


    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReasonViewHolder(parent,viewType);
    }

    public ReasonViewHolder createReasonViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView adds the row itself.
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.living_item_report_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, final int position) {
        holder.reasonText.setText(dataList.get(position).getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The bean is read from dataList at tap time, at the position captured during
                    // this bind.
                    onItemClickListener.onItemClick(v,dataList.get(position),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds only the reason text view, found by id.
     */
    public static class ReasonViewHolder extends RecyclerView.ViewHolder  {
        TextView reasonText;

        public ReasonViewHolder(View view) {
            super(view);
            reasonText = view.findViewById(R.id.tv_report_reason);
        }
    }
}
