/*
 * Shows a page of gift cells in a grid that measures to its full content height, and keeps the
 * gift chosen in the shared GiftSelected singleton in step with taps and long presses. setGiftData
 * must run first: it stores the list and mode and builds the adapter, which onAttachedToWindow,
 * refreshAdapter and every click use. A tap or a long-press drag selects the gift under the finger
 * and calls refreshAdapter, and getView then rebinds every cell. The selected cell grows its icon,
 * plays an animation once per gift id and shows −/+ count controls that step through GiftSetNode
 * values. Other cells show name, price and corner badges.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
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
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.GiftSetNode;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class GiftGridView extends GridView {

    private int animOffset;
    /**
     * Set in onMeasure and cleared in onLayout so that getView can skip binding while the grid is
     * only being measured.
     */
    public boolean isMeasuring ;
    /**
     * Adapter data for the page; entries may be null for empty slots, which are drawn invisible.
     */
    private List<GiftItem> gifts;
    private int smallIconSize;
    private int largeIconSize;
    private int touchDownX;
    private int touchDownY;
    /**
     * Adapter position last handled by a long press, or -1; it stops a drag from reselecting the
     * same cell on every move event.
     */
    private int lastPosition = -1;
    /**
     * True once the delayed long-press runnable has fired; it makes onTouch consume events and
     * makes the next item click skip selection.
     */
    private boolean longPressActive;
    private Handler handler = new Handler();
    private GiftTipsDialog tipsDialog;
    /**
     * Read once in initView, so a cell's styling follows the night mode in force when the view was
     * built.
     */
    private boolean nightMode;
    private boolean compactMode;
    /**
     * Cell height in pixels for compact mode, applied to newly inflated cells in getView.
     */
    private int compactItemHeight;
    private Context context;
    private ItemAdapter adapter;
    private int sourceType;

    public GiftGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initListeners();
    }

    public GiftGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftGridView(Context context) {
        this(context, null);
    }


    public void setGiftData(List<GiftItem> allGiftItems, boolean compactMode, int sourceType) {
        this.compactMode = compactMode;
        if (compactMode) {
            // Cell height is a third of the shorter screen side less 90dp; e.g. a 1080x2340 px
            // screen at density 3 gives (1080 − 270) / 3 = 270 px.
            int minSize = Math.min(DensityUtil.getScreenHeight(getContext()), DensityUtil.getScreenWidth(getContext()));
            minSize -= DensityUtil.dip2px(getContext(), 90);
            minSize /= 3;
            compactItemHeight = minSize;

            setVerticalSpacing(DensityUtil.dip2px(getContext(), 0));
        }
        this.sourceType = sourceType;
        this.gifts = allGiftItems;
        if (compactMode) {
            setNumColumns(3);
        } else {
            setNumColumns(4);
        }
        // A new adapter is built for each call, so the source type and data it renders always
        // match the latest call.
        adapter = new ItemAdapter(sourceType);
        setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isMeasuring = true;
        // Replacing the height spec with a very large AT_MOST bound makes GridView measure every
        // row, so the grid reports its whole content height to its parent instead of scrolling
        // itself.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isMeasuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    private void initListeners() {
        setOnTouchListener(new MyTouchListener());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press has already selected a gift, so the click that arrives when the
                // finger lifts must not select again; the flag is reset here for the next gesture.
                if (!longPressActive) {
                    GiftItem selectedGift = gifts.get(position);
                    GiftSelected.getInstance().select(selectedGift, sourceType);
                    refreshAdapter();
                }
                longPressActive = false;
            }
        });
    }

    private void showTips(GiftItem selectedGift, View view) {
        if (tipsDialog == null) {
            // Created lazily and reused for later long presses; it is dismissed on ACTION_UP or
            // ACTION_CANCEL.
            tipsDialog = new GiftTipsDialog(context, sourceType, compactMode);
        }
        tipsDialog.show(view, selectedGift, null);
    }

    private void handleLongPress(int x, int y) {
        // Stops the parent from taking the gesture, so dragging across cells keeps reaching this
        // grid.
        getParent().requestDisallowInterceptTouchEvent(true);
        int pos = pointToPosition(x, y);
        // pointToPosition returns -1 over gaps and spacing; those points, and the cell already
        // handled, are ignored.
        if (pos != -1 && pos != lastPosition) {
            lastPosition = pos;
            View view = getChildAt(pos);
            GiftItem selectedGift = gifts.get(pos);
            GiftSelected.getInstance().select(selectedGift, sourceType);
            refreshAdapter();
            showTips(selectedGift, view);
        }
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        int screenW = DensityUtil.getScreenWidth(getContext());
        float itemW = ResourceUtils.getDimension(getContext(), R.dimen.gift_view_width) +
                ResourceUtils.getDimension(getContext(), R.dimen.gift_view_col_space);
        int space = 0;

        // Horizontal spacing of 9dp is used only when four cells plus column gaps fit across the
        // screen; e.g. a 70px cell with 10px gap needs a screen width of at least 320px.
        if (screenW >= 4.0f * itemW) {
            space = 9;
        }

        setVerticalSpacing(DensityUtil.dip2px(getContext(), 8f));
        setHorizontalSpacing(DensityUtil.dip2px(getContext(), space));
        setGravity(Gravity.CENTER);
        setCacheColorHint(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setSelector(android.R.color.transparent);
        // Columns stretch to fill the width left after spacing, so cell width follows the screen.
        this.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

        largeIconSize = DensityUtil.dip2px(context, 62);
        smallIconSize = DensityUtil.dip2px(context, 48);

        nightMode = NightShiftManager.getInstance().isNightMode();

        // Lets the selected cell's scale and icon offset animation draw beyond its bounds.
        setClipChildren(false);

        animOffset = DensityUtil.dip2px(getContext(), 22);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds the cells once attached; this needs the adapter from setGiftData to exist
        // already.
        adapter.notifyDataSetChanged();
    }

    @Nullable
    private void loadIcon(GiftItem item, ItemAdapter.ViewHolder holder) {
        Context c = getContext();
        // Images load only for an Activity context that is not finishing; otherwise the icon is
        // left unchanged.
        if (c instanceof Activity && !CommonViewUtil.isActivityFinishing((Activity) c)) {
            ImageLoadManager.getInstance().with(GiftGridView.this.getContext())
                    .url((item.tGiftResource.sIcon))
                    .into(holder.icon);
        }
    }

    private GiftItem getMiniGiftItem() {
        // Picks the cheapest gift priced in diamonds, used as the default selection when nothing
        // is selected yet.
        return findMin(gifts, new Comparator<GiftItem>() {
            @Override
            public int compare(GiftItem o1, GiftItem o2) {
                return compareByDiamond(o1, o2);
            }

            // Called as compare(candidate, currentMin); a negative result makes the candidate the
            // new minimum.
            public int compareByDiamond(GiftItem o1, GiftItem o2) {
                // Gifts with no positive diamond cost sort after priced ones, so a non-positive
                // current minimum is replaced by any later item. A page's empty slots (null) are
                // never the minimum.
                if (o1 == null) {
                    return 1;
                }
                if (o2.getICostDiamond() <= 0) {
                    return -1;
                }
                if (o1.getICostDiamond() <= 0) {
                    return 1;
                }
                // Ties return 1, so the earlier item stays; e.g. diamonds 0, 50, 30, 30 give 0,
                // then 50 because the minimum has no price, then the first 30.
                return o1.getICostDiamond() >= o2.getICostDiamond() ? 1 : -1;
            }

        });
    }

    /**
     * 使用比较器来寻找集合中的最小值
     */
    public <T> T findMin(Collection<? extends T> coll, Comparator<? super T> cmp) {
        // Needs a non-empty collection: the first element is read before any comparison, and later
        // items replace it only when the comparator returns a negative value.
        if (cmp == null) {
            return null;
        }
        java.util.Iterator<? extends T> it = coll.iterator();
        T min = it.next();
        while (it.hasNext()) {
            T next = it.next();
            if (cmp.compare(next, min) < 0) {
                min = next;
            }
        }
        return min;
    }

    private class MyTouchListener implements View.OnTouchListener {
        private static final int LONG_PRESS_DELAY = 600;
        private long downTime;

        /**
         * Any pending runnable is removed first, so only the latest ACTION_DOWN can trigger a long
         * press.
         */
        private void scheduleLongPress() {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    // Checks the elapsed time against the last downTime; ACTION_UP resets
                    // downTime, so a runnable that fires after release does nothing.
                    if ((time - downTime) >= LONG_PRESS_DELAY) {
                        longPressActive = true;
                        // Uses the coordinates from ACTION_DOWN, so the long press selects the
                        // cell first touched.
                        handleLongPress(touchDownX, touchDownY);
                    }
                }
            }, LONG_PRESS_DELAY);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    longPressActive = false;
                    downTime = System.currentTimeMillis();
                    touchDownX = (int) event.getX();
                    touchDownY = (int) event.getY();
                    scheduleLongPress();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (longPressActive) {
                        // After the long press starts, dragging selects each new cell under the
                        // finger and moves the tips dialog to it.
                        handleLongPress((int) event.getX(), (int) event.getY());
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    handler.removeCallbacksAndMessages(null);
                    downTime = System.currentTimeMillis();
                    // Resetting lastPosition lets the next long press reselect the same cell.
                    lastPosition = -1;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (tipsDialog != null) {
                        tipsDialog.dismiss();
                    }
                    break;
                }
            }

            // Events are consumed only while a long press is active, so GridView's own scrolling
            // and click handling still run for ordinary taps.
            return longPressActive;
        }
    }

    private class ItemAdapter extends BaseAdapter {

        /**
         * Negative 8dp margin, used on the background image's top and bottom so it can reach past
         * the cell edges.
         */
        private int verticalMargin = -(int) NiMoApplication.getContext().getResources().getDimension(R.dimen.common_space_8);
        private int sourceType;

        public ItemAdapter(int sourceType) {
            this.sourceType = sourceType;
        }

        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public Object getItem(int position) {
            return gifts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                // Compact mode resizes only newly inflated cells; recycled views keep the size
                // they were given when first inflated.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.gift_view_item_layout, parent, false);

                if (compactMode) {
                    ViewGroup.LayoutParams params = convertView.getLayoutParams();
                    if (params != null) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = compactItemHeight;
                    }
                }

                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.bgImage = (ImageView) convertView.findViewById(R.id.img_gift_item_bg);
                holder.giftCount = (TextView) convertView.findViewById(R.id.tv_gift_count);
                holder.price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.icon = (PathLottieView) convertView.findViewById(R.id.iv_icon);
                holder.unitIcon = (ImageView) convertView.findViewById(R.id.iv_unit_icon);
                holder.cornerIcon = (ImageView) convertView.findViewById(R.id.flt_box_gift);
                holder.count = (TextView) convertView.findViewById(R.id.tv_count);
                holder.lessButton = (TextView) convertView.findViewById(R.id.tv_less);
                holder.moreButton = (TextView) convertView.findViewById(R.id.tv_more);
                holder.container = (ConstraintLayout) convertView.findViewById(R.id.ll_original);
                holder.lessTouch = convertView.findViewById(R.id.v_less_touch);
                holder.moreTouch = convertView.findViewById(R.id.v_more_touch);

                RelativeLayout.LayoutParams slp = (RelativeLayout.LayoutParams) holder.bgImage.getLayoutParams();
                slp.setMargins(0, verticalMargin, 0, verticalMargin);
                holder.bgImage.setLayoutParams(slp);

                //夜间模式 礼物张数文案设置白色字体
                if (nightMode || compactMode) {
                    holder.count.setTextColor(ResourceUtils.getColor(R.color.always_white));
                }
                //无背包 调整礼物文字颜色
                if (compactMode) {
                    holder.name.setTextColor(context.getResources().getColor(R.color.color_living_room_no_package_gift_name));
                } else {
                    holder.name.setTextColor(context.getResources().getColor(R.color.color_gift_selected));
                }
                convertView.setTag(holder);

                // While the grid is measuring, cells are returned without data; onMeasure forces
                // every row to be measured, so this keeps that pass short.
                if (isMeasuring) {
                    return convertView;
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
                if (isMeasuring) {
                    return convertView;
                }
            }

            final GiftItem item = gifts.get(position);
            // The page's empty slots (null padding of the row arrangement) stay empty cells.
            convertView.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
            if (item == null) {
                return convertView;
            }
            holder.name.setText(item.sGiftName);
            // Price precedence is coin, then diamond, then bean; the first positive cost is shown
            // with its unit icon, and with none the price is blank.
            if (item.iCostCoin > 0) {
                holder.price.setText(String.valueOf(item.iCostCoin));
                holder.unitIcon.setImageResource(R.drawable.gold_coin);
            } else if (item.iCostDiamond > 0) {
                holder.price.setText(String.valueOf(item.iCostDiamond));
                holder.unitIcon.setImageResource(R.drawable.icon_nimo_diamond_2019);
            } else if (item.iCostBean > 0) {
                holder.price.setText(String.valueOf(item.iCostBean));
                holder.unitIcon.setImageResource(2131231952);
            } else {
                holder.price.setText("");
            }

            if (item.getTGiftResource() != null) {
                int imageSize = smallIconSize;
                // If nothing is selected yet, the cheapest diamond gift becomes the selection the
                // first time a cell with resources binds.
                if (GiftSelected.getInstance().getItemProperty().getPropertiesValue() == null) {
                    GiftItem miniGiftItem = getMiniGiftItem();
                    GiftSelected.getInstance().select(miniGiftItem, sourceType);
                }
                final GiftItem selectedItem = GiftSelected.getInstance().getItemProperty().getPropertiesValue();

                // Selection is matched by gift id, so the selected look follows the gift whatever
                // its position on the page.
                if (selectedItem != null && selectedItem.getIGiftId() == item.getIGiftId()) {
                    if (item.bIsNew) {
                        NewGiftIconHelper.markGiftSeen(item.getIGiftId(), item.getISpecialId());
                    }
                    GiftAnimationEffectPath effectPath = GiftEffectResourceMgr.getInstance().getAnimationPath(item.getTGiftResource().getSDynamicResource());

                    // The two ternaries are opposites: in normal day mode the selection shows as
                    // the background image, otherwise as the container background.
                    holder.container.setBackgroundResource((!compactMode && !nightMode) ? 0 : R.drawable.living_gift_grid_item_background_night);
                    holder.bgImage.setImageResource((!compactMode && !nightMode) ? R.drawable.bg_gift_list_selected_night : 0);
                    //图标放大动画
                    PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1.1f, 1f);
                    PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1.1f, 1f);
                    ObjectAnimator scaleAnim = ObjectAnimator
                            .ofPropertyValuesHolder(holder.container, pvhX, pvhY);
                    scaleAnim.setDuration(200);

                    //图标位移动画
                    ObjectAnimator offsetAnim = ObjectAnimator.ofFloat(holder.icon, "translationY", 0, animOffset);
                    offsetAnim.setDuration(800);
                    offsetAnim.setInterpolator(new SpringInterpolator());

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(scaleAnim, offsetAnim);
                    // Rebinding happens on every refreshAdapter, so the pop animation runs only
                    // when this gift id differs from the last animated id, which PackageViewModel
                    // holds outside the adapter.
                    if (PackageViewModel.getBeanModel().getLastAnimatedGiftId() != item.getIGiftId()) {
                        set.start();
                        PackageViewModel.getBeanModel().setLastAnimatedGiftId(item.getIGiftId());
                    }

                    playEffect(holder, effectPath, item);

                    //图标大小变化
                    imageSize = largeIconSize;

                    holder.name.setVisibility(View.GONE);
                    holder.moreButton.setVisibility(View.VISIBLE);
                    holder.lessButton.setVisibility(View.VISIBLE);
                    holder.count.setVisibility(View.VISIBLE);
                    holder.lessTouch.setVisibility(View.VISIBLE);
                    holder.moreTouch.setVisibility(View.VISIBLE);

                    // The click listeners capture this holder and the selectedItem read above; a
                    // recycled view gets new listeners or null ones on its next bind.
                    final ViewHolder finalHolder = holder;
                    holder.lessTouch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // stepNode with offset 0 reads the current count node; a node with no
                            // pre is the smallest count, so nothing is done.
                            GiftSetNode current = GiftSelected.getInstance().stepNode(selectedItem, 0);
                            if (null == current || null == current.pre)
                                return;

                            GiftSetNode less = GiftSelected.getInstance().stepNode(selectedItem, -1);
                            if (null != less) {
                                bindCountButtons(less, finalHolder);
                                // After a count step, a message on the "gift_count_select" channel
                                // carries true.
                                NiMoMessageBus.getInstance().with("gift_count_select", Boolean.class).post(true);
                            }
                        }
                    });

                    holder.moreTouch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GiftSetNode current = GiftSelected.getInstance().stepNode(selectedItem, 0);
                            if (null == current || null == current.next)
                                return;

                            GiftSetNode more = GiftSelected.getInstance().stepNode(selectedItem, 1);
                            if (null != more) {
                                bindCountButtons(more, finalHolder);
                                NiMoMessageBus.getInstance().with("gift_count_select", Boolean.class).post(true);
                            }
                        }
                    });

                    //bind count to buttons
                    GiftSetNode current = GiftSelected.getInstance().stepNode(selectedItem, 0);
                    // Shows the current count and sets whether the − and + buttons look enabled.
                    bindCountButtons(current, holder);

                } else {

                    holder.container.setBackgroundResource(0);
                    holder.bgImage.setImageResource(0);
                    // A recycled view may have been the selected cell, so its Lottie animation,
                    // offset and listeners are reset here.
                    holder.icon.pauseAnimation();
                    holder.icon.setTranslationY(0f);
                    loadIcon(item, holder);

                    holder.name.setVisibility(View.VISIBLE);
                    holder.moreButton.setVisibility(View.GONE);
                    holder.lessButton.setVisibility(View.GONE);
                    holder.count.setVisibility(View.GONE);
                    holder.lessTouch.setVisibility(View.GONE);
                    holder.moreTouch.setVisibility(View.GONE);

                    holder.lessTouch.setOnClickListener(null);
                    holder.moreTouch.setOnClickListener(null);
                }

                // The layout params are changed in place; the new size applies when the icon is
                // next laid out.
                ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
                if (params != null) {
                    params.width = imageSize;
                    params.height = imageSize;
                }

                //礼物包
                int giftPkgCount = 0;
                if (PackageViewModel.getBeanModel().getGiftAmounts() != null && PackageViewModel.getBeanModel().getGiftAmounts().get(item.getIGiftId()) != null) {
                    giftPkgCount = PackageViewModel.getBeanModel().getGiftAmounts().get(item.getIGiftId());
                }
                if (giftPkgCount > 0) {
                    holder.giftCount.setVisibility(View.VISIBLE);
                    holder.giftCount.setText(giftPkgCount + "");
                    holder.cornerIcon.setVisibility(View.GONE);
                } else //new gift
                    if (item.bIsNew && NewGiftIconHelper.getInstance().getShownCount(item) < 2) {
                        ImageLoadManager.getInstance().with(getContext())
                                .res((CommonUtil.isRtl()) ? R.drawable.living_top_gift_icon_red_new_ar : R.drawable.living_top_gift_icon_red_new)
                                .into(holder.cornerIcon);
                        holder.cornerIcon.setVisibility(View.VISIBLE);
                        holder.giftCount.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(item.getTGiftResource().sCornerIcon) && imageSize != largeIconSize) {
                        holder.cornerIcon.setVisibility(View.VISIBLE);
                        holder.giftCount.setVisibility(View.GONE);
                        // The loads differ only in that iPlay 3 sets a transparent placeholder and
                        // error image.
                        if (item.tGiftPlay.iPlay == 2) {
                            ImageLoadManager.getInstance().with(getContext())
                                    .url(item.tGiftResource.sCornerIcon)
                                    .into(holder.cornerIcon);
                        } else if (item.tGiftPlay.iPlay == 3) {
                            ImageLoadManager.getInstance().with(getContext())
                                    .url(item.tGiftResource.sCornerIcon)
                                    .placeHolder(R.drawable.transparent_bg)
                                    .error(R.drawable.transparent_bg)
                                    .into(holder.cornerIcon);
                        } else {
                            ImageLoadManager.getInstance().with(getContext())
                                    .url(item.tGiftResource.sCornerIcon)
                                    .into(holder.cornerIcon);
                        }
                    } else {
                        holder.cornerIcon.setVisibility(View.GONE);
                        holder.giftCount.setVisibility(View.GONE);
                    }
            }
            return convertView;
        }

        /**
         * Null nodes are ignored; otherwise the count is shown, and the presence of pre and next
         * picks enabled or disabled drawables for − and +.
         */
        private void bindCountButtons(GiftSetNode current, ViewHolder holder) {
            if (null == current)
                return;
            holder.count.setText(String.valueOf(current.val));
            if (null != current.pre) {
                holder.lessButton.setBackgroundResource(
                        (nightMode || compactMode) ? R.drawable.icon_channel_cell_less_available_day :
                                R.drawable.icon_channel_cell_less_available_night);
            } else {
                holder.lessButton.setBackgroundResource(
                        (nightMode || compactMode) ? R.drawable.icon_channel_cell_less_disable_day :
                                R.drawable.icon_channel_cell_less_disable_night);
            }
            if (null != current.next) {
                holder.moreButton.setBackgroundResource(
                        (nightMode || compactMode) ? R.drawable.icon_channel_cell_more_available_day :
                                R.drawable.icon_channel_cell_more_available_night);
            } else {
                holder.moreButton.setBackgroundResource(
                        (nightMode || compactMode) ? R.drawable.icon_channel_cell_more_disable_day :
                                R.drawable.icon_channel_cell_more_disable_night);
            }
        }

        private void playEffect(ViewHolder holder, GiftAnimationEffectPath effectPath, GiftItem item) {
            // Plays the gift's dynamic resource as a looping Lottie animation at 0.4 scale when
            // its files exist locally; otherwise it falls back to the static icon.
            if (effectPath.isFileExist()) {

                holder.icon.setImageResource(0);
                holder.icon.setScale(0.4f);
                holder.icon.setRepeatCount(Integer.MAX_VALUE);
                holder.icon.setResource(
                        effectPath.json,
                        effectPath.imagesFolder);
            } else {
                loadIcon(item, holder);
            }
        }

        private class ViewHolder {
            public TextView name;
            public TextView price;
            public PathLottieView icon;
            public ImageView bgImage;
            public ImageView unitIcon;
            public ImageView cornerIcon;
            public ConstraintLayout container;
            public TextView count;
            public TextView lessButton;
            public TextView moreButton;
            public View lessTouch;
            public View moreTouch;
            public TextView giftCount;
        }
    }
}
