/*
 * Shows the gift and fan ranking as a dialog docked to the end and bottom of the screen, full
 * height and 350dp wide. It hosts a ranking fragment as a child. The "from" argument set by
 * newInstance is read in onCreate and passed to that child, and setRankType forwards a tab choice
 * to the child once it exists. A tap on the close icon, or on the root view itself, dismisses the
 * dialog.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingGameHorGiftFanRankMainFragment;
import com.dallevex.nimo.utils.DensityUtil;

public class GameLivingRoomHorizontalRankDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "GameLivingRoomHorizontalRankDialog";

    private static final String KEY_FROM = "from";
    /**
     * Value 1, which shadows the DialogFragment constant of the same name. The setStyle call in
     * onCreate uses this class constant.
     */
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    private ImageView closeButton;
    private View rootView;

    /**
     * Overwritten by the "from" argument when it is present. It is handed to the ranking fragment
     * when that fragment is first created.
     */
    private int fromType = DialogFragment.STYLE_NO_TITLE;

    private LivingGameHorGiftFanRankMainFragment rankFragment;

    public static GameLivingRoomHorizontalRankDialog newInstance(int from) {
        GameLivingRoomHorizontalRankDialog instance = new GameLivingRoomHorizontalRankDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        instance.setArguments(bundle);
        return instance;
    }

    public void setRankType(int type) {
        // The child fragment is null until onCreate has run, so a tab choice made earlier is
        // dropped.
        if(rankFragment != null) {
            rankFragment.selectTab(type);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.living_room_game_rank_vertical_dialog_layout, container, false);
        closeButton = rootView.findViewById(R.id.imv_close);
        closeButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Commits allowing state loss, so showing the dialog after the host has saved its state
        // does not throw.
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                // Anchors the window to the end and bottom corner, with a fixed dp width and the
                // full height of the screen.
                lp.gravity = Gravity.END | Gravity.BOTTOM;
                lp.width = DensityUtil.dip2px(getContext(), 350);
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Without the key, fromType keeps its default.
        if (bundle.containsKey(KEY_FROM)) {
            fromType = bundle.getInt(KEY_FROM);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Translucent_For_Profile);
        readArguments();
        // After recreation, the child manager brings the ranking fragment back itself. Looking it
        // up by its container id avoids stacking a second copy on top.
        if (savedInstanceState != null) {
            rankFragment = (LivingGameHorGiftFanRankMainFragment) getChildFragmentManager().findFragmentById(R.id.fragment_vertical_holder);
        }
        // Reached on first creation, or when the lookup after recreation found nothing.
        if (rankFragment == null) {
            rankFragment = LivingGameHorGiftFanRankMainFragment.newInstance(fromType);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_vertical_holder, rankFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that reach the root view, and not a child that consumes them, dismiss the dialog
        // just like the close icon.
        if (v == closeButton || v == rootView) {
            dismissAllowingStateLoss();
        }
    }
}
