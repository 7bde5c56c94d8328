/*
 * A dialog whose content is inflated from a layout, with a title made from two string resources
 * and two buttons that forward taps to an optional DialogButtonClickListener. setListener returns
 * the dialog for chaining, and onClick maps the tapped button id to onPositiveClick or
 * onNegativeClick, passing the dialog and the view.
 */
package com.dallevex.nimo.home.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.utils.ResourceUtils;

public class RecallRoyalDialog extends BaseDialog implements View.OnClickListener {

    private DialogButtonClickListener listener;

    public RecallRoyalDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView(Activity context, LayoutInflater inflater) {
        // Inflated with a null parent, so the returned root is handed to BaseDialog as the whole
        // content view.
        View root = inflater.inflate(R.layout.dialog_recall_noble, null);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        // The two strings are joined directly with no separator between them.
        tvTitle.setText(ResourceUtils.getString(R.string.newroyal_linitedtime_renew_congratips)+ResourceUtils.getString(R.string.newroyal_congra_linitedtime));
        TextView positiveButton = root.findViewById(R.id.btn_positive);
        TextView negativeButton = root.findViewById(R.id.btn_negative);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        return root;
    }

    public RecallRoyalDialog setListener(DialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_negative) {
            if (listener != null) {
                listener.onNegativeClick(this, v);
            }
        } else if (id == R.id.btn_positive) {
            if (listener != null) {
                listener.onPositiveClick(this, v);
            }
        }
    }

    public interface DialogButtonClickListener {
        void onPositiveClick(RecallRoyalDialog dialog, View view);

        void onNegativeClick(RecallRoyalDialog dialog, View view);
    }
}
