/*
 * Lists chat messages so the user can pick one to report. Each row holds a MessageNotice. Tapping
 * a row stores its position in selectedPosition and redraws, which shows an active report button
 * on that row. Tapping that button passes the notice and position to the item click listener. A
 * notice equal to the one given to setSelectedNotice is drawn as already reported, with its row
 * and checkbox disabled, regardless of the selected position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

public class ReportBarrageAdapter extends BaseRcvAdapter<LivingRoomMessageEvent, ReportBarrageAdapter.BarrageViewHolder> {
    /**
     * Position of the tapped row; -1 means no row is selected, so no report button shows before
     * the first tap.
     */
    private int selectedPosition = -1;
    /**
     * The notice already reported, compared with each row's notice through equals.
     */
    private MessageNotice selectedNotice;


    @Override
    public BarrageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBarrageViewHolder( parent,  viewType);
    }

    /**
     * Does not redraw; the new notice shows up on the next bind.
     */
    public void setSelectedNotice(MessageNotice notice) {
        selectedNotice = notice;
    }

    public BarrageViewHolder createBarrageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_item_report_barrage, parent, false);
        return new BarrageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BarrageViewHolder holder,final  int position) {

        // Every item's data must be a MessageNotice, or this cast throws.
        MessageNotice messageNotice = (MessageNotice) dataList.get(position).getData();
        holder.contentText.setText(messageNotice.sContent);
        boolean isReported = messageNotice.equals(selectedNotice);
        // The enabled flags are reset on every bind because a recycled holder may still carry the
        // disabled state of a reported row.
        holder.checkBox.setEnabled(true);
        holder.itemView.setEnabled(true);
        // The reported state outranks selection, so a reported row never shows the active button
        // even after a tap. A selected, unreported row gets the clickable report button; all other
        // rows hide it.
        if (selectedPosition == position && !isReported) {
            holder.checkBox.setChecked(true);
            holder.reportText.setVisibility(View.VISIBLE);
            holder.reportText.setTextColor(ResourceUtils.getColor(R.color.main_color_e375ff));
            holder.reportText.setText(ResourceUtils.getString(R.string.d_report));
            holder.reportText.setBackgroundResource(R.drawable.selector_d_btn_bg);
            holder.reportText.setClickable(true);
        } else if (isReported) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setEnabled(false);
            holder.itemView.setEnabled(false);
            holder.reportText.setVisibility(View.VISIBLE);
            holder.reportText.setTextColor(ResourceUtils.getColor(R.color.color_617698));
            holder.reportText.setText(ResourceUtils.getString(R.string.reported));
            holder.reportText.setBackgroundResource(R.drawable.shape_living_report_reported);
            holder.reportText.setClickable(false);
        } else {
            holder.checkBox.setChecked(false);
            holder.itemView.setEnabled(true);
            holder.reportText.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
        }
        // A new listener is attached on each bind and captures this bind's position. The tap
        // redraws every row so that the previously selected row unchecks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        holder.reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is cast to this adapter's OnItemClickListener, so it receives the
                // MessageNotice rather than the list's event item.
                if (onItemClickListener != null) {
                    ((OnItemClickListener) onItemClickListener).onItemClick(v, messageNotice,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Views are looked up directly by id; a missing id leaves its field null.
     */
    public static class BarrageViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView reportText;
        CheckBox checkBox;

        public BarrageViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.tv_barrage_content);
            reportText = view.findViewById(R.id.tv_barrage_report);
            checkBox = view.findViewById(R.id.cb_check);
        }
    }
}
