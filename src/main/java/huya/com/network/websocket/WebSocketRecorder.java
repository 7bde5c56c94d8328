/*
 * Two concurrent maps keyed by URL: one caches the shared event Observable, the other caches the
 * socket seen on OPENED. WebSocketFactory adds the Observable on creation and the socket on each
 * OPENED event, and removes both on close or dispose.
 */
package huya.com.network.websocket;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;

public class WebSocketRecorder {
    private Map<String, Observable<WebSocketInfo>> mObservableMap;
    private Map<String, WebSocket> mWebSocketMap;

    public WebSocketRecorder() {
        mObservableMap = new ConcurrentHashMap<>();
        mWebSocketMap = new ConcurrentHashMap<>();
    }

    public void addWebSocketObservable(String url, Observable<WebSocketInfo> observable) {
        // ConcurrentHashMap rejects null keys and values, so a null url or observable throws
        // NullPointerException. The same holds in addSocket.
        mObservableMap.put(url, observable);
    }

    public void addSocket(String url, WebSocket webSocket) {
        mWebSocketMap.put(url, webSocket);
    }

    public WebSocket getWebSocket(String url) {
        // Returns null when there is no entry. A null url throws NullPointerException from
        // containsKey.
        if (mWebSocketMap.containsKey(url)) {
            return mWebSocketMap.get(url);
        }
        return null;
    }

    public Observable<WebSocketInfo> getObservable(String url) {
        if (mObservableMap.containsKey(url)) {
            return mObservableMap.get(url);
        }
        return null;
    }

    public void removeWebSocketObservable(String url) {
        if (mObservableMap.containsKey(url)) {
            mObservableMap.remove(url);
        }
    }

    /**
     * Empties both maps without closing any socket or disposing any Observable.
     */
    public void clearAll() {
        mObservableMap.clear();
        mWebSocketMap.clear();
    }

    public void removeWebSocket(String url) {
        if (mWebSocketMap.containsKey(url)) {
            mWebSocketMap.remove(url);
        }
    }

}
