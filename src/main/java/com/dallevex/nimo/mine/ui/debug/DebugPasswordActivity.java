/*
 * Gate screen that watches a text field and opens DebugMenuActivity as soon as the field's whole
 * content equals a fixed debug string. It then finishes itself. There is no submit step, because
 * the comparison runs on every text change.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;

public class DebugPasswordActivity extends BaseActivity {

    @BindView(R.id.edt_password)
    EditText edt_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_password;
    }

    @Override
    protected void initViews() {
        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // opens the debug menu once the debug password has been typed
                if (s != null && "<debug-password>".equals(s.toString())) {
                    Intent intent = new Intent(DebugPasswordActivity.this, DebugMenuActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen, so pressing back from the menu does not
                    // return to the password field.
                    finish();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getToolbarLayoutId() {
        return 2131493049;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int state) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected boolean isFeatureEnabled() {
        return false;
    }

    protected void onRetry() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }
}
