/*
 * Bridges OkHttp's WebSocket callbacks into an RxJava stream: each subscribe stores the emitter
 * and opens a new socket with this object as listener. The callbacks turn open, messages and close
 * into WebSocketInfo events, and failure into an error. Because WebSocketFactory wraps it with
 * retry(), an error leads to another subscribe on the same instance, so a non-null socket field
 * marks a previous attempt.
 */
package com.dallevex.nimo.network.websocket;

import android.os.SystemClock;

import com.dallevex.nimo.utils.ThreadUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketSubscriber extends WebSocketListener implements ObservableOnSubscribe<WebSocketInfo> {
    private OkHttpClient client;
    private ObservableEmitter<WebSocketInfo> emitter;
    private WebSocketFactory.WebSocketConnectErrorListener listener;
    private int reconnectDelay;
    private String url;
    private WebSocket socket;

    public WebSocketSubscriber(String url, OkHttpClient client, int reconnectDelay, WebSocketFactory.WebSocketConnectErrorListener listener) {
        this.url = url;
        this.client = client;
        this.reconnectDelay = reconnectDelay;
        this.listener = listener;
    }

    @Override
    public void subscribe(ObservableEmitter<WebSocketInfo> e) throws Exception {
        //避免重连导致CPU资源耗尽
        if (socket != null && !ThreadUtils.isMainThread() ) {
            SystemClock.sleep(reconnectDelay);
        }
        // The emitter is replaced before connecting, so callbacks from the new socket go to the
        // current subscriber.
        emitter = e;
        connect();
    }

    private void connect() {
        if (listener != null) listener.onConnectStart();
        // newWebSocket returns at once; the outcome arrives later in the callbacks below on
        // OkHttp's thread.
        socket = client.newWebSocket(
                new Request.Builder()
                .get().url(url).build(), this);

    }

    private boolean isEmitterDisposed() {
        // Events are dropped both before any subscribe and after the subscriber has disposed.
        return emitter == null || emitter.isDisposed();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (!isEmitterDisposed()) {
            // The URL travels in the text field of the open event.
            emitter.onNext(new WebSocketInfo(webSocket,url, WebSocketInfo.EVENT_OPEN));

            if (listener != null) listener.onConnected();
        }
    }

    @Override
    public void onMessage(final WebSocket webSocket, String text) {
        if (!isEmitterDisposed()) {
            emitter.onNext(new WebSocketInfo(webSocket, text, WebSocketInfo.EVENT_MESSAGE));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (!isEmitterDisposed()) {
            emitter.onNext(new WebSocketInfo(webSocket, url, bytes, WebSocketInfo.EVENT_MESSAGE));
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {

    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (!isEmitterDisposed()) {
            emitter.onNext(new WebSocketInfo(webSocket,url, WebSocketInfo.EVENT_CLOSED));
            // Completing ends the stream without an error, so retry() does not reconnect after a
            // normal close.
            emitter.onComplete();

            if (listener != null) listener.onClosed();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (!isEmitterDisposed()) {
            // The error makes retry() resubscribe, which waits and opens a new socket; the
            // listener is told only after the error is passed on.
            emitter.onError(t);

            if (listener != null) listener.onConnectFailed(t);
        }
    }
}
