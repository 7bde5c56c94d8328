/*
 * Bottom-anchored consent dialog that asks whether a mini app may read the user's account
 * information. Callers get a fragment through getInstance, which reuses the one already attached
 * under FRAGMENT_TAG, then set an AuthCallback and call show. The static activeFragmentManagers
 * map lets each fragment manager show at most one dialog until its view is destroyed. The dialog
 * can't be cancelled; each button dismisses it and fires its callback once.
 */
package com.dallevex.oak.miniapp.internal.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Auth Dialog Fragment
 * 每个FragmentManager只显示一个
 */
public class HyExtAuthDialogFragment extends DialogFragment {

    private static final String TAG = "HyExtAuthDialogFragment";
    private static final String FRAGMENT_TAG = "HyExtAuthDialogFragment";

    /**
     * Keyed by FragmentManager.toString(). An entry is added when show runs and removed in
     * onDestroyView or when show fails, which keeps one dialog per manager.
     */
    private static final Map<String, Boolean> activeFragmentManagers = new HashMap<>(3);

    /**
     * Cleared after the first button press so a second tap can't call it again.
     */
    private AuthCallback callback = null;
    private MiniAppInfo miniAppInfo;

    /**
     * Returns null for a null, finishing or destroyed activity; otherwise reuses the fragment
     * already tagged in its manager or makes a new, unattached one.
     */
    @Nullable
    public static synchronized HyExtAuthDialogFragment getInstance(@NonNull Activity activity) {
        if (isActivityUnavailable(activity)) {
            HyExtLogger.error(TAG, "try get when activity is destroyed or finishing");
            return null;
        }
        FragmentManager fm = activity.getFragmentManager();
        HyExtAuthDialogFragment fragment = null;
        if (fm != null) {
            fragment = ((HyExtAuthDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG));
        }
        if (fragment == null) {
            fragment = new HyExtAuthDialogFragment();
        }
        return fragment;
    }


    public synchronized void show(@NonNull Activity activity, MiniAppInfo info) {
        if (isActivityUnavailable(activity)) {
            HyExtLogger.error(TAG, "try show when activity is destroyed or finishing");
            return;
        }
        // Stored even when showing is skipped below, so a later view creation uses this info.
        miniAppInfo = info;
        FragmentManager fm = activity.getFragmentManager();
        // Shows only if this fragment isn't added and its manager has no active dialog; otherwise
        // it only logs.
        if (!isAdded() && fm != null && !activeFragmentManagers.containsKey(fm.toString())) {
            // With cancel off, back presses and outside taps don't close it, so only the buttons
            // end it.
            setCancelable(false);
            // Marked before showing; showDialog removes the mark if show throws, so a failed
            // attempt doesn't block later ones.
            activeFragmentManagers.put(fm.toString(), true);
            showDialog(fm, FRAGMENT_TAG);
        } else {
            HyExtLogger.debug(TAG, "try to show when already added");
        }
    }

    private static synchronized boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    private void showDialog(FragmentManager fm, String tag) {
        try {
            // DialogFragment.show commits a fragment transaction, which throws
            // IllegalStateException if the activity state is already saved.
            super.show(fm, tag);
        } catch (Exception e) {
            activeFragmentManagers.remove(fm.toString());
            HyExtLogger.error(TAG, "%s", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Widget_Dialog_OAKMiniApp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gravity is set on the dialog window before inflation so the dialog sits at the bottom
        // centre.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM|Gravity.CENTER);
        }
        return inflater.inflate(R.layout.fragment_hyext_auth, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog even if the callback then throws.
                dismiss();
                if (callback != null) {
                    callback.onRefuse();
                    callback = null;
                }
            }
        });

        view.findViewById(R.id.btn_consent).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onConsent();
                    callback = null;
                }
            }
        });

        // A null info leaves name null, which String.format prints as "null".
        String name = null;
        if (miniAppInfo != null) {
            name = miniAppInfo.getName();
        }
        HyExtLogger.info(TAG, "show auth dialog for %s", name);
        String text = String.format(Locale.CHINA, "是否允许 %s 获取你的虎牙账号信息，包括：", name);
        TextView tvExtInfo = (TextView) view.findViewById(R.id.tv_ext_info);
        tvExtInfo.setText(text);
    }

    @Override
    public void onDestroyView() {
        // Frees the manager's slot so a later show on it can succeed.
        super.onDestroyView();
        Activity activity = getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getFragmentManager();
            if (fm != null) {
                activeFragmentManagers.remove(fm.toString());
            }
        }
    }

    @Override
    public synchronized void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface AuthCallback {

        void onConsent();

        void onRefuse();
    }
}
