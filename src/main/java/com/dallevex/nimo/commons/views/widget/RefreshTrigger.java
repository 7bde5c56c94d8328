package com.dallevex.nimo.commons.views.widget;

/**
 * Header callbacks for pull-to-refresh. onPull and onRelease both receive headHeight, against
 * which offsetY in onPull can be compared.
 */
public interface RefreshTrigger {

    /**
     * Called to reset the view to its normal position
     */
    void onReset();

    /**
     * Called when the view is in contact with the finger and the finger moves
     *
     * @param enable     Whether to pull down
     * @param offsetY    Offset amount
     * @param headHeight Header Height
     */
    void onPull(boolean enable, int offsetY, int headHeight);

    /**
     * Called when the finger is freed
     *
     * @param enable     Whether can pull the loading
     * @param loading    Whether loading
     * @param headHeight Header Height
     */
    void onRelease(boolean enable, boolean loading, int headHeight);

    /**
     * Called at the beginning of refresh
     */
    void onStart();

    /**
     * Called after refresh, after reset to the top and currently in normal position
     */
    void onComplete();

    /**
     * Complete after the refresh is complete
     */
    void onFinish();
}
