package huya.com.libagora.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import huya.com.libagora.IRenderListener;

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
        if (paused) {
            // While paused no frame reaches the screen.
            if (bitmap != null && bitmap != frame && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return;
        }
        boolean first = !firstFrameRendered && bitmap != null;
        if (first && renderListener != null) {
            renderListener.onRenderFirstFrameStart();
        }
        Bitmap old = frame;
        frame = bitmap;
        frameView.setImageBitmap(bitmap);
        Bitmap water = getWaterBitmap();
        frameView.setForeground(water == null ? null : new android.graphics.drawable.BitmapDrawable(getResources(), water));
        if (old != null && old != bitmap && !old.isRecycled()) {
            old.recycle();
        }
        if (first) {
            firstFrameRendered = true;
            if (renderListener != null) {
                renderListener.onRenderFirstFrameEnd();
            }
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
        firstFrameRendered = false;
    }

    private IRenderListener renderListener;
    private boolean firstFrameRendered;
    private boolean paused;
    private boolean frontCamera = true;
    private int outputWidth;
    private int outputHeight;

    /**
     * Told when the first frame after creation (or after onDestroy) goes on screen.
     */
    public void setRenderListener(IRenderListener renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * Switches between the front and the back camera; the front camera's preview is mirrored.
     */
    public void changeCamera() {
        frontCamera = !frontCamera;
        if (mUseCamera) {
            frameView.setScaleX(frontCamera ? -1f : 1f);
        }
    }

    /**
     * A copy of the frame on screen, scaled to the size set by setVideoSize when one is set;
     * null before the first frame.
     */
    public Bitmap captureFrame() {
        if (frame == null || frame.isRecycled()) {
            return null;
        }
        if (outputWidth > 0 && outputHeight > 0) {
            return Bitmap.createScaledBitmap(frame, outputWidth, outputHeight, true);
        }
        return frame.copy(frame.getConfig(), false);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    /**
     * Size of the published video, used for captured frames.
     */
    public void setVideoSize(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
    }

    /**
     * Puts the view above its sibling video views (true) or back level with them (false).
     */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        setTranslationZ(isMediaOverlay ? 1f : 0f);
    }
}
