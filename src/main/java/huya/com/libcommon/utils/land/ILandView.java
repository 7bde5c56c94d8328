package huya.com.libcommon.utils.land;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * A screen whose orientation follows the sensor (see SensorManager).
 */
public interface ILandView {

    boolean isFinishing();

    Resources getResources();

    boolean isFullScreen();

    void onConfigurationChanged(Configuration newConfig);

    void setRequestedOrientation(int requestedOrientation);

    /** The sensor turned the screen to this orientation by itself. */
    void onAutoFullScreen(int requestedOrientation);
}
