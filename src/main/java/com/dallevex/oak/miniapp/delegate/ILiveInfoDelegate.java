package com.dallevex.oak.miniapp.delegate;

/**
 * The live room the host app is showing, read by the mini-app layer on each use.
 */
public interface ILiveInfoDelegate {

    /**
     * The uid of the room's presenter.
     */
    long getPresenterUid();

    int getLiveSourceType();

    long getRoomId();

    int getLiveType();

    int getGameId();

    /**
     * 1 in landscape, 0 otherwise.
     */
    int getScreenType();

    int getStreamType();

    int getAppType();
}
