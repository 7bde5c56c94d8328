/*
 * Shows a list of strings, each trimmed into the upgrade_desc text of an update_item_layout row,
 * and reuses rows through a ViewHolder kept in each row's tag. setItems replaces the whole list
 * and calls notifyDataSetChanged, so the list redraws at once.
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

public class InfoAdapter extends BaseAdapter {
    /**
     * Copy-on-write list. setItems changes its contents in place, so the field itself never
     * changes.
     */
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.update_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        String item = items.get(position);
        TextView textView = (TextView) holder.findView(R.id.upgrade_desc);
        // trim drops leading and trailing whitespace from the shown text only; getItemText still
        // returns the untrimmed string.
        textView.setText(item.trim());
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(List<String> items) {
        // A null list is ignored, so the old items and the view stay as they were.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        public int position;
        private View itemView;
        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Looks each id up once per row and caches it. Ids the row lacks cache null and are looked
         * up again next time.
         */
        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }
}
