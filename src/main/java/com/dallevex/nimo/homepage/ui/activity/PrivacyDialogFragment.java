/*
 * Shows a consent dialog that cannot be cancelled. It holds an embedded web page with the privacy
 * text, two agreement toggles, a language link and sure/cancel buttons. Sure reaches the listener
 * only when both toggles are selected; otherwise a toast is shown, gated by a time lock. Language
 * is picked in another screen started by route name. The choice comes back on the
 * "fresh_privacy_language" message-bus channel, which updates the stored language code, the
 * privacy URL and the label. Clicks on cancel, sure and language are reported with a type code,
 * and show reports a display event.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.mine.bean.PrivacyLanguageBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class PrivacyDialogFragment extends NimoBaseDialogFragment implements View.OnClickListener {
    /**
     * Set by newInstance on the instance it returns; it is not kept when the dialog is recreated.
     */
    private DialogButtonClickListener listener;
    private View rootView;
    /**
     * Assigned in onCreateView; onClick and updateSureButton use them without null checks, so
     * clicks must only arrive after the view exists.
     */
    private TextView cancelText, sureText, languageText, agree1Text, agree2Text, aggrementText;
    private FrameLayout bodyLayout;
    /**
     * privacyUrl starts as the base URL plus the system language id and follows each language
     * update. languageCode stays unset until the first update arrives.
     */
    private String privacyUrl, languageCode;

    public interface DialogButtonClickListener {
        void onSureClick(PrivacyDialogFragment dialog, View view);
        void onCancelClick(PrivacyDialogFragment dialog, View view);
    }

    public static PrivacyDialogFragment newInstance(DialogButtonClickListener listener) {
        PrivacyDialogFragment dialog = new PrivacyDialogFragment();
        dialog.listener = listener;
        return dialog;
    }

    /**
     * The null-activity check skips a detached dialog. Allowing state loss avoids the error a
     * normal dismiss raises after state is saved, and any other exception is only printed.
     */
    public void dismissSafely() {
        try {
            if (getActivity() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No loading target and no presenter are used by this dialog.
     */
    @Override
    protected View getLoadingTarget() {
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_cancel:
                // Click-type codes sent by reportClick: "1" language, "2" sure, "3" cancel.
                reportClick("3");
                if (listener != null) {
                    listener.onCancelClick(this, cancelText);
                }
                break;
            case R.id.tv_privacy_sure:
                reportClick("2");
                // The check reads the two toggles, not the button background; the background is
                // only a visual cue set by updateSureButton.
                if (agree2Text.isSelected() && agree1Text.isSelected()) {
                    if (listener != null) {
                        listener.onSureClick(this, sureText);
                    }
                } else {
                    // The toast shows only when the lock grants with a 2500 ms interval, so rapid
                    // repeated taps do not stack toasts.
                    if (Lock.tryAcquireWithInterval(2500L)) {
                        ToastUtil.showShortText3(getString(R.string.gdpr_9));
                    }
                }
                break;
            case R.id.tv_language:
                reportClick("1");
                Bundle b = new Bundle();
                // The picker starts on the last chosen language. If none has been chosen (null or
                // empty code), it starts on the system language id.
                b.putString("chooseLanguage", !CommonUtil.isNullOrEmpty(languageCode) ? languageCode : LanguageUtil.getSystemLcid());
                // The target activity is named by string through the router, so renaming that
                // class is not caught at compile time.
                PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.mine.ui.PrivacyLanguageChooseActivity", b);
                break;
            case R.id.tv_agree1:
                if (agree1Text.isSelected()) {
                    agree1Text.setSelected(false);
                } else {
                    agree1Text.setSelected(true);
                }
                // Refreshed after every toggle so the sure button matches the toggles, for example
                // first selected and second not gives the cancel drawable.
                updateSureButton(agree1Text, agree2Text);
                break;
            case R.id.tv_agree2:
                if (agree2Text.isSelected()) {
                    agree2Text.setSelected(false);
                } else {
                    agree2Text.setSelected(true);
                }
                updateSureButton(agree1Text, agree2Text);
                break;
            case R.id.tv_aggrement1:
                // Opens whatever privacyUrl holds now, which is the language of the last bus
                // update or the system language.
                WebBrowserActivity.startPage(getContext(), privacyUrl, "");
                break;
        }
    }

    /**
     * Both toggles selected gives the sure drawable; any other combination gives the cancel
     * drawable.
     */
    private void updateSureButton(TextView firstAgreeText, TextView secondAgreeText) {
        if (firstAgreeText.isSelected() && secondAgreeText.isSelected()) {
            sureText.setBackgroundResource(R.drawable.dialog_privacy_sure);
        } else {
            sureText.setBackgroundResource(R.drawable.dialog_privacy_cancel);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/gdpr/xieyi1", null);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        // Back presses and outside taps do not close the dialog; it closes only through dismiss
        // calls such as those the listener can make.
        setCancelable(false);
        // A dialog restored after its screen was recreated has no listener, so its buttons would
        // do nothing; it closes, and the recreated screen shows a new one.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Every click event goes under one event name, with the type code under the "xieyi2" key.
     */
    private void reportClick(String clickType) {
        Map<String, String> args = new HashMap<>();
        args.put("xieyi2", clickType);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/gdpr/xieyi2", args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_privacy_dialog, container, false);
        // Only the URL is set from the system language here; languageCode and the language label
        // are left for bus updates.
        privacyUrl = Constant.GDPR_PRIVACY_URL + LanguageUtil.getSystemLcid();
        rootView.setOnClickListener(this);
        bodyLayout = rootView.findViewById(R.id.flt_privacy_body);
        languageText = rootView.findViewById(R.id.tv_language);
        agree1Text = rootView.findViewById(R.id.tv_agree1);
        agree2Text = rootView.findViewById(R.id.tv_agree2);
        aggrementText = rootView.findViewById(R.id.tv_aggrement1);

        // Builds the agreement label from template gdpr_3 with gdpr_46 as its single coloured
        // segment. A tap anywhere on the label opens the privacy page.
        SpannedStringBuilder builder = new SpannedStringBuilder()
                .setContext(getContext())
                .setTemplate(ResourceUtils.getString5(R.string.gdpr_3))
                .setFirstText(ResourceUtils.getString5(R.string.gdpr_46))
                .setFirstColor(R.color.common_color_3d009a)
                .setSegmentCount(1);
        aggrementText.setText(builder.build());
        sureText = rootView.findViewById(R.id.tv_privacy_sure);
        cancelText = rootView.findViewById(R.id.tv_privacy_cancel);
        aggrementText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        languageText.setOnClickListener(this);
        agree1Text.setOnClickListener(this);
        agree2Text.setOnClickListener(this);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tag lookup stops a second web fragment being added when the child manager has
        // already restored one after recreation. The tag string matches
        // PrivacyH5WebViewFragment.TAG.
        if (getChildFragmentManager().findFragmentByTag("PrivacyH5WebViewFragment") == null) {
            PrivacyH5WebViewFragment fragment = PrivacyH5WebViewFragment.newInstance(privacyUrl, 1);
            getChildFragmentManager().beginTransaction().add(R.id.flt_privacy_body, fragment,"PrivacyH5WebViewFragment").commitAllowingStateLoss();
        }


        // The child web fragment listens on the same channel and reloads its page. This observer
        // only updates local state and the label, and ignores null beans.
        NiMoMessageBus.getInstance()
                .with("fresh_privacy_language", PrivacyLanguageBean.class)
                .observe(this, new Observer<PrivacyLanguageBean>() {

                    @Override
                    public void onChanged(PrivacyLanguageBean o) {
                        onLanguageChanged(o);
                    }

                    public void onLanguageChanged(PrivacyLanguageBean bean) {
                        if (bean != null) {
                            languageCode = bean.languageLcid;
                            privacyUrl = Constant.GDPR_PRIVACY_URL + bean.languageLcid;
                            languageText.setText(bean.languageName);
                        }
                    }
                });
    }
}
