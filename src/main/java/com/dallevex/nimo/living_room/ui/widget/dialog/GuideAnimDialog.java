/*
 * A dialog fragment that inflates a guide layout, starts its animation as soon as the view is
 * created, and dismisses itself on any tap on the root view. setGuideType stores a value in
 * guideType, and the TYPE_ constants name the values 1 to 3.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;

public class GuideAnimDialog extends DialogFragment {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    private int guideType;

    public void setGuideType(int type) {
        this.guideType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2131820760);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.guide_anim_dialog, null, false);
        NiMoAnimationView animationView = (NiMoAnimationView) view.findViewById(R.id.anim_updown_guide);
        animationView.playAnimation();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids an exception when the tap arrives after the host
                // has saved its state.
                GuideAnimDialog.this.dismissAllowingStateLoss();
            }
        });
        return view;
    }

}
