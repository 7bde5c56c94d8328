/*
 * Decides, per scene, whether to show the notification-permission guide, the five-star rating
 * dialog, the floating-ball guide or the remove-country-entrance dialog. Once-flags and counters
 * live in the SP_KEY_DIALOG_EJECT_MANAGER preference file, so each prompt's limits survive
 * restarts. showEjectDialog handles the notification path. It swaps a dead activity for the
 * resumed one and shows a self-start guide instead when notifications are already on. Otherwise it
 * records a scene name in currentScene and tracks "sys/show/notification_pop_up" whenever it shows
 * the permission dialog.
 */
package com.dallevex.nimo.common.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.common.widget.dialog.FiveStarDialog;
import com.dallevex.nimo.common.widget.dialog.RemoveCountryEntranceGuideDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.data.FiveStarStateManager;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class DialogEjectManager {

	public static int scene;
    /**
     * Equals FIVE_STAR_5, which showFiveStarDialog treats as a request to refresh eligibility
     * rather than to show.
     */
    public static final int DEFAULT_SCENE = SCENE.FIVE_STAR_5;

	/**
	 * SOURCE retention drops the annotation at compile time. Its int members are plain constants,
	 * usable as case labels.
	 */
	@Documented
	@Retention(RetentionPolicy.SOURCE)
	public @interface SCENE {
		int NONE = -1;
		int FIRST_FOLLOW = 0;
		int FIFTH_FOLLOW = 1;
		int FIRST_START = 2;
		int CLOSE_FIRST_RETURN = 20;
		int SUBSCRIBE_NOTIFIED = 3;
		int FLOATING_GUIDE = 4;
        int FIVE_STAR_5 = 5;
        int FAMILY_CALL_IN_GAME_ROOM = 6;
        int FAMILY_CALL_IN_SHOW_ROOM = 7;

		int FIVE_STAR_50 = 50;

		int FIVE_STAR_52 = 52;
		int FIVE_STAR_53 = 53;

		int SCENE_54 = 54;

		int SCENE_60 = 60;


	}


	private static String currentScene;

	/**
	 * Synchronized on the class, so concurrent calls run one at a time. Two callers therefore
	 * cannot both read a once-flag as true before either writes false.
	 */
	public synchronized static void showEjectDialog(Activity mActivity, int scene) {
		// A finished activity is replaced by the resumed one. If that one is not alive either,
		// nothing happens.
		if (!CommonViewUtil.isActivityAlive(mActivity)) {
			mActivity = BaseAppManager.getInstance().getResumedActivity();
			if (!CommonViewUtil.isActivityAlive(mActivity)) {
				return;
			}
		}
		// With notifications already on, no permission dialog is shown, but the first-start and
		// return flags are still written.
		if (NotificationsUtils.areNotificationsEnabled(mActivity)) {
			NotificationsUtils.showSelfStartGuide(mActivity);
			if (scene == SCENE.FIRST_START) {
				SharedPreferenceManager.putBoolean(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_VALUE_ENTER_APP, false);
			}else if(scene == SCENE.CLOSE_FIRST_RETURN){
				SharedPreferenceManager.putBoolean(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_VALUE_ENTER_APP_AGAIN, true);
			}
			return;
		}
		HashMap<String, String> map = new HashMap<>();
		switch (scene) {
			case SCENE.FIRST_FOLLOW:
				setCurrentScene("first_follow");
				// Logged-out users skip this scene without touching the once-flag, so the dialog
				// can still appear after login.
				if (UserMgr.getInstance().isLoggedIn()) {
					//登录后的第一次关注
					if (tryShowOnce(mActivity, Constant.SP_VALUE_FIRST_FOLLOW)) {
						//记录
						map.put("scene", "first_follow");
						DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/notification_pop_up", map);

					}
				}
				break;
			case SCENE.FIFTH_FOLLOW:
				setCurrentScene("fifth_follow");
				if (tryShowOnce(mActivity, Constant.SP_FOLLOW_COUNT)) {
					//记录
					map.put("scene", "fifth_follow");
					DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/notification_pop_up", map);
				}
				break;
			case SCENE.FIRST_START:
				setCurrentScene("first_start");
				if (NotificationsUtils.shouldShowEnterGuide()) {
					//记录
					map.put("scene", "first_start");
					DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/notification_pop_up", map);
					NotificationsUtils.showPermissionDialogFrom(mActivity, scene);
					// Read-increment-write of the guide count: a stored 2 becomes 3, and no stored
					// value becomes 1.
					SharedPreferenceManager.putInt(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_NOTIFICATION_GUIDE_NUM, SharedPreferenceManager.getInt(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_NOTIFICATION_GUIDE_NUM, 0) + 1);
					SharedPreferenceManager.putLong(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_VALUE_NOTIFICATION_GUIDE_TIME,
							System.currentTimeMillis());
				}
				break;
			case SCENE.CLOSE_FIRST_RETURN:
				if(NotificationsUtils.shouldShowAgainGuide()){
					// Unlike the other scenes, currentScene changes here only when the guide is
					// actually shown.
					setCurrentScene("close_first_return");
					NotificationsUtils.showPermissionDialogFrom(mActivity, scene);
					SharedPreferenceManager.putBoolean(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_VALUE_ENTER_APP_AGAIN, false);
					//记录
					map.put("scene", "close_first_return");
					DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/notification_pop_up", map);
				}
				break;
			case SCENE.SUBSCRIBE_NOTIFIED:
				setCurrentScene("subscribe_notified");
				// No once-flag here, so this scene shows the dialog on every call.
				NotificationsUtils.showPermissionDialog(mActivity);
				//记录
				map.put("scene", "subscribe_notified");
				DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/notification_pop_up", map);
				break;

			default:
				break;
		}
	}

	/**
	 * Returns whether the dialog was shown. The flag defaults to true, so the first call for a key
	 * shows it and stores false, and every later call returns false.
	 */
	private static boolean tryShowOnce(Activity mActivity, String key) {
		boolean firstFollow = SharedPreferenceManager.getBoolean(Constant.SP_KEY_DIALOG_EJECT_MANAGER, key, true);
		if (firstFollow) {
			NotificationsUtils.showPermissionDialog(mActivity);
			SharedPreferenceManager.putBoolean(Constant.SP_KEY_DIALOG_EJECT_MANAGER, key, false);
		}
		return firstFollow;
	}

	//是否显示悬浮球用户引导弹框
    public static boolean shouldShowFloatingGuide(Activity mActivity, int scene) {
		LogUtil.error("Xd.showFloatingGuideDialog", " from DialogEjectManager");
		boolean isShow = false;
		switch (scene) {
			case SCENE.FLOATING_GUIDE:
				// The counter grows on every FLOATING_GUIDE call, so the guide is offered only on
				// the second call: a count of 1 gives false, 2 gives true, and 3 and above give
				// false again.
				int enterAppCount = SharedPreferenceManager.getInt(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_EXIT_LIVING, 0);
				enterAppCount = enterAppCount + 1;
				SharedPreferenceManager.putInt(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_EXIT_LIVING, enterAppCount);

				if (enterAppCount == 2) {
					isShow = true;
				}
				break;
			case SCENE.FAMILY_CALL_IN_GAME_ROOM:
				// Only read here, so the result stays true until the stored count reaches 1.
				isShow = SharedPreferenceManager.getInt(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_FAMILY_CALL_IN_GAME_ROOM, 0) < 1;
				break;

			case SCENE.FAMILY_CALL_IN_SHOW_ROOM:
				isShow = SharedPreferenceManager.getInt(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_FAMILY_CALL_IN_SHOW_ROOM, 0) < 1;
				break;
			default:
				break;
		}

		return isShow;
	}

	public static void showFiveStarDialog(Activity mActivity, int scene) {

		// While a five-star dialog is pending, every scene is ignored, state updates included.
		if (FiveStarStateManager.getInstance().isPendingShow()) {
			return;
		}
		// Scenes 5, 50, 52 and 53 only update rating state. Any other value shows the dialog when
		// canShow allows it and the activity is alive.
		switch (scene) {
			case SCENE.FIVE_STAR_5:
				FiveStarStateManager.getInstance().refreshEligibility();
				break;
			case SCENE.FIVE_STAR_50:
				FiveStarStateManager.getInstance().markActionDone();
				break;

			case SCENE.FIVE_STAR_52:
				FiveStarStateManager.getInstance().markRated();
				break;
			case SCENE.FIVE_STAR_53:
				FiveStarStateManager.getInstance().markDismissed();
				break;
			default:
				if (FiveStarStateManager.getInstance().canShow()) {
					if (CommonViewUtil.isActivityAlive(mActivity)) {
						new FiveStarDialog(mActivity).show();
					}
				}


				break;
		}
	}

	public static void showRemoveCountryEntranceDialog(FragmentActivity mActivity, int scene) {
		if (CommonViewUtil.isActivityDestroyed(mActivity)) {
			return;
		}
		if (!ScoreUtils.isFirstInstall()
				&& SharedPreferenceManager.getBoolean(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_REMOVE_COUNTRY_ENTRANCE, true)) {
			DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/content_preference_update_popup", null);
			RemoveCountryEntranceGuideDialog.newInstance().show(mActivity.getSupportFragmentManager(), RemoveCountryEntranceGuideDialog.tag);
		}

		// Cleared on every call that reaches here, shown or not, so a first-install session also
		// uses up the one chance.
		SharedPreferenceManager.putBoolean(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_REMOVE_COUNTRY_ENTRANCE, false);
	}

	/**
	 * Last scene name set by showEjectDialog; null until one is set.
	 */
	public static String getCurrentScene() {
		return currentScene;
	}

	public static void setCurrentScene(String currentScene) {
		DialogEjectManager.currentScene = currentScene;
	}

	/**
	 * Follow count of the previous follow-list refresh; a grown list offers the first-follow
	 * dialog.
	 */
	public static int lastFollowCount;
}
