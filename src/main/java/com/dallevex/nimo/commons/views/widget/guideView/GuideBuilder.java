package com.dallevex.nimo.commons.views.widget.guideView;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the settings of one guide overlay: the target view that is highlighted (with its
 * corner radius and extra padding), the dimming alpha of the mask, how touches outside are
 * handled, and the IUiComponent views placed around the target. createGuide hands them to a
 * GuideManager, which shows the overlay and reports shown/dismissed to the listener set here.
 * Every setter returns this builder, so calls chain.
 */
public class GuideBuilder {

    /**
     * Told when the guide appears and when it goes away; the int says how it was dismissed, as
     * passed to GuideManager.dismiss.
     */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss(int type);
    }

    private View targetView;
    private int targetViewId = View.NO_ID;
    /**
     * Mask alpha, 0 (transparent) to 255 (opaque).
     */
    private int alpha = 255;
    private int highTargetCorner;
    private int highTargetPaddingLeft;
    private int highTargetPaddingTop;
    private int highTargetPaddingRight;
    private int highTargetPaddingBottom;
    private boolean overlayTarget;
    private boolean outsideTouchable;
    private boolean autoDismiss = true;
    private int layoutGravity;
    private boolean expand = true;
    private boolean noStroke;
    private final List<IUiComponent> components = new ArrayList<>();
    private OnVisibilityChangedListener onVisibilityChangedListener;

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * Id of the view to highlight, looked up in the activity when no target view is set.
     */
    public GuideBuilder setTargetViewId(int targetViewId) {
        this.targetViewId = targetViewId;
        return this;
    }

    /**
     * @param alpha 0 (transparent mask) to 255 (opaque)
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        this.highTargetPaddingLeft = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        this.highTargetPaddingTop = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        this.highTargetPaddingRight = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        this.highTargetPaddingBottom = padding;
        return this;
    }

    /**
     * With true the mask is drawn over the target too, instead of leaving a hole for it.
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /**
     * With true touches outside the target go through to the views below the guide.
     */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * With true a tap on the guide dismisses it.
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setLayoutGravity(int layoutGravity) {
        this.layoutGravity = layoutGravity;
        return this;
    }

    /**
     * With false the guide covers only the target's parent instead of the whole window.
     */
    public GuideBuilder setExpand(boolean expand) {
        this.expand = expand;
        return this;
    }

    /**
     * With true no outline is drawn around the highlighted target.
     */
    public GuideBuilder setNoStroke(boolean noStroke) {
        this.noStroke = noStroke;
        return this;
    }

    public GuideBuilder addComponent(IUiComponent component) {
        if (component != null) {
            components.add(component);
        }
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    /**
     * Builds the guide from the settings made so far.
     */
    public GuideManager createGuide() {
        return new GuideManager(this);
    }

    public View getTargetView() {
        return targetView;
    }

    public int getTargetViewId() {
        return targetViewId;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getHighTargetCorner() {
        return highTargetCorner;
    }

    public int getHighTargetPaddingLeft() {
        return highTargetPaddingLeft;
    }

    public int getHighTargetPaddingTop() {
        return highTargetPaddingTop;
    }

    public int getHighTargetPaddingRight() {
        return highTargetPaddingRight;
    }

    public int getHighTargetPaddingBottom() {
        return highTargetPaddingBottom;
    }

    public boolean isOverlayTarget() {
        return overlayTarget;
    }

    public boolean isOutsideTouchable() {
        return outsideTouchable;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public int getLayoutGravity() {
        return layoutGravity;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isNoStroke() {
        return noStroke;
    }

    public List<IUiComponent> getComponents() {
        return Collections.unmodifiableList(components);
    }

    public OnVisibilityChangedListener getOnVisibilityChangedListener() {
        return onVisibilityChangedListener;
    }
}
