/*
 * An abstract translucent GLSurfaceView that turns chat notices into scrolling barrage items drawn
 * by a BarrageRender, with subclasses supplying getRenderType and optionally overriding
 * isFullScreen. Incoming MessageNotice objects enter through addNotice, which normalizes colors,
 * may fetch a decoration icon, and hands off to a colored or styled path that builds a GunPowder
 * and fires it at the renderer. Setting changes such as model, alpha, opacity and position are
 * either run on the GL thread through queueEvent or persisted through ChannelConfig and
 * BarrageConfig. Rendering starts on demand and switches to continuous once requestRenderIfNeeded
 * sees a non-off model, render.hasBarrage() true and the view shown. While attached to a window,
 * the view is registered on the event bus so OnSwitchBarrageEvent can pause or resume the GL
 * thread.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageRender;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.OnSwitchBarrageEvent;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.common_utils.ColorUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ThreadUtils;
import com.calnorel.wup.nimobase.BulletFormat;
import com.calnorel.wup.nimobase.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseGLBarrageView extends GLSurfaceView {

    /**
     * These mode values are what ChannelConfig stores under its barrage model key; its default of
     * 1 makes MODE_ON the starting mode.
     */
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_MIXED = 2;

    public static final int DEFAULT_FPS = 30;
    private static final String TAG = "GLBarrageView";
    /**
     * Delay before updateHideState's posted runnable calls showBarrage again.
     */
    private static final int HIDE_DELAY_MS = 2500;
    /**
     * Set once per process by the static block from Build.DISPLAY and Build.BOARD matches; when
     * true, views other than GLBarrageViewForFloating take the pauseForMeizu/resumeForMeizu path,
     * and resumeBarrage and pauseAfterDelay do nothing for them.
     */
    private static boolean isMeizu;

    static {
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme 6.2.0")) {
            isMeizu = true;
        } else if (Build.BOARD != null) {
            String saveBuildBoard = Build.BOARD.toLowerCase();
            isMeizu = saveBuildBoard.equals("m5 note") || saveBuildBoard.equals("m1 e") || saveBuildBoard.equals("m3 max") || saveBuildBoard.toLowerCase().equals("m3 note");
        }
    }

    /**
     * When true, addColoredNotice and addStyledNotice return at once, so incoming notices are
     * dropped rather than queued.
     */
    protected boolean disabled = false;
    protected BarrageRender render;
    /**
     * Atomic because it is read inside GL-thread runnables and from countFrame as well as being
     * written by setBarrageModel on the caller's thread.
     */
    protected AtomicInteger barrageModel;
    /**
     * Read by requestRenderIfNeeded; continuous rendering is only switched on while this is true.
     */
    private boolean shown = true;
    private Runnable hideRunnable;
    /**
     * Package-private and may be null; onSpeedChanged checks it before use.
     */
    IBarrageCallBack callBack;

    public BaseGLBarrageView(Context context) {
        super(context);
        initView();
    }

    public BaseGLBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The EGL and surface settings must come before setRenderer, because GLSurfaceView rejects
     * them once a renderer is set; the model is loaded first because the renderer's constructor
     * takes the converted model and the MODE_ON flag.
     */
    private void initView() {
        setEGLContextClientVersion(2);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(true);

        setEGLConfigChooser(8, 8, 8, 8, 16, 0); // Translucent background
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        initBarrageModel();
        render = new BarrageRender(this, convertModel(getBarrageModel()), 1 == getBarrageModel(), getResources().getConfiguration().orientation, getInitAlpha(), getRenderType(), getContext());
        setRenderer(render);
        // Starts on demand; setRenderActive later switches to continuous while barrages are
        // showing.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    protected void initBarrageModel() {
        barrageModel = new AtomicInteger(ChannelConfig.getBarrageModel());
    }

    protected int getBarrageModel() {
        return barrageModel.get();
    }

    /**
     * Maps the stored mode to the value the renderer takes for line visibility and density: OFF
     * gives 0, MIXED gives 1, and ON or any unknown mode gives 273.
     */
    protected int convertModel(int barrageModel) {
        switch (barrageModel) {
            case BaseGLBarrageView.MODE_OFF:
                return 0;
            case BaseGLBarrageView.MODE_ON:
                return 273;
            case BaseGLBarrageView.MODE_MIXED:
                return 1;
            default:
                return 273;
        }
    }

    protected BarrageRender getRender() {
        return render;
    }

    protected AtomicInteger getModel() {
        return barrageModel;
    }

    protected float getInitAlpha() {
        return BarrageConfig.getAlpha();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // The line mode is refreshed from the current orientation before super passes the new size
        // on to the renderer.
        render.setLineMode(getResources().getConfiguration().orientation, isFullScreen());
        super.surfaceChanged(holder, format, w, h);
    }

    protected void addBarrage(String text, int color, String nobleId, Bitmap head, int shadowColor, int extraStyle) {

        int orientation = getResources().getConfiguration().orientation;
        // Default duration passed to the renderer: 8500 in landscape and 6000 otherwise; it is
        // also the speed setting given to the parser.
        int speedSetting = orientation == Configuration.ORIENTATION_LANDSCAPE ? 8500 : 6000;

        if (nobleId != null && !nobleId.isEmpty()) {
            // The parser returns three ints: re[0] is used as the fire type, re[1] goes where the
            // plain path passes color, and re[2] where it passes the duration.
            int[] re = XXBarrageParser.getInstance().parse(nobleId, 1, color, speedSetting);
            // Example: in landscape, a result of {256, c, 8500} still carries a default duration,
            // so it becomes 900; {256, c, 4000} keeps 4000.
            if (256 == re[0] && (8500 == re[2] || 6000 == re[2])) {
                re[2] = 900;
            }
            GunPowder ammo = new GunPowder(0, "", text, 2, re[1], 16 == re[0] ? 1 : 0, re[2], head, shadowColor);
            ammo.style = extraStyle;
            render.fireBarrage(ammo, re[0]);
        }
        else {
            // Without a nobleId the item always fires as type 1 with the caller's color and the
            // orientation default duration.
            GunPowder ammo = new GunPowder(0, "", text, 2, color, 0, speedSetting, head, shadowColor);
            ammo.style = extraStyle;
            render.fireBarrage(ammo, 1);
        }
    }

    protected void addBarrageById(long uid, String ukey, String text, int color, int speedLevel, int speedSetting) {
        final boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The duration comes from the parser's getDuration for the given speed setting and current
        // orientation.
        render.fireBarrage(new GunPowder(uid, ukey, text, color, speedLevel, 0, XXBarrageParser.getInstance().getDuration(speedSetting, landscape)), 1);
    }

    protected void addBitmapBarrage(int defineStyle, String text, int id, int type, Bitmap head, int shadowCoLor) {
        final boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Same duration lookup as addBarrageById, keyed by type instead; the caller's style is set
        // on the item before it is fired.
        GunPowder ammo = new GunPowder(true, text, 1, id, 0, XXBarrageParser.getInstance().getDuration(type, landscape), head,shadowCoLor);
        ammo.style = defineStyle;
        render.fireBarrage(ammo, 1);
    }

    protected void setBarrageAlpha(final float alpha) {
        // Queued to the GL thread so the renderer's state is changed on the thread that draws it;
        // the alpha value is forwarded to render.setSpeed.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                render.setSpeed(alpha);
            }
        });
    }

    public void onSpeedChanged(int speed) {
        // Only speeds of 5 or more notify, and always with true; lower speeds produce no call at
        // all.
        if (callBack != null && speed >= 5) {
            callBack.onSpeedExceeded(true);
        }
    }

    public void setBarrageCallBack(IBarrageCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPaused(final boolean pause) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (render != null) {
                    render.setPaused(pause);
                }
            }
        });
    }

    public void updateHideState(boolean isH5Shown, boolean isSwitchDanmu) {
        // Any true flag, or shown already true, shows the barrage at once; otherwise shown is set
        // false and showBarrage runs again after HIDE_DELAY_MS (2500 ms) on the main thread.
        if (isH5Shown || isSwitchDanmu || shown) {
            showBarrage();
        } else {
            if (hideRunnable == null)  {
                hideRunnable = new Runnable() {

                    @Override
                    public void run() {
                        showBarrage();
                    }
                };
            }
            shown = false;
            ThreadUtils.postToMainThreadDelayed(hideRunnable, HIDE_DELAY_MS);
        }
    }

    public void showBarrage() {
        shown = true;
        if (hideRunnable != null) {
            hideRunnable = null;
        }
        // Showing only ever turns rendering on; nothing here switches it off.
        requestRenderIfNeeded();
    }

    private int frameCounter = 0;
    protected void countFrame() {
        // The counter steps through 1 to 50 and wraps: at 50 the increment gives 51, which is over
        // 50, so it resets to 0.
        if (++frameCounter > 50) {
            frameCounter = 0;
        }
        requestRenderIfNeeded();
    }

    private void requestRenderIfNeeded() {
        // All three must hold: model not MODE_OFF, the renderer reporting a barrage, and the view
        // shown; otherwise the render mode is left as it is.
        if (getBarrageModel() != 0 && render.hasBarrage() && isBarrageShown()) {
            setRenderActive(true);
        }
    }

    protected boolean isBarrageShown() {
        return shown;
    }

    /**
     * synchronized because it is reached from both the UI thread and queued GL-thread work (via
     * countFrame). Activating sets continuous mode and deactivating returns to on-demand mode;
     * deactivating also requests one more frame.
     */
    public synchronized void setRenderActive(boolean activate) {
        setRenderMode(activate ? GLSurfaceView.RENDERMODE_CONTINUOUSLY : GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        if (activate) {
            render.stopDeltaTime();
        } else {
            requestRender();
        }
        render.setVisible(activate);
    }

    protected boolean isFullScreen() {
        return false;
    }

    public void pauseForMeizu() {
        // Only views other than GLBarrageViewForFloating on isMeizu devices: the renderer pause
        // and the switch to on-demand mode are issued before onPause stops the GL thread.
        if (!(this instanceof GLBarrageViewForFloating) && isMeizu) {
            setPaused(true);
            disabled = true;
            setRenderActive(false);
            onPause();
        }
    }

    public void resumeForMeizu() {
        // Covers exactly the views that resumeBarrage skips, so for any view only one of the two
        // resume methods acts.
        if (!(this instanceof GLBarrageViewForFloating) && isMeizu) {
            disabled = false;
            onResume();
            setPaused(true);
        }
    }

    public void resumeBarrage() {
        // The complement of the resumeForMeizu condition: floating views, or any view when isMeizu
        // is false.
        if (this instanceof GLBarrageViewForFloating || !isMeizu) {
            disabled = false;
            onResume();
            setPaused(true);
        }
    }

    /**
     * Resumes the GL thread first, then 100 ms later disables it again under the same condition;
     * for a non-floating view on an isMeizu device both steps do nothing.
     */
    public void pauseAfterDelay() {
        resumeBarrage();
        ThreadUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (BaseGLBarrageView.this instanceof GLBarrageViewForFloating || !isMeizu) {
                    disabled = true;
                    onPause();
                    setPaused(true);
                }
            }
        }, 100);
    }

    public void setBarrageStyle(int style) {
        final int type = style;
        // The style int is forwarded unchanged to render.setOpacity on the GL thread.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                render.setOpacity(type);
            }
        });
    }

    public void applyAlpha(float alpha) {
        setBarrageAlpha(alpha);
    }

    public void updateOrientation(int orientation) {
        // Unlike surfaceChanged, this uses the orientation passed in rather than the current
        // configuration, and runs on the caller's thread.
        render.setLineMode(orientation, isFullScreen());
    }

    public abstract RenderType getRenderType();

    public void setBarragePos(final BarragePos pos) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Sends the enum's int (TOP 0, HALF 1, FULL 2) to the renderer's line speed on the
                // GL thread.
                render.setLineSpeed(pos.getPos());
            }
        });
    }

    public void setBarrageModel(final int model) {
        // Setting the current mode again is a no-op, so nothing is persisted or queued.
        if (model != getBarrageModel()) {
            // The old mode is captured before the set because the queued work uses it to detect a
            // restart from MODE_OFF.
            final int old = getBarrageModel();
            barrageModel.set(model);
            // Persisted at once on the caller's thread, while the renderer changes below run later
            // on the GL thread.
            ChannelConfig.setBarrageModel(model);
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    int t = convertModel(model);
                    // Example: switching to MODE_MIXED gives t = 1 with the ON flag false, and
                    // switching to MODE_ON gives t = 273 with the flag true.
                    render.setLineVisible(t, 1 == model);
                    render.setDensity(t);

                    // Turning off queues one more renderer pause; leaving OFF instead resets the
                    // delta time and calls countFrame, which may switch back to continuous
                    // rendering.
                    if (model == BaseGLBarrageView.MODE_OFF) {
                        setPaused(false);
                    } else if (old == BaseGLBarrageView.MODE_OFF) {
                        render.stopDeltaTime();
                        countFrame();
                    }
                }
            });
        }
    }

    private void addColoredNotice(MessageNotice bulletLayer, Bitmap head) {
        // Notices are dropped while disabled or while render.hasBarrage() is false.
        if(disabled || !getRender().hasBarrage()) return;
        if (bulletLayer != null) {
            // -1 means no format color; it is kept as is, and only real colors go through
            // ColorUtil.toSafeColor.
            int color = -1;
            int shadowColor = Color.WHITE;
            if (bulletLayer.tBulletFormat != null) {
                color = bulletLayer.tBulletFormat.iFontColor;
                shadowColor = bulletLayer.tBulletFormat.iFontShadowColor;
            }

            color = -1 != color ? ColorUtil.toSafeColor(color) : color;
            String text = bulletLayer.sContent;
            // A null or empty content string drops the notice without firing.
            if (text != null && !text.isEmpty()) {
                String nobleId = "";
                int defineStyle = bulletLayer.iExtraStyle;

                // Either value given to nobleId is null or empty, so addBarrage takes its branch
                // that does not call XXBarrageParser.
                int isNoble = 1;
                if (isNoble == getModel().get()) {
                    nobleId = "";
                } else {
                    nobleId = null;
                }
                addBarrage(text, color, nobleId, head, shadowColor, defineStyle);
                // countFrame after firing is what moves the view into continuous rendering if the
                // other conditions hold.
                countFrame();
            }
        }
    }

    /**
     * Same drop rules as addColoredNotice; the font color is passed as the id and the text speed
     * as the duration type. A notice without a format uses the defaults (white, default speed).
     */
    private void addStyledNotice(MessageNotice bulletLayer, Bitmap head) {

        if (disabled || !getRender().hasBarrage()) {
            return;
        }

        if(TextUtils.isEmpty(bulletLayer.sContent)) {
            return;
        }

        // When the notice has a format, that same object is used and the next line overwrites its
        // shadow color.
        BulletFormat format = bulletLayer.tBulletFormat != null ? bulletLayer.tBulletFormat : new BulletFormat();
        format.iFontShadowColor = Color.WHITE;

        addBitmapBarrage(bulletLayer.iExtraStyle, bulletLayer.sContent,
                format.iFontColor, format.iTextSpeed, head, format.iFontShadowColor);
        countFrame();
    }

    public void addNotice(MessageNotice bulletLayer, boolean dColorLayer, Bitmap head) {

        // A usable head bitmap skips the color overrides and the decoration lookup and is passed
        // straight on; bulletLayer must be non-null on the other path because its fields are read
        // directly.
        if (head != null && !head.isRecycled()) {
            dispatchNotice(bulletLayer, dColorLayer, head);
            return;
        }

        // bulletLayer.bIsCamp 阵营弹幕
        if (bulletLayer.tBulletFormat != null) {
            // These overrides write into the notice's own format object, so the caller's
            // MessageNotice is changed.
            bulletLayer.tBulletFormat.iFontShadowColor = Color.WHITE;
            if (!bulletLayer.getBIsCamp()) {
                bulletLayer.tBulletFormat.iFontColor = Color.WHITE;
            }
        }
        List<DecorationInfo> decorationInfo = bulletLayer.vDecorationPrefix;
        // A null or empty prefix list, or a list with no entry of view type 2 and app id 0, sends
        // the notice without an image.
        if (decorationInfo == null || decorationInfo.size() <= 0) {
            addNoticeWithoutBitmap(bulletLayer, dColorLayer);
        } else {
            for (DecorationInfo info : decorationInfo) {
                // Only the first matching decoration is used, and the notice is then delivered by
                // loadDecorationNotice, possibly later from the image callback.
                if (info.iViewType == 2 && info.iAppId == 0) {
                    loadDecorationNotice(bulletLayer, dColorLayer, info);
                    return;
                }
            }
            addNoticeWithoutBitmap(bulletLayer, dColorLayer);
        }
    }

    private void addNoticeWithoutBitmap(MessageNotice bulletLayer, boolean dColorLayer) {
        dispatchNotice(bulletLayer, dColorLayer, null);
    }

    private void dispatchNotice(MessageNotice bulletLayer, boolean dColorLayer, Bitmap head) {
        if (dColorLayer) {
            addColoredNotice(bulletLayer, head);
        } else {
            addStyledNotice(bulletLayer, head);
        }
    }

    private void loadDecorationNotice(final MessageNotice bulletLayer, final boolean dColorLayer, DecorationInfo info) {
        // The decoration's vData bytes are decoded with Jce into an icon record to get its image
        // URL.
        JceInputStream is = new JceInputStream(info.vData);
        MsgCommDecoIcon icon = new MsgCommDecoIcon();
        icon.readFrom(is);
        final String url = icon.sUrl;
        // With no URL the notice is dropped entirely, not sent without an image.
        if (CommonUtil.isNullOrEmpty(url)) {
            return;
        }

        // A pooled bitmap under the same URL delivers the notice immediately without loading.
        Bitmap decoBmp = BitmapPoolUtil.getInstance().getBitmap(url);
        if (decoBmp != null && !decoBmp.isRecycled()) {
            dispatchNotice(bulletLayer, dColorLayer, decoBmp);
            return;
        }

        ImageLoadManager.getInstance()
                .with(CommonApplication.getContext())
                .url(url)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        applyBitmap(resource);
                    }

                    private void applyBitmap(Bitmap resource) {
                        // A null success result falls back to the bundled cover shape drawable.
                        Bitmap head = resource == null ?
                                BitmapFactory.decodeResource(
                                        CommonApplication.getContext().getResources(),
                                        R.drawable.shape_common_cover_bg) : resource;

                        Bitmap save = BitmapUtils.convertBitmap(head);

                        if(save != null) {
                            // Scaled to a square four pixels smaller on each side than the default
                            // barrage height; for a height of 48 the icon is 40 by 40. A null from
                            // converting or scaling drops the notice.
                            Bitmap resizeDecoBmp = BitmapUtils.scaleBitmap(save, ShellBuilder.getDefaultBarrageHeight() - 8, ShellBuilder.getDefaultBarrageHeight() - 8);
                            if(resizeDecoBmp !=null) {
                                // Caching under the URL lets later notices with the same icon take
                                // the pool path above.
                                BitmapPoolUtil.getInstance().putBitmapIfAbsent(url, resizeDecoBmp );
                                dispatchNotice(bulletLayer, dColorLayer,resizeDecoBmp);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, Drawable errorDrawable) {
                        // On failure the default cover is converted, scaled the same way and
                        // cached under the failing URL, so later notices with that URL reuse the
                        // default without retrying.
                        Bitmap defaultHead = BitmapUtils.convertBitmap(BitmapFactory.decodeResource(
                                CommonApplication.getContext().getResources(), R.drawable.shape_common_cover_bg));

                        if(defaultHead != null) {
                            Bitmap resizeDefaultHead = BitmapUtils.scaleBitmap(defaultHead, ShellBuilder.getDefaultBarrageHeight() - 8, ShellBuilder.getDefaultBarrageHeight() - 8);
                            if(resizeDefaultHead !=null) {
                                BitmapPoolUtil.getInstance().putBitmapIfAbsent(url, resizeDefaultHead);
                                dispatchNotice(bulletLayer, dColorLayer, resizeDefaultHead);
                            }
                        }
                    }

                });
    }

    public void setSpeed(int speed) {
        // Applied to the renderer on the caller's thread and then persisted in BarrageConfig.
        render.setLineLimit(speed);
        BarrageConfig.setBarrageSpeed(speed);
    }

    public void enableBarrage() {
        setPaused(true);
    }

    public void setAlphaIfVisible(float alpha) {
        // Live alpha changes apply only while the stored alpha switch is 1.
        if (BarrageConfig.getAlphaSwitch() == 1) {
            setBarrageAlpha(alpha);
        }
    }

    public void setBarrageAlphaSetting(int alpha) {
        BarrageConfig.setAlphaSwitch(alpha);
        // A switch of 0 forces alpha 0; any other value restores the alpha stored in
        // BarrageConfig. Example: setting 1 with a stored 0.8 applies 0.8.
        if (alpha == 0) {
            setBarrageAlpha(0);
        } else {
            setBarrageAlpha(BarrageConfig.getAlpha());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchBarrage(OnSwitchBarrageEvent event) {
        // A closed switch disables the view and runs pauseAfterDelay; an open one runs
        // resumeBarrage.
        disabled = !event.isOpen;
        if (disabled) {
            pauseAfterDelay();
        } else {
            resumeBarrage();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Registration follows window attachment, so detached views stop receiving switch events.
        EventBusManager.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }
}
