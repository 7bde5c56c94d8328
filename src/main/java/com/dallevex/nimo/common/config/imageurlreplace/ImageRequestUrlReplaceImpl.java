/*
 * Subclass of the library's ImageRequestUrlReplace whose replace() maps a known source host to its
 * short code through UrlReplaceManager. It encodes the quality, size, alpha, blur, mask and radius
 * settings into one path segment. The setters return this, so options can be chained, and
 * replace() reads the fields at call time. The lazily created shared object from getInstance() is
 * handled differently: it always gets a bare "/l0" segment, so size and effect settings apply only
 * to objects constructed separately.
 */
package com.dallevex.nimo.common.config.imageurlreplace;

import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.ImageRequestUrlReplace;

import java.util.Locale;

public class ImageRequestUrlReplaceImpl extends ImageRequestUrlReplace {

    /**
     * Double-checked locking: the unsynchronised first check keeps later calls lock-free, and the
     * volatile field makes other threads see only a fully constructed object.
     */
    public static ImageRequestUrlReplaceImpl getInstance() {
        if (instance == null) {
            synchronized (ImageRequestUrlReplaceImpl.class) {
                if (instance == null) {
                    instance = new ImageRequestUrlReplaceImpl();
                }
            }
        }
        return instance;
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

    private static volatile ImageRequestUrlReplaceImpl instance;

    @Override
    public String replace(String imgUrl) {
        // Null or empty input returns before any logging or lookup.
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

        // The host is the text between the scheme and the first '/'. It must equal a hostCodes key
        // exactly, so a port, user info or different letter case finds no code and the original
        // URL is returned.
        int firstSlash = imgUrlRemoveHttp.indexOf("/");
        if (firstSlash >= 0) {
            String domain = imgUrlRemoveHttp.substring(0, firstSlash);
            String domainCode = UrlReplaceManager.getInstance().hostCodes.get(domain);
            if (TextUtils.isEmpty(domainCode)) {
                return imgUrl;
            }

            resultUrl.append(UrlReplaceManager.getInstance().imageHostPrefix);
            resultUrl.append(domainCode);
            // questionIndex is counted within suffix, so adding firstSlash turns it into an index
            // in imgUrlRemoveHttp. The result is the path with the query cut off.
            String suffix = imgUrlRemoveHttp.substring(firstSlash);
            int questionIndex = suffix.indexOf("?");
            if (questionIndex >= 0) {
                suffix = imgUrlRemoveHttp.substring(firstSlash, firstSlash + questionIndex);
            }
            resultUrl.append(suffix);

            // Identity check against the shared singleton. That object skips every option below
            // and gets "/l0", whatever its setters were given.
            if (this != instance) {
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
                    // Locale.US keeps a dot as the decimal separator whatever the device locale
                    // is, and %.2f always prints two decimals, so 0.5f becomes "0.50".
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

            //输出格式
            resultUrl.append("/img.static_webp");
            if (!TextUtils.isEmpty(resultUrl.toString())) {
                if (debug) {
                    LogUtil.error(this.getClass().getSimpleName(), resultUrl + " new url" + " xzl.");
                }
                imgUrl = resultUrl.toString();
            }
        }
        return imgUrl;
    }

    public ImageRequestUrlReplaceImpl setExtraParam(String extraParam) {
        this.extraParam = extraParam;
        return this;
    }

    /**
     * Values are stored without checks; a zero or negative number only leaves its segment out when
     * replace() runs.
     */
    public ImageRequestUrlReplaceImpl setWidth(int width) {
        this.width = width;
        return this;
    }

    public ImageRequestUrlReplaceImpl setHeight(int height) {
        this.height = height;
        return this;
    }

    public ImageRequestUrlReplaceImpl setAlpha(boolean alpha) {
        this.alpha = alpha;
        return this;
    }

    public ImageRequestUrlReplaceImpl setBlur(int blur) {
        this.blur = blur;
        return this;
    }

    public ImageRequestUrlReplaceImpl setMaskBlur(float maskBlur) {
        this.maskBlur = maskBlur;
        return this;
    }

    public ImageRequestUrlReplaceImpl setHighQuality(boolean highQuality) {
        this.highQuality = highQuality;
        return this;
    }

    public ImageRequestUrlReplaceImpl setMaskSize(float maskSize) {
        this.maskSize = maskSize;
        return this;
    }

    public ImageRequestUrlReplaceImpl setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public ImageRequestUrlReplaceImpl setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
