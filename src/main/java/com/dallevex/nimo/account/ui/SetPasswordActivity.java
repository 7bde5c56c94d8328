/*
 * Final step of three account flows picked by showType: 1 is phone sign-up with a birthday, 2 is
 * phone login after a forgotten password, 3 is a password change. onRegisterClick checks the
 * password, sets submitting to block repeat taps and calls the matching presenter method. Success
 * arrives in showLoadingDialog, which sets RESULT_OK and closes the screen; failure arrives in
 * showToast, which clears submitting so the user can retry. A delayed runnable on mainHandler
 * opens the keyboard and is cancelled in onDestroy.
 */
package com.dallevex.nimo.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.PatternUtil;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends BaseAccountActivity implements View.OnClickListener {
	@BindView(R.id.ln_root)
	LinearLayout mLnRoot;

	@BindView(R.id.btn_password_lock)
	ToggleButton mBtnLock;

	@BindView(R.id.et_password)
	EditText mEtPassword;

	@BindView(R.id.iv_clear_psw_text)
	ImageView mIvClearText;

	@BindView(R.id.iv_psw_hide)
	ImageView mIvPswHide;

	private String mobile;
	private String smsCode;
	private long birthday;
	private String sessionData;
	/**
	 * Set just before the presenter call and cleared only in showToast, so a second tap during a
	 * request is ignored.
	 */
	private boolean submitting = false;
	private boolean passwordVisible = false;
	private String areaCode;
	/**
	 * Used when the bundle has no "area_code" entry.
	 */
	private String defaultAreaCode = "62";
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * showType 1 also sends a registration bundle event. Other showTypes, such as 4, send nothing.
	 */
	private void trackResult(String result) {
		Map<String, String> params = new HashMap<>();
		params.put("result", result);
		if (showType == 1) {
			params.put("marketUpload", "market_register_complete");
			DataTrackerManager.getInstance().onEvent("signup_ok_click", params);
			Bundle bundle = new Bundle();
			bundle.putString("fb_registration_method",
					"phone");
			DataTrackerManager.getInstance().trackBundleEvent("fb_mobile_complete_registration", bundle);
		} else if (showType == 2) {
			DataTrackerManager.getInstance().onEvent("forgotpw_ok_click", params);
		} else if (showType == 3) {
			DataTrackerManager.getInstance().onEvent("changepw_ok_click", params);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_password;
	}

	@Override
	protected void initWithExtras(Bundle savedInstanceState) {
		super.initWithExtras(savedInstanceState);
		mobile = savedInstanceState.getString("mobile");
		smsCode = savedInstanceState.getString("sms_code");
		sessionData = savedInstanceState.getString("session_data");
		areaCode = savedInstanceState.getString("area_code", defaultAreaCode);
		// The birthday is read only for sign-up; SetBirthdayActivity starts this screen with
		// show_type 1 and a birthday extra.
		if (showType == 1) {
			birthday = savedInstanceState.getLong("birthday");
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return mLnRoot;
	}

	@Override
	protected void initViews() {
		super.initViews();
		mLnRoot.setOnClickListener(this);
		CommonUtil.setTextDirectionForLocale(mEtPassword);
		mEtPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon is shown only while there is text; the focus listener below also
				// hides it whenever focus leaves the field.
				if (s.length() > 0) {
					mIvClearText.setVisibility(View.VISIBLE);
				} else {
					mIvClearText.setVisibility(View.GONE);
				}
			}
		});
		mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus && mEtPassword.getText().length() > 0) {
					mIvClearText.setVisibility(View.VISIBLE);
				} else {
					mIvClearText.setVisibility(View.GONE);
				}
			}
		});
		mIvPswHide.setOnClickListener(this);

		// Opens the keyboard after 150 ms, but only if the activity is still valid by then.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!CommonViewUtil.isActivityInvalid(SetPasswordActivity.this)) {
					toggleSoftKeyboard(mEtPassword, true);
				}
			}
		}, 150);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending keyboard runnable so it cannot run after destruction.
		if (mainHandler != null) {
			mainHandler.removeCallbacksAndMessages(null);
		}
	}

	@OnClick(R.id.iv_clear_psw_text)
	void onClearClick() {
		mEtPassword.setText("");
	}

	@OnClick(R.id.btn_register)
	void onRegisterClick() {
		if (submitting) return;
		String pwd = mEtPassword.getText().toString();
		if (TextUtils.isEmpty(pwd)) {
			ToastUtil.showShort(2131756429);
			trackResult("no_pw");
			return;
		}
		// Checks run in order: empty, shorter than 6, then PatternUtil. For "abc" the result is
		// the too-short toast with "pw_too_short"; a pattern failure shows a toast but is not
		// tracked.
		if (pwd.length() < 6) {
			ToastUtil.showShort(2131757100);
			trackResult("pw_too_short");
			return;
		}

		if (!PatternUtil.isValidPassword(pwd)) {
			ToastUtil.showShort(2131757479);
			return;
		}

		submitting = true;
		if (showType == 1) {
			((AbsAccountPresenter) mPresenter).bindThirdAccount(birthday, areaCode, mobile, pwd, smsCode, sessionData);
		} else if (showType == 2) {
			((AbsAccountPresenter) mPresenter).loginByPhone(areaCode, mobile, pwd, smsCode, sessionData);
		} else if (showType == 3) {
			((AbsAccountPresenter) mPresenter).changePassword(pwd, smsCode, sessionData);
		}
	}

	@Override
	public void showLoadingDialog() {
		// Always tracks "success" first. Each showType branch then shows its own toast, sets
		// RESULT_OK and finishes; showType 1 also posts LoginSuccessEvent and reports the country.
		trackResult("success");
		if (showType == 1) {
			ToastUtil.showShort(2131757333);
			setResult(RESULT_OK);
			EventBusManager.post(new LoginSuccessEvent());
			reportRegisterCountry();
			finish();
		} else if (showType == 4) {
			ToastUtil.showShort(2131755414);
			setResult(RESULT_OK);
			finish();
		} else if (showType == 2) {
			ToastUtil.showShort(2131757318);
			setResult(RESULT_OK);
			finish();
		} else if (showType == 3) {
			ToastUtil.showShort(2131757318);
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * Skipped when there is no user info; locate way 1 maps to "sim", 2 to "ip", anything else to
	 * "system".
	 */
	private void reportRegisterCountry() {
		UserInfo userInfo = UserMgr.getInstance().getUserInfo();
		if (userInfo == null) {
			return;
		}

		long udbId = userInfo.udbUserId;
		String registerCountryCode = userInfo.countryCode;
		String finalUseCountryCode = RegionProvider.getCountryCode();
		String locatedWay = "system";
		if (RegionProvider.getLocateWay() == 1) {
			locatedWay = "sim";
		} else if (RegionProvider.getLocateWay() == 2) {
			locatedWay = "ip";
		}

		Map<String, String> params = new HashMap<>();
		params.put("registerUdbId", String.valueOf(udbId));
		params.put("registerCountryCode", registerCountryCode);
		params.put("finalUseCountryCode", finalUseCountryCode);
		params.put("finalUseLocateWay", locatedWay);
		DataTrackerManager.getInstance().onEvent("register_user_country_code", params);
	}

	@Override
	public void showToast(int code, String msg) {
		// Codes 2005 and 60006 get one fixed message; other codes go through getErrorMessage.
		if (code == 2005 || code == 60006) {
			ToastUtil.showShort(2131756982);
		} else {
			ToastUtil.showShort(getErrorMessage(code, msg));
		}
		submitting = false;
		String result = "";
		switch (code) {
			case 50003:
			case 50004:
				result = "network_anomaly";
				break;
			case 210004:
			case 210005:
				result = "too_many_mistakes";
				break;
			default:
				// Unlisted codes are tracked with the code appended, e.g. 123 becomes
				// "other[123]".
				result = "other" + "[" + code + "]";
				break;
		}
		trackResult(result);
	}

	@Override
	protected void loadData() {
		// Hides the keyboard on each floating-window update unless the floating close was pressed.
		// The update is handled on the main thread, and the subscription is registered through
		// addDisposable.
		addDisposable(LivingRoomManager.getInstance().getFloatInteractProperty().observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<LivingFloatInteractBean>() {
					@Override
					public void accept(LivingFloatInteractBean livingFloatInteractBean) throws Exception {
						if (!CommonViewUtil.isActivityInvalid(SetPasswordActivity.this)) {
							if (!livingFloatInteractBean.isFloatingClosePress()) {
								toggleSoftKeyboard(mEtPassword, false);
							}
						}
					}
				}));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 100:
				// Request 100 follows the same pattern: on RESULT_OK the result is passed up and
				// this screen closes.
				if (resultCode == RESULT_OK) {
					setResult(resultCode);
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void finish() {
		// Hides the keyboard before every finish, including the success paths above.
		toggleSoftKeyboard(mEtPassword, false);
		super.finish();
	}

	@Override
	public void showErrorWithCode(int code, String errorInfo, int mLoginType) {
		//do nothing
	}

	@Override
	public void setSwitchEnabled(boolean isEnabled) {
		//do nothing
	}

	@Override
	public void showEmail(String email) {
		//do nothing
	}

	@Override
	public void onClick(View v) {
		// A tap on the root closes the keyboard only when the password field has focus.
		if (v == mLnRoot) {
			if (mEtPassword.isFocused()) {
				toggleSoftKeyboard(mEtPassword, false);
			}
		} else if (v == mIvPswHide) {
			// The cursor position is saved before swapping the transformation method and restored
			// afterwards, so the cursor stays where it was.
			int start = mEtPassword.getSelectionStart();
			Map<String, String> params = new HashMap<>();
			if (passwordVisible) {
				passwordVisible = false;
				mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
				mIvPswHide.setImageResource(2131232489);
				params.put("result", "invisible");
			} else {
				passwordVisible = true;
				mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				mIvPswHide.setImageResource(2131232491);
				params.put("result", "visible");
			}
			mEtPassword.setSelection(start);
			if (showType == 1) {
				DataTrackerManager.getInstance().onEvent("signup_password_visible_click", params);
			} else if (showType == 2) {
				DataTrackerManager.getInstance().onEvent("forgotpw_password_visible_click", params);
			} else if (showType == 3) {
				DataTrackerManager.getInstance().onEvent("changpw_password_visible_click", params);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back taps are tracked only during sign-up.
		if (showType == 1) {
			Map<String, String> params = new HashMap<>();
			params.put("from", "password");
			DataTrackerManager.getInstance().onEvent("back_click", params);
		}
		super.onBackPressed();
	}
}
