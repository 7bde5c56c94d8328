/*
 * Shows second-level labels either as text chips or as image tiles, with an optional fifth
 * "explore more" tile in image mode. getItemCount fixes the image grid at five slots when
 * showMoreItem is set; onBindViewHolder then fills slots 0–3 from labels, blanks slots with no
 * label and draws the more tile at slot 4. setLabels sets the list, selection, mode and more flag
 * together before a full refresh. Each filled row forwards its clicks with its label, a more flag
 * and its position.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class SubLabelAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list by reference after setLabels; changes made to it elsewhere show on
     * the next bind and need a notify call.
     */
    private List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> labels;
    private int TYPE_TEXT = 0;
    private int TYPE_IMAGE = 1;
    private boolean imageMode = false;
    private boolean showMoreItem;

    private Context context;
    private ClickListener clickListener;

    /**
     * Id of the highlighted label, compared as decimal text with each label's id string.
     */
    private int selectedId;
    private int itemWidth;


    public SubLabelAdapter(Context context){
        this.context = context;
        labels = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Screen width minus 12dp per side; an image tile takes one fifth, so five share a row,
        // e.g. 1008px gives 201px each.
        itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context,12) * 2);

        if (viewType == TYPE_IMAGE){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_sub_image_label_item,parent,false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth/5,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ImageItemViewHolder(itemView);
        }
            // Text mode inflates the text layout, which keeps the width the layout gives it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_sub_text_label_item,parent,false);
            return new TextItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions 0–3 past the end of labels are cleared and get no label. This matters in image
        // mode with showMoreItem, where the count is fixed at 5 even if fewer labels exist.
        if (labels.size() < position + 1 && position < 4) {
            holder.itemView.setOnClickListener(null);
            // Only image holders need resetting: in text mode the count equals labels.size(), so
            // this branch is never reached there.
            if (holder instanceof ImageItemViewHolder) {
                ((ImageItemViewHolder) holder).nameText.setText("");
                ((ImageItemViewHolder) holder).imageView.setImageDrawable(null);
                ((ImageItemViewHolder) holder).imageView.setBackground(null);
                ((ImageItemViewHolder) holder).centerIcon.setVisibility(View.GONE);
                ((ImageItemViewHolder) holder).rootLayout.setBackground(null);
            }
            return;
        }

        LabelDataBean.Data.LabelListBean.LabelTwoListBean label = null;
        boolean isMoreItem = false;

        if (holder instanceof ImageItemViewHolder){

            // Slot 4 becomes the more tile whenever showMoreItem is set, so a fifth or later label
            // is not shown in that mode; label stays null for this tile.
            if (position == 4 && showMoreItem){
                ((ImageItemViewHolder) holder).nameText.setText(context.getResources().getString(R.string.str_live_explore_more));
                ((ImageItemViewHolder) holder).centerIcon.setVisibility(View.VISIBLE);
                ((ImageItemViewHolder) holder).imageView.setBackgroundResource(R.drawable.living_sub_label_add_img);
                ((ImageItemViewHolder) holder).centerIcon.setBackgroundResource(R.drawable.living_explore_more_bg);
                isMoreItem = true;
            }else {
                ((ImageItemViewHolder) holder).centerIcon.setVisibility(View.GONE);
                // position is below labels.size() here: slots 0–3 past the end returned above, and
                // without showMoreItem the count equals the list size.
                label = labels.get(position);
                if (label != null){
                    // A null or empty URL shows the default background; otherwise the same
                    // drawable is the placeholder while the image loads.
                    if (label.getLabelImg() != null && !label.getLabelImg().equals("")){
                        ImageLoadManager.getInstance().with(context)
                                .url(label.getLabelImg())
                                .placeHolder(R.drawable.default_liveroom_reco_bg)
                                .into(((ImageItemViewHolder) holder).imageView);
                    }else {
                        ((ImageItemViewHolder) holder).imageView.setImageDrawable(null);
                        ((ImageItemViewHolder) holder).imageView.setBackgroundResource(R.drawable.default_liveroom_reco_bg);
                    }

                    ((ImageItemViewHolder) holder).nameText.setText(label.getTitle());
                    // For example, selectedId 7 highlights the label whose id is "7".
                    if (String.valueOf(selectedId).equals(label.getId())){
                        ((ImageItemViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.living_selected_label_img_bg);
                    }else {
                        ((ImageItemViewHolder) holder).rootLayout.setBackground(null);
                    }

                }
            }

        }else if (holder instanceof TextItemViewHolder){
            label = labels.get(position);
            if (label != null){
                ((TextItemViewHolder) holder).nameText.setText(label.getTitle());
                // Selected text chips get the dark background and blue text; the others lose their
                // background and use black_30 text.
                if (String.valueOf(selectedId).equals(label.getId())){
                    ((TextItemViewHolder) holder).nameText.setBackgroundResource(R.drawable.living_selected_label_text_dark_bg);
                    ((TextItemViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.blue_080816));
                }else {
                    ((TextItemViewHolder) holder).nameText.setBackground(null);
                    ((TextItemViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.black_30));
                }
            }
        }
        // Copies are needed because label and isMoreItem are reassigned above, and an anonymous
        // class can only capture effectively final locals.
        LabelDataBean.Data.LabelListBean.LabelTwoListBean finalLabel = label;
        boolean finalIsMoreItem = isMoreItem;
        // Set for every row that reaches this point, including the more tile, which passes a null
        // label and isMore true along with its bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is forwarded only when a listener is set and Lock.tryAcquire() returns
                // true.
                if (clickListener != null && Lock.tryAcquire()){
                    clickListener.onLabelClick(finalLabel, finalIsMoreItem,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (!imageMode){
            return labels.size();
        }
        // Example: with three labels and showMoreItem, slots 0–2 show labels, slot 3 is blank and
        // slot 4 is the more tile.
        return showMoreItem ? 5 : labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type per mode, so switching imageMode relies on the full refresh done
        // in setLabels.
        return imageMode ? TYPE_IMAGE : TYPE_TEXT;
    }

    public void setLabels(List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> labels, int selectedId, boolean showMore,boolean imageMode){
        // A null list is ignored, leaving the list, selection, mode and more flag as they were.
        if (labels != null){
            this.labels = labels;
            this.selectedId = selectedId;
            this.imageMode = imageMode;
            this.showMoreItem = showMore;
            notifyDataSetChanged();
        }
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    static class ImageItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;
        ImageView centerIcon;
        ConstraintLayout rootLayout;

        private ImageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_img);
            centerIcon = itemView.findViewById(R.id.iv_center);
            rootLayout  = itemView.findViewById(R.id.cl_root);
        }
    }

    static class TextItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        private TextItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ClickListener{
        void onLabelClick(@Nullable LabelDataBean.Data.LabelListBean.LabelTwoListBean item, boolean isMore,int position);
    }

}
