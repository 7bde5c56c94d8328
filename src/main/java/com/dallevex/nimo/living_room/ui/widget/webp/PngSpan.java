/*
 * HeightSpan for static images, with no attach or release behaviour of its own.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.drawable.Drawable;

public class PngSpan extends HeightSpan {

    public PngSpan(Drawable b) {
        super(b);
    }

}
