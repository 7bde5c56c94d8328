package com.dallevex.mint.common.apm;

/**
 * Media tracing interface
 */
public interface IMediaTracker {

    /**
     * Media is start
     */
    void onMediaStarted();

    /**
     * Media is stopped
     */
    void onMediaStopped();

    /**
     * Media is paused
     */
    void onMediaPaused();

    /**
     * Media is resumed
     */
    void onMediaResumed();

    /**
     * Media is released
     */
    void onMediaReleased();

    /**
     * Media is prepared
     */
    void onMediaPrepared();

    /**
     * Media is begin buffering
     */
    void onMediaBufferingStart();

    /**
     * Media is end buffering
     */
    void onMediaBufferingEnd();

    /**
     * Media is error
     */
    void onMediaError();

    /**
     * Start to someone phase
     *
     * @param phase Stage
     */
    void beginMediaStage(String phase);

    /**
     * Someone phase ends
     *
     * @param phase Stage
     */
    void endMediaStage(String phase);

    /**
     * Mark start of a certain stage
     *
     * @param step Stage
     */
    void markMediaStageStart(String step);

    /**
     * Mark end of a certain stage
     *
     * @param step Stage
     */
    void markMediaStageEnd(String step);

    /**
     * Report the warning message during other phase
     *
     * @param content warning message
     */
    void reportMediaWarning(String content);

    /**
     * Report the play delay
     *
     * @param content delay message
     */
    void reportMediaDelay(String content);

    /**
     * Report the play url
     *
     * @param url Stream address
     */
    void reportMediaUrl(String url);

    /**
     * Report the decoder used during play
     *
     * @param codec Decoder name
     */
    void reportMediaCodec(String codec);

    /**
     * Report the play failure
     *
     * @param message Failure message
     */
    void reportMediaFailure(String message);
}
