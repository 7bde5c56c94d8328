package huya.com.libagora.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Local preview of a link: either the camera (when useCamera is set) or bitmap frames that the
 * subclass draws and hands to setBitmap. The last frame is shown in an image view under the
 * subclass's own children; getWaterBitmap gives an optional watermark drawn over it.
 */
public class LocalBothView extends FrameLayout {
    protected boolean mUseCamera;
    private final ImageView frameView;
    private Bitmap frame;

    public LocalBothView(Context context) {
        this(context, null);
    }

    public LocalBothView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUseCamera(boolean useCamera) {
        this.mUseCamera = useCamera;
    }

    public boolean isUseCamera() {
        return mUseCamera;
    }

    /**
     * Shows a frame. The previous frame is recycled once the new one is on screen.
     */
    public void setBitmap(Bitmap bitmap) {
        Bitmap old = frame;
        frame = bitmap;
        frameView.setImageBitmap(bitmap);
        Bitmap water = getWaterBitmap();
        frameView.setForeground(water == null ? null : new android.graphics.drawable.BitmapDrawable(getResources(), water));
        if (old != null && old != bitmap && !old.isRecycled()) {
            old.recycle();
        }
    }

    protected Bitmap getWaterBitmap() {
        return null;
    }

    /**
     * Drops the frame; the view is not used after this.
     */
    public void onDestroy() {
        frameView.setImageBitmap(null);
        if (frame != null && !frame.isRecycled()) {
            frame.recycle();
        }
        frame = null;
    }
}
