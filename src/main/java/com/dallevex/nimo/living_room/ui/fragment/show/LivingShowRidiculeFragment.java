/*
 * Shows a list of PK ridicule items as a three-column grid with one item highlighted as selected.
 * Callers supply items through setItems and a listener through setClickListener. Tapping an item's
 * icon marks it selected, reports it to the listener and redraws the grid. Selection can also be
 * pushed in through setSelectedItem, which redraws only when the item differs. The base class's
 * network, event and loading hooks are left empty, and no presenter is created.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.view.RidiculeItemClickListener;
import com.calnorel.wup.nimobase.PKRidiculeItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class LivingShowRidiculeFragment extends BaseFragment {
    public static final String TAG = "LivingShowRidiculeFragment";

    @BindView(R.id.rlv_ridicule)
    RecyclerView rlv_ridicule;

    /**
     * Owned by the fragment and never null; setItems copies into it, so later changes to the
     * caller's list are not seen.
     */
    private final List<PKRidiculeItem> items = new ArrayList<>();
    public RidiculeAdapter adapter;
    private RidiculeItemClickListener clickListener;

    /**
     * Highlighting compares iItemID, while setSelectedItem compares with equals.
     */
    PKRidiculeItem selectedItem;
    /**
     * Night mode is read once, when the fragment instance is created.
     */
    private final boolean nightShiftEnabled = NightShiftManager.getInstance().isNightMode();

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    public static LivingShowRidiculeFragment newInstance() {
        LivingShowRidiculeFragment fragment = new LivingShowRidiculeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setItems(List<PKRidiculeItem> items) {
        // A null list is ignored and the previous items stay; the adapter is not notified here, so
        // new rows appear on the grid's next refresh.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    public void setClickListener(RidiculeItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedItem(PKRidiculeItem item) {
        // With no current selection any item, even null, is stored and triggers a redraw; an equal
        // item changes nothing.
        if (selectedItem == null || !selectedItem.equals(item)) {
            selectedItem = item;
            // Before initViews the adapter is null, so the selection is only stored and shows on
            // the first bind.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_ridicule_fragment;
    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new RidiculeAdapter();
        rlv_ridicule.setAdapter(adapter);
        // Three columns, vertical, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rlv_ridicule.setLayoutManager(layoutManager);
    }

    /**
     * Holds the four views of one grid cell, looked up once when the row layout is inflated.
     */
    class VH extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView nameText;
        TextView diamondText;
        LinearLayout itemLayout;

        VH(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imv_ridicule);
            diamondText = itemView.findViewById(R.id.txt_diamond_num);
            nameText = itemView.findViewById(R.id.txt_ridicule_name);
            itemLayout = itemView.findViewById(R.id.llt_item);
        }
    }

    /**
     * Uses the raw adapter type, so onBindViewHolder casts to VH; every holder it receives comes
     * from createItemViewHolder.
     */
    class RidiculeAdapter extends RecyclerView.Adapter {

        RidiculeAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((VH) holder, position);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public VH createItemViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.living_ridicule_item, parent, false));
        }

        public void bindItem(VH holder, int position) {
            PKRidiculeItem item = items.get(position);
            // A null entry returns before any view of the holder is rebound.
            if (item == null) return;

            ImageLoadManager.getInstance().with(getContext()).url(item.sIcon).placeHolder(com.dallevex.nimo.R.drawable.ic_expression_loading).
                    error(com.dallevex.nimo.R.drawable.ic_expression_loading).into(holder.icon);
            holder.nameText.setText(item.sName);
            holder.diamondText.setText(String.valueOf(item.iCostDiamond));
            // Selection matches by iItemID, so a different instance with the same ID is still
            // highlighted.
            if (selectedItem != null && item.iItemID == selectedItem.iItemID) {
                holder.itemLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_ridicule_selected_item);
            } else {
                // Resource 0 clears the background so a recycled row drops an earlier highlight.
                holder.itemLayout.setBackgroundResource(0);
            }

            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until a listener is set, taps neither report nor change the selection.
                    if (clickListener != null) {
                        selectedItem = item;
                        clickListener.onRidiculeItemClick(item);
                        // A full redraw moves the highlight from the previously selected row to
                        // this one.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
