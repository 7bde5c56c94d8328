/*
 * Builds a modal permission prompt on SafeDialog, with a header animation loaded from a JSON asset
 * and two buttons, ignore and agree. create makes a new dialog and stores it, together with the
 * caller's callback, in static fields that release clears. Each button calls the matching
 * callback, or logs when none is set, then dismisses the dialog and reports a click event with its
 * result. Building the dialog reports a show event. The window is transparent, can take focus for
 * input, does not resize for the keyboard and ignores outside touches.
 */
package com.dallevex.nimo.livingroom.floating.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;

public class LeaveLivingRoomPermissionDialog extends SafeDialog {
    private static final String logTag = "LeaveLivingRoomPermissionDialog";
    private static volatile LeaveLivingRoomPermissionDialog instance;
    /**
     * Static, so the callback from the latest create applies to whichever instance is clicked,
     * until release nulls it.
     */
    private static OnPermissionTipListener listener;

    public interface OnPermissionTipListener{
        void onIgnoreClicked(View v);
        void onAgreeClicked(View v);
    }

    /**
     * Each call builds a new dialog and replaces both static fields; it does not show the dialog.
     */
    public static LeaveLivingRoomPermissionDialog create(Context context, OnPermissionTipListener l){
        instance = new LeaveLivingRoomPermissionDialog(context);
        listener = l;
        return instance;
    }

    private LeaveLivingRoomPermissionDialog(Context context) {
        super(context);
        configureWindow();
        View mainView = LayoutInflater.from(context).inflate(R.layout.common_floating_leave_live_room_permission_dialog, null);
        setContentView(mainView);
        ViewGroup.LayoutParams params = mainView.getLayoutParams();
        // The width is 85% of the screen width, capped at the dp360 dimension. For example, a 1080
        // px wide screen gives 918 px; that value is kept when the dimension is larger and
        // replaced by the dimension when it is smaller.
        int width = (int) Math.min((int)(0.85f * CommonUtil.getScreenWidth(AppProvider.getContext())), ResourceUtils.getDimension(AppProvider.getContext(),R.dimen.dp360));
        params.width = width;
        mainView.setLayoutParams(params);
        NiMoAnimationView animationDialog = (NiMoAnimationView)findViewById(R.id.lottie_dcp_header);
        animationDialog.setAnimation("anim/dialog_floating/data.json");
        animationDialog.setImageAssetsFolder("anim/dialog_floating/images/");

        // One map serves both click handlers, and each handler puts its own result value into it
        // just before tracking.
        HashMap<String, String> params2 = new HashMap<>();
        findViewById(R.id.floating_permission_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onIgnoreClicked(view);
                }else{
                    LogUtil.info(logTag, "mPermissionTipListener is null");
                }
                // The callback runs before dismiss, and the click is tracked only after the dialog
                // is dismissed.
                dismiss();
                params2.put("result", "disagree");
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/floating_window_pop_up",params2);

            }
        });
        findViewById(R.id.floating_permission_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onAgreeClicked(view);
                }else{
                    LogUtil.info(logTag, "mPermissionTipListener is null");
                }
                dismiss();


                params2.put("result", "agree");
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/floating_window_pop_up",params2);

            }
        });


        HashMap<String, String> params3 = new HashMap<>();
        // The show event is reported when the dialog is constructed, not when it actually appears
        // on screen.
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/floating_window_pop_up",params3);
    }

    public void configureWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // A transparent decor view means only the inflated layout's own background is visible.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        // Clearing these two flags lets the dialog window take focus and work with the input
        // method in the normal way.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogAwayAnimationScale);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Drops the static references to the latest dialog and its callback. It does not dismiss the
     * dialog.
     */
    public static void release() {
        instance = null;
        listener = null;
    }
}
