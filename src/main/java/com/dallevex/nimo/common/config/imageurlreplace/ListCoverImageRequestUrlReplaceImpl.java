/*
 * Replacer for list cover images. It rewrites like ImageRequestUrlReplaceImpl but keeps its own
 * copy of every option and always ends up with a width segment, which defaults to 338. Each
 * inherited setter is overridden to write the private fields declared here, and this class's
 * replace() reads those fields, so the parent's fields of the same names stay at their defaults.
 * The lazily created shared object from getCoverInstance() gets "/l0_w338" whatever its settings
 * are. Other objects encode their options in the same order as the parent does.
 */
package com.dallevex.nimo.common.config.imageurlreplace;

import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;

import java.util.Locale;

public class ListCoverImageRequestUrlReplaceImpl extends ImageRequestUrlReplaceImpl {

    // 父类的设置方法都转到本类自己的字段上
    @Override
    public ImageRequestUrlReplaceImpl setMaskBlur(float maskBlur) {
        // The declared return type is the parent's, but the object returned is this one, so a
        // chain started with parent setters still ends in this class's replace().
        return setCoverMaskBlur(maskBlur);
    }

    @Override
    public ImageRequestUrlReplaceImpl setWidth(int width) {
        return setCoverWidth(width);
    }

    @Override
    public ImageRequestUrlReplaceImpl setExtraParam(String extraParam) {
        return setCoverExtraParam(extraParam);
    }

    @Override
    public ImageRequestUrlReplaceImpl setAlpha(boolean alpha) {
        return setCoverAlpha(alpha);
    }

    @Override
    public ImageRequestUrlReplaceImpl setMaskSize(float maskSize) {
        return setCoverMaskSize(maskSize);
    }

    @Override
    public ImageRequestUrlReplaceImpl setHeight(int height) {
        return setCoverHeight(height);
    }

    @Override
    public ImageRequestUrlReplaceImpl setHighQuality(boolean highQuality) {
        return setCoverHighQuality(highQuality);
    }

    @Override
    public ImageRequestUrlReplaceImpl setBlur(int blur) {
        return setCoverBlur(blur);
    }

    @Override
    public ImageRequestUrlReplaceImpl setDebug(boolean debug) {
        return setCoverDebug(debug);
    }

    @Override
    public ImageRequestUrlReplaceImpl setRadius(int radius) {
        return setCoverRadius(radius);
    }

    /**
     * Separate from the inherited static getInstance(), which returns the parent's shared object;
     * replace() compares against the object returned here.
     */
    public static ListCoverImageRequestUrlReplaceImpl getCoverInstance() {
        if (coverInstance == null) {
            synchronized (ListCoverImageRequestUrlReplaceImpl.class) {
                if (coverInstance == null) {
                    coverInstance = new ListCoverImageRequestUrlReplaceImpl();
                }
            }
        }
        return coverInstance;
    }

    /**
     * 是否高质量
     */
    private boolean highQuality = true;

    //**************************** 以下字段用于图片URL的参数拼接 START ****************************/
    /**
     * 宽度,不大于0表示不用设置，默认0
     */
    private int width;
    /**
     * 高度,不大于0表示不用设置，默认0
     */
    private int height;
    /**
     * 背景是否透明
     */
    private boolean alpha;
    /**
     * 模糊程度
     */
    private int blur;
    /**
     * 背景模糊程度
     */
    private float maskBlur;
    /**
     * 背景模糊区域大小
     */
    private float maskSize;
    /**
     * 圆角半径，大于0时生效
     */
    private int radius;
    //**************************** 以上字段用于图片URL的参数拼接 END ****************************/
    /**
     * 是否打印新旧url的日志
     */
    private boolean debug = false;
    /**
     * 额外的参数
     */
    private String extraParam = "";

    /**
     * Volatile so that the double-checked locking in getCoverInstance() publishes only a fully
     * built object; replace() also compares against it by identity.
     */
    private static volatile ListCoverImageRequestUrlReplaceImpl coverInstance;

    @Override
    public String replace(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return imgUrl;
        }
        StringBuilder resultUrl = new StringBuilder();
        if (debug) {
            LogUtil.error(this.getClass().getSimpleName(), imgUrl + " old url" + " xzl.");
        }
        String imgUrlRemoveHttp;
        if (imgUrl.startsWith("http://")
                || imgUrl.startsWith("Http://")
                || imgUrl.startsWith("HTTP://")) {
            resultUrl.append(imgUrl.substring(0, 7));
            imgUrlRemoveHttp = imgUrl.substring(7);
        } else if (imgUrl.startsWith("https://")
                || imgUrl.startsWith("Https://")
                || imgUrl.startsWith("HTTPS://")) {
            resultUrl.append(imgUrl.substring(0, 8));
            imgUrlRemoveHttp = imgUrl.substring(8);
        } else {
            return imgUrl;
        }

