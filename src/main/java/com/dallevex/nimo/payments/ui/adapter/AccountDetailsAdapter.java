/*
 * Lists account transactions in a RecyclerView, one row per DetailsBean. setDetails fills or
 * replaces the row list and setBonuses supplies the bonus periods. At bind time each row's deal
 * time is matched against those periods to decide whether to show a bonus label. Rows of two title
 * types also get a detail button whose clicks go to the registered listener.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.repository.payments.bean.BonusBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsAdapter extends RecyclerView.Adapter<AccountDetailsAdapter.ViewHolder> {

    private List<DetailsBean> details;
    /**
     * Replaced only by a non-empty list, so an empty or null update keeps the previous bonuses.
     */
    private List<BonusBean> bonuses;

    // 按钮点击事件监听
    private OnItemDetailClickListener listener;

    /**
     * 设置数据
     */
    public void setDetails(List<? extends DetailsBean> details, boolean isReset) {
        if (this.details == null) {
            this.details = new ArrayList<>();
        }
        if (!isReset) {
            this.details.clear();
        }
        if (details != null) {
            this.details.addAll(details);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置列表项Bonus标签
     */
    public void setBonuses(List<BonusBean> list) {
        if (list != null && list.size() > 0) {
            bonuses = list;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public AccountDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_details_item_layout, parent, false);
        return new AccountDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountDetailsAdapter.ViewHolder holder, int position) {
        // getDetail returns null for a position past the list, and such a row is left unbound.
        final DetailsBean detail = getDetail(position);
        if (detail == null) {
            return;
        }

        holder.titleView.setText(detail.getDescription());
        holder.timeView.setText(detail.getDealTime());

        // Text is written only when both amount and unit exist; for example amount "+100" and unit
        // "coin" give "+100 coin".
        if (detail.getAmount() != null && detail.getUnit() != null) {
            String amount = detail.getAmount().concat(" ").concat(detail.getUnit());
            holder.amountView.setText(amount);
        }

        // The sign prefix picks the colour: "-" is red, "+" is green (color_4DA800), any other
        // non-null amount is black; a null amount leaves the colour unchanged.
        if (detail.getAmount() != null && detail.getAmount().startsWith("-")) {
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.red_color));
        } else if (detail.getAmount() != null && detail.getAmount().startsWith("+")) {
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.color_4DA800));
        } else if (detail.getAmount() != null) {
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.black_color));
        }

        // 时间戳转换
        long time = 0;
        try {
            // A missing or non-numeric sourceDealTime makes the parse throw, and time then stays 0
            // for the bonus match below.
            time = Long.valueOf(detail.getSourceDealTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isShowBonus = false;
        String bonusText = "";
        // 根据时间戳判断有没有匹配到对应的Bonus, 匹配成功之后退出循环
        if (bonuses != null) {
            // Ranges are inclusive at both ends and the first matching bonus wins. For example,
            // with start 1000, end 2000 and amount 10, a time of 1500 gives the prefix string
            // followed by "10%".
            for (BonusBean bonus : bonuses) {
                if (bonus != null && time >= bonus.getEffectiveStartTime() && time <= bonus.getEffectiveEndTime()) {
                    isShowBonus = true;
                    bonusText = ResourceUtils.getString(R.string.multichat_bonus_prefix) + bonus.getAmount() + "%";
                    break;
                }
            }
        }

        // A matched bonus is shown only on COMMISSION rows; any other row hides the label, so a
        // recycled row never keeps an old label.
        if (isShowBonus && "COMMISSION".equals(detail.getAccountType())) {
            holder.bonusLabelView.setVisibility(View.VISIBLE);
            holder.bonusLabelView.setText(bonusText);
        } else {
            holder.bonusLabelView.setVisibility(View.GONE);
        }

        // 是否有查看详情按钮
        boolean bShowDetailBtn = false;
        // Only titleType "applyWeekly" or "buff" gets a detail button, each with its own button
        // text.
        if (detail.getInfo() != null && "applyWeekly".equals(detail.getInfo().getTitleType())) {
            bShowDetailBtn = true;
        } else if (detail.getInfo() != null && "buff".equals(detail.getInfo().getTitleType())) {
            bShowDetailBtn = true;
        }

        holder.detailButton.setVisibility(bShowDetailBtn ? View.VISIBLE : View.GONE);

        if (bShowDetailBtn) {
            if ("applyWeekly".equals(detail.getInfo().getTitleType())) {
                holder.detailButton.setText(ResourceUtils.getString(R.string.multichat_bonus_text));
            } else if ("buff".equals(detail.getInfo().getTitleType())) {
                holder.detailButton.setText(ResourceUtils.getString(R.string.multichat_buff_button_text));
            }

            if (bShowDetailBtn) {
                holder.detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // getAdapterPosition is read at click time, so the reported position
                            // follows any later shifts in the list.
                            listener.onDetailClick(v, detail, holder.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setDetails has been called at least once.
        return details != null ? details.size() : 0;
    }

    private DetailsBean getDetail(int pos) {
        if (details != null && pos < details.size()) {
            return details.get(pos);
        }
        return null;
    }

    /**
     * 设置按钮监听器
     */
    public void setOnItemDetailClickListener(OnItemDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * 列表项
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView amountView;
        private TextView bonusLabelView;
        private TextView detailButton;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title);
            timeView = (TextView) itemView.findViewById(R.id.time);
            amountView = (TextView) itemView.findViewById(R.id.amount);
            bonusLabelView = (TextView) itemView.findViewById(R.id.bonus_label);
            detailButton = (TextView) itemView.findViewById(R.id.btn_detail);
        }
    }

    public interface OnItemDetailClickListener {
        void onDetailClick(View v, DetailsBean bean, int pos);
    }
}
