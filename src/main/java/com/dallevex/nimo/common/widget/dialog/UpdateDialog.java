/*
 * Shows an app-update prompt: a title and a list of upgrade notes above the base dialog's buttons,
 * with the dialog acting as its own button listener. The setters store the title, the update data
 * and a force flag, and return this for chaining. The notes adapter is attached only when
 * createContentView2 runs, so setUpdateInfo has to come before the view is built. In forced mode
 * the dialog cannot be cancelled or closed by its buttons, and the negative button is hidden; in
 * both modes each button forwards the stored update data to the caller's listener.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.update.view.adapter.InfoAdapter;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;

import java.util.List;

public class UpdateDialog extends BaseCommonDialog implements BaseCommonDialog.DialogButtonClickListener{
    private InfoAdapter infoAdapter;
    private String title;
    private UpdateAppDataBean updateInfo;
    private OnUpdateButtonClickListener listener;
    private boolean mustUpdate;
    public UpdateDialog(Activity context) {
        super(context);
    }
    @Override
    public View createContentView2(Activity activity, LayoutInflater inflater) {
        LinearLayout header= (LinearLayout) inflater.inflate(R.layout.dialog_header_update, null);
         ListView lvInfo= (ListView) header.findViewById(R.id.list_content);
         TextView titleView=  header.findViewById(R.id.tv_title);
         // With no update data set yet, the list gets no adapter and stays empty.
         if(infoAdapter!=null){
             lvInfo.setAdapter(infoAdapter);
         }
         titleView.setText(title);
         //解决设置1行的或者没有时候居中
        titleView.post(new Runnable() {
            @Override
            public void run() {
                // The line count is known only after layout, hence the post; a multi-line title is
                // aligned top-start, while a single line keeps the layout's gravity.
                if( titleView.getLineCount()>1){
                    titleView.setGravity(Gravity.TOP | Gravity.START);
                }
            }
        });
        setDialogButtonClickListener(this);
         return header;
    }

    public UpdateDialog setTitle(String title){
        this.title =title;
        return this;
     }

    public UpdateDialog setUpdateInfo(UpdateAppDataBean updateInfo){
        this.updateInfo = updateInfo;
        if(updateInfo!=null){
            if(infoAdapter==null){
                infoAdapter=new InfoAdapter();
            }
            List<String> list= updateInfo.getUpgradeDesc();
            // Reuses one adapter across calls, so a later call hands new items to the same
            // adapter; a null bean leaves the earlier notes in place.
            infoAdapter.setItems(list);
        }
        return this;
    }

    public UpdateDialog setForceUpdate(boolean mustUpdate){
        this.mustUpdate = mustUpdate;
        if(mustUpdate){
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            setNegativeVisible(false);
        }else{
            setCancelable(true);
            setNegativeVisible(true);
        }
        return this;
    }

    public UpdateDialog setListener(OnUpdateButtonClickListener listener){
        this.listener=listener;
        return this;
    }

    @Override
    public void onNegativeClick(BaseCommonDialog dialog, View btnView) {
        // In forced mode a tap leaves the dialog open, so the user cannot dismiss it.
        if(!mustUpdate){
            dialog.dismiss();
        }
        if(listener!=null) {
            listener.onSecondaryClick(btnView,updateInfo);
        }
    }

    @Override
    public void onPositiveClick(BaseCommonDialog dialog, View btnView) {
        if(!mustUpdate){
            dialog.dismiss();
        }
        if(listener!=null) {
            listener.onPrimaryClick(btnView,updateInfo);
        }
    }

    public interface OnUpdateButtonClickListener{
        void onPrimaryClick(View btnView, UpdateAppDataBean updateInfo);
        void onSecondaryClick(View btnView, UpdateAppDataBean updateInfo);
    }
}
