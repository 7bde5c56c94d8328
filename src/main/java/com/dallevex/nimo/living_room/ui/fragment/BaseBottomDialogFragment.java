package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;

public abstract class BaseBottomDialogFragment extends BaseDialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131820758);
        // Every subclass opens as a full-width dialog pinned to the bottom. readArguments runs
        // only when arguments are set.
        gravity = Gravity.BOTTOM;
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        if (getArguments() != null) {
            readArguments(getArguments());
        }
    }
}
