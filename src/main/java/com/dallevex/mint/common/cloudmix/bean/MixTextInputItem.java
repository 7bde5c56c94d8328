package com.dallevex.mint.common.cloudmix.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text input of a mix task (e.g. a nickname, type "single_text"): the content drawn with the
 * font at fontUrl, in fontSize px and the ARGB fontColor.
 */
public class MixTextInputItem extends MixInputItem {
    public String fontUrl;
    public int fontSize;
    public int fontColor;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        if (json == null) {
            return null;
        }
        JSONObject font = new JSONObject();
        if (fontUrl != null) {
            font.put("url", fontUrl);
        }
        font.put("size", fontSize);
        // 0xFFFFFFFF is written as "#FFFFFFFF"
        font.put("color", String.format("#%08X", fontColor));
        json.put("font", font);
        return json;
    }
}
