/*
 * Shows a living room's daily reward chests and sends each chest tap to a DailyRewardViewModel
 * shared across the activity. onCreate reads the room arguments, gets the view models and watches
 * the fan badge list. onActivityCreated then observes the prize, treasure and countdown LiveData,
 * and onDestroyView removes those observers. A tap on a claimable chest either claims the prize at
 * once or, for position 5 with prize type 1, opens a share panel whose result sets the last
 * argument of receivePrize. Claim results come back through the prize observer and end as toasts,
 * dialogs, a coin balance update and tracking events.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.ShareDataTrack;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.SpecialBoxDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.BadgeBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ResetClickPosForLivingTreasureBean;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.DailyRewardLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.DailyRewardShareLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.BoxTaskPrizeBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GiftItem;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Fragment whose reward layout and share panel both sit in RelativeLayout parents, since their
 * layout params are cast to RelativeLayout.LayoutParams. It has no presenter: createPresenter
 * returns null.
 */
public class DailyRewardFragmentDialog extends BaseFragment<Object, AbsBasePresenter<Object>> {


    public static final String TAG = "DailyRewardFragmentDialog";

    @BindView(R.id.daily_reward)
    DailyRewardLayout dailyRewardLayout;
    @BindView(R.id.daily_reward_share)
    DailyRewardShareLayout dailyRewardShareLayout;

    /**
     * Room values copied from the arguments in onCreate; they stay at their defaults (0, false, 0)
     * when no arguments were set.
     */
    private long roomId;
    private boolean isLand;
    /**
     * Room kind as compared in this class: 1 is a vertical room, 2 is a show room, anything else
     * counts as a game room.
     */
    private int roomType;

    private boolean isLayoutDirty = false;

    /**
     * Both view models come from the activity's ViewModelProvider, so other parts of the same
     * activity see the same treasure and prize data. They are null if onCreate ran with no
     * activity attached.
     */
    private DailyRewardViewModel dailyRewardViewModel;
    private FansViewModel fansViewModel;
    /**
     * Observers kept in fields so that onDestroyView can remove exactly the instances that
     * onActivityCreated registered.
     */
    private Observer<BoxTaskPrizeBean> prizeObserver;
    private Observer<LivingTreasureBean> treasureObserver;
    private Observer<Long> countDownObserver;
    /**
     * Height in pixels below the landscape-ratio video area, computed once in onCreate and reused
     * by initViews and setupShareLayout.
     */
    private int portraitHeight;
    private ShareContentBuilder shareContentBuilder;


