/*
 * Shows quick-chat phrases from the inherited dataList as text items. Setting a positive
 * background resource also restyles each item with a text colour, end margin and padding. The
 * padding values are read once in the constructor from dimension resources. A tap reports the
 * view, the phrase and its position to the inherited onItemClickListener.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class QuickChatAdapter extends BaseRcvAdapter<String, QuickChatAdapter.QuickChatViewHolder> {

    private Context context;

    /**
     * 0 means no custom styling; only a positive value makes onBindViewHolder apply the
     * background, colour, margin and padding.
     */
    private int backgroundRes = 0;
    private final int paddingHorizontal;
    private final int paddingTop;
    private final int paddingBottom;

    /**
     * The context is kept for inflation and dimension lookups, and the three paddings are resolved
     * here so binds do not repeat the lookups.
     */
    public QuickChatAdapter(Context context) {
        this.context = context;
        paddingHorizontal = (int) ResourceUtils.getDimension(this.context, 2131165381);
        paddingTop = (int) ResourceUtils.getDimension(this.context, 2131165949);
        paddingBottom = (int) ResourceUtils.getDimension(this.context, 2131165971);
    }

    @NotNull
    @Override
    public QuickChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.living_item_quick_chat, null);
        return new QuickChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull QuickChatViewHolder holder, int position) {
        String chat = this.dataList.get(position);
        holder.chatTv.setText(chat);
        // Restyling happens only when a background resource is set; otherwise the item keeps the
        // styles from its layout.
        if (backgroundRes > 0) {
            holder.chatTv.setTextColor(ResourceUtils.getColor(2131100013));
            holder.chatTv.setBackgroundResource(backgroundRes);
            // The cast requires chatTv's parent to be a FrameLayout; a different parent type makes
            // the cast throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.chatTv.getLayoutParams();
            layoutParams.setMarginEnd((int) ResourceUtils.getDimension(context, 2131165337));
            // The horizontal padding is applied to both the left and right sides.
            holder.chatTv.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) onItemClickListener.onItemClick(v, chat, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null != this.dataList ? this.dataList.size() : 0;
    }

    /**
     * This method does not notify the adapter, so the value only reaches rows that bind after it
     * is set.
     */
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    static class QuickChatViewHolder extends RecyclerView.ViewHolder {

        TextView chatTv;

        public QuickChatViewHolder(@NonNull View itemView) {
            super(itemView);
            chatTv = itemView.findViewById(R.id.tv_quick_chat);
        }
    }
}
