/*
 * Turns accelerometer readings into a screen orientation for the attached ILandView and applies
 * it, as one shared instance. Sensor events go through calculateOrientation, which analyses every
 * fifth event and sorts gravity into portrait, one of two landscapes or a flat/invalid model. It
 * maps that model to an ActivityInfo orientation, then runs it through handleResume,
 * isShowLockTips and the live-lock check before setDisplayMode hands it to the view. Call order
 * matters: onResume registers the listener, onPause unregisters it, stores the mode for the next
 * resume and resets per-session flags, and onDestroy clears the stored mode. The auto-rotate
 * setting read in setILandView and the enable flags decide whether the listener is registered at
 * all.
 */
package huya.com.libcommon.manager.land;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Looper;
import android.provider.Settings;
import android.view.Surface;
import android.view.WindowManager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.DisplayOrientationChange;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.RomUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.status.NiMoStatusManager;
import huya.com.libcommon.utils.land.AbsRotation;
import huya.com.libcommon.utils.land.ILandView;
import huya.com.libcommon.utils.land.ILockScreen;

import java.lang.ref.WeakReference;

/**
 * Holds all rotation state in fields of the one shared instance, so each screen that attaches an
 * ILandView reuses the same flags and relies on the lifecycle methods to reset them.
 */
public class SensorManager extends AbsRotation {

    private static final String TAG = "SensorManager";
    private static volatile SensorManager instance;

    private SensorManager() {
    }

    /**
     * Double-checked locking; instance is volatile, so a thread that sees it non-null also sees
     * the constructed object.
     */
    public static SensorManager getInstance() {
        if (instance == null) {
            synchronized (SensorManager.class) {
                if (instance == null) {
                    instance = new SensorManager();
                }
            }
        }
        return instance;
    }

    /**
     * Gravity models set by calculateOrientation; getMode maps 0 to SCREEN_ORIENTATION_PORTRAIT, 1
     * to SCREEN_ORIENTATION_LANDSCAPE and 2 to SCREEN_ORIENTATION_REVERSE_LANDSCAPE.
     */
    public static final int GRAVITY_MODEL_PORTRAIT = 0;                         //竖屏模式
    public static final int GRAVITY_MODEL_LANDSCAPE1 = 1;                           //横屏模式0
    public static final int GRAVITY_MODEL_LANDSCAPE2 = 2;                           //横屏模式1
    /**
     * Set for a device lying flat; calculateOrientation stops at this model without rotating.
     */
    private static final int GRAVITY_MODEL_INVALID = -2;                            //无效

    // 当前确定的方向
    private int mCurrentDisplayOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Last mode passed to preSetMode; starts at Configuration.ORIENTATION_PORTRAIT (1) and later
     * holds ActivityInfo values, passed with mCurrentDisplayOrientation to the lock hint and
     * compared with it in changeMode.
     */
    private int mCurrentSensorOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Only accelerometer events are handled; accuracy changes are ignored.
     */
    private SensorEventListener myListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            calculateOrientation(event);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    private android.hardware.SensorManager mSensorManager;
    private Sensor aSensor;
    /**
     * Weak reference, so the singleton does not hold a screen in memory; each use checks both the
     * reference and its target for null.
     */
    private WeakReference<ILandView> mILandView;

    // 是否注册了监听器
    private boolean mSensorRegistered;

    /**
     * mSensorEnabled is the app-side switch and mSystemEnabled mirrors the system auto-rotate
     * setting; the listener is only registered while both are true.
     */
    private boolean mSensorEnabled = false;
    private boolean mSystemEnabled = false;

    //x,y,z
    float mX, mY, mZ;
    /**
     * Replaced by the event's own values array on each accelerometer event, not copied into.
     */
    private float[] mAccelerometerValues = new float[3];
    /**
     * Keeps its previous value when a reading matches none of the four ranges.
     */
    private int mCurrentModel = GRAVITY_MODEL_PORTRAIT;

    /**
     * Counts skipped events between analysed ones.
     */
    private int isValidData = 0;

