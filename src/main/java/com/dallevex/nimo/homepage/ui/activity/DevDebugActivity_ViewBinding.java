/*
 * Binds the debug activity's views into its fields and routes taps on eight views to the
 * activity's single onClicked method, and unbind undoes both. The constructor looks up each view
 * under the given root. Optional lookups leave a field null when the layout lacks that id, while
 * required lookups throw, so the layout must contain all eight clickable ids. Each clickable view
 * is kept in a private field so unbind can detach its listener. Unbind may run only once, after
 * which the activity's bound fields are null.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public final class DevDebugActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private DevDebugActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; two of them are also
     * exposed to the activity as button fields.
     */
    private View viewMiniApp;

    private View viewTestMultiDownload;

    private View viewPreviewRn;

    private View viewToolbarBack;

    private View viewLiveEnd;

    private View viewMySubscribers;

    private View viewConfigHook;

    private View viewClearLocalJsBundle;

    /**
     * Uses the window's decor view as root, so it must run after the activity's content view is
     * set, or the required lookups below throw.
     */
    @UiThread
    public DevDebugActivity_ViewBinding(DevDebugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevDebugActivity_ViewBinding(final DevDebugActivity target, View source) {
        this.target = target;

        // Holds each required view from its lookup through the optional cast and the listener
        // wiring.
        View view;
        target.mRadioGroup = Utils.findOptionalViewAsType(source, R.id.main_radiogroup, "field 'mRadioGroup'", RadioGroup.class);
        target.etRnAddress = Utils.findOptionalViewAsType(source, R.id.et_rn_address, "field 'etRnAddress'", EditText.class);
        target.etRnHookUrl = Utils.findOptionalViewAsType(source, R.id.et_hook_url, "field 'etRnHookUrl'", EditText.class);
        target.etMiniAppName = Utils.findOptionalViewAsType(source, R.id.et_mini_app_name, "field 'etMiniAppName'", EditText.class);
        // Required lookup: it throws if the layout lacks this id, and the message names onClicked
        // as the reason the view is needed.
        view = Utils.findRequiredView(source, R.id.btn_mini_app, "method 'onClicked'");
        // castView checks that the same view is a Button before storing it on the activity, and
        // throws otherwise.
        target.btnMiniApp = Utils.castView(view, R.id.btn_mini_app, "field 'btnMiniApp'", Button.class);
        viewMiniApp = view;
        // Debounced listener: rapid repeat taps are dropped, and each accepted tap passes the
        // clicked view to onClicked, which all eight clickable views share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // Optional lookups: a missing id leaves these fields null, so activity code must tolerate
        // null.
        target.wrapRnPageRootView = Utils.findOptionalViewAsType(source, R.id.wrap_rn_page_root_view, "field 'wrapRnPageRootView'", ViewGroup.class);
        target.ckbOpenInFragment = Utils.findOptionalViewAsType(source, R.id.ckb_open_rn_in_fragment, "field 'ckbOpenInFragment'", RadioButton.class);
        target.ckbWebView = Utils.findOptionalViewAsType(source, R.id.ckb_webview, "field 'ckbWebView'", RadioButton.class);
        target.ckbMiniApp = Utils.findOptionalViewAsType(source, R.id.ckb_minapp, "field 'ckbMiniApp'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_test_multi_download, "method 'onClicked'");
        target.btnTestMultiDownload = Utils.castView(view, R.id.btn_test_multi_download, "field 'btnTestMultiDownload'", Button.class);
        viewTestMultiDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // From here on the clickable views are only wired to onClicked and are not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_preview_rn, "method 'onClicked'");
        viewPreviewRn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClicked'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_live_end, "method 'onClicked'");
        viewLiveEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_subscribers, "method 'onClicked'");
        viewMySubscribers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_config_hook, "method 'onClicked'");
        viewConfigHook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear_local_js_bundle, "method 'onClicked'");
        viewClearLocalJsBundle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    /**
     * Clears the binding so the activity's views and listeners can be released; a second call
     * throws because target is already null.
     */
    @Override
    public void unbind() {
        DevDebugActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target before the field resets marks the binding as cleared even though the
        // resets below still run.
        this.target = null;

        target.mRadioGroup = null;
        target.etRnAddress = null;
        target.etRnHookUrl = null;
        target.etMiniAppName = null;
        target.btnMiniApp = null;
        target.wrapRnPageRootView = null;
        target.ckbOpenInFragment = null;
        target.ckbWebView = null;
        target.ckbMiniApp = null;
        target.btnTestMultiDownload = null;

        // Removing the listeners drops the anonymous listeners that capture the activity, so these
        // views no longer reference it.
        viewMiniApp.setOnClickListener(null);
        viewMiniApp = null;
        viewTestMultiDownload.setOnClickListener(null);
        viewTestMultiDownload = null;
        viewPreviewRn.setOnClickListener(null);
        viewPreviewRn = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewLiveEnd.setOnClickListener(null);
        viewLiveEnd = null;
        viewMySubscribers.setOnClickListener(null);
        viewMySubscribers = null;
        viewConfigHook.setOnClickListener(null);
        viewConfigHook = null;
        viewClearLocalJsBundle.setOnClickListener(null);
        viewClearLocalJsBundle = null;
    }
}
