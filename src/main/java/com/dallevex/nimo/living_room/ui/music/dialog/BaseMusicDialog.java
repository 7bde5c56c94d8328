/*
 * Base for the music bottom-sheet dialogs that adds a fragment to the host activity's fragment
 * manager only when no fragment with the same tag is already there. Lookup and add failures,
 * including a missing activity, are caught and logged instead of thrown.
 */
package com.dallevex.nimo.living_room.ui.music.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.living_room.ui.fragment.BaseBottomDialogFragment;
import com.dallevex.nimo.utils.LogUtil;

public abstract class BaseMusicDialog extends BaseBottomDialogFragment {

    private <T extends Fragment> T findFragmentByTag(String tag) {
        try {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                // Unchecked cast: a fragment of another type under this tag is not rejected here,
                // and addFragmentIfAbsent only compares the result with null.
                return (T) fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void addFragmentIfAbsent(Fragment fragment, String tag) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

            if (fragmentManager != null && findFragmentByTag(tag) == null) {
                fragmentManager.beginTransaction().add(fragment, tag).commit();
            }
        } catch (Exception e) {
            LogUtil.errorFormatted("BaseMusicDialog", "add fragment failure -> %s", tag);
        }
    }
}
