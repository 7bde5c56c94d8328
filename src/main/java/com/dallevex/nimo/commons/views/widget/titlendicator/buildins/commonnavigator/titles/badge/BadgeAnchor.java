package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.badge;

/**
 * The edge of a title (or of its content) that a badge is placed against.
 */
public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM
}
