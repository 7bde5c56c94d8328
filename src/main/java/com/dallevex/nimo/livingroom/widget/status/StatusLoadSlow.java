/*
 * Loading-slow alert whose text names the quality of the selected stream line. When a listener is
 * supplied, its container reports a lag click and hands the line code to that listener. From
 * inflation on, it also observes the room's multi-line list, reduces it to the selected definition
 * name, and remembers the last name seen, flagging when a new non-empty name arrives. The view
 * starts invisible and unclickable, and each setParams call reconfigures the text and the click
 * handling.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusLoadSlow extends FrameLayout implements StatusBase {
    private final String tag = "StatusLoadSlow";

    public StatusLoadSlow(Context context) {
        super(context);
        initView(context);
    }

    public StatusLoadSlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StatusLoadSlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.Progress_Slow;
    }

    private TextView slowText;
    /**
     * Last definition name received from the multi-line subscription, compared against each new
     * one.
     */
    private String lastQuality;
    private int nextCode;
    /**
     * Set true when a new, different, non-empty quality arrives and false otherwise; a click also
     * sets it true.
     */
    private boolean lagReported = true;
    private String currentQuality = "240P";

    @Override
    public void setParams(StatusParamBase p) {
        slowText = findViewById(R.id.living_loading_slow_text);
        if (slowText == null) {
            return;
        }
        if (null == p) {
            return;
        }

        nextCode = LivingRoomUtil.getSelectedMultiCode();

        // With no selection, the container's click handling is cleared before returning.
        if (nextCode == -1) {
            View container = findViewById(R.id.living_loading_slow_container);
            container.setOnClickListener(null);
            container.setClickable(false);
            return;
        } else {
            // Any code other than -1 is shown, including the current line, with the name
            // underlined and coloured inside the localized lag string.
            currentQuality = LivingUtils.getDefinitionName(nextCode);
            String htmlQuality = String.format("<u><font color='#ffc000'>%s</font></u>", currentQuality);
            String lagText = ResourceUtils.getString5(R.string.live_lag_text);
            String htmlText = String.format(CommonUtil.getCurrentLocale(), lagText, htmlQuality);
            slowText.setText(Html.fromHtml(htmlText));
        }

        View view = findViewById(R.id.living_loading_slow_container);
        final StatusSimple.OnOperateListener listener;
        // Only this class's own ProgressParam supplies a listener; any other parameter type,
        // including StatusProgress.ProgressParam, leaves the container unclickable.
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
                    lagReported = true;

                    Map<String, String> map = new HashMap<>();
                    map.put("quality", currentQuality);
                    DataTrackerManager.getInstance().trackEventWithoutExtra("live_lag_click", map);
                    // The listener receives nextCode as read at click time, not the code field of
                    // the parameter.
                    listener.onOperate(nextCode);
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
        LayoutInflater.from(context).inflate(R.layout.living_alert_progress_slow, this, true);

        LivingRoomManager.getInstance().getMultiLineBeansProperty()
                .map(new Function<List<LivingMultiLineBean>, String>() {
                    @Override
                    public String apply(List<LivingMultiLineBean> livingMultiLineBeans) throws Exception {
                        return LivingUtils.getSelectedDefinition(livingMultiLineBeans);
                    }
                })
                .compose(RxLifecycleAndroid.<String>bindView(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        applyQuality(s);
                    }

                    private void applyQuality(String q) {
                        // For example, receiving 720P after 480P sets the flag, while receiving
                        // 720P again, or an empty or null name, clears it.
                        if (!CommonUtil.isNullOrEmpty(q) && (false == q.equals(lastQuality))) {
                            lagReported = true;
                        } else {
                            lagReported = false;
                        }
                        lastQuality = q;
                    }
                });

        // Hidden and unclickable until something else shows it.
        setVisibility(INVISIBLE);
        setClickable(false);
    }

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
