/*
 * Collects a birth date during sign-up. Users who fail TimeUtils.isAdult see a dialog that links
 * to an agreement page; everyone else continues the flow chosen by showType. For showType 8 (phone
 * sign-up) it forwards the mobile number, area code, SMS code, session data and the parsed
 * birthday to SetPasswordActivity with request code 100, and finishes itself when that screen
 * returns RESULT_OK. For showType 9 it writes the birthday into a ThirdLoginResult decoded from
 * JSON extras and passes it to the presenter. initWithExtras fills these fields, so it must run
 * before a date is chosen.
 */
package com.dallevex.nimo.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.utils.Constant;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SetBirthdayActivity extends BaseAccountActivity implements View.OnClickListener {
	private static final int MIN_AGE = 15;
	@BindView(R.id.llt_birthday_root)
	LinearLayout llt_birthday_root;
	@BindView(R.id.et_birthday)
	EditText mEdBirthday;
	private float[] cornerRadii;
	private int cornerRadius;

	/**
	 * Day, month and year as reported by the picker; birthday holds the long that TimeUtils
	 * produces from them, which is the value checked and forwarded.
	 */
	private int birthYear;
	private int birthMonth;
	private int birthDay;
	private long birthday;

	//手机号注册相关
	private String mobile;
	private String smsCode;
	private String sessionData;
	private String areaCode;

	/**
	 * Set only for showType 9 when the extras carry non-empty JSON; otherwise null, and a valid
	 * date then leads nowhere.
	 */
	private ThirdLoginResult thirdLoginResult;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_birthday;
	}

	@Override
	public void onClick(View v) {
		// Only the birthday field is registered with this listener. The keyboard is hidden first
		// so it does not stay open over the picker.
		if (v == mEdBirthday) {
			toggleSoftKeyboard(mEdBirthday, false);
			showDatePicker();
		}
	}

	private void showDatePicker() {
		// Looks up the picker by its tag, so a tap while one is already attached does not add a
		// second dialog.
		DatePickerDialogFragment dateFmt =
				(DatePickerDialogFragment) getSupportFragmentManager().findFragmentByTag(
						DatePickerDialogFragment.class.getName());
		if (dateFmt == null) {
			int year = Calendar.getInstance().get(Calendar.YEAR);
			// Preselects the first day of the first month, twenty years before the current year.
			dateFmt = new DatePickerDialogFragment(year - 20, 1, 1);
			dateFmt.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
				@Override
				public void onDateChoose(int year, int month, int day) {
					birthYear = year;
					birthMonth = month;
					birthDay = day;
					mEdBirthday.setText(birthDay + "-" + birthMonth + "-" + birthYear);

					// Parses the same day-month-year text that is shown, so the stored value
					// matches the field. Verification runs on every choice, so picking a date is
					// also the confirm step.
					birthday = com.dallevex.nimo.utils.TimeUtils.parseDayMonthYear(birthDay + "-" + birthMonth + "-" + birthYear);
					verifyBirthday();
				}
			});
			// Uses the class name as tag, which is the key the lookup above searches for.
			getSupportFragmentManager().beginTransaction()
					.add(dateFmt, DatePickerDialogFragment.class.getName())
					.commit();
		}
	}

	private void verifyBirthday() {
		// The positive button only dismisses and the negative button is hidden, so an underage
		// user stays here and can pick another date.
		if (!TimeUtils.isAdult(birthday)) {
			trackConfirm("non18");
			new CommonTextDialog(this)
					.setTitle(ResourceUtils.getString(2131757529))
					.setMessage(buildAgreementSpan())
					.setNegativeVisible(false)
					.setCanceledOnTouchOutside(true)
					.setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
						@Override
						public void onPositiveClick(BaseCommonDialog dialog, View v) {
							dialog.dismiss();
							trackDialogButton("confirm");
						}

						@Override
						public void onNegativeClick(BaseCommonDialog dialog, View v) {
						}
					}).show();
		} else {
			// Request code 100 is matched in onActivityResult, which closes this screen once the
			// password step succeeds.
			if (showType == 8) {
				trackConfirm("success");
				Bundle next = new Bundle();
				next.putInt("show_type", 1);
				next.putString("mobile", mobile);
				next.putString("area_code", areaCode);
				next.putString("sms_code", smsCode);
				next.putString("session_data", sessionData);
				next.putLong("birthday", birthday);
				startPageForResult(SetPasswordActivity.class, 100, next);
			} else if (showType == 9) {
				if (thirdLoginResult != null) {
					thirdLoginResult.birthDay = birthday;
					((AbsAccountPresenter) mPresenter).handleThirdLoginResult(thirdLoginResult);
				}
			}
		}
	}

	/**
	 * The index of the first '%' in the template is where the format specifier sits, so after
	 * String.format the inserted link text starts at that same index. This holds only if the
	 * template contains the specifier and nothing before it changes length. Example: template
	 * "Read %s here" with link text "terms" gives clickStart 5, so the span covers "terms" at
	 * indexes 5 to 10.
	 */
	private SpannableStringBuilder buildAgreementSpan() {
		String spanStr1 = ResourceUtils.getString(2131757527);
		String clickStr = ResourceUtils.getString(2131757528);
		int clickStart = spanStr1.indexOf("%");
		String agreementText = String.format(spanStr1, clickStr);
		SpannableStringBuilder span = new SpannableStringBuilder();
		span.append(agreementText);
		span.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				openUserAgreement();
			}
		}, clickStart, clickStart + clickStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		// Colors the same range as the clickable span so the link stands out from the rest of the
		// message.
		span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(2131100434)), clickStart,
				clickStart + clickStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return span;
	}

	private void openUserAgreement() {
		// The agreement URL is the constant with the current region's country code appended.
		WebBrowserActivity.startPage(this, Constant.WEB_SET_BIRTHDAY_URL + RegionProvider.getCountryCode(), "");
		trackDialogButton("useragreement");
	}

	private void trackDialogButton(String result) {
		Map<String, String> params = new HashMap<>();
		params.put("button", result);
		DataTrackerManager.getInstance().onEvent("non_eighteen_poppup_click", params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 is the password step. On RESULT_OK this screen passes the same result up and
		// closes; any other result leaves the user here.
		switch (requestCode) {
			case 100:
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
	protected void initViews() {
		setToolbarTitle(2131757476);
		cornerRadius = DensityUtil.dip2px(NiMoApplication.getContext(), 3);
		// Converts 3dp to pixels and repeats it eight times, one x and one y radius for each of
		// four corners.
		cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
		mEdBirthday.setOnClickListener(this);
	}

	@Override
	protected void initWithExtras(Bundle savedInstanceState) {
		super.initWithExtras(savedInstanceState);
		// Here showType is read from this bundle: 8 selects the phone fields, 9 selects the
		// third-party result stored as JSON under "birthDayValue".
		showType = savedInstanceState.getInt("show_type");
		if (showType == 8) {
			mobile = savedInstanceState.getString("mobile");
			smsCode = savedInstanceState.getString("sms_code");
			sessionData = savedInstanceState.getString("session_data");
			areaCode = savedInstanceState.getString("area_code");
		} else if (showType == 9) {
			String thirdLoginResultStr = savedInstanceState.getString("birthDayValue", "");
			if (!CommonUtil.isEmpty(thirdLoginResultStr)) {
				thirdLoginResult = new Gson().fromJson(thirdLoginResultStr, ThirdLoginResult.class);
			}
		}
		// Runs after parsing so the entry event for showType 9 can name the login platform.
		trackEnter(this.showType);
	}

	/**
	 * The "from" key is left out for other showTypes, a null result or an unlisted open type, and
	 * the event is then sent with an empty map.
	 */
	private void trackEnter(int showType) {
		Map<String, String> map = new HashMap<>();
		if (showType == 8) {
			map.put("from", "phone");
		} else if (showType == 9) {
			if (thirdLoginResult != null) {
				if (thirdLoginResult.openType == OpenType.FB) {
					map.put("from", "facebook");
				} else if (thirdLoginResult.openType == OpenType.TW) {
					map.put("from", "twitter");
				} else if (thirdLoginResult.openType == OpenType.INS) {
					map.put("from", "ins");
				} else if (thirdLoginResult.openType == OpenType.LINE) {
					map.put("from", "line");
				}
			}
		}
		DataTrackerManager.getInstance().onEvent("bitth_write_enter", map);
	}

	private void trackConfirm(String situation) {
		Map<String, String> map = new HashMap<>();
		map.put("situation", situation);
		DataTrackerManager.getInstance().onEvent("birth_write_confirm", map);
	}

	/**
	 * Completes the third-party sign-up when invoked: it shows a toast, posts LoginSuccessEvent,
	 * reports the country and closes the screen.
	 */
	@Override
	public void dismissLoadingDialog() {
		ToastUtil.showShort(2131756708);
		EventBusManager.post(new LoginSuccessEvent());
		this.reportRegisterCountry();
		finish();
	}

	@Override
	public void showWarning(int prop, String message) {
		// prop -1 only logs. An empty message always gets the generic toast, before any code is
		// looked at. Otherwise codes 50003, 50004 and 59999 share one fixed message, 2017 shows
		// nothing, and any other code shows the given message.
		if (prop == -1) {
			LogUtil.d("Login", "cancel");
		} else if (TextUtils.isEmpty(message)) {
			ToastUtil.showShort(2131757825);
		} else {
			switch (prop) {
				case 50003:
				case 50004:
				case 59999:
					ToastUtil.showShort(2131757898);
					break;
				case 2017:
					break;
				default:
					ToastUtil.showShort(message);
					break;
			}
		}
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
	public void showErrorWithCode(int code, String errorInfo, int mLoginType) {
		//do nothing
	}

	/**
	 * Does nothing without user info. Locate way 1 is reported as "sim", 2 as "ip" and any other
	 * value as "system", beside the registered and current country codes.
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
}
