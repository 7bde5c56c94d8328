/*
 * Runs the settings screen, connecting a list of cell views to stored preferences, singleton
 * managers and a presenter. initViews reads the current state into the cells and registers this
 * activity as their click listener. That state covers night mode, the app-list collection
 * preference, the floating-window permission and its switches, and the app language. loadData asks
 * the presenter for settings and fills in the resource-language text, either directly or from an
 * observable. onClick dispatches by view id: toggles flip a stored value and mirror it on the
 * switch, while other items open pages or confirm dialogs for logout and cache clearing.
 * Floating-window permission requests come back through onActivityResult, and nightModeToggled
 * decides whether leaving the screen relaunches the home activity.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.common.floating.FloatingPermissionActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.presenter.SettingPresenterImpl;
import com.dallevex.nimo.mine.ui.view.ISettingView;
import com.dallevex.nimo.mine.ui.widget.FloatCellView;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libdatabase.bean.Language;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置页面
 */
public class SettingActivity extends FloatingPermissionActivity<ISettingView, SettingPresenterImpl>
        implements View.OnClickListener, ISettingView {

    /**
     * Set only when the user confirms logout while logged in. The logout dialog's dismiss listener
     * reads it, so the activity finishes after the dialog closes on a confirmed logout but stays
     * open on cancel.
     */
    private boolean logoutFinishPending = false;

    @BindView(R.id.setting_root)
    LinearLayout mLnRoot;

    @BindView(R.id.item_apply_permission)
    FloatCellView itemApplyPermission;

    @BindView(R.id.item_app_list_collection)
    ItemCellView   itemAppListCollection;

    @BindView(R.id.item_apply_night)
    ItemCellView   itemApplyNight;

    @BindView(R.id.item_language)
    ItemCellView   itemLanguage;

    @BindView(R.id.item_clear_cache)
    ItemCellView   itemClearCache;

    @BindView(R.id.llt_im_notifi)
    LinearLayout    llt_im_notifi;

    @BindView(R.id.item_im_notifi)
    ItemCellView    item_im_notifi;

    /**
     * Left as laid out until showSettingOptions makes it visible for a matching user id; nothing
     * here hides it again.
     */
    @BindView(R.id.wrap_permission_manager)
    View           wrapPermissionManager;

    @BindView(R.id.item_permission_manager)
    ItemCellView   itemPermissionManager;

    @BindView(R.id.item_resource_language)
    ItemCellView   itemResourceLanguage;

    @BindView(R.id.btn_logout)
    LinearLayout   btnLogout;

    @BindView(R.id.item_all_push_manager)
    ItemCellView   item_all_push_manager;

    private TextView titleView;

    private ImageView backButton;

    /**
     * Restored from the saved-state key "hiddenNightMode" in initWithExtras, which runs before
     * initViews uses it to hide the night-mode item.
     */
    private boolean hiddenNightMode = false;

    /**
     * Flipped on every night-mode click, so an even number of clicks leaves it false again.
     * exitSettings relaunches the home activity only while it is true, and initViews resets it to
     * false.
     */
    private boolean nightModeToggled = false;

    protected boolean isStatusBarTranslucent() {
        return true;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.status_bar_view_transparent;
    }

    @Override
    public boolean isNightShiftEnabled() {
        return true;
    }

    @Override
    protected void onNetStateChanged(int i) {

    }

    /**
     * Returns a fresh presenter on each call, because createPresenter constructs a new
     * SettingPresenterImpl every time.
     */
    public AbsBasePresenter createBasePresenter() {
        return createPresenter();
    }

    /**
     * Reacts only to event code 4000, and only while the activity is still valid. It repeats
     * loadData's resource-language logic so the right-hand text of that item is refreshed.
     */
    @Override
    protected void onEventCenter(EventCenter event) {
        if (event.getCode() == 4000) {
            if (!CommonViewUtil.isActivityInvalid(this)) {
                // For region code "1000" the resource-language text is blanked, and no language
                // lookup is made.
                if ("1000".equals(RegionProvider.getRegionCode())) {
                    itemResourceLanguage.setRightText("");
                } else {
                    String country = LanguageUtil.getResourceLanguageName();
                    // If LanguageUtil has a name it is shown at once. Otherwise the code
                    // subscribes to the presenter's language stream and sets the name of each
                    // non-null Language it emits.
                    if (!CommonUtil.isEmpty(country)) {
                        itemResourceLanguage.setRightText(country);
                    } else {
                        ((SettingPresenterImpl) presenter).observeLanguages()
                                                  .doOnNext(new Consumer<Language>() {
                                                      @Override
                                                      public void accept(
                                                              final Language language)
                                                              throws Exception {
                                                          if (language != null) {
                                                              itemResourceLanguage.setRightText(
                                                                      language.getLanguageName());
                                                          }
                                                      }
                                                  })
                                                  .subscribe();
                    }
                }
            }
        }
    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * The base class handles the extras first. Only a non-null saved state can turn
     * hiddenNightMode on; on a first launch it keeps its default of false.
     */
    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        if (null != savedInstanceState) {
            hiddenNightMode = savedInstanceState.getBoolean("hiddenNightMode");
        }
    }

    /**
     * Reapplies the cell colours and then the status bar colour, which is skipped when
     * getStatusBarColor returns -1. Status bar icons are set to light mode in day mode, so
     * isNigntMode true gives setLightMode(false).
     */
    @Override
    public void onNightModeChanged(final boolean isNigntMode) {
        super.onNightModeChanged(isNigntMode);
        updateItemColors();
        if (getStatusBarColor() != -1) {
            StatusBarUtil.setColor(this, getResources().getColor(getStatusBarColor()), 0);
        }
        StatusBarUtil.setLightMode(this, !isNigntMode);
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean hasTransition() {
        return false;
    }

    /**
     * Builds the screen from current state and attaches this activity as the click listener for
     * every interactive cell; it must run after the views are bound because it dereferences each
     * bound field.
     */
    @Override
    protected void initViews() {
        nightModeToggled = false;
        titleView = toolbar.findViewById(2131297078);
        backButton = toolbar.findViewById(R.id.setting_back_view);
        titleView.setText(ResourceUtils.getString(R.string.text_mimi_setting));
        backButton.setOnClickListener(this);
        item_all_push_manager.setOnClickListener(this);
        itemApplyNight.setVisibility(hiddenNightMode ? View.GONE : View.VISIBLE);
        // The logout button shows only for a logged-in user, so the logout dialog cannot be opened
        // when logged out.
        if (!UserMgr.getInstance().isLogin()) {
            btnLogout.setVisibility(View.GONE);
        } else {
            btnLogout.setVisibility(View.VISIBLE);
        }
        // The floating cell's generic right switch is hidden; its own noPerSwitch and
        // showAnyPlaceSwitch are used instead.
        itemApplyPermission.rightSwitch.setVisibility(View.GONE);
        // The night-mode and app-list switches are neither clickable nor enabled, so taps fall
        // through to the whole cell. The cell's onClick case is then the only place that changes
        // and stores the state.
        itemApplyNight.rightSwitch.setClickable(false);
        itemApplyNight.rightSwitch.setEnabled(false);
        itemApplyNight.setRightSwitchState(NightShiftManager.getInstance().isNightMode());
        itemAppListCollection.rightSwitch.setClickable(false);
        itemAppListCollection.rightSwitch.setEnabled(false);
        // The app-list preference defaults to true when nothing has been stored under that key
        // yet.
        itemAppListCollection.setRightSwitchState(SharedPreferenceManager.getValue("sp_key_get_app_list",
                "sp_value_get_app_list", true));
        // The floating switch is set from the permission only when floating display is enabled;
        // otherwise it keeps its layout default.
        if (LivingFloatingMediaManager.getInstance().isShowFloatingEnabled()) {
            itemApplyPermission.setFloatSwitchState(LivingFloatingMediaManager.getInstance().hasFloatPermission());
        }
        itemApplyPermission.setNoPerSwitchState(LivingFloatingMediaManager.getInstance().isNoPermissionFloatingEnabled());//设置不允许任何视角点选
        itemApplyPermission.setTipState(LivingFloatingMediaManager.getInstance().hasFloatPermission());
        itemLanguage.setRightText(LanguageUtil.getLanguageDisplayName(LanguageUtil.getLanguageCode()));
        itemLanguage.setOnClickListener(this);
        itemResourceLanguage.setOnClickListener(this);
        // Shows "0.0M" as a placeholder until the presenter calls showSettingLoading or
        // showVersion.
        itemClearCache.setRightText("0.0M");
        itemClearCache.setOnClickListener(this);
        // The floating cell's inner switches and tips layout share this listener and are handled
        // in onClick by their own ids.
        itemApplyPermission.noPerSwitch.setOnClickListener(this);//不允许任何视角点选
        itemApplyPermission.showAnyPlaceSwitch.setOnClickListener(this);
        itemApplyPermission.tipsLayout.setOnClickListener(this);
        itemPermissionManager.setOnClickListener(this);
        itemApplyNight.setOnClickListener(this);
        itemAppListCollection.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        setupImNotifySwitch();
    }

    /**
     * The notification row is hidden first and shown only for logged-in users. The switch state is
     * applied before the listener is attached, so setting it here never reaches updateSetting.
     * Later changes send 1 when checked and 0 when unchecked.
     */
    private void setupImNotifySwitch() {
        llt_im_notifi.setVisibility(View.GONE);
        if (UserMgr.getInstance().isLogin()) {
            llt_im_notifi.setVisibility(View.VISIBLE);
            item_im_notifi.setRightSwitchState(MsgCenterNotifyManager.getInstance().isNotifyEnabled());
            item_im_notifi.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    ((SettingPresenterImpl) presenter).updateSetting(isChecked ? 1 : 0);
                }
            });
        }
    }

    /**
     * Starts the presenter's settings load and the cancel-account-country request, then fills the
     * resource-language text the same way onEventCenter does.
     */
    @Override
    protected void loadData() {
        ((SettingPresenterImpl) presenter).loadSettings();
        ((SettingPresenterImpl) presenter).cancelAccountCountry(new CancelAccountCountryRequest());
        if ("1000".equals(RegionProvider.getRegionCode())) {
            itemResourceLanguage.setRightText("");
        } else {
            final String country = LanguageUtil.getResourceLanguageName();
            if (!CommonUtil.isEmpty(country)) {
                itemResourceLanguage.setRightText(country);
            } else {
                ((SettingPresenterImpl) presenter).observeLanguages()
                                          .doOnNext(new Consumer<Language>() {
                                              @Override
                                              public void accept(final Language language)
                                                      throws Exception {
                                                  if (language != null) {
                                                      itemResourceLanguage.setRightText(
                                                              language.getLanguageName());
                                                  }
                                              }
                                          })
                                          .subscribe();
            }
        }
    }

    @Override
    public SettingPresenterImpl createPresenter() {
        return new SettingPresenterImpl();
    }

    /**
     * Only request code 10001 is handled. It is the same code toggleFloatingView passes to
     * requestFloatPermission, so any other result is ignored here.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.debug("FloatingPermissionActivity", "onActivityResult requestCode=%s, resultCode=%s", requestCode, resultCode);

        if (requestCode == 10001) {
            handleFloatPermissionResult();
        }
    }

    /**
     * Reads the permission from the manager after returning from the system screen. When granted,
     * it turns the switch and tips on and enables floating. When refused, it turns them off and
     * shows a toast. Both branches record "type" as "true" or "false" and finish with the same
     * report and tracking event.
     */
    private void handleFloatPermissionResult() {
        LogUtil.debug("FloatingPermissionActivity", "OnOpenPermission");

        Map<String, String> map = new HashMap<>();
        // resultCode is not used; whether permission was granted is read from
        // hasFloatPermission.
        if (LivingFloatingMediaManager.getInstance().hasFloatPermission()) {
            LogUtil.e("FloatingPermissionActivity", "checkFloatingDialogStateInside succeed to floating permission");

            // The null checks guard against the result arriving after the bound views have been
            // cleared.
            if (itemApplyPermission != null) {
                itemApplyPermission.setFloatSwitchState(true);
                itemApplyPermission.setTipState(true);
            }
            map.put("type", "true");
            LivingFloatingMediaManager.getInstance().setFloatingEnabled(true);
        } else {
            LogUtil.e("FloatingPermissionActivity", "checkFloatingDialogStateInside Failed to floating permission");

            if (itemApplyPermission != null) {
                itemApplyPermission.setFloatSwitchState(false);
                itemApplyPermission.setTipState(false);
            }
            map.put("type", "false");
            ToastUtil.showShort(NiMoApplication.getContext().getResources().getString(R.string.str_open_window_success_notify));
        }
        // The permission is queried again here rather than reused, so the report reflects the
        // manager's state at this moment.
        FloatLivingReporter.INSTANCE.reportOpenSetting(LivingFloatingMediaManager.getInstance().hasFloatPermission());
        DataTrackerManager.getInstance().onEvent("live_float_switch_click", map);
    }

    /**
     * The base back handling runs first; exitSettings then may relaunch home and finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitSettings();
    }


    /**
     * Dispatches by the clicked view's id. Each case either opens another page, shows a dialog, or
     * inverts a stored value and mirrors the new value on the matching switch.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.setting_back_view:
                exitSettings();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                // The last-login time is reset as soon as the dialog is shown, whether or not the
                // user then confirms.
                LivingConstant.lastLoginTime = 0;
                break;
            case R.id.item_app_list_collection:
                // Reads the stored value (default true), shows its inverse and stores the inverse.
                // For example, a stored true becomes an off switch and a stored false.
                boolean isAppListOpen = SharedPreferenceManager.getValue("sp_key_get_app_list",
                        "sp_value_get_app_list", true);
                itemAppListCollection.setRightSwitchState(!isAppListOpen);
                SharedPreferenceManager.putValue("sp_key_get_app_list",
                        "sp_value_get_app_list", !isAppListOpen);
                break;
            // isNightMode is read after switchMode, so both the switch and the tracked type
            // reflect the new mode: "1" for night and "2" for day.
            case R.id.item_apply_night:
                nightModeToggled = !nightModeToggled;
                NightShiftManager.getInstance().switchMode(this);
                NightShiftSwitchManager.getInstance().setClickStatus(true);
                itemApplyNight.setRightSwitchState(NightShiftManager.getInstance().isNightMode());
                // 设置夜间埋点
                trackEvent("setting_nightmodeswitch_click", "type", NightShiftManager.getInstance().isNightMode() ? "1" : "2");
                break;
            case R.id.item_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.item_all_push_manager:
                openPushSettings();
                break;

            case R.id.item_permission_manager:
                openPermissionManager();
                break;
            case R.id.item_language:
                trackLanguageChooseClick();
                openAppLanguageChooser();
                break;
            case R.id.item_resource_language:
                openResourceLanguageChooser();
                break;
            // Both the show-anywhere switch and the tips layout lead to the same toggle, which
            // asks for permission when it is missing.
            case R.id.switch_show_any_place://是否允许任何场景展示
            case R.id.lay_tips:
                toggleFloatingView();
                break;
            case R.id.switch_no_per://不允许任何视角点选
                // Inverts the manager's no-permission setting and mirrors it on the cell; for
                // example, true becomes false on both before the change is reported.
                boolean isNoPerAction = LivingFloatingMediaManager.getInstance().isNoPermissionFloatingEnabled();
                itemApplyPermission.setNoPerSwitchState(!isNoPerAction);
                LivingFloatingMediaManager.getInstance().setNoPermissionFloatingEnabled(!isNoPerAction);
                FloatLivingReporter.INSTANCE.reportInAppSetting(!isNoPerAction);
                break;
        }
    }

    @Override
    public void onOptionSelected(int position) {

    }

    @Override
    public void setSwitchState(boolean isOn) {

    }

    /**
     * Writes the version into the clear-cache item's right text with two trailing spaces.
     */
    @Override
    public void showVersion(final String version) {
        itemClearCache.setRightText(version + "  ");
    }

    @Override
    public void showCacheCleared() {
    }

    /**
     * Shows "0.0kB" followed by two spaces on the clear-cache item while settings load.
     */
    @Override
    public void showSettingLoading() {
        itemClearCache.setRightText("0.0kB" + "  ");
    }

    @Override
    public void showSettingEmpty() {

    }

    @Override
    public void showSettingError() {

    }

    /**
     * Reveals the permission-manager wrapper only when the options contain the current user id as
     * a string. For example, user id 12345 matches the option "12345". A null or empty list
     * changes nothing.
     */
    @Override
    public void showSettingOptions(final List<String> options) {
        if (null != options && options.size() > 0) {
            String userId = String.valueOf(UserMgr.getInstance().getUserId());
            if (!CommonUtil.isEmpty(userId) && options.contains(userId)) {
                if (null != wrapPermissionManager) {
                    wrapPermissionManager.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showLogoutDone() {

    }

    /**
     * When night mode was toggled an odd number of times, starts HomeActivity by class name with
     * CLEAR_TOP and NEW_TASK before finishing. Otherwise it only finishes.
     */
    private void exitSettings() {
        if (nightModeToggled) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.dallevex.nimo.home.ui.HomeActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    private void openPushSettings() {
        Intent pushIntent = new Intent(SettingActivity.this, PushSettingActivity.class);
        startActivity(pushIntent);
        // The click is tracked after the push settings page is started, with no extra parameters.
        DataTrackerManager.getInstance().onEvent("usr/click/settingh/notification", null);
    }

    private void openPermissionManager() {
        PageFly.startPage(this, "com.dallevex.nimo.mine.ui.PermissionManagerActivity");
    }

    private void trackLanguageChooseClick() {
        DataTrackerManager.getInstance().onEvent("language_choose_click", null);
    }

    /**
     * With permission, the new state is the inverse of the cell's switch, not of the manager's
     * setting. That inverse is tracked, stored in the manager and reported. Without permission,
     * nothing is toggled; a request is made with code 10001 and the outcome arrives in
     * onActivityResult.
     */
    private void toggleFloatingView() {
        if (LivingFloatingMediaManager.getInstance().hasFloatPermission()) {
            boolean isFloatCureenState = itemApplyPermission.getFloatSwitchState();
            itemApplyPermission.setFloatSwitchState(!isFloatCureenState);
            Map<String, String> map = new HashMap<>();
            map.put("type", "" + !isFloatCureenState);
            DataTrackerManager.getInstance().onEvent("live_float_switch_click", map);
            LivingFloatingMediaManager.getInstance().setFloatingEnabled(!isFloatCureenState);
            FloatLivingReporter.INSTANCE.reportOutAppSetting(!isFloatCureenState);
        } else {
            LogUtil.e("FloatingPermissionActivity", "tryShowFloatingViewInsideApp floating Permission: false");
            LivingFloatingMediaManager.getInstance().requestFloatPermission(this, 10001, false, null);
        }
    }

    /**
     * Sends a single key/value pair as the event's parameters.
     */
    private void trackEvent(String event, String typeKey, String typeValue) {
        Map<String, String> map = new HashMap<>();
        map.put(typeKey, typeValue);
        DataTrackerManager.getInstance().onEvent(event, map);
    }

    private void openResourceLanguageChooser() {
        Bundle bundle = new Bundle();
        // The chooser is opened with the extra "from" set to "1".
        bundle.putString("from", "1");
        PageFly.start(this, "com.dallevex.nimo.home.ui.ResourceLanguageChooseActivity", bundle);
    }


    /**
     * Cancel only tracks the choice and closes the dialog. Confirm tracks it, and logs out and
     * sets logoutFinishPending only if the user is still logged in. The flag is set before
     * dismiss, so the dismiss callback already sees it and finishes the activity.
     */
    private void showLogoutDialog() {
        new CommonTextDialog(this).setTitle(ResourceUtils.getString(R.string.dialog_title_logout_tip))
                                  .setMessage(ResourceUtils.getString(R.string.dialog_content_logout_tip))
                                  .setPositiveText(ResourceUtils.getString(R.string.main_confirm))
                                  .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                      @Override
                                      public void onNegativeClick(final BaseCommonDialog dialog,
                                              final View view) {
                                          Map<String, String> map = new HashMap<>();
                                          map.put("result", "cancel");
                                          DataTrackerManager.getInstance().onEvent("logout", map);
                                          dialog.dismiss();
                                      }

                                      @Override
                                      public void onPositiveClick(final BaseCommonDialog dialog,
                                              final View view) {
                                          Map<String, String> map = new HashMap<>();
                                          map.put("result", "logout");
                                          DataTrackerManager.getInstance().onEvent("logout", map);
                                          if (UserMgr.getInstance().isLogin()) {
                                              AccountMgr.getInstance().logout();
                                              logoutFinishPending = true;
                                          }
                                          dialog.dismiss();
                                      }
                                  })
                                  .setShowStateListener(new BaseDialog.DialogShowStateListener() {
                                      @Override
                                      public void onDialogShown() {
                                      }

                                      @Override
                                      public void onDialogDismissed() {
                                          if (logoutFinishPending) {
                                              finish();
                                          }
                                      }
                                  })
                                  .setCancelable(true)
                                  .show();
    }

    private void openAppLanguageChooser() {
        PageFly.startPage(this, "com.dallevex.nimo.mine.ui.AppLanguageChooseActivity");
    }

    /**
     * Returns without a dialog when the activity is already invalid. Confirming tracks "clear" and
     * asks the presenter to refresh settings; cancelling only tracks "cancel".
     */
    private void showClearCacheDialog() {
        if (CommonViewUtil.isActivityInvalid(SettingActivity.this)) {
            return;
        }
        new CommonTextDialog(this).setPositiveText(ResourceUtils.getString(R.string.cache_clear_tips))
                                  .setTitle(ResourceUtils.getString(R.string.main_cancel))
                                  .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                      @Override
                                      public void onNegativeClick(final BaseCommonDialog dialog,
                                              final View view) {
                                          Map<String, String> map = new HashMap<>();
                                          map.put("result", "cancel");
                                          DataTrackerManager.getInstance().onEvent("clear_cache_click", map);
                                          dialog.dismiss();
                                      }

                                      @Override
                                      public void onPositiveClick(final BaseCommonDialog dialog,
                                              final View view) {
                                          Map<String, String> map = new HashMap<>();
                                          map.put("result", "clear");
                                          DataTrackerManager.getInstance().onEvent("clear_cache_click", map);
                                          ((SettingPresenterImpl) presenter).refreshSettings();
                                          dialog.dismiss();
                                      }
                                  }).setCancelable(true).show();
    }

    /**
     * Called from onNightModeChanged. It reapplies the same colour and switch-drawable resources
     * to each cell, so the cells pick them up again after the mode changes.
     */
    private void updateItemColors() {
        itemApplyPermission.setLeftTextColor(R.color.k_line_color);
        itemApplyPermission.setRightSwitchDrawable(R.drawable.switch_selector);
        itemApplyNight.setLeftTextColor(R.color.k_line_color);
        itemApplyNight.setRightSwitchDrawable(R.drawable.switch_selector);
        item_im_notifi.setLeftTextColor(R.color.k_line_color);
        item_im_notifi.setRightSwitchDrawable(R.drawable.switch_selector);
        itemLanguage.setLeftTextColor(R.color.k_line_color);
        itemLanguage.setRightTextColor(R.color.k_line_color);
        itemClearCache.setLeftTextColor(R.color.k_line_color);
        itemClearCache.setRightTextColor(R.color.k_line_color);
        itemResourceLanguage.setLeftTextColor(R.color.k_line_color);
        itemResourceLanguage.setRightTextColor(R.color.k_line_color);
        itemPermissionManager.setLeftTextColor(R.color.k_line_color);
        itemPermissionManager.setRightTextColor(R.color.k_line_color);
    }

}
