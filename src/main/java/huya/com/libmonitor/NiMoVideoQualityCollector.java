/*
 * Reports two kinds of playback-quality metrics: whether stalls occurred, and a snapshot of
 * decoded media information. doCollect sends media-info strings to onMediaInfoUpload, which parses
 * seven colon-separated values into the inherited dimensionParams map and reports them. It sends
 * stall counts to onFlvLoad, which reports 100 or 0 under one of two keys. Both paths share
 * dimensionParams: the media-info path writes its seven entries there, and the stall path adds the
 * stall count and removes those seven entries while it builds its dimensions. Both reports are
 * sent only when the inherited mShouldUpload flag is set, and any exception is printed and
 * swallowed.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class NiMoVideoQualityCollector extends NiMoVideoCollector {
    /**
     * These seven keys hold media-info values; onFlvLoad removes them from dimensionParams so they
     * are not sent with the stall report.
     */
    private static final String PACKET_COUNT = "packet_count";
    private static final String DECODE_FRAME_COUNT = "decoded_frame_count";
    private static final String RENDER_FRAME_COUNT = "render_frame_count";
    private static final String REAL_BITRATE = "real_time_bit_rate";
    private static final String REAL_JITTER_BUFFER = "real_jitter_buffer";
    public static final String TAG = "NiMoVideoQualityCollector";
    private static final String PLAYABLE_TIME_LENGTH = "playable_time_length";
    private static final String CDN_NODE_IP = "cdn_node_ip";

    public static final String VIDEO_INFO_KEY = "videoInfo";
    public static final String VIDEO_CARLTON_KEY = "videoCarlton";

    //标准卡顿key
    public static final String VIDEO_STANDARD_CARLTON_KEY = "videocarlton_hy";
    //卡顿次数
    private static final String VIDEO_CARLTON_COUNT = "videoCarltonCount";

    @Override
    public void doCollect(Message message) {
        if (!isEnabled) {
            return;
        }
        final int what = message.what;
        switch (what) {
            // decoded media info
            case SEND_VIDEO_MEDIA_INFO_EVENT:
                // A null payload becomes the empty string and is then dropped, just like an empty
                // one.
                String value = message.obj != null ? message.obj.toString() : "";
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                onMediaInfoUpload(value);
                break;
            // stutter / standard stutter
            case SEND_VIDEO_JITTER_COUNT_EVENT:
            case SEND_HY_VIDEO_JITTER_COUNT_EVENT:
                // The stall count travels in arg1, and the message type decides which metric key
                // is used.
                onFlvLoad(message.arg1, what);
                break;
        }
    }

    @Override
    protected void doDimensionParams(Map<String, String> params) {

    }

    /**
     * 卡顿数上报
     */
    private void onFlvLoad(int carltonCount, int what) {
        try {
            // Any stall gives 100 and none gives 0, so the metric value is a yes/no rate while the
            // actual count goes into a dimension.
            if (carltonCount > 0) {
                mValue = 100;
            } else {
                mValue = 0;
            }
            if (dimensionParams != null) {
                // The count is written into the shared map, so it stays there and is also sent
                // with later media-info reports.
                dimensionParams.put(VIDEO_CARLTON_COUNT, "" + carltonCount);
            }
            ArrayList<Dimension> dimensions = new ArrayList<>();
            Metric metricDetail;
            // The standard-stall event reports under "videocarlton_hy" and the other event under
            // "videoCarlton".
            if (what == SEND_HY_VIDEO_JITTER_COUNT_EVENT) {
                metricDetail = MonitorSDK.createMetric(namespace, VIDEO_STANDARD_CARLTON_KEY, mValue, EUnit.DEFAULT);
            } else {
                metricDetail = MonitorSDK.createMetric(namespace, VIDEO_CARLTON_KEY, mValue, EUnit.DEFAULT);
            }
            dimensions.add(new Dimension("player_version", "hy"));
            if (dimensionParams != null && dimensionParams.size() > 0) {
                if (sliveType == 1) {
                    dimensions.add(new Dimension("biz_type", "1"));
                } else if (sliveType == 2) {
                    dimensions.add(new Dimension("biz_type", "2"));
                } else if (sliveType == 3) {
                    dimensions.add(new Dimension("biz_type", "3"));
                }
                // The CDN address comes from cdnIp() here rather than from the map entry, which
                // the loop below removes.
                String cdnNodeIp = cdnIp();
                dimensions.add(new Dimension(CDN_NODE_IP, cdnNodeIp));
                Iterator<String> it = dimensionParams.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = dimensionParams.get(key);
                    boolean delete = false;
                    switch (key) {
                        case PACKET_COUNT:
                        case DECODE_FRAME_COUNT:
                        case RENDER_FRAME_COUNT:
                        case REAL_BITRATE:
                        case REAL_JITTER_BUFFER:
                        case PLAYABLE_TIME_LENGTH:
                        case CDN_NODE_IP:
                            delete = true;
                            // Removing through the iterator allows deletion during the keySet loop
                            // without a ConcurrentModificationException; the entries stay gone
                            // from dimensionParams until the next media-info report puts them
                            // back.
                            it.remove();
                            break;
                    }
                    if (!delete) {
                        final Dimension dimension = new Dimension(key, value);
                        dimensions.add(dimension);
                    }
                }
                metricDetail.setVDimension(dimensions);
            }
            // Without mShouldUpload the metric is built but not sent, though the map changes above
            // still take effect.
            if (mShouldUpload) {
                LogUtil.debugFormatted(TAG, "uploadValue:%s", dimensions.toString());
                MonitorSDK.reportMetric(metricDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传flv 解码的媒体信息
     */
    private void onMediaInfoUpload(String value) {
        try {
            LogUtil.debugFormatted(TAG, "current mediaInfo:%s", value);
            // Expects at least seven parts in the order given below, e.g.
            // "120:118:115:2048:300:1500:x" gives packet_count 120 through cdn_node_ip x. With
            // fewer parts an ArrayIndexOutOfBoundsException is thrown after the earlier entries
            // are stored, and the catch ends the method without a report; a null dimensionParams
            // throws at the first put in the same way.
            String[] vstr = value.split(":");
            //  packetCount:frameCount:realFrameCount:actualBitRate:buffer:bufferLength:mNetworkIP
            dimensionParams.put(PACKET_COUNT, vstr[0]);
            dimensionParams.put(DECODE_FRAME_COUNT, vstr[1]);
            dimensionParams.put(RENDER_FRAME_COUNT, vstr[2]);
            dimensionParams.put(REAL_BITRATE, vstr[3]);
            dimensionParams.put(REAL_JITTER_BUFFER, vstr[4]);
            dimensionParams.put(PLAYABLE_TIME_LENGTH, vstr[5]);
            dimensionParams.put(CDN_NODE_IP, vstr[6]);
            ArrayList<Dimension> dimensions = new ArrayList<>();
            // The metric value is a fixed constant; the data itself travels in the dimensions.
            Metric metricDetail = MonitorSDK.createMetric(namespace, VIDEO_INFO_KEY, 11000.0, EUnit.DEFAULT);
            if (dimensionParams != null && dimensionParams.size() > 0) {
                // Here player_version is "nimo", and it is added only when the map is non-empty.
                dimensions.add(new Dimension("player_version", "nimo"));
                if (sliveType == 1) {
                    dimensions.add(new Dimension("biz_type", "1"));
                } else if (sliveType == 2) {
                    dimensions.add(new Dimension("biz_type", "2"));
                } else if (sliveType == 3) {
                    dimensions.add(new Dimension("biz_type", "3"));
                }
                // Every map entry is sent, including the seven media-info values and any stall
                // count left there by onFlvLoad.
                for (String key : dimensionParams.keySet()) {
                    String dimensionValue = dimensionParams.get(key);
                    final Dimension dimension = new Dimension(key, dimensionValue);
                    dimensions.add(dimension);
                }
                metricDetail.setVDimension(dimensions);
            }
            if (mShouldUpload) {
                LogUtil.debugFormatted(TAG, "uploadValue:%s", dimensions.toString());
                MonitorSDK.reportMetric(metricDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean doFilter(Message message) {
        int type = message.what;
        return type == SEND_VIDEO_JITTER_COUNT_EVENT ||
                type == SEND_HY_VIDEO_JITTER_COUNT_EVENT ||
                type == SEND_VIDEO_MEDIA_INFO_EVENT;
    }

    @Override
    protected boolean needFirstUpload() {
        return false;
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, SEND_NO_MESSAGE_EVENT);
    }

    @Override
    protected String onCollectorName() {
        return "videoQuality";
    }
}
