/*
 * Holds the views of one live room row in the search results, each looked up once in the
 * constructor from the item layout: title, type label, viewer count and icon, anchor name,
 * screenshot with its mask, language, tag layout and content tag. Binding happens elsewhere,
 * through these public fields.
 */
package com.dallevex.nimo.search.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.NiMoFitScaleImageView;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.common.widget.tagview.TagLayout;
import com.dallevex.nimo.search.R;

public class RoomViewHolder extends RecyclerView.ViewHolder {

    public TextView rootName;
    public TextView typeLabel;
    public TextView viewerCount;
    public TextView anchorName;
    public NiMoFitScaleImageView screenshot;
    public View mask;
    public ImageView viewerIcon;
    public LinearLayout container;
    public TextView language;
    public TagLayout tagLayout;
    public ContentTag contentTag;

    public RoomViewHolder(View itemView) {
        super(itemView);
        rootName = itemView.findViewById(R.id.tv_root_name);
        typeLabel = itemView.findViewById(R.id.iv_type);
        // typeLabel is looked up as a TextView even though its id starts with iv_.
        viewerCount = itemView.findViewById(R.id.tv_viewer_count);
        anchorName = itemView.findViewById(R.id.tv_anchor_name);
        screenshot = itemView.findViewById(R.id.iv_screenshot);
        mask = itemView.findViewById(R.id.mask);
        viewerIcon = itemView.findViewById(R.id.iv_viewer);
        container = itemView.findViewById(R.id.ll_root_view);
        language = itemView.findViewById(R.id.tv_language);
        tagLayout = itemView.findViewById(R.id.tv_tag);
        contentTag = itemView.findViewById(R.id.content_tag);
    }
}
