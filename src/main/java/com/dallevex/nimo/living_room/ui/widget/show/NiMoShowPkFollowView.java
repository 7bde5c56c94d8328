/*
 * A row that shows an anchor's name, a follow button and a close icon. The constructors inflate a
 * layout into this LinearLayout, bind the three child views and send all three clicks to one
 * listener. That listener forwards follow and name clicks to an optional Callback and handles
 * close by hiding the whole row itself.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.living_room.R;

public class NiMoShowPkFollowView extends LinearLayout {
    @BindView(R.id.txt_right_anchor_name)
    TextView txt_right_anchor_name;
    @BindView(R.id.txt_right_follow)
    TextView txt_right_follow;
    @BindView(R.id.imv_close_follow)
    ImageView imv_close_follow;

    private Callback callback;

    public NiMoShowPkFollowView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoShowPkFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShowPkFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NiMoShowPkFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void initViews(Context context) {
        // With this view as root, the layout's children are added here and the root itself is
        // returned, so the binding finds the ids inside this view.
        View inflate = inflate(context, R.layout.living_show_pk_follow_view, this);
        ButterKnife.bind(inflate);

        txt_right_follow.setOnClickListener(clickListener);
        imv_close_follow.setOnClickListener(clickListener);
        txt_right_anchor_name.setOnClickListener(clickListener);
    }

    public void setAnchorName(String anchorName) {
        txt_right_anchor_name.setText(anchorName);
    }

    /**
     * Hides only the follow button; GONE lets the row reflow without its space.
     */
    public void setFolowVisible(boolean visible) {
        txt_right_follow.setVisibility(visible ? VISIBLE : GONE);
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txt_right_follow:
                    if (callback != null) {
                        callback.onFollowClick(v);
                    }
                    break;

                case R.id.imv_close_follow:
                    // Close needs no callback: it hides this row directly, and nothing here shows
                    // it again.
                    setVisibility(GONE);
                    break;

                case R.id.txt_right_anchor_name:
                    if (callback != null) {
                        callback.onAnchorNameClick(v);
                    }
                    break;
            }
        }
    };

    /**
     * A class with empty methods instead of an interface, so a subclass overrides just the clicks
     * it cares about.
     */
    public static class Callback {
        protected void onFollowClick(View view){}

        protected void onAnchorNameClick(View view){}
    }
}
