/*
 * Shows a row of labels in which at most one, selectedIndex, is drawn bold, in the selected color
 * and with its indicator visible. setLabels replaces the list and the selection without telling
 * the listener. A tap goes through setSelectedIndex, which redraws every row and then reports the
 * new index to the SelectListener. A tap is ignored whenever Lock.tryAcquire() returns false.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.widget.stick.BaseStickyViewHolder;
import com.dallevex.nimo.utils.Lock;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表适配器
 */

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelItemViewHolder> {

    Context context;
    SelectListener selectListener;
    /**
     * Index into labels of the highlighted item. If it lies outside the list, no row is
     * highlighted.
     */
    int selectedIndex = 0;

    private List<LabelDataBean.Data.LabelListBean> labels = new ArrayList<>();

    public LabelAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LabelItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_label_item, parent, false);
        return new LabelItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelItemViewHolder holder, final int position) {
        // Every branch sets the text color, typeface and indicator visibility, so a recycled
        // holder never keeps the previous row's selected look.
        LabelDataBean.Data.LabelListBean labelBean = labels.get(position);
        holder.labelView.setText(labelBean.getLabelName());
        if (selectedIndex == position) {
            holder.labelView.setTextColor(context.getResources().getColor(2131100434));
            holder.labelView.setTypeface(null, Typeface.BOLD);
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.labelView.setTextColor(context.getResources().getColor(2131100430));
            holder.labelView.setTypeface(null, Typeface.NORMAL);
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on every bind so that the captured position matches this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes only when Lock.tryAcquire() returns true.
                if (Lock.tryAcquire()) {
                    setSelectedIndex(position);
                }
            }
        });
    }

    public void setSelectedIndex(int position) {
        // Selecting the current label again does nothing, except label 0, which always refreshes
        // the list and notifies the listener.
        if (selectedIndex != position || position == 0) {
            selectedIndex = position;
            // Rebinds every row so the previously selected label loses its highlight. The listener
            // is called only after that, with the new index.
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onLabelSelected(selectedIndex);
            }
        }
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }


    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show here. A null list throws from addAll.
     */
    public void setLabels(List<LabelDataBean.Data.LabelListBean> list,int index) {
        labels.clear();
        labels.addAll(list);
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        void onLabelSelected(int position);
    }

    /**
     * Holds one label's text view and its selection indicator, and inherits from the sticky holder
     * base.
     */
    static class LabelItemViewHolder extends BaseStickyViewHolder {

        TextView labelView;
        TextView indicatorView;

        LabelItemViewHolder(View itemView) {
            super(itemView);

            labelView = itemView.findViewById(R.id.tv_name);
            indicatorView = itemView.findViewById(R.id.indicator);
        }
    }
}
