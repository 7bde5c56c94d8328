/*
 * Keeps the TextView found under R.id.living_multiline_title when the holder is built, so callers
 * can set a multi-line title's text without searching the view again.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.living_room.R;

public class LivingMultiLineTitleViewHolder extends AbsViewHolder {

    public TextView titleText;

    public LivingMultiLineTitleViewHolder(View convertView) {
        super(convertView);
        titleText = convertView.findViewById(R.id.living_multiline_title);
    }

}
