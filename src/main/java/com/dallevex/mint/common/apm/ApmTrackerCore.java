/*
 * Process-wide APM entry point that implements five tracker interfaces and forwards each call to a
 * separately set delegate. Every forwarding method checks its delegate first, so calls made before
 * a setter runs, or after it is given null, are dropped without error. Setters can swap a delegate
 * at any time, and each call uses whichever delegate is set at that moment. Mic remix calls also
 * pass through the started gate. recordPushFps does not forward at all: it counts into the
 * MediaProcessStatistics that getStatistics returns.
 */
package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;
import com.dallevex.mint.common.data.DetectStatisticsInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class ApmTrackerCore implements IAITracker, IMediaTracker, IMicRemixTracker, IMonitorTracker, IPushTracker {
    private static final String TAG = "ApmTrackerCore";
    /**
     * The delegates below stay null until set; each forwarding method checks only its own field.
     */
    private IMonitorTracker monitorTracker;
    private IAITracker aiTracker;
    private IMediaTracker mediaTracker;
    private IPushTracker pushTracker;
    private IMicRemixTracker micRemixTracker;

    /**
     * Gate for the mic remix calls. startMicRemix sets it; stop, finish, cancel, abort, forceStop
     * and reset clear it. update, pause, resume and the clearing calls are forwarded only while it
     * is set.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Statistics owned by this object; recordPushFps writes here instead of to monitorTracker.
     */
    private MediaProcessStatistics statistics = new MediaProcessStatistics();

    /**
     * The holder class defers creating the singleton until getInstance first runs, and JVM class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final ApmTrackerCore INSTANCE = new ApmTrackerCore();
    }

    public static ApmTrackerCore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each setter takes effect for the next call, and passing null turns that group of calls into
     * no-ops.
     */
    public void setMonitorTracker(IMonitorTracker tracker) {
        monitorTracker = tracker;
    }

    public void setAITracker(IAITracker tracker) {
        this.aiTracker = tracker;
    }

    public void setMediaTracker(IMediaTracker tracker) {
        this.mediaTracker = tracker;
    }

    public void setPushTracker(IPushTracker pushTracker) {
        this.pushTracker = pushTracker;
    }

    public void setMicRemixTracker(IMicRemixTracker tracker) {
        this.micRemixTracker = tracker;
    }

    @Override
    public void attachAudioStatistics(IAudioStatisticsProvider provider) {
        if (monitorTracker != null) {
            monitorTracker.attachAudioStatistics(provider);
        }
    }

    @Override
    public void recordPushFps() {
        // Adds 1 under the "aPushFps" key for each call; the monitor delegate's recordPushFps is
        // never called from this class.
        statistics.recordData("aPushFps", 1L);
    }

    @Override
    public void stopMonitor() {
        if (monitorTracker != null) {
            monitorTracker.stopMonitor();
        }
    }

    @Override
    public void recordBytesSent(long bytes) {
        if (monitorTracker != null) {
            monitorTracker.recordBytesSent(bytes);
        }
    }

    @Override
    public void reportMonitorEvent(String event) {
        if (monitorTracker != null) {
            monitorTracker.reportMonitorEvent(event);
        }
    }



    @Override
    public void reportAIResult(int type, int result, long code, boolean isBackground) {
        // AI results, statistics and events pass through unchanged, including the background flag.
        if (aiTracker != null) {
            aiTracker.reportAIResult(type, result, code, isBackground);
        }
    }

    @Override
    public void reportDetectStatistics(DetectStatisticsInfo statisticsInfo) {
        if (aiTracker != null) {
            aiTracker.reportDetectStatistics(statisticsInfo);
        }
    }

    @Override
    public void reportAIEvent(int type, String event, boolean isBackground) {
        if (aiTracker != null) {
            aiTracker.reportAIEvent(type, event, isBackground);
        }
    }

    @Override
    public void onMediaStarted() {
        // Media lifecycle and stage calls are forwarded one for one, with no ordering checks at
        // this level.
        if (mediaTracker != null) {
            mediaTracker.onMediaStarted();
        }
    }

    @Override
    public void onMediaStopped() {
        if (mediaTracker != null) {
            mediaTracker.onMediaStopped();
        }
    }

    @Override
    public void onMediaPaused() {
        if (mediaTracker != null) {
            mediaTracker.onMediaPaused();
        }
    }

    @Override
    public void onMediaResumed() {
        if (mediaTracker != null) {
            mediaTracker.onMediaResumed();
        }
    }

    @Override
    public void onMediaReleased() {
        if (mediaTracker != null) {
            mediaTracker.onMediaReleased();
        }
    }

    @Override
    public void onMediaPrepared() {
        if (mediaTracker != null) {
            mediaTracker.onMediaPrepared();
        }
    }

    @Override
    public void onMediaBufferingStart() {
        if (mediaTracker != null) {
            mediaTracker.onMediaBufferingStart();
        }
    }

    @Override
    public void onMediaBufferingEnd() {
        if (mediaTracker != null) {
            mediaTracker.onMediaBufferingEnd();
        }
    }

    @Override
    public void onMediaError() {
        if (mediaTracker != null) {
            mediaTracker.onMediaError();
        }
    }

    @Override
    public void beginMediaStage(String stage) {
        if (mediaTracker != null) {
            mediaTracker.beginMediaStage(stage);
        }
    }

    @Override
    public void endMediaStage(String stage) {
        if (mediaTracker != null) {
            mediaTracker.endMediaStage(stage);
        }
    }

    @Override
    public void markMediaStageStart(String stage) {
        if (mediaTracker != null) {
            mediaTracker.markMediaStageStart(stage);
        }
    }

    @Override
    public void markMediaStageEnd(String stage) {
        if (mediaTracker != null) {
            mediaTracker.markMediaStageEnd(stage);
        }
    }

    @Override
    public void reportMediaWarning(String query) {
        if (mediaTracker != null) {
            mediaTracker.reportMediaWarning(query);
        }
    }

    @Override
    public void reportMediaDelay(String content) {
        if (mediaTracker != null) {
            mediaTracker.reportMediaDelay(content);
        }
    }

    @Override
    public void reportMediaUrl(String url) {
        if (mediaTracker != null) {
            mediaTracker.reportMediaUrl(url);
        }
    }

    @Override
    public void reportMediaCodec(String codec) {
        if (mediaTracker != null) {
            mediaTracker.reportMediaCodec(codec);
        }
    }

    @Override
    public void reportMediaFailure(String message) {
        if (mediaTracker != null) {
            mediaTracker.reportMediaFailure(message);
        }
    }

    @Override
    public void startMicRemix() {
        // A second start while the gate is open is ignored, so the delegate sees one start per
        // started period.
        if (started.get()) {
            return;
        }
        IMicRemixTracker tracker = micRemixTracker;
        // The gate opens even with no delegate set, so a delegate set later can receive update,
        // pause, resume or a clearing call without having seen a start.
        started.set(true);
        if (tracker != null) {
            tracker.startMicRemix();
        }
    }

    @Override
    public void updateMicRemix() {
        // Ignored unless started; pause and resume below follow the same rule and leave the gate
        // open.
        if (!started.get()) {
            return;
        }
        if (micRemixTracker != null) {
            micRemixTracker.updateMicRemix();
        }
    }

    @Override
    public void stopMicRemix() {
        if (!started.get()) {
            return;
        }
        // The gate closes before forwarding, so of stop, finish, cancel and abort only the first
        // call after a start reaches the delegate.
        started.set(false);
        if (micRemixTracker != null) {
            micRemixTracker.stopMicRemix();
        }
    }

    @Override
    public void pauseMicRemix() {
        if (!started.get()) {
            return;
        }
        if (micRemixTracker != null) {
            micRemixTracker.pauseMicRemix();
        }
    }

    @Override
    public void resumeMicRemix() {
        if (!started.get()) {
            return;
        }
        if (micRemixTracker != null) {
            micRemixTracker.resumeMicRemix();
        }
    }

    @Override
    public void finishMicRemix() {
        if (!started.get()) {
            return;
        }
        started.set(false);
        if (micRemixTracker != null) {
            micRemixTracker.finishMicRemix();
        }
    }

    @Override
    public void setMicRemixEnabled(boolean enabled) {
        // Not gated: the enabled flag is forwarded whether or not a remix is started, and the gate
        // is left as it was.
        if (micRemixTracker != null) {
            micRemixTracker.setMicRemixEnabled(enabled);
        }
    }

    @Override
    public void cancelMicRemix() {
        if (!started.get()) {
            return;
        }
        started.set(false);
        if (micRemixTracker != null) {
            micRemixTracker.cancelMicRemix();
        }
    }

    @Override
    public void abortMicRemix() {
        if (!started.get()) {
            return;
        }
        started.set(false);
        if (micRemixTracker != null) {
            micRemixTracker.abortMicRemix();
        }
    }

    @Override
    public void forceStopMicRemix() {
        // Unlike the other clearing calls, this always forwards, even when nothing was started.
        started.set(false);
        if (micRemixTracker != null) {
            micRemixTracker.forceStopMicRemix();
        }
    }

    /**
     * Reset the state
     */
    public void resetMicRemixState() {
        // Closes the gate without telling the delegate, so the next startMicRemix is forwarded
        // again.
        started.set(false);
    }

    @Override
    public void reportPushState(int state) {
        // Push calls are forwarded unchanged with no gating, so their order and state are left to
        // the delegate.
        if (pushTracker != null) {
            pushTracker.reportPushState(state);
        }
    }

    @Override
    public void onPushStarted() {
        if (pushTracker != null) {
            pushTracker.onPushStarted();
        }
    }

    @Override
    public void setPushPaused(boolean paused) {
        if (pushTracker != null) {
            pushTracker.setPushPaused(paused);
        }
    }

    @Override
    public void reportPushResult(boolean result, int code) {
        if (pushTracker != null) {
            pushTracker.reportPushResult(result, code);
        }
    }

    @Override
    public void reportPushPauseResult(boolean paused, int code) {
        if (pushTracker != null) {
            pushTracker.reportPushPauseResult(paused, code);
        }
    }

    @Override
    public void onPushStopped() {
        if (pushTracker != null) {
            pushTracker.onPushStopped();
        }
    }

    @Override
    public void onPushReconnect() {
        if (pushTracker != null) {
            pushTracker.onPushReconnect();
        }
    }

    /**
     * Callers read from this object the counts that recordPushFps adds.
     */
    public MediaProcessStatistics getStatistics() {
        return statistics;
    }
}
