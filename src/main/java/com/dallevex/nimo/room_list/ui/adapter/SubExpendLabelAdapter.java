/*
 * Shows a mixed list of section title strings and second-level labels, as title rows plus either
 * image tiles or text chips. getItemViewType picks the row kind from each entry's runtime type and
 * the imageMode flag, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills
 * the row and highlights the label whose id equals selectedId. setLabels sets the items, selection
 * and mode together before a full refresh, and clicks on label rows go to the ClickListener.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class SubExpendLabelAdapter extends RecyclerView.Adapter {
    /**
     * Raw list: String entries become title rows and LabelTwoListBean entries become label rows;
     * entries of any other type get no content.
     */
    List labels;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    int TYPE_TEXT = 0;
    int TYPE_IMAGE = 1;
    int TYPE_TITLE = 2;
    boolean imageMode = false;

    Context context;
    ClickListener clickListener;

    int selectedId;
    int itemWidth;


    public SubExpendLabelAdapter(Context context){
        this.context = context;
        labels = new ArrayList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Usable width is the screen width minus 12dp on each side; e.g. a 1080px screen at
        // density 3 gives 1080 - 72 = 1008px, and each image tile gets 1008/5 = 201px, so five fit
        // per row.
        itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context,12) * 2);

        if (viewType == TYPE_IMAGE){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_sub_image_label_item,parent,false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth/5,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ImageItemViewHolder(itemView);
        }else if (viewType == TYPE_TEXT) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_expend_text_label_item,parent,false);
            return new TextItemViewHolder(itemView);
        }else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_sub_title_label_item,parent,false);
            return new TitleItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (labels.size() < position + 1 && position < 4)
            return;

        LabelDataBean.Data.LabelListBean.LabelTwoListBean label = null;
        // Each branch checks the entry type as well as the holder class, so a mismatched entry
        // leaves the row unbound instead of failing a cast.
        if (holder instanceof ImageItemViewHolder){
            Object obj = labels.get(position);
            if (obj != null && obj instanceof LabelDataBean.Data.LabelListBean.LabelTwoListBean){
                label = (LabelDataBean.Data.LabelListBean.LabelTwoListBean)obj;
                // A null or empty image URL shows the default background instead of starting a
                // load.
                if (label.getLabelImg() != null && !label.getLabelImg().equals("")){
                    ImageLoadManager.getInstance().with(context)
                            .url(label.getLabelImg())
                            .into(((ImageItemViewHolder) holder).imageView);
                }else {
                    ((ImageItemViewHolder) holder).imageView.setImageDrawable(null);
                    ((ImageItemViewHolder) holder).imageView.setBackgroundResource(R.drawable.default_liveroom_reco_bg);
                }

                ((ImageItemViewHolder) holder).nameText.setText(label.getTitle());
                // Selection compares the decimal text of selectedId with the label's id string, so
                // 12 matches "12" but not "012".
                if (String.valueOf(selectedId).equals(label.getId())){
                    ((ImageItemViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.living_selected_label_img_bg);
                }else {
                    ((ImageItemViewHolder) holder).rootLayout.setBackground(null);
                }

            }
        }else if (holder instanceof TextItemViewHolder){
            Object obj = labels.get(position);
            if (obj != null && obj instanceof LabelDataBean.Data.LabelListBean.LabelTwoListBean){
                label = (LabelDataBean.Data.LabelListBean.LabelTwoListBean)obj;
                ((TextItemViewHolder) holder).nameText.setText(label.getTitle());
                if (String.valueOf(selectedId).equals(label.getId())){
                    ((TextItemViewHolder) holder).nameText.setBackgroundResource(R.drawable.living_selected_label_text_bg);
                    ((TextItemViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.white_45));
                }else {
                    ((TextItemViewHolder) holder).nameText.setBackgroundResource(R.drawable.living_selected_label_bg);
                    ((TextItemViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.black_30));
                }
            }
        }else if (holder instanceof TitleItemViewHolder){
            // Title rows only take String entries and leave label null, so they get no click
            // handler below.
            Object obj = labels.get(position);
            if (obj instanceof String){
                ((TitleItemViewHolder) holder).titleText.setText((String) obj);
            }
        }
        // Only label rows get a handler; clickListener is read at click time, so a listener set
        // after binding still receives the click.
        if (label != null){
            LabelDataBean.Data.LabelListBean.LabelTwoListBean finalLabel = label;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && finalLabel != null){
                        clickListener.onLabelClick(finalLabel);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Strings always map to title rows whatever imageMode is; every other entry follows
        // imageMode.
        if (labels.get(position) instanceof String){
            return TYPE_TITLE;
        }
        return imageMode ? TYPE_IMAGE : TYPE_TEXT;
    }

    /**
     * Entries are copied into the adapter's own list; selection and mode change only with a
     * non-null list, and the full refresh makes the new view types apply.
     */
    public void setLabels(List labels,int selectedId,boolean imageMode){
        this.labels.clear();
        if (labels != null){
            this.labels.addAll(labels);
            this.selectedId = selectedId;
            this.imageMode = imageMode;
            notifyDataSetChanged();
        }
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    static class ImageItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;
        ConstraintLayout rootLayout;

        public ImageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_img);
            rootLayout  = itemView.findViewById(R.id.cl_root);
        }
    }

    static class TextItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        public TextItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    static class TitleItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        public TitleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface ClickListener{
        void onLabelClick(LabelDataBean.Data.LabelListBean.LabelTwoListBean item);
    }

}
