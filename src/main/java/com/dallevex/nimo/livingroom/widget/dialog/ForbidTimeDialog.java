/*
 * Shows a bottom-sheet list of six mute durations for one user and reports the chosen duration to
 * a listener. showTimeOptions builds the item labels and configures a CommonBottomDialog with the
 * forbid layouts and the current title. It also installs a click listener that maps the tapped
 * position to a count of seconds, passes the uid given to showTimeOptions on to OnSelectListener,
 * and dismisses. Set the title before calling showTimeOptions; the listener is read only when an
 * item is tapped.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ForbidTimeDialog {
    /**
     * Must be an Activity, because showTimeOptions casts it to one to build the dialog.
     */
    Context context;
    OnSelectListener selectListener;

    /**
     * Read from resources when the object is built; setTitle replaces it, and only dialogs built
     * afterwards use the new value.
     */
    private String title = ResourceUtils.getString(R.string.main_forbid_how_long_1);

    public ForbidTimeDialog(Context context) {
        this.context = context;
    }

    public void showTimeOptions(long uid) {
        // The order of these labels must match the case numbers in onItemSelected below.
        List<String> itemData = new ArrayList<>();
        itemData.add(ResourceUtils.getString(R.string.no_talking_minutes_10));
        itemData.add(ResourceUtils.getString(R.string.no_talking_hours_24));
        itemData.add(ResourceUtils.getString(R.string.last_7_days));
        itemData.add(ResourceUtils.getString(R.string.main_forbid_days_30_1));
        itemData.add(ResourceUtils.getString(R.string.main_forbid_days_90_1));
        itemData.add(ResourceUtils.getString(R.string.main_forbid_days_365_1));
        CommonBottomDialog dialog = new CommonBottomDialog((Activity) this.context);
        dialog.setDialogLayout(R.layout.dialog_forbid);
        dialog.setItemLayout(R.layout.item_forbid);
        dialog.setBackgroundColor(R.drawable.bg_white_top16);
        dialog.setShowDivider(false);
        dialog.setTitle(title);
        dialog.setItems(itemData);
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemSelected(int position) {
                long time = 0;
                // Each case multiplies out to seconds, e.g. position 2 gives 7 * 24 * 60 * 60 =
                // 604800. A position outside 0 to 5 leaves time at 0 and still calls the listener.
                switch (position) {
                    case 0:
                        time = 10 * 60;
                        break;
                    case 1:
                        time = 24 * 60 * 60;
                        break;
                    case 2:
                        time = 7 * 24 * 60 * 60;
                        break;
                    case 3:
                        time = 30L * 24 * 60 * 60;
                        break;
                    case 4:
                        time = 90L * 24 * 60 * 60;
                        break;
                    case 5:
                        time = 365L * 24 * 60 * 60;
                        break;
                    default:
                        break;
                }
                // The field is read at tap time, so a listener set after the dialog is shown still
                // receives the result.
                if (selectListener != null) {
                    selectListener.onSelect(uid, time);
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(long uid, long time);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this so it can be chained before showTimeOptions.
     */
    public ForbidTimeDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
