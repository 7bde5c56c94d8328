/*
 * A bottom-anchored, full-width, undimmed dialog that shows an introduction layout with a back
 * button. Views are bound in onCreateView and unbound in onDestroyView. Tapping back dismisses the
 * dialog and posts -1 on the show_gift_treasure message-bus channel.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class GiftTreasureDialog extends DialogFragment {
    public static final String TAG = "GiftTreasureDialog";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131820758);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Bottom gravity with MATCH_PARENT width spans the bottom of the screen, and the
            // height is left unchanged. A dimAmount of 0 leaves the content behind undimmed.
            if (params != null) {
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0f;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.living_room_treashure_introduction, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws on a second call, so this depends on onDestroyView running once for each
        // onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Dismissal is requested before the post, so observers of the -1 value run after the
        // dialog has begun closing.
        dismiss();
        NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).post(-1);
    }
}
