/*
 * Holds the settings for one cloud-mix output and serializes them with toJsonString into a request
 * body. The result is a client object with node_type, need_task_status, out_stream and
 * input_stream_list. out_stream holds codec, stream_name and, when set, background_color and
 * layout_sei_v2. The input list is built from each MixInputItem's toJson. Callers set the flags
 * and fields before calling; the method returns null when there are no input items or JSON
 * building fails.
 */
package com.dallevex.mint.common.cloudmix.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseMixParam {

    public boolean hasVideo;                //是否有视频
    public boolean hasAudio;                //是否有音频

    /**
     * Width and height have no defaults, so 0 is written for them if they are unset while hasVideo
     * is true.
     */
    public int videoWidth;
    public int videoHeight;
    public int videoFps = 16;
    public int videoKbps = 800;
    public String videoCodec = "h264";

    public int audioChannel = 2;
    public int audioSampleRate = 44100;   //音频采样(数据采样)率
    public String audioCodec = "aac";

    public String backgroundColor;          //背景颜色
    public boolean needTaskStatus;          //是否需要task状态, 默认false
    public int nodeType = 108;              //混流节点类型 默认108

    public String layoutSeiV2;             //相对位置布局
    public String streamName;               //输出混流流名
    public float scale = 1.0f;

    /**
     * 是否在codec中加入other.scriptag
     */
    public boolean enableScript;
    /**
     * A null or empty list makes toJsonString return null before anything is built.
     */
    public ArrayList<MixInputItem> inputItems;//输入流信息



    public String toJsonString() {
        if(inputItems == null || inputItems.size() == 0) {
            return null;
        }
        try {
            JSONObject jsonOutStream = new JSONObject();
            JSONObject jsonCodec = new JSONObject();
            {//codec
                // With both hasVideo and hasAudio false, codec is still written, as an empty
                // object.
                if (hasVideo) {
                    JSONObject jsonVideoCodec = new JSONObject();
                    jsonVideoCodec.put("width", videoWidth);
                    jsonVideoCodec.put("height", videoHeight);
                    jsonVideoCodec.put("fps", videoFps);
                    jsonVideoCodec.put("kbps", videoKbps);
                    jsonVideoCodec.put("codec", videoCodec);
                    jsonCodec.put("video", jsonVideoCodec);
                }

                if (hasAudio) {
                    JSONObject jsonAudioCodec = new JSONObject();
                    jsonAudioCodec.put("channel", audioChannel);
                    jsonAudioCodec.put("sample_rate", audioSampleRate);
                    jsonAudioCodec.put("codec", audioCodec);
                    jsonCodec.put("audio", jsonAudioCodec);
                }

                jsonOutStream.put("codec", jsonCodec);
            }
            // org.json's put removes a key whose value is null, so a null streamName leaves
            // stream_name out.
            jsonOutStream.put("stream_name", streamName);

            // Both null and empty colors are left out, whereas layoutSeiV2 is written whenever it
            // is non-null, even when empty.
            if(!TextUtils.isEmpty(backgroundColor)) {
                jsonOutStream.put("background_color", backgroundColor);
            }

            if(layoutSeiV2 != null) {
                jsonOutStream.put("layout_sei_v2", layoutSeiV2);
            }

            JSONObject jsonClient = new JSONObject();
            jsonClient.put("node_type", nodeType);
            jsonClient.put("need_task_status", needTaskStatus);
            jsonClient.put("out_stream", jsonOutStream);

            // other holds scriptag as an empty object; no fields are set on it.
            if(enableScript) {
                JSONObject jsonScriptTag = new JSONObject();
                JSONObject jsonScriptTagV = new JSONObject();
                jsonScriptTag.put("scriptag", jsonScriptTagV);

                // codec is already attached to out_stream, so this lands inside it
                jsonCodec.put("other", jsonScriptTag);
            }

            // At this point the list is known to be non-empty, because the guard at the top has
            // already returned otherwise.
            if (inputItems != null && inputItems.size() > 0) {
                JSONArray jsonInputStreamList = new JSONArray();
                for(int i = 0; i < inputItems.size(); i++) {
                    JSONObject jsonInputStream = inputItems.get(i).toJson();
                    // Items whose toJson returns null are dropped, so the array can be shorter
                    // than inputItems, or empty.
                    if(jsonInputStream != null) {
                        jsonInputStreamList.put(jsonInputStream);
                    }
                }
                jsonClient.put("input_stream_list", jsonInputStreamList);
            }
            return jsonClient.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
