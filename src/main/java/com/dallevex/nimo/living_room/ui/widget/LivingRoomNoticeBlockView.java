/*
 * Frame layout that inflates the notification layout into itself and keeps its expandable text
 * view, so setExpandContent can replace the notice text. The two shorter constructors pass null
 * attributes and a zero style to the full one.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.widget.ExpandTextView;
import com.dallevex.nimo.living_room.R;

public class LivingRoomNoticeBlockView extends FrameLayout {

    private ExpandTextView noticeView;

    public LivingRoomNoticeBlockView(@NonNull Context context) {
        this(context, null);
    }

    public LivingRoomNoticeBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingRoomNoticeBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.living_room_notification_layout, this);
        // Found inside the inflated layout; setExpandContent writes to this view, so it must be
        // present in the notification layout.
        noticeView = view.findViewById(R.id.last_tv);
    }

    public void setExpandContent(String expandContent) {
        noticeView.setText(expandContent);
    }
}
