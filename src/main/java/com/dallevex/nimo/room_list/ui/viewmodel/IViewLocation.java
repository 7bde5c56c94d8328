package com.dallevex.nimo.room_list.ui.viewmodel;

import android.view.View;

/**
 * A list (adapter) that can tell where one of its rows currently is: the view of that row, or null
 * while it is not bound.
 */
public interface IViewLocation {
    View getLocationView();
}
