/*
 * Shows a row of barrage colour choices for the current room and lets the user switch between
 * them. The view inflates its layout, binds to the host activity's FansViewModel, and then waits
 * for setLifeCycleOwner, which subscribes to the colour list, the colour in use and the room info.
 * Each colour list rebuilds the row of BarrageColorView children, and each change of the colour in
 * use demotes the old choice before marking the new one. Room data arrives from both
 * LivingRoomManager and NiMoLivingRoomInfoViewModel and is kept in roomBean and isLiveRoom, which
 * the click handlers read when tracking events and sending updateBarrageColor with the anchor id.
 * Type 0 is the default entry, drawn by a separate image rather than by a child of the container.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BarrageColorsRsp;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.ColorUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.libcommon.CommonApplication;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class BarrageEffectsView extends LinearLayout {
    public static final String TAG = "BarrageEffectsView";
    private Context context;
    private LinearLayout container;
    private ImageView defaultBarrageView;

    private FansViewModel fansViewModel;
    /**
     * Barrage type currently in use; it is set from each colour response and whenever a type is
     * marked with status 3, and the click handlers compare against it so that tapping the colour
     * already in use sends nothing.
     */
    private int usedBarrageType = 0; // 0 : 默认白色
    private RoomBean roomBean;
    private Disposable roomDisposable;
    /**
     * Chooses between the live_ and starshow_ event names and is passed to the login check; the
     * room subscription only ever sets it to true and the info observer only ever sets it to
     * false, so it follows whichever source last reported a business type.
     */
    private boolean isLiveRoom = true; // true - 直播间  false - 其他业务类型
    /**
     * Lifecycle owner that scopes the LiveData observers registered in setLifeCycleOwner.
     */
    private Fragment lifeCycleOwner;

    private AppCompatActivity activity;

    public BarrageEffectsView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BarrageEffectsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BarrageEffectsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BarrageEffectsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the room subscription when the view leaves the window; the subscription is also
        // bound to the view's lifetime through RxLifecycle.
        if (roomDisposable != null) {
            roomDisposable.dispose();
        }
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.barrage_effects_view, this, true);
        Activity hostActivity = CommonViewUtil.getActivity(root);
        // Without an AppCompatActivity host the method stops here, leaving the view model, the
        // child views and the listeners unset; updateBarrageColors and updateBarrageState guard
        // against this by checking the child views for null.
        if (!(hostActivity instanceof AppCompatActivity)) {
            return;
        }
        activity = (AppCompatActivity) hostActivity;
        fansViewModel = ViewModelProviders.of(activity).get(FansViewModel.class);
        root.findViewById(R.id.llt_root).setOnClickListener(new View.OnClickListener() {// 拦截点击，防止穿透
            @Override
            public void onClick(View v) {

            }
        });
        container = root.findViewById(R.id.llt_container);
        defaultBarrageView = root.findViewById(R.id.imv_barrage_default);

        // Decodes an icon resource, scales it to a height of iconSize with its width kept in
        // proportion, and stores it in BitmapPoolUtil under its resource id. For a 60x40 bitmap
        // and an iconSize of 20, the width becomes 60 * 20 / 40 = 30; a resource that fails to
        // decode is skipped.
        Bitmap selectBitmap = BitmapFactory.decodeResource(
                CommonApplication.getContext().getResources(),
                2131232796);
        if (selectBitmap != null) {
            int iconSize = (int) NiMoApplication.getContext().getResources().getDimension(2131165425);
            Bitmap selectIcon = BitmapUtils.scaleBitmap(selectBitmap, selectBitmap.getWidth() * iconSize / selectBitmap.getHeight(), iconSize);
            BitmapPoolUtil.getInstance().putBitmap(2131232796, selectIcon);
        }
        // Same steps as above, except that the width is fixed to iconSize and the height follows
        // the ratio: a 40x60 bitmap with iconSize 20 becomes 20x30.
        Bitmap deleteBitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), 2131232790);
        if (deleteBitmap != null) {
            int iconSize = (int) NiMoApplication.getContext().getResources().getDimension(2131165425);
            Bitmap deleteIcon = BitmapUtils.scaleBitmap(deleteBitmap, iconSize, deleteBitmap.getHeight() * iconSize / deleteBitmap.getWidth());
            BitmapPoolUtil.getInstance().putBitmap(2131232790, deleteIcon);
        }

        initListeners();
    }

    private void initListeners() {
        // 白色弹幕展示
        defaultBarrageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is tracked before the login check, so a tap is recorded even when the
                // user is not logged in.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", "0");
                DataTrackerManager.getInstance().trackEvent(isLiveRoom ? "live_fan_color_choose" : "starshow_fan_color_choose", hashMap);
                // 需要登录权限
                if (!LivingRoomUtil.checkLogin(
                        activity,
                        "barrage_color",
                        isLiveRoom,
                        51)) {
                    return;
                }
                if (usedBarrageType == 0) {
                    return;
                }
                // This handler changes no view itself; the row is updated only when the
                // usedBarrage observer in setLifeCycleOwner runs.
                fansViewModel.updateBarrageColor(0, roomBean.getAnchorId());
            }
        });
        // 主播id回调
        roomDisposable = LivingRoomManager.getInstance().getRoomProperty()
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) throws Exception {
                        // Keeps the latest room so the click handlers can read its anchor id; a
                        // null emission is ignored and leaves the previous room in place.
                        if (roomBean == null) {
                            return;
                        }
                        BarrageEffectsView.this.roomBean = roomBean;
                        if (roomBean.getBusinessType() == 1) {
                            BarrageEffectsView.this.isLiveRoom = true;
                        }
                    }
                });
    }

    /**
     * Rebuilds the colour row from a successful colour response. It records the type in use and
     * shows the selected marker on the default image only when that type is 0. It then replaces
     * every child of the container with one BarrageColorView per entry of barrageList, in list
     * order. It does nothing when initView returned early.
     */
    private void updateBarrageColors(final BarrageColorsRsp.DataBean barrageColorsRsp) {
        if (defaultBarrageView == null || container == null) {
            return;
        }
        List<BarrageColorsRsp.BarrageColor> barrageColors = barrageColorsRsp.barrageList;
        usedBarrageType = barrageColorsRsp.usedBarrage;
        if (usedBarrageType != 0) {// 是否已选择白色弹幕
            defaultBarrageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            defaultBarrageView.setImageDrawable(ResourceUtils.getDrawable(context, 2131232789));
        }
        // 计算宽高、间距
        int iconSize = (int) NiMoApplication.getContext().getResources().getDimension(2131165691);
        int rightMarginDp = (int) NiMoApplication.getContext().getResources().getDimension(2131165603);
        int leftMarginDp = (int) NiMoApplication.getContext().getResources().getDimension(2131165469);
        int paddingDp = (int) NiMoApplication.getContext().getResources().getDimension(2131165535);
        // Clearing first keeps repeated responses from stacking duplicate entries.
        container.removeAllViews();
        // One LayoutParams instance is shared by every child added below.
        LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
        layoutParams.leftMargin = leftMarginDp;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(rightMarginDp);
        }
        for (BarrageColorsRsp.BarrageColor barrageColor : barrageColors) {
            int color = ColorUtil.parseColor(barrageColor.color);
            // Status follows the codes listed in updateBarrageState: a locked colour is 1, an open
            // colour that is in use is 3, and any other open colour is 2. With usedBarrage 2, an
            // open entry of type 2 gets 3, an open entry of type 4 gets 2, and a closed entry gets
            // 1 whatever its type.
            int status = 0;
            if (barrageColor.open) {
                if (barrageColorsRsp.usedBarrage == barrageColor.barrageType) {
                    status = 3;
                } else {
                    status = 2;
                }
            } else {
                status = 1;
            }
            // The click handler captures both this view and the whole response, so the fan-group
            // checks below use the values from the response that built the row.
            final BarrageColorView colorView = new BarrageColorView(context, color, barrageColor.barrageType, status,
                    iconSize, rightMarginDp, paddingDp);
            colorView.setLayoutParams(layoutParams);
            colorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("type", String.valueOf(colorView.getmBarrageType()));
                    DataTrackerManager.getInstance().trackEvent(isLiveRoom ? "live_fan_color_choose" : "starshow_fan_color_choose", hashMap);
                    // 需要登录权限
                    if (!LivingRoomUtil.checkLogin(
                            activity,
                            "barrage_color",
                            isLiveRoom,
                            51)) {
                        return;
                    }
                    // Checks run in order: already in use, not in the fan group, fan group at
                    // level 0, then colour locked (status 1). Every failure except the first shows
                    // a toast, and all of them stop before any request is sent.
                    if (usedBarrageType == colorView.getmBarrageType()) {
                        return;
                    }
                    if (!barrageColorsRsp.haveFanGroup) {// 没加入粉丝团
                        ToastUtil.showShort(ResourceUtils.getString(2131757035));
                        return;
                    } else if (barrageColorsRsp.level == 0) {// 粉丝团等级为零级
                        ToastUtil.showShort(String.format(ResourceUtils.getString(2131757345),
                                String.valueOf(barrageColorsRsp.ticket),
                                barrageColorsRsp.badgeName));
                        return;
                    } else if (colorView.getmStatus() == 1) {// 粉丝弹幕等级不足
                        ToastUtil.showShort(String.format(ResourceUtils.getString(2131757347),
                                barrageColorsRsp.badgeName,
                                String.valueOf(colorView.getmBarrageType())));
                        return;
                    }
                    // As with the default entry, the new selection appears only after the
                    // usedBarrage observer runs.
                    fansViewModel.updateBarrageColor(colorView.getmBarrageType(), roomBean.getAnchorId());
                }
            });
            container.addView(colorView);
        }
    }

    /**
     * Returns the type currently in use to status 2; for type 0 this clears the default image's
     * marker instead.
     */
    public void refreshUsedBarrage() {
        updateBarrageState(usedBarrageType, 2);
    }

    /**
     * Applies one status to one barrage type. Type 0 only touches the default image: status 3
     * shows the selected marker and any other status clears it. Any other type updates the first
     * child with a matching type and leaves the rest alone, and only status 3 makes it the type in
     * use. When no child matches, only usedBarrageType may change.
     */
    private void updateBarrageState(int type, int status) {
        // int status  //弹幕颜色 0-正常 1-铁粉等级不够 2-可使用 3-使用中
        if (defaultBarrageView == null || container == null) {
            return;
        }
        if (type == 0) {
            if (status == 3) {
                usedBarrageType = type;
                Drawable barrageSelectDrawable = ResourceUtils.getDrawable(context, 2131232789);
                defaultBarrageView.setImageDrawable(barrageSelectDrawable);
            } else {
                defaultBarrageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return;
        }
        if (status == 3) {
            usedBarrageType = type;
        }
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View colorView = container.getChildAt(i);
            if (colorView instanceof BarrageColorView) {
                BarrageColorView barrageColorView = (BarrageColorView) colorView;
                int currentType = barrageColorView.getmBarrageType();
                if (currentType == type) {
                    barrageColorView.updateStatus(status);
                    break;
                }
            }
        }
    }

    /**
     * Relies on initView having found an AppCompatActivity, since it reads activity and
     * fansViewModel. With a null owner nothing is observed, and the row is never filled, because
     * only the colour observer calls updateBarrageColors.
     */
    public void setLifeCycleOwner(Fragment lifeCycleOwner) {
        this.lifeCycleOwner = lifeCycleOwner;
        if (this.lifeCycleOwner == null)
            return;
        NiMoLivingRoomInfoViewModel infoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
        infoViewModel.currentRoomLiveData.observe(this.lifeCycleOwner, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean) {
                if (roomBean == null) {
                    return;
                }
                BarrageEffectsView.this.roomBean = roomBean;
                if (roomBean.getBusinessType() != 1) {
                    BarrageEffectsView.this.isLiveRoom = false;
                }
            }
        });
        fansViewModel.barrageColors.observe(this.lifeCycleOwner, new Observer<BarrageColorsRsp>() {
            @Override
            public void onChanged(@Nullable BarrageColorsRsp barrageColorsRsp) {
                LogUtil.d(TAG, "barrageColorsRsp============");
                // Only a response with code 200 and a data body rebuilds the row; anything else
                // leaves the current row as it is.
                if (barrageColorsRsp != null
                        && barrageColorsRsp.data != null
                        && barrageColorsRsp.code == 200) {
                    updateBarrageColors(barrageColorsRsp.data);
                }
            }
        });
        fansViewModel.usedBarrage.observe(this.lifeCycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                LogUtil.d(TAG, "updateBarrageColor============");
                // Order matters: refreshUsedBarrage demotes the previous type using the old
                // usedBarrageType, and only then does updateBarrageState mark the new type with
                // status 3 and store it. Switching from 2 to 5 sets type 2 to status 2, then type
                // 5 to status 3; in the opposite order the new type would be demoted straight
                // away.
                refreshUsedBarrage();
                updateBarrageState(integer, 3);
            }
        });
    }

}
