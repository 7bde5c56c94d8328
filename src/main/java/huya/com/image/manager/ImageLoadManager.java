/*
 * Gives one shared entry point for image loading: init hands the context to GlobalConfig, with()
 * starts a request builder, and the pause, resume and clear calls forward to whatever loader
 * GlobalConfig currently returns. A single map of named float options is passed to every builder
 * created here, and clearing either cache also empties that map.
 */
package huya.com.image.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.Option;

import huya.com.image.config.GlobalConfig;
import huya.com.image.config.RequestConfig;
import huya.com.image.loader.ILoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoadManager {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ImageLoadManager mInstance;
    private final Map<String, Option<Float>> mapOptions = new ConcurrentHashMap<>();

    public static ImageLoadManager getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoadManager.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoadManager();
                }
            }
        }
        return mInstance;
    }

    public static void init(Context context) {
        GlobalConfig.init(context);
    }

    public static ILoader getActualLoader() {
        return GlobalConfig.getImageLoader();
    }

    private ImageLoadManager() {

    }

    public RequestConfig.RequestConfigureBuilder with(Context context) {
        return new RequestConfig.RequestConfigureBuilder(context,mapOptions);
    }

    public MemoryCategory setMemoryCategory(MemoryCategory category){
        Context appContext = GlobalConfig.getAppContext();
        // Returns null before init has stored an app context, since Glide needs one; otherwise a
        // null category falls back to NORMAL and Glide's previous category is returned.
        if (appContext == null){
            return null;
        }
        if (category == null){
            category = MemoryCategory.NORMAL;
        }
        return Glide.get(appContext).setMemoryCategory(category);
    }

    public Map<String, Option<Float>> getMapOptions() {
        return mapOptions;
    }

    // Pauses requests on the active loader.
    public void pauseRequests() {
        getActualLoader().pauseRequests();
    }


    // Resumes requests on the active loader.
    public void resumeRequests() {
        getActualLoader().resumeRequests();
    }

    public void clearDiskCache() {
        if (mapOptions != null) {
            mapOptions.clear();
        }
        getActualLoader().clearDiskCache();
    }

    public void clearMemory() {
        if (mapOptions != null) {
            mapOptions.clear();
        }
        getActualLoader().clearMemory();
    }
}
