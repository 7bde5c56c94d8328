/*
 * Host activity for React pages that builds an OAKReactFragmentController and a toolbar host whose
 * @Callback methods let script code style the navigation bar. Each callback reads its values from
 * the ReadableMap, falling back to defaults. It posts the view change to the main handler and
 * resolves the promise at once, so the caller sees success before the change is applied. The
 * toolbar style comes from the launching intent, the layout starts with a loading view, and action
 * clicks are routed to the controller's dispatchBackPressed.
 */
package com.dallevex.hybrid.react.ui.impl;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformHostActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.framework.ui.DayNightColor;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

public class OAKReactHostActivity extends CrossPlatformHostActivity {

    @NonNull
    @Override
    public CrossPlatformFragmentController createFragmentController(@NonNull CrossPlatformFragmentHostCallback crossPlatformFragmentHostCallback) {
        // onActionClick later casts the controller back to this type, so returning another type
        // would disable action-click handling.
        return new OAKReactFragmentController(crossPlatformFragmentHostCallback);
    }

    @Nullable
    @Override
    public CrossPlatformToolbarHost createToolbarHost() {
        // Each @Callback pairs the name NavigationBar or RNShare with an alias. The public method
        // reads arguments and posts a private apply method that changes the toolbar.
        return new AbsCrossPlatformToolbarHost(this) {

            @Callback(name = "NavigationBar", alias = "setupBackButton")
            public final void setupBackButton(ReadableMap readableMap, Promise promise) {
                // With an empty map the back button stays shown and is black: hidden defaults to
                // false and color defaults to black.
                boolean hidden = ReactHelper.getBoolean(readableMap,
                        "hidden", false);
                int color = ReactHelper.getInt(readableMap,
                        "color", Color.BLACK);
                // View changes are posted to the main handler so they run on the UI thread
                // regardless of which thread invoked the callback.
                ThreadCenter.getMainHandler().post(() -> applyBackButtonStyle(hidden, color));
                // Resolved before the posted change runs, so a later failure while styling is not
                // reported back. A null promise is skipped.
                if (promise != null) {
                    promise.resolve(null);
                }
            }

            private void applyBackButtonStyle(boolean hidden, int color) {
                // hidden is inverted into the visible flag. The same color is passed for both the
                // day and night arguments of DayNightColor.
                setBackButtonStyle(!hidden, new DayNightColor(color, color));
            }

            @Callback(name = "NavigationBar", alias = "setupTitle")
            public final void setupTitle(ReadableMap readableMap, Promise promise) {
                // The title text defaults to null when missing and is passed to setTitleStyle as
                // null.
                String text = ReactHelper.getString(readableMap,
                        "text", null);

                int color = ReactHelper.getInt(readableMap,
                        "color", Color.BLACK);
                ThreadCenter.getMainHandler().post(() -> applyTitleStyle(text, color));
                if (promise != null) {
                    promise.resolve(null);
                }
            }

            private void applyTitleStyle(String text, int color) {
                setTitleStyle(text, new DayNightColor(color, color));
            }

            @Callback(name = "NavigationBar", alias = "setupBar")
            public final void setupBar(ReadableMap readableMap, Promise promise) {
                // The bar background defaults to white, unlike the black default used for the
                // buttons and title.
                int color = ReactHelper.getInt(readableMap,
                        "color", Color.WHITE);
                ThreadCenter.getMainHandler().post(() -> applyBarStyle(color));
                if (promise != null) {
                    promise.resolve(null);
                }
            }

            private void applyBarStyle(int color) {
                setActionBarStyle(new DayNightColor(color, color));
            }

            @Callback(name = "NavigationBar", alias = "setupShareButton")
            public final void setupShareButton(ReadableMap readableMap, Promise promise) {
                boolean hidden = ReactHelper.getBoolean(readableMap,
                        "hidden", false);

                int color = ReactHelper.getInt(readableMap,
                        "color", Color.BLACK);
                ThreadCenter.getMainHandler().post(() -> applyShareButtonStyle(hidden, color));
                if (promise != null) {
                    promise.resolve(null);
                }
            }

            private void applyShareButtonStyle(boolean hidden, int color) {
                // Same pattern as the back button: visible is the inverse of hidden, and one color
                // is used for day and night.
                setShareButtonStyle(!hidden, new DayNightColor(color, color));
            }

            @Callback(name = "RNShare", alias = "setShareInfo")
            public final void setShareInfo(ReadableMap readableMap, Promise promise) {
                if (promise != null) {
                    promise.resolve(null);
                }
            }
        };
    }

    @Nullable
    @Override
    public CrossPlatformToolbarStyle createToolbarStyle() {
        // Toolbar style is rebuilt from the launching intent's data each time this is called.
        return OAKReactToolbarStyle.fromIntent(getIntent());
    }

    @Override
    public void attachLayout(@NonNull FrameLayout frameLayout) {
        // The loading view goes into the given frame. detachLayout clears it by removing every
        // child.
        HYReact.getStateViewCreator().onCreateLoadingView(frameLayout);
    }

    public void detachLayout(@NonNull FrameLayout frameLayout) {
        // Removes all children, so anything else placed in the frame is removed too.
        frameLayout.removeAllViews();
    }

    @Override
    public void onActionClick(View view) {
        CrossPlatformFragmentController crossPlatformFragmentController = getCrossPlatformFragmentController();
        // Only an OAKReactFragmentController receives the click. With any other controller the
        // click is ignored.
        if (crossPlatformFragmentController instanceof OAKReactFragmentController) {
            ((OAKReactFragmentController) crossPlatformFragmentController).dispatchBackPressed();
        }
    }
}
