/*
 * Loading spinner alert that inflates a progress layout and starts invisible and unclickable. It
 * can make its container clickable, passing a stored code to a listener.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;

/**
 * 显示加载转圈<br/>
 */

public class StatusProgress extends FrameLayout implements StatusBase {

    public StatusProgress(Context context) {
        super(context);
        initView(context);
    }

    public StatusProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StatusProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.Progress;
    }

    @Override
    public void setParams(final StatusParamBase p) {
        // A null parameter leaves the previous click setup in place.
        if (p == null) {
            return;
        }

        View view = findViewById(R.id.living_loading_container);
        final StatusSimple.OnOperateListener listener;
        // Only a ProgressParam carries a listener; any other parameter type clears the click
        // handling.
        if (p instanceof ProgressParam) {
            listener = ((ProgressParam) p).listener;
        } else {
            listener = null;
        }
        if (listener == null) {
            view.setOnClickListener(null);
            view.setClickable(false);
        } else {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This cast cannot fail, because a non-null listener is only taken from a
                    // ProgressParam.
                    listener.onOperate(((ProgressParam) p).code);
                }
            });
        }
    }

    @Override
    public void bindData(Object o) {

    }

    @Override
    public View getAlert() {
        return this;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.living_alert_progressbar, this, true);
        setVisibility(INVISIBLE);
        setClickable(false);
    }

    /**
     * Holds the code handed to the listener on click; the one-argument constructor leaves code at
     * 0.
     */
    public static class ProgressParam implements StatusParamBase {
        public int code;
        public StatusSimple.OnOperateListener listener;

        public ProgressParam(int code, StatusSimple.OnOperateListener l) {
            this.code = code;
            listener = l;
        }

        public ProgressParam(StatusSimple.OnOperateListener l) {
            this.listener = l;
        }
    }

}
