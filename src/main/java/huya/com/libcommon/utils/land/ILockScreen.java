package huya.com.libcommon.utils.land;

/**
 * Shows or hides the hint that the screen orientation is locked while the device is turned.
 */
public interface ILockScreen {

    void showScreen(int sensorOrientation, int displayOrientation);

    void hideScreen();
}
