/*
 * Shows a one-time guide dialog with a close icon, an underlined link and a button. showIfNeeded
 * checks a stored preference flag and shows the fragment only if no fragment with the same tag is
 * already attached. It then stores the flag, so later calls return early. initViews makes the
 * dialog non-cancelable and wires the three bound views. The link opens a web page for a logged-in
 * user and starts login otherwise, the button always starts login, and the close icon dismisses.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * 如果来自YoMe，展示的提示页
 */
public class FromYoMeGuideDialogFragment extends BaseDialogFragment {
    /**
     * Fragment tag used to detect an instance that is already attached.
     */
    private static final String TAG = "from_yome_guide_fragment";

    @BindView(R.id.guide_close)
    protected ImageView mGuideClose;

    @BindView(R.id.guide_link)
    protected TextView mLinkText;

    @BindView(R.id.guide_btn)
    protected TextView mGuideBtn;

    public static void showIfNeeded(FragmentManager fm) {
        // 只展示一次
        boolean guideShown = SharedPreferenceManager.getBoolean("home_preference", "from_yome_guide_shown", false);
        if (guideShown) {
            return;
        }

        // The cast assumes any fragment under this tag is a DialogFragment.
        DialogFragment fragment = (DialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new FromYoMeGuideDialogFragment();
            fragment.show(fm, TAG);
        }
        // Stored whenever the method gets past the early return, including when an instance was
        // already attached.
        SharedPreferenceManager.putBoolean("home_preference", "from_yome_guide_shown", true);
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_from_yome_guide_layout;
    }

    @Override
    protected void initViews() {
        setCancelable(false);
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
        setWidth(-1);
        mLinkText.getPaint().setAntiAlias(true);
        mLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users get the guide link from AppConfig in the in-app browser with an
                // empty third argument; everyone else is sent to login with an empty bundle.
                if (UserMgr.getInstance().isLoggedIn()) {
                    WebBrowserActivity.startPage(requireContext(),AppConfig.yomeGuideLink.get(),"");
                }else {
                    LoginUtil.launchLogin(requireContext(),new Bundle());
                }
            }
        });

        mGuideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        mGuideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts login regardless of the current login state.
                LoginUtil.launchLogin(requireContext(),new Bundle());
            }
        });
    }
}