        // Host and path extraction match the parent's replace(). Unregistered hosts, and hosts
        // with no path after them, return the input unchanged.
        int firstSlash = imgUrlRemoveHttp.indexOf("/");
        if (firstSlash >= 0) {
            String domain = imgUrlRemoveHttp.substring(0, firstSlash);
            String domainCode = UrlReplaceManager.getInstance().hostCodes.get(domain);
            if (TextUtils.isEmpty(domainCode)) {
                return imgUrl;
            }

            resultUrl.append(UrlReplaceManager.getInstance().imageHostPrefix);
            resultUrl.append(domainCode);
            String suffix = imgUrlRemoveHttp.substring(firstSlash);
            int questionIndex = suffix.indexOf("?");
            if (questionIndex >= 0) {
                suffix = imgUrlRemoveHttp.substring(firstSlash, firstSlash + questionIndex);
            }
            resultUrl.append(suffix);

            // No option is read for the shared cover object, so its quality segment is always
            // "/l0".
            if (this != coverInstance) {
                if (highQuality) {
                    resultUrl.append("/l0");
                } else {
                    resultUrl.append("/l1");
                }
                //基础的图片效果，宽高，模糊，透明，圆角
                if (width > 0) {
                    resultUrl.append(String.format(Locale.US, "_w%d", width));
                }
                if (height > 0) {
                    resultUrl.append(String.format(Locale.US, "_h%d", height));
                }
                if (alpha) {
                    resultUrl.append("_a1");
                }
                if (blur > 0) {
                    resultUrl.append(String.format(Locale.US, "_b%d", blur));
                }
                if (maskBlur > 0) {
                    resultUrl.append(String.format(Locale.US, "_mb%.2f", maskBlur));
                }
                if (maskSize > 0) {
                    resultUrl.append(String.format(Locale.US, "_ms%.2f", maskSize));
                }
                if (radius > 0) {
                    resultUrl.append(String.format(Locale.US, "_r%d", radius));
                }
            } else {
                resultUrl.append("/l0");
            }
            // Appended for the shared instance, and for others when no width segment was added
            // above. For the shared instance the result ends in
            // "/c/x.jpg/l0_w338/img.static_webp".
            if (this == coverInstance || width <= 0) {
                resultUrl.append(String.format(Locale.US, "_w%d", 338));
            }

            //输出格式
            resultUrl.append("/img.static_webp");
            if (!TextUtils.isEmpty(resultUrl.toString())) {
                if (debug) {
                    // The new URL is logged with LogUtil.debug, while the old URL above uses
                    // LogUtil.error.
                    LogUtil.debug(this.getClass().getSimpleName(), resultUrl + " new url" + " xzl.");
                }
                imgUrl = resultUrl.toString();
            }
        }
        return imgUrl;
    }


    /**
     * These setters write only this class's fields and return the concrete type, so a chain can
     * continue with cover-specific calls.
     */
    public ListCoverImageRequestUrlReplaceImpl setCoverExtraParam(String extraParam) {
        this.extraParam = extraParam;
        return this;
    }

    public ListCoverImageRequestUrlReplaceImpl setCoverWidth(int width) {
        this.width = width;
        return this;
    }

    public ListCoverImageRequestUrlReplaceImpl setCoverHeight(int height) {
        this.height = height;
        return this;
    }

    public ListCoverImageRequestUrlReplaceImpl setCoverAlpha(boolean alpha) {
        this.alpha = alpha;
        return this;
    }

    public ListCoverImageRequestUrlReplaceImpl setCoverBlur(int blur) {
        this.blur = blur;
        return this;
    }

    public ListCoverImageRequestUrlReplaceImpl setCoverMaskBlur(float maskBlur) {
        this.maskBlur = maskBlur;
        return this;
    }

    public ListCoverImageRequestUrlReplaceImpl setCoverHighQuality(boolean highQuality) {
        this.highQuality = highQuality;
        return this;
    }

    public ListCoverImageRequestUrlReplaceImpl setCoverMaskSize(float maskSize) {
        this.maskSize = maskSize;
        return this;
    }

    public ListCoverImageRequestUrlReplaceImpl setCoverRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Overridden so that the cover object's own debug flag is reported; none of this class's
     * setters changes the parent's flag.
     */
    @Override
    public boolean isDebug() {
        return debug;
    }

    public ListCoverImageRequestUrlReplaceImpl setCoverDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
