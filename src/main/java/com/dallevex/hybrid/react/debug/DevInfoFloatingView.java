/*
 * Adds a draggable debug badge to a container view: create() inflates the layout into the
 * container and wires an entrance button whose touches both drag the whole panel and feed a
 * GestureDetector. A single tap pulls text from the Getter and toggles an info panel. Once the
 * container is laid out, the panel is placed at a fixed fraction of the container height.
 */
package com.dallevex.hybrid.react.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.utils.ReactViewHelper;

/**
 * @ClassName: DevInfoFloatingView
 * @PackageName: com.dallevex.hybrid.react.debug
 */

public class DevInfoFloatingView {
    /**
     * Fraction of the container height used as the panel's starting Y; for a 2000 px tall
     * container the panel starts at y = 400.
     */
    private static final float PANEL_HEIGHT_RATIO = 0.2f;
    public interface Getter {
        String getText();
    }

    /**
     * The Getter may be null, in which case taps only toggle the panel without changing its text.
     */
    public static DevInfoFloatingView create(ReactViewHelper.OnPreDrawListenerCleanup preDrawListenerHolder, ViewGroup container, Getter getter) {
       return new DevInfoFloatingView().setup(preDrawListenerHolder, container, getter);
    }

    @SuppressLint("ClickableViewAccessibility")
    private DevInfoFloatingView setup(ReactViewHelper.OnPreDrawListenerCleanup preDrawListenerHolder, ViewGroup container, Getter getter) {
        Context context = container.getContext();
        View launchView = LayoutInflater.from(context).inflate(R.layout.hy_react_dev_info_view, container, true);
        ImageView entranceButton = launchView.findViewById(R.id.entrance_btn);
        final TextView infoPanel = launchView.findViewById(R.id.info_panel);
        // Distance in pixels a finger must move before the gesture counts as a drag, so small
        // jitters during a tap do not shift the panel.
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        View rootPanel = launchView.findViewById(R.id.root_panel);

        GestureDetector gestureDetector =  new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                String text = getter != null ? getter.getText() : null;
                // Empty or null text keeps whatever the panel showed before; the panel is still
                // toggled below.
                if (!TextUtils.isEmpty(text)) {
                    // Turns the two-character sequence backslash-n into a real line break, so the
                    // Getter can return escaped newlines.
                    text = text.replace("\\n", "\n");
                    infoPanel.setText(text);
                }
                toggleVisibility(infoPanel);
                return super.onSingleTapUp(e);
            }

        });

        entranceButton.setOnTouchListener(new View.OnTouchListener() {
            // Touch position at ACTION_DOWN, relative to the entrance button; each move measures
            // its offset from this point.
            float xOnDown = 0;
            float yOnDown = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int touchAction = event.getAction();
                switch (touchAction) {
                    case MotionEvent.ACTION_DOWN:
                        xOnDown = event.getX();
                        yOnDown = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currXOffset = event.getX() - xOnDown;
                        float currYOffset = event.getY() - yOnDown;

                        // Moves the panel only if the finger has left the slop box on at least one
                        // axis; e.g. with slop 8, an offset of (3, 5) is ignored while (3, 12)
                        // moves the panel.
                        if (!(Math.abs(currXOffset) < touchSlop && Math.abs(currYOffset) < touchSlop)) {
                            int panelTotalXOffset = (int) (rootPanel.getX() + currXOffset);
                            int panelTotalYOffset = (int) (rootPanel.getY() + currYOffset);

                            //防止滑出父布局
                            panelTotalXOffset = panelTotalXOffset <= 0 ? 0 : panelTotalXOffset;
                            panelTotalYOffset = panelTotalYOffset <= 0 ? 0 : panelTotalYOffset;
                            panelTotalXOffset = panelTotalXOffset + rootPanel.getWidth() >= container.getWidth() ? container.getWidth() - rootPanel.getWidth() : panelTotalXOffset;
                            panelTotalYOffset = panelTotalYOffset + rootPanel.getHeight() >= container.getHeight() ? container.getHeight() - rootPanel.getHeight() : panelTotalYOffset;

                            rootPanel.setX(panelTotalXOffset);
                            rootPanel.setY(panelTotalYOffset);
                        }
                        break;

                    default:
                        break;
                }
                try{
                    // Every event, moves included, goes to the detector so it can tell a tap from
                    // a drag; any exception it throws is printed and the touch continues.
                    gestureDetector.onTouchEvent(event);
                }catch(Exception e){
                    e.printStackTrace();
                }

                // 返回True表示本身会处理事件
                return true;
            }
        });

        // Container height is zero before layout, so the starting Y is computed only once the
        // container has been laid out.
        ReactViewHelper.runWhenLaidOut(preDrawListenerHolder, container, () -> {
            updatePanelY(rootPanel, container);
        });
        return this;
    }

    private void updatePanelY(View rootPanel, ViewGroup container) {
        float y = computePanelY(container);
        rootPanel.setY(y);
    }

    /**
     * Only GONE and VISIBLE are switched; a panel that is INVISIBLE stays as it is.
     */
    private void toggleVisibility(View infoPanel) {
        if (infoPanel.getVisibility() == View.GONE) {
            infoPanel.setVisibility(View.VISIBLE);
        } else if (infoPanel.getVisibility() == View.VISIBLE) {
            infoPanel.setVisibility(View.GONE);
        }
    }

    private float computePanelY(ViewGroup container) {
        return container.getHeight() * PANEL_HEIGHT_RATIO;
    }
}
