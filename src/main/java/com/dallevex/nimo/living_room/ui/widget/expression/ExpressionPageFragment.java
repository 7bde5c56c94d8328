/*
 * Shows one page of the live-room emoticon panel as a grid, and handles taps on usable and locked
 * emoticons. `setEmoticons` supplies the list, and `ExpressionAdapter` binds each cell as one of
 * three things: a blank placeholder, the delete key, or an image taken from the bitmap pool or
 * loaded from its URL. A tap on a usable image posts the emoticon on the "click_expression"
 * message-bus channel. A tap on a locked cell branches on login state, emoticon type, room type
 * and the subscription status pushed from `LivingRoomManager`, and then shows a remind bar, a
 * paid-pack overlay, a dialog or a toast. Two lookup maps, rebuilt whenever `FansViewModel` emits
 * a new emoticon list, link each emoticon id to its group for badges, buy URLs and tracking.
 * `setFullScreen` must be called before the views are initialised, because it also fixes the
 * grid's column count.
 */
package com.dallevex.nimo.living_room.ui.widget.expression;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ExpressionBuyEvent;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.ShowSubscribeVipDesEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.EmoticonInfo;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Fragment for one emoticon page; the public annotated views are bound from
 * `expression_page_fragment`, and the other fields hold the state that the click handlers read at
 * tap time.
 */
public class ExpressionPageFragment extends BaseFragment {

    /**
     * Used as the log tag in the buy click handler.
     */
    public static final String TAG = "ExpressionFragment";

    /**
     * Sentinel stored in an emoticon's `sUrl` to mark the delete-key cell; binding shows a local
     * delete icon instead of loading a URL, and click tracking skips the position and type report
     * for it.
     */
    public static final String EXPRESSION_DELETE_ITEM = "expression_delete_item";

    /**
     * Message text of the remind bar; `showRemind` sets it together with the button label.
     */
    @BindView(R.id.des)
    public TextView des;

    /**
     * Button in the remind bar; its click hides the bar and then either launches login or starts a
     * subscription flow chosen by `promptType`.
     */
    @BindView(R.id.subscribe)
    public TextView subscribe;

    @BindView(R.id.remind)
    public RelativeLayout remind;

    /**
     * Container of the remind bar; `showRemind` makes it visible, and tapping it or the subscribe
     * button hides it again.
     */
    @BindView(R.id.remind_frame)
    public FrameLayout remindFrame;

    /**
     * Created in `setupViews`; until then `setEmoticons` only stores the list, and the grid picks
     * it up when the adapter is attached, because `getItemCount` reads `emoticonList` directly.
     */
    private ExpressionAdapter adapter;
    @BindView(R.id.rlv_expression)
    RecyclerView rlv_expression;

    //浮层
    @BindView(R.id.expression_tips_layout)
    public ExpressionRechargeView expressionFrame;

    /**
     * Read at view setup for the column count and at tap time to choose between posting
     * full-screen events and opening in-page dialogs, and between the two sets of tracking event
     * names.
     */
    private boolean isFullScreen;  //是否横屏
    /**
     * Selects the "starshow_" or "live_" prefix of the fan-expression click event.
     */
    private boolean isStarShow; //是否是starShow
    /**
     * Stores the vip flag in the arguments under "emoticonGroupIsVip", which `setupViews` reads
     * back; a fragment built without this factory has no arguments, and `setupViews` would fail.
     */
    public static ExpressionPageFragment newInstance(boolean isVip) {
        ExpressionPageFragment f = new ExpressionPageFragment();
        Bundle args = new Bundle();
        args.putBoolean("emoticonGroupIsVip",isVip);
        f.setArguments(args);
        return f;
    }
    private FansViewModel fansViewModel;
    /**
     * Latest value from the room's subscribe-status stream, 0 until the first emission; a
     * locked-cell tap acts on 1, 2 and 3 and only tracks for any other value.
     */
    private int subscribeStatus;
    /**
     * Last prompt passed to `showRemind`; the subscribe button treats 2 differently from every
     * other value.
     */
    private int promptType;
    /**
     * Backing list of the adapter; `setEmoticons` replaces it with a copy instead of changing it,
     * and `getEmoticonList` hands out the current reference.
     */
    private List<EmoticonInfo> emoticonList = new ArrayList<>();
    /**
     * Set only when a locked cell is tapped with subscribe status 2; the subscribe button reports
     * it plus one as "from", so a tap at position 4 gives "5", and no such tap gives "0".
     */
    public int clickedPosition = -1;
    private boolean isVipGroup = false;
    public ExpressionAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ExpressionAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Call before `initViews` so the grid gets the right column count; a later call changes tap
     * behaviour and event names but not the spans already set.
     */
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public List<EmoticonInfo> getEmoticonList() {
        return emoticonList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expression_page_fragment;
    }

