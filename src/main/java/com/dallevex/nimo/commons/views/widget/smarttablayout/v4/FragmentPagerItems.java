/*
 * Holds the page list together with the context that FragmentPagerItemAdapter passes to each item
 * when making its fragment. Creator appends items in call order. create returns that same list, so
 * later adds on the Creator still change it.
 */
package com.dallevex.nimo.commons.views.widget.smarttablayout.v4;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The pages of a FragmentPagerItemAdapter in tab order, built with
 * {@code FragmentPagerItems.with(context).add(title, FragmentClass.class).create()}.
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    private final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static Creator with(Context context) {
        return new Creator(context);
    }

    public static class Creator {

        private final FragmentPagerItems items;

        public Creator(Context context) {
            items = new FragmentPagerItems(context);
        }

        public Creator add(CharSequence title, Class<? extends Fragment> clazz) {
            // Pages added without args get an empty Bundle, not null.
            return add(title, clazz, new Bundle());
        }

        public Creator add(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
            // Only the class name is kept; the fragment is made from it later.
            items.add(new FragmentPagerItem(title, clazz.getName(), args));
            return this;
        }

        public FragmentPagerItems create() {
            return items;
        }
    }
}
