/*
 * Hosts a mini app inside a popup panel. Once the view exists, it measures the panel and wires
 * click, visibility, container-registry and EventBus listeners. It then starts a
 * MiniAppPopupController whose callbacks add or remove a child MiniAppFragment in the content
 * container. The host moves, sizes and fades the panel through setPosition, setSize, setAlpha and
 * setContainerVisible. Size changes, trigger events and showContent all go through
 * scheduleLayoutEvent, which posts one debounced layout-changed event carrying the stored width,
 * height and orientation, while content visibility changes arm a delayed page-show report. The
 * listeners and controller registered in onViewCreated are released in onDestroyView, and the size
 * listener is attached between onResume and onPause.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.dallevex.oak.miniapp.utils.OAKMiniAppThreadManager;
import com.dallevex.oak.miniapp.utils.SystemUiUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.concurrent.atomic.AtomicInteger;

public class MiniAppPopupFragment extends BaseMiniAppContainer
        implements IMiniAppPopupFragment {

    private static final String logTag = "MiniAppPopupFragment";

    private static final String miniAppInfoArgKey = "args_mini_app_info";

    /**
     * Read from the arguments in onCreate. It stays null when the fragment was built without
     * newInstance, and then container registration and child creation are both skipped.
     */
    private MiniAppInfo miniAppInfo = null;

    /**
     * Current alpha animation, kept so that a new setAlpha call can cancel it before starting
     * another.
     */
    private ObjectAnimator alphaAnimator;

    /**
     * Content container that holds the child MiniAppFragment. The code casts it to
     * VisibilityAwareFrameLayout, so the layout must declare it as that type.
     */
    private View miniAppContainer = null;
    /**
     * Last measured size of the root view. A value of 0 means it has not been measured yet, and
     * onTriggerLayoutChange uses that to decide whether to wait for layout.
     */
    private int containerWidth = 0;
    private int containerHeight = 0;

    /**
     * Screen x and y of the root view, with the status bar height taken off y.
     * updateScreenLocation replaces the whole array, and getContainerBounds reads it.
     */
    private int[] screenLocation = new int[]{0, 0};

    /**
     * Gates adding and removing this fragment as a size listener on the root SizeAwareFrameLayout
     * in onResume and onPause.
     */
    private boolean sizeAwareEnabled = true;

    /**
     * Kept so that a listener set before onViewCreated can still be bound to the root view once
     * the view exists.
     */
    private OnBlankAreaClickListener blankAreaClickListener = null;

    /**
     * Reads width, height and orientation when it runs, not when it is scheduled, so the event
     * carries the latest values.
     */
    private final Runnable layoutEventRunnable = () -> dispatchLayoutChangedEvent();

    private MiniAppPopupController controller = null;

    /**
     * Last orientation seen by onConfigurationChanged. It starts undefined, so the first change to
     * a defined orientation counts as a rotation and hides the container.
     */
    private int orientation = Configuration.ORIENTATION_UNDEFINED;

    public MiniAppPopupFragment() {
    }

    private void dispatchLayoutChangedEvent() {
        EventBus.getDefault().post(createLayoutChangedEvent(getOrientationName(), getContainerWidth(), getContainerHeight()));
    }

    /**
     * The info goes into the arguments bundle rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static MiniAppPopupFragment newInstance(MiniAppInfo miniAppInfo) {
        final Bundle args = new Bundle();
        args.putParcelable(miniAppInfoArgKey, miniAppInfo);
        final MiniAppPopupFragment fragment = new MiniAppPopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getArguments();
        if (params != null) {
            miniAppInfo = params.getParcelable(miniAppInfoArgKey);
        }
    }

    @Override
    public MiniAppInfo getMiniAppInfo() {
        return miniAppInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_miniapp_popup, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before registerListeners runs, because that method attaches the visibility
        // listener to this container.
        miniAppContainer = getViewById(R.id.miniapp_popup_content_container);

        if (view != null) {
            // 调整容器大小
            runWhenSized(view, () -> onContainerReady(view));
        }

        // The click is bound here if a listener was set before the view was created. A listener
        // set later is bound when it is set.
        bindClickListener(blankAreaClickListener);

        //注册一些事件
        registerListeners();

        // A new controller is built for every view, because onDestroyView unregisters and clears
        // the previous one.
        controller = new MiniAppPopupController(miniAppInfo);
        controller.register();
        controller.start(new MiniAppPopupController.OnRunnerCallback() {
            @Override
            public void onRunnerAdd() {
                // Runner callbacks can arrive while the host activity is finishing or destroyed;
                // fragment transactions are skipped in that case.
                if (isActivityGone()) {
                    return;
                }
                doCreateMiniAppFragment();
            }

            @Override
            public void onRunnerRemove() {
                if (isActivityGone()) {
                    return;
                }
                doDestroyMiniAppFragment();
            }

            @Override
            public void onRunnerMessage(String msg) {
                showError(msg);
            }
        });
    }

    private void onContainerReady(View view) {
        updateSize(view);
    }

    private boolean isActivityGone() {
        final Activity activity = getActivity();
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    private void doCreateMiniAppFragment() {
        HyExtLogger.debug(logTag, "doCreateMiniAppFragment");
        // If the child manager already holds a MiniAppFragment in the container, for instance one
        // restored from saved state, it is reattached to this container instead of replaced, and
        // no startup report is sent.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.miniapp_popup_content_container);
        if (fragment instanceof MiniAppFragment) {
            MiniAppFragment miniAppFragment = (MiniAppFragment) fragment;
            miniAppFragment.setContainer(this);
            miniAppFragment.setGestureDisabled(true);
            return;
        }

        // Without info nothing is created and the lookup result is kept, so an empty container
        // leads to the error path below.
        if (miniAppInfo != null) {
            fragment = MiniAppFragment.newInstance(null, miniAppInfo);
        }

        if (fragment == null) {
            HyExtLogger.error(logTag, "create mini app fragment failed");
            showError(null);
            return;
        }

        // Re-checks the slot so that nothing is added over a fragment already found there.
        if (getChildFragmentManager().findFragmentById(R.id.miniapp_popup_content_container) == null) {
            if (fragment instanceof MiniAppFragment) {
                MiniAppFragment miniAppFragment = (MiniAppFragment) fragment;
                miniAppFragment.setContainer(this);
                miniAppFragment.setGestureDisabled(true);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where a plain commit would throw.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.miniapp_popup_content_container, fragment).commitAllowingStateLoss();

                // Startup events are sent only when a new child is added, not when an existing one
                // is reused.
                reportStartup();
            }
        }
    }

    private void reportStartup() {
        MiniAppProxy.getReportDelegate()
                .reportEvent("sys/pageshow/ext_list", miniAppInfo);
        MiniAppProxy.getReportDelegate()
                .reportEvent("sys/startup/ext/interactive", miniAppInfo);
    }

    private void doDestroyMiniAppFragment() {
        HyExtLogger.debug(logTag, "doDestroyMiniAppFragment");
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.miniapp_popup_content_container);
        if (fragment instanceof MiniAppFragment) {
            getChildFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
        // Resets the tracked content visibility, so the next VISIBLE report from the container
        // counts as a change and arms a fresh page-show report.
        visibility.set(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterListeners();
        // Drops pending page-show and layout-event posts so that neither runs after the view is
        // gone.
        handler.removeCallbacks(pageShowRunnable);
        OAKMiniAppThreadManager.getMainHandler().removeCallbacks(layoutEventRunnable);

        // Cleared so that the next onViewCreated builds and registers a fresh controller.
        if (controller != null) {
            controller.unregister();
            controller = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root must be a SizeAwareFrameLayout for this cast. Size changes are listened to only
        // while resumed, so changes made while paused are not recorded.
        if (getView() != null) {
            if (sizeAwareEnabled) {
                ((SizeAwareFrameLayout) getView()).addSizeChangeListener(this);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (getView() != null) {
            if (sizeAwareEnabled) {
                ((SizeAwareFrameLayout) getView()).removeSizeChangeListener(this);
            }
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        onShow();
    }

    @Override
    public void onInvisibleToUser() {
        super.onInvisibleToUser();
        onHide();
    }

    /**
     * Click handler of the root view, set by bindClickListener. It forwards the tap to the
     * blank-area listener when one is set.
     */
    @Override
    public void onClick(View v) {
        if (blankAreaClickListener != null) {
            blankAreaClickListener.onBlankAreaClick(this);
        }
    }

    @Override
    public void showLoading() {
        HyExtLogger.debug(logTag, "showLoading");
    }

    @Override
    public void showContent() {
        HyExtLogger.debug(logTag, "showContent");
        scheduleLayoutEvent();

        onLoadFinished();
    }

    @Override
    public void showError(String msg) {
        HyExtLogger.error(logTag, "showError\n%s", msg);
    }

    @Override
    public int getContainerWidth() {
        return containerWidth;
    }

    @Override
    public int getContainerHeight() {
        return containerHeight;
    }

    /**
     * Returns left, top, right and bottom from the stored screen position and size. With
     * screenLocation (10, 100) and a 300 x 200 container, it gives [10, 100, 310, 300].
     */
    @Override
    public int[] getContainerBounds() {
        int x = screenLocation[0];
        int y = screenLocation[1];
        return new int[]{x, y, x + containerWidth, y + containerHeight};
    }

    @Override
    public void setContainerVisible(boolean visible) {
        // Does nothing until onViewCreated has found the container.
        if (miniAppContainer == null) {
            return;
        }
        miniAppContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onParentVisibilityChanged(boolean parentVisible) {
        // DoNothing
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //屏幕方向不一致，先隐藏面板
        if (newConfig.orientation != orientation) {
            HyExtLogger.info(logTag, "onConfigurationChanged,hide the container old=%s,new=%s", orientation, newConfig.orientation);
            setContainerVisible(false);
        }

        orientation = newConfig.orientation;
    }

    private void logViewState(View view) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        HyExtLogger.info(logTag, "view=%s", view);
        HyExtLogger.info(logTag, "visibility=%d,alpha=%f,rect=%s", view.getVisibility(), view.getAlpha(), rect);
    }

    @Override
    public void setPosition(int x, int y, boolean animation, long duration) {
        HyExtLogger.info(logTag, "setPosition x=%d,y=%d,anim=%b,dur=%d", x, y, animation, duration);

        // Two animators run in parallel from the current x and y. The fragment does not keep a
        // reference to either of them.
        if (animation) {
            // setX、setY都推荐在UI线程调用，mMiniAppContainer
            float fromPosX = miniAppContainer.getX();
            float fromPosY = miniAppContainer.getY();
            ObjectAnimator.ofFloat(miniAppContainer, View.X, fromPosX, x).setDuration(duration).start();
            ObjectAnimator.ofFloat(miniAppContainer, View.Y, fromPosY, y).setDuration(duration).start();
        } else {
            miniAppContainer.setX(x);
            miniAppContainer.setY(y);
        }
    }

    @Override
    public void setSize(int width, int height) {
        HyExtLogger.info(logTag, "setSize w=%d,h=%d", width, height);
        // Reuses the existing layout params when present, which keeps their type and margins.
        // FrameLayout params are created only when none are set.
        ViewGroup.LayoutParams params = miniAppContainer.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        miniAppContainer.setLayoutParams(params);
    }

    @Override
    public void setAlpha(double alpha, boolean animation, long duration) {
        if (miniAppContainer == null) {
            HyExtLogger.error(logTag, "setAlpha but mMiniAppContainer=null");
            return;
        }

        HyExtLogger.info(logTag, "setAlpha cur=%f,dst=%f,animate=%b,dur=%d", miniAppContainer.getAlpha(), alpha, animation, duration);

        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // could otherwise hide the container after the new alpha is applied.
        if (alphaAnimator != null) {
            alphaAnimator.removeAllListeners();
            alphaAnimator.cancel();
        }

        if (!animation) {
            miniAppContainer.setAlpha((float) alpha);
            // Alpha below 0.001 counts as fully transparent, and the view is made INVISIBLE so it
            // stops taking touches. A higher value, for example 0.5, makes it VISIBLE.
            if (alpha < 0.001f) {
                miniAppContainer.setVisibility(View.INVISIBLE);
            } else {
                miniAppContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Animates from the current alpha, so an interrupted fade continues from where it
            // stopped.
            alphaAnimator = ObjectAnimator.ofFloat(miniAppContainer, View.ALPHA, miniAppContainer.getAlpha(), (float) alpha)
                    .setDuration(duration);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    HyExtLogger.info(logTag, "onAnimationStart =" + animation);
                    // A fade-in from an INVISIBLE container needs the container visible as soon as
                    // the animation starts, or nothing would be seen.
                    if (miniAppContainer != null && miniAppContainer.getVisibility() != View.VISIBLE) {
                        HyExtLogger.info(logTag, "onAnimationStart set VISIBLE=" + animation);
                        miniAppContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    HyExtLogger.info(logTag, "onAnimationEnd =" + animation);
                    // After a fade-out that ends below 0.001, the container is hidden, which
                    // matches the non-animated branch.
                    if (miniAppContainer != null && miniAppContainer.getAlpha() < 0.001f) {
                        if (miniAppContainer.getVisibility() != View.INVISIBLE) {
                            HyExtLogger.info(logTag, "onAnimationEnd set INVISIBLE=" + animation);
                            miniAppContainer.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            HyExtLogger.info(logTag, "start animator =" + alphaAnimator);
            alphaAnimator.start();

            if (miniAppContainer != null && miniAppContainer.getVisibility() != View.VISIBLE) {
                HyExtLogger.info(logTag, "after Animation.start [MUST NOT RUN]" + alphaAnimator);
                miniAppContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSizeChanged(int currentWidth, int currentHeight, int oldWidth, int oldHeight) {
        // Acts only while the fragment is visible to the user and the size differs from the stored
        // one. For example, 1080 x 600 to 1080 x 600 is ignored, while 1080 x 600 to 1080 x 800
        // stores the new size, refreshes the screen position and schedules an event.
        if (isVisibleToUser() && (containerWidth != currentWidth || containerHeight != currentHeight)) {
            HyExtLogger.info(logTag, "onSizeChanged, trigger on layout change,old=[%s-%s],new=[%s-%s]", oldWidth, oldHeight, currentWidth, currentHeight);
            this.containerWidth = currentWidth;
            this.containerHeight = currentHeight;

            View view = getView();
            if (view != null) {
                updateScreenLocation(view);
            }

            scheduleLayoutEvent();
        }
    }

    private void registerListeners() {
        // The cast requires the content container to be a VisibilityAwareFrameLayout, and its
        // visibility changes reach onVisibilityChanged.
        if (miniAppContainer != null) {
            ((VisibilityAwareFrameLayout) miniAppContainer).addVisibilityChangeListener(this);
        }

        // The key is built from miniAppInfo. With no info, registration with the manager is
        // skipped here and in unregisterListeners alike.
        MiniAppContainerKey key = createContainerKey();
        if (key != null) {
            MiniAppContainerManager.getInstance().register(key, this);
        }

        // Lets onTriggerLayoutChange receive trigger events; the matching unregister happens in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void unregisterListeners() {
        if (miniAppContainer != null) {
            ((VisibilityAwareFrameLayout) miniAppContainer).removeVisibilityChangeListener(this);
        }

        // A new key object is built from the same miniAppInfo that was used at registration.
        MiniAppContainerKey key = createContainerKey();
        if (key != null) {
            MiniAppContainerManager.getInstance().unregister(key, this);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Waits until the given fragment's view has a size, then stores that size and schedules a
     * layout event. It returns early when the fragment or its view is missing.
     */
    private void onChildFragmentReady(MiniAppPopupFragment childFragment) {
        if (childFragment == null || childFragment.getView() == null) {
            return;
        }
        View view = childFragment.getView();
        if (view != null) {
            runWhenSized(view, () -> onLayoutReady(view));
        }
    }

    private void onLayoutReady(final View view) {
        // 需要确定大小
        updateSize(view);
        scheduleLayoutEvent();
    }

    /**
     * 触发Layout事件, 延迟50毫秒.
     */
    private void scheduleLayoutEvent() {
        // Removing the pending post first debounces the event: calls made within 50 ms of each
        // other collapse into one event, sent 50 ms after the last call.
        OAKMiniAppThreadManager.getMainHandler().removeCallbacks(layoutEventRunnable);
        OAKMiniAppThreadManager.getMainHandler().postDelayed(layoutEventRunnable, 50);
    }

    private HyExtEvent.MiniAppContainerLayoutChanged createLayoutChangedEvent(String orientation, int w, int h) {
        HyExtLogger.info(logTag, "createOnLayoutChangedEvent %s-%s-%s", orientation, w, h);
        // The last flag is true only for the exact name landscape, so an undefined orientation is
        // reported as not landscape.
        return new HyExtEvent.MiniAppContainerLayoutChanged(miniAppInfo, orientation, w, h, "landscape".equals(orientation));
    }

    @Subscribe
    public void onTriggerLayoutChange(HyExtEvent.TriggerMiniAppContainerLayoutChangeListener event) {
        // Trigger events for other mini apps are ignored.
        if (!event.matches(miniAppInfo)) {
            return;
        }

        // When both sides are nonzero, the root has been measured and the stored size is sent. If
        // either side is 0, it first waits for the view to get a size and stores that size.
        if (containerWidth != 0 && containerHeight != 0) {
            HyExtLogger.info(logTag, "onTriggerLayoutChangeListener, trigger on layout change when layout had finished %s-%s", containerWidth, containerHeight);
            scheduleLayoutEvent();
        } else {
            HyExtLogger.info(logTag, "onTriggerLayoutChangeListener, trigger on layout change when not layout finished %s-%s", containerWidth, containerHeight);
            final View view = getView();
            if (view != null) {
                runWhenSized(view, () -> onTargetDrawn(view));
            }
        }
    }

    private void onTargetDrawn(View view) {
        updateSize(view);
        scheduleLayoutEvent();
    }

    private void updateSize(@NonNull View view) {
        // Reads the root's current size directly, without the visibility and change checks that
        // onSizeChanged applies.
        this.containerWidth = view.getWidth();
        this.containerHeight = view.getHeight();

        updateScreenLocation(view);
    }

    private void updateScreenLocation(@NonNull View view) {
        int[] locations = new int[]{0, 0};
        view.getLocationOnScreen(locations);

        //减去状态栏高度
        int top = locations[1] - SystemUiUtils.getStatusBarHeight();
        if (top >= 0) {
            locations[1] = top;
        }
        screenLocation = locations;
    }

    private boolean isLandscape() {
        // Falls back to false when there is no activity, resources or configuration.
        if (getActivity() == null || getActivity().getResources() == null ||
                getActivity().getResources().getConfiguration() == null) {
            return false;
        }

        return getActivity().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
    }

    private String getOrientationName() {
        int currentOrientation = getOrientation();
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return "portrait";
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return "landscape";
        } else {
            // Any other value, including undefined, yields this name, which
            // createLayoutChangedEvent treats as not landscape.
            return "ORIENTATION_UNDEFINED";
        }
    }

    @Override
    public void setOnBlankAreaClickListener(@NonNull OnBlankAreaClickListener listener) {
        blankAreaClickListener = listener;
        // Binding at once covers a view that already exists. Before onViewCreated this is a no-op,
        // and onViewCreated binds the stored listener.
        bindClickListener(listener);
    }

    private void bindClickListener(OnBlankAreaClickListener listener) {
        View view = getView();
        if (view != null) {
            // When no listener is stored, this sets no click handler on the root.
            if (listener != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        HyExtLogger.info(logTag, "onVisibilityChanged old=%s,new=%s", this.visibility.get(), visibility);
        // 可见状态有变化.
        if (this.visibility.get() != visibility) {
            handler.removeCallbacks(pageShowRunnable);
            if (visibility == View.VISIBLE) {
                long totalTime = 500;
                handler.postDelayed(pageShowRunnable, totalTime);
            }
        }
        // Stored after the comparison so that the next call compares against this value.
        this.visibility.set(visibility);
    }

    private void reportPageShow() {
        MiniAppProxy.getReportDelegate().reportEvent("sys/pageshow/ext/panelshow", miniAppInfo);
    }

    /**
     * Waits for a pre-draw pass in which the view has a nonzero width or height, then unregisters
     * itself and runs the task once. Returning true lets the draw proceed either way.
     */
    private static synchronized void awaitPreDraw(@NonNull final View view, @NonNull final Runnable runnable) {
        // addOnPreDrawListener, 当View的宽高取值正确的时候回调
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int width = view.getWidth();
                        int height = view.getHeight();
                        if (width == 0 && height == 0) {
                            HyExtLogger.error(logTag, "wait onPreDraw2 until target size is not 0");
                            return true;
                        } else {
                            view.getViewTreeObserver().removeOnPreDrawListener(this);
                            runnable.run();
                            return true;
                        }
                    }
                }
        );
    }

    private static synchronized void runWhenSized(@NonNull final View view, @NonNull final Runnable runnable) {
        int width = view.getWidth();
        int height = view.getHeight();
        // The method waits only when both sides are 0. A view that is 0 wide but 50 high counts as
        // sized, and the task runs at once.
        if (width == 0 && height == 0) {
            HyExtLogger.error(logTag, "wait onPreDraw1 until target size is not 0");
            awaitPreDraw(view, runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Last content-container visibility seen by onVisibilityChanged or set by
     * doDestroyMiniAppFragment. It starts INVISIBLE, so the first VISIBLE report counts as a
     * change.
     */
    private AtomicInteger visibility = new AtomicInteger(View.INVISIBLE);

    /**
     * Main-looper handler that delays the page-show report and is cleared in onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Runnable pageShowRunnable = new Runnable() {
        @Override
        public void run() {
            reportPageShow();
        }
    };

    /**
     * Returns null when there is no miniAppInfo, which makes callers skip registering with the
     * manager.
     */
    @Nullable
    private MiniAppContainerKey createContainerKey() {
        if (miniAppInfo == null) {
            return null;
        } else {
            return new MiniAppContainerKey(
                    miniAppInfo
            );
        }
    }
}
