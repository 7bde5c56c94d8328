/*
 * Fragment that hosts popup-form mini apps as child MiniAppPopupFragments in
 * mini_app_list_container. newInstance puts the MiniAppInfo list into the arguments, onCreate
 * reads it back and onViewCreated passes each entry to addMiniApp. Each child is keyed by its
 * info's fragment tag, so addMiniApp and removeMiniApp find the same fragment.
 */
package com.dallevex.oak.miniapp.container;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;

import java.util.ArrayList;

public final class MiniAppPopupContainer extends AbsMiniAppPopupContainer {

    private static final String miniAppListArgKey = "key_args_mini_app_info_list";

    /**
     * Stays null when no arguments were set; otherwise it is filled once in onCreate.
     */
    private ArrayList<MiniAppInfo> miniAppInfos = null;

    public static MiniAppPopupContainer newInstance(ArrayList<MiniAppInfo> miniAppInfos) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(miniAppListArgKey, miniAppInfos);
        MiniAppPopupContainer fragment = new MiniAppPopupContainer();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            miniAppInfos = args.getParcelableArrayList(miniAppListArgKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mini_app_popup_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null list or null entries are skipped, so the container also works with no mini apps
        // at all.
        if (miniAppInfos != null) {
            for (MiniAppInfo miniAppInfo : miniAppInfos) {
                if (miniAppInfo != null) {
                    addMiniApp(miniAppInfo);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void addMiniApp(@NonNull MiniAppInfo miniAppInfo) {
        // only popup-form mini apps are hosted here
        if (2 != miniAppInfo.getShowForm()) {
            return;
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager == null) {
            return;
        }

        String fragmentTag = miniAppInfo.getFragmentTag();
        // An info whose tag already has a fragment in the child manager is not added a second
        // time.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            MiniAppPopupFragment fragment = MiniAppPopupFragment.newInstance(miniAppInfo);
            // commitAllowingStateLoss lets the add go through even after the host saved its state.
            childFragmentManager.beginTransaction().add(R.id.mini_app_list_container, fragment, fragmentTag).commitAllowingStateLoss();
        }
    }

    @Override
    public void removeMiniApp(@NonNull MiniAppInfo miniAppInfo) {
        // The same show-form filter as addMiniApp applies, so an info with another show form never
        // removes a fragment.
        if (2 != miniAppInfo.getShowForm()) {
            return;
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager == null) {
            return;
        }

        Fragment fragment = childFragmentManager.findFragmentByTag(miniAppInfo.getFragmentTag());
        // Removing an info that was never added does nothing.
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

}
