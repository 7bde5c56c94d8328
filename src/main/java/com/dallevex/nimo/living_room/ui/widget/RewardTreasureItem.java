/*
 * Renders one slot, type 1 to 6, of a daily reward row. The slot holds a treasure image, a back
 * animation, a label, an optional count label, a progress bar, a gift icon and a "double" badge.
 * The type comes from a styleable attribute at construction and picks the layout, the progress
 * bar's position and rotation, and the treasure image position. The view registers with
 * EventBusManager during init and unregisters when detached from its window. setBoxTaskUserInfo
 * drives the display from iStat: 2 shows the prize label, 1 shows the locked animation, and any
 * other value shows the default look. It then tries to auto-open the first slot. setTotalTime must
 * come before setCountDownTime for the progress bar to get a real fraction.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

public class RewardTreasureItem extends RelativeLayout  {
    /**
     * The slot numbers 1 to 6 match the position values RewardProgressView uses to pick its
     * background.
     */
    private static int typeFirst = 1;
    private static int typeSecond = 2;
    private static int typeThird = 3;
    private static int typeFourth = 4;
    private static int typeFifth = 5;
    private static int typeSixth = 6;

    /**
     * Read once in readStyle, and 1 when the attribute is absent. It never changes afterward,
     * because layout inflation depends on it.
     */
    private int type;
    private TreasureImageView treasureImageView;
    private StrokeTextViewV2 timeText;
    private StrokeTextViewV2 extraTimeText;

    private RewardProgressView progressView;

    private NiMoAnimationView backAnimationView;
    private ImageView giftImageView;

    private ImageView doubleView;

    private BoxTaskUserInfo taskUserInfo;

    private boolean land;

    private boolean isRtl;

    /**
     * Stored in seconds: setCountDownTime divides its millisecond input by 1000.
     */
    private long countDownTime;

    /**
     * Compared directly with countDownTime in seconds, so it is used in seconds.
     */
    private long totalTime;

    public ImageView getTreasureImageViewGift() {
        return giftImageView;
    }

    public NiMoAnimationView getTreasureImageViewBack() {
        return backAnimationView;
    }

    public RewardTreasureItem(@NonNull Context context) {
        super(context);
        // isRtl is captured before init, because setProgressBarType reads it during init.
        isRtl = CommonUtil.isRtl();
        init(context, null);
    }

    public RewardTreasureItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        isRtl = CommonUtil.isRtl();
        init(context, attrs);
    }

    public RewardTreasureItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isRtl = CommonUtil.isRtl();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The order matters. type must be read before getLayout, the views must be inflated before
        // findViews, and the fields must be found before the two setters use them.
        readStyle(context, attrs);

        inflate(context, getLayout(), this);

        findViews();

        setProgressBarType(type);
        setTreasureImageViewType(type);

        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    /**
     * An unrecognised type falls back to the first slot's layout.
     */
    private int getLayout() {
        if (type == typeFirst) {
            return R.layout.daily_reward_item_layout_1;
        } else if (type == typeSecond) {
            return R.layout.daily_reward_item_layout_2;
        } else if (type == typeThird) {
            return R.layout.daily_reward_item_layout_3;
        } else if (type == typeFourth) {
            return R.layout.daily_reward_item_layout_4;
        } else if (type == typeFifth) {
            return R.layout.daily_reward_item_layout_5;
        } else if (type == typeSixth) {
            return R.layout.daily_reward_item_layout_6;
        }
        return R.layout.daily_reward_item_layout_1;
    }

    private void setTreasureImageViewType(int type) {
        treasureImageView.setPos(type);
    }

    /**
     * A 180-degree rotation flips the bar. In LTR, slots 4 to 6 are flipped; in RTL, slots 1 to 3
     * are flipped. For example, slot 5 in LTR has type > 3 and is rotated, while slot 5 in RTL is
     * not.
     */
    private void setProgressBarType(int type) {
        progressView.setPosition(type);
        if ((isRtl && type <= typeThird) || (!isRtl && type > typeThird)) {
            progressView.setRotation(180);
        }
    }

    private void readStyle(Context context, AttributeSet attrs) {
        // The slot type is read from index 1 of the RewardTreasureItem styleable array and
        // defaults to typeFirst. The TypedArray is recycled right after the read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.RewardTreasureItem);
        type = typedArray.getInteger(1, typeFirst);
        typedArray.recycle();
    }

    private void findViews() {
        backAnimationView = (NiMoAnimationView) findViewById(R.id.treasure_image_view_back);
        treasureImageView = (TreasureImageView) findViewById(R.id.treasure_image_view);
        timeText = (StrokeTextViewV2) findViewById(R.id.reward_time);
        extraTimeText = (StrokeTextViewV2) findViewById(R.id.reward_time_1);
        progressView = (RewardProgressView) findViewById(R.id.reward_progress_view);
        giftImageView = (ImageView) findViewById(R.id.treasure_image_view_gift);
        doubleView = (ImageView) findViewById(R.id.double_view);
    }

    public TreasureImageView getTreasureImageView() {
        return treasureImageView;
    }

    /**
     * The argument must be non-null, because iStat is read from it at once. iType 3 forces the
     * locked image type. Otherwise iItemType decides the image type.
     */
    public void setBoxTaskUserInfo(BoxTaskUserInfo boxTaskUserInfo) {
        this.taskUserInfo = boxTaskUserInfo;

        setState(taskUserInfo.iStat);

        if (taskUserInfo.iType == 3) {
            treasureImageView.setType(TreasureImageView.TYPE_LOCKED);
        } else {
            treasureImageView.setType(taskUserInfo.iItemType);
        }

        treasureImageView.setGiftUrl(taskUserInfo.sIcon);
        treasureImageView.setState(taskUserInfo.iStat);

        // Locked items share one special back animation. Every other item uses its slot's own
        // animation asset folder.
        if (treasureImageView.getType() == TreasureImageView.TYPE_LOCKED) {
            backAnimationView.setAnimation("anim/reward_gift_item_special/data.json");
            backAnimationView.setImageAssetsFolder("anim/reward_gift_item_special/images/");
        } else {
            if (type == typeFirst) {
                backAnimationView.setAnimation("anim/reward_gift_item_first/data.json");
                backAnimationView.setImageAssetsFolder("anim/reward_gift_item_first/images/");
            } else if (type == typeSecond) {
                backAnimationView.setAnimation("anim/reward_gift_item_second/data.json");
                backAnimationView.setImageAssetsFolder("anim/reward_gift_item_second/images/");
            } else if (type == typeThird) {
                backAnimationView.setAnimation("anim/reward_gift_item_third/data.json");
                backAnimationView.setImageAssetsFolder("anim/reward_gift_item_third/images/");
            } else if (type == typeFourth) {
                backAnimationView.setAnimation("anim/reward_gift_item_fourth/data.json");
                backAnimationView.setImageAssetsFolder("anim/reward_gift_item_fourth/images/");
            } else if (type == typeFifth) {
                backAnimationView.setAnimation("anim/reward_gift_item_fifth/data.json");
                backAnimationView.setImageAssetsFolder("anim/reward_gift_item_fifth/images/");
            } else if (type == typeSixth) {
                backAnimationView.setAnimation("anim/reward_gift_item_sixth/data.json");
                backAnimationView.setImageAssetsFolder("anim/reward_gift_item_sixth/images/");
            }
        }

        // The treasure image is reset to visible and the back animation to stopped and invisible.
        // State branches that need the animation, such as showLockedState, turn it back on.
        treasureImageView.setVisibility(View.VISIBLE);
        backAnimationView.cancelAnimation();
        backAnimationView.setVisibility(View.INVISIBLE);
        if (taskUserInfo.iStat == 2) {
            // This branch is the fifth slot with prize type 1. It shows a red gift background,
            // puts the gift name in timeText and puts " xN" in a separate stroked label.
            if (type == typeFifth && null != taskUserInfo && taskUserInfo.iPrizeType == 1) {
                giftImageView.setVisibility(View.VISIBLE);
                giftImageView.setImageResource(R.drawable.bg_treasure_item_gift_red);

                GiftItem gift = GiftDataListManager.getInstance().getGiftItem(taskUserInfo.iBackpackGiftId);
                if (null != gift) {
                    int count = taskUserInfo.iItemCount;
                    String giftName = gift.sGiftName;
                    int maxCount;
                    // Names are truncated with "..". Names containing Chinese text are cut to 5
                    // characters once they reach 7 or more, so a 6-character name stays whole.
                    // Other names are cut to 9 characters once they reach 10 or more; for example,
                    // "ABCDEFGHIJKL" becomes "ABCDEFGHI..".
                    boolean isChinese = StringUtil.containsChineseText(giftName);
                    int length = giftName.length();
                    if (isChinese) {
                        maxCount = 5;
                        if (length >= 7) {
                            giftName = giftName.substring(0, maxCount) + "..";
                        }
                    } else {
                        maxCount = 9;
                        if (length >= 10) {
                            giftName = giftName.substring(0, maxCount) + "..";
                        }
                    }
                    timeText.setText(giftName);
                    timeText.setStroke("#FF666666", 2);

                    if (null != extraTimeText) {
                        extraTimeText.setVisibility(View.VISIBLE);
                        extraTimeText.setStroke("#FF3838", 2);
                        extraTimeText.setText(" x" + count);

                        // The 8dp start margin applies only when timeText sits in a LinearLayout.
                        // It separates the name from the count label.
                        ViewGroup.LayoutParams params = timeText.getLayoutParams();
                        if (null != params && params instanceof LinearLayout.LayoutParams) {
                            ((LinearLayout.LayoutParams) params).setMarginStart(DensityUtil.dpToPx(getContext(), 8));
                            timeText.setLayoutParams(params);
                        }
                    }
                }
            } else {
                // Other claimed states undo the fifth slot's extra label and margin, because the
                // same item can be rebound with different data.
                if (null != extraTimeText) {
                    extraTimeText.setVisibility(View.GONE);

                    ViewGroup.LayoutParams params = timeText.getLayoutParams();
                    if (null != params && params instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) params).setMarginStart(0);
                        timeText.setLayoutParams(params);
                    }
                }
                if (taskUserInfo.iType == 3) {
                    timeText.setText(getContext().getResources().getString(R.string.reward_gift_invite_model_h5));
                    giftImageView.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(treasureImageView.getGiftUrl()).into(giftImageView);
                    timeText.setStroke("#FF666666", 2);
                } else {
                    int count = taskUserInfo.iItemCount;
                    // Backpack items show the backpack title with the count and no gift icon.
                    if (taskUserInfo.iItemType == TreasureImageView.TYPE_ITEM) {
                        timeText.setText(getResources().getString(R.string.backpack_title) + " x" + count);
                        giftImageView.setVisibility(View.GONE);
                        timeText.setStroke("#FF666666", 2);
                    } else if (taskUserInfo.iItemType == TreasureImageView.TYPE_GIFT) {
                        giftImageView.setVisibility(View.VISIBLE);

                        ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(treasureImageView.getGiftUrl()).into(giftImageView);
                        GiftItem gift = GiftDataListManager.getInstance().getGiftItem(taskUserInfo.iBackpackGiftId);
                        if (null != gift) {
                            String giftName = gift.sGiftName;
                            int maxCount;
                            boolean isChinese = StringUtil.containsChineseText(giftName);
                            int length = giftName.length();
                            if (isChinese) {
                                maxCount = 5;
                                if (length >= 7) {
                                    giftName = giftName.substring(0, maxCount) + "..";
                                }
                            } else {
                                maxCount = 9;
                                if (length >= 10) {
                                    giftName = giftName.substring(0, maxCount) + "..";
                                }
                            }
                            // The count is appended after any truncation, so "Rose" with count 3
                            // reads "Rose x3".
                            giftName += " x" + count;
                            timeText.setText(giftName);
                        } else {
                            timeText.setText(getContext().getResources().getString(R.string.reward_gift_invite_model_h5));
                        }
                        timeText.setStroke("#FF666666", 2);
                    }
                }
            }
            // The double badge is hidden once the prize is claimed (iStat 2) and shown otherwise.
            // setDoubleViewVisible only has an effect for slot 5 with iPrizeType 1.
            setDoubleViewVisible(false);
        } else if (taskUserInfo.iStat == 1) {
            showLockedState();
            setDoubleViewVisible(true);
        } else {
            setDoubleViewVisible(true);
            giftImageView.setVisibility(View.GONE);
            timeText.setStroke("#FF666666", 2);
        }

        // tryAutoOpen runs after every bind, so a rebind of the first slot can switch it straight
        // to the opening look.
        tryAutoOpen();
    }

    /**
     * The slot opens when either LivingConstant.firstBoxCanOpen is set or the first-reward
     * countdown has finished, which RewardReminderPop sets at zero or when closed.
     */
    public void tryAutoOpen() {
        if (!UserMgr.getInstance().isLoggedIn() && type == typeFirst) {
            // Only the first slot auto-opens, and only when UserMgr.getInstance().isLoggedIn() is false.
            if (LivingConstant.firstBoxCanOpen || DailyRewardViewModel.isFirstRewardCountdownFinished()) {
                setOpening();
            }
        }
    }

    /**
     * Swaps the static treasure image for the playing back animation. The slot then shows the
     * locked text with an orange stroke and no gift icon.
     */
    private void showLockedState() {
        timeText.setText(getResources().getString(R.string.reward_treasure_locked));
        giftImageView.setVisibility(View.GONE);

        backAnimationView.setVisibility(View.VISIBLE);
        backAnimationView.playAnimation();
        treasureImageView.setVisibility(View.INVISIBLE);
        timeText.setStroke("#FFE58C20", 2);
    }

    private void setDoubleViewVisible(boolean visible) {
        if (null != taskUserInfo && taskUserInfo.iPrizeType == 1) {
            if (type == typeFifth && null != doubleView) {
                doubleView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * "Opening" reuses the locked look and fills the progress bar completely through state 1.
     */
    public void setOpening() {
        showLockedState();
        setState(1);
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    /**
     * Converts milliseconds to seconds, then fills the bar by the share of time elapsed. For
     * example, totalTime 300 and input 120000 give 120 s, so scale = (300 - 120) / 300 = 0.6. An
     * input of exactly 0 leaves scale at 1.0, and totalTime 0 gives scale 0. Negative inputs yield
     * a scale above 1, which is clamped to 1.
     */
    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime / 1000;

        double scale = 1.0;

        if (0 != countDownTime) {
            if (0 != totalTime) {
                // When the remaining time exceeds the total, the method returns before touching
                // the bar or the text. Only the stored seconds change.
                if (this.countDownTime > totalTime) {
                    return;
                }
                scale = (totalTime - this.countDownTime) / (double)totalTime;
                if (scale > 1) {
                    scale = 1;
                }
            } else {
                scale = 0;
            }
        }
        progressView.setScale(scale);
        if (countDownTime >= 0) {
            // The text is formatted from the original millisecond argument, not from the stored
            // seconds, and it is skipped for negative inputs.
            timeText.setText(TimeUtils.formatMinutesSeconds(countDownTime));
        }
    }

    /**
     * Only totalTime is stored. The label switches to the in-progress string until
     * setCountDownTime writes a time into it.
     */
    public void setTotalTime(long countDownTime, long totalTime) {
        this.totalTime = totalTime;
        timeText.setText(R.string.reward_gift_ing);
    }

    /**
     * States 1 and 2 both show a full bar and state 0 an empty one. Any other value leaves the bar
     * as it is.
     */
    public void setState(int state) {
        if (state == 1) {
            progressView.setScale(1);
        } else if (state == 2) {
            progressView.setScale(1);
        } else if (state == 0) {
            progressView.setScale(0);
        }
    }

    public boolean isLand() {
        return land;
    }

    public void setLand(boolean land) {
        this.land = land;
        // The progress view picks its background from its position and night mode, so this also
        // refreshes the bar for the current theme.
        progressView.setLand(land);
    }
}
