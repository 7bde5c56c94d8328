/*
 * Builds view holders reflectively from a holder class, calling its public constructor that takes
 * a ViewGroup. If construction fails and LiteCardManager reports debug mode, the failure is
 * rethrown as an IllegalArgumentException. Otherwise an empty holder using the default card layout
 * is returned, so a bad class shows a blank card instead of crashing.
 */
package com.dallevex.litecard.adapter;

import android.view.ViewGroup;

import com.dallevex.litecard.R;

import java.lang.reflect.InvocationTargetException;

public abstract class AbstractViewHolderFactory<Item> implements IViewHolderFactory<Item> {

    @Override
    public BaseCleanExtraDataViewHolder createViewHolder(ViewGroup viewGroup, Class viewType) {
        // instantiate the holder through its (ViewGroup) constructor, falling back to an empty holder on failure
        BaseCleanExtraDataViewHolder viewHolder = null;
        Exception exception = null;
        try {
            // A class that isn't a BaseCleanExtraDataViewHolder fails this cast with
            // ClassCastException, which none of the catch clauses handle.
            viewHolder = (BaseCleanExtraDataViewHolder)viewType.getConstructor(ViewGroup.class).newInstance(viewGroup);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            exception = e;
        }
        if (exception != null && LiteCardManager.getInstance().isDebug()) {
            IllegalArgumentException illegalArgumentException;
            // When the constructor itself threw, its exception is unwrapped so the cause and stack
            // trace point at the constructor body rather than at the reflection call.
            if (exception instanceof InvocationTargetException) {
                InvocationTargetException invocationTargetException = (InvocationTargetException) exception;
                illegalArgumentException = new IllegalArgumentException(invocationTargetException.getTargetException());
                illegalArgumentException.setStackTrace(invocationTargetException.getTargetException().getStackTrace());
            } else {
                illegalArgumentException = new IllegalArgumentException(exception);
                illegalArgumentException.setStackTrace(exception.getStackTrace());
            }
            throw illegalArgumentException;
        }
        return null == viewHolder ? new BaseCleanViewHolder<Object>(viewGroup, R.layout.default_card_view_holder) {
            @Override
            public void onBind(Object item) {

            }
        } : viewHolder;
    }

    @Override
    public int[] getViewTypes() {
        // A single view type, 0.
        return new int[]{0};
    }
}
