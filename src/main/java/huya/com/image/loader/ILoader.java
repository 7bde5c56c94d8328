package huya.com.image.loader;

import huya.com.image.config.RequestConfig;

/**
 * The engine behind ImageLoadManager: runs one request and controls all requests.
 */
public interface ILoader {

    void load(RequestConfig config);

    void pauseRequests();

    void resumeRequests();

    /** Clears the disk cache; blocks, so it runs off the main thread. */
    void clearDiskCache();

    /** Clears the memory cache; runs on the main thread. */
    void clearMemory();
}
