/*
 * An abstract base activity that can move the playing live-room video into a floating window and
 * reports how the user left. In onCreate it decides once whether floating applies: a subclass must
 * enable it, and no floating session may already be active. If so, checkFloating shows the
 * floating video when permission is held, or otherwise records for the permission flow whether the
 * activity should finish. A result with request code 4022 is handled as the answer to the
 * permission request. Back and finish both lead to handleLeave, which runs at most once per
 * activity: it hides the window, sets the room's leave state and posts a LivingStatusEvent.
 */
package com.dallevex.nimo.common.floating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.UserLoginInfoBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.permission.romFloat.manager.RomManager;

import java.util.List;

public abstract class FloatingPermissionActivity<T, M extends AbsBasePresenter<T>> extends BaseShareActivity<T, M> {

	protected static final String TAG = "FloatingPermissionActivity";

	/**
	 * Set once in onCreate and never changed. When false, checkFloating, the permission result and
	 * handleLeave all do nothing.
	 */
	private boolean shouldShowFloating;
	/**
	 * Used only in the log message when extras are missing; subclasses may assign it.
	 */
	protected String fromSource = "";
	// 离开Activity只执行一次
	private boolean leaveHandled = false;

	public FloatingPermissionActivity() {
		shouldShowFloating = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The leave state is reset to false on creation; handleLeave sets it back to true.
		LivingRoomManager.getInstance().getLeaveStateProperty().setPropertiesValue(false);
		// This is computed before super.onCreate, so the flag is already set for anything the base
		// class runs from its own onCreate.
		shouldShowFloating = shouldStartFloating();
		if (shouldShowFloating && isFloatingSupported()) {
			// The async permission check starts only when isFloatingEnabled and
			// isFloatingSupported are both overridden to return true.
			LivingFloatingMediaManager.getInstance().checkFloatPermissionAsync();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void checkFloating() {
		if(shouldShowFloating) {
			RomManager.getInstance().checkAndRecordRomInfo();
			tryShowFloatingWindow(true);
		}
	}

	@Override
	protected void initWithExtras(Bundle extras) {
		// Missing extras are only logged; execution continues normally.
		if (extras == null) {
			LogUtil.warn(TAG, String.format("extras is null from:%s", fromSource));
			LogUtil.error(TAG, "ParamInvalidException: extras can not be null!");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 首先确定是否需要小窗口功能
	 */
	private boolean shouldStartFloating() {
		// An active floating session makes shouldStartFloating return false, so a second floating
		// flow is not started on top of it.
		boolean hasCollectPermission = LivingFloatingMediaManager.getInstance().isActive();
		return isFloatingEnabled() && !hasCollectPermission;
	}

	protected boolean isFloatingEnabled() {
		// Returns false by default, which turns off the whole floating flow unless a subclass
		// overrides it.
		return false;
	}

	/**
	 * 开启悬浮窗
	 *
	 * @param isShowFloatWindow true 表示需要显示悬浮窗 false 不需要
	 */
	private boolean tryShowFloatingWindow(boolean isShowFloatWindow) {
		// Evaluation short-circuits. If the argument is false, or the floating switch is off or
		// nothing is playing, the permission branch never runs and false is returned.
		return isShowFloatWindow && isFloatingWindowNeeded() && tryShowFloatingInsideApp();
	}

	/**
	 * 隐藏正在显示的悬浮窗
	 */
	private void hideFloatingWindow() {
		if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
			LogUtil.trace(TAG, "floating window is shown, should hide the window");
			LivingFloatingMediaManager.getInstance().stop(false);
		}
	}

	private boolean tryShowFloatingInsideApp() {
		// The method returns true on both branches, so true here means an attempt was made, not
		// that a window was shown.
		if (LivingFloatingMediaManager.getInstance().hasFloatPermission()) {
			LogUtil.trace(TAG, "tryShowFloatingViewInsideApp floating Permission: true");
			showFloatingVideo();
			onFloatingWindowChanged(true);
			LivingRoomManager.getInstance().setFloatingMode(true);
		} else {
			LogUtil.trace(TAG, "tryShowFloatingViewInsideApp floating Permission: false");
			// Without permission, the subclass's shouldFinishActivity answer is stored so the
			// permission flow managed by PermissionExtraInfoManager can use it later.
			PermissionExtraInfoManager.getInstance().getExtraInfo().setShouldFinishActivity(shouldFinishActivity());
		}
		return true;
	}

	protected void showFloatingVideo() {
		// 包含了小窗启动所需要的信息 avatar_url roomId anchorId
		Intent intent = buildFloatingIntent();
		// The manager is prepared with the room intent first; the window is started 500 ms later
		// through NiMoLoaderManager.
		LivingFloatingMediaManager.getInstance().prepare(intent);
		NiMoLoaderManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				startFloatingVideoIfNecessary();
			}
		}, 500);
	}

	/**
	 * 组装Intent
	 */
	private Intent buildFloatingIntent() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
		bundle.putString("from", "float");
		if (roomBean != null) {
			bundle.putString("avatar_url",
					roomBean.getAnchorAvatarUrl());
			bundle.putLong("roomId",
					roomBean.getId());
			bundle.putLong("anchorId",
					roomBean.getAnchorId());

			List<HomeRoomScreenShotBean> shots = roomBean.getRoomScreenshots();
			bundle.putString("cover",
					shots != null && shots.size() > 0 ? shots.get(0).getUrl() : "http://");
			bundle.putString("title",
					roomBean.getRoomTheme());
		}
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 真正显示悬浮窗
	 */
	private void startFloatingVideoIfNecessary() {
		LogUtil.trace(TAG, "enter startFloatingVideoIfNecessary");
		LivingFloatingMediaManager.getInstance().startFloatingWindow();
	}

