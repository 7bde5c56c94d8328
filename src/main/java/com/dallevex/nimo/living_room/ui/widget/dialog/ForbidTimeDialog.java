/*
 * Shows a bottom sheet of six duration choices for a given user id and reports the chosen
 * duration, in seconds, to a registered listener. showForbidTimeOptions builds the list from
 * string resources and configures a CommonBottomDialog. It then maps the tapped position to a
 * number of seconds. The context must be an Activity, because it is cast for the dialog's
 * constructor.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ForbidTimeDialog {
    Context context;
    OnSelectListener listener;

    public ForbidTimeDialog(Context context) {
        this.context = context;
    }

    public void showForbidTimeOptions(long uid) {

        // The switch below matches the tapped position against this order, so reordering the items
        // changes which duration each one maps to.
        List<String> timeList = new ArrayList<>();
        timeList.add(ResourceUtils.getString(2131757034));
        timeList.add(ResourceUtils.getString(2131757033));
        timeList.add(ResourceUtils.getString(2131756468));
        timeList.add(ResourceUtils.getString(2131756771));
        timeList.add(ResourceUtils.getString(2131756773));
        timeList.add(ResourceUtils.getString(2131756772));

        CommonBottomDialog kickOutDialog = new CommonBottomDialog((Activity) context);
        kickOutDialog.setItemLayout(2131492969);
        kickOutDialog.setDialogLayout(2131493014);
        kickOutDialog.setBackgroundDrawable(ResourceUtils.getDrawable(2131231402));
        kickOutDialog.setCanceledOnTouchOutside(false);
        kickOutDialog.setTitle(ResourceUtils.getString(2131756774));
        kickOutDialog.setItems(timeList);
        kickOutDialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemSelected(int position) {
                // forbid duration in seconds
                long time = 0;
                // A month counts as 30 days and a year as 365. For example, position 4 gives
                // 3*30*24*60*60 = 7776000 seconds, and every value fits in an int before widening
                // to long. An unexpected position leaves time at 0 and still notifies the
                // listener.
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
                        time = 30 * 24 * 60 * 60;
                        break;
                    case 4:
                        time = 3 * 30 * 24 * 60 * 60;
                        break;
                    case 5:
                        time = 365 * 24 * 60 * 60;
                        break;
                    default:
                        break;
                }

                // The listener is read at tap time, so setting it after the dialog is shown still
                // takes effect.
                if (listener != null) {
                    listener.onSelect(uid, time);
                }

                // The dialog is dismissed whether or not a listener is set.
                kickOutDialog.dismiss();
            }

            @Override
            public void onCancel() {
                kickOutDialog.dismiss();
            }
        });
        kickOutDialog.show();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(long uid, long seconds);
    }
}
