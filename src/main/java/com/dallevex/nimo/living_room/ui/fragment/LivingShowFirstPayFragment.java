/*
 * Shows a first-recharge promotion panel in a live room. newInstance puts its settings into
 * arguments, and onCreateView reads them before the superclass call, so isLand and abTest are
 * already set when getLayoutId uses them. initViews binds the views and picks backgrounds and copy
 * by room type, orientation and abTest. It then draws a line with an inline gift icon, first with
 * a default drawable and again once the gift bitmap loads. Taps go to an IFirstPayListener, and
 * the hasClicked flag ties a send tap to the EventBus result events that record its outcome. In
 * landscape the content slides in whenever the panel is shown.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GiftCostSuccessEvent;
import com.dallevex.nimo.event.GiftPayError;
import com.dallevex.nimo.event.PayChargeEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.utils.note.SimpleAnimationListener;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowFirstPayFragment extends LivingRoomBaseFragment {
    public static final String TAG = "LivingShowFirstPayFragment";
    /**
     * Argument keys shared by newInstance and readArguments; changing one side alone leaves the
     * field at its default.
     */
    public static final String KEY_IS_LAND = "isLand";
    public static final String KEY_ROOM_TYPE = "room_type";
    public static final String KEY_GIFT_ITEM = "giftItem";
    public static final String KEY_AB_TEST = "abTest";

    private LinearLayout payLayout;
    private RelativeLayout payContentLayout;
    private AvatarView avatarView;
    private TextView text1;
    private TextView text2;
    private View shadowView;
    private TextView sendText;
    private boolean isShowing;

    private boolean isLand;
    private int roomType;
    private GiftItem giftItem;
    /**
     * Defaults to 1 when the argument is absent; any value other than 1 and 2 leaves sendText with
     * the layout's text and gives text2 an empty string.
     */
    private int abTest = 1;
    /**
     * Set only by a send tap and cleared by each of the three result handlers, so
     * onGiftCostSuccess tracks only costs that follow a tap on this panel.
     */
    private boolean hasClicked = false;

    private IFirstPayListener firstPayListener;
    /**
     * Time of the last accepted pay tap, in epoch milliseconds; taps within 1000 ms after it are
     * ignored.
     */
    private long lastClickTime;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;

    public static LivingShowFirstPayFragment newInstance(GiftItem giftItem, int roomType, int abTest, boolean isLand) {
        LivingShowFirstPayFragment fragment = new LivingShowFirstPayFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ROOM_TYPE, roomType);
        args.putBoolean(KEY_IS_LAND, isLand);
        args.putParcelable(KEY_GIFT_ITEM, giftItem);
        args.putInt(KEY_AB_TEST, abTest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Landscape always uses the horizontal A layout whatever abTest is; portrait picks A only
        // for abTest 1, so any other value, not just 2, gives B.
        int layoutId;
        if (!isLand) {
            if (abTest == 1) {
                layoutId = R.layout.dialog_first_pay_vertical_a;
            } else {
                layoutId = R.layout.dialog_first_pay_vertical_b;
            }
        } else {
            layoutId = R.layout.dialog_first_pay_horizontal_a;
        }
        return layoutId;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // getView() is null before the view exists; then nothing is bound and no listener or text
        // is set.
        if(null != getView()) {
            payLayout = getView().findViewById(R.id.pay_layout);
            payContentLayout = getView().findViewById(R.id.pay_content_layout);
            shadowView = getView().findViewById(R.id.shadow);
            sendText = getView().findViewById(R.id.pay_send_text);
            avatarView = getView().findViewById(R.id.pay_image_layout);
            text1 = getView().findViewById(R.id.pay_text_1);
            text2 = getView().findViewById(R.id.pay_text_2);

            // Room type 1 in portrait night mode gets the day background and keeps the layout's
            // text colours; other portrait cases get the default background and a fixed text
            // colour; landscape keeps the layout's background here.
            if (roomType == 1 && !isLand && NightShiftManager.getInstance().isNightMode()) {
                payContentLayout.setBackground(ResourceUtils.getDrawable(R.drawable.first_pay_day_dialog_bg));
            } else if (!isLand) {
                payContentLayout.setBackground(ResourceUtils.getDrawable(R.drawable.dialog_first_pay_background));
                int color = ResourceUtils.getColor(R.color.color_585767);
                text2.setTextColor(color);
                text1.setTextColor(color);
            }

            if (abTest == 1) {
                sendText.setText(ResourceUtils.getString(R.string.FirstPay_SendGift_ValueA_Copywriting));
            } else if (abTest == 2) {
                sendText.setText(ResourceUtils.getString(R.string.FirstPay_SendGift_ValueB_Copywriting));
            }
            // Also starts observing room info, which only happens when an activity is attached.
            setClickListeners();

            // Room type 1 takes the anchor avatar once from the room property; types 2 and 3 get
            // it from the LiveData observer set up in observeRoomInfo.
            if (roomType == 1 && LivingRoomManager.getInstance().getRoomProperty() != null && LivingRoomManager.getInstance().getRoomProperty().getValue() != null) {
                String anchorAvatarUrl = LivingRoomManager.getInstance().getRoomProperty().getValue().getAnchorAvatarUrl();
                avatarView.setAvatar(anchorAvatarUrl);
            }

            if (CommonUtil.isRtlLayout()) {
                CommonUtil.setTextDirectionForLocale(text1);
                CommonUtil.setTextDirectionForLocale(text2);

                // Landscape sets no background above, so in right-to-left locales this mirrored
                // background is the first one it gets.
                if (isLand) {
                    Drawable background1 = getResources().getDrawable(R.drawable.icon_pay_background_landscape_arabic);
                    payContentLayout.setBackground(background1);
                }
            }

            // Draws text2 at once with the default gift icon so the line is visible while the gift
            // image loads; loadGiftImage redraws it with the real bitmap.
            applySpanText(null);
            if (null != giftItem) {
                loadGiftImage();
            }

            // The panel starts in its shown state, so this plays the slide-in for the first
            // display.
            if (isLand) {
                animateVisibility(payContentLayout, true, null, true);
            }
        }
    }

    /**
     * Fills text1 with the user's nickname, or an empty string when there is no user info, then
     * fetches the gift icon as a bitmap and redraws text2 with it; a failed load keeps the default
     * icon.
     */
    private void loadGiftImage() {
        try{
            // Locale.US keeps formatting the same on every device locale; a format failure is only
            // logged and leaves text1 as the layout set it.
            text1.setText(String.format(Locale.US, ResourceUtils.getString(R.string.FirstPay_GetGift_Copywriting), UserMgr.getInstance().getUserInfo() != null ?
                    UserMgr.getInstance().getUserInfo().nickName : ""));
        }catch (Exception e){
            e.printStackTrace();
        }
        // No fetch is made when the gift has no resource or an empty icon URL.
        if (null != giftItem && giftItem.getTGiftResource() != null && !TextUtils.isEmpty(giftItem.getTGiftResource().sIcon)) {
            ImageLoadManager.getInstance().with(getContext()).url(giftItem.getTGiftResource().sIcon).asBitmap(new RequestConfig.BitmapListener() {
                @Override
                public void onSuccess(Object drawable) {
                    try {
                        // Results that are not a Bitmap are ignored.
                        if (drawable instanceof Bitmap) {
                            applySpanText((Bitmap) drawable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String ex, Drawable errorDrawable) {
                }
            });
        }
    }

    /**
     * Formats the copy with the argument "image1(image2x<cost>)" and covers the two six-letter
     * placeholders with image spans. For a cost of 10 the argument is image1(image2x10), so the
     * line shows the gift icon, "(", the multiply sign, then "x10)".
     */
    private void applySpanText(final Bitmap bitmap) {
        try {
            // Stays empty when abTest is neither 1 nor 2 or the format throws, including when
            // giftItem is null; text2 then shows an empty string.
            String text = "";
            try {
                if (abTest == 1) {
                    text = String.format(Locale.US, ResourceUtils.getString(R.string.FirstPay_LookGift_ValueA_Copywriting), "image1(image2" + "x" + giftItem.iCostDiamond + ")");
                } else if (abTest == 2) {
                    text = String.format(Locale.US, ResourceUtils.getString(R.string.FirstPay_LookGift_ValueB_Copywriting), "image1(image2" + "x" + giftItem.iCostDiamond + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SpannableStringBuilder spanStr = new SpannableStringBuilder(text);

            //image1的drawable
            Drawable drawable1 = ResourceUtils.getDrawable(R.drawable.icon_v_open_gift_default);
            // A loaded bitmap replaces the default icon.
            if (bitmap != null) {
                drawable1 = new BitmapDrawable(getResources(), bitmap);
            }
            if (null == drawable1) {
                drawable1 = ResourceUtils.getDrawable(R.drawable.icon_v_open_gift_default);
            }

            // The icon is a square one text line high, e.g. 96 px over 2 lines gives 48 px. Before
            // layout the measured height is 0, so the text's line height is used instead.
            int viewHeight = text2.getMeasuredHeight();
            if (text2.getLineCount() > 1) {
                viewHeight = viewHeight / text2.getLineCount();
            }
            if (viewHeight <= 0) {
                viewHeight = text2.getLineHeight();
            }

            int imageHeight = viewHeight;
            drawable1.setBounds(0, 0, imageHeight, imageHeight);

            //image1的ImageSpan
            VerticalImageSpan imageSpan1 = new VerticalImageSpan(drawable1);

            // The multiply sign uses its intrinsic size, or fractions of the icon height when the
            // drawable reports none; the width floor of 1 keeps the division below from dividing
            // by zero.
            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_gift_multiply_x);
            int drawable2Height = drawable2.getIntrinsicHeight();
            int drawable2Width = drawable2.getIntrinsicWidth();
            if (drawable2Height <= 0) {
                drawable2Height = imageHeight * 7 / 10;
            }
            if (drawable2Width <= 0) {
                drawable2Width = imageHeight * 3 / 4;
                if (drawable2Width <= 0) {
                    drawable2Width = 1;
                }
            }
            // With a 48 px icon and a 30x40 (width x height) sign: right = 36, left = 9, top = 4,
            // and bottom = 40 / 30 * 36 in integer math, which is 1 * 36 = 36.
            int right = imageHeight * 3 / 4;
            int bottom = drawable2Height / drawable2Width * right;
            drawable2.setBounds(imageHeight / 5, imageHeight / 10, right, bottom);
            VerticalImageSpan imageSpan2 = new VerticalImageSpan(drawable2);

            // indexOf gives -1 for a missing placeholder, which the checks below reject; a
            // placeholder ending exactly at the end of the text is also skipped, since its end
            // must be below the length.
            int image1Start = text.indexOf("image1");
            int image1End = image1Start + 6;

            int image2Start = text.indexOf("image2");
            int image2End = image2Start + 6;
            if (image1Start < image1End && image1Start >= 0 && image1End < text.length()) {
                spanStr.setSpan(imageSpan1, image1Start, image1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (image2Start < image2End && image2Start >= 0 && image2End < text.length()) {
                spanStr.setSpan(imageSpan2, image2Start, image2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            text2.setText(spanStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListeners() {
        observeRoomInfo();

        if (null != payLayout) {
            payLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Debounce: pay taps within 1000 ms of the last accepted one are dropped.
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        if (firstPayListener != null) {
                            firstPayListener.onPayClicked();
                        }
                    }
                }
            });
        }

        if (null != sendText) {
            sendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The send tap has no debounce; hasClicked is set only when a listener exists,
                    // and the gift level passed is always 1.
                    if (firstPayListener != null) {
                        hasClicked = true;
                        firstPayListener.onSendGift(giftItem, 1);
                    }
                }
            });
        }
    }

    /**
     * The ViewModel is scoped to the activity, so it is shared with other fragments there, while
     * the observer follows this fragment's lifecycle; without an activity nothing is observed and
     * roomInfoViewModel stays null.
     */
    private void observeRoomInfo() {
        if (getActivity() != null) {
            roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);

            roomInfoViewModel.currentRoomLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object roomInfo) {
                    // The LiveData is observed without a type, so the value is cast to RoomBean
                    // here.
                    updateAnchorAvatar((RoomBean)roomInfo);
                }

                private void updateAnchorAvatar(@Nullable RoomBean roomBean) {
                    // Only room types 2 and 3 take the avatar from here; type 1 got it in
                    // initViews.
                    if (null != roomBean && (roomType == 2 || roomType == 3)) {
                        String anchorAvatarUrl = roomBean.getAnchorAvatarUrl();
                        avatarView.setAvatar(anchorAvatarUrl);
                    }
                }
            });
        }
    }

    @Override
    protected void onNetConnected() {

    }

    public void setFirstPayListener(IFirstPayListener firstPayListener) {
        this.firstPayListener = firstPayListener;
    }

    /**
     * Host callbacks: onPayClicked for a tap on the pay area and, in landscape, after a successful
     * send; onSendGift with this panel's gift.
     */
    public interface IFirstPayListener {

        void onPayClicked();

        void onSendGift(GiftItem giftItem, int giftLevel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before the superclass call so getLayoutId sees isLand and abTest.
        readArguments();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Each key is read only if present, so missing keys keep the field defaults: roomType 0,
     * isLand false, giftItem null, abTest 1.
     */
    private void readArguments() {
        try {
            Bundle args = getArguments();
            if (null == args) {
                return;
            }
            if (args.containsKey(KEY_ROOM_TYPE)) {
                roomType = args.getInt(KEY_ROOM_TYPE);
            }
            if (args.containsKey(KEY_IS_LAND)) {
                isLand = args.getBoolean(KEY_IS_LAND);
            }
            if (args.containsKey(KEY_GIFT_ITEM)) {
                giftItem = args.getParcelable(KEY_GIFT_ITEM);
            }
            if (args.containsKey(KEY_AB_TEST)) {
                abTest = args.getInt(KEY_AB_TEST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true, as the @Subscribe handlers below depend on event bus delivery.
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCostSuccess(GiftCostSuccessEvent giftResult) {
        // Skips cost results not started by this panel's send button; the flag is cleared before
        // tracking so one tap is counted once.
        if (!hasClicked) {
            return;
        }
        hasClicked = false;
        LogUtil.log(TAG, "huehn giftResult isLand : " + isLand + "      hasClick : " + hasClicked);
        HashMap<String, String> trackMap = new HashMap<>();
        trackMap.put("result", "success");
        // The result goes under the A or B key; other abTest values track nothing.
        if (abTest == 1) {
            DataTrackerManager.getInstance().trackEvent("usr/click/send/firstpaya", trackMap);
        } else if (abTest == 2) {
            DataTrackerManager.getInstance().trackEvent("usr/click/send/firstpayb", trackMap);
        }
        // In landscape a successful send also fires onPayClicked.
        if (isLand && firstPayListener != null) {
            firstPayListener.onPayClicked();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftPayError(GiftPayError giftPayError) {
        // The flag is cleared even when the panel is hidden, but tracking happens only while it is
        // added and visible; error type 2 is recorded as "notenough", any other type as its pay
        // code.
        hasClicked = false;
        LogUtil.log(TAG, "huehn giftPayError isLand : " + isLand + "      hasClick : " + hasClicked);
        if (isAdded() && isVisible() && giftPayError != null) {
            HashMap<String, String> trackMap = new HashMap<>();
            if (giftPayError.getType() == 2) {
                trackMap.put("result", "notenough");
            } else {
                trackMap.put("result", String.valueOf(giftPayError.getPayCode()));
            }
            if (abTest == 1) {
                DataTrackerManager.getInstance().trackEvent("usr/click/send/firstpaya", trackMap);
            } else if (abTest == 2) {
                DataTrackerManager.getInstance().trackEvent("usr/click/send/firstpayb", trackMap);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCharge(PayChargeEvent event){
        // A charge event also ends the pending send, so a later cost is not counted against this
        // panel's tap.
        hasClicked = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // Replays the slide-in each time the landscape panel is shown again.
            if (isLand && !hidden) {
                animateVisibility(payContentLayout, true, null, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides target vertically by its own height over 200 ms. With topOrBottom true and a 100 px
     * view, showing starts at +100 and rises to 0, while hiding moves from 0 to -100.
     */
    private static void animateVisibility(final View target, final boolean show,
                                         final LivingNoteVisible.OnVisibleChangedListener visibilityListener, boolean topOrBottom) {
        if (target == null) {
            return;
        }

        // Stops any running slide before new start values are set.
        if (target.animate() != null) {
            target.animate().cancel();
        }

        int size;
        if (target.getHeight() == 0) { // fall back to the view's last measured height
            size = target.getMeasuredHeight();
        } else {
            size = target.getHeight();
        }
        if (size <= 0) { // try to measure the view
            // measure(0, 0) passes UNSPECIFIED specs, so the view reports the height it wants.
            target.measure(0, 0);
            size = target.getMeasuredHeight();
        }
        if (size <= 0) { // if still no height, just set visible and notify listener
            target.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibleChanged(show);
            }
            return;
        }
        if (topOrBottom) {
            size = -size;
        }

        /*
         * in case it is interrupted, recover to start position first
         */
        if (target.getTranslationY() != (show ? -size : 0)) {
            target.setTranslationY(show ? -size : 0);
        }
        // Final copy of the offset for use inside the listener.
        final int s = size;

        if (target.animate() != null) {
            target.animate().translationY(
                    show ? 0.0f : s).setDuration(200).
                    setListener(new SimpleAnimationListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (null != target) {
                                target.setVisibility(View.VISIBLE); // set visible for animating, set it to invisible in onEnd if necessary
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (null != target) {
                                // A hidden view ends INVISIBLE, so it keeps its space in the
                                // layout; the listener is told afterwards.
                                target.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

                                if (visibilityListener != null) {
                                    visibilityListener.onVisibleChanged(show);
                                }
                            }
                        }
                    }).start();
        }
    }
}
