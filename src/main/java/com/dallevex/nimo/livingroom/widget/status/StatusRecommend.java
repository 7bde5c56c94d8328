/*
 * Recommendation alert laid out as a centred, vertical LinearLayout around an inflated layout. It
 * starts invisible and unclickable, and setParams can only change its background.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;

public class StatusRecommend extends LinearLayout implements StatusBase {
    public StatusRecommend(Context context) {
        super(context);
        initView(context);
    }

    public StatusRecommend(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StatusRecommend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TipsRecommend;
    }

    @Override
    public void setParams(StatusParamBase p) {
        // Any other parameter type, or null, leaves the current background unchanged.
        if (p instanceof RecommendParam) {
            RecommendParam params = (RecommendParam) p;
            setBackgroundResource(params.backgroundRes);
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
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.living_alert_recomment_view, this, true);
        setVisibility(INVISIBLE);
        setClickable(false);
    }

    /**
     * Of these fields, setParams reads only backgroundRes, a drawable resource id passed to
     * setBackgroundResource.
     */
    public static class RecommendParam implements StatusParamBase {
        public int code;
        public StatusSimple.OnOperateListener listener;
        private int backgroundRes;

        public RecommendParam(int code, StatusSimple.OnOperateListener l, int backgroundRes) {
            this.code = code;
            listener = l;
            this.backgroundRes = backgroundRes;
        }
    }
}
