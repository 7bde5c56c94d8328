package com.dallevex.nimo.room_list.ui.adapter.base;

import android.view.View;

/**
 * Interface to be implemented by class that wants to be notified
 * of RecycleView item click, with the item position.
 */
public interface IOnRecycleViewItemClickListener {

    /**
     * Called when a view has been clicked. This will be used for every RecycleView item which has
     * adopted item clicks.
     * @param view = RecycleView item view which has been clicked
     * @param position = Position of the view that has been clicked in adopter.
     */
    void onItemClick(View view, int position);
}
