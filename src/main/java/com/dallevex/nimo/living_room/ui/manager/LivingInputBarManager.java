/*
 * Lazily created singleton that shows and hides the input dialog fragment registered under the tag
 * LivingLandDialogFragment, and keeps a list of mentioned users. showInputDialog reuses the
 * fragment under that tag or builds a new one, adds it when needed and commits at once.
 * hideInputDialog searches two fragment managers and hides the first match.
 */
package com.dallevex.nimo.living_room.ui.manager;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.ui.fragment.LivingLandDialogFragment;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.UidNickName;

import java.util.ArrayList;

public class LivingInputBarManager {

    private static final String TAG = "LivingInputBarManager" ;

    /**
     * Only grows: duplicates are kept and no method here removes entries, while getMentions hands
     * out this same list.
     */
    private ArrayList<UidNickName> mentionList = new ArrayList<>();

    public void addMention(UidNickName uidNickName) {
        mentionList.add(uidNickName);
    }

    public ArrayList<UidNickName> getMentions() {
        return mentionList;
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile LivingInputBarManager instance = null;

    public static LivingInputBarManager getInstance() {
        if (instance == null) {
            synchronized (LivingInputBarManager.class) {
                if (instance == null) {
                    instance = new LivingInputBarManager();
                }
            }
        }
        return instance;
    }

    private LivingInputBarManager() {

    }


    public void showInputDialog(FragmentManager fragmentManager, int type, boolean isFull) {
        showInputDialog(fragmentManager, type, isFull, false);
    }

    /**
     * type, isFull and isShowFace apply only when a new fragment is built; a fragment already
     * under the tag keeps its own settings.
     */
    public void showInputDialog(FragmentManager fragmentManager, int type, boolean isFull, boolean isShowFace) {
        if (fragmentManager == null) {
            LogUtil.e(TAG, "fragmentManager is null");
            return;
        }

        Fragment fragment = fragmentManager.findFragmentByTag("LivingLandDialogFragment");
        if (fragment == null) {
            fragment = LivingLandDialogFragment.newInstance(type, isFull, isShowFace);
        }

        // Returns without action if some other fragment class sits under the same tag.
        if (!(fragment instanceof  DialogFragment)) {
            return;
        }

        DialogFragment dialogFragment = (DialogFragment) fragment;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!dialogFragment.isAdded()) {
            ft.add(dialogFragment, "LivingLandDialogFragment");
        }
        // A DialogFragment has no dialog until it creates one, so a newly built fragment is only
        // added. show is requested only for an existing dialog that is not showing.
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null && !dialog.isShowing()) {
            ft.show(dialogFragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void hideInputDialog(FragmentManager fm1, FragmentManager fm2) {
        LogUtil.info(TAG, "hideInputBarDialog111111");

        Fragment inputBarDialogFragment1 = null;
        Fragment inputBarDialogFragment2 = null;

        if(fm1 != null){
            inputBarDialogFragment1 = fm1.findFragmentByTag("LivingLandDialogFragment");
        }

        if (fm2 != null) {
            inputBarDialogFragment2 = fm2.findFragmentByTag("LivingLandDialogFragment");
        }

        // If both managers hold the fragment, only the one in fm1 is hidden.
        if (inputBarDialogFragment1 instanceof LivingLandDialogFragment) {
            ((LivingLandDialogFragment) inputBarDialogFragment1).hide();
            LogUtil.info(TAG, "hideInputBarDialog2222222");
        } else if(inputBarDialogFragment2 instanceof  LivingLandDialogFragment){
            ((LivingLandDialogFragment) inputBarDialogFragment2).hide();
            LogUtil.info(TAG, "hideInputBarDialog3333333");
        }

    }
}
