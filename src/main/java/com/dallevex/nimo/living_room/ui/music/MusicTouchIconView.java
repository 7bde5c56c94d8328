/*
 * Frame holding a single ImageView that shows the music record drawable with equal padding on all
 * sides.
 */
package com.dallevex.nimo.living_room.ui.music;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.DensityUtil;

public class MusicTouchIconView extends FrameLayout {

    ImageView iconView;

    public MusicTouchIconView(Context context) {
        this(context, null);
    }

    public MusicTouchIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicTouchIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        iconView = new ImageView(getContext());
        iconView.setImageDrawable(getResources().getDrawable(R.drawable.music_record));

        // The padding is given as 5 dp and converted to pixels through DensityUtil, then applied
        // on all four sides.
        int dp5 = DensityUtil.dpToPx(AppProvider.getApplication(), 5.0F);
        iconView.setPadding(dp5, dp5, dp5, dp5);

        // Added without explicit parameters, so FrameLayout's defaults make the icon match the
        // frame in both directions.
        addView(iconView);
    }

    public void show() {

    }

    public void hide() {

    }
}
