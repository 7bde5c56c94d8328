/*
 * Carries one event of a WebSocket stream: the socket, a status code, and, depending on the
 * constructor, the URL and a text or binary payload. Subscribers compare getStatus with the status
 * constants.
 */
package huya.com.network.websocket;

import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketInfo {
    public static final int STATUS_OPENING = 4;//连接中
    public static final int STATUS_OPENED = 1;//已经打开，可以接收和发送数据
    public static final int STATUS_CLOSED = 2;//已经关闭，不再接收或者发数据，结束当前Observable
    public static final int STATUS_FAILED = 3;//连接出现异常，如需连接，调用retry进行重连
    public static final int STATUS_MESSAGE = 5;//收到String消息，或者ByteString消息

    /**
     * Every constructor overwrites this, so the STATUS_OPENING default is not seen through them.
     */
    public int status = STATUS_OPENING;//表明当前连接的状态
    private WebSocket mWebSocket;

    public String url;//当前连接的ws的url
    public String text;//如果消息，则是消息的文本内容
    public ByteString byteString;//如果消息，则是消息的二进制内容

    /**
     * url, text and byteString stay null. The factory uses this for its synthetic OPENED event.
     */
    public WebSocketInfo(WebSocket webSocket, int status) {
        mWebSocket = webSocket;
        this.status = status;
    }

    public WebSocketInfo(WebSocket webSocket, String url, int status) {
        mWebSocket = webSocket;
        this.url = url;
        this.status = status;
    }

    /**
     * For text messages byteString stays null, and the binary constructor leaves text null, so
     * which field is set shows the message kind.
     */
    public WebSocketInfo(WebSocket webSocket, String url, String text, int status) {
        mWebSocket = webSocket;
        this.url = url;
        this.text = text;
        this.status = status;
    }

    public WebSocketInfo(WebSocket webSocket, String url, ByteString byteString, int status) {
        mWebSocket = webSocket;
        this.url = url;
        this.byteString = byteString;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public WebSocket getWebSocket() {
        return mWebSocket;
    }
}
