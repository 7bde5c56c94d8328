/*
 * Takes the raw argument array of an inflation hook and walks its AttributeSet. It keeps each
 * background, textColor or src value that points at a color, drawable or mipmap resource, and
 * builds a fresh list on every call.
 */
package com.dallevex.libnightshift.util;

import android.content.res.Resources;
import android.util.AttributeSet;

import com.dallevex.libnightshift.model.NightShiftAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * 从 onCreateView(parent, name, context, attrs) 的参数中解析需要夜间模式适配的属性：
 * background / textColor / src 引用了 color、drawable 或 mipmap 资源时记录下来
 */
public final class NightShiftAttrParser {

    private NightShiftAttrParser() {
    }

    public static List<NightShiftAttr> parse(Object[] args, Resources resources) {
        List<NightShiftAttr> result = new ArrayList<>();
        // The AttributeSet must sit at index 3; any other shape, or null resources, gives an empty
        // list and never null.
        if (args == null || args.length < 4 || !(args[3] instanceof AttributeSet) || resources == null) {
            return result;
        }
        AttributeSet attrs = (AttributeSet) args[3];
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            if (!NightShiftAttr.ATTR_BACKGROUND.equals(attrName)
                    && !NightShiftAttr.ATTR_TEXT_COLOR.equals(attrName)
                    && !NightShiftAttr.ATTR_SRC.equals(attrName)) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            if (value == null || !value.startsWith("@")) {
                continue;
            }
            int resId;
            try {
                // A value such as "@2131034112" parses straight to that id; a non-numeric
                // reference such as "@color/x" throws here and falls back to
                // getAttributeResourceValue, which returns 0 when it finds no resource.
                resId = Integer.parseInt(value.substring(1));
            } catch (NumberFormatException e) {
                resId = attrs.getAttributeResourceValue(i, 0);
            }
            if (resId == 0) {
                continue;
            }
            try {
                String type = resources.getResourceTypeName(resId);
                // Types outside color, drawable and mipmap, such as dimen, are dropped even when
                // the attribute name matched.
                if ("color".equals(type) || "drawable".equals(type) || "mipmap".equals(type)) {
                    result.add(new NightShiftAttr(attrName, resId, type));
                }
            } catch (Resources.NotFoundException e) {
                // 非本应用资源，忽略
            }
        }
        return result;
    }
}
