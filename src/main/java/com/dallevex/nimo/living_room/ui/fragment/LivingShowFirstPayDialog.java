/*
 * Shows a first-payment panel as a dialog that hosts one child LivingShowFirstPayFragment.
 * newInstance stores the settings as arguments, onCreate reads them, and onViewCreated either
 * reattaches the child found by tag or adds a new one for the gift item. The child's callbacks
 * pass through a single listener: a pay click closes the dialog in portrait, and a gift send is
 * forwarded to the outer IFirstPayListener. The dialog is registered on the event bus from
 * onCreate to onDestroy, and closes on a gift-cost success event when both its argument and the
 * activity say portrait.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.event.GiftCostSuccessEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.calnorel.wup.nimobase.GiftItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播首次付费弹窗
 */
public class LivingShowFirstPayDialog extends BaseDialogFragment {

    public static final String TAG = "LivingShowFirstPayDialog";
    public static final String ARG_ROOM_TYPE = "room_type";
    public static final String ARG_IS_LAND = "isLand";
    public static final String ARG_GIFT_ITEM = "giftItem";
    public static final String ARG_AB_TEST = "abTest";

    private int roomType;
    private LivingShowFirstPayFragment payFragment;
    private LivingShowFirstPayFragment.IFirstPayListener fragmentListener;
    private boolean isLandscape;
    private IFirstPayListener listener;
    private GiftItem giftItem;
    private boolean isCanceled;
    /**
     * Defaults to 1 when the arguments carry no group.
     */
    private int abTestGroup = 1;

    /**
     * Everything goes into the arguments bundle, so the values are present again when the system
     * recreates the dialog; the listener is not stored and must be set again through setListener.
     */
    public static LivingShowFirstPayDialog newInstance(GiftItem item, int roomType, int abTest, boolean isLandscape) {
        LivingShowFirstPayDialog fragment = new LivingShowFirstPayDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_ROOM_TYPE, roomType);
        arguments.putBoolean(ARG_IS_LAND, isLandscape);
        arguments.putParcelable(ARG_GIFT_ITEM, item);
        arguments.putInt(ARG_AB_TEST, abTest);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The raw theme id is applied before the dialog is built; onStart later calls setStyle
        // again with theme 0.
        setStyle(STYLE_NORMAL, 2131820785);
        // Registration here is paired with unregistration in onDestroy, so gift-cost events reach
        // the dialog for its whole lifetime.
        EventBusManager.register(this);
        readArguments();
        setCancelable(true);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_first_pay_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is built first so a restored child can receive it. A child restored after
        // recreation is found by tag and given the listener, instead of adding a second one.
        createFragmentListener();
        Fragment restored = getChildFragmentManager().findFragmentByTag("LivingShowFirstPayFragment");
        if (restored instanceof LivingShowFirstPayFragment) {
            payFragment = (LivingShowFirstPayFragment) restored;
            payFragment.setFirstPayListener(fragmentListener);
        } else {
            showPayFragment(giftItem);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void setListener(IFirstPayListener listener) {
        this.listener = listener;
    }

    private void createFragmentListener() {
        fragmentListener = new LivingShowFirstPayFragment.IFirstPayListener() {
            @Override
            public void onPayClicked() {
                // In landscape the dialog stays open after a pay click.
                if (!CommonViewUtil.isLandscape(getActivity())) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSendGift(GiftItem item, int giftNum) {
                // Without a listener set, gift sends are dropped.
                if (listener != null) {
                    listener.onPayRequested(item, giftNum);
                }
            }

        };
    }

    private void showPayFragment(GiftItem item) {
        try {
            // A null gift item adds no child, leaving the dialog empty.
            if (getChildFragmentManager() == null || item == null) {
                return;
            }
            payFragment = LivingShowFirstPayFragment.newInstance(item, roomType, abTestGroup, isLandscape);
            payFragment.setFirstPayListener(fragmentListener);
            // The tag must match the lookup in onViewCreated. commitAllowingStateLoss does not
            // throw if state has already been saved.
            getChildFragmentManager().beginTransaction().add(R.id.dialog_first_pay_layout, payFragment, "LivingShowFirstPayFragment").commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void readArguments() {
        try {
            Bundle arguments = getArguments();
            // Keys that are missing keep the field defaults: roomType 0, isLandscape false,
            // giftItem null, abTestGroup 1.
            if (arguments == null) {
                return;
            }
            if (arguments.containsKey(ARG_ROOM_TYPE)) {
                roomType = arguments.getInt(ARG_ROOM_TYPE);
            }
            if (arguments.containsKey(ARG_IS_LAND)) {
                isLandscape = arguments.getBoolean(ARG_IS_LAND);
            }

            if (arguments.containsKey(ARG_GIFT_ITEM)) {
                giftItem = arguments.getParcelable(ARG_GIFT_ITEM);
            }

            if (arguments.containsKey(ARG_AB_TEST)) {
                abTestGroup = arguments.getInt(ARG_AB_TEST);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        try{
            // Any exception from starting or restyling is printed and not rethrown.
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCostSuccess(GiftCostSuccessEvent event) {
        try {
            // The dialog closes only when both the argument and the activity's current orientation
            // are portrait.
            if (!isLandscape && !CommonViewUtil.isLandscape(getActivity())) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    /**
     * The outer callback, which receives the gift and count chosen in the child fragment.
     */
    public interface IFirstPayListener {
        void onPayRequested(GiftItem item, int giftNum);
    }
}
