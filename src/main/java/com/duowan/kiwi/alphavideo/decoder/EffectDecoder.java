/*
 * Decodes the video track of a file path or file descriptor with MediaCodec and renders each frame
 * straight onto a caller-supplied Surface, paced to the stream's frame rate. Callers set a source,
 * a surface and a callback, then call startDecoding. That call blocks the calling thread until end
 * of stream, an error, or until stopDecoding or release sets the volatile stop flag from another
 * thread. Each run builds a fresh extractor and codec and tears them down before reporting
 * onFinishDecode, so the same instance can be started again.
 */
package com.duowan.kiwi.alphavideo.decoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import com.duowan.kiwi.alphavideo.log.AlphaVideoLog;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;

public class EffectDecoder {

    private static final String TAG = "EffectDecoder";
    /**
     * Used when the track format carries no frame rate; after integer division 30 fps gives a 33
     * ms budget per loop pass.
     */
    private static final int DEFAULT_FRAME_RATE = 30;
    /**
     * Each dequeue call waits at most 10 ms, so one loop pass can block for about 20 ms before the
     * throttle runs.
     */
    private static final long DEQUEUE_TIMEOUT_US = 10000;

    private MediaExtractor extractor = null;
    private String dataSourcePath;

    private MediaCodec codec = null;
    private ByteBuffer[] inputBuffers;
    private Surface surface;

    /**
     * Volatile because stopDecoding and release write it from another thread while the decode loop
     * polls it on each pass.
     */
    private volatile boolean stopRequested = false;
    private IVideoCallback callback;
    private FileDescriptorData fileDescriptorData;

    private int width;
    private int height;
    private int outputWidth;
    private int outputHeight;
    /**
     * Makes onVideoSizeChanged fire once per run; releaseCodec resets it so a restarted run
     * reports the size again.
     */
    private boolean firstFrameSent = false;

    /**
     * Invoked on the thread running startDecoding. Within one run onVideoSizeChanged comes before
     * the first onFrameDecoded, onError comes at most once, and onFinishDecode comes last, even
     * after an error.
     */
    public interface IVideoCallback {

        void onVideoSizeChanged(int width, int height, int outwidth, int outHeight);

        void onFrameDecoded();

        void onError(Exception e);

        void onFinishDecode();
    }

    private EffectDecoder() {
    }

    public static EffectDecoder create() {
        return new EffectDecoder();
    }

    public void setVideoCallback(IVideoCallback callback) {
        this.callback = callback;
        AlphaVideoLog.info(TAG, "setVideoCallback : " + callback);
    }

    public void setDataSource(String dataSourcePath) {
        // Setting a path clears any descriptor source; runDecoder checks the path first.
        this.fileDescriptorData = null;
        this.dataSourcePath = dataSourcePath;
        AlphaVideoLog.info(TAG, "setDataSource : " + dataSourcePath);
    }

    public void setDataSource(FileDescriptor fd, long offset, long size) {
        this.dataSourcePath = null;
        this.fileDescriptorData = new FileDescriptorData();
        this.fileDescriptorData.fileDescriptor = fd;
        this.fileDescriptorData.offset = offset;
        this.fileDescriptorData.length = size;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        AlphaVideoLog.info(TAG, "setSurface : " + surface);
    }

    /**
     * Runs synchronously; clearing the flag first discards a stop that was requested before this
     * call.
     */
    public void startDecoding() {
        stopRequested = false;
        runDecoder();
    }

    /**
     * Only sets the flag; the loop sees it at the start of its next pass, and cleanup runs in
     * runDecoder's finally block on the decoding thread.
     */
    public void stopDecoding() {
        stopRequested = true;
    }