    /**
     * mLastModel is the last gravity model seen (-1 after resetData); mCurDisplayModel is its
     * ActivityInfo mapping; mLastDisPlayModel is the last mode applied or adopted on resume, -1
     * for none.
     */
    private int mLastModel = -1;
    private int mCurDisplayModel = -1;
    private int mLastDisPlayModel = -1;

    /**
     * Compares the configuration's landscape state with the view's full-screen state and, if they
     * disagree, passes the current configuration to onConfigurationChanged itself; skipped for a
     * missing or finishing view.
     */
    private Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (mILandView == null) {
                return;
            }
            ILandView iLandView = mILandView.get();
            if (iLandView == null || iLandView.isFinishing()) {
                return;
            }
            Configuration config = iLandView.getResources().getConfiguration();
            boolean isLanscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
            boolean isFullScreen = iLandView.isFullScreen();
            if (isFullScreen != isLanscape) {
                LogUtil.info(TAG, "auto invoke onConfigurationChanged");
                iLandView.onConfigurationChanged(config);
            }
        }
    };

    /**
     * init looks up the system service only when both switches are on, so with either off nothing
     * is registered and mSensorRegistered is left as it was.
     */
    public void registerSensor() {
        init();
        if (mSensorManager != null && aSensor != null) {
            //为加速度传感器注册监听器
            if (mSensorEnabled && mSystemEnabled) {
                mSensorManager.registerListener(myListener, aSensor,
                        android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
                mSensorRegistered = true;
            }
        }

    }

    /**
     * Under a live lock, lets isShowLockTips skip the hint once on the first return to portrait;
     * cleared there and reset by resetData.
     */
    private boolean mFirstChangePortrait = true; // 如果用户上锁第一次切换到竖屏只能够复位  不能上锁
    /**
     * Set under a live lock to the mode first rotated to while mFirstChangePortrait is still set;
     * -1 means none.
     */
    private int mBeforeModel = -1;              // 切换是前一次的横竖屏状态



    /**
     * Registration only happens if both switches allow it.
     */
    public void onResume() {

        registerSensor();
    }

    /**
     * Stops the listener, keeps mCurDisplayModel in mOnPauseDisplayMode for handleResume on the
     * next reading, then clears the per-session flags.
     */
    public void onPause() {
        LogUtil.debug(TAG, "SensorHelper onPause " );
        unregisterSensor();
        saveOnPauseStatus();
        resetData();
    }

    /**
     * Forgets the paused mode and the last applied mode, so the next screen starts with nothing
     * applied (-1).
     */
    public void onDestroy() {
        reSetOnPauseDisplayMode();
    }

    /**
     * mLastModel = -1 makes the next reading count as a change with mFirstIn true; the other
     * fields restart the lock-hint rules. mLastDisPlayModel is kept.
     */
    public void resetData() {

        LogUtil.debug(TAG, "SensorHelper resetData " );
        mLastModel = -1;
        hasSetLastDisPlayMode = false;
        mFirstChangePortrait = true;
        mBeforeModel = -1;
        mFirstIn = true;
    }

    /**
     * 初始化
     */
    private void init() {
        // An earlier manager is kept when a switch is off, and aSensor is null on a device without
        // an accelerometer.
        if (mSensorEnabled && mSystemEnabled) {
            mSensorManager = (android.hardware.SensorManager) CommonApplication.getContext().getSystemService(Context.SENSOR_SERVICE);
        }
        if (mSensorManager == null) {
            return;
        }
        aSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//加速度传感器
    }


    /**
     * 传感器变化的时候会回调这里，获取原始数据
     * @param event
     */
    private void calculateOrientation(SensorEvent event) {

        // Only accelerometer events reach the rule analysis; other sensor types are dropped.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                //加速度传感器
                mAccelerometerValues = event.values;
                calculateOrientation(mAccelerometerValues);
                break;

            default:
                break;
        }
    }

    /**
     * 规则分析
     * @param values
     */
    private void calculateOrientation(float[] values) {
        // Counts 0 through 3 increment and return, and count 4 resets and falls through, so one
        // event in five is analysed.
        if (isValidData < 4) {
            //跳过部分数据，每5次处理一次
            ++isValidData;
            return;
        }
        isValidData = 0;

        //x,y,z
        mX = values[0];
        mY = values[1];
        mZ = values[2];
        // Thresholds in m/s². Example: (0, 9.8, 0) gives portrait, (9.8, 0, 0) landscape 1, (-9.8,
        // 0, 0) landscape 2, and (0, 0, 9.8) invalid. A tilt like (5, 5, 5) matches none and
        // leaves mCurrentModel unchanged.
        if (mX >= -4 && mX < 4 && mY > 5 && mZ <= 9) {
            mCurrentModel = GRAVITY_MODEL_PORTRAIT;
        } else if (mX > 4 && mY>=-3 && mY <= 3 && mZ <= 7) {
            mCurrentModel = GRAVITY_MODEL_LANDSCAPE1;
        } else if (mX <-4 && mY >= -3 && mY <= 3 && mZ <= 7) {
            mCurrentModel = GRAVITY_MODEL_LANDSCAPE2;
        } else if (mX >= -4 && mX < 4 && mY > -1 && mZ >9.2) {
            mCurrentModel = GRAVITY_MODEL_INVALID;
        }

        // Only a change of model goes on; mFirstIn is true exactly when mLastModel was -1, i.e.
        // the first reading since resetData.
        if (mCurrentModel != mLastModel) {
            if (mLastModel == -1 ) {
                mFirstIn = true;
            } else {
                mFirstIn = false;
            }
            mLastModel = mCurrentModel;
            // For the invalid model getMode's default gives SCREEN_ORIENTATION_LANDSCAPE, and that
            // value stays in mCurDisplayModel although the code returns just below.
            mCurDisplayModel = getMode(mCurrentModel);
            LogUtil.infoFormatted(TAG, "Change mCurDisplayModel  = %d,mLastDisPlayModel = %d ，mFirstIn = %b", mCurDisplayModel,mLastDisPlayModel,mFirstIn);
        } else {
            return;
        }

        if (mCurrentModel == GRAVITY_MODEL_INVALID) {
            return;
        }
        //进入页面只处理一次
        if (handleResume()) {
            // Reached when handleResume adopted or applied a mode for the resume case; no further
            // rules run.
            LogUtil.debug(TAG, "return  handleResume ");
            return;
        }

        // Configuration.ORIENTATION_PORTRAIT is 1, the same number as
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so the first reading does nothing while
        // portrait was the last applied mode.
        if (mFirstIn && mLastDisPlayModel == Configuration.ORIENTATION_PORTRAIT){
            return;
        }
        // The hint is updated before the lock check, so under a lock it still appears when
        // rotation is refused.
        preSetMode(mCurDisplayModel);
        // Under a live lock only a flip between the two landscapes (ActivityInfo 0 and 8, a
        // difference of ±8) rotates.
        if (NiMoStatusManager.getInstance().isLiveLock()) {
            if (!changOrientationOnLock(mCurDisplayModel)) {
                LogUtil.debug(TAG, "return cause user has lock Screen");
                return;
            }
        } else {
            // Unlocked, with nothing applied yet (-1): a first reading in either landscape is
            // ignored, and the screen keeps the orientation it opened with.
            if (mFirstIn
                    && mLastDisPlayModel == -1
                    && (mCurDisplayModel == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || mCurDisplayModel == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
                LogUtil.warning(TAG, "unlock return  cause user first in with Land but no change orientation");
                return;
            }
        }

        // Recorded before applying, so the next change's offset and ±8 checks compare against this
        // mode.
        mLastDisPlayModel = mCurDisplayModel;
        hasSetLastDisPlayMode = true;
        setDisplayMode(mCurDisplayModel);
    }

    /**
     * 更新系统开关
     * @param enabled
     */
    public void updateSystemEnable(boolean enabled) {
        // The first enable, with no manager yet, also turns mSensorEnabled on so that init passes;
        // later enables go through enableSensor, which returns early if already enabled.
        LogUtil.info(TAG, "updateSystemEnable mSystemEnabled: " + enabled);
        mSystemEnabled = enabled;
        if (enabled) {
            if (mSensorManager == null) {
                //未初始化过
                mSensorEnabled = true;
                registerSensor();
            } else {
                enableSensor();
            }
        } else {
            disableSensor();
        }
    }

    /**
     * 开启传感器
     */
    @Override
    public void enableSensor() {
        // mSensorEnabled copies mSystemEnabled, so with auto-rotate off it stays false and nothing
        // registers.
        LogUtil.info(TAG, "enableSensor: " + mSensorEnabled + " mSensorManager: " + mSensorManager + " aSensor: " + aSensor + " mSystemEnabled: " + mSystemEnabled);
        if (mSensorEnabled) return;
        mSensorEnabled = mSystemEnabled;
        if (mSensorManager != null && aSensor != null && mSystemEnabled) {
            //为加速度传感器注册监听器
            mSensorManager.registerListener(myListener, aSensor,
                    android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
            mSensorRegistered = true;
        }

    }

    /**
     * 禁用传感器
     */
    @Override
    public void disableSensor() {
        // Does nothing when already disabled; otherwise clears the flag and unregisters if a
        // registration is recorded.
        LogUtil.info(TAG, "disableSensor: " + mSensorEnabled);
        if (!mSensorEnabled) return;
        mSensorEnabled = false;
        unregisterSensor();
    }


    /**
     * 供处理UI的时候确定模式的朝向
     * @param mode
     */
    @Override
    public void setDisplayMode(int mode) {
        // Goes through the main-thread check and view callbacks of the two-argument form.
        LogUtil.debug(TAG, "setDisplayMode: " + mode);
        setDisplayMode(mode, true);
    }


    /**
     * 设置全局横竖屏模式
     * @param mode force 是否强制
     */
    @Override
    public void setDisplayMode(int mode, boolean force) {
        // Records the mode as the current display orientation before dispatching.
        LogUtil.info(TAG, "mode: " + mode + " force: " + force);
        mCurrentDisplayOrientation = mode;
        setOrientationOnUiThread(mode);
    }

    /**
     * Runs directly on the main thread; from any other thread the work is handed to
     * NiMoLoaderManager.execute.
     */
    private void setOrientationOnUiThread(final int mode) {
        LogUtil.debug(TAG, "setOrientationOnUiThread");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doSetOrientation(mode);
        } else {
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    doSetOrientation(mode);
                }
            });
        }
    }

    /**
     * Stops on a thread without a Looper or when no view is attached. The event carries
     * mCurrentModel, the gravity model (0, 1, 2 or -2), not the ActivityInfo mode just requested.
     */
    private void doSetOrientation(int mode) {
        if (Looper.myLooper() == null) {
            LogUtil.info(TAG, "Looper.myLooper() is null");
            return;
        }
        if (mILandView == null) {
            LogUtil.info(TAG, "null == mIChannelPageView ");
            return;
        }
        ILandView iLandView = mILandView.get();
        if (iLandView == null) {
            return;
        }
        iLandView.setRequestedOrientation(mode);

        iLandView.onAutoFullScreen(mode);
        //做一次全屏切换兼容
        LogUtil.info(TAG, "method->setDisplayMode,mode: "  + mode);
        checkOrientationDelay();
        EventBusManager.postIfSubscribed(new DisplayOrientationChange(mCurrentModel));
    }

    /**
     * 设置ILandView
     *
     * @param iLandView
     */
    public void setILandView(ILandView iLandView) {
        // Replaces the view and re-reads auto-rotate (1 means on). If reading throws,
        // mSystemEnabled keeps its old value while mSensorEnabled is already false.
        LogUtil.debug(TAG, "setIChannelPageView");
        this.mILandView = new WeakReference<>(iLandView);
        try {
            mSensorEnabled = false;
            mSystemEnabled = Settings.System.getInt(CommonApplication.getContext().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Under a live lock, changeMode is only tried once a model change after the first reading
        // has happened since resetData.
        if (NiMoStatusManager.getInstance().isLiveLock()) {
            if (mFirstIn) {
                return;
            }
            changeMode();
        }
    }


    @Override
    public boolean isSensorEnabled() {
        return false;
    }

    /**
     * 内部调用
     * @param mode
     * @param force
     */
    @Override
    public void setDisplayMode(int mode, boolean force, boolean notMakeSurePlayerSize, boolean isFirst) {
        // Applies the mode on the calling thread, without doSetOrientation's main-thread dispatch,
        // onAutoFullScreen or event. It records the mode as last applied, so the sensor rules
        // compare against it, and hides the lock hint.
        LogUtil.infoFormatted(TAG,"setDisplayMode mode:%d,force:%b,activeByOperator:%b,firstInForOritentionChange:%b", mode, force, notMakeSurePlayerSize, isFirst);
        if (mILandView == null || mILandView.get() == null) {
            return;
        }
        mCurrentDisplayOrientation = mode;
        mILandView.get().setRequestedOrientation(mode);

        LogUtil.info(TAG, "method->setDisplayMode,mode: "  + mode);
        mLastDisPlayModel = mode;
        hasSetLastDisPlayMode = true;
        hideLockScreen();
        checkOrientationDelay();
    }

    /**
     * 做一次全屏切换兼容
     */
    private void checkOrientationDelay() {
        // Removes any pending check before scheduling. A delay of 100 is used only when RomUtil's
        // device check is true; otherwise no check is queued.
        NiMoLoaderManager.getInstance().removeRunAsync(mCheckRunnable);
        int pos = 0;
        if(RomUtil.isMiMaxOrMiNoteMiui8()) {
            pos = 100;
        }
        if(pos > 0) {
            NiMoLoaderManager.getInstance().execute(mCheckRunnable, pos);
        }
    }

    /*获取系统方向
    * DisPlayMode--->当前模式0横屏1竖屏
    * DisplayValue--->系统的方向值
    * useWindowRotation  -- 是否采用系统的旋转方向*/
    public int getSystemDisplayMode(Context context, boolean useWindowRotation) {
        // Without window rotation it returns Configuration.ORIENTATION_PORTRAIT. With it the
        // result is always a landscape mode: ROTATION_270 gives reverse landscape, and otherwise
        // reverse landscape only if the last gravity model is 2. A portrait reading yields
        // landscape.
        if (useWindowRotation) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int currentDisPlayMode;
            int displayValue = wm.getDefaultDisplay().getRotation();
            currentDisPlayMode = getMode(mCurrentModel);
            LogUtil.debug("Rotation ","DisplayValue:" + displayValue  + ",currentDisPlayModel =" + currentDisPlayMode);
            switch (displayValue) {
                case Surface.ROTATION_270:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
            if (currentDisPlayMode == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else {
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        } else {
            return Configuration.ORIENTATION_PORTRAIT;
        }
    }

    /**
     * 数据和页面三块need 统一切换
     *
     * @param currentModel
     */
    private void preSetMode(int currentModel) {

        // isShowLockTips may also update mFirstChangePortrait and mBeforeModel, so it runs exactly
        // once per applied change here.
        mCurrentSensorOrientation = currentModel;
        boolean isNeedShowLockTips = isShowLockTips(currentModel);
        LogUtil.debugFormatted(TAG, "isNeedShowLockTips = %b", isNeedShowLockTips);
        if (isNeedShowLockTips) {
            showLockScreenHint();
        } else {
            hideLockScreen();
        }
    }

    /**
     * 数据和页面三块need 统一切换
     */
    private void showLockScreenHint() {
        // Without a listener from setScreenListener the hint is skipped.
        if (mLockScreenListener == null) {
            LogUtil.info(TAG, "return cause null ==mLockScreenListener");
            return;
        }
        LogUtil.debugFormatted(TAG, "showLockScreenHint mCurrentSensorOrientation = %d,mCurrentDisplayOrientation =%d", mCurrentSensorOrientation, mCurrentDisplayOrientation);
        mLockScreenListener.showScreen(mCurrentSensorOrientation, mCurrentDisplayOrientation);
    }

    private void hideLockScreen() {
        LogUtil.debug(TAG, "hideLockScreen");
        if (mLockScreenListener == null) {
            LogUtil.error(TAG, "return cause null ==mLockScreenListener");
            return;
        }
        mLockScreenListener.hideScreen();
    }


    /**
     * 是否显示锁屏提醒
     *
     * @param currentModel
     * @return
     */

    private boolean isShowLockTips(int currentModel) {
        // Works on offset = current mode - last applied mode, with landscape 0, portrait 1,
        // reverse 8 and none -1. Examples: portrait to landscape is 0-1 = -1, to reverse 7,
        // landscape to portrait 1, reverse to portrait -7, portrait over nothing 2, reverse over
        // nothing 9, and landscape flips ±8.
        boolean isLock = NiMoStatusManager.getInstance().isLiveLock();
        LogUtil.debugFormatted(TAG, "isShowLockTips currentModel = %d,mLastDisPlayModel = %d isLock =%b "
                , currentModel, mLastDisPlayModel, isLock);
        if (isLock) {
            // The value 1 here means portrait on both sides. While locked, the first such return
            // with no remembered mode (mBeforeModel -1) shows no hint and clears
            // mFirstChangePortrait; later ones show it.
            if (currentModel == GRAVITY_MODEL_LANDSCAPE1 && mLastDisPlayModel == GRAVITY_MODEL_LANDSCAPE1) { //当前是竖屏 最后一次设置的也是竖屏
                if (mFirstChangePortrait) {
                    LogUtil.debugFormatted(TAG, "isShowLockTips mBefroModel = %d , mFirstChangePortrait = %b", mBeforeModel, mFirstChangePortrait);
                    if (mBeforeModel == -1 && mFirstChangePortrait) {
                        mFirstChangePortrait = false;
                        return false;
                    }
                }
                return true;
            }
            int offset = currentModel - mLastDisPlayModel;
            // Leaving portrait while locked; the first time, the target is kept in mBeforeModel,
            // which stops the portrait case above from skipping its hint.
            if (offset == -1 || offset == 7) {
                if (mFirstChangePortrait) { //上锁第一次切换的时候不用判断
                    mBeforeModel = currentModel;
                }
                return true;
            } else if (offset == 8 || offset == -8) {
                return false;
            } else if (offset == 2 ) {
                boolean check = !hasSetLastDisPlayMode && mFirstChangePortrait;
                if (check) {
                    LogUtil.debugFormatted(TAG, "hasSetLastDisPlayMode =%b,mFirstChangePortrait =%b", hasSetLastDisPlayMode, mFirstChangePortrait);
                    mFirstChangePortrait = false;
                    return false;
                } else {
                    return true;
                }

            } else if (offset == 1 || offset == 9 || offset == -7) {
                return true;
            }
            return false;
        } else {
            // Unlocked, the first reading shows no hint for portrait over landscape (1-0) or over
            // nothing (1-(-1)). Otherwise any portrait/landscape change shows it, and flips
            // between landscapes or no change do not.
            int offset = currentModel - mLastDisPlayModel;
            if (mFirstIn){
                if (offset == 1 || offset == 2) {
                    return false;
                }
            }

            if (offset == 1 || offset == 9 || offset == 7 || offset == -1 || offset == -7) {
                return true;
            }
            return false;
        }
    }

    /**
     * 锁屏的时候才生效如果当前是竖屏
     *
     * @param currentModel
     * @return
     */
    private boolean changOrientationOnLock(int currentModel) {
        // True only for a flip between landscape (0) and reverse landscape (8), the one rotation
        // allowed under a live lock.
        LogUtil.debugFormatted(TAG, "changOrientionOnLock currentModel = %d,mLastDisPlayModel = %d", currentModel, mLastDisPlayModel);
        if (currentModel - mLastDisPlayModel == -8 || currentModel - mLastDisPlayModel == 8) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True until a model change after the first reading; set in calculateOrientation and reset by
     * resetData.
     */
    private boolean mFirstIn = true;

    /**
     * Applies mCurDisplayModel when the display and sensor orientations differ and returns true;
     * returns false at once under a live lock or when they agree.
     */
    private boolean changeMode() {
        LogUtil.debug(TAG, "changeMode");
        if (NiMoStatusManager.getInstance().isLiveLock()) {
            return false;
        }

        LogUtil.debug(TAG, "method->onOrientationChanged,curDisplayOrientation: "
                + mCurrentDisplayOrientation + " curSensorOrientation: " + mCurrentSensorOrientation);
        if (mCurrentDisplayOrientation != mCurrentSensorOrientation) {
            preSetMode(mCurDisplayModel);
            if (NiMoStatusManager.getInstance().isLiveLock() && !changOrientationOnLock(mCurDisplayModel)) {
                LogUtil.info(TAG, "return cause user has lock Screen");
                return true;
            }

            mLastDisPlayModel = mCurDisplayModel;
            hasSetLastDisPlayMode = true;
            setDisplayMode(mCurDisplayModel);
            return true;
        }
        return false;
    }

    /**
     * ActivityInfo mode held when onPause ran, -1 for none; read by handleResume and cleared only
     * by onDestroy.
     */
    private int mOnPauseDisplayMode = -1;
    private void saveOnPauseStatus() {
        mOnPauseDisplayMode = mCurDisplayModel;
    }

    private void reSetOnPauseDisplayMode() {
        mOnPauseDisplayMode = -1;
        mLastDisPlayModel = -1;
    }

    /**
     * On the first reading only, portrait unlike the paused mode, or landscape matching a paused
     * landscape, is adopted as last applied without rotating. On any reading, a non-portrait mode
     * ±8 from the paused one is applied at once: paused 0, now 8, gives -8 and rotates to reverse
     * landscape.
     */
    private boolean handleResume() {
        boolean result = true;
        if (mFirstIn
                && ((mCurDisplayModel == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && mCurDisplayModel != mOnPauseDisplayMode)
                || (mCurDisplayModel == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && mOnPauseDisplayMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE))) {
            mLastDisPlayModel = mOnPauseDisplayMode;
            return result;
        }

        if (mCurDisplayModel != GRAVITY_MODEL_LANDSCAPE1
                && (mOnPauseDisplayMode - mCurDisplayModel == 8 || mOnPauseDisplayMode - mCurDisplayModel == -8)) {
            //首先按照跟方向传感器确定先定目标模式
            mLastDisPlayModel = mCurDisplayModel;
            hasSetLastDisPlayMode = true;
            setDisplayMode(mCurDisplayModel);
            return result;
        }
        return false;
    }


    /**
    * 停止传感器事件监听
    */
    private void unregisterSensor() {
        // Only unregisters when a registration is recorded, so repeated calls do nothing.
        LogUtil.info(TAG, "unregisterSensor");
        if (mSensorManager != null && mSensorRegistered) {
            mSensorManager.unregisterListener(myListener);
            mSensorRegistered = false ;
        }
    }

    /**
     * Receives show and hide calls for the lock hint; each caller checks it for null.
     */
    private ILockScreen mLockScreenListener = null;

    /**
     * Set whenever a mode is applied; the offset-2 lock rule uses it to tell whether anything has
     * been applied since resetData.
     */
    private boolean hasSetLastDisPlayMode = false;

    public void setScreenListener(ILockScreen lockScreenListener) {
        this.mLockScreenListener = lockScreenListener;
    }

    /**
     * Any value other than the three gravity models, including the invalid one, falls back to
     * landscape.
     */
    private int getMode(int currentModel) {
        switch (currentModel) {
            case SensorManager.GRAVITY_MODEL_PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case SensorManager.GRAVITY_MODEL_LANDSCAPE1:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case SensorManager.GRAVITY_MODEL_LANDSCAPE2:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }


}
