package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.view.Surface;
import android.view.SurfaceView;

/**
 * Draws a stream on a view's surface. attach (or start) tells the lifecycle callback that the
 * render exists, which links it to the playing channel; the channel then attaches its stream
 * here and the decoder binds the surface. detach (or stop) undoes it.
 */
public abstract class NiMoBaseRenderAgent<V> {
    private static final String TAG = "NiMoBaseRenderAgent";
    private V view;
    private Surface surface;
    private NiMoBaseDecode decoder;
    private IRenderLifeCycleCallback lifeCycleCallback;
    private NiMoStream stream;
    private volatile boolean connected;
    private boolean attached;

    public abstract void onStreamAttached(NiMoStream stream);

    public abstract void onStreamDetached(NiMoStream stream);

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * The surface set, or else the surface of a SurfaceView; null while that has none.
     */
    public Surface getSurface() {
        if (surface == null && view instanceof SurfaceView) {
            return ((SurfaceView) view).getHolder().getSurface();
        }
        return surface;
    }

    public void setDecoder(NiMoBaseDecode decoder) {
        this.decoder = decoder;
    }

    public NiMoBaseDecode getDecoder() {
        return decoder;
    }

    public void setLifeCycleCallback(IRenderLifeCycleCallback callback) {
        this.lifeCycleCallback = callback;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void attach() {
        NiMoLogManager.debug(TAG, "attach");
        attached = true;
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onRenderCreated(this);
        }
    }

    public void detach() {
        NiMoLogManager.debug(TAG, "detach");
        if (!attached) {
            return;
        }
        attached = false;
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onRenderDestroy();
        }
        // The callback normally detaches the stream through the channel; a stream left is
        // detached here.
        if (stream != null) {
            detachStream(stream);
        }
    }

    public void start() {
        attach();
    }

    public void stop() {
        detach();
    }

    public synchronized void attachStream(NiMoStream stream) {
        if (this.stream != null && this.stream != stream) {
            detachStream(this.stream);
        }
        this.stream = stream;
        if (decoder != null) {
            decoder.onAttach(this, stream);
        }
        onStreamAttached(stream);
    }

    public synchronized void detachStream(NiMoStream stream) {
        if (decoder != null) {
            decoder.onDetach(this, stream);
        }
        onStreamDetached(stream);
        if (this.stream == stream) {
            this.stream = null;
        }
    }

    public void release() {
        detach();
        lifeCycleCallback = null;
        surface = null;
        view = null;
    }
}