	/**
	 * 是否需要使用小窗
	 */
	public boolean isFloatingWindowNeeded() {
		// The manager's global switch is checked before the playback state, so a disabled switch
		// ends the check without querying the session.
		if (!LivingFloatingMediaManager.getInstance().isShowFloatingEnabled()) {
			return false;
		}
		boolean isNeedShow = LivingMediaSessionManager.getInstance().isPlaying();
		LogUtil.debug(TAG, "current need show float window : isNeedShow:%b",
				isNeedShow);
		return isNeedShow;
	}

	/**
	 * float window 开启权限请求之后的权限校验
	 */
	private void onFloatingPermissionResult() {
		LogUtil.info(TAG, "OnOpenPermission");
		// Decides on the floating permission value.
		// tryShowFloatingWindow(false) below does nothing.
		if (LivingFloatingMediaManager.getInstance().hasFloatPermission()) {
			//开启小窗
			LogUtil.trace(TAG, "checkFloatingDialogStateInside succeed to floating permission");
			// These are the same three steps as the permission branch of tryShowFloatingInsideApp.
			showFloatingVideo();
			onFloatingWindowChanged(true);
			LivingRoomManager.getInstance().setFloatingMode(true);
		} else {
			LogUtil.trace(TAG, "checkFloatingDialogStateInside Failed to floating permission");
			tryShowFloatingWindow(false);
			onFloatingWindowChanged(false);
			// On denial, the subclass is told the window is hidden and a failure toast is shown.
			ToastUtil.showShortText3(NiMoApplication.getContext().getResources().getString(R.string.common_living_float_fail_tips));
		}
	}

	/**
	 * Empty hook that subclasses override to react when the floating window is shown or hidden.
	 */
	public void onFloatingWindowChanged(boolean isShow) {
	}

	@Override
	public void onBackPressed() {
		final boolean backAllow = isBackAllowed();
		// While the permission dialog is showing and the subclass forbids back, pressing back only
		// dismisses the dialog and the activity stays.
		if (PermissionExtraInfoManager.getInstance().getExtraInfo().isShowPermissionDialog() && !backAllow) {
			PermissionExtraInfoManager.getInstance().dismissPermissionDialog();
		} else {
			handleLeave();
			super.onBackPressed();
		}
	}


	@Override
	public void finish() {
		// super.onBackPressed can itself end in finish(), so handleLeave may be called twice. The
		// leaveHandled flag makes the second call do nothing.
		handleLeave();
		super.finish();
	}

	/**
	 * 处理离开Activity逻辑 注意：只执行一次
	 */
	private void handleLeave() {
		// leaveHandled is set before any other work, so a re-entrant call from the steps below
		// also returns at once.
		if (shouldShowFloating && !leaveHandled) {
			leaveHandled = true;
			hideFloatingWindow();
			LivingStatusEvent event;
			// Visibility is read after hideFloatingWindow has run. The event code is 1034 when the
			// window is not visible and 1035 when it is.
			if (!LivingFloatingMediaManager.getInstance().isFloatingVisible()) {
				LogUtil.info(TAG, "No leave back to room");
				event = new LivingStatusEvent(1034);
			} else {
				LogUtil.info(TAG, "Leave back to room");
				event = new LivingStatusEvent(1035);
			}
			LivingRoomManager.getInstance().getLeaveStateProperty().setPropertiesValue(true);
			// The room's login info is cleared on every handled leave.
			LivingRoomManager.getInstance().setLoginInfo((UserLoginInfoBean) null);
			EventBusManager.postIfSubscribed(event);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The pages get the results too: a room's page asks for the overlay permission (10001)
		// through this activity when it leaves.
		for (Fragment fragment : getSupportFragmentManager().getFragments()) {
			// Every request code is forwarded, but only to BaseFragment instances that are
			// currently added.
			if (fragment instanceof BaseFragment && fragment.isAdded()) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
		// Request code 4022 is treated as the floating permission result, and only when floating
		// was enabled in onCreate.
		if (requestCode == 4022 && shouldShowFloating) {
			onFloatingPermissionResult();
		}
	}

	/**
	 * 判断按返回按钮时，是否允许Finish Activity。
	 */
	protected boolean isBackAllowed() {
		return true;
	}

	protected void toggleSoftKeyboard(EditText editText, boolean isShow) {
		if (editText != null) {
			// The input method service is taken from the application context, so an EditText from
			// any window works.
			InputMethodManager inputMgr = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (isShow) {
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				// The keyboard is toggled first and then forced to show for the focused field.
				inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				inputMgr.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
			} else {
				inputMgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				editText.clearFocus();
			}
		}
	}

	/**
	 * Subclasses may override this to decide whether the activity should finish
	 * @return whether the activity should finish
	 */
	public boolean shouldFinishActivity(){
		// Returns true by default; tryShowFloatingInsideApp stores this answer when the floating
		// permission is missing.
		return true;
	}

	protected boolean isFloatingSupported() {
		// Returns false by default, which stops onCreate from starting the async permission check.
		return false;
	}
}
