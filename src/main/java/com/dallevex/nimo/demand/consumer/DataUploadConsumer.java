/*
 * Turns the on-demand player's player, error and private events into monitoring dimensions and
 * video reports. A size-change event sets a resolution code. applyDefinition then uses that code
 * to push dimensions to LivingMonitorManager, make sure the shared video bean has a selectable
 * stream list, label the controller UI and publish the bean under "definition_data". Start, pause,
 * seek and completion events keep a running play-time total, which reportPlayback sends and then
 * clears. Every path reads the video bean from the group value under "business_data" and does
 * nothing with it while that entry is absent.
 */
package com.dallevex.nimo.demand.consumer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseConsumer;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.DemandVideoStreamBean;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

import huya.com.libcommon.CommonApplication;
import huya.com.libmonitor.LivingMonitorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataUploadConsumer extends BaseConsumer {
    private static final String logTag = "DataUploadConsumer";
    private static final int fivePlayMark = 5;
    /**
     * Zero until the first size-change event, then always 2 to 6 from getRateCode; while it is
     * zero, applyDefinition and uploadPlayerDimensions publish nothing.
     */
    private int rateCode;
    /**
     * Set only by private event -205, and read when applyDefinition next builds the dimension map,
     * where it becomes "requiredUpload".
     */
    private boolean uploadEnabled;

    /**
     * Milliseconds of playback summed across start/pause/seek segments; reportPlayback clears it
     * after sending.
     */
    private long playDuration = 0;
    /**
     * Wall-clock start of the segment being timed, or 0 when none is; pause, seek and
     * reportPlayback fold it into playDuration.
     */
    private long playStartTime = 0;

    public DataUploadConsumer(Context activity) {
        super(activity);
    }

    @Override
    public void onConsumerEvent(int code, Bundle bundle) {

    }

    @Override
    public void onPlayerEvent(int code, Bundle bundle) {
        // videoWidth videoHeight 宽高变化
        if (code == -99018) {
            // A bundle without the size arguments is treated as 1280 by 720, which getRateCode
            // maps to 2.
            int videoWidth = bundle.getInt("int_arg1", 1280);
            int videoHeight = bundle.getInt("int_arg2", 720);
            rateCode = getRateCode(videoWidth, videoHeight);
            LogUtil.logFormat(logTag, "Video Width:%d Height:%d RateCode:%s", videoWidth, videoHeight, rateCode);
            applyDefinition();
        } else if (code == -99004) {
            // Opens a timing segment; the next pause, seek or report adds its length to
            // playDuration.
            playStartTime = System.currentTimeMillis();
            LogUtil.log(logTag, "PLAYER_EVENT_ON_START: " + playStartTime);
        } else if (code == -99005) {
            // Example: a start at 10000 ms and a pause at 13000 ms add 3000 to playDuration; a
            // second pause adds nothing because the start time was zeroed.
            if (playStartTime > 0) {
                playDuration += System.currentTimeMillis() - playStartTime;
                playStartTime = 0;
                LogUtil.log(logTag, "PLAYER_EVENT_ON_PAUSE: " + playDuration);
            }
        } else if (code == -99013) {
            // A seek closes the segment exactly like a pause, so timing resumes only on the next
            // start event.
            if (playStartTime > 0) {
                playDuration += System.currentTimeMillis() - playStartTime;
                playStartTime = 0;
                LogUtil.log(logTag, "PLAYER_EVENT_ON_SEEK_TO: " + playDuration);
            }
        } else if (code == -99016) {
            LogUtil.log(logTag, "PLAYER_EVENT_ON_PLAY_COMPLETE");
            // Completion reports with isEnd true, so the end report goes out along with the play
            // time.
            reportPlayback(true, DemandPlayerManager.getInstance().getSessionType(), DemandPlayerManager.getInstance().getExtraTag());
        }
    }

    public void reportPlayback(boolean isEnd, int sessionType, String extraTag) {
        // A segment still running is counted up to now before the totals are checked.
        if (playStartTime > 0) {
            playDuration += System.currentTimeMillis() - playStartTime;
        }
        // With nothing accumulated (no start yet, or a report already taken) nothing is sent and
        // the counters are left as they are.
        if (playDuration <= 0) {
            return;
        }
        DemandVideoInfoBean videoInfoBean = (DemandVideoInfoBean) getGroupValue().get("business_data");
        if (videoInfoBean != null) {
            VideoReporter.Companion.reportVideoPlayTime(videoInfoBean, playDuration, sessionType, extraTag);
            // Play time is sent on every report that has a bean; the end event is sent only when
            // isEnd is true.
            if (isEnd) {
                VideoReporter.Companion.reportVideoPlayEnd(videoInfoBean, playDuration);
            }
        }
        // Both counters are cleared even when the bean was missing, so time gathered then is
        // dropped.
        playStartTime = 0;
        playDuration = 0;
    }

    @Override
    public void onErrorEvent(int code, Bundle bundle) {
        // Bundle.getInt gives 0 when "error_code" is absent, so such failures are reported with
        // code 0.
        int errorCode = bundle.getInt("error_code");
        LogUtil.e(logTag, "VideoPlayer error code: " + errorCode);
        DemandVideoInfoBean videoInfoBean = (DemandVideoInfoBean) getGroupValue().get("business_data");
        if (videoInfoBean != null) {
            VideoReporter.Companion.reportVideoPlayFail(videoInfoBean, errorCode);
        }
    }

    @Override
    public Bundle onPrivateEvent(int code, Bundle bundle) {
        if (code == -202) {
            // play_time is in milliseconds; reportFivePlaySecond converts it to whole seconds.
            int playTime = bundle.getInt("play_time", 0);
            reportFivePlaySecond(playTime, fivePlayMark);
        } else if (code == -203) {
            applyDefinition();
        } else if (code == -204) {
            try {
                LivingMonitorManager.getInstance().joinChannelForPlayback();
                // An absent or empty live_mode falls back to 1. A non-numeric value makes parseInt
                // throw, which skips the two calls below; joinChannelForPlayback has already run
                // by then.
                String strLiveMode = bundle.getString("live_mode", "");
                int liveMode;
                if (!CommonUtil.isNullOrEmpty(strLiveMode)) {
                    liveMode = Integer.parseInt(strLiveMode);
                } else {
					liveMode = 1;
				}

                LivingMonitorManager.getInstance().pullStreamStartForPlayback(liveMode);
                LivingMonitorManager.getInstance().onSetVideoLayoutTimeForPlayback();
            } catch (Exception e) {
                LogUtil.logFormat(logTag, "fail to acquire live mode :%s", e.getMessage());
            }
        } else if (code == -205) {
            if (bundle != null) {
                // Only later applyDefinition calls see the new value; dimensions already sent keep
                // the old one.
                uploadEnabled = bundle.getBoolean("bool_data", false);
                LogUtil.logFormat(logTag, "changeUpload:%s", uploadEnabled);
            }
        }
        // Every code, handled or not, is also passed to the base class, and its result is
        // returned.
        return super.onPrivateEvent(code, bundle);
    }

    /**
     * 设置清晰度信息到播放器
     */
    private void applyDefinition() {
        DemandVideoInfoBean bean = (DemandVideoInfoBean) getGroupValue().get("business_data");
        if (bean != null) {
            // 设置对应的维度数据
            uploadPlayerDimensions(bean.getResourceId(), uploadEnabled, rateCode, bean.getCdnFlag(), bean.getDotType(), bean.getVideoUrl());

            if (rateCode != 0) {

                List<DemandVideoStreamBean> beans = bean.getMultiResolutionVideoUrl();
                // When the bean has no stream list, one entry is built from the current URL,
                // marked selected, labelled with the name for rateCode and stored back on the
                // bean. Later calls then find a non-empty list and skip this block.
                if (beans == null || beans.size() < 1) {
                    DemandVideoStreamBean demandVideoStreamBean = new DemandVideoStreamBean();
                    String strDefinition = LivingUtils.getDefinitionName(rateCode);
                    LogUtil.logFormat(logTag, "Video Current Definition:%s", strDefinition);
                    demandVideoStreamBean.setSelected(true);
                    demandVideoStreamBean.setResolution(strDefinition);
                    demandVideoStreamBean.setVideoUrl(bean.getVideoUrl());

                    if (beans == null) {
                        beans = new ArrayList<>();
                    }

                    beans.add(demandVideoStreamBean);
                    bean.setMultiResolutionVideoUrl(beans);

                    NiMoBundlePool.obtain().putInt("definition", 0);
                    // "calculate_definition" is set only on this path, where the list was built
                    // here rather than supplied with the video.
                    getGroupValue().putBoolean("calculate_definition", true);
                }

                // The controller label shows the first selected stream's resolution, or the bean's
                // own resolution string if none is selected. Nothing is labelled when the
                // controller consumer is absent.
                boolean hasSelected = false;
                ControllerUiConsumer uiConsumer = (ControllerUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("controller_ui_consumer");
                if (uiConsumer != null) {
                    for (DemandVideoStreamBean beanItem : beans) {
                        if (beanItem.isSelected()) {
                            hasSelected = true;
                            uiConsumer.setMultilineText(beanItem.getResolution());
                            break;
                        }
                    }
                    if (!hasSelected) {
                        uiConsumer.setMultilineText(bean.getVideoResolution());
                    }
                }
                // DefinitionConsumer listens for "definition_data" to refresh its stream list.
                getGroupValue().putObject("definition_data", bean);
            }
        }
    }

    /**
     * Example: play_time 5400 gives second 5. If "five_play_upload" is true, the 5 s report goes
     * out and the flag is set to false, so later ticks in the same second do not resend it. A
     * play_time of 4999 truncates to 4 and does nothing.
     */
    private void reportFivePlaySecond(int playTime, int fivePlayMark) {
        int second = playTime / 1000;
        Boolean shouldUpload = (Boolean) getGroupValue().get("five_play_upload");
        if (shouldUpload != null && shouldUpload && second == fivePlayMark) {
            getGroupValue().putBoolean("five_play_upload", false);
            DemandVideoInfoBean videoInfoBean = (DemandVideoInfoBean) getGroupValue().get("business_data");
            if (videoInfoBean != null) {
                VideoReporter.Companion.reportVideoPlay5s(videoInfoBean);
            }
        }
    }

    private void uploadPlayerDimensions(String resourceId, boolean requiredUpload, int rate, int cdn, int streamType, String streamName) {
        // A rate at or below zero publishes nothing.
        if (rate <= 0) return;

        Map<String, String> mapDimension = new HashMap<>();
        // String concatenation turns a null resourceId into the text "null" rather than failing.
        mapDimension.put("room_id", "" + resourceId);

        // Viewer id stays 0 for a signed-out user.
        long id = 0;
        if (UserMgr.getInstance().isLoggedIn()) {
            id = UserMgr.getInstance().getUdbUserId();
        }

        mapDimension.put("viewer_uid", "" + id);
        mapDimension.put("cdn_flg", "" + cdn);
        mapDimension.put("rate_flg", "" + rate);

        String deviceId = CommonUtil.getAndroidIdFromContext(CommonApplication.getContext());
        mapDimension.put("device_id", deviceId);

        String country = RegionProvider.getCountry();
        // An empty or missing country is sent as "other".
        if (StringUtil.isEmpty((CharSequence) country)) {
            country = "other";
        }
        mapDimension.put("country_flg", country);
        mapDimension.put("stream_type", "" + streamType);
        mapDimension.put("stream_name", streamName);

        mapDimension.put("page_type", "demand");
        mapDimension.put("requiredUpload", requiredUpload + "");
        mapDimension.put("full_url_type", streamName);
        // dns_method is 1 when the stream URL contains a dotted IPv4 address, and 2 otherwise,
        // including for a null or empty URL.
        mapDimension.put(
                "dns_method",
                "" + (isIpAddress(streamName) ? 1 : 2)
        );
        mapDimension.put(
                "network",
                NetworkManager.getNetworkType(CommonApplication.getContext()) + ""
        );
        LogUtil.logFormat(logTag, "resourceId:%s, uid:%s , cdn:%s, rate:%s ,device:%s ,country:%s ,streamType:%s, streamName:%s", resourceId, id, cdn, rate, deviceId, country, streamType, streamName);

        // The same map is handed to the monitor twice, once with argument 5 and once with 1.
        LivingMonitorManager.getInstance().setDimensionParams(mapDimension, 5);
        LivingMonitorManager.getInstance().setDimensionParams(mapDimension, 1);
    }

    private boolean isIpAddress(String ipAddress) {
        if (TextUtils.isEmpty(ipAddress)) return false;

        String regexIp = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
        Pattern ipPattern = Pattern.compile(regexIp);
        Matcher ipMather = ipPattern.matcher(ipAddress);
        boolean matches = ipMather.find();
        LogUtil.logFormat(logTag, "matchIp:%s", matches);
        return matches;
    }

    /**
     * The larger side decides, so portrait and landscape of one size get the same code. Examples:
     * 1920x1080 gives 6, 1280x720 gives 2, 960x540 gives 3, 640x360 gives 4 and 480x270 gives 5.
     * The bounds are strict, so exactly 1440 gives 2 and exactly 720 gives 4.
     */
    private int getRateCode(int videoWidth, int videoHeight) {
        int maxSize = Math.max(videoWidth, videoHeight);
        int rateCode = 0;
        if (maxSize > 1440) {
            rateCode = 6;
        } else if (1000 < maxSize) {
            rateCode = 2;
        } else if (720 < maxSize) {
            rateCode = 3;
        } else if (480 < maxSize) {
            rateCode = 4;
        } else {
            rateCode = 5;
        }
        return rateCode;
    }


}
