/*
 * Hosts a full-size MusicFunctionDetailView and acts as its IMusicFunction, turning the detail
 * buttons' taps into IMusicDetailListener callbacks. Until a listener is set, every command is
 * dropped.
 */
package com.dallevex.nimo.living_room.ui.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MusicFunctionLayout extends FrameLayout implements IMusicFunction {

    public MusicFunctionDetailView detailView;
    private IMusicDetailListener detailListener;

    public MusicFunctionLayout(Context context) {
        this(context, null);
    }

    public MusicFunctionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicFunctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The detail view is created and bound in the constructor, so the public detailView field
        // is non-null after construction.
        initDetailView();
    }

    private void initDetailView() {
        detailView = new MusicFunctionDetailView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(detailView, lp);
        bindFunction();
    }

    public void setiMusicDetailListener(IMusicDetailListener iDetailListener) {
        detailListener = iDetailListener;
    }

    private void bindFunction() {
        detailView.setMusicFunction(this);
    }


    @Override
    public void play() {
        if (detailListener != null) {
            // Play is reported as state 1 and pause as state 0 through the same callback.
            detailListener.onPlayStateChanged(1);
        }
    }

    @Override
    public void pause() {
        if (detailListener != null) {
            detailListener.onPlayStateChanged(0);
        }
    }


    @Override
    public boolean skipToNext() {
        if (detailListener != null) {
            detailListener.onSkipToNext();
        }
        // Returns false whether or not a listener is present; the listener gives no result back.
        return false;
    }

    @Override
    public void chooseSource() {
        if (detailListener != null) {
            detailListener.onChooseSource();
        }
    }

    @Override
    public void close() {
        if (detailListener != null) {
            detailListener.onClose();
        }
    }


    // 小窗口显示状态
    @Override
    public boolean isVisible() {
        // Checks only this view's own visibility, not whether a parent is hidden.
        return getVisibility() == View.VISIBLE;
    }


    public interface IMusicDetailListener {

        void onSkipToNext();

        /**
         * type is 1 when sent from play and 0 when sent from pause.
         */
        void onPlayStateChanged(int type);

        void onChooseSource();

        void onClose();
    }

}