    private void runDecoder() {
        try {
            AlphaVideoLog.info(TAG, "startDecoder");
            // Drops any codec or extractor left from an earlier run before new ones are created.
            releaseCodec();
            extractor = new MediaExtractor();
            if (this.dataSourcePath != null) {
                extractor.setDataSource(this.dataSourcePath);
            } else {
                if (this.fileDescriptorData != null) {
                    extractor.setDataSource(fileDescriptorData.fileDescriptor, fileDescriptorData.offset, fileDescriptorData.length);
                } else {
                    throw new RuntimeException("No video data source");
                }
            }
            int videoTrackIndex = findVideoTrack(this.extractor);
            if (videoTrackIndex < 0) {
                throw new RuntimeException("No video track found");
            }
            extractor.selectTrack(videoTrackIndex);
            MediaFormat format = extractor.getTrackFormat(videoTrackIndex);
            String mime = format.getString(MediaFormat.KEY_MIME);

            codec = MediaCodec.createDecoderByType(mime);

            decodeFrames(format);
        } catch (Exception e) {
            // Any failure from source setup through the decode loop lands here; the finally block
            // still runs afterwards.
            if (callback != null) {
                callback.onError(e);
            }
            AlphaVideoLog.info(TAG, "decodeFrame error : " + e);
        } finally {
            releaseCodec();
            if (callback != null) {
                callback.onFinishDecode();
                AlphaVideoLog.info(TAG, "onFinishDecode");
            }
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with "video/", or -1 when there
     * is none.
     */
    private static int findVideoTrack(MediaExtractor extractor) {
        int numTracks = extractor.getTrackCount();
        for (int ti = 0; ti < numTracks; ++ti) {
            MediaFormat format = extractor.getTrackFormat(ti);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                return ti;
            }
        }
        return -1;
    }

    private void decodeFrames(MediaFormat format) {
        AlphaVideoLog.info(TAG, "decodeFrames start");
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        boolean sawInputEOS = false;
        boolean sawOutputEOS = false;
        // Passing the surface makes the codec render output buffers directly, so no output buffer
        // contents are ever read here.
        codec.configure(format, surface, null, 0);
        codec.start();
        inputBuffers = codec.getInputBuffers();
        this.width = format.getInteger(MediaFormat.KEY_WIDTH);
        this.height = format.getInteger(MediaFormat.KEY_HEIGHT);
        this.outputWidth = width;
        this.outputHeight = height;
        int frameRate = DEFAULT_FRAME_RATE;
        try {
            // getInteger throws when the key is absent, which leaves the 30 fps default in place.
            frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
        } catch (Exception ignore) {
        }
        while (!sawOutputEOS && !stopRequested) {
            long startTime = System.currentTimeMillis();
            if (!sawInputEOS) {
                int inputBufIndex = codec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
                if (inputBufIndex >= 0) {
                    ByteBuffer dstBuf = inputBuffers[inputBufIndex];
                    int sampleSize = extractor.readSampleData(dstBuf, 0);
                    if (sampleSize < 0) {
                        // An empty buffer with the end-of-stream flag tells the codec no more
                        // input follows; the flag then reappears on the final output buffer and
                        // ends the loop.
                        codec.queueInputBuffer(inputBufIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawInputEOS = true;
                    } else {
                        long presentationTimeUs = extractor.getSampleTime();
                        codec.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, 0);
                        // Advances only after the sample is queued, so a pass with no free input
                        // buffer retries the same sample next time.
                        extractor.advance();
                    }
                }
            }
            int res = codec.dequeueOutputBuffer(bufferInfo, DEQUEUE_TIMEOUT_US);
            if (res >= 0) {
                // MediaCodec reports an output format change before the buffers that use it, so
                // outputWidth and outputHeight already hold the decoded size here.
                if (!firstFrameSent) {
                    this.firstFrameSent = true;
                    if (callback != null) {
                        callback.onVideoSizeChanged(this.width, this.height, outputWidth, outputHeight);
                    }
                }
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    sawOutputEOS = true;
                }

                // Passing true sends the frame to the surface; the end-of-stream buffer is
                // rendered and reported as well.
                codec.releaseOutputBuffer(res, true /* render */);

                if (callback != null) {
                    callback.onFrameDecoded();
                }
            } else if (res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat mediaFormat = codec.getOutputFormat();
                this.outputWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                this.outputHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
            } else {
                // Covers the timeout and other informational codes; they are logged and the loop
                // continues.
                AlphaVideoLog.info(TAG, "decodeFrames failed : " + res);
            }
            // Throttle to the stream's frame rate
            long takeTime = System.currentTimeMillis() - startTime;
            // Pacing is per loop pass. At 30 fps the budget is 1000 / 30 = 33 ms, so a pass that
            // took 12 ms sleeps 21 ms. The frameRate check avoids dividing by zero.
            if (frameRate > 0 && takeTime < (1000 / frameRate)) {
                try {
                    Thread.sleep((1000 / frameRate) - takeTime);
                } catch (Exception ignore) {
                }
            }
        }
    }

    private boolean supportsColorFormat(int color, MediaCodecInfo.CodecCapabilities caps) {
        for (int i : caps.colorFormats) {
            if (i == color) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called both before and after each run. Exceptions are logged and swallowed so runDecoder's
     * finally block still reaches onFinishDecode.
     */
    private void releaseCodec() {
        try {
            AlphaVideoLog.info(TAG, "close start");
            firstFrameSent = false;
            if (codec != null) {
                codec.stop();
                codec.release();
                codec = null;
            }
            if (extractor != null) {
                extractor.release();
                extractor = null;
            }
            AlphaVideoLog.info(TAG, "close end");
        } catch (Exception ignore) {
            AlphaVideoLog.info(TAG, "close error : " + ignore);
        }
    }

    /**
     * Stops any running loop and drops the data source; the codec and extractor are freed by the
     * running decode's own cleanup, not here.
     */
    public void release() {
        stopRequested = true;
        dataSourcePath = null;
        if (fileDescriptorData != null) {
            fileDescriptorData.release();
            fileDescriptorData = null;
        }
        AlphaVideoLog.info(TAG, "release");
    }

}
