/*
 * Wraps a small inflated layout holding a date label and an icon, so callers can set each without
 * reaching into the child views.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.payments.R;

public class GemDataSelectView extends FrameLayout
{
    private TextView dateText;
    private ImageView dateImage;

    public GemDataSelectView(@NonNull Context context)
    {
        super(context);
        initView();
    }

    public GemDataSelectView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public GemDataSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, so the layout is inflated into this FrameLayout and both views
     * are found before any setter runs.
     */
    private void initView()
    {
        View.inflate(getContext(), R.layout.balance_data_select_layout, this);
        dateText = findViewById(R.id.date_text);
        dateImage = findViewById(R.id.date_img);
    }

    public void setDateText(String text)
    {
        if(dateText != null)
        {
            dateText.setText(text);
        }
    }

    /**
     * A null drawable is ignored and the current image stays. Any exception thrown while setting
     * it is printed and swallowed.
     */
    public void setDateImg(Drawable drawable)
    {
        try
        {
            if(dateImage != null && drawable != null)
            {
                dateImage.setImageDrawable(drawable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
