/*
 * Shows lottery rules in a WebView loaded from a language-specific URL and returns to the screen
 * that opened it. The type string stored by bindData decides where back leads, whether triggered
 * by the back button or by event code 1024 while visible. On view destruction the WebView is
 * detached, cleared and destroyed, and the saved app language is applied again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;

public class LotteryRuleFragment extends BaseLotteryFragment {
    /**
     * buildRuleUrl fills %1$S with a language id.
     */
    public static final String RULES_URL_TEMPLATE = "https://articles.example/p/%1$S/host-recruitment-activity101-rules.html";

    /**
     * These type values name the screen that navigateBack returns to.
     */
    public static final String TYPE_INFO = "lottery_info";
    public static final String TYPE_RECORD = "lottery_record";
    public static final String TYPE_RECORD_DETAIL = "lottery_record_detail";
    public static final String TYPE_RESULT = "lottery_result";

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.web_question)
    WebView webView;

    @BindView(R.id.tv_lottery_title)
    TextView tvTitle;

    @BindView(R.id.tv_lottery_back)
    ImageView ivBack;

    /**
     * Set only through bindData. While it is null or empty, the back button does nothing.
     */
    private String type;
    private boolean fromResult = false;

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_rule;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void bindData(Object data) {
        // Non-string data is ignored, so type keeps its previous value.
        if (data instanceof String) {
            type = (String) data;
        }
    }

    @Override
    protected void initViews() {
        // Turns off zoom and loads the rules without cache before loading the localized URL.
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setSupportZoom(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            webView.loadUrl(buildRuleUrl());
        }
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter event) {
        // Code 1024 toggles back from here, just as it opens this page from the result screen. A
        // null type makes the event a no-op.
        if (event != null && event.getCode() == 1024 && isVisible() && type != null) {
            navigateBack();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is removed from its parent before being cleared and destroyed; then the
        // field is nulled so this block runs only once.
        if (webView != null) {
            if (rlRoot != null) {
                rlRoot.removeAllViews();
            }
            webView.clearCache(false);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
            // Applies the saved language id to the application context again once the WebView is
            // gone.
            LanguageUtil.setAppLanguage(NiMoApplication.getContext(), LanguageUtil.getSavedLanguageLcid());
        }
    }

    @Override
    protected void onNetStateChanged(int newPageType) {
    }


    @OnClick(R.id.tv_lottery_title)
    public void onTitleClick() {
    }

    @OnClick(R.id.tv_lottery_back)
    public void onBackClick() {
        // The guard also keeps navigateBack from dereferencing a null type.
        if (CommonUtil.isNullOrEmpty(type)) {
            return;
        }

        navigateBack();
    }

    /**
     * TYPE_INFO returns to LotteryInfoFragment unless fromResult is true. A type outside the four
     * constants navigates nowhere.
     */
    private void navigateBack() {
        if (type.equals(TYPE_INFO)) {
            if (fromResult) {
                switchChildFragment(LotteryResultFragment.class, null, 2130771998, 2130772001);
            } else {
                switchChildFragment(LotteryInfoFragment.class, null, 2130771998, 2130772001);
            }
        } else if (type.equals(TYPE_RECORD)) {
            switchChildFragment(LotteryRecordFragment.class, null, 2130771998, 2130772001);
        } else if (type.equals(TYPE_RECORD_DETAIL)) {
            switchChildFragment(LotteryRecordDetailFragment.class, null, 2130771998, 2130772001);
        } else if (type.equals(TYPE_RESULT)) {
            switchChildFragment(LotteryResultFragment.class, null, 2130771998, 2130772001);
        }
    }

    private String buildRuleUrl() {
        String mLanguage = LanguageUtil.getAppLanguageId();
        // Seven listed ids are kept as they are, and any other id, including null, becomes "1000".
        // For example, "1046" stays "1046", while "9999" turns into "1000".
        if ("1028".equals(mLanguage)
                || "1086".equals(mLanguage)
                || "1124".equals(mLanguage)
                || "1054".equals(mLanguage)
                || "1081".equals(mLanguage)
                || "1066".equals(mLanguage)
                || "1046".equals(mLanguage)) {
        } else {
            mLanguage = "1000";
        }

        return String.format(RULES_URL_TEMPLATE, mLanguage);
    }

}
