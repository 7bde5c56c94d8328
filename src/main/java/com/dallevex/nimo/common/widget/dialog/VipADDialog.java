/*
 * Shows a VIP promotion dialog with a title and a list of benefit lines above the base dialog's
 * buttons. setVipInfo splits a semicolon-separated string into the list items. createContentView2
 * attaches that adapter only if it already exists, so the setters have to run before the view is
 * built. The type is only stored and returned.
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
import com.dallevex.nimo.utils.CommonUtil;

import java.util.Arrays;

public class VipADDialog extends BaseCommonDialog {
    private InfoAdapter infoAdapter;
    private String title;
    private
    String vipInfo;
    private int type;

    public VipADDialog(Activity context) {
        super(context);
    }

    @Override
    public View createContentView2(Activity activity, LayoutInflater inflater) {
        LinearLayout header= (LinearLayout) inflater.inflate(R.layout.dialog_header_vip, null);
        ListView lvInfo= (ListView) header.findViewById(R.id.list_vip);
        TextView titleView= (TextView) header.findViewById(R.id.tv_title);
        if(infoAdapter!=null){
            lvInfo.setAdapter(infoAdapter);
        }
        titleView.setText(title);
        titleView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout so the line count is known; a multi-line title moves to
                // top-start.
                if( titleView.getLineCount()>1){
                    titleView.setGravity(Gravity.TOP | Gravity.START);
                }
            }
        });
        return header;
    }

    public String getTitle() {
        return title;
    }

    public VipADDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public VipADDialog setVipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
        if(!CommonUtil.isNullOrEmpty(vipInfo)){
            // For example, "a;b;c" gives three items, and since String.split drops trailing empty
            // strings, "a;b;" gives two; null or empty input leaves the adapter as it was.
            String[] split = vipInfo.split(";");
            if(infoAdapter==null){
                infoAdapter=new InfoAdapter();
            }
            infoAdapter.setItems(Arrays.asList(split));
        }
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the base type, so a chain that continues after setType reaches only BaseCommonDialog
     * methods.
     */
    public BaseCommonDialog setType(int type) {
        this.type = type;
        return this;
    }
}
