/*
 * Hosts either a SurfaceView or a TextureView child and passes its surface lifecycle to a
 * LinkMediaClient: a ready surface goes to setSurface, size changes go to setSurfaceSize, and
 * destruction goes to stopPreview. mediaClient is used without a null check, so attachClient must
 * run before any surface callback arrives. The client must also be started, since it drops these
 * calls while not running.
 */
package com.dallevex.link.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.mint.common.logutils.MintLog;

public class LinkRenderView extends FrameLayout implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    private static final String TAG = "LinkRenderView";

    private LinkMediaClient mediaClient;

    public LinkRenderView(Context context) {
        this(context, null);
    }

    public LinkRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any renderType other than 0 or 1 adds no child, so no surface calls ever reach the client.
     */
    public void attachClient(LinkMediaClient mediaClient, int renderType) {
        this.mediaClient = mediaClient;

        createRenderSurface(renderType);
    }

    // renderType 0 uses a SurfaceView, 1 uses a TextureView
    private void createRenderSurface(int renderType) {
        LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (renderType == 0) {
            SurfaceView renderView = new SurfaceView(getContext());
            SurfaceHolder holder = renderView.getHolder();
            // The callback is registered before addView so surfaceCreated, fired once the view is
            // attached, is not missed.
            holder.addCallback(this);
            addView(renderView, layoutParams);
        } else if (renderType == 1) {
            TextureView renderView = new TextureView(getContext());
            addView(renderView, layoutParams);
            // A TextureView's SurfaceTexture becomes available only once the view is drawn, so
            // setting the listener after addView still catches it.
            renderView.setSurfaceTextureListener(this);
        }
    }

    private void onSurfaceReady(Surface surface) {
        MintLog.info(TAG, "surfaceCreated: ");
        mediaClient.setSurface(surface);
    }

    private void onSurfaceSizeChanged(int width, int height) {
        MintLog.info(TAG, "surfaceChanged: w=" + width + ",h=" + height);
        mediaClient.setSurfaceSize(width, height);
    }

    private void onSurfaceReleased() {
        MintLog.info(TAG, "surfaceDestroyed: ");
        mediaClient.stopPreview();
    }

    @Override public void surfaceCreated(SurfaceHolder holder) {
        // On this path surfaceChanged follows with the size, so only the surface is forwarded
        // here.
        onSurfaceReady(holder.getSurface());
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        onSurfaceSizeChanged(width, height);
    }

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        onSurfaceReleased();
    }

    @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // No size-changed call comes with availability, so the size is sent here, right after the
        // surface.
        onSurfaceReady(new Surface(surface));
        onSurfaceSizeChanged(width, height);
    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        onSurfaceSizeChanged(width, height);
    }

    @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        onSurfaceReleased();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
