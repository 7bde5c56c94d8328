/*
 * Keeps the TextView found under R.id.living_multiline_item when the holder is built, so callers
 * can set a multi-line item's text without searching the view again.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.living_room.R;

public class LivingMultiLineItemViewHolder extends AbsViewHolder {

    public TextView itemText;

    public LivingMultiLineItemViewHolder(View convertView) {
        super(convertView);
        itemText = convertView.findViewById(R.id.living_multiline_item);
    }

}
