package com.dallevex.nimo.room_list.ui.widget.stick;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a row that may stick to the top of the list while the rows below it scroll (the
 * label bar of a category page); the sticky layout looks for holders of this type.
 */
public class BaseStickyViewHolder extends RecyclerView.ViewHolder {

    public BaseStickyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
