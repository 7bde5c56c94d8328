/*
 * Shows the user's sensitive words, adds new ones from a text field and deletes existing ones
 * after a confirmation dialog. Loading, adding and removing go through SensitiveWordPresenter, and
 * results come back through the ISensitiveView callbacks, which refresh the adapter and the hint
 * line. The input field's focusability works as a switch. Touching the field makes it focusable
 * and opens the keyboard. A list touch, a load or add result, or error 1200 makes it
 * non-focusable, which also stops text changes from recomputing the hint. updateHintState chooses
 * between the empty-list text, no hint and the length warning, and user actions are reported to
 * DataTrackerManager.
 */
package com.dallevex.nimo.account.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.adapter.SensitiveWordAdapter;
import com.dallevex.nimo.account.ui.presenter.SensitiveWordPresenter;
import com.dallevex.nimo.account.ui.view.ISensitiveView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SensitiveWordActivity extends BaseActivity<ISensitiveView, SensitiveWordPresenter> implements ISensitiveView {
    /**
     * The length warning is shown only when the input is exactly this many characters, because
     * updateHintState compares with equality.
     */
    private static final int maxInputLength = 100;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.barrier)
    Barrier barrier;
    @BindView(R.id.view_decoration)
    View viewDecoration;
    @BindView(R.id.flt_holder)
    FrameLayout fltHolder;
    @BindView(R.id.rcv_list)
    SnapPlayRecyclerView rcvList;
    @BindView(R.id.root)
    ConstraintLayout root;


    /**
     * Created in initView; getWordCount counts a missing adapter as zero words.
     */
    SensitiveWordAdapter adapter;

    @Override
    protected Fragment getHostFragment() {
        // Delegates to getFragment, which casts the superclass host fragment to BaseFragment, so a
        // host fragment of another type fails with a ClassCastException.
        return getFragment();
    }

    @Override
    public SensitiveWordPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void loadData() {
        mPresenter.loadSensitiveWords();
    }

    /**
     * 在这里可以自己实例化自己的presenter
     */
    public SensitiveWordPresenter newPresenter() {
        return new SensitiveWordPresenter();
    }

    @Override
    protected boolean isNativeTitleEnabled() {
        return false;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.sensitive_words);
        adapter = new SensitiveWordAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvList.setLayoutManager(layoutManager);
        rcvList.setRecycleViewAdapter(adapter);
        adapter.setListener(new SensitiveWordAdapter.ActionButtonListener() {
            @Override
            public void onWordDelete(String word) {
                // Hides the keyboard before the dialog opens so it does not stay over the
                // confirmation.
                toggleKeyboard(etInput, false);
                showDeleteConfirm(word);
            }
        });

        CommonUtil.setTextDirectionForLocale(etInput);
        // The barrier follows the far edge of whichever of the input and the hint extends further,
        // so views constrained to it shift when the hint appears or disappears.
        barrier.setReferencedIds(new int[]{R.id.et_input, R.id.tv_hint});
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set by code while the field is non-focusable, such as the clearing in
                // showSensitiveWords, leaves the hint alone; typed text recomputes it.
                if (etInput.isFocusable()) {
                    updateHintState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on the finger lift, so one tap records one event.
                // setFocusableInTouchMode(true) also makes the field focusable again after it was
                // turned off. Returning false lets the EditText still handle the touch and place
                // the cursor.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    DataTrackerManager.getInstance().trackEvent("sensitive_input_click", null);
                    etInput.setFocusableInTouchMode(true);
                    toggleKeyboard(etInput, true);
                    updateHintState();
                }
                return false;
            }
        });
        rcvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting a finger on the list drops input focus and hides the keyboard; returning
                // false keeps scrolling working.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    clearInputFocus();
                }
                return false;
            }
        });
    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {

    }

    protected void onErrorCode(int code) {

    }

    protected void onReload() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sensitive_word;
    }

    public BaseFragment getFragment() {
        return (BaseFragment) super.getHostFragment();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add) {
            // The trimmed text is tracked even when empty, and then it is sent as -1. Nothing is
            // added for blank input: three spaces track -1 and return.
            String word = etInput.getText().toString().trim();
            trackAddClick(word);
            if (word.length() == 0) {
                return;
            }
            toggleKeyboard(etInput, false);
            mPresenter.addSensitiveWord(word);
        }
    }

    private void showDeleteConfirm(final String word) {
        new CommonTextDialog(this)
          .setMessage(ResourceUtils.getString(R.string.account_sure_to_delete))
          .setPositiveText(ResourceUtils.getString(R.string.confirm))
          .setNegativeText(ResourceUtils.getString(R.string.cancel))
          .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
              @Override
              public void onNegativeClick(BaseCommonDialog dialog, View v) {
                  trackDeleteConfirm(false);
                  dialog.dismiss();
              }

              @Override
              public void onPositiveClick(BaseCommonDialog dialog, View v) {
                  // The hint is recomputed before the removal request, against the list as it
                  // still stands.
                  trackDeleteConfirm(true);
                  dialog.dismiss();
                  updateHintState();
                  mPresenter.removeSensitiveWord(word);
              }
          }).show();
    }


    /**
     * A null list is ignored, and the current words and hint stay unchanged.
     */
    public void refreshList(ArrayList<String> words) {
        if (words != null) {
            adapter.setWords(words);
            updateHintState();
        }
    }

    @Override
    public void showSensitiveWords(ArrayList<String> words) {
        // The field is made non-focusable before it is cleared, so the text watcher skips
        // updateHintState for the cleared text. The hint is hidden, then refreshList recomputes it
        // once from the new words.
        etInput.setFocusable(false);
        etInput.setText("");
        tvHint.setVisibility(View.GONE);
        refreshList(words);
    }

    @Override
    public void showRemoveError(int errorCode) {
        // Code 1200 is logged as a duplicate and only clears the field, code 9 shows the
        // over-length warning, and any other code is ignored.
        if (errorCode == 1200) {
            etInput.setFocusable(false);
            etInput.setText("");
            LogUtil.log("ActionError", errorCode + "==>duplicate");
        } else if (errorCode == 9) {
            showErrorHint(ResourceUtils.getString(R.string.over_length));
        }
    }

    @Override
    public void showAddedWords(ArrayList<String> words) {
        // An add result is handled like a fresh load, so the input is cleared and unfocused
        // afterwards.
        showSensitiveWords(words);
    }

    @Override
    public void showRemovedWords(ArrayList<String> words) {
        refreshList(words);
    }

    /**
     * 切换键盘显示
     */
    private void toggleKeyboard(EditText editText, boolean openOrClose) {
        if (null == editText) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!openOrClose) {
            // Closing needs only the field's window token; opening first requests focus on the
            // field, then asks the input method to show the keyboard.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    private void showEmptyHint() {
        tvHint.setVisibility(View.VISIBLE);
        // Clears any error icon left by showErrorHint before the neutral empty-list text is shown.
        tvHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvHint.setText(ResourceUtils.getString(R.string.sensitive_empty));
        tvHint.setTextColor(ResourceUtils.getColor(R.color.C6));
    }

    private void showErrorHint(String error) {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(error);
        tvHint.setTextColor(ResourceUtils.getColor(R.color.C_FE4D4D));
        Drawable drawable = ResourceUtils.getDrawable(this, R.drawable.icon_error_circle_red);
        tvHint.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }


    private int getWordCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        toggleKeyboard(etInput, false);
    }

    private void clearInputFocus() {
        // While the field is non-focusable, code-driven text changes skip the hint update until
        // the user touches the field again.
        etInput.setFocusable(false);
        toggleKeyboard(etInput, false);
    }

    private void trackAddClick(String word) {
        Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put("result", word.length() == 0 ? "-1" : word);
        eventProperties.put("uid", String.valueOf(UserMgr.getInstance().getUserId()));
        DataTrackerManager.getInstance().trackEvent(
          "sensitive_add_click",
          eventProperties);
    }

    private void trackDeleteConfirm(boolean deleted) {
        Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put("result", deleted ? "Yes" : "No");
        DataTrackerManager.getInstance().trackEvent(
          "sensitive_delconfirm_click",
          eventProperties);
    }

    private void updateHintState() {
        int count = getWordCount();
        int inputCount = etInput.getText().toString().length();
        // The add button is enabled on every update whatever the input holds; blank input is
        // rejected later in onViewClicked.
        tvAdd.setEnabled(true);
        if (count == 0) {
            showEmptyHint();
        } else {
            tvHint.setVisibility(View.GONE);
        }
        // This check runs last, so the warning overrides the branch above. With 3 words and 100
        // typed characters the hint is first hidden, then shown as the red warning. With 0 words
        // the empty text is replaced by the warning.
        if (inputCount == maxInputLength) {
            showErrorHint(ResourceUtils.getString(R.string.please_enter_100_words));
        }
    }
}
