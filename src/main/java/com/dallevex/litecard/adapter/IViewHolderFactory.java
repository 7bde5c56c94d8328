package com.dallevex.litecard.adapter;

import android.view.ViewGroup;

/**
 * Makes the holders of a card list from their classes.
 *
 * @param <Item> the list's items
 */
public interface IViewHolderFactory<Item> {

    BaseCleanExtraDataViewHolder createViewHolder(ViewGroup viewGroup, Class viewType);

    /**
     * The view types this factory makes holders for.
     */
    int[] getViewTypes();
}
