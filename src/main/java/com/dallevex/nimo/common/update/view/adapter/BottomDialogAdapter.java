/*
 * Backs a list of strings in a bottom dialog. getView inflates the configurable row layout and
 * keeps a ViewHolder in the row's tag, so recycled rows skip inflation and view lookups. It
 * colours the selected row purple and the others grey, and hides the divider on the last row.
 * setItems, setSelectedPosition, setLayoutId and setShowDivider only change fields and never call
 * notifyDataSetChanged, so the list redraws only when its owner asks it to.
 */
package com.dallevex.nimo.common.update.view.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallevex.nimo.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BottomDialogAdapter extends BaseAdapter {
    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    /**
     * The layout must contain tv_bottom_dialog_item. bottom_divider is optional, because getView
     * skips it when findView returns null.
     */
    private int layoutId = R.layout.bottom_dialog_item;
    private boolean showDivider = true;
    private List<String> items = new CopyOnWriteArrayList<>();

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getItemText(int position) {
        return items.get(position);
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Recycled rows keep the layout they were inflated with, so set this before the list first
     * builds its rows.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        String item = items.get(position);
        TextView textView = (TextView) holder.findView(R.id.tv_bottom_dialog_item);

        if (position == selectedPosition) {
            textView.setTextColor(parent.getContext().getResources().getColor(R.color.text_color_purple_to_light_purple));
        } else {
            textView.setTextColor(parent.getContext().getResources().getColor(R.color.common_text_color_grey));
        }

        // With dividers off, visibility is left as the layout or the recycled row had it. With
        // three items, rows 0 and 1 show the divider and row 2 hides it; INVISIBLE keeps its
        // space, so every row stays the same height.
        if (isShowDivider()){
            View bottomDivider = holder.findView(R.id.bottom_divider);
            if (bottomDivider != null) {
                if (position == (items.size() - 1)) {
                    bottomDivider.setVisibility(View.INVISIBLE);
                } else {
                    bottomDivider.setVisibility(View.VISIBLE);
                }
            }
        }
        textView.setText(item.trim());
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private class ViewHolder {
        public int position;
        private View itemView;
        /**
         * Caches lookups by id. A missing view is stored as null, and since get returns null for
         * it, the lookup runs again each time.
         */
        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }

    public void setItems(List<String> newItems) {
        // A null list is ignored and the old items stay.
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
        }
    }

}
