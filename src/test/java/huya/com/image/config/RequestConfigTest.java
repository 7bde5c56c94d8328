/*
 * Builds a RequestConfig from the image loader's request builder and checks two results: the URL
 * it resolves and whether it flags the image as animated. The custom replacer on the first request
 * turns the http scheme into https before the size suffix is handled.
 */
package huya.com.image.config;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import huya.com.image.manager.ImageLoadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The URL that an image request loads: the app's URL replacement runs first, then a size suffix
 * ("_200x200_png") becomes the file extension; .gif and .webp mark animated images.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestConfigTest {

    @Test
    public void replacedUrlGetsItsSuffixAsExtensionAndAnimatedImagesAreMarked() {
        Context context = RuntimeEnvironment.getApplication();
        ImageRequestUrlReplace toHttps = new ImageRequestUrlReplace() {
            @Override
            public String replace(String imgUrl) {
                return imgUrl.replace("http://", "https://");
            }
        };

        RequestConfig still = new RequestConfig(ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(toHttps)
                .url("http://img.example/cover.jpg_200x200_png"));
        // Traced: the replacer switches the scheme to https, then the suffix _200x200_png replaces
        // .jpg, so cover.jpg_200x200_png ends as cover.png.
        assertEquals("https://img.example/cover.png", still.getUrl());
        assertFalse(still.isGif());

        RequestConfig animated = new RequestConfig(ImageLoadManager.getInstance().with(context)
                .url("https://img.example/gift.webp"));
        // With no replacer and no size suffix the URL comes back unchanged, and the .webp ending
        // alone makes isGif true.
        assertEquals("https://img.example/gift.webp", animated.getUrl());
        assertTrue(animated.isGif());
    }
}
