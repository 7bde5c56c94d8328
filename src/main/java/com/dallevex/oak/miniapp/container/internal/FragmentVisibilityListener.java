package com.dallevex.oak.miniapp.container.internal;

/**
 * A child fragment told by its parent whether the parent is visible to the user.
 */
public interface FragmentVisibilityListener {

    void setParentVisible(boolean visible);
}
