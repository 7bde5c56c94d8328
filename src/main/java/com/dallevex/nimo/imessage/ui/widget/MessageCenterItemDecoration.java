/*
 * Sets the spacing around message-center rows, based on the MsgSession that the adapter stores as
 * each row view's tag. A session whose id is -999 gets space above it, every other session gets a
 * small gap below, and views with no MsgSession tag get no offset.
 */
package com.dallevex.nimo.imessage.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.calnorel.wup.msgcenterstruct.MsgSession;

public class MessageCenterItemDecoration extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        parent.getChildAdapterPosition(view);

        Object object = view.getTag();

        // The adapter must set the view tag to a MsgSession; otherwise outRect stays as passed in
        // and the row gets no spacing.
        if(object instanceof MsgSession)
        {
            MsgSession bean = (MsgSession)object;

            // The -999 row gets top space of dimension dp11; any other id gets bottom space of
            // dimension dp1.
            if(bean.getLId() == -999){

                outRect.set(0, (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp11), 0, 0);
            }else {

                outRect.set(0, 0, 0, (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp1));
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
