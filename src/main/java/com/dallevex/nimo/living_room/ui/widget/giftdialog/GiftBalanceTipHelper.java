/*
 * Runs static checks before a gift is sent, one per currency or backpack, each returning true when
 * the needed amount is covered and false after reacting to the shortfall. A needed amount of zero
 * or less always passes the currency checks. On a shortfall, most checks post a GiftPayError on
 * the event bus. They then either show a toast or open a dialog that offers to recharge or to get
 * more currency. Every dialog path casts the passed Context to Activity, so callers must pass an
 * activity.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.GiftDialogShowEvent;
import com.dallevex.nimo.event.GiftPayError;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GiftBalanceTipHelper {

    /**
     * Formats the tip with the shortfall needed - balance as plain digits and colors the first run
     * of digits in the result. For example, needed 100 and balance 30 puts "70" into the text.
     * That number is the one highlighted only if the template has no earlier digits.
     */
    private static SpannableString buildHighlightedTip(int needed, int tipResId, long balance) {
        String tip = String.format(ResourceUtils.getString5(tipResId), String.valueOf((long) needed - balance));
        Matcher matcher = Pattern.compile("\\d+").matcher(tip);
        SpannableString ss = new SpannableString(tip);
        if (matcher.find()) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc000")),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    public static boolean showDiamondLackDialog(Context context, RoomBean room, int price, Consumer<String> cancelConsumer, Consumer<String> chargeConsumer) {
        // The check fails only when both diamond balances are below the price. The shortfall in
        // the message is computed from the first balance only.
        if (price > 0 && BalanceManager.getInstance().getDiamond() < price
                && BalanceManager.getInstance().getRDiamond() < price) {
            EventBusManager.postIfSubscribed(new GiftPayError(2));
            SpannableString ss = buildHighlightedTip(price, R.string.gift_tips_dialog_charge_message,
                    BalanceManager.getInstance().getDiamond());
            CommonTextDialog commonTextDialog = new CommonTextDialog((Activity) context);
            commonTextDialog.setPositiveText((CharSequence) ResourceUtils.getString5(R.string.recharge_now))
                    .setNegativeText(ResourceUtils.getString5(R.string.cancel))
                    .setMessage(ss)
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            if (cancelConsumer != null) {
                                try {
                                    // Exceptions from the caller's consumer are printed and
                                    // swallowed, so tracking, dismissal and the dialog-show event
                                    // still happen.
                                    cancelConsumer.accept("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Business type 2 fires an extra prefixed event before the generic
                            // one; the same pattern repeats for the charge click and for the
                            // dialog being shown.
                            if (room.getBusinessType() == 2) {
                                DataTrackerManager.getInstance().trackEvent("show_giftshop_popup_cancle_click", null);
                            }

                            DataTrackerManager.getInstance().trackEvent("giftshop_popup_cancle_click", null);
                            dialog.dismiss();
                            EventBusManager.postIfSubscribed(new GiftDialogShowEvent(1));
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            // A supplied charge consumer replaces the default launch of the
                            // account page; it does not run alongside it.
                            if (chargeConsumer != null) {
                                try {
                                    chargeConsumer.accept("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                // Account type 0 here, unlike 3 in the chips dialog, selects which
                                // balance the account page deals with.
                                bundle.putInt("accountType", 0);
                                bundle.putString("from", "give_gift_lack_of_money_charge");
                                bundle.putInt("businessFrom", room.getBusinessType());
                                PageFly.startPageWithArgs(context, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                            }
                            if (room.getBusinessType() == 2) {
                                DataTrackerManager.getInstance().trackEvent("show_giftshop_popup_charge_click", null);
                            }

                            DataTrackerManager.getInstance().trackEvent("giftshop_popup_charge_click", null);
                            dialog.dismiss();

                            EventBusManager.postIfSubscribed(new GiftDialogShowEvent(1));
                        }
                    }).setCancelable(true).show();

            if (room.getBusinessType() == 2) {
                DataTrackerManager.getInstance().trackEvent("show_giftshop_popup_shown", null);
            }

            DataTrackerManager.getInstance().trackEvent("giftshop_popup_shown", null);

            // Each of the three maps is keyed by the room's anchor id. When a name is found, one
            // event is sent under that name and the whole map is cleared, so a given name fires at
            // most once.
            String streamerEventName = LivingRoomManager.getInstance().getStreamerNameMap().get(room.getAnchorId());
            String guestEventName = LivingRoomManager.getInstance().getGuestNameMap().get(room.getAnchorId());
            String adminEventName = LivingRoomManager.getInstance().getAdminNameMap().get(room.getAnchorId());
            if (streamerEventName != null) {
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("type", "charge");
                // Business type 1 reports "game"; any other type reports "show".
                eventParams.put("from", room.getBusinessType() == 1 ?
                        "game" : "show");
                eventParams.put("udbid", String.valueOf(room.getAnchorId()));
                DataTrackerManager.getInstance().trackEvent(streamerEventName, eventParams);

                LivingRoomManager.getInstance().getStreamerNameMap().clear();
            }
            if (guestEventName != null) {
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("result", "fail");
                DataTrackerManager.getInstance().trackEvent(guestEventName, eventParams);

                LivingRoomManager.getInstance().getGuestNameMap().clear();
            }
            if (adminEventName != null) {
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("result", "fail");
                DataTrackerManager.getInstance().trackEvent(adminEventName, eventParams);

                LivingRoomManager.getInstance().getAdminNameMap().clear();
            }
            // False is returned right after the dialog is shown, without waiting for the user's
            // choice.
            return false;
        }
        return true;
    }

    public static boolean checkCoinEnough(int coin) {
        // Only a toast is shown here, with no dialog, and the posted error uses code 1 rather than
        // the code 2 used for diamonds and chips.
        if (coin > 0 && BalanceManager.getInstance().getCoin() < coin) {
            ToastUtil.showShortResource2(R.string.live_coinsend_fail);
            EventBusManager.postIfSubscribed(new GiftPayError(1));
            return false;
        }
        return true;
    }

    public static boolean checkChipsEnough(Context context, RoomBean room, int chips) {
        if (chips > 0 && BalanceManager.getInstance().getChips() < chips) {
            EventBusManager.postIfSubscribed(new GiftPayError(2));
            // The shortfall is computed against the chips balance, so chips 50 and a balance of 20
            // show "30".
            SpannableString ss = buildHighlightedTip(chips, R.string.gift_beans_notenough, BalanceManager.getInstance().getChips());
            CommonTextDialog commonTextDialog = new CommonTextDialog((Activity) context);
            commonTextDialog.setPositiveText((CharSequence) ResourceUtils.getString5(R.string.recharge_now))
                    .setNegativeText(ResourceUtils.getString5(R.string.cancel))
                    .setMessage(ss)
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            // Cancelling only dismisses and re-posts the dialog-show event, with
                            // no tracking. The positive button below does not post that event.
                            dialog.dismiss();
                            EventBusManager.postIfSubscribed(new GiftDialogShowEvent(1));
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();

                            Bundle bundle = new Bundle();
                            bundle.putInt("accountType", 3);
                            bundle.putString("from", "give_gift_lack_of_money_charge");
                            bundle.putInt("businessFrom", room.getBusinessType());
                            PageFly.startPageWithArgs(context, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                        }
                    }).setCancelable(true).show();
            return false;
        }
        return true;
    }

    public static boolean checkPackageEnough(int giftId, int num) {
        // Maps gift id to the amount held in the backpack.
        HashMap<Integer, Integer> beanModel = PackageViewModel.getBeanModel().getGiftAmounts();
        int count = 0;
        // The null check runs before the auto-unboxing assignment, which would otherwise throw on
        // a null value.
        if (beanModel != null && beanModel.containsKey(giftId) && beanModel.get(giftId) != null) {
            count = beanModel.get(giftId);
        }
        // A count of 0, meaning the gift is absent or the map is null, never blocks. With count 5,
        // num 6 fails and num 5 passes.
        if (count != 0 && num > count) {
            ToastUtil.showShortResource2(R.string.backpack_notenough_tip);
            return false;
        }
        return true;
    }


    public static boolean checkFCoinEnough(Context context, int fcoin, final String fromSource) {
        if (fcoin > 0 && BalanceManager.getInstance().getFCoin() < fcoin) {
            // 不足时弹窗.
            new BaseDialog((Activity) context) {
                @Override
                protected View createContentView(Activity activity, LayoutInflater inflater) {
                    // The layout wires three actions: close, open the page for obtaining more of
                    // this currency, and switch to paying with diamonds.
                    View view = inflater.inflate(com.dallevex.nimo.living_room.R.layout.world_cup_coin_lack_dialog, null);
                    ((ImageView) view.findViewById(com.dallevex.nimo.living_room.R.id.dialog_close)).setOnClickListener(view1 -> onCloseClicked(view1));
                    ((TextView) view.findViewById(com.dallevex.nimo.living_room.R.id.dialog_button1)).setOnClickListener(view12 -> openFCoinObtainPage(fromSource,activity, view12));
                    ((TextView) view.findViewById(com.dallevex.nimo.living_room.R.id.dialog_button2)).setOnClickListener(view13 -> onUseDiamondClicked(view13));
                    return view;
                }

                private void onCloseClicked(View view) {
                    dismiss();
                }

                private void openFCoinObtainPage(String fromSource, Activity context, View view) {
                    // The start URL comes from the caller's fromSource, with theme, language,
                    // anchor id, room id and the anchor's country code appended as query
                    // parameters.
                    String url = new JsUrlBuilder()
                            .startUrl(fromSource)
                            .appendThemeParam()
                            .appendLangParam()
                            .appendParam("_anchorId", LivingRoomManager.getInstance().getAnchorId() + "")
                            .appendParam("_roomId", LivingRoomManager.getInstance().getRoomId() + "")
                            .appendParam("_anchorCountryCode", LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().anchorCountryCode + "")
                            .build();
                    // The context parameter here is the activity given to createContentView, cast
                    // to FragmentActivity to reach its fragment manager for the web view dialog.
                    LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragment(((FragmentActivity) context).getSupportFragmentManager(), url, "f_coin_obtain_tag");
                    dismiss();
                }

                private void onUseDiamondClicked(View view) {
                    // Only the preference flag is stored here; nothing in this method reads it,
                    // and the gift is not re-sent.
                    SharedPreferenceManager.putBoolean("living_preference", "use_diamond_instead", true);
                    dismiss();
                }
            }.show();
            // Posted after the dialog is shown, and false is returned at once.
            EventBusManager.postIfSubscribed(new GiftPayError(1));
            return false;
        }
        return true;
    }
}
