/*
 * Shows one bottom popup, built from living_pk_rule_view, over the Activity passed to attach,
 * through a single process-wide instance. attach must run before show or dismiss, because both do
 * nothing while the popup is null; release returns the instance to that state. The close button
 * inside the layout dismisses the popup through onClick.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonViewUtil;

public class PkRulePunishmentView implements View.OnClickListener {
    private static final String TAG = "PkRulePunishmentView";
    /**
     * volatile together with the double check in getInstance makes the first creation visible to
     * all threads without locking on later calls.
     */
    private static volatile PkRulePunishmentView instance;
    private Context context;
    private PopupWindow popupWindow;
    //作为pop展示的root View
    private View anchorView;

    public static PkRulePunishmentView getInstance() {
        if (instance == null) {
            synchronized (PkRulePunishmentView.class) {
                if (instance == null) {
                    instance = new PkRulePunishmentView();
                }
            }
        }
        return instance;
    }

    private PkRulePunishmentView() {

    }

    /**
     * context must be an Activity, because its window's decor view anchors the popup. Each call
     * builds a new popup, replacing any earlier one.
     */
    public void attach(@NonNull Context context) {
        this.context = context;
        anchorView = ((Activity) this.context).getWindow().getDecorView();
        initPopup();
    }

    private void initPopup() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.living_pk_rule_view, null);
        view.findViewById(R.id.imv_close).setOnClickListener(this);
        // The popup is focusable, fills the width and wraps its height. The transparent background
        // together with outside-touchable lets a tap outside the popup close it.
        this.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupWindow.setAnimationStyle(R.style.search_pop_anim_style_from_bottom);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
    }

    public void show() {
       // Does nothing while the Activity is finishing. A null popup, as before attach or after
       // release, also makes this a no-op.
       if (this.context instanceof Activity && CommonViewUtil.isActivityFinishing((Activity)context)){
           return;
       }

        // Shows the popup only if it is not already showing, placed at the bottom of the decor
        // view.
        if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            this.popupWindow.showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        // Uses the same finishing guard as show.
        if (this.context instanceof Activity && CommonViewUtil.isActivityFinishing((Activity) this.context)){
            return;
        }

        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * Drops the Activity and the popup, so show and dismiss do nothing until attach runs again. It
     * first dismisses the popup if it is showing.
     */
    public void release() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (anchorView != null) {
            anchorView.destroyDrawingCache();
        }
        anchorView = null;
        popupWindow = null;
        context = null;
    }


    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener.
        switch (v.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
