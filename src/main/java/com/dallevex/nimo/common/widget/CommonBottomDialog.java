/*
 * Builds and shows a bottom-anchored list dialog whose title, items, selection and cancel row are
 * set through chained setters before show. Setters only store values in fields. show calls
 * initDialog, which creates the Dialog and finds its views the first time only, then pushes the
 * current title, colours, items and listeners onto those views on every call. Item taps, the
 * cancel row and the back key all report through one BottomDialogClickListener. Layout, item
 * layout, divider and background colour are read only while the dialog is first built, so changing
 * them after the first show has no effect.
 */
package com.dallevex.nimo.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.update.view.adapter.BottomDialogAdapter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;

public class CommonBottomDialog implements DialogInterface.OnKeyListener {
    private Dialog dialog;
    private Activity activity;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    private float density; //屏幕密度
    private View contentView;
    private LayoutInflater inflater;
    private int dialogLayout = R.layout.bottom_dialog;

    private Window window;

    private BottomDialogAdapter listAdapter;

    /**
     * The activity serves as the dialog's context and is checked for destruction before
     * dismissing.
     */
    public CommonBottomDialog(Activity activity) {
        this.activity = activity;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        density = dm.density;
    }

    public CommonBottomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonBottomDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public CommonBottomDialog setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public CommonBottomDialog setClickListener(BottomDialogClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public CommonBottomDialog setShowCancel(boolean isShow) {
        this.showCancel = isShow;
        return this;
    }

    public CommonBottomDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public CommonBottomDialog setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
        return this;
    }

    public CommonBottomDialog setSelectedPosition(int position) {
        this.selectedPosition = position;
        return this;
    }

    public CommonBottomDialog showDivider(boolean isShow) {
        this.showDivider = isShow;
        return this;
    }

    public void show() {
        initDialog();
        // A title background of 0, the default, leaves the layout's own colour.
        if (titleBgColor != 0) {
            titleView.setBackgroundColor(titleBgColor);
        }

        if (cancelView != null) {
            if (cancelTextColor != 0) {
                cancelView.setTextColor(cancelTextColor);
            }
        }

        if (!CommonUtil.isNullOrEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (backgroundDrawable != null && rootLayout != null) {
            rootLayout.setBackgroundResource(ResourceUtils.getColor4(R.color.color_transparent));
            rootLayout.setBackground(backgroundDrawable);
        }

        // Items and selection are pushed on every show, so a reused instance reflects changes made
        // between shows; the default selection of -1 is passed through as is.
        listAdapter.setItems(items);
        listAdapter.setSelectedPosition(selectedPosition);
        listAdapter.notifyDataSetChanged();
        // Tapping an item only reports its position; the dialog stays open unless the listener
        // calls dismiss.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickListener != null) {
                    clickListener.onItemSelected(position);
                }
            }
        });

        if (cancelView != null) {
            if (showCancel) {
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like item taps, the cancel row only notifies the listener and does not
                        // close the dialog itself.
                        if (clickListener != null) {
                            clickListener.onCancel();
                        }
                    }
                });
            } else {
                cancelView.setVisibility(View.GONE);
            }
        }

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        // Registering this as key listener routes the back key through onKey before the Dialog's
        // own cancel handling.
        dialog.setOnKeyListener(this);
        dialog.show();
    }

    private void initDialog() {
        // Views are built once per instance; later show calls reuse this dialog and these views.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            inflater = LayoutInflater.from(activity);
            contentView = inflater.inflate(getDialogLayout(), null, false);
            titleView = contentView.findViewById(R.id.tv_bottom_title);
            cancelView = contentView.findViewById(R.id.tv_bottom_cancel);
            listView = contentView.findViewById(R.id.list_bottom_dialog);
            rootLayout = contentView.findViewById(R.id.llt_root_dialog);

            if (listAdapter == null) {
                listAdapter = new BottomDialogAdapter();
            }
            // Item layout and divider are copied into the adapter only here, so their setters must
            // be called before the first show.
            listAdapter.setLayoutId(getItemLayout());
            listAdapter.setShowDivider(isShowDivider());

            rootLayout.setBackgroundResource(getBackgroundColor());
            listView.setAdapter(listAdapter);
            dialog.setContentView(contentView);
            window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
            // The content view was inflated with no parent, so it has layout params only after
            // setContentView has added it, and this read must follow that call. Width is forced to
            // the full screen width in pixels.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Held-key repeats have a non-zero repeat count and fall through with false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (cancelable) {
                if (clickListener != null) {
                    clickListener.onCancel();
                }
                dismiss();
            }
            // The back key is consumed even when not cancelable, so it never closes the dialog any
            // other way.
            return true;
        }
        return false;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Dismissing is skipped when the activity is already destroyed, and also when the
            // dialog is not showing.
            if (CommonViewUtil.isActivityDestroyed(activity)) {
                return;
            }
            dialog.dismiss();
        }
    }

    private String title;
    private boolean showCancel = true;

    private int selectedPosition = -1;

    private int titleBgColor;
    /**
     * The default is resolved to a colour value once, when the instance is created, and show
     * reapplies it whenever it is non-zero.
     */
    private int cancelTextColor = ResourceUtils.getColor4(R.color.common_btn_color_red);
    private int itemLayout = R.layout.bottom_dialog_item;

    private int backgroundColor = R.color.common_dialog_color_ffffff;

    private BottomDialogClickListener clickListener;

    private List<String> items;
    private TextView titleView;
    private TextView cancelView;
    private ListView listView;
    private LinearLayout rootLayout;
    private Drawable backgroundDrawable = null;

    private boolean showDivider = true;

    /**
     * Takes a colour value, not a resource id. It applies at once if the views exist; otherwise
     * show applies it if it is non-zero.
     */
    public void setCancelTextColor(int color) {
        cancelTextColor = color;
        if (cancelView != null) {
            cancelView.setTextColor(cancelTextColor);
        }
    }

    public int getDialogLayout() {
        return dialogLayout;
    }

    public void setDialogLayout(int dialogLayout) {
        this.dialogLayout = dialogLayout;
    }



    public interface BottomDialogClickListener {
        void onItemSelected(int position);

        void onCancel();
    }

    public int getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
