/*
 * Keeps one OkHttp client and opens shared RxJava streams of WebSocket events keyed by URL, so
 * several subscribers to the same address reuse one connection. connect builds a stream from
 * WebSocketSubscriber. When an open event passes through, it records the live socket in a
 * WebSocketRecorder, and it drops both records when the stream is disposed. sendText, sendBytes
 * and close look the socket up by the same URL string, so they only reach a socket after an open
 * event and before close or disposal. Timeouts, retry flag, reconnect delay and TLS factory come
 * from the Builder given to the constructor.
 */
package com.dallevex.nimo.network.websocket;

import com.dallevex.nimo.utils.Singleton;
import huya.com.network.websocket.SSLUtil;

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

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketFactory {

    private Builder config;
    /**
     * Instances come from this Singleton helper, whose newInstance hook builds the factory from
     * the Builder handed to getInstance; the private constructor leaves no other way in.
     */
    private static Singleton<WebSocketFactory, Builder> singleton = new Singleton<WebSocketFactory, Builder>() {
        @Override
        protected WebSocketFactory newInstance(Builder pram) {
            return new WebSocketFactory(pram);
        }
    };
    /**
     * One client serves every connection, and resolveIpAddress also uses its DNS.
     */
    private OkHttpClient client;
    /**
     * URL-keyed store of the shared streams and of the sockets that have opened; connect fills it,
     * and close and stream disposal empty it.
     */
    private WebSocketRecorder recorder;

    private List<WebSocketConnectErrorListener> connectErrorListeners;

    private WebSocketFactory(Builder builder) {
        config = builder;
        // A copy-on-write list lets listeners be read and changed from different threads without
        // external locking.
        connectErrorListeners = new CopyOnWriteArrayList<>();
        recorder = new WebSocketRecorder();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        client = clientBuilder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(config.retryOnConnectionFailure)
                .sslSocketFactory(config.sslSocketFactory)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform's default HTTPS hostname check, so the server
                        // certificate must still match the host.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();
    }

    public static WebSocketFactory getInstance(Builder builder) {
        return singleton.getInstance(builder);
    }

    public static WebSocketFactory getDefaultInstance() {
        return getInstance(new Builder());
    }


    public List<WebSocketConnectErrorListener> getConnectErrorListeners() {
        return connectErrorListeners;
    }


    /**
     * Returns false when no socket is recorded for the URL, that is before the open event or after
     * close or disposal; otherwise it returns OkHttp's send result, which is false once the socket
     * is closing or its outgoing queue is full.
     */
    public boolean sendText(String socketUrl, String text) {
        WebSocket webSocket = recorder.getSocket(socketUrl);
        if (webSocket != null) {
            return webSocket.send(text);
        }
        return false;
    }

    public void addConnectErrorListener(WebSocketConnectErrorListener errorListener) {
        // Skips duplicates, so a listener added twice is still held once.
        if (!connectErrorListeners.contains(errorListener)) connectErrorListeners.add(errorListener);
    }

    public void removeConnectErrorListener(WebSocketConnectErrorListener errorListener) {
        if (connectErrorListeners.contains(errorListener)) connectErrorListeners.remove(errorListener);
    }

    /**
     * Same lookup and false results as sendText, for binary frames.
     */
    public boolean sendBytes(String socketUrl, ByteString byteString) {
        WebSocket webSocket = recorder.getSocket(socketUrl);
        if (webSocket != null) {
            return webSocket.send(byteString);
        }
        return false;
    }

    /**
     * Resolves the host of a WebSocket URL through the client's DNS and returns the first address
     * as text, or "unknown" if the lookup gives an empty list; a malformed URL throws
     * URISyntaxException and a failed lookup throws UnknownHostException.
     */
    public String resolveIpAddress(String urlStr) throws UnknownHostException, URISyntaxException {
        //urlStr是websocket请求地址
        URI url = new URI(urlStr);
        String ip = "unknown";
        //通过okhttp解析服务器的地址
        List<InetAddress> inetAddresses = client.dns().lookup(url.getHost());
        if (inetAddresses != null && inetAddresses.size() >= 1) ip = inetAddresses.get(0).getHostAddress();
        //ip就是服务器地址
        return ip;
    }

    public String getPort2(String urlStr) {
        String result = "443";
        try {
            URI url = new URI(urlStr);
            if (url.getPort() != -1) result = url.getPort() + "";
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 关闭socket连接
     */
    public boolean close(String socketUrl) {
        WebSocket webSocket = recorder.getSocket(socketUrl);
        boolean result = false;
        if (webSocket != null) {
            // Sends close code 3000; OkHttp returns false if the socket is already closing or
            // closed, and then the records stay as they are.
            result = webSocket.close(3000, "Closed by user!");
            if (result) {
                // Dropping both records makes the next connect for this URL build a fresh stream.
                recorder.removeSocket(socketUrl);
                recorder.removeObservable(socketUrl);
            }
        }
        return result;
    }

    /**
     * 只负责连接，不管发送
     */
    public Observable<WebSocketInfo> connect(final String socketUrl, WebSocketConnectErrorListener errorListener) {
        //控制同一个socketUrl保持一个客户端socket
        //避免对同一个socketUrl重复连接，导致资源浪费
        Observable<WebSocketInfo> observableTmp = recorder.getObservable(socketUrl);
        if (observableTmp == null) {
            // retry() resubscribes after every error with no limit, so a failed socket makes
            // WebSocketSubscriber.subscribe run again and reconnect after its delay; the
            // errorListener given here stays with this stream, and later connect calls for the
            // same URL do not replace it.
            observableTmp = Observable.create(new WebSocketSubscriber(socketUrl, client, config.reconnectDelay, errorListener))
                    .retry().doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            recorder.removeObservable(socketUrl);
                            recorder.removeSocket(socketUrl);
                        }
                    }).doOnNext(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            recordInfo((WebSocketInfo) o);
                        }

                        public void recordInfo(WebSocketInfo info) throws Exception {
                            // Only open events carry a socket worth recording; messages and closes
                            // pass through unchanged.
                            if (info.getType() == WebSocketInfo.EVENT_OPEN) {
                                recorder.putSocket(socketUrl, info.getSocket());
                            }

                        }
                    })
                    .share()
                    .subscribeOn(Schedulers.io());
            // Cached before any subscription; share() makes all subscribers use one upstream
            // connection, which is opened on an io thread when the first one subscribes.
            recorder.putObservable(socketUrl, observableTmp);
        } else {
            // share() does not replay past events, so a late subscriber would miss the open event;
            // when a socket is already recorded, a synthetic EVENT_OPEN is prepended for this
            // caller only.
            WebSocket webSocket = recorder.getSocket(socketUrl);
            if (webSocket != null) {
                observableTmp = observableTmp.startWith(new WebSocketInfo(webSocket, WebSocketInfo.EVENT_OPEN));
            }
        }
        return observableTmp;
    }

    /**
     * WebSocketSubscriber calls onConnectStart before every attempt, onConnected after open,
     * onClosed after a normal close and onConnectFailed on failure, each only while its stream is
     * still subscribed.
     */
    public interface WebSocketConnectErrorListener {
        void onConnectStart();

        void onConnectFailed(Throwable t);

        void onConnected();

        void onClosed();
    }


    /**
     * Times are in milliseconds: the defaults are 10 000 ms for each timeout and 2 000 ms between
     * reconnect attempts.
     */
    public static class Builder {
        private static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;
        private static final int DEFAULT_READ_TIMEOUT = 10 * 1000;
        private static final int DEFAULT_WRITE_TIMEOUT = 10 * 1000;

        //重试间隔
        private static final int DEFAULT_RECONNECT_DELAY = 2 * 1000;

        /**
         * 连接超时时间
         */
        public int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
        /**
         * 读超时时间
         */
        public int readTimeout = DEFAULT_READ_TIMEOUT;
        /**
         * 写超时时间
         */
        public int writeTimeout = DEFAULT_WRITE_TIMEOUT;
        /**
         * 是否重连
         */
        public boolean retryOnConnectionFailure = true;

        /**
         * 重试间隔
         **/
        public int reconnectDelay = DEFAULT_RECONNECT_DELAY;

        /**
         * TLS socket factory from SSLUtil, used for every wss connection of the client.
         */
        public SSLSocketFactory sslSocketFactory = SSLUtil.getSSLSocketFactory();

        public Builder() {
        }

        /**
         * Sets every field at once; the sslSocketFactory given here replaces the SSLUtil default.
         */
        public Builder(int connectTimeout, int readTimeout, int writeTimeout,
                       boolean retryOnConnectionFailure, int reconnectDelay, SSLSocketFactory sslSocketFactory) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.writeTimeout = writeTimeout;
            this.retryOnConnectionFailure = retryOnConnectionFailure;
            this.reconnectDelay = reconnectDelay;
            this.sslSocketFactory = sslSocketFactory;
        }

    }

}
