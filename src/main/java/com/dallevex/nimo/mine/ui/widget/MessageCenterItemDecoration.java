/*
 * Sets gaps around message-center rows from the MsgSession stored as each view's tag, and draws
 * nothing itself. A session id of -999 gets only a top gap, even at position 0. Position 0
 * otherwise gets a top and a bottom gap, and every other session gets only the bottom gap. Views
 * whose tag is not a MsgSession keep whatever outRect already holds.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.calnorel.wup.msgcenterstruct.MsgSession;

/**
 *@Desc 消息中心列表的分割线
 */
public class MessageCenterItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        Object tag = view.getTag();

        if (tag instanceof MsgSession) {
            // The -999 id takes precedence over the first-row case.
            long lId = ((MsgSession) tag).getLId();
            if (position == 0 && lId != -999L) {
                outRect.set(0, (int) NiMoApplication.getContext().getResources().getDimension(2131165381), 0,
                        (int) NiMoApplication.getContext().getResources().getDimension(2131165336));
            } else if (lId == -999L) {
                outRect.set(0, (int) NiMoApplication.getContext().getResources().getDimension(2131165359), 0, 0);
            } else {
                outRect.set(0, 0, 0, (int) NiMoApplication.getContext().getResources().getDimension(2131165336));
            }
        }

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }
}
