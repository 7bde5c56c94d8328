/*
 * Shows QuizContentFragment in portrait inside a full-height bottom dialog that an outside tap
 * does not cancel. newInstance turns the template type into a business type. readArguments
 * restores the ids, and initViews adds the content fragment with a close listener that dismisses
 * this dialog. Tapping the holder posts a dismiss flag on the message bus, then dismisses.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class QuizMainDialog extends BaseBottomDialogFragment {

    public static final String TAG = "QuizMainDialog";
    @BindView(R.id.flt_holder)
    NiMoAutoAdjustFrameLayout fltHolder;

    private long anchorId;
    private long roomId;
    private int businessType;


    /**
     * Template types 2 and 3 map to business type 2 and every other value maps to 1; for example,
     * 3 gives 2 and 1 gives 1.
     */
    public static QuizMainDialog newInstance(int templateType, long roomId, long anchorId) {
        QuizMainDialog fragment = new QuizMainDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("anchorId", anchorId);
        bundle.putLong("roomId", roomId);
        if (templateType == 2 || templateType == 3) {
            bundle.putInt("businessType", 2);
        } else {
            bundle.putInt("businessType", 1);
        }
        bundle.putInt("templateType", templateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside taps are handled by onViewClicked on the holder instead.
        setOutsideCancelable(false);
        setDialogHeight(-1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quiz_main;
    }

    @OnClick(R.id.flt_holder)
    public void onViewClicked() {
        // Posts true so observers of this bus key can react before the dialog goes away.
        NiMoMessageBus.getInstance().with("messagebus_quiz_dissmiss", Boolean.class).post(true);
        dismissAllowingStateLoss();
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            anchorId = bundle.getLong("anchorId");
            roomId = bundle.getLong("roomId");
            businessType = bundle.getInt("businessType");
        }
    }

    @Override
    protected void initViews() {
        // Always portrait, so the content uses the half-screen layout and keeps its close button.
        QuizContentFragment fragment = QuizContentFragment.newInstance(businessType, roomId, anchorId, false);
        fragment.setCloseListener(new QuizContentFragment.OnClickListener() {
            @Override
            public void onClick() {
                dismissAllowingStateLoss();

            }
        });
        // Added into flt_content under QuizContentFragment.TAG; commitAllowingStateLoss keeps this
        // from throwing if state is already saved.
        getChildFragmentManager().beginTransaction().add(R.id.flt_content, fragment, QuizContentFragment.TAG).commitAllowingStateLoss();

    }
    
    
}
