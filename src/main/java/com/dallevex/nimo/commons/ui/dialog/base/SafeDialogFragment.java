package com.dallevex.nimo.commons.ui.dialog.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.utils.LogUtil;

/**
 * A DialogFragment whose show and dismiss do not throw once the host has saved its state: the
 * show is then committed allowing state loss, and a dismiss of a fragment that is not added is
 * ignored.
 */
public class SafeDialogFragment extends DialogFragment {
    private static final String TAG = "SafeDialogFragment";

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null || manager.isDestroyed()) {
            return;
        }
        if (!manager.isStateSaved()) {
            super.show(manager, tag);
            return;
        }
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.e(TAG, "show failed: " + e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() == null) {
            return;
        }
        dismissAllowingStateLoss();
    }
}
