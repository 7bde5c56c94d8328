/*
 * Converts cloud-mix resource records and Android rectangles into JSON objects for a mix layout.
 * toResourceJson picks the image or text builder by comparing the record's type code with the
 * IMAGE constant. Both builders write a fixed z_order of 2 and copy the record's position into a
 * put_rect object with left, top, right and bottom keys. Text entries also get a fixed property
 * block. Each builder returns null when a JSONException is raised.
 */
package com.dallevex.mint.common.cloudmix;

import android.graphics.Rect;

import com.dallevex.mint.common.cloudmix.jce.ResourceDetail;
import com.dallevex.mint.common.cloudmix.jce.ResourceType;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudMixHelper {

    public static JSONObject toResourceJson(ResourceDetail detail) {
        // Any type code other than IMAGE's value takes the text path, including TEXT's 1 and the
        // default 0.
        if (detail.iType == ResourceType.IMAGE.getValue()) {
            return toImageResourceJson(detail);
        } else {
            return toTextResourceJson(detail);
        }
    }

    public static JSONObject toTextResourceJson(ResourceDetail detail) {
        /**
         * {"type":"single_text","content":"字体颜色可带#","z_order":2, "property":{"size":16,"color":"#FFFFFF"}, "put_rect":{"left":101,"top":300,"right":160,"bottom":400}}
         */
        try {
            JSONObject resourceJson = new JSONObject();
            resourceJson.put("type", "single_text");
            // Text entries carry sContent as their content, while image entries carry sName.
            resourceJson.put("content", detail.sContent);
            resourceJson.put("z_order", 2);
            JSONObject rect = new JSONObject();
            // tPos must be non-null; a null position ends in a NullPointerException, which the
            // JSONException catch below does not handle.
            rect.put("left", detail.tPos.iLeft);
            rect.put("top", detail.tPos.iTop);
            rect.put("right", detail.tPos.iRight);
            rect.put("bottom", detail.tPos.iBottom);
            resourceJson.put("put_rect", rect);

            JSONObject propertyJson = new JSONObject();
            // Size 16 and white are constants here; nothing in the record can change them.
            propertyJson.put("size", 16);
            propertyJson.put("color", "#FFFFFF");

            resourceJson.put("property", propertyJson);

            return resourceJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject toImageResourceJson(ResourceDetail detail) {
        /**
         * {"type":"image_resource", "content":"图片传系统配置中的key", "z_order": 2, "put_rect":{"left":101,"top":300,"right":160,"bottom":400}}
         */
        try {
            JSONObject resourceJson = new JSONObject();
            resourceJson.put("type", "image_resource");
            resourceJson.put("content", detail.sName);
            resourceJson.put("z_order", 2);
            JSONObject rect = new JSONObject();
            rect.put("left", detail.tPos.iLeft);
            rect.put("top", detail.tPos.iTop);
            rect.put("right", detail.tPos.iRight);
            rect.put("bottom", detail.tPos.iBottom);
            resourceJson.put("put_rect", rect);
            return resourceJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same four keys as put_rect, so the result has the shape of that block; a null rect
     * throws NullPointerException rather than returning null.
     */
    public static JSONObject toRectJson(Rect rect) {
        try {
            JSONObject resourceJson = new JSONObject();
            resourceJson.put("left", rect.left);
            resourceJson.put("top", rect.top);
            resourceJson.put("right", rect.right);
            resourceJson.put("bottom", rect.bottom);
            return resourceJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
