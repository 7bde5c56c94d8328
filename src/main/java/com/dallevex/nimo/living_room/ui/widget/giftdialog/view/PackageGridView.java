/*
 * Shows one page of package gifts as a grid whose cells are bound from the page list and from
 * PackageViewModel's static bean model. setup stores the list and view model, picks three columns
 * in compact mode or four otherwise, and installs the adapter and touch listeners. A tap selects a
 * gift and rebinds the grid. A 600 ms hold instead enters a drag mode, in which moving the finger
 * selects the cell underneath and shows a tips dialog until the finger lifts. The selected cell
 * gets a larger icon, a pop-in animation, an animated or loaded icon, and a plus/minus counter
 * whose value is written back to that model as the send count.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class PackageGridView extends GridView {
    private ItemAdapter itemAdapter;
    private List<PackageBean.DataBean.PackageGiftInfosViewsBean> giftList;
    private int largeIconSize;
    private int smallIconSize;
    private Context context;
    private PackageViewModel viewModel;
    private boolean compact;
    private int itemHeight;
    /**
     * Set once a hold passes 600 ms and kept until the next ACTION_DOWN or item click; while it is
     * true, touch events are consumed and item clicks are ignored.
     */
    private boolean longPressTriggered;
    private int touchDownX;
    private int touchDownY;
    /**
     * Adapter position last chosen by dragging, or -1 when no drag selection is active; it stops
     * repeated moves over one cell from selecting it again.
     */
    private int selectedPosition = -1;
    /**
     * Shared by the touch listener, where removeCallbacksAndMessages(null) clears every pending
     * callback on it.
     */
    private Handler handler = new Handler();
    private PackageCategoryView categoryView;
    private GiftTipsDialog tipsDialog;
    private int type;
    private boolean nightMode;

    /**
     * In compact mode each cell is a third of the shorter screen side less 90dp: with a 1080px
     * side at density 3, (1080 - 270) / 3 = 270px. Compact grids also set the 8dp vertical spacing
     * from initStyle to 0. getCount reads giftList, so setup has to run before the grid is
     * measured.
     */
    public void setup(PackageCategoryView categoryView, PackageViewModel viewModel, List<PackageBean.DataBean.PackageGiftInfosViewsBean> dataList, boolean compact, int type) {
        this.categoryView = categoryView;
        this.viewModel = viewModel;
        this.compact = compact;
        if (this.compact) {
            int width = DensityUtil.getMaxScreenSize(getContext());
            int height = DensityUtil.getMinScreenSize(getContext());
            int space = DensityUtil.dpToPx(this.getContext(), 90);
            itemHeight = (Math.min(width, height) - space) / 3;
            setVerticalSpacing(DensityUtil.dpToPx(getContext(), 0));
        }
        this.type = type;
        this.giftList = dataList;
        if (this.compact) {
            setNumColumns(3);
        } else {
            setNumColumns(4);
        }
        itemAdapter = new ItemAdapter();
        setAdapter(itemAdapter);
        initListeners();
    }

    /**
     * Set while measuring; the adapter then skips binding item data until layout.
     */
     public boolean isMeasuring;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isMeasuring = true;
        // A size of Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec; with AT_MOST the
        // GridView measures every row instead of being capped by its parent's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // super.onMeasure below sets the final measured size and replaces this value.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared before the layout pass so that getView binds data for the cells laid out now.
        isMeasuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    public PackageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initStyle, which reads this field to compute the icon sizes.
        this.context = context;
        initStyle();
    }

    public PackageGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackageGridView(Context context) {
        this(context, null);
    }

    private class MyTouchListener implements View.OnTouchListener {
        private static final int LONG_PRESS_DELAY = 600;
        private long downTime;



        /**
         * Any earlier pending check is removed first, so only the latest press can start a long
         * press. The runnable also requires 600 ms since downTime before it marks the long press
         * and selects the cell under the down point.
         */
        private void scheduleLongPress() {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long duration = System.currentTimeMillis() - downTime ;
                    if (duration >= LONG_PRESS_DELAY) {
                        longPressTriggered = true;
                        selectItemAt(touchDownX, touchDownY);
                    }
                }
            }, LONG_PRESS_DELAY);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // longPressTriggered is now false, so this event returns false and scrolling
                    // and clicks stay with the GridView until a long press fires.
                    longPressTriggered = false;
                    downTime = System.currentTimeMillis();
                    touchDownX = (int) event.getX();
                    touchDownY = (int) event.getY();
                    scheduleLongPress();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Ends the hold: the pending check is dropped, the drag selection is cleared
                    // so the next drag selects even the same cell again, the parent may intercept
                    // again, and the tips dialog closes. longPressTriggered is left as it is, so
                    // after a long press the return value still consumes this event.
                    handler.removeCallbacksAndMessages(null);
                    downTime = System.currentTimeMillis();
                    selectedPosition = -1;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (tipsDialog != null) {
                        tipsDialog.dismiss();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // During a long press the finger drags the selection, and returning true keeps
                    // the GridView from scrolling meanwhile.
                    if (longPressTriggered) {
                        selectItemAt((int) event.getX(), (int) event.getY());
                    }
                    return longPressTriggered;
                default:
                    break;
            }
            return longPressTriggered;
        }
    }

    private void initListeners() {
        this.setOnTouchListener(new MyTouchListener());
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap selects the gift and rebinds this grid; after a long press the click is
                // ignored and the flag is reset.
                if (!longPressTriggered) {
                    viewModel.selectGift(giftList.get(position));
                    refresh();
                }
                longPressTriggered = false;
            }
        });
    }

    private void showGiftTips(GiftItem bean, PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosViewsBean, View view) {
        // Created on first use and reused for every later tip.
        if (tipsDialog == null) {
            tipsDialog = new GiftTipsDialog(context, type, compact);
        }
        tipsDialog.show(view, bean, packageGiftInfosViewsBean);
    }

    private void selectItemAt(int x, int y) {
        // Stops the ViewPager holding this page from taking the drag as a swipe, until ACTION_UP
        // or ACTION_CANCEL allows it again.
        getParent().requestDisallowInterceptTouchEvent(true);
        // pointToPosition yields -1 off any cell, and then nothing happens; a cell is acted on
        // only when it differs from selectedPosition.
        int position = pointToPosition(x, y);
        if (position != -1) {
            if (position != selectedPosition) {
                selectedPosition = position;
                View view = getChildAt(position);
                PackageBean.DataBean.PackageGiftInfosViewsBean packageBean = giftList.get(position);
                viewModel.selectGift(packageBean);
                refresh();
                // The tips dialog shows only for gifts that GiftDataListManager knows by id.
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(packageBean.getGiftId());
                if (giftItem != null) {
                    showGiftTips(giftItem, packageBean, view);
                }
            }
        }
    }

    public void refresh() {
        itemAdapter.notifyDataSetChanged();
    }


    private void initStyle() {
        // Horizontal spacing is 0dp when the shorter screen side is under four times the sum of
        // the two item heights, else 9dp. With heights of 80px and 20px, a 1080px side exceeds
        // 400px and gets 9dp.
        float t = DensityUtil.getMinScreenSize(getContext());
        float minSpace = ResourceUtils.getDimension(getContext(), R.dimen.living_room_gift_item_height)
                + ResourceUtils.getDimension(getContext(), R.dimen.living_room_gift_item_mid_height);
        int horizSpace = t < minSpace * 4 ? 0 : 9;
        setVerticalSpacing(DensityUtil.dpToPx(getContext(), 8));
        setHorizontalSpacing(DensityUtil.dpToPx(getContext(), horizSpace));
        setGravity(Gravity.CENTER);
        setCacheColorHint(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setSelector(android.R.color.transparent);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        largeIconSize = DensityUtil.dpToPx(context, 62);
        smallIconSize = DensityUtil.dpToPx(context, 48);
        // Night mode is read once here, so a grid keeps the mode that was set when it was built.
        nightMode = NightShiftManager.getInstance().isNightMode();
        setClipChildren(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Counts below 1 are ignored and leave the text and send count unchanged, so minus at 1 does
     * nothing. Minus shows its focus drawable while the count can drop (above 1), and plus while
     * it can rise (below max); night and compact modes share the night drawables. The count is
     * then written to the model shared by all grids.
     */
    private void updateCounter(ItemAdapter.ViewHolder holder, int current, int max) {
        if (current < 1) return;
        holder.countText.setText(String.valueOf(current));
        if (current > 1) {
            holder.lessButton.setBackgroundResource(nightMode || compact
                    ? R.drawable.package_item_less_focus_night
                    : R.drawable.package_item_less_focus);
        } else {
            holder.lessButton.setBackgroundResource(nightMode || compact
                    ? R.drawable.package_item_less_press_night
                    : R.drawable.package_item_less_press);
        }
        if (current < max) {
            holder.moreButton.setBackgroundResource(nightMode || compact
                    ? R.drawable.package_item_more_focus_night
                    : R.drawable.package_item_more_focus);

        } else {
            holder.moreButton.setBackgroundResource(nightMode || compact
                    ? R.drawable.package_item_more_press_night
                    : R.drawable.package_item_more_press);
        }
        PackageViewModel.getBeanModel().setSendCount(current);
    }

    private class ItemAdapter extends BaseAdapter {
        private int negativeMargin;
        private final int margin;

        ItemAdapter() {
            super();
            // The background image gets this negative margin at top and bottom, so it reaches past
            // the cell by the root padding on each side.
            negativeMargin = -(int) NiMoApplication.getContext().getResources().getDimension(R.dimen.root_view_padding);
            margin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.root_view_padding);
        }

        @Override
        public int getCount() {
            return giftList.size();
        }

        @Override
        public Object getItem(int i) {
            return giftList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                // Styling that does not depend on the item is done once, when a cell is inflated;
                // recycled cells keep it.
                convertView = LayoutInflater.from(getContext()).inflate
                        (R.layout.living_room_gift_item, parent, false);
                holder = new ViewHolder();
                holder.backgroundImage = convertView.findViewById(R.id.img_gift_item_bg);
                holder.nameText = convertView.findViewById(R.id.tv_name);
                holder.giftCountText = convertView.findViewById(R.id.tv_gift_count);
                holder.iconView = convertView.findViewById(R.id.iv_icon);
                holder.countText = convertView.findViewById(R.id.tv_count);
                holder.lessButton = convertView.findViewById(R.id.tv_less);
                holder.moreButton = convertView.findViewById(R.id.tv_more);
                holder.itemContainer = convertView.findViewById(R.id.ll_original);
                holder.lessTouchArea = convertView.findViewById(R.id.v_less_touch);
                holder.moreTouchArea = convertView.findViewById(R.id.v_more_touch);
                RelativeLayout.LayoutParams backgroundLp = (RelativeLayout.LayoutParams) holder.backgroundImage.getLayoutParams();
                backgroundLp.setMargins(0, negativeMargin, 0, negativeMargin);
                holder.backgroundImage.setLayoutParams(backgroundLp);
                if (nightMode) {
                    holder.countText.setTextColor(ResourceUtils.getColor(R.color.white95));
                }
                if (compact) {
                    // In compact mode the inflated cell is forced to full width and itemHeight; a
                    // cell without LayoutParams keeps its inflated size.
                    ViewGroup.LayoutParams lp = convertView.getLayoutParams();
                    if (null != lp) {
                        lp.width = LayoutParams.MATCH_PARENT;
                        lp.height = itemHeight;
                    }
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.white64));
                    holder.countText.setTextColor(ResourceUtils.getColor(R.color.white95));
                } else {
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.text_black_3b));
                }
                convertView.setTag(holder);
                if (isMeasuring) {
                    return convertView;
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // While measuring, cells are returned unbound, and recycled ones keep their previous
            // data; onLayout clears the flag so the layout pass binds them.
            if (isMeasuring) {
                return convertView;
            }
            PackageBean.DataBean.PackageGiftInfosViewsBean bean = giftList.get(position);
            holder.nameText.setText(bean.getGiftName());

            int amount = bean.getAmount();
            // Amounts above 999 are capped in the label: 1500 shows "999+", while 42 shows "42".
            if (amount > 999) {
                holder.giftCountText.setText("999+");
            } else {
                holder.giftCountText.setText(amount + "");
            }
            GiftAnimationEffectPath effectPath = GiftEffectResourceMgr.getInstance().getAnimationPath(bean.getDynamicIcon());
            int iconSize = smallIconSize;
            // The selected gift lives in a static model shared by every grid, so each cell whose
            // gift id matches is drawn as selected, on any page.
            if (PackageViewModel.getBeanModel().getSelectedGift() != null && PackageViewModel.getBeanModel().getSelectedGift().getGiftId() == bean.getGiftId()) {
                iconSize = largeIconSize;
                // Exactly one of these two gets a drawable: the background image in light,
                // non-compact mode, the pressed container background otherwise.
                int background = !compact && !nightMode ? 0 : R.drawable.package_grid_item_press_bg;
                holder.itemContainer.setBackgroundResource(background);

                int background2 = (!compact && !nightMode) ? R.drawable.package_item_pro_bg : 0;
                holder.backgroundImage.setImageResource(background2);

                // The pop-in animation and the count reset to 1 run only when
                // PackageViewModel.getBeanModel().getLastAnimatedGiftId() differs from this gift's id. In every other case the
                // count is taken from PackageViewModel.getBeanModel().getSendCount().
                if (PackageViewModel.getBeanModel().getLastAnimatedGiftId() != bean.getGiftId()) {
                    // The cell pops from 0.4 to 1.1 and back to 1 over 200 ms, while the icon
                    // springs 22dp down over 800 ms; the unselected branch resets that offset.
                    ObjectAnimator objectAnimatorX =
                            ObjectAnimator.ofPropertyValuesHolder(holder.itemContainer,
                                    PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1.1f, 1f),
                                    PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1.1f, 1f));
                    objectAnimatorX.setDuration(200);


                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(holder.iconView, "translationY", 0, DensityUtil.dpToPx(getContext(), 22));
                    objectAnimatorY.setDuration(800);
                    objectAnimatorY.setInterpolator(new SpringInterpolator());

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
                    animatorSet.start();
                    // Recording the id stops later rebinds, which refresh() triggers on each
                    // selection, from replaying the animation and resetting the count.
                    PackageViewModel.getBeanModel().setLastAnimatedGiftId(bean.getGiftId());
                    updateCounter(holder, 1, amount);
                } else {
                    updateCounter(holder, PackageViewModel.getBeanModel().getSendCount(), amount);
                }
                playEffect(holder, effectPath, bean);
                holder.moreButton.setVisibility(View.VISIBLE);
               holder.lessButton.setVisibility(View.VISIBLE);
                holder.lessTouchArea.setVisibility(View.VISIBLE);
                holder.moreTouchArea.setVisibility(View.VISIBLE);
                holder.countText.setVisibility(View.VISIBLE);
                // Listeners are set again on each bind because cells are recycled. They read the
                // current count from the text and capture this gift's amount, so plus stops at the
                // amount: with amount 5 and count 5, plus gives min(6, 5) = 5.
                ViewHolder finalHolder = holder;
                holder.lessTouchArea.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateCounter(finalHolder, Integer.parseInt(finalHolder.countText.getText().toString()) - 1, amount);
                    }
                });

                holder.moreTouchArea.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateCounter(finalHolder, Math.min(Integer.parseInt(finalHolder.countText.getText().toString()) + 1, amount), amount);
                    }
                });

            } else {
                // Undoes the selected state on a recycled cell: backgrounds are cleared, the icon
                // offset is reset, the static icon is loaded and the counter controls are hidden.
                holder.itemContainer.setBackgroundResource(0);
                holder.backgroundImage.setImageResource(0);
                holder.iconView.clearAnimation();
                holder.iconView.setTranslationY(0f);
                loadIcon(bean, holder);
                holder.moreButton.setVisibility(View.GONE);
                holder.lessButton.setVisibility(View.GONE);
                holder.lessTouchArea.setVisibility(View.GONE);
                holder.moreTouchArea.setVisibility(View.GONE);
                holder.countText.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams layoutParams = holder.iconView.getLayoutParams();
            if (null !=layoutParams){
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
            }
            // The name shows only at the small icon size, that is, on unselected cells.
            if(iconSize == smallIconSize) {
                holder.nameText.setVisibility(VISIBLE);
            }else{
                holder.nameText.setVisibility(GONE);
            }
            return convertView;
        }

        @Nullable
        private void loadIcon(PackageBean.DataBean.PackageGiftInfosViewsBean bean, ViewHolder holder) {
            // Loads only when the context is an Activity that CommonViewUtil reports as valid;
            // otherwise the icon is left as it was.
            Context context = getContext();
            if (context instanceof Activity && !CommonViewUtil.isActivityInvalid((Activity) context)) {
                ImageLoadManager.getInstance().with(getContext()).url(bean.getIcon()).into(holder.iconView);
            }
        }

        private boolean isSpecialType() {
            return type == 2;
        }


        private class ViewHolder {
            public PathLottieView iconView;
            public TextView nameText;
            public TextView countText;
            public TextView lessButton;
            public TextView moreButton;
            public ConstraintLayout itemContainer;
            public ImageView backgroundImage;
            public TextView giftCountText;
            public View lessTouchArea;
            public View moreTouchArea;
        }

        /**
         * When the animation file exists, the icon plays it at 0.35 scale with a repeat count of
         * Integer.MAX_VALUE; otherwise the static image is loaded.
         */
        private void playEffect(ViewHolder holder, GiftAnimationEffectPath effectPath, PackageBean.DataBean.PackageGiftInfosViewsBean bean) {
            if (effectPath.isFileExist()) {
                holder.iconView.setBackgroundResource(0);
                holder.iconView.setScale(0.35f);
                holder.iconView.setRepeatCount(Integer.MAX_VALUE);
                holder.iconView.setResource(effectPath.json, effectPath.imagesFolder);
            } else {
                loadIcon(bean, holder);
            }
        }
    }
}
