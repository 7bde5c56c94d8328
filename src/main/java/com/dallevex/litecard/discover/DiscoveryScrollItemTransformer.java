package com.dallevex.litecard.discover;

import android.view.View;

/**
 * Changes an item view by its place in the list: position 0 is the centered item, -1 and 1 its
 * neighbours on either side, values in between while scrolling.
 */
public interface DiscoveryScrollItemTransformer {

    void transform(View item, float position);
}
