package huya.com.image.config;

/**
 * Rewrites the URL of an image request before it is loaded (for example to ask the image server
 * for a size or an effect).
 */
public abstract class ImageRequestUrlReplace {

    public abstract String replace(String imgUrl);
}
