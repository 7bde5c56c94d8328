package com.dallevex.nimo.commons.views.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the view holders of the lists; a holder finds its views on itemView.
 */
public class AbsViewHolder extends RecyclerView.ViewHolder {

    public AbsViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
