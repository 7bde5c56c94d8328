/*
 * Shows the stream resolutions of a video as a list of text rows, using one of two row layouts
 * chosen once by the constructor's landscape flag. Each bean rides on its row's text view as the
 * tag, so a click finds its bean without a position lookup. Binding copies each bean's selected
 * flag onto the view and remembers the selected bean. A click then moves the selected flag from
 * that remembered bean to the clicked one and marks whether the resolution must change, before
 * passing the view to the listener.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.repository.demand.response.DemandVideoStreamBean;

import java.util.ArrayList;
import java.util.List;

public class DemandDefinitionAdapter extends RecyclerView.Adapter<AbsViewHolder> implements View.OnClickListener {

    private List<DemandVideoStreamBean> beans = new ArrayList<>();
    /**
     * Bean most recently bound with its selected flag set, or most recently picked by a click. It
     * is null until then and again after resetSelection; while it is null a click changes no
     * flags.
     */
    private DemandVideoStreamBean selectedBean;
    private boolean landscape;
    private DemandDefinitionItemClickListener listener;

    public DemandDefinitionAdapter(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * Clearing first makes the append start at 0, so setting beans always ends in
     * notifyDataSetChanged.
     */
    public void setBeans(List<DemandVideoStreamBean> beans) {
        this.beans.clear();
        appendBeans(beans);
    }

    public void appendBeans(List<DemandVideoStreamBean> beans) {
        int start = this.beans.size();
        int itemCount = beans.size();
        this.beans.addAll(beans);

        // Only a non-empty append to a non-empty list notifies the inserted range, e.g. 4 rows plus
        // 2 new gives (4, 2). Any other case refreshes the whole list.
        if(start > 0 && itemCount > 0) {
            notifyItemRangeInserted(start, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach the rows only
     * after a notify call.
     */
    public List<DemandVideoStreamBean> getBeans() {
        return this.beans;
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate((landscape) ?
                R.layout.demand_definition_item_layout :
                R.layout.demand_portrait_definition_item_layout, viewGroup, false);
        return new DemandDefinitionItemViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        DemandDefinitionItemViewHolder demandDefinitionItemViewHolder = (DemandDefinitionItemViewHolder) holder;
        DemandVideoStreamBean demandVideoStreamBean = beans.get(position);
        boolean isSelected = demandVideoStreamBean.isSelected();
        String definition = demandVideoStreamBean.getResolution();

        demandDefinitionItemViewHolder.resolutionView.setSelected(isSelected);
        if(isSelected) {
            selectedBean = demandVideoStreamBean;
        }

        demandDefinitionItemViewHolder.resolutionView.setText(definition);
        demandDefinitionItemViewHolder.resolutionView.setOnClickListener(this);
        demandDefinitionItemViewHolder.resolutionView.setTag(demandVideoStreamBean);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's view type is reported, but onCreateViewHolder inflates the same layout for
        // any type.
        return beans.get(position).getViewType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.demand_multiline_item:
                if(v.getTag() instanceof DemandVideoStreamBean) {
                    DemandVideoStreamBean curSelectedBean = (DemandVideoStreamBean) v.getTag();
                    if(selectedBean != null) {
                        // Resolutions are compared ignoring case. Picking the already selected one
                        // only clears shouldChangeDefinition and moves no selected flags.
                        if(curSelectedBean.getResolution().equalsIgnoreCase(selectedBean.getResolution())) {
                            curSelectedBean.setShouldChangeDefinition(false);
                        } else {
                            // The flags move but no row is rebound here, so the selected look
                            // changes on the next bind, for example through resetSelection.
                            selectedBean.setSelected(false);
                            curSelectedBean.setShouldChangeDefinition(true);
                            selectedBean = curSelectedBean;
                            curSelectedBean.setSelected(true);

                        }
                    }
                }

                // The listener is called for every click on a resolution view, whether or not the
                // selection moved.
                if(listener != null) {
                    listener.onItemClick(v);
                }
                break;
        }
    }

    /**
     * Forgets the remembered selection and rebinds, so that it is learned again from the beans'
     * selected flags (after a pick has moved them).
     */
    public void resetSelection() {
        selectedBean = null;
        notifyDataSetChanged();
    }

    public void setItemClickListener(DemandDefinitionItemClickListener listener) {
        this.listener = listener;
    }

    public interface DemandDefinitionItemClickListener {
        void onItemClick(View v);
    }

    class DemandDefinitionItemViewHolder extends AbsViewHolder {
        TextView resolutionView;
        private DemandDefinitionItemViewHolder(View itemView) {
            super(itemView);
            resolutionView = itemView.findViewById(R.id.demand_multiline_item);
        }
    }
}
