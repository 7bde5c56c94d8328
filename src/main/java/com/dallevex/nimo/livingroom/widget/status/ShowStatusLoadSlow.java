/*
 * Loading-slow alert that suggests switching to another stream line. When the selected line
 * differs from the current one, it shows a localized lag message with the target quality name
 * underlined and coloured, and it makes its container respond to clicks. A click posts the chosen
 * code on the message bus channel living_show_multi_change and then tracks a clarity click event.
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
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;

public class ShowStatusLoadSlow extends FrameLayout implements StatusBase {
    private final String tag = "ShowStatusLoadSlow";
    private TextView slowText;
    /**
     * Line code read in the latest setParams; the click handler reads this field when clicked, so
     * it reflects the most recent call.
     */
    private int nextCode;
    private String qualityLabel = "240P";

    public ShowStatusLoadSlow(Context context) {
        super(context);
        initView(context);
    }

    public ShowStatusLoadSlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowStatusLoadSlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.Progress_Slow;
    }

    @Override
    public void setParams(StatusParamBase p) {
        slowText = findViewById(R.id.living_loading_slow_text);
        if (slowText == null) {
            return;
        }
        // A null parameter leaves the view as it was.
        if (null != p) {
            nextCode = LivingRoomUtil.getSelectedMultiCode();
            LogUtil.info(tag, "iNextNameCode:" + nextCode);
            // A code of -1 means nothing is selected, and a code equal to the current line offers
            // no switch, so the text is hidden in both cases.
            if (nextCode == -1 || nextCode == LivingRoomUtil.getMultiLineCode()) {
                slowText.setVisibility(INVISIBLE);
                return;
            }
            slowText.setVisibility(VISIBLE);
            qualityLabel = LivingUtils.getDefinitionName(nextCode);
            // The quality name is wrapped in underline and colour tags, substituted into the
            // localized lag string, and rendered through Html.fromHtml.
            String htmlQuality = String.format("<u><font color='#ffc000'>%s</font></u>", qualityLabel);
            String lagText = ResourceUtils.getString5(R.string.live_lag_text);
            String htmlText = String.format(CommonUtil.getCurrentLocale(), lagText, htmlQuality);
            slowText.setText(Html.fromHtml(htmlText));
            // Each call installs a new listener, replacing the one from the previous call.
            findViewById(R.id.living_loading_slow_container).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.debug(tag, "OnClickListener");
                    NiMoMessageBus.getInstance().with("living_show_multi_change", Integer.class).post(nextCode);

                    // maps the line code to the clarity type that is tracked
                    int quality = 0;
                    // For example, code 4 is tracked as type 2, and any code other than 2, 4, 5 or
                    // 6 is tracked as 0.
                    switch (nextCode) {
                        case 2: {
                            quality = 1;
                        } break;
                        case 4: {
                            quality = 2;
                        } break;
                        case 5: {
                            quality = 3;
                        } break;
                        case 6: {
                            quality = 4;
                        } break;
                        default:
                            break;
                    }

                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "" + quality);
                    DataTrackerManager.getInstance().trackEventWithoutExtra("audience/show/clarity/click", map);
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
    }
}
