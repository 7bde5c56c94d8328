/*
 * Shows a full-screen dialog fragment with a cover image and two buttons, ignore and confirm, and
 * forwards their clicks to listeners the caller sets beforehand. showFromActivity removes any
 * earlier fragment with the fixed tag and commits this one under that tag. The static showing flag
 * then blocks another show until onDismiss, dismiss or a failed show clears it. Once the view
 * exists, a back-key listener is installed and the cover is loaded from the URL in the arguments,
 * falling back to a bundled drawable when the URL is empty or the load fails. Subclasses can swap
 * the layout and the fallback image through two protected hooks.
 */
package com.dallevex.nimo.livingroom.floating.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public class FloatingPermissionDialog extends DialogFragment {

    /**
     * Argument key for the cover image URL. loadCoverImage reads the arguments bundle without a
     * null check, so the arguments must be set before the view is created.
     */
    public static final String coverUrlKey = "floating_permission_cover_url";
    /**
     * Used both as the log tag and as the fragment tag that showFromActivity looks up and shows
     * under.
     */
    private static final String logTag = "FloatingPermissionDialog";
    /**
     * Static, so it covers every instance; it is set in showFromActivity and cleared when the
     * dialog is dismissed or the show fails.
     */
    private static boolean showing = false;
    /**
     * Lazily created shared instance, so listeners set on it stay in place from one show to the
     * next.
     */
    private static FloatingPermissionDialog instance = null;

    /**
     * Not synchronized; it returns the same object on every call after the first.
     */
    public static FloatingPermissionDialog getInstance() {
        if (instance == null) {
            instance = new FloatingPermissionDialog();
        }
        return instance;
    }

    /**
     * 设置背景封面图
     */
    public void loadCoverImage() {

        // getView() is null before onCreateView and after the view is destroyed; in that case
        // nothing is loaded.
        View view = getView();

        if (view == null) return;

        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_floating_dialog_fake);


        if (imageView != null) {
            Bundle args = getArguments();
            String coverUrl = args.getString(coverUrlKey);
            // A missing or empty URL shows the fallback drawable at once and skips the network
            // load.
            if (CommonUtil.isNullOrEmpty(coverUrl)) {
                imageView.setImageResource(getFallbackImageRes());
                return;
            }

            // Loads through the application context and delivers the bitmap asynchronously to the
            // listener below, which writes into the ImageView captured when the call was made.
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .url(coverUrl)
                    .asBitmap(new RequestConfig.BitmapListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            applyBitmap((Bitmap) obj);
                        }

                        @Override
                        public void onFail(String url, Drawable errorDrawable) {
                            // A failed load shows the same fallback as an empty URL. Exceptions
                            // from the view are printed here rather than passed back to the
                            // loader.
                            try {
                                imageView.setImageResource(getFallbackImageRes());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        void applyBitmap(Bitmap bitmap) {
                            try {
                                // A null or recycled bitmap is ignored, leaving whatever the view
                                // already shows.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
        }
    }

    /**
     * Hook for subclasses, used both for an empty URL and for a failed load.
     */
    protected int getFallbackImageRes() {
        return R.drawable.common_background_alert_view_tips;
    }

    /**
     * Hook for subclasses. The layout must contain the ignore and confirm button ids, because
     * onCreateView sets listeners on them without null checks.
     */
    protected int getLayoutRes() {
        return R.layout.common_floating_dialog_layout_game;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the DialogFragment places the returned view in its
        // dialog.
        View  root = inflater.inflate(getLayoutRes(), container, false);
        ImageView ignoreButton = (ImageView) root.findViewById(R.id.btn_floating_dialog_ignore);
        ImageView confirmButton = (ImageView) root.findViewById(R.id.btn_floating_dialog_confirm);
        // The listener fields are read at click time, not when the view is created, so
        // setIgnoreListener and setConfirmListener still take effect after the dialog is shown. A
        // null listener makes the click do nothing.
        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreListener != null) {
                    ignoreListener.onClick(v);
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        root.findViewById(R.id.iv_floating_dialog_fake);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps need state that exists only from here: the key listener goes on getDialog(),
        // and the cover view is looked up through getView().
        installKeyListener();
        loadCoverImage();
    }

    private void installKeyListener() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back is consumed and goes through the overridden dismiss, which acts only
                    // while the host activity is alive. Other keys return false and get the
                    // dialog's default handling.
                    if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {

                        dismiss();

                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Both listeners start as null, which leaves the matching button inert until a setter is
     * called.
     */
    private View.OnClickListener confirmListener;

    private View.OnClickListener ignoreListener;

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setIgnoreListener(View.OnClickListener listener) {
        ignoreListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Stretches the dialog window to full screen. This is done in onStart because the dialog
        // and its window exist by then.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * 显示
     */
    public void showFromActivity(Activity activity) {
        // Refuses when this fragment is already added, when the static flag says any instance is
        // showing, or when the activity is destroyed.
        if (isAdded() || showing || CommonViewUtil.isActivityDestroyed(activity)) {
            return;
        }

        // Set before committing, so a second call made before the transaction runs is rejected.
        showing = true;

        FragmentManager manager = activity.getFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();

        // Removes a leftover fragment with the same tag in the same transaction, so this path
        // never attaches two of these dialogs at once.
        Fragment prev = manager.findFragmentByTag(logTag);
        if (prev != null) {
            tx.remove(prev);
        }


        try {
            // show() adds the fragment and commits the transaction. If it throws, the flag is
            // reset so that a later call can try again.
            super.show(tx, logTag);
        } catch (Exception ex) {
            showing = false;
            LogUtil.error(logTag, ex.getMessage());
        }

    }

    @Override
    public void dismiss() {
        Activity activity = getActivity();
        // Does nothing unless the activity is alive, the fragment is added and the flag is set.
        // dismissAllowingStateLoss lets the dismissal go through even after the activity has saved
        // its state.
        if (activity != null && !activity.isFinishing() && isAdded() && showing) {
            dismissAllowingStateLoss();

            showing = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs for every dismissal, including ones not made through dismiss, so the flag
        // is cleared in each case.
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
