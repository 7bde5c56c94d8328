/*
 * Feeds the anchor center RecyclerView from a list of AnchorCenterItemDataBean and picks each
 * row's layout from the item's getType. Types 2, 3 and 5 get income, anchor level and gemstone
 * rows, and every other type becomes a plain ItemCellView row. onBindViewHolder fills each row
 * from the item and from the login and balance state, sets the item as the view tag, and passes
 * clicks to the listener inherited from BaseRcvAdapter together with the item and its position.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;

public class AnchorCenterAdapter extends BaseRcvAdapter<AnchorCenterItemDataBean, RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;

    public AnchorCenterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Unknown types, including the 0 that getItemViewType returns when there is no list, fall
        // through to the cell row.
        if (viewType == 2) {
            holder = new IncomeViewHolder(inflater.inflate(R.layout.anchor_item_income, parent, false));
        } else if (viewType == 3) {
            holder = new AnchorLevelViewHolder(inflater.inflate(R.layout.anchor_item_anchor_level, parent, false));
        } else if (viewType == 5){
            holder = new GemstoneViewHolder(inflater.inflate(R.layout.anchor_item_operative,parent,false));
        }else {
            // The cell row is built in code rather than inflated, with full width and wrapped
            // height.
            ItemCellView itemCellView = new ItemCellView(parent.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemCellView.setLayoutParams(layoutParams);
            holder = new AnchorCenterAdapter.ItemViewHolder(itemCellView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemCellView itemCellView = ((ItemViewHolder) holder).cellView;
            // Holders are reused, so both branches set visibility and height. A disabled item
            // collapses to GONE with height 0, and an enabled one is restored to wrapped height in
            // case its holder was collapsed before.
            if (mDataList.get(position).isEnable()) {
                holder.itemView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemCellView.setLayoutParams(layoutParams);
            } else {
                holder.itemView.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                itemCellView.setLayoutParams(layoutParams);
            }
            // Every cell row gets the same styling: no right text, show type 4, a fixed left text
            // colour and no left notification. Only the text and the icon come from the item.
            itemCellView.setRightText("");
            itemCellView.setShowType(4);
            itemCellView.setLeftText(mDataList.get(position).getShowContent());
            itemCellView.setLeftTextColor(R.color.color_srildfdff);
            itemCellView.hideLeftNotification();
            itemCellView.setLeftDrawable(mDataList.get(position).getIconResId());
            // The listener reads mDataList at the position captured during this bind, and does
            // nothing if no item listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mDataList.get(position), position);
                    }
                }
            });
        } else if (holder instanceof IncomeViewHolder) {
            // Logged in, the row hides the diamond part and shows the commission balance from
            // BalanceManager formatted by formatCountString. Logged out, both icons are hidden and
            // both texts emptied, so a reused row shows no stale amount.
            if (UserMgr.getInstance().isLogin()) {
                ((IncomeViewHolder) holder).diamondIcon.setVisibility(View.GONE);
                ((IncomeViewHolder) holder).diamondText
                        .setText("");
                ((IncomeViewHolder) holder).commissionIcon.setVisibility(View.VISIBLE);
                ((IncomeViewHolder) holder).commissionText
                        .setText(NumberConvertUtil.formatCountString(BalanceManager.getInstance().getCommissionBalance()));
            } else {
                ((IncomeViewHolder) holder).diamondIcon.setVisibility(View.GONE);
                ((IncomeViewHolder) holder).diamondText.setText("");

                ((IncomeViewHolder) holder).commissionIcon.setVisibility(View.GONE);
                ((IncomeViewHolder) holder).commissionText.setText("");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mDataList.get(position), position);
                    }
                }
            });
        }else if (holder instanceof GemstoneViewHolder){
            // When logged out the whole balance layout is hidden and both texts are cleared. Both
            // amounts go through formatCountTwoDecimals.
            if (UserMgr.getInstance().isLogin()){
                ((GemstoneViewHolder)holder).balanceLayout.setVisibility(View.VISIBLE);
                ((GemstoneViewHolder)holder).diamondText.setText(NumberConvertUtil.formatCountTwoDecimals(BalanceManager.getInstance().getGemStore()));
                ((GemstoneViewHolder)holder).commissionText.setText(NumberConvertUtil.formatCountTwoDecimals(BalanceManager.getInstance().getmOperativeBalance()));
            }else {
                ((GemstoneViewHolder)holder).balanceLayout.setVisibility(View.GONE);
                ((GemstoneViewHolder)holder).diamondText.setText("");
                ((GemstoneViewHolder)holder).commissionText.setText("");

            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mDataList.get(position), position);
                    }
                }
            });
        } else if (holder instanceof AnchorLevelViewHolder) {
            AnchorLevelViewHolder anchorLevelViewHolder = (AnchorLevelViewHolder) holder;
            // getLevelData is called on every bind of the level row.
            anchorLevelViewHolder.levelView.getLevelData();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mDataList.get(position), position);
                    }
                }
            });
        }
        // The tag is set for every holder type, but only when the position lies within the list.
        if (position < mDataList.size()) {
            holder.itemView.setTag(mDataList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself; with no list every row is type 0.
        if (mDataList != null) {
            return mDataList.get(position).getType();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holder for type 2; its four views are looked up once by id here, so each bind can reuse
     * them.
     */
    public static class IncomeViewHolder extends RecyclerView.ViewHolder {
        ImageView diamondIcon;
        TextView diamondText;
        ImageView commissionIcon;
        TextView commissionText;

        public IncomeViewHolder(View itemView) {
            super(itemView);
            diamondIcon = itemView.findViewById(R.id.iv_diamond);
            diamondText = itemView.findViewById(R.id.tv_diamond);
            commissionIcon = itemView.findViewById(R.id.iv_commission);
            commissionText = itemView.findViewById(R.id.tv_commission);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder builds this holder only around an
            // ItemCellView.
            cellView = (com.dallevex.nimo.mine.ui.widget.ItemCellView) itemView;
        }
    }

    /**
     * Holder for type 3, wrapping the AnchorLevelView found by id.
     */
    public static class AnchorLevelViewHolder extends RecyclerView.ViewHolder {
        AnchorLevelView levelView;

        public AnchorLevelViewHolder(View itemView) {
            super(itemView);
            levelView = itemView.findViewById(R.id.flt_level_data1);
        }
    }

    /**
     * Holder for type 5; balanceLayout is the view that is hidden when the user is logged out.
     */
    public static class GemstoneViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout balanceLayout;
        private TextView diamondText;
        private TextView commissionText;

        public GemstoneViewHolder(@NonNull View itemView) {
            super(itemView);
            balanceLayout = itemView.findViewById(R.id.balance_layout);
            diamondText = itemView.findViewById(R.id.tv_diamond);
            commissionText = itemView.findViewById(R.id.tv_commission);
        }
    }
}
