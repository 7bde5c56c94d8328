/*
 * Stream-loading stage callbacks, from channel join through pull start and layout to stop, that
 * collectors implement to time each stage.
 */
package huya.com.libmonitor;

public interface NiMoVideoLoadStatus {

    void onJoinChannel();

    void onRenderBegin();

    void onRenderEnd();

    void onPullStreamConnect(String url, long pullStreamConnectTime);

    void onPullStreamStart(int sliveType);

    void onSetVideoLayout();

    void onVideoStreamStop();

}