    /**
     * Packs the room values into the argument bundle so they survive fragment re-creation;
     * onCreate reads them back by the same keys.
     */
    public static DailyRewardFragmentDialog newInstance(long roomId, long anchorUid, boolean isLand, int roomType) {

        DailyRewardFragmentDialog dialog = new DailyRewardFragmentDialog();

        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("anchorId", anchorUid);
        args.putBoolean("isLand", isLand);
        args.putInt("roomType", roomType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("roomId");
            isLand = bundle.getBoolean("isLand");
            roomType = bundle.getInt("roomType");
        }
        // The view models and the share content builder are set up only while an activity is
        // attached. onActivityCreated and initViews use dailyRewardViewModel without a null check,
        // so they rely on this branch having run.
        if (getActivity() != null) {
            shareContentBuilder = new ShareContentBuilder(requireActivity(), 5);
            dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            // Observed with the fragment as lifecycle owner. The handler returns early for null
            // data, a current-room badge status of -1 or a logged-out user. It binds the fan gift
            // guide only when no badge in the list has status 1, and a null list also counts as no
            // such badge.
            fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
                @Override
                public void onChanged(BadgeListRsp badgeListRsp) {
                    handleBadgeList(badgeListRsp);
                }

                public void handleBadgeList(BadgeListRsp data) {
                    if (data == null || data.data == null) {
                        return;
                    }
                    if (data.data.currentRoomBadgeStatus == -1) {
                        return;
                    }
                    if (!UserMgr.getInstance().isLogged()) {
                        return;
                    }
                    boolean hasJoinedBadge = false;
                    if (data.data.list != null) {
                        for (BadgeBean bean : data.data.list) {
                            if (bean.badgeStatus == 1) {
                                hasJoinedBadge = true;
                                break;
                            }
                        }
                    }
                    if (!hasJoinedBadge) {
                        // Tapping the guide marks the fans view model as pending, asks the living
                        // room activity to show its join dialog and posts on the
                        // "dismiss_daily_reward" channel. Nothing happens when the host is not a
                        // LivingRoomActivity.
                        dailyRewardLayout.bindFanGiftGuide(v -> {
                            if (getActivity() instanceof LivingRoomActivity) {
                                if (fansViewModel != null) {
                                    fansViewModel.pending = true;
                                }
                                ((LivingRoomActivity) getActivity()).showJoinFansGroupDialog();
                                NiMoMessageBus.getInstance().with("dismiss_daily_reward", Boolean.class).post(true);
                            }
                        });
                    }
                }
            });
        }
        // Screen height minus the height of a screen-wide box with a width/height ratio of 1.7777.
        // For example, on a 1080 x 2340 screen: 1080 / 1.7777 ≈ 607.5, and 2340 − 607.5 = 1732.5,
        // which the int cast truncates to 1732.
        portraitHeight = (int) (DensityUtil.getScreenHeight(NiMoApplication.getContext())
                - DensityUtil.getScreenWidth(NiMoApplication.getContext()) / 1.7777F);
    }

    /**
     * True only for a vertical room (roomType 1) that is not in landscape; it decides whether
     * initViews stretches the reward layout to portraitHeight.
     */
    private boolean isVerticalPortrait() {
        return !isLand && isVerticalRoom();
    }

    public boolean isDialogVisible() {
        return this.isVisible();
    }

    /**
     * The share panel starts hidden and becomes visible only from handleBoxClick. In portrait its
     * height is portraitHeight minus 92dp; in landscape it is the screen width minus 77dp, because
     * the screen width stands in for the available height there.
     */
    private void setupShareLayout() {
        dailyRewardShareLayout.setVisibility(View.GONE);
        dailyRewardShareLayout.setLand(isLand);
        dailyRewardShareLayout.setupViews();
        dailyRewardShareLayout.setOtherListerner(new DailyRewardShareLayout.ShareToOtherListerner() {
            @Override
            public void onShare(int index) {
                shareTo(index);
            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dailyRewardShareLayout.getLayoutParams();
        if (!isLand) {
            layoutParams.height = portraitHeight - DensityUtil.dip2px(getContext(), 92);
        } else {
            layoutParams.height = DensityUtil.getScreenWidth(NiMoApplication.getContext()) - DensityUtil.dip2px(getContext(), 77);
        }
        dailyRewardShareLayout.setLayoutParams(layoutParams);
    }

    /**
     * Index is the share target picked in the panel, and -1 means the panel was closed without
     * sharing. Icon-click tracking reports index + 1, so index 0 is sent as "1". Every branch that
     * claims the prize reads selectedBoxTaskUserInfo and clickPosition, which handleBoxClick sets
     * when it opens the panel.
     */
    private void shareTo(int index) {
        if (index != -1) {
            ShareDataTrack.trackShareIconClick("doublereward", String.valueOf(index + 1), getUserIdString());
        }

        final String url = LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId();

        String defaultShareText ;
        if(isVerticalRoom()){
            defaultShareText = ShareUtil.getRoomShareTitle();
        }else {
            defaultShareText = ShareUtil.getLiveShareContent();
        }
        // Text from the share content builder wins whenever it has some; otherwise a vertical room
        // uses the room share title and other rooms use the live share content.
        String shareText = shareContentBuilder.hasShareContent() ? shareContentBuilder.getShareContent() : defaultShareText;

        // Shared by the WhatsApp, Messenger and Discord branches. The prize is claimed with a
        // final argument of 1 only when the share reports true, and with 0 otherwise, so every
        // outcome still claims the prize once.
        ShareDialogFragment.Consumer<Boolean> shareConsumer = new ShareDialogFragment.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                LogUtil.d("dq-pick-me", "performClick share =%s", aBoolean);
                if (aBoolean) {
                    dailyRewardViewModel.receivePrize(selectedBoxTaskUserInfo.iBoxId, selectedBoxTaskUserInfo.iPos, selectedBoxTaskUserInfo.iItemType, selectedBoxTaskUserInfo.iItemCount, isLand,1);
                    ShareDataTrack.trackShareResult("doublereward", getUserIdString(), String.valueOf(index + 1), true);

                } else {
                    dailyRewardViewModel.receivePrize(selectedBoxTaskUserInfo.iBoxId, selectedBoxTaskUserInfo.iPos, selectedBoxTaskUserInfo.iItemType, selectedBoxTaskUserInfo.iItemCount, isLand,0);
                    ShareDataTrack.trackShareResult("doublereward", getUserIdString(), String.valueOf(index + 1), false);

                }
            }
        };

        // The Facebook branch shares only the room URL, not shareText. It uses its own status
        // callback instead of shareConsumer, and error and cancel are both tracked as "fail" with
        // a claim argument of 0.
        if (index == 0) {
            ShareUtil.shareToFacebook(getActivity(), url, null, new ShareUtil.ShareStatusCallBack() {
                @Override
                public void onShareSuccess() {
                    dailyRewardViewModel.receivePrize(selectedBoxTaskUserInfo.iBoxId, selectedBoxTaskUserInfo.iPos, selectedBoxTaskUserInfo.iItemType, selectedBoxTaskUserInfo.iItemCount, isLand,1);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("position", "" + clickPosition);
                    hashMap.put("platform", "facebook");
                    hashMap.put("result", "success");
                    hashMap.put("status", isLand ? "horizontal" : (isVerticalRoom() ? "vertical" : "show"));
                    DataTrackerManager.getInstance().trackEvent("usr/click/double_rewards_popup_share", hashMap);
                    ShareDataTrack.trackShareResult("doublereward", getUserIdString(), String.valueOf(index + 1), true);
                }

                @Override
                public void onShareError() {
                    dailyRewardViewModel.receivePrize(selectedBoxTaskUserInfo.iBoxId, selectedBoxTaskUserInfo.iPos, selectedBoxTaskUserInfo.iItemType, selectedBoxTaskUserInfo.iItemCount, isLand,0);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("position", "" + clickPosition);
                    hashMap.put("platform", "facebook");
                    hashMap.put("result", "fail");
                    hashMap.put("status", isLand ? "horizontal" : (isVerticalRoom() ? "vertical" : "show"));
                    DataTrackerManager.getInstance().trackEvent("usr/click/double_rewards_popup_share", hashMap);
                    ShareDataTrack.trackShareResult("doublereward", getUserIdString(), String.valueOf(index + 1), false);
                }

                @Override
                public void onShareCancel() {
                    dailyRewardViewModel.receivePrize(selectedBoxTaskUserInfo.iBoxId, selectedBoxTaskUserInfo.iPos, selectedBoxTaskUserInfo.iItemType, selectedBoxTaskUserInfo.iItemCount, isLand,0);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("position", "" + clickPosition);
                    hashMap.put("platform", "facebook");
                    hashMap.put("result", "fail");
                    hashMap.put("status", isLand ? "horizontal" : (isVerticalRoom() ? "vertical" : "show"));
                    DataTrackerManager.getInstance().trackEvent("usr/click/double_rewards_popup_share", hashMap);
                    ShareDataTrack.trackShareResult("doublereward", getUserIdString(), String.valueOf(index + 1), false);
                }
            }, false, 14, "0", null, null);
        } else if (index == 3) {
            // For WhatsApp, Messenger and Discord the click event has no "result" key; the outcome
            // is tracked later by shareConsumer through trackShareResult.
            ShareUtil.shareToWhatsApp(getActivity(), shareText, null, url, false, shareConsumer, 14, "0", null, null);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("position", "" + clickPosition);
            hashMap.put("platform", "whatsapp");
            hashMap.put("status", isLand ? "horizontal" : (isVerticalRoom() ? "vertical" : "show"));
            DataTrackerManager.getInstance().trackEvent("usr/click/double_rewards_popup_share", hashMap);

        } else if (index == 2) {
            ShareUtil.shareToMessenger(getActivity(), shareText, url, false, shareConsumer, 14, "0", null, null);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("position", "" + clickPosition);
            hashMap.put("platform", "messenger");
            hashMap.put("status", isLand ? "horizontal" : (isVerticalRoom() ? "vertical" : "show"));
            DataTrackerManager.getInstance().trackEvent("usr/click/double_rewards_popup_share", hashMap);
        }else if(index == 4){
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("position", "" + clickPosition);
            hashMap.put("platform", "discord");
            hashMap.put("status", isLand ? "horizontal" : (isVerticalRoom() ? "vertical" : "show"));
            DataTrackerManager.getInstance().trackEvent("usr/click/double_rewards_popup_share", hashMap);
            ShareUtil.shareToDiscord(getActivity(),shareText,url,null,false, shareConsumer, 14, "0", null, null);
        }
        else if (index == -1) {
            dailyRewardViewModel.receivePrize(selectedBoxTaskUserInfo.iBoxId, selectedBoxTaskUserInfo.iPos, selectedBoxTaskUserInfo.iItemType, selectedBoxTaskUserInfo.iItemCount, isLand,0);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("position", "" + clickPosition);
            hashMap.put("status", isLand ? "horizontal" : (isVerticalRoom() ? "vertical" : "show"));
            DataTrackerManager.getInstance().trackEvent("usr/click/double_rewards_popup_close", hashMap);
        }
    }

    /**
     * Chest chosen in handleBoxClick for the share flow, and the chest position (always 5 when
     * set) reported in share tracking.
     */
    private BoxTaskUserInfo selectedBoxTaskUserInfo;
    private int clickPosition;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        prizeObserver = new Observer<BoxTaskPrizeBean>() {
            @Override
            public void onChanged(BoxTaskPrizeBean boxTaskPrizeBean) {
                onBoxPrizeReceived(boxTaskPrizeBean);
            }
        };
        treasureObserver = new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(LivingTreasureBean bean) {
                updateTreasure(bean);
            }
        };
        countDownObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long countDown) {
                updateCountDown(countDown);
            }
        };
        // Registered with the fragment rather than its view as owner, so these observers outlive
        // the view unless onDestroyView removes them.
        dailyRewardViewModel.getPrizeLiveData().observe(this, prizeObserver);
        dailyRewardViewModel.getTreasureLiveData().observe(this, treasureObserver);
        dailyRewardViewModel.getCountDownLiveData().observe(this, countDownObserver);
    }

    private void updateTreasure(LivingTreasureBean bean) {
        if (dailyRewardLayout != null) dailyRewardLayout.bindData(bean, dailyRewardViewModel);
    }

    /**
     * Countdown ticks are dropped until treasure data exists, because the layout needs the bean's
     * current countdown index along with the value.
     */
    private void updateCountDown(Long countDown) {
        if (dailyRewardLayout != null) {
            LivingTreasureBean bean = dailyRewardViewModel.getTreasureLiveData().getValue();
            if (bean != null) {
                dailyRewardLayout.updateCountDown(countDown, bean.getCurrentCountDownIndex());
            }
        }
    }

    /**
     * A null bean or a null response counts as a failed claim. Otherwise item type 1004 at
     * position 4 opens the special box dialog; type 1005 is a gift looked up in the response's box
     * list at position − 1; every other type is treated as coins.
     */
    private void onBoxPrizeReceived(BoxTaskPrizeBean prizeBean) {
        LivingTreasureBean treasureBean = dailyRewardViewModel.getTreasureLiveData().getValue();
        if (prizeBean != null && prizeBean.getBoxTaskPrizeRsp != null) {
            GetBoxTaskPrizeRsp boxTaskPrizeRsp = prizeBean.getBoxTaskPrizeRsp;
            if (boxTaskPrizeRsp.iItemType == 1004 && prizeBean.position == 4) {
                showSpecialBoxDialog(boxTaskPrizeRsp);
                trackSpecialCoinGain("success");
            } else if (boxTaskPrizeRsp.iItemType == 1005) {
                // Position is 1-based here. For position 3 the index is 2, and the list must have
                // at least 3 entries before get(2) is called.
                int index = prizeBean.position - 1;
                if (boxTaskPrizeRsp.getVBoxList() != null && boxTaskPrizeRsp.getVBoxList().size() >= index + 1) {
                    BoxTaskUserInfo info = boxTaskPrizeRsp.getVBoxList().get(index);
                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(info.getIBackpackGiftId());
                    if (giftItem != null) {
                        String templateText = ResourceUtils.getString(2131755560);
                        ToastUtil.showShort(String.format(templateText, giftItem.sGiftName));
                        // Raises the new package gift flag only after the gift item has been found
                        // and the toast shown.
                        SharedPreferenceManager.put("living_preference", "new_package_gift", true);
                    }
                }
            } else {
                String templateText = ResourceUtils.getString(2131756520);
                ToastUtil.showShort(String.format(templateText, boxTaskPrizeRsp.iCount));
                // Coins are added before showCoinGuideDialog so the guide's threshold check sees
                // the new balance. For example, 950 coins plus a 60-coin prize gives 1010, which
                // passes the 1000 check.
                BalanceManager.getInstance().addCoin(boxTaskPrizeRsp.iCount);
                showCoinGuideDialog();
                if (treasureBean != null) {
                    // The pre-increment changes the bean held in the treasure LiveData, so later
                    // reads see the higher opened count; the tracked result is that new count.
                    int openCount = ++treasureBean.openedCount;
                    trackCoinEvent(openCount, "live_coingain_get");
                }
            }
        } else {
            ToastUtil.showShort(ResourceUtils.getString(2131756519));
            // The failure event reuses the coin gain event ID with a result of 0, which no
            // successful claim produces because the count is incremented first.
            trackCoinEvent(0, "live_coingain_get");

            // 特殊宝箱未领取成功
            if (dailyRewardViewModel.getPrizeLiveData().getValue() != null && treasureBean != null &&
                    treasureBean.hasSpecialBox && prizeBean != null && prizeBean.position == 4) {
                trackSpecialCoinGain("fail");
            }
        }
    }

    private void showSpecialBoxDialog(GetBoxTaskPrizeRsp boxTaskPrizeRsp) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) return;
        // Expects exactly six boxes and reads the fourth one; the dialog is shown only when that
        // box has a non-empty name, and any other list size shows nothing.
        if (boxTaskPrizeRsp.getVBoxList() != null && boxTaskPrizeRsp.getVBoxList().size() == 6) {
            BoxTaskUserInfo info = boxTaskPrizeRsp.getVBoxList().get(3);
            if (!TextUtils.isEmpty(info.sName)) {
                SpecialBoxDialog dialog = new SpecialBoxDialog(getActivity());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setCode(info.sName);
                dialog.loadIcon(info.sIcon);
                HashMap<String, String> hashMap = new HashMap<>(1);
                hashMap.put("from", String.valueOf(roomId));
                DataTrackerManager.getInstance().trackEvent("live_specialcoin_guideshow", hashMap);
            }
        }
    }

    /**
     * Shared event parameters: "show" for roomType 2, "game" for every other type, vertical rooms
     * included.
     */
    public Map<String, String> getRoomTrackParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("room", isShowRoom() ? "show" : "game");
        return hashMap;
    }

    private boolean isShowRoom() {
        return roomType == 2;
    }

    private boolean isVerticalRoom() {
        return roomType == 1;
    }

    private void trackSpecialCoinGain(String result) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("from", String.valueOf(roomId));
        hashMap.put("result", result);
        DataTrackerManager.getInstance().trackEvent("live_specialcoin_gain", hashMap);
    }

    /**
     * Result is passed through as a string, so a count of 3 is sent as "3".
     */
    private void trackCoinEvent(int result, String eventId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("result", String.valueOf(result));
        hashMap.put("room", isShowRoom() ? "show" : "game");
        DataTrackerManager.getInstance().trackEvent(eventId, hashMap);
    }

    private void putRoomType(HashMap<String, String> hashMap) {
        hashMap.put("room", isShowRoom() ? "show" : "game");
    }

    /**
     * Shown at most once per preference store: the "coin_dialog_shown" flag is written right after
     * show(), and shouldShowCoinGuide returns false once the flag is set.
     */
    private void showCoinGuideDialog() {
        if (!shouldShowCoinGuide()) return;
        if (CommonViewUtil.isActivityDestroyed(getActivity())) return;
        HashMap<String, String> hashMap = new HashMap<>();
        // The same map is filled in by whichever button is clicked, with result "2" for positive
        // and "1" for negative. Tapping outside does not dismiss this dialog.
        new CommonImageDialog(getActivity()).setImageRes(2131231588)
                .setTitle(ResourceUtils.getString(2131756525)).setSubTitle(ResourceUtils.getString(2131756523))
                .setMessage(ResourceUtils.getString(2131756524))
                .setPositiveText(ResourceUtils.getString(2131756522))
                .setNegativeText(ResourceUtils.getString(2131756521)).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
                hashMap.put("result", "2");
                putRoomType(hashMap);
                DataTrackerManager.getInstance().trackEvent("live_coinguide_click", hashMap);
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                // The negative button also posts an EventCenter with code 5001 and closes the
                // daily reward panel through the "dismiss_daily_reward" channel.
                dialog.dismiss();
                EventBusManager.post(new EventCenter(5001, 0));
                hashMap.put("result", "1");
                putRoomType(hashMap);
                DataTrackerManager.getInstance().trackEvent("live_coinguide_click", hashMap);
                NiMoMessageBus.getInstance().with("dismiss_daily_reward", Boolean.class).post(true);
            }
        }).setCanceledOnTouchOutside(false).show();
        SharedPreferenceManager.put("living_preference", "coin_dialog_shown", true);
        DataTrackerManager.getInstance().trackEvent("live_coinguide_show", getRoomTrackParams());
    }

    /**
     * Needs a balance of at least 1000 coins and no earlier showing; for example, 999 coins
     * returns false even on first use.
     */
    private boolean shouldShowCoinGuide() {
        return BalanceManager.getInstance().getCoin() >= 1000L &&
                !SharedPreferenceManager.get("living_preference", "coin_dialog_shown", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the observers here stops LiveData updates once the view is gone, because they
        // were registered against the fragment's own lifecycle. The showing flag is cleared so
        // others can see the panel is closed.
        dailyRewardViewModel.getPrizeLiveData().removeObserver(prizeObserver);
        dailyRewardViewModel.getTreasureLiveData().removeObserver(treasureObserver);
        dailyRewardViewModel.getCountDownLiveData().removeObserver(countDownObserver);
        LivingConstant.isDailyRewardShowing = false;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_room_daily_reward_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    /**
     * The reward layout is sized to portraitHeight only for a vertical room in portrait; other
     * cases keep the height from the layout XML.
     */
    @Override
    protected void initViews() {
        dailyRewardLayout.setLand(isLand);
        isLayoutDirty = false;
        dailyRewardLayout.setOnClickListener(DailyRewardFragmentDialog::onViewClicked);
        if (isVerticalPortrait()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dailyRewardLayout.getLayoutParams();
            layoutParams.height = portraitHeight;
            dailyRewardLayout.setLayoutParams(layoutParams);
        }
        dailyRewardLayout.refreshLayout(isVerticalPortrait());
        dailyRewardLayout.setOnReceiveClickListener(this::handleBoxClick);
        setupShareLayout();
        // The chest show event is sent only when treasure data is already loaded. Its status comes
        // from LivingRoomManager's room type: 2 or 3 is "show", otherwise landscape gives
        // "horizontal" and anything else "vertical".
        if (dailyRewardViewModel.getTreasureLiveData().getValue() != null) {
            HashMap<String, String> boxIos = new HashMap<>();
            boxIos.put(LivingConstant.KEY_ANCHOR_ID, "" + LivingRoomManager.getInstance().getAnchorId());
            boxIos.put(LivingConstant.KEY_CHEST_COUNT, "" + dailyRewardViewModel.getTreasureLiveData().getValue().chestCount);
            boxIos.put("status", (LivingRoomManager.getInstance().getRoomType() == 2 || LivingRoomManager.getInstance().getRoomType() == 3) ? "show" : (isLand ? "horizontal" : "vertical"));
            boxIos.put("login", UserMgr.getInstance().isLogged() ? "1" : "0");
            DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_BOX_SHOW, boxIos);
        }
    }

    /**
     * Only chests with iStat 1 react to a tap. Position 5 with prize type 1 defers the claim to
     * the share panel and records the chest for shareTo. Every other claimable chest is claimed at
     * once with a final argument of 0, and box ID 4 gets its own click event.
     */
    private void handleBoxClick(int position, View view, BoxTaskUserInfo info) {
        if (position == 5 && info != null && info.iStat == 1 && info.iPrizeType == 1) {
            dailyRewardShareLayout.setBoxTaskUserInfo(info);
            selectedBoxTaskUserInfo = info;
            dailyRewardShareLayout.setVisibility(View.VISIBLE);
            clickPosition = position;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("position", "" + position);
            hashMap.put("status", isLand ? "horizontal" : (isVerticalRoom() ? "vertical" : "show"));
            DataTrackerManager.getInstance().trackEvent("sys/show/double_rewards_popup", hashMap);
            ShareDataTrack.trackSharePanelShowDefault("doublereward", getUserIdString(), null);
        } else if (info != null && info.iStat == 1) {
            dailyRewardViewModel.receivePrize(info.iBoxId, info.iPos, info.iItemType, info.iItemCount, isLand,0);
            if (info.iBoxId == 4) {
                DataTrackerManager.getInstance().trackEvent("live_coincomment_click", getRoomTrackParams());
            } else {
                DataTrackerManager.getInstance().trackEvent("live_coingain_click", null);
            }
        }
    }

    @NotNull
    private String getUserIdString() {
        // Returns an empty string for logged-out users, so share tracking never receives null.
        return UserMgr.getInstance().isLogged() ? String.valueOf(UserMgr.getInstance().getUserId()) : "";
    }


    // Consumes clicks on the reward layout so they do not reach the views below
    private static void onViewClicked(View view) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Guarded because the bound view may not exist outside the view lifecycle.
     */
    public void hideShareLayout() {
        if (dailyRewardShareLayout != null) {
            dailyRewardShareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread and clears the shared treasure bean's click position to -1 so that
     * no chest stays marked as clicked. It does nothing if the view model or the bean is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetClickPos(ResetClickPosForLivingTreasureBean resetClickPosForLivingTreasureBean) {
        if(dailyRewardViewModel != null) {
            LivingTreasureBean livingTreasureBean = dailyRewardViewModel.getTreasureLiveData().getValue();
            if(livingTreasureBean != null) {
                livingTreasureBean.setClickPos(-1);
            }
        }
    }

    public interface OnRewardAnimListener {
        void onAnimEnd();
    }

}
