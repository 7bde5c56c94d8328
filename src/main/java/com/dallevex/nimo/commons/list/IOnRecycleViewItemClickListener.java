package com.dallevex.nimo.commons.list;

import android.view.View;

/**
 * Told which item of a RecyclerView was clicked.
 */
public interface IOnRecycleViewItemClickListener {

    /**
     * @param view     the clicked item view
     * @param position the item's position in the adapter
     */
    void onItemClick(View view, int position);
}
