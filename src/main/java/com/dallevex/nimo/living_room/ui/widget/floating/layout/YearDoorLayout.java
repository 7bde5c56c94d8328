/*
 * Floating year-door widget built on BaseFloatingLayout that uses one layout resource for both
 * landscape and portrait and exposes a count label, which setCountText fills and shows or clears
 * and hides.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.living_room.R;

public class YearDoorLayout extends BaseFloatingLayout {
    private Context appContext;
    private RelativeLayout doorLayout;
    private TextView countText;
    /**
     * Each constructor calls inflateDefault after the base constructor so the door and count views
     * are looked up.
     */
    public YearDoorLayout(Context context) {
        super(context);
        inflateDefault();
    }

    public YearDoorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateDefault();
    }

    public YearDoorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateDefault();
    }

    @Override
    public void inflateDefault() {
        super.inflateDefault();
        // The views are found after the base inflateDefault has run; setCountText returns early
        // while the count label is null.
        doorLayout = findViewById(R.id.living_br_year_door_layout);
        countText = findViewById(R.id.living_br_year_count);
    }



    @Override
    protected int getLandLayoutId() {
        return R.layout.living_br_year_door;
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.living_br_year_door;
    }

    /**
     * Hiding clears the text as well and uses GONE, so the label also gives up its layout space.
     */
    public void setCountText(boolean isShow, String text){
        if(countText==null)return;
        if(isShow){
            countText.setVisibility(View.VISIBLE);
            countText.setText(text);
        }else {
            countText.setText("");
            countText.setVisibility(View.GONE);

        }
    }
}
