/*
 * Image span base that carries a string key, with subclasses supplying the IWebp hooks. getName
 * returns the key's text before the first comma, so callers can group spans by that prefix, and
 * hasKey matches the exact key.
 */
package com.dallevex.nimo.common.widget.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 推荐使用具体的Span，
 *      WebpSpan 支持webp/gif 动画
 *      PngSpan  支持静态png图片
 */
public abstract class AbsImageSpan extends ImageSpan implements IWebp
{
    String key;

    public AbsImageSpan(Drawable drawable)
    {
        super(drawable);
    }

    public AbsImageSpan(Drawable drawable, int verticalAlignment)
    {
        super(drawable, verticalAlignment);
    }

    public AbsImageSpan(Context context, Bitmap bitmap)
    {
        super(context, bitmap);
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public boolean hasKey(String key)
    {
        return key.equals(this.key);
    }

    public String getName(){
        if (key == null){
            return "";
        }
        // A key made only of commas, such as ",", splits to an empty array, so the else branch
        // returns an empty name.
        String[] array = key.split(",");
        if (array.length > 0){
            return array[0];
        }else {
            return "";
        }
    }

}
