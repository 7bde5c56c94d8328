/*
 * A floating debug menu: a horizontal strip of six toggle buttons that starts hidden and is shown
 * or hidden by toggleMenu. RNDebugFWindow builds the RNDebugBtnData list from string and drawable
 * resources, hands it to RNDebugWdsBtnAdapter, and forwards the state listener and deselection
 * calls to that adapter. Each tap flips the tapped item's selected flag, recolors its icon and
 * label, and reports its label to OnDebugBtnStateChange. Labels therefore also serve as the keys
 * for deselectButton. Selection lives in the data objects, so a rebind after notifyDataSetChanged
 * redraws it.
 */
package com.dallevex.hybrid.react.debug.windows.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;

import java.util.ArrayList;
import java.util.List;

public class RNDebugFWindow extends RelativeLayout implements IMenuWindow {

    private LinearLayout mContainer;

    private RecyclerView mBtns;

    private RNDebugWdsBtnAdapter mBtnAdapter;
    /**
     * setButtons stores this same list, so selection flags changed by adapter taps or by deselect
     * calls are visible through both references.
     */
    private List<RNDebugBtnData> mBtnsData = new ArrayList<>();

    public RNDebugFWindow(Context context) {
        this(context, null);
    }

    public RNDebugFWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView looks up children of the inflated layout, so inflation has to come first.
     */
    public RNDebugFWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.window_rn_debug_layout, this);

        initView();
    }

    private void initView() {
        mContainer = findViewById(R.id.ll_debug_menu);
        mBtns = findViewById(R.id.rcv_extension_debug);

        mBtnAdapter = new RNDebugWdsBtnAdapter(getContext());

        // The order of these adds fixes the left-to-right order of the buttons. Labels come from
        // string resources, so the names passed to the listener and matched by deselectButton
        // follow the current locale.
        mBtnsData.add(new RNDebugBtnData(getContext().getString(R.string.extension_debug_reload), R.drawable.extension_debug_reload_image));
        mBtnsData.add(new RNDebugBtnData(getContext().getString(R.string.extension_debug_hot_reload), R.drawable.extension_debug_hot_reload_image));
        mBtnsData.add(new RNDebugBtnData(getContext().getString(R.string.extension_debug_remote), R.drawable.extension_debug_remote_image));
        mBtnsData.add(new RNDebugBtnData(getContext().getString(R.string.extension_debug_checker), R.drawable.extension_debug_checker_image));
        mBtnsData.add(new RNDebugBtnData(getContext().getString(R.string.extension_debug_perf_monitor), R.drawable.extension_debug_perf_monitor));
        mBtnsData.add(new RNDebugBtnData(getContext().getString(R.string.extension_debug_console), R.drawable.extension_debug_console_image));
        mBtnAdapter.setButtons(mBtnsData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mBtns.setLayoutManager(layoutManager);
        mBtns.setAdapter(mBtnAdapter);
        // The menu container starts hidden until toggleMenu is called.
        mContainer.setVisibility(GONE);
    }

    /**
     * Without a listener, a tap still toggles the button but nothing is reported or logged.
     */
    public void setRNDebugListener(OnDebugBtnStateChange listener) {
        mBtnAdapter.setStateListener(listener);
    }

    /**
     * Matches on the same label text that onStateChange delivers. Every button with an equal label
     * is deselected; an unknown name changes no flag but still redraws the rows.
     */
    public void deselectButton(String name) {
        mBtnAdapter.deselectByName(name);
    }

    public void deselectAll() {
        mBtnAdapter.clearSelection();
    }

    /**
     * isShown is also false when this window or an ancestor is hidden, so in that case the call
     * sets the container VISIBLE.
     */
    public void toggleMenu() {
        if (mContainer.isShown()) {
            mContainer.setVisibility(GONE);
        } else {
            mContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Receives the tapped button's label after its selected flag has already been flipped.
     */
    public interface OnDebugBtnStateChange {
        void onStateChange(String name);
    }


    public static class RNDebugWdsBtnAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((RNDebugWdsBtnHolder) holder, position);
        }


        private Context mContext;

        /**
         * Null until setButtons; getItemCount then reports 0, so bindHolder is not reached while
         * it is null.
         */
        private List<RNDebugBtnData> mButtons;
        private OnDebugBtnStateChange mListener;


        public void setStateListener(OnDebugBtnStateChange listener) {
            mListener = listener;
        }

        public RNDebugWdsBtnAdapter(Context context) {
            mContext = context;
        }

        @NonNull
        public RNDebugWdsBtnHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            return new RNDebugWdsBtnHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.adapter_rn_debug_btn_layout, parent, false));
        }

        public void bindHolder(@NonNull RNDebugWdsBtnHolder holder, int position) {

            // Skips binding for a position past the end of the list.
            if (mButtons.size() <= position) {
                return;
            }

            final RNDebugBtnData data = mButtons.get(position);
            if (data == null) {
                return;
            }

            holder.mLabel.setText(data.getLabel());

            // An icon resource of 0 means no icon, and the recycled holder keeps whatever image it
            // last showed.
            if (data.getIconRes() != 0) {
                holder.mIcon.setImageResource(data.getIconRes());
            }

            // Colors and the selected state are reapplied on every bind because a recycled holder
            // still carries the previous item's look.
            if (data.isSelected()) {
                holder.itemView.setSelected(true);
                holder.mIcon.setColorFilter(mContext.getResources().getColor(R.color.extension_debug_selected_color));
                holder.mLabel.setTextColor(mContext.getResources().getColor(R.color.extension_debug_selected_color));
            } else {
                holder.itemView.setSelected(false);
                holder.mIcon.setColorFilter(mContext.getResources().getColor(R.color.extension_debug_unselected_color));
                holder.mLabel.setTextColor(mContext.getResources().getColor(R.color.extension_debug_unselected_color));
            }

            // The listener is replaced on each bind and captures this position's data. The toggle
            // reads the view's selected state, which the lines above have just synced with
            // data.isSelected.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!holder.itemView.isSelected()) {
                        data.setSelected(true);
                        holder.itemView.setSelected(true);
                        holder.mIcon.setColorFilter(mContext.getResources().getColor(R.color.extension_debug_selected_color));
                        holder.mLabel.setTextColor(mContext.getResources().getColor(R.color.extension_debug_selected_color));
                    } else {
                        data.setSelected(false);
                        holder.itemView.setSelected(false);
                        holder.mIcon.setColorFilter(mContext.getResources().getColor(R.color.extension_debug_unselected_color));
                        holder.mLabel.setTextColor(mContext.getResources().getColor(R.color.extension_debug_unselected_color));
                    }

                    // The label is reported after both the data and the view have changed; logging
                    // happens only when a listener is set.
                    if (mListener != null) {
                        mListener.onStateChange(data.getLabel());
                        ReactLog.logInfo(RNDebugWdsBtnAdapter.class.getName(), "onStateChange:" + data.getLabel());
                    }
                }

            });

        }

        public void setButtons(List<RNDebugBtnData> buttons) {
            this.mButtons = buttons;
        }

        /**
         * Resets every flag and redraws all rows without calling the state listener.
         */
        public void clearSelection() {
            if (mButtons != null) {
                for (RNDebugBtnData data : mButtons) {
                    data.setSelected(false);
                }

                notifyDataSetChanged();
            }
        }

        public void deselectByName(String name) {
            if (mButtons != null) {
                for (RNDebugBtnData data : mButtons) {
                    if (data.getLabel().equals(name)) {
                        data.setSelected(false);
                    }
                }

                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return mButtons != null ? mButtons.size() : 0;
        }
    }


    static class RNDebugWdsBtnHolder extends RecyclerView.ViewHolder {

        private TextView mLabel;
        private ImageView mIcon;

        public RNDebugWdsBtnHolder(@NonNull View itemView) {
            super(itemView);

            mLabel = itemView.findViewById(R.id.tv_adapter_extension_debug_btn_name);
            mIcon = itemView.findViewById(R.id.iv_adapter_extension_debug_btn_icon);
        }
    }

    /**
     * Mutable model for one button; selected starts false, and the icon is a drawable resource id.
     */
    static class RNDebugBtnData {

        private boolean selected;
        private String label;
        private int icon;

        public RNDebugBtnData(String label, int icon) {
            this.label = label;
            this.icon = icon;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getIconRes() {
            return icon;
        }

        public void setIconRes(int icon) {
            this.icon = icon;
        }
    }

}
