package huya.com.network.websocket;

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

/**
 * Emits connection events from okhttp callbacks. One instance is reused across every retry of its
 * observable, so fields carry over between attempts.
 */
public class WebSocketSubscriber extends WebSocketListener implements ObservableOnSubscribe<WebSocketInfo> {
    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;
    private ObservableEmitter<WebSocketInfo> mObservableEmitter;
    private String mUrl;
    private int mRetryDuration;
    WebSocketFactory.WebSocketConnectErrorListener mListener;

    public WebSocketSubscriber(String url, OkHttpClient okHttpClient, int retryDuration, WebSocketFactory.WebSocketConnectErrorListener listener) {
        mUrl = url;
        mOkHttpClient = okHttpClient;
        mRetryDuration = retryDuration;
        mListener = listener;
    }

    /**
     * 当有订阅时初始化WebSocket连接
     * 如果之前已经连接过，则阻塞指定间隔时间后再重新连接等同于重连间隔
     */
    @Override
    public void subscribe(ObservableEmitter<WebSocketInfo> e) throws Exception {
        // mWebSocket is set only after a first attempt. The first connect is therefore immediate,
        // and each resubscription waits mRetryDuration milliseconds. On the main thread the wait
        // is skipped so that thread is never blocked.
        if (mWebSocket != null && !ThreadUtils.isMainThread()) {
            SystemClock.sleep(mRetryDuration);
        }
        // Assigned before connecting so callbacks from the new socket reach this emitter.
        mObservableEmitter = e;
        initWebSocket();
    }

    private void initWebSocket() {
        if (mListener != null)
            mListener.onInit();

        mWebSocket = mOkHttpClient.newWebSocket(new Request.Builder().get().url(mUrl).build()
                , this);
    }

    private boolean isDisposed() {
        // Events arriving before subscribe or after disposal are dropped, including the listener
        // calls.
        return mObservableEmitter == null || mObservableEmitter.isDisposed();
    }

    /**
     * Invoked when a web socket has been accepted by the remote peer and may begin transmitting
     * messages.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (!isDisposed()) {
            mObservableEmitter.onNext(new WebSocketInfo(webSocket, mUrl, WebSocketInfo.STATUS_OPENED));
            if (mListener != null)
                mListener.onOpen();
        }
    }

    /**
     * Invoked when a text (type {@code 0x1}) message has been received.
     */
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (!isDisposed()) {
            mObservableEmitter.onNext(new WebSocketInfo(webSocket, mUrl, text, WebSocketInfo.STATUS_MESSAGE));
        }
    }

    /**
     * Invoked when a binary (type {@code 0x2}) message has been received.
     */
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (!isDisposed()) {
            mObservableEmitter.onNext(new WebSocketInfo(webSocket, mUrl, bytes, WebSocketInfo.STATUS_MESSAGE));
        }
    }

    /**
     * Invoked when the peer has indicated that no more incoming messages will be transmitted.
     */
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {

    }

    /**
     * Invoked when both peers have indicated that no more messages will be transmitted and the
     * connection has been successfully released. No further calls to this listener will be made.
     */
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (!isDisposed()) {
            mObservableEmitter.onNext(new WebSocketInfo(webSocket, mUrl, WebSocketInfo.STATUS_CLOSED));
            // The CLOSED event goes out before completion. Completion is not retried, so the
            // stream ends here.
            mObservableEmitter.onComplete();
            if (mListener != null)
                mListener.onClosed();
        }
    }

    /**
     * Invoked when a web socket has been closed due to an error reading from or writing to the
     * network. Both outgoing and incoming messages may have been lost. No further calls to this
     * listener will be made.
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (!isDisposed()) {
            // The error makes retry() resubscribe and reconnect; mListener is told only after the
            // error is emitted.
            mObservableEmitter.onError(t);
            if (mListener != null)
                mListener.onError(t);
        }
    }


}
