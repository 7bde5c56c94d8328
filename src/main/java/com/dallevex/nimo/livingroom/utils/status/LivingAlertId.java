/*
 * Maps each living-room alert to a TypeDef layout kind and an optional parameter object that
 * carries string and drawable resources and an operate listener. Each parameter is built once,
 * when the enum class initializes, by the private static helpers below, and getType and getParam
 * return that same instance every time. Most listeners react to onOperate by posting a
 * LivingStatusEvent or LineChangeEvent with a numeric code through
 * EventBusManager.postIfSubscribed, so the response to an alert action lives in whatever handles
 * those events.
 */
package com.dallevex.nimo.livingroom.utils.status;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.widget.status.StatusAnchorOffLineLayout;
import com.dallevex.nimo.livingroom.widget.status.StatusLoadSlow;
import com.dallevex.nimo.livingroom.widget.status.StatusRecommend;
import com.dallevex.nimo.livingroom.widget.status.StatusSimple;
import com.dallevex.nimo.livingroom.widget.status.TypeDef;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.utils.NetworkManager;

import java.util.HashMap;

/**
 * The constants call static helpers while the enum initializes; this works because the helpers
 * read no static field of this enum, which would still be unset at that point.
 */
public enum LivingAlertId
{
    /**
     * InValid and three progress or pause states pass null, so getParam returns null for them and
     * callers must check before using it.
     */
    InValid(TypeDef.InValid, null),
    /**
     * NetWorkUnavailable and every refreshChannelParam constant post the same code 1016; they
     * differ only in the last drawable passed.
     */
    NetWorkUnavailable(TypeDef.TipsSimple, networkChannelParam(R.string.try_again)),
    RecommendNotExist(TypeDef.TipsSimple, refreshChannelParam(R.string.alert_join_failed_channel_not_exist)),
    JoinFailedNotExist(TypeDef.TipsSimple, exitChannelParam(R.string.alert_join_failed_channel_not_exist)),
    VideoLoadingSlow(TypeDef.Progress_Slow, getVideoLoadingSlowParam(R.string.alert_video_loading_slow)),
    VideoLoadFailed(TypeDef.TipsSimple, refreshChannelParam(R.string.living_alert_video_load_failed)),
    LivingNoVideo(TypeDef.TipsSimple, liveStopParam(R.string.check_out_other_streamers)),
    GetLineFailed(TypeDef.TipsSimple, refreshChannelParam(R.string.alert_get_line_failed)),
    VideoLoadingNetWorkChanged(TypeDef.Progress_Network, null),
    VideoLoadingNetWorkChangedTenSec(TypeDef.TipsSimple, refreshChannelParam(R.string.try_again)),
    VideoLoading(TypeDef.Progress, null),
    VideoPlayStatus(TypeDef.TipsPause, null),
    /**
     * Recommend uses the same tip string as LivingNoVideo but a RecommendParam, whose listener
     * records a tracking event before posting code 1012.
     */
    Recommend(TypeDef.TipsRecommend, anchorNotHomeParam(R.string.check_out_other_streamers)),

    ShowAnchorOffLine(TypeDef.LivingShowAnchorOffine, showAnchorOffLineParam(R.string.check_out_other_streamers)),
    /**
     * Both anchor-offline constants share TypeDef.LivingShowAnchorOffine and differ only in their
     * tip string.
     */
    ShowAnchorEndLine(TypeDef.LivingShowAnchorOffine, showAnchorOffLineParam(R.string.starshow_liveover_guide)),
    ;

    /**
     * The constructor overwrites these initial values for every constant, and nothing reassigns
     * them afterward, so each constant's type and param stay fixed.
     */
    private TypeDef mType = TypeDef.InValid;
    private StatusParamBase mParam = null;

    LivingAlertId(TypeDef type, StatusParamBase param) {
        mType = type;
        mParam = param;
    }

    public TypeDef getType() {
        return mType;
    }

    public StatusParamBase getParam() {
        return mParam;
    }

