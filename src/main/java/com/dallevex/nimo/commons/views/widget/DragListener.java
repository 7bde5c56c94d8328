package com.dallevex.nimo.commons.views.widget;

/**
 * Told by {@link NiMoViewPager} about a leftward drag past its last page.
 */
public interface DragListener {

    /**
     * Whether a drag past the last page may start now.
     */
    boolean canDrag();

    void onDragStart();

    /**
     * @param distance how far the finger has moved left since the drag started, in pixels
     */
    void onDrag(float distance);

    /**
     * @param distance how far left the finger was released from where the drag started, in pixels
     */
    void onRelease(float distance);
}
