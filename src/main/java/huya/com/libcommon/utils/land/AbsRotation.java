package huya.com.libcommon.utils.land;

/**
 * What a rotation manager offers: the gravity sensor on or off, and the display mode to apply.
 */
public abstract class AbsRotation {

    public abstract void enableSensor();

    public abstract void disableSensor();

    public abstract boolean isSensorEnabled();

    public abstract void setDisplayMode(int mode);

    public abstract void setDisplayMode(int mode, boolean force);

    public abstract void setDisplayMode(int mode, boolean force, boolean notMakeSurePlayerSize, boolean isFirst);
}