    public void setStarShow(boolean starShow){
        isStarShow=starShow;
    }
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Anonymous presenter that only forwards `attachView` to the base class.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object event) {
                super.attachView(event);
            }
        };
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    /**
     * Wires the grid, the three click targets, the subscribe-status stream and the emoticon-list
     * observer, in that order.
     */
    private void setupViews() {
        // Scoped to the activity, so every fragment in that activity gets the same
        // `FansViewModel`; `requireNonNull` throws if the fragment is not attached.
        fansViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(FansViewModel.class);

        isVipGroup=getArguments().getBoolean("emoticonGroupIsVip");
        adapter = new ExpressionAdapter();

        rlv_expression.setAdapter(adapter);
        // Nine columns in full screen and six otherwise; for example, 18 emoticons fill 2 rows in
        // full screen and 3 rows in portrait.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), isFullScreen ? 9 : 6,RecyclerView.VERTICAL,false);
        rlv_expression.setLayoutManager(gridLayoutManager);

        remindFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindFrame.setVisibility(View.GONE);
            }
        });

        expressionFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expressionFrame.setVisibility(View.GONE);
            }
        });

        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is hidden first, so it also disappears when the tap ends in the login
                // screen.
                remindFrame.setVisibility(View.GONE);
                // A user who is not logged in gets a toast and the login screen with template type
                // 1 and request code 51, and nothing else happens.
                if (!UserMgr.getInstance().isLogin()) {
                    ToastUtil.showShort(2131756711);
                    Bundle bundle = new Bundle();
                    bundle.putInt("templateType", 1);
                    LoginUtil.launchLogin(getActivity(), 51, bundle);
                } else {
                    // Prompt 2 comes from tapping an emoticon whose `type` is 2; posting true to
                    // `switchState` replaces the subscription flow and the tracking below it.
                    if (promptType == 2) {
                        fansViewModel.switchState.postValue(true);
                    } else {
                        // Full screen asks for the subscribe view through a `FullScreenEvent` with
                        // code 1001; otherwise a `ShowSubscribeEvent` of type 2 is posted.
                        if (isFullScreen) {
                            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
                            fullScreenBean.setShouldShowSubscribe(true);
                            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                        } else {
                            ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent(true, true);
                            showSubscribeEvent.setType(2);
                            EventBusManager.post(showSubscribeEvent);
                        }
                        // Subscribe-click tracking happens only on this path, with the 1-based
                        // position of the last locked tap.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("from",""+(clickedPosition+1));
                        if (!isFullScreen) {
                            DataTrackerManager.getInstance().trackEvent(LivingConstant.EXPRESSION_SUBSCRIBE_CLICK, map);
                        } else {
                            DataTrackerManager.getInstance().trackEvent(LivingConstant.EXPRESSION_SUBSCRIBE_CLICK_FULL_SCREEN, map);
                        }
                    }
                }
            }
        });

        // The value is observed on the main thread, so `subscribeStatus` is written on the same
        // thread whose click handlers read it.
        addDisposable(LivingRoomManager.getInstance().getSubscribeStatusProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer status) throws Exception {
                LogUtil.d("LivingRoomManager", "getSubscribeStatus2:" + status);
                subscribeStatus = status;
            }
        }));

        // Bound to this fragment's lifecycle; each emission rebuilds the emoticon-to-group and
        // group-id-to-group maps used by binding and by the lock overlay.
        fansViewModel.emoticonList.observe(this, new Observer<GetEmoticonListRsp>() {
            @Override
            public void onChanged(@Nullable GetEmoticonListRsp rsp) {
                try {
                    // Drops emissions that arrive after the activity is destroyed or the fragment
                    // is detached.
                    if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) { //手动校验view和activity活性
                        return;
                    }
                    if (null == rsp ) {
                        return;
                    }

                    // A null or empty group map returns early, before the clears below, so the
                    // previous lookup maps stay as they were.
                    if ( rsp.mEmoticonGroup==null|| rsp.mEmoticonGroup.size()<=0){
                        return;
                    }

                    if (emoticonGroupIdMap == null) {
                        emoticonGroupIdMap = new HashMap<>();
                    }

                    // Both maps are cleared before the rebuild, so ids that left the response stop
                    // resolving.
                    emoticonGroupIdMap.clear();
                    if (emoticonGroupMap == null) {
                        emoticonGroupMap = new HashMap<>();
                    }
                    emoticonGroupMap.clear();

                    // Only the group values are used; a group whose emoticon list is null is left
                    // out of both maps.
                    for (EmoticonGroup emoticonGroup: rsp.mEmoticonGroup.values()) {
                        if (emoticonGroup != null && emoticonGroup.vEmoticonInfo != null) {
                            emoticonGroupMap.put(emoticonGroup.iGroupId,emoticonGroup);
                            for (EmoticonInfo emoticonInfo : emoticonGroup.vEmoticonInfo) {
                                if (emoticonInfo == null) {
                                    continue;
                                }
                                // An emoticon id listed in several groups keeps whichever group is
                                // visited last, and `HashMap` gives no fixed order for that.
                                emoticonGroupIdMap.put(emoticonInfo.iEmoticonId, emoticonGroup.iGroupId);//记录表情的分组id
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception partway through leaves the maps only partly rebuilt.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A missing key returns null; wherever the code uses `String.valueOf`, that null is sent to
     * tracking as the text "null".
     */
    private HashMap<Integer, Integer> emoticonGroupIdMap = new HashMap<>();//{key = 表情ID; value= 表情分组id}
    private HashMap<Integer, EmoticonGroup> emoticonGroupMap = new HashMap<>();//表情分组map {key = 表情分组id; value= EmoticonGroup}

    /**
     * Fills and shows the paid-emoticon overlay for one locked emoticon: an icon-prefixed
     * description, a button background matched to the type, and a buy handler bound to this
     * emoticon.
     */
    private void showLockTip(EmoticonInfo emoticon) {
        if (null != expressionFrame && null != emoticon) {
            HashMap<String, String> map = new HashMap<>();
            SpannableStringBuilder style = new SpannableStringBuilder("");
            String content = "";
            Drawable buttonBgDrawable = null;
            try {
                Drawable drawable = null;
                if (null != emoticonGroupIdMap) {
                    map.put("id", String.valueOf(emoticonGroupIdMap.get(emoticon.iEmoticonId)));
                }
                // Types 5 and 6 each choose their own icon, suffix text and button background; any
                // other type gets just "image" and no background, so the overlay keeps whatever
                // background it had before.
                if (emoticon.iType == 5) {
                    drawable = ResourceUtils.getDrawable(2131231645);
                    content = "image" + ResourceUtils.getString(2131755839);
                    buttonBgDrawable = ResourceUtils.getDrawable(2131230855);
                } else if (emoticon.iType == 6) {
                    drawable = ResourceUtils.getDrawable(2131231643);
                    content = "image" + ResourceUtils.getString(2131755840);
                    buttonBgDrawable = ResourceUtils.getDrawable(2131230857);

                } else {
                    content = "image";
                }
                style.append(content);
                if (drawable != null) {
                    // The 18dp square bounds are needed because an image span draws its drawable
                    // at its bounds, and unset bounds give it no size.
                    drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 18), DensityUtil.dip2px(getContext(), 18));
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                    // For example, if the suffix has 7 characters, the content has 12: start is 0
                    // and end is 5, and 5 < 12, so the icon covers the placeholder; for plain
                    // "image", end equals the length 5, no span is set and the word itself is
                    // shown.
                    int start = content.indexOf("image");
                    int end = content.indexOf("image") + 5;
                    if (start >= 0 && start < end && end < content.length()) {
                        style.setSpan(imageSpan, start, end, 33);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The overlay is shown even if the block above threw, using whatever text and
            // background were built before the failure.
            expressionFrame.setVisibility(View.VISIBLE);
            expressionFrame.setIconUrl(emoticon.sUrl);
            expressionFrame.setDes(style);
            if (null != buttonBgDrawable) {
                expressionFrame.setBg(buttonBgDrawable);
            }

            // Each call replaces the listener, so a buy tap always acts on the emoticon shown most
            // recently.
            expressionFrame.setClickListener(new IOnClickListener() {
                @Override
                public void onClickBuy() {
                    LogUtil.e(TAG, "jdoe onClickBuy");
                    try {
                        // With no current room value the handler returns before building the URL
                        // or tracking anything.
                        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getValue();
                        if (null == roomBean || null == emoticon) {
                            return;
                        }

                        LogUtil.log("jdoe udbId : " + UserMgr.getInstance().getUdbId());

                        // The buy page is opened only when the emoticon's group id is known; the
                        // tracking below is sent either way.
                        if (null != emoticonGroupIdMap && null != emoticonGroupIdMap.get(emoticon.iEmoticonId)) {
                            //购买表情地址
                            StringBuilder builder = new StringBuilder(Constant.WEB_EXPRESSION);
                            // Query string order: emoticon type, group id, anchor id, anchor name,
                            // app language.
                            builder.append("?_emoteType=");
                            builder.append(emoticon.iType);
                            builder.append("&_emoteGroupId=");
                            builder.append(emoticonGroupIdMap.get(emoticon.iEmoticonId));
                            builder.append("&_anchorId=");
                            builder.append(roomBean.anchorId);
                            builder.append("&_anchorNickName=");
                            builder.append(roomBean.anchorName);
                            builder.append("&_lang=");
                            builder.append(LanguageUtil.getLanguage());
                            LogUtil.log("jdoe showPlatformGuide url : " + builder.toString());
                            // Full screen hands the bare URL to whatever handles
                            // `ExpressionBuyEvent`; otherwise `H5InfoUtil` adds room parameters
                            // and the page opens as a web-view dialog in this fragment's child
                            // fragment manager.
                            if (isFullScreen) {
                                EventBusManager.post(new ExpressionBuyEvent(emoticon,emoticonGroupIdMap.get(emoticon.iEmoticonId),builder.toString(),true));
                            } else {
                                String url = H5InfoUtil.appendRoomParams(builder.toString(), roomBean, 1);
                                LivingWebViewDialogManager.getInstance().showWebViewFragment(getChildFragmentManager(),url.toString());
                            }
                        }

                        HashMap<String, String> map = new HashMap<>();
                        if (null != emoticonGroupIdMap) {
                            map.put("id", String.valueOf(emoticonGroupIdMap.get(emoticon.iEmoticonId)));
                        }
                        DataTrackerManager.getInstance().trackEvent("usr/click/tip/emoji-pay-unqualified", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The show event carries the group id under "id" and the emoticon id under "idd".
            map.put("idd", String.valueOf(emoticon.iEmoticonId));
            DataTrackerManager.getInstance().trackEvent("sys/show/tip/emoji-pay-unqualified", map);
        }
    }

    /**
     * Prompt 4 chooses one pair of message and button texts and any other value chooses the other;
     * the value is kept so the subscribe button can pick its flow later.
     */
    private void showRemind(int promptType) {
        remindFrame.setVisibility(View.VISIBLE);
        des.setText(promptType == 4 ?
                getResources().getString(2131757771) : getResources().getString(2131755941));
        subscribe.setText(promptType == 4 ?
                getResources().getString(2131757770) : getResources().getString(2131755907));
        this.promptType = promptType;
    }

    /**
     * Cancelable confirm dialog; the negative button only dismisses, and the positive button asks
     * for the vip subscription description, through a full-screen event or a
     * `ShowSubscribeVipDesEvent`.
     */
    private void showSubscribeDialog() {
        new CommonTextDialog(getActivity()).setMessage(getActivity().getResources().getString(2131757775))
                .setPositiveText(getActivity().getResources().getString(2131757768)).setNegativeText(getActivity().getResources().getString(2131755455))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        if (isFullScreen) {
                            FullScreenBean fullScreenBean = new FullScreenBean(false, true,false);
                            fullScreenBean.setShouldShowSubscribeVip(true);
                            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                        } else {
                            EventBusManager.post(new ShowSubscribeVipDesEvent(true));
                        }
                    }
        }).setCancelable(true).show();
    }

    /**
     * Copies the given list, so later changes by the caller do not reach the grid; a null argument
     * throws from the `ArrayList` constructor.
     */
    public void setEmoticons(List<EmoticonInfo> emoticonInfos) {
        emoticonList = new ArrayList<>(emoticonInfos);
        // Before `setupViews` the adapter is null, so only the list is stored.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    class ExpressionAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {

            return createHolder(parent, viewType);
        }

        /**
         * Inflates the item without attaching it, as `RecyclerView` needs in order to add the view
         * itself.
         */
        public VH createHolder(ViewGroup parent, int viewType) {
            View expression = LayoutInflater.from(parent.getContext()).inflate(R.layout.expression_item, parent, false);
            return new VH(expression);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final EmoticonInfo finalEmoticon = emoticonList.get(position);

            // A null entry returns early, so the recycled holder keeps the views and listeners of
            // its previous item.
            if (null == finalEmoticon) {
                return;
            }

            //更新表情
            if (CommonUtil.isNullOrEmpty(finalEmoticon.sName)) {
                // `INVISIBLE` keeps the cell's space in the grid while hiding it; this branch sets
                // no listeners, so a recycled holder keeps its old ones.
                holder.expressionImage.setVisibility(View.INVISIBLE);
                holder.expressionImage.setClickable(false);
                holder.lockLayout.setVisibility(View.GONE);
            } else {
                holder.expressionImage.setVisibility(View.VISIBLE);
                holder.expressionImage.setClickable(true);
                // The delete key shows one of four local drawables, chosen by full screen and
                // night mode, and never shows a lock.
                if (EXPRESSION_DELETE_ITEM.equals(finalEmoticon.sUrl)) {
                    if (isFullScreen) {
                        if (NightShiftManager.getInstance().isNightMode()) {
                            holder.expressionImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131232792));
                        } else {
                            holder.expressionImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131232791));
                        }
                    } else {
                        if (NightShiftManager.getInstance().isNightMode()) {
                            holder.expressionImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131232794));
                        } else {
                            holder.expressionImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131232793));
                        }
                    }
                    holder.lockLayout.setVisibility(View.GONE);
                }else {
                    final ImageView thumbImageView = holder.expressionImage;
                    // The pool is keyed by URL; a miss or a recycled bitmap starts an async load,
                    // and on success the bitmap is shown and added to the pool if it is still
                    // absent.
                    Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(finalEmoticon.sUrl);
                    if (null == bitmap || bitmap.isRecycled()) {
                        ImageLoadManager.getInstance().with(getContext()).url(finalEmoticon.sUrl).placeHolder(2131232079).error(2131232079).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                setBitmap(bitmap);
                            }

                            public void setBitmap(Bitmap bitmap) {
                                // A null or recycled result is ignored, which leaves the
                                // placeholder drawable in place.
                                if (null == bitmap || bitmap.isRecycled()) {
                                    return;
                                }
                                thumbImageView.setImageBitmap(bitmap);
                                BitmapPoolUtil.getInstance().putBitmapIfAbsent(finalEmoticon.sUrl, bitmap);
                            }

                            @Override
                            public void onFail(String errorInfo, Drawable errorDrawable) {
                            }
                        });
                    } else {
                        holder.expressionImage.setImageBitmap(bitmap);
                    }

                    // A usable emoticon hides both the lock and the group badge; a locked one
                    // shows the lock, and shows the badge only for types 5 and 6.
                    if (finalEmoticon.bCanUse) {
                        holder.lockLayout.setVisibility(View.GONE);
                        holder.tipsIconLayout.setVisibility(View.GONE);
                    } else {
                        //显示表情分组角标
                        if(finalEmoticon.iType == 5 || finalEmoticon.iType == 6){
                            holder.tipsIconLayout.setVisibility(View.VISIBLE);
                            // The badge image loads only when the emoticon maps to a group id and
                            // that id maps to a group; otherwise the badge frame is visible with
                            // whatever image it held before.
                            if (null != emoticonGroupIdMap) {
                                Integer id = emoticonGroupIdMap.get(finalEmoticon.iEmoticonId);
                                if (null != id) {
                                    if (null != emoticonGroupMap && null != emoticonGroupMap.get(id)) {
                                        EmoticonGroup emoticonGroup = emoticonGroupMap.get(id);
                                        if (null != emoticonGroup) {
                                            ImageLoadManager.getInstance().with(getContext()).url(emoticonGroup.sUrl).placeHolder(2131232079).error(2131232079).into(holder.tipsImage);
                                        }

                                    }
                                }

                            }
                        }else{
                            holder.tipsIconLayout.setVisibility(View.GONE);
                        }

                        // The lock overlay sits over the image, so taps on a locked cell reach
                        // `lockLayout` and not the image listener.
                        holder.lockLayout.setVisibility(View.VISIBLE);
                    }
                }

                // New listeners are made on every bind, and each captures this item's emoticon and
                // position.
                holder.lockLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserMgr.getInstance().isLogin()) {
                            ToastUtil.showShort(2131756711);
                            Bundle bundle = new Bundle();
                            bundle.putInt("templateType", 1);
                            LoginUtil.launchLogin(getActivity(), 51, bundle);
                            return;
                        }

                        // Checks run in order and the first match wins: `type` 2, then `iType` 5
                        // or 6, then room type 2 or 3, then subscribe status 1, 2 or 3; for
                        // example, a type-5 emoticon shows the paid overlay even when subscribe
                        // status is 2.
                        if (finalEmoticon.type == 2) {
                            showRemind(2);
                        }else if(finalEmoticon.iType == 5 || finalEmoticon.iType == 6){
                            DataTrackerManager.getInstance().trackEvent("usr/click/emoji-panel/emoji-pay-unqualified", null);
                            showLockTip(finalEmoticon);
                        }else if (LivingRoomManager.getInstance().getRoomType() == 2 || LivingRoomManager.getInstance().getRoomType() == 3) {
                            showSubscribeDialog();
                        } else if (subscribeStatus == 1) {
                            showSubscribeDialog();
                        } else if (subscribeStatus == 2) {
                            showRemind(4);
                            //点击表情位置
                            clickedPosition = position;
                            // The delete key never shows a lock, so this check passes on every
                            // path that reaches it.
                            if (!EXPRESSION_DELETE_ITEM.equals(finalEmoticon.sUrl)) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("from", ""+(position+1));
                                if (!isFullScreen) {
                                    DataTrackerManager.getInstance().trackEvent(LivingConstant.EXPRESSION_LOCK_CLICK, map);
                                } else {
                                    DataTrackerManager.getInstance().trackEvent(LivingConstant.EXPRESSION_LOCK_CLICK_FULL_SCREEN, map);
                                }
                            }
                        } else if (subscribeStatus == 3) {
                            // Levels 1 to 4 fill the message with 2, 3, 6 or 12 and the level; any
                            // other level leaves the text empty, and no toast is shown.
                            String tips="";
                            if (finalEmoticon.iLevel==1){
                                tips = CommonUtil.formatString(ResourceUtils.getString(2131757767), 2,finalEmoticon.iLevel);
                            }else if (finalEmoticon.iLevel==2){
                                tips = CommonUtil.formatString(ResourceUtils.getString(2131757767), 3,finalEmoticon.iLevel);
                            }else if (finalEmoticon.iLevel==3){
                                tips = CommonUtil.formatString(ResourceUtils.getString(2131757767), 6,finalEmoticon.iLevel);
                            }else if (finalEmoticon.iLevel==4){
                                tips = CommonUtil.formatString(ResourceUtils.getString(2131757767), 12,finalEmoticon.iLevel);
                            }
                            if (!TextUtils.isEmpty(tips)) {
                                ToastUtil.showShort(tips);
                            }

                        }

                        // Sent for every tap by a logged-in user, whichever branch ran above.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("lock", "lock");
                        DataTrackerManager.getInstance().trackEvent(isStarShow?"starshow_fan_expression_click":"live_fan_expression_click", map);

                        if (!EXPRESSION_DELETE_ITEM.equals(finalEmoticon.sUrl)) {
                            HashMap<String, String> map1 = new HashMap<>();
                            // Levels 0 to 4 map to "free" and "1lock" to "4lock"; any other level
                            // leaves out "type" but still reports the 1-based position.
                            if (finalEmoticon.iLevel == 0) {
                                map1.put("type", "free");
                            } else if(finalEmoticon.iLevel == 1) {
                                map1.put("type", "1lock");
                            }
                            else if(finalEmoticon.iLevel == 2) {
                                map1.put("type", "2lock");
                            }
                            else if(finalEmoticon.iLevel == 3) {
                                map1.put("type", "3lock");
                            }
                            else if(finalEmoticon.iLevel == 4) {
                                map1.put("type", "4lock");
                            }
                            map1.put("position", ""+(position+1));
                            if (!isFullScreen) {
                                DataTrackerManager.getInstance().trackEvent(LivingConstant.EXPRESSION_CLICK, map1);
                            } else {
                                DataTrackerManager.getInstance().trackEvent(LivingConstant.EXPRESSION_CLICK_FULL_SCREEN, map1);
                            }
                        }
                    }
                });

                // A tap on a usable image posts the emoticon on the "click_expression" bus channel
                // before any tracking, so tracking never delays the send.
                holder.expressionImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NiMoMessageBus.getInstance().with("click_expression", EmoticonInfo.class).post(finalEmoticon);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("lock", "unlock");
                        DataTrackerManager.getInstance().trackEvent(isStarShow?"starshow_fan_expression_click":"live_fan_expression_click", map);


                        if (!EXPRESSION_DELETE_ITEM.equals(finalEmoticon.sUrl)) {
                            HashMap<String, String> map1 = new HashMap<>();
                            // Same level labels as the lock path, using the "unlock" forms.
                            if (finalEmoticon.iLevel == 0) {
                                map1.put("type", "free");
                            } else if(finalEmoticon.iLevel == 1) {
                                map1.put("type", "1unlock");
                            }
                            else if(finalEmoticon.iLevel == 2) {
                                map1.put("type", "2unlock");
                            }
                            else if(finalEmoticon.iLevel == 3) {
                                map1.put("type", "3unlock");
                            }
                            else if(finalEmoticon.iLevel == 4) {
                                map1.put("type", "4unlock");
                            }
                            map1.put("position", ""+(position+1));
                            if (!isFullScreen) {
                                DataTrackerManager.getInstance().trackEvent(LivingConstant.EXPRESSION_CLICK, map1);
                            } else {
                                DataTrackerManager.getInstance().trackEvent(LivingConstant.EXPRESSION_CLICK_FULL_SCREEN, map1);
                            }
                        }


                        // Paid types 5 and 6 also get a usable-tap event.
                        if(finalEmoticon!=null && (finalEmoticon.iType == 5 || finalEmoticon.iType == 6)){
                            DataTrackerManager.getInstance().trackEvent("usr/click/emoji-panel/emoji-pay-qualified", null);
                        }
                    }
                });

            }

        }


        @Override
        public int getItemCount() {
            // A null list counts as an empty grid.
            return emoticonList != null ? emoticonList.size() : 0;
        }
    }

    /**
     * Caches the four item views, which are found by id once per inflated item.
     */
    class VH extends RecyclerView.ViewHolder {

        ImageView expressionImage;

        FrameLayout lockLayout;

        //表情分组角标
        RelativeLayout tipsIconLayout;

        /**
         * Group badge image, loaded from the group's `sUrl` while binding.
         */
        ImageView tipsImage;

        VH(View itemView) {
            super(itemView);

            expressionImage = (ImageView) itemView.findViewById(R.id.imv_expression);
            lockLayout = (FrameLayout) itemView.findViewById(R.id.flt_lock);
            tipsIconLayout = (RelativeLayout) itemView.findViewById(R.id.expression_tips_icon);
            tipsImage = (ImageView) itemView.findViewById(R.id.expression_tips_image);

        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onNetConnected() {
    }



}
