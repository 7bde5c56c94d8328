/*
 * Shows stream definition choices in a RecyclerView, with optional title rows. Each row's view
 * type is the bean's layout type: type 1 inflates the title layout and every other type inflates
 * the item layout. Only type 2 rows are bound with a definition name and a selection state.
 * Tapping a bound item records an adjust_definition tracking event and passes the position to the
 * MultiLineOnItemClickListener.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingMultiLineItemViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingMultiLineTitleViewHolder;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.utils.LivingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivingMultiLineAdapter extends RecyclerView.Adapter<AbsViewHolder> {

    private Context context;
    private List<LivingMultiLineBean> items;
    private MultiLineOnItemClickListener listener;
    /**
     * Sent as the from value in the tracking event; it is null if setFromSource was never called.
     */
    private String fromSource;
    /**
     * Read only when a title holder is created, so changing it does not affect title views that
     * already exist; 0 hides the title text.
     */
    private int titleMode;

    public LivingMultiLineAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setTitleMode(int titleMode) {
        this.titleMode = titleMode;
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbsViewHolder viewHolder = null;
        // Any view type other than 1 falls to default and gets the item layout.
        switch (viewType) {
            default:
                View itemView = LayoutInflater.from(context).inflate(R.layout.living_room_multiline_item, parent, false);
                viewHolder = new LivingMultiLineItemViewHolder(itemView);
                break;

            case 1:
                View titleView = LayoutInflater.from(context).inflate(R.layout.living_room_multiline_title, parent, false);
                if (titleMode == 0) {
                    View view = titleView.findViewById(R.id.living_multiline_title);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }

                viewHolder = new LivingMultiLineTitleViewHolder(titleView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AbsViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        // Rows are bound by layout type; rows of any type other than 2 keep their inflated
        // content.
        LivingMultiLineBean item = items.get(position);

        switch (item.getLayoutType()) {
            case 2:
                final LivingMultiLineItemViewHolder holder = (LivingMultiLineItemViewHolder) viewHolder;
                // LivingUtils maps the multi code to a display name, and that same name is both
                // shown and tracked.
                final int currMultiQulityCode = item.getMultiCode();
                final String currMultiQulityName = LivingUtils.getDefinitionName(currMultiQulityCode);
                holder.itemText.setText(currMultiQulityName);
                holder.itemText.setSelected(item.isSelected());
                holder.itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position 0 is never reported, so a tap on the first row does nothing
                        // even when a listener is set.
                        if (listener != null && position != 0) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("result", currMultiQulityName);
                            map.put("from", fromSource);
                            DataTrackerManager.getInstance().trackEvent("adjust_definition", map);
                            listener.onItemClick(position);
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    public void setItems(List<LivingMultiLineBean> targetItems) {
        items.clear();
        // Because the list was just cleared, appendItems always takes its full-refresh branch
        // here.
        appendItems(targetItems);
    }

    public void appendItems(List<LivingMultiLineBean> moreItems) {
        int oldSize = items.size();
        // moreItems must be non-null, because its size is read before anything is added.
        int moreSize = moreItems.size();
        items.addAll(moreItems);

        // notifyItemRangeInserted is called only when both the old list and the added part are
        // non-empty. For example, 3 existing plus 2 new gives (3, 2). Otherwise the whole list is
        // refreshed.
        if (oldSize > 0 && moreSize > 0) {
            notifyItemRangeInserted(oldSize, moreSize);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's layout type serves as the view type, and onCreateViewHolder switches on that
        // value.
        return items.get(position).getLayoutType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(MultiLineOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface MultiLineOnItemClickListener {
        void onItemClick(int position);
    }
}