    private static StatusAnchorOffLineLayout.AnchorOffLineLayoutParam showAnchorOffLineParam(int tips) {
        return new StatusAnchorOffLineLayout.AnchorOffLineLayoutParam(tips, new StatusSimple.OnOperateListener<Void>() {
            @Override
            public void onOperate(Void value) {

        }
        });
    }

    /**
     * The listener checks connectivity through NetworkManager and posts code 1016 only when a
     * network is available; with none, onOperate does nothing.
     */
    private static StatusSimple.AlertSimpleParam networkChannelParam(int tips) {
        return StatusSimple.AlertSimpleParam.create(tips,
                R.string.alert_refresh,
                new StatusSimple.OnOperateListener() {
                    @Override
                    public void onOperate(Object value) {
                        if(NetworkManager.isNetworkAvailable(NiMoApplication.getContext())){
                            EventBusManager.postIfSubscribed(new LivingStatusEvent(1016));
                        }
                    }
                },
                R.drawable.living_black_background,
                R.drawable.living_progress_exception);
    }

    private static StatusSimple.AlertSimpleParam refreshChannelParam(int tips) {
        return StatusSimple.AlertSimpleParam.create(tips,
                R.string.alert_refresh,
                new StatusSimple.OnOperateListener() {
                    @Override
                    public void onOperate(Object value) {
                        if(NetworkManager.isNetworkAvailable(NiMoApplication.getContext())){
                            EventBusManager.postIfSubscribed(new LivingStatusEvent(1016));
                        }
                    }
                },
                R.drawable.living_black_background,
                R.drawable.living_progress_closed);
    }

    private static StatusLoadSlow.ProgressParam getVideoLoadingSlowParam(int tips) {
        return new StatusLoadSlow.ProgressParam(tips, new StatusSimple.OnOperateListener<Integer>() {
            @Override
            public void onOperate(Integer value) {
                // The Integer passed to onOperate goes unchanged into a LineChangeEvent with code
                // 1011 and is also turned into a definition name that is stored as the selected
                // one.
                LineChangeEvent ev = new LineChangeEvent(1011,
                        value);
                LivingUtils.updateSelectedDefinition(LivingUtils.getDefinitionName(value));
                // The post comes after updateSelectedDefinition returns, so the selection is
                // already recorded when the event goes out.
                EventBusManager.postIfSubscribed(ev);
            }
        });
    }

    /**
     * exitChannelParam and liveStopParam both post code 1017; this one passes the exception
     * drawable and liveStopParam the closed one, and both pass 0 where the others pass
     * living_black_background.
     */
    private static StatusSimple.AlertSimpleParam exitChannelParam(int tips) {
        return StatusSimple.AlertSimpleParam.create(tips,
                R.string.alert_back_homepage,
                new StatusSimple.OnOperateListener<Void>() {
                    @Override
                    public void onOperate(Void value) {
                        EventBusManager.postIfSubscribed(new LivingStatusEvent(1017));
                    }
                },
                0,
                R.drawable.living_progress_exception);
    }

    private static StatusRecommend.RecommendParam anchorNotHomeParam(int tips) {
        return new StatusRecommend.RecommendParam(tips,
                new StatusSimple.OnOperateListener() {
                    @Override
                    public void onOperate(Object value) {
                        // Tracking runs before the post, so the action is recorded with way=game
                        // whether or not anything subscribes to code 1012.
                        HashMap<String, String> data = new HashMap<String, String>();
                        data.put("way", "game");
                        DataTrackerManager.getInstance().trackEventWithoutExtra("no_live_recommend_click", data);
                        EventBusManager.postIfSubscribed(new LivingStatusEvent(1012));
                    }
                },
                R.drawable.living_black_background
        );
    }

    private static StatusSimple.AlertSimpleParam liveStopParam(int tips) {
        return StatusSimple.AlertSimpleParam.create(tips,
                R.string.alert_back_homepage,
                new StatusSimple.OnOperateListener() {
                    @Override
                    public void onOperate(Object value) {
                        EventBusManager.postIfSubscribed(new LivingStatusEvent(1017));
                    }
                },
                0,
                R.drawable.living_progress_closed);
    }
}
