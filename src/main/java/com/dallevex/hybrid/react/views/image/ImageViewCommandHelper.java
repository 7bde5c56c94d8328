/*
 * Holds the image view's two JS commands: getCommands publishes their names and ids, and
 * dispatchCommand runs the matching view method for an id. A single instance is created by the JVM
 * when the nested Holder class is first used, which happens in getInstance.
 */
package com.dallevex.hybrid.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;

import java.util.Map;

public class ImageViewCommandHelper {

    private ImageViewCommandHelper() {

    }

    public static ImageViewCommandHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The ids 0 and 1 must stay in step between getCommands and dispatchCommand; as interface
     * fields they are static final constants, which lets them serve as case labels.
     */
    private interface Commands {
        String startAnimationName = "startAnimation";
        int startAnimationId = 0;
        String stopAnimationName = "stopAnimation";
        int stopAnimationId = 1;
    }

    private static class Holder {
        private static final ImageViewCommandHelper INSTANCE = new ImageViewCommandHelper();
    }

    public Map<String, Integer> getCommands() {
        return MapBuilder.of(Commands.startAnimationName, Commands.startAnimationId,
                Commands.stopAnimationName, Commands.stopAnimationId);
    }

    /**
     * A null view or an unknown id does nothing, and args is not read.
     */
    public void dispatchCommand(HYRNImageView view, int commandId, @Nullable ReadableArray args) {
        if (view == null) return;
        switch (commandId) {
            case Commands.startAnimationId:
                view.startAnimation();
                break;
            case Commands.stopAnimationId:
                view.stopAnimation();
                break;
            default:
                break;
        }
    }

}
