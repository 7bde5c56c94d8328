/*
 * Rewrites image URLs whose host is registered in UrlReplaceManager into the image service form:
 * the scheme, the image host prefix, the host code, the path, a quality and size segment, then
 * "/img.static_webp". buildReplacer returns a fresh ImageRequestUrlReplaceImpl that carries only a
 * width and a height. rewriteImageUrl does the same rewrite inline, taking size and quality from
 * its arguments. Any URL that cannot be rewritten is returned unchanged.
 */
package com.dallevex.nimo.common.config.imageurlreplace;

import android.text.TextUtils;

import java.util.Locale;

public class ImPicConfig {

    /**
     * A new object is built rather than using the shared getInstance() one, because that object's
     * replace() ignores width and height; highQuality keeps its default of true, so the segment
     * reads "/l0_w…_h…".
     */
    public ImageRequestUrlReplaceImpl buildReplacer(int width, int height) {
        return new ImageRequestUrlReplaceImpl()
                .setHeight(height)
                .setWidth(width);
    }

    /**
     * 消息里的图片的显示效果
     *
     * @param imgUrl           图片原始url
     * @param reqWidth         请求的宽度
     * @param reqHeight        请求的高度
     * @param isHighQualityReq 是否为高质量的请求
     * @return 替换后的url，无法替换时返回原始url
     */
    public static String rewriteImageUrl(String imgUrl, int reqWidth, int reqHeight, boolean isHighQualityReq) {
        if (TextUtils.isEmpty(imgUrl)) {
            return imgUrl;
        }
        StringBuilder resultUrl = new StringBuilder();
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

            if (isHighQualityReq) {
                resultUrl.append("/l0");
            } else {
                resultUrl.append("/l1");
            }
            //宽高
            if (reqWidth > 0) {
                resultUrl.append(String.format(Locale.US, "_w%d", reqWidth));
            }
            if (reqHeight > 0) {
                resultUrl.append(String.format(Locale.US, "_h%d", reqHeight));
            }
            //输出格式
            resultUrl.append("/img.static_webp");
            if (!TextUtils.isEmpty(resultUrl.toString())) {
                imgUrl = resultUrl.toString();
            }
        }
        return imgUrl;
    }
}
