/*
 * Turns a list of anchor labels into clickable text tags added as children of this LinearLayout.
 * setTagStart inflates one TextView per label with an end margin. A click on a tag passes its
 * label to the registered ClickListener and records a tracking event with the tag's position and
 * id. The listener is read at click time, so it may be set before or after the tags are built.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagLayout extends LinearLayout {
    private List<AnchorLabelBean> labels;
    private Context context;
    ClickListener clickListener;

    public interface ClickListener {
        void onTagClick(AnchorLabelBean anchorLabelBean);
    }

    public TagLayout(Context context) {
        super(context);
        init(context);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    public void setMultiTagAndContent(List<AnchorLabelBean> labels) {
        setTagStart(labels);
    }

    /**
     * A null or empty list is ignored and the current tags stay; a non-empty list replaces all
     * children at once.
     */
    public void setTagStart(List<AnchorLabelBean> labels) {
        if (labels != null && labels.size() > 0) {
            this.labels = labels;
            removeAllViews();
            //优化数据显示的时候防止多次循环添加tag
            if (labels != null && labels.size() > 0 && getChildCount() == 0) {
                for (int i = 0; i < labels.size(); i++) {
                    AnchorLabelBean anchorLabelBean = labels.get(i);
                    // Inflated without a parent, so the view has no layout params until addView
                    // gives it LinearLayout defaults.
                    TextView label = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_textview_tags, null);
                    label.setText(labels.get(i).getLabelName());
                    // The anonymous listener needs a copy of i because the loop variable cannot be
                    // captured; the position is zero-based.
                    int position = i;
                    label.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set, a click does nothing and no event is tracked.
                            if (clickListener != null) {
                                clickListener.onTagClick(anchorLabelBean);
                                Map<String, String> map = new HashMap<>();
                                map.put("position", position + "");
                                map.put("tag_id", String.valueOf(anchorLabelBean.getLabelId()));
                                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/tag/channel_bottom", map);
                            }
                        }
                    });
                    addView(label);
                    // The params are read after addView because the view has none before it;
                    // setting them again applies the new end margin.
                    LinearLayout.LayoutParams params = (LayoutParams) label.getLayoutParams();
                    params.setMarginEnd((int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp5));
                    label.setLayoutParams(params);


                }
            }
        }
    }

    public void setListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

}
