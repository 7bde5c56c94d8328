/*
 * Manages WebSocket connections keyed by URL over one OkHttp client. getWebSocketInfo builds one
 * shared Observable per URL around WebSocketSubscriber. It retries on error, records the socket in
 * WebSocketRecorder when an OPENED event passes, and drops both cache entries when disposed. Later
 * callers for the same URL get the cached Observable. send and close look up the recorded socket,
 * so they only work after an OPENED event. The factory comes from a Singleton built from a Builder
 * of timeouts, retry interval and SSL factory.
 */
package huya.com.network.websocket;

import com.dallevex.nimo.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketFactory {
    private Builder mBuilder;
    private OkHttpClient mOkHttpClient;
    private List<WebSocketConnectErrorListener> mWebSocketConnectErrorListenerList;

    private static Singleton<WebSocketFactory, Builder> singleton = new Singleton<WebSocketFactory, Builder>() {
        @Override
        protected WebSocketFactory newInstance(Builder builder) {
            return new WebSocketFactory(builder);
        }
    };

    private WebSocketRecorder mWebSocketRecorder;

    private WebSocketFactory(Builder builder) {
        mBuilder = builder;
        // A copy-on-write list lets listeners be iterated while others register or unregister.
        mWebSocketConnectErrorListenerList =  new CopyOnWriteArrayList<>();
        mWebSocketRecorder = new WebSocketRecorder();
        // Timeouts are the Builder's millisecond values. Hostname checks use the platform default
        // HTTPS verifier.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(mBuilder.connectionTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(mBuilder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mBuilder.writeTimeOut, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(mBuilder.isRetryOnError)
                .sslSocketFactory(mBuilder.sslSocketFactory)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier()).build();
    }

    public static WebSocketFactory getInstance(Builder builder) {
        return singleton.getInstance(builder);
    }

    public static WebSocketFactory getInstance() {
        // Creates a fresh default Builder on every call: 10 s timeouts, retry on failure, 2 s
        // retry interval.
        return getInstance(new Builder());
    }

    public List<WebSocketConnectErrorListener> getWebSocketConnectErrorListenerList(){
        return mWebSocketConnectErrorListenerList;
    }

    /**
     * 发送文本消息
     *
     * @param url      ws的url
     * @param bytes 消息内容
     * @return 是否发送成功
     */
    public boolean send(String url, String bytes) {
        WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
        // Returns false when no socket is recorded for the URL, for example before OPENED or after
        // close or dispose. Otherwise it returns OkHttp's result, which is false once the socket
        // can no longer queue messages.
        return webSocket != null ? webSocket.send(bytes) : false;
    }

    /**
     * 注册错误或关闭信息接口,不需要时调用后unRegister
     *
     * @param listener 需要注册的接口
     */
    public void registerWebSocketConnectErrorListener(WebSocketConnectErrorListener listener) {
        // Duplicates are skipped by equals, so registering the same listener twice keeps one
        // entry.
        if (!mWebSocketConnectErrorListenerList.contains(listener)) {
            mWebSocketConnectErrorListenerList.add(listener);
        }
    }

    /**
     * 取消接口注册
     *
     * @param listener 需要取消的接口
     */
    public void unRegisterWebSocketConnectErrorListener(WebSocketConnectErrorListener listener) {
        if (mWebSocketConnectErrorListenerList.contains(listener)) {
            mWebSocketConnectErrorListenerList.remove(listener);
        }
    }

    /**
     * 发送二进制数据
     *
     * @param url      ws的url
     * @param bytes 消息内容
     * @return 是否发送成功
     */
    public boolean send(String url, ByteString bytes) {
        WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
        return webSocket != null ? webSocket.send(bytes) : false;
    }

    /**
     * 通过host获取ip
     */
    public String getIpAddress (String url) throws UnknownHostException, URISyntaxException {
        URI uri = new URI(url);
        String host = uri.getHost();
        // Only the first resolved address is returned. "unknown" is returned only when the lookup
        // gives an empty or null list.
        List<InetAddress> ipAddresses = mOkHttpClient.dns().lookup(host);
        if (ipAddresses != null && ipAddresses.size() >= 1) {
            return ipAddresses.get(0).getHostAddress();
        }
        return "unknown";
    }

    /**
     * 通过url获取端口
     */
    public String getPort(String url) {
        try {
            int port = new URI(url).getPort();
            return port + "";
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return "443";
    }

    /**
     * 主动关闭连接
     *
     * @param url ws的url
     * @return 是否关闭成功
     */
    public boolean close(String url) {
        WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
        boolean closed = webSocket != null ? webSocket.close(3000, "Closed by user!") : false;
        // Cache entries are removed only when close() accepted the request. Removing the
        // Observable makes the next getWebSocketInfo for this URL build a new one.
        if (closed) {
            mWebSocketRecorder.removeWebSocket(url);
            mWebSocketRecorder.removeWebSocketObservable(url);//关闭成功后，需要在缓存中移除对应的被观察者
        }
        return closed;
    }

    /**
     * 获取WebSocket的Observable
     *
     * @param url      ws的url
     * @param listener 注册的重连失败接口
     * @return WebSocketInfo的被观察者
     */
    public Observable<WebSocketInfo> getWebSocketInfo(String url, WebSocketConnectErrorListener listener) {
        // The listener is used only when a new Observable is created. A second caller for a cached
        // URL does not have its listener attached.
        Observable<WebSocketInfo> observable = mWebSocketRecorder.getObservable(url);
        if (observable == null) {
            // retry() resubscribes after any error without limit. Each resubscribe calls subscribe
            // on the same WebSocketSubscriber, which waits retryDuration first once it has
            // connected before, and that sets the reconnect pace.
            observable = Observable.create(new WebSocketSubscriber(url, mOkHttpClient, mBuilder.retryDuration, listener))
                    .retry()
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            //移除缓存中的被观察者
                            mWebSocketRecorder.removeWebSocketObservable(url);
                            mWebSocketRecorder.removeWebSocket(url);
                        }
                    }).doOnNext(new Consumer<WebSocketInfo>() {
                        @Override
                        public void accept(WebSocketInfo webSocketInfo) throws Exception {
                            // Only OPENED events record the socket. Message and CLOSED events
                            // leave the recorder unchanged.
                            if (webSocketInfo.getStatus() == WebSocketInfo.STATUS_OPENED) {
                                mWebSocketRecorder.addSocket(url, webSocketInfo.getWebSocket());
                            }
                        }
                    }).share()
                    .subscribeOn(Schedulers.io());
            mWebSocketRecorder.addWebSocketObservable(url, observable);
        } else {
            //如果缓存中的socket已经创建，则将之前的创建消息作为粘性事件发射出去，以便于有重复订阅时的UI显示或者其余操作
            WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
            if (webSocket != null) {
                // share() does not replay earlier events, so a late subscriber gets a synthetic
                // OPENED event first. That event has no url, only the socket.
                observable = observable.startWith(new WebSocketInfo(webSocket, WebSocketInfo.STATUS_OPENED));
            }
        }
        return observable;
    }

    /**
     * WebSocketSubscriber calls onInit before each connect attempt, then onOpen, onClosed or
     * onError as the socket reports them.
     */
    public interface WebSocketConnectErrorListener {
        void onInit();
        void onOpen();
        void onClosed();
        void onError(Throwable throwable);
    }

    /**
     * Public mutable settings read once by the factory constructor. Timeouts and retryDuration are
     * in milliseconds.
     */
    public static class Builder {
        private static final int DEFAULT_CONNECTION_TIMEOUT = 10 * 1000;
        private static final int DEFAULT_READ_TIMEOUT = 10 * 1000;
        private static final int DEFAULT_WRITE_TIMEOUT = 10 * 1000;
        private static final int DEFAULT_RETRY_DURATION = 2 * 1000;

        public int connectionTimeOut;
        public int readTimeout;
        public int writeTimeOut;
        public boolean isRetryOnError;
        public int retryDuration;
        public SSLSocketFactory sslSocketFactory;

        public Builder(int connectionTimeOut, int readTimeout, int writeTimeOut, boolean isRetryOnError, int retryDuration, SSLSocketFactory sslSocketFactory) {
            this.connectionTimeOut = connectionTimeOut;
            this.readTimeout = readTimeout;
            this.writeTimeOut = writeTimeOut;
            this.isRetryOnError = isRetryOnError;
            this.retryDuration = retryDuration;
            this.sslSocketFactory = sslSocketFactory;
        }

        public Builder() {
            this.connectionTimeOut = DEFAULT_CONNECTION_TIMEOUT;
            this.readTimeout = DEFAULT_READ_TIMEOUT;
            this.writeTimeOut = DEFAULT_WRITE_TIMEOUT;
            this.isRetryOnError = true;
            this.retryDuration = DEFAULT_RETRY_DURATION;
            this.sslSocketFactory = SSLUtil.getSSLSocketFactory();
        }
    }


}
