package com.dallevex.hybrid.react.utils;

/**
 * Something registered on a view or a page that must be undone when the page goes away.
 */
public interface Cleanup {

    /**
     * Undoes everything registered so far; true when done.
     */
    boolean cleanup();
}
