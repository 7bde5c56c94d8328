/*
 * Shows a web page in a bottom-anchored dialog fragment whose panel has rounded top corners and
 * takes 60% of the screen height. The URL and optional radius travel in the fragment arguments.
 * onCreate reads them and adds a WebViewFragment for the URL into the rounded panel, and
 * onCreateView sizes that panel and applies the radius. A click on the root view dismisses the
 * dialog.
 */
package com.dallevex.nimo.common.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class CornerWebDialog extends SafeDialogFragment {

    public static final String FRAGMENT_TAG = "CornerWebDialog";

    private String url = "";
    private int cornerRadius = ResourceUtils.getDimensionPixelSize3(R.dimen.dp16);

    private View rootView;
    private CornerLinearLayout rootLayout;

    /**
     * No radius is stored, so readArguments falls back to the dp16 dimension.
     */
    public static CornerWebDialog newInstance(String url) {
        CornerWebDialog dialog = new CornerWebDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static CornerWebDialog newInstanceWithRadius(String url, int radius) {
        CornerWebDialog dialog = new CornerWebDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("radius", radius);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            if (lp != null) {
                // Set in onStart, once the dialog window exists: full width, pinned to the bottom,
                // and no dimming behind it.
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.dimAmount = 0f;
                getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        // Arguments are read before the child fragment is created, since it needs url.
        readArguments();
        // After a recreation, the child fragment manager restores the existing WebViewFragment, so
        // adding only on first creation avoids a second copy.
        if (savedInstanceState == null) {
            WebViewFragment fragment = WebViewFragment.newInstance(url);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.lay_root, fragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("url")) {
            url = bundle.getString("url");
        }
        // When arguments exist, the radius is always reassigned; without the key, it becomes the
        // dp16 dimension in pixels.
        cornerRadius = bundle.getInt("radius", ResourceUtils.getDimensionPixelSize3(R.dimen.dp16));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_corner_web, container, false);
        rootView.setOnClickListener(this::onRootClick);

        rootLayout = rootView.findViewById(R.id.lay_root);
        rootLayout.setCornerRadius(cornerRadius);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        // The panel height is 60% of the screen height: a 2000 px screen gives 1200 px.
        int h = (int) (CommonUtil.getScreenHeight(requireContext()) * 0.6f);
        params.height = h;

        return rootView;
    }

    private void onRootClick(View view) {
        // Dismisses only while attached; state loss is allowed so a click after
        // onSaveInstanceState still closes the dialog.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

}
