package com.dallevex.mint.common.cloudmix.bean;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One input of a mix task: a stream ("av_stream"), an image ("image_resource") or, in
 * MixTextInputItem, a text; rect is where it goes on the output canvas in pixels.
 */
public class MixInputItem {
    public String type;
    /** 0: the stream of a user, content is its stream name */
    public int sourceType;
    public long uid;
    public String content;
    public int volume;
    public Rect rect;
    /** 0 stretch, 1 fit inside the rect */
    public int fitMode;
    /** image shown while the stream has no data */
    public String defaultImage;
    public int zOrder;

    /**
     * Null when the item has no type or no rect. For example a stream of uid 12 at 0,0-360,640:
     * {"input_type":"av_stream","source_type":0,"uid":12,"content":"s12","volume":100,
     * "z_order":0,"fit_mode":1,"layout":{"left":0,"top":0,"width":360,"height":640}}.
     */
    public JSONObject toJson() throws JSONException {
        if (type == null || rect == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("input_type", type);
        json.put("source_type", sourceType);
        json.put("uid", uid);
        json.put("content", content);
        json.put("volume", volume);
        json.put("z_order", zOrder);
        json.put("fit_mode", fitMode);
        if (defaultImage != null) {
            json.put("default_image", defaultImage);
        }
        JSONObject layout = new JSONObject();
        layout.put("left", rect.left);
        layout.put("top", rect.top);
        layout.put("width", rect.width());
        layout.put("height", rect.height());
        json.put("layout", layout);
        return json;
    }
}
