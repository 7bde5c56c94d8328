/*
 * Renders a grid of gift cells showing each gift's price in one currency, an expiry countdown or
 * corner badge, and an owned count or "new" mark. The gift held by the GiftSelected singleton gets
 * an enlarged animated icon and less/more count controls. setData drops expired gifts, rebuilds
 * rows through RowDataTransformHelper when any were dropped, rewrites prices when a multiplier is
 * set on tab type 3 or 6, and picks the lowest-diamond gift when nothing is selected. A click
 * selects a gift and rebinds every cell, so the old and new selected cells redraw. setTabType and
 * setMultiplier must be called before setData for the price rewrite to apply.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.GiftTipsDialog;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.NewGiftIconHelper;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.SpringInterpolator;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.manager.gift.RowDataTransformHelper;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.GiftSetNode;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter {
    /**
     * Read once at construction, so a theme change only shows up in a new adapter.
     */
    private final boolean nightMode;
    /**
     * Zero turns off the price rewrite in setData and the bean fallback price in bindItem.
     */
    private int multiplier = 0;
    boolean landscape;
    List<GiftItem> gifts;
    Context context;
    private GiftTipsDialog tipsDialog;
    /**
     * Distance in pixels (22dp) that the selected cell's icon slides down.
     */
    int translationDistance;
    /**
     * Icon edge in pixels for the selected cell; bindItem also compares against it to tell whether
     * the cell being bound is the selected one.
     */
    private int selectedSizePx;
    private int normalSizePx;
    /**
     * Passed through to every GiftSelected.select call and to the tips dialog.
     */
    private final int sourceId;
    /**
     * Tab types 3 and 6 change which currency a gift is priced and shown in.
     */
    private int tabType;

    public GiftListAdapter(boolean landscape, Context context, int sourceId) {
        this.nightMode = NightShiftManager.getInstance().isNightMode();
        this.landscape = landscape;
        this.gifts = new ArrayList<>();
        this.context = context;
        this.translationDistance = DensityUtil.dpToPx(context, 22.0f);
        this.selectedSizePx = DensityUtil.dpToPx(this.context, 62.0f);
        this.normalSizePx = DensityUtil.dpToPx(this.context, 48.0f);
        this.sourceId = sourceId;
    }

    /**
     * Mutates the caller's list, since removeExpired removes expired entries from it in place. An
     * empty or null list leaves the grid empty and keeps the current selection.
     */
    public void setData(List<GiftItem> giftItems) {
        gifts.clear();
        if (null == giftItems || giftItems.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        //去除已经过期的礼物
        if (removeExpired(giftItems)) {
            gifts.addAll(RowDataTransformHelper.getInstance().transformRows(giftItems, landscape));
        } else {
            gifts.addAll(giftItems);
        }

        // On tab 3 the diamond price becomes a bean price. For example, diamond 10 with multiplier
        // 100 gives bean 1000 and diamond 0. Because the diamond price is zeroed, a second pass
        // over the same objects leaves them as they are.
        if (multiplier > 0 && tabType == 3) {
            for (GiftItem gi: gifts) {
                if (gi != null) {
                    int diamondSendBeanPrice = gi.getICostDiamond();
                    if (diamondSendBeanPrice > 0) {
                        gi.setICostDiamond(0);
                        gi.setICostBean(diamondSendBeanPrice * multiplier);
                    }
                }
            }
        } else if (multiplier > 0 && tabType == 6) {
            for (GiftItem gi: gifts) {
                if (gi != null) {
                    int diamondPrice = gi.getICostDiamond();
                    if (diamondPrice > 0) {
                        gi.setIFCoin(diamondPrice * multiplier);
                    }
                }
            }
        }


        // A default is chosen only when nothing is selected, so an existing choice survives a data
        // refresh.
        if (GiftSelected.getInstance().getItemProperty().getPropertiesValue() == null) {
            GiftItem cheapestGift = findCheapest(gifts);
            if (cheapestGift != null) {
                GiftSelected.getInstance().select(cheapestGift, sourceId, tabType);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A gift counts as expired only if it has an end time (lAvailableEndTime > 0) and no seconds
     * left. Gifts with no end time are never removed. Returns true if at least one entry was
     * removed.
     */
    private boolean removeExpired(List<GiftItem> giftItems) {
        boolean updated = false;
        if (giftItems == null) {
            return false;
        }

        Iterator<GiftItem> it = giftItems.iterator();
        while (it.hasNext()) {
            GiftItem gift = it.next();
            if (gift != null && gift.lAvailableEndTime > 0 && gift.lAvailableRemainSec <= 0) {
                it.remove();
                updated = true;
            }
        }
        return updated;
    }

    /**
     * Sets the remaining seconds on every entry with this id, not just the first, and redraws each
     * matching cell on its own.
     */
    public void updateRemainSec(int giftId, long remainSec) {
        for (int idx = 0, siz = gifts.size(); idx < siz; idx++) {
            GiftItem gift = gifts.get(idx);
            if (gift != null && gift.iGiftId == giftId) {
                gift.lAvailableRemainSec = remainSec;
                notifyItemChanged(idx);
            }
        }
    }

    /**
     * transformRows returns a new list that replaces the field, so any list passed to setData
     * earlier is no longer the one displayed.
     */
    public void refreshExpired() {
        if (removeExpired(gifts)) {
            gifts = RowDataTransformHelper.getInstance().transformRows(gifts, landscape);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((GiftItemViewHolder) holder, position);
    }

    public GiftItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout's root size; GiftItemViewHolder sets the cell
        // size itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_view_item_layout, null);
        return new GiftItemViewHolder(itemView, landscape);
    }

    public void bindItem(GiftItemViewHolder holder, int position) {
        // Out-of-range or null entries keep their grid slot but are hidden.
        if (gifts == null || gifts.size() <= position || gifts.get(position) == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        final GiftItem item = gifts.get(position);
        holder.itemView.setVisibility(View.VISIBLE);
        // Text colors are set only for night or landscape; other cells keep the layout's colors.
        if (nightMode || landscape) {
            holder.tvCount.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_ffffffff));
        }
        if (landscape) {
            holder.tvName.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_text_color_light_grey));
        }
        holder.tvName.setText(item.sGiftName);
        // The first match wins: coin, then diamond (not on tabs 3 and 6), then bean, then F-coin.
        // For example, on tab 3 with diamond 10, bean 0 and multiplier 100, isDiamondGift is false
        // and isBeanGift is true, so the cell shows 1000 with the chips icon.
        boolean isDiamondGift = item.iCostDiamond > 0 && tabType != 3 && tabType != 6;
        boolean isBeanGift = item.iCostBean > 0 || tabType == 3;
        boolean isFCoinGift = item.iFCoin > 0 || tabType == 6;
        if (item.iCostCoin > 0) {
            holder.tvPrice.setText(String.valueOf(item.iCostCoin));
            holder.ivUnitIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_gift_coin);
        } else if (isDiamondGift) {
            holder.tvPrice.setText(String.valueOf(item.iCostDiamond));
            holder.ivUnitIcon.setImageResource(com.dallevex.nimo.R.drawable.gift_dialog_bottom_diamond);
        } else if (isBeanGift) {
            if (item.iCostBean > 0) {
                holder.tvPrice.setText(String.valueOf(item.iCostBean));
            } else if (tabType == 3) {
                holder.tvPrice.setText(String.valueOf(item.iCostDiamond * multiplier));
            }
            holder.ivUnitIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_account_unit_chips);
        } else if (isFCoinGift) {
            holder.tvPrice.setText(String.valueOf(item.iFCoin));
            holder.ivUnitIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_world_cup_coin);
        } else {
            holder.tvPrice.setText("");
        }

        // Both badges are hidden up front because recycled holders may still show the previous
        // gift's badge.
        holder.ivSubScriptType.setVisibility(View.GONE);
        holder.tvSubScriptTimer.setVisibility(View.GONE);

        // Listeners are cleared first so a recycled holder bound to a gift without resources does
        // not keep acting on the old gift.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
        // Gifts without a resource show only name and price; icon, selection, badges and counts
        // are skipped.
        if (item.getTGiftResource() != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GiftSelected.getInstance().select(item, sourceId, tabType);
                    refresh();
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GiftSelected.getInstance().select(item, sourceId, tabType);
                    refresh();
                    showTips(item, view);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            int size = normalSizePx;
            final GiftItem propertiesValue = GiftSelected.getInstance().getItemProperty().getPropertiesValue();
            // The selected cell is matched by gift id. The item's iFCoin is copied onto the
            // selected object so it carries any tab-6 price set in setData.
            if (propertiesValue != null && propertiesValue.getIGiftId() == item.getIGiftId()) {
                propertiesValue.iFCoin = item.iFCoin;
                if (item.bIsNew) NewGiftIconHelper.markGiftSeen(item.getIGiftId(), item.getISpecialId());
                GiftAnimationEffectPath effectPath = GiftEffectResourceMgr.getInstance().getAnimationPath(item.getTGiftResource().getSDynamicResource());
                holder.llOriginal.setBackgroundResource(landscape || nightMode ? com.dallevex.nimo.R.drawable.bg_give_gift_land_item_enbled : 0);
                holder.imgGiftItemBg.setImageResource(!landscape && !nightMode ? com.dallevex.nimo.R.drawable.bg_give_gift_item_enabled_new : 0);
                // Pop effect: the background scales 0.4 to 1.1 to 1.0 over 200 ms while the icon
                // springs down by translationDistance over 800 ms.
                ObjectAnimator animScaleX1 = ObjectAnimator.ofPropertyValuesHolder(holder.llOriginal, PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1.1f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1.1f, 1.0f));
                animScaleX1.setDuration(200);
                ObjectAnimator animTranslate = ObjectAnimator.ofFloat(holder.ivIcon, "translationY", 0, translationDistance);
                animTranslate.setDuration(800);
                animTranslate.setInterpolator(new SpringInterpolator());

                AnimatorSet animatorSetTogether = new AnimatorSet();
                animatorSetTogether.playTogether(animScaleX1, animTranslate);
                // Plays once per gift id, so the rebinds that refresh() causes on each click do
                // not replay it for the same gift.
                if (PackageViewModel.getBeanModel().getLastAnimatedGiftId() != item.getIGiftId()) {
                    animatorSetTogether.start();
                    PackageViewModel.getBeanModel().setLastAnimatedGiftId(item.getIGiftId());
                }
                bindAnimation(holder, effectPath, item);
                size = selectedSizePx;
                holder.tvName.setVisibility(View.GONE);
                holder.tvMore.setVisibility(View.VISIBLE);
                holder.tvLess.setVisibility(View.VISIBLE);
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.vLessTouch.setVisibility(View.VISIBLE);
                holder.vMoreTouch.setVisibility(View.VISIBLE);
                // stepNode with 0 reads the current count node. It steps back by -1 only when a
                // previous node exists, so the first value is the floor.
                holder.vLessTouch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GiftSetNode node = GiftSelected.getInstance().stepNode(propertiesValue, 0);
                        if (node != null && node.pre != null) {
                            node = GiftSelected.getInstance().stepNode(propertiesValue, -1);
                            if (node != null) {
                                bindCountControls(node, holder);
                                // Lets other parts of the screen react to the count change through
                                // the message bus channel "gift_count_select".
                                NiMoMessageBus.getInstance().getChannel("gift_count_select", Boolean.class).post(Boolean.TRUE);
                            }
                        }
                    }
                });
                // Mirror of the less control: it steps forward by 1 only when a next node exists.
                holder.vMoreTouch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GiftSetNode node = GiftSelected.getInstance().stepNode(propertiesValue, 0);
                        if (node != null && node.next != null) {
                            node = GiftSelected.getInstance().stepNode(propertiesValue, 1);
                            if (node != null) {
                                bindCountControls(node, holder);
                                NiMoMessageBus.getInstance().getChannel("gift_count_select", Boolean.class).post(Boolean.TRUE);
                            }
                        }
                    }
                });
                // Shows the current count and the enabled or disabled state of the buttons when
                // the cell is first bound.
                bindCountControls(GiftSelected.getInstance().stepNode(propertiesValue, 0), holder);
            } else {
                holder.llOriginal.setBackgroundResource(0);
                holder.imgGiftItemBg.setImageResource(0);
                // Stops any Lottie effect left from when this holder was the selected cell, then
                // shows the static icon.
                holder.ivIcon.pauseAnimation();
                loadIcon(item, holder);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvMore.setVisibility(View.GONE);
                holder.tvLess.setVisibility(View.GONE);
                holder.tvCount.setVisibility(View.GONE);
                holder.vLessTouch.setVisibility(View.GONE);
                holder.vMoreTouch.setVisibility(View.GONE);
                holder.vLessTouch.setOnClickListener(null);
                holder.vMoreTouch.setOnClickListener(null);
                // A countdown replaces the corner badge once a time-limited gift has 86400 seconds
                // (24 h) or less left.
                if (item.lAvailableEndTime > 0 && item.lAvailableRemainSec <= 86400) { //剩余时间24小时，展示会过期剩余时间
                    if (item.lAvailableRemainSec <= 0) {
                        holder.tvSubScriptTimer.setText("0 min");
                        holder.tvSubScriptTimer.setVisibility(View.VISIBLE);
                    } else if (item.lAvailableRemainSec <= 60 * 60) { //剩余时间一小时内按分钟数展示, 0-60s为1分钟
                        // Minutes are rounded up. For example, 61 s gives 1 + 1 = 2 min, 120 s
                        // gives 2 min and 30 s gives 0 + 1 = 1 min.
                        int min = (int) (item.lAvailableRemainSec / 60 + (item.lAvailableRemainSec % 60 == 0 ? 0 : 1));
                        min = min != 0 ? min : 1;
                        holder.tvSubScriptTimer.setText(min + " min");
                        holder.tvSubScriptTimer.setVisibility(View.VISIBLE);
                    } else { //剩余时间按小时数展示
                        // Hours are rounded up. For example, 3601 s gives 2 h and 7200 s gives 2
                        // h.
                        int hour = (int) (item.lAvailableRemainSec / 3600 + (item.lAvailableRemainSec % 3600 == 0 ? 0 : 1));
                        holder.tvSubScriptTimer.setText(hour + " h");
                        holder.tvSubScriptTimer.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only subscript values 1 and 2 have an icon; any other value leaves the badge
                    // hidden.
                    if (item.getISubScript() == 1) { //限时礼物角标
                        holder.ivSubScriptType.setVisibility(View.VISIBLE);
                        holder.ivSubScriptType.setImageResource(com.dallevex.nimo.R.drawable.ic_gift_time_limit);
                    } else if (item.getISubScript() == 2) { //自定义礼物角标
                        holder.ivSubScriptType.setVisibility(View.VISIBLE);
                        holder.ivSubScriptType.setImageResource(com.dallevex.nimo.R.drawable.ic_gift_custom);
                    }
                }
            }
            // Applies the size chosen above (62dp when selected, 48dp otherwise) to the icon.
            ViewGroup.LayoutParams params = holder.ivIcon.getLayoutParams();
            if (null != params) {
                params.width = size;
                params.height = size;
            }
            // The owned count comes from PackageViewModel keyed by gift id. A missing map or entry
            // counts as 0.
            int giftCount = PackageViewModel.getBeanModel().getGiftAmounts() != null && PackageViewModel.getBeanModel().getGiftAmounts().get(item.getIGiftId()) != null ? PackageViewModel.getBeanModel().getGiftAmounts().get(item.getIGiftId()) : 0;

            // One top-right mark per cell, chosen in order: owned count, then the "new" mark
            // (shown fewer than 2 times), then the corner icon (unselected cells only), else none.
            if (giftCount > 0) {
                holder.tvGiftCount.setVisibility(View.VISIBLE);
                holder.tvGiftCount.setText(giftCount + "");
                holder.fltBoxGift.setVisibility(View.GONE);
            } else if (item.bIsNew && NewGiftIconHelper.getInstance().getShownCount(item) < 2) {
                ImageLoadManager.getInstance().with(this.context).res(CommonUtil.isRtlLayout() ? com.dallevex.nimo.R.drawable.ic_new_gift_rtl :
                        com.dallevex.nimo.R.drawable.ic_new_gift).into(holder.fltBoxGift);
                holder.fltBoxGift.setVisibility(View.VISIBLE);
                holder.tvGiftCount.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(item.getTGiftResource().sCornerIcon) && size != selectedSizePx) {
                holder.fltBoxGift.setVisibility(View.VISIBLE);
                holder.tvGiftCount.setVisibility(View.GONE);
                // Play type 3 falls back to the lucky-gift tip image while loading or on error;
                // the other types load the URL with no fallback.
                if (item.tGiftPlay.iPlay == 2) {
                    ImageLoadManager.getInstance().with(this.context).url(item.tGiftResource.sCornerIcon).into(holder.fltBoxGift);
                } else if (item.tGiftPlay.iPlay == 3) {
                    ImageLoadManager.getInstance().with(this.context).url(item.tGiftResource.sCornerIcon).placeHolder(com.dallevex.nimo.R.drawable.ic_lucky_gift_tip)
                            .error(com.dallevex.nimo.R.drawable.ic_lucky_gift_tip).into(holder.fltBoxGift);
                } else {
                    ImageLoadManager.getInstance().with(this.context).url(item.tGiftResource.sCornerIcon).into(holder.fltBoxGift);
                }
            } else {
                holder.fltBoxGift.setVisibility(View.GONE);
                holder.tvGiftCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Plays the downloaded Lottie effect as a looping icon at 0.4 scale. If the files are not on
     * disk yet, it shows the static icon instead.
     */
    private void bindAnimation(GiftItemViewHolder holder, GiftAnimationEffectPath effectPath, GiftItem item) {
        if (effectPath.isFileExist()) {
            holder.ivIcon.setImageResource(0);
            holder.ivIcon.setScale(0.4f);
            holder.ivIcon.setRepeatCount(Integer.MAX_VALUE);
            holder.ivIcon.setResource(effectPath.json, effectPath.imagesFolder);
        } else {
            loadIcon(item, holder);
        }
    }

    /**
     * Loading is skipped unless the context is a live Activity, so a destroyed screen is never
     * passed to the image loader.
     */
    private void loadIcon(GiftItem item, GiftItemViewHolder holder) {
        if (!(context instanceof Activity) || CommonViewUtil.isActivityDestroyed((Activity) context)) {
            return;
        }
        ImageLoadManager.getInstance().with(context).url(item.tGiftResource.sIcon).into(holder.ivIcon);
    }

    /**
     * Shows the node's count. Each button's enabled look depends on whether a previous or next
     * node exists, with night variants also used in landscape. A null node leaves the controls as
     * they are.
     */
    private void bindCountControls(GiftSetNode node, GiftItemViewHolder holder) {
        if (node != null) {
            holder.tvCount.setText(String.valueOf(node.val));
            if (node.pre != null) {
                holder.tvLess.setBackgroundResource(nightMode || landscape ? com.dallevex.nimo.R.drawable.less_enable_night : com.dallevex.nimo.R.drawable.less_enable);
            } else {
                holder.tvLess.setBackgroundResource(nightMode || landscape ? com.dallevex.nimo.R.drawable.less_disable_night : com.dallevex.nimo.R.drawable.less_disable);
            }
            if (node.next != null) {
                holder.tvMore.setBackgroundResource(nightMode || landscape ? com.dallevex.nimo.R.drawable.more_enable_night : com.dallevex.nimo.R.drawable.more_enable);
            } else {
                holder.tvMore.setBackgroundResource(nightMode || landscape ? com.dallevex.nimo.R.drawable.more_disable_night : com.dallevex.nimo.R.drawable.more_disable);
            }
        }
    }

    /**
     * Created on first use and reused for later long presses.
     */
    private void showTips(GiftItem item, View view) {
        if (tipsDialog == null) {
            tipsDialog = new GiftTipsDialog(context, sourceId, landscape);
        }
        tipsDialog.show(view, item, null);
    }

    /**
     * Rebinds every cell, since a selection change affects both the old and new selected cells.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Orders gifts so nulls sort last, gifts with no diamond price come after priced ones, and
     * lower diamond prices come first. For example, prices [0, 5, 3] give the gift priced 3. Ties
     * keep the earlier gift. If no gift has a diamond price, the last non-null one is returned.
     */
    private GiftItem findCheapest(List<GiftItem> giftItems) {
        final Comparator comparator = new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {
                return compareItems((GiftItem)object1, (GiftItem)object2);
            }

            public int compareItems(GiftItem item1, GiftItem item2) {
                if (item1 == null) return 1;
                if (item2 == null) return -1;
                if (item2.getICostDiamond() <= 0) return -1;
                if (item1.getICostDiamond() <= 0) return 1;
                return item1.getICostDiamond() < item2.getICostDiamond() ? -1 : 1;
            }
        };
        return findMin(giftItems, comparator);
    }

    /**
     * Expects a non-empty collection because it takes the first element before checking hasNext.
     * Returns null only when the collection or comparator is null.
     */
    public <T> T findMin(Collection<? extends T> coll, Comparator<? super T> comp) {
        if (comp != null && coll != null) {
            Iterator<? extends T> i = coll.iterator();

            T min;
            T next;
            // The running minimum is replaced only when compare(next, min) is negative. For
            // example, tracing [0, 5, 3]: 5 replaces 0 because min has no price, then 3 replaces
            // 5.
            for(min = i.next(); i.hasNext(); min = comp.compare(next, min) < 0 ? next : min) {
                next = i.next();
            }

            return min;
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return (gifts == null ? 0 : gifts.size());
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * Unboxed on assignment, so a null Integer throws.
     */
    public void setMultiplier(Integer multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * Re-selects the adapter's own object with the selected id, so the selection points at the
     * instance currently shown, including any prices rewritten in setData.
     */
    public void refreshSelected() {
        GiftItem propertiesValue = GiftSelected.getInstance().getItemProperty().getPropertiesValue();
        if (propertiesValue != null && gifts != null) {
            for (GiftItem item : gifts) {
                if (item != null && item.iGiftId == propertiesValue.iGiftId) {
                    GiftSelected.getInstance().select(item, sourceId, tabType);
                }
            }
        }
    }

    /**
     * Caches the cell's subviews and sets the cell's size, which the parentless inflate in
     * createItemViewHolder leaves unset.
     */
    public static class GiftItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView imgGiftItemBg;
        public TextView tvGiftCount;
        public TextView tvPrice;
        public PathLottieView ivIcon;
        public ImageView ivUnitIcon;
        public ImageView fltBoxGift;
        public TextView tvCount;
        public TextView tvLess;
        public TextView tvMore;
        public ConstraintLayout llOriginal;
        public View vLessTouch;
        public View vMoreTouch;
        public ImageView ivSubScriptType;
        public TextView tvSubScriptTimer;

        public GiftItemViewHolder(View itemView, boolean landscape) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            imgGiftItemBg = itemView.findViewById(R.id.img_gift_item_bg);
            tvGiftCount = itemView.findViewById(R.id.tv_gift_count);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivUnitIcon = itemView.findViewById(R.id.iv_unit_icon);
            fltBoxGift = itemView.findViewById(R.id.flt_box_gift);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvLess = itemView.findViewById(R.id.tv_less);
            tvMore = itemView.findViewById(R.id.tv_more);
            llOriginal = itemView.findViewById(R.id.ll_original);
            vLessTouch = itemView.findViewById(R.id.v_less_touch);
            vMoreTouch = itemView.findViewById(R.id.v_more_touch);
            ivSubScriptType = itemView.findViewById(R.id.iv_subScript_type);
            tvSubScriptTimer = itemView.findViewById(R.id.tv_subScript_timer);
            // Landscape cells are a fixed 105dp square. Portrait cells are a quarter of the screen
            // wide and 105dp high. A zero width keeps whatever size the inflated view had.
            if (landscape) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dpToPx(itemView.getContext(), 105.0f), DensityUtil.dpToPx(itemView.getContext(), 105.0f)));
            } else {
                int width = CommonUtil.getScreenWidth(itemView.getContext()) / 4;
                if (width > 0) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(width, DensityUtil.dpToPx(itemView.getContext(), 105.0f)));
                }
            }
        }
    }
}
