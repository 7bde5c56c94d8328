/*
 * Shows a bottom-sheet dialog that advertises a discounted diamond gift and, when its button is
 * tapped, opens the package dialog. onCreateDialog builds the view and connects it to the
 * activity-scoped RechargeOneDiamondViewModel. The current room's anchor, app language and room
 * type drive loadActivity. Each activity response delivered through LiveData either fills the
 * texts and prices or, when null, closes the dialog. A OneDiamondDialogEvent on the event bus
 * starts a fresh load through the same path, and turning to landscape closes the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import com.dallevex.nimo.utils.CommonUtil;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneDiamondRechargeFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Produces the label, a space, a dot, a space and the number; the dot at index label length +
     * 1 is later covered by the diamond icon. %S upper-cases the number's text, which leaves
     * digits unchanged.
     */
    public static final String PRICE_FORMAT = "%1$s . %2$S";

    private ImageView giftImage;
    private TextView priceText, originPriceText, rechargeButton;
    private TextView headerTipsText, bottomTipsText, leftTipsText;

    /**
     * Both dialogs ask ViewModelProviders for the activity's instance, so this is the same object
     * OneDiamondRechargePackageFragment uses, and one load feeds both.
     */
    private RechargeOneDiamondViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy, so the bus drops this fragment once it is
        // destroyed.
        EventBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // There is no parent yet because the view goes into a Dialog; size and position come from
        // the window attributes set below.
        @SuppressLint("InflateParams")
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_one_diamond_recharge, null, false);
        initViews(rootView);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity plus MATCH_PARENT width pins the sheet full-width to the bottom edge; the
        // height is left as the style sets it.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }

    private void initViews(View rootView) {
        giftImage = rootView.findViewById(R.id.iv_gift);
        priceText = rootView.findViewById(R.id.tv_price);
        originPriceText = rootView.findViewById(R.id.tv_origin_price);
        rechargeButton = rootView.findViewById(R.id.btn_recharge);
        headerTipsText = rootView.findViewById(R.id.tv_header_tips);
        bottomTipsText = rootView.findViewById(R.id.tv_bottom_tips);
        leftTipsText = rootView.findViewById(R.id.tv_left_tips);
        rechargeButton.setOnClickListener(this);

        // Scoped to the activity, not this fragment, so the ViewModel and its LiveData outlive
        // this dialog.
        viewModel = ViewModelProviders.of(getActivity()).get(RechargeOneDiamondViewModel.class);
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // Without a room bean no load starts, but the observer below still attaches and binds
        // whatever value the LiveData already holds.
        if (roomBean != null) {
            // The app language id is parsed as a long; a non-numeric id would throw
            // NumberFormatException here.
            viewModel.loadActivity(roomBean.getAnchorId(), Long.parseLong(LanguageUtil.getAppLanguageId()),
                    (int) roomBean.getRoomType());
        }

        // With this fragment as the lifecycle owner, updates reach the views only while the
        // fragment is active.
        viewModel.getActivityLiveData().observe(this, new Observer<OneDiamondActivityRsp>() {
            @Override
            public void onChanged(@Nullable OneDiamondActivityRsp oneDiamondActivityRsp) {
                bindActivity(oneDiamondActivityRsp);
            }

            public void bindActivity(OneDiamondActivityRsp data) {
                if (data != null) {
                    // Template type 2 selects the _pk image and strings; any other value, or a
                    // missing room bean, falls back to the default set.
                    if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() != null
                            && LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getTemplateType() == 2) {
                        giftImage.setImageResource(R.drawable.ic_one_diamond_gift_dw);
                        headerTipsText.setText(R.string.one_diamond_recharge_project_tips_pk);
                        leftTipsText.setText(R.string.one_diamond_recharge_project_left_tips_pk);
                        bottomTipsText.setText(R.string.one_diamond_recharge_bottom_tips_pk);
                    } else {
                        giftImage.setImageResource(R.drawable.ic_one_diamond_gift);
                        headerTipsText.setText(R.string.one_diamond_recharge_project_tips);
                        leftTipsText.setText(R.string.one_diamond_recharge_project_left_tips);
                        bottomTipsText.setText(R.string.one_diamond_recharge_bottom_tips);
                    }

                    // Only the first gift is read, so the response must carry at least one gift;
                    // an empty list would throw IndexOutOfBoundsException.
                    priceText.setText(buildPriceText(ResourceUtils.getString(R.string.common_money_string),
                            data.gifts.get(0).getActualDiamond()));
                    originPriceText.setText(buildOriginPriceText(
                            ResourceUtils.getString(R.string.one_diamond_recharge_origin_price),
                            data.getGifts().get(0).getOriginDiamond()));
                } else {
                    // dismissAllowingStateLoss does not throw if the fragment's state has already
                    // been saved.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    private SpannableString buildPriceText(@NonNull String money, long diamond) {

        // For example, with money "Rp" and diamond 1 the text is "Rp . 1".
        String price = String.format(PRICE_FORMAT, money, diamond);
        SpannableString spannableString = new SpannableString(price);

        // The "." after the label is replaced by the diamond icon
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_diamond);
        // The icon is 16dp square here but 12dp in buildOriginPriceText, which is the only
        // difference between the two builders.
        drawable.setBounds(0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 16),
                DensityUtil.dip2px(NiMoApplication.getContext(), 16));
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        // For "Rp . 1" the money length is 2, so the span covers [3, 4), exactly the dot.
        spannableString.setSpan(span, money.length() + 1, money.length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    private SpannableString buildOriginPriceText(@NonNull String money, long diamond) {

        String price = String.format(PRICE_FORMAT, money, diamond);
        SpannableString spannableString = new SpannableString(price);

        Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_diamond);
        drawable.setBounds(0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 12),
                DensityUtil.dip2px(NiMoApplication.getContext(), 12));
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, money.length() + 1, money.length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                // The tracked "from" value follows template type 2, matching the variant text
                // chosen in bindActivity.
                HashMap<String, String> params = new HashMap<>();
                if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() != null
                        && LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getTemplateType() == 2) {
                    params.put("from", "kissbottom");
                } else {
                    params.put("from", "fansbottom");
                }
                DataTrackerManager.getInstance().trackEvent("user/click/firstrecharge/topup/entrance", params);

                // The package dialog goes on the activity's fragment manager, not this fragment's
                // child manager, so dismissing this dialog next does not remove it.
                showPackageDialog();
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    private void showPackageDialog() {
        // Skips showing when CommonViewUtil reports the activity invalid; otherwise the activity
        // supplies the fragment manager for show().
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        DialogFragment fragment = new OneDiamondRechargePackageFragment();
        fragment.show(getActivity().getSupportFragmentManager(), OneDiamondRechargePackageFragment.class.getName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes in landscape whether or not the dialog is cancelable.
        if (CommonUtil.isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(OneDiamondDialogEvent event) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) return;

        if (event == null) return;

        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // viewModel is null until onCreateDialog runs initViews, while bus registration already
        // starts in onCreate, so an early event is ignored. A reload reaches bindActivity through
        // the observer.
        if (roomBean != null && viewModel != null) {
            viewModel.loadActivity(roomBean.getAnchorId(), Long.parseLong(LanguageUtil.getAppLanguageId()),
                    (int) roomBean.getRoomType());
        }
    }
}
