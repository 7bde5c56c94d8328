/*
 * Drives a GL barrage view that overlays live-room chat. Chat notices arrive on the main thread
 * through EventBus and are filtered by message type, fragment visibility and the helper's
 * chat-mode flag. Accepted notices may get an icon bitmap, which is decoded, scaled and cached in
 * BitmapPoolUtil, before they are handed to the view. Settings events change speed, alpha and
 * style. Click events, message-bus events and configuration changes all re-run one positioning
 * routine, which reads LandBarrageChatStatusHelper to choose full, half or hidden. Some
 * EventCenter codes are only re-posted as narrower events for other subscribers.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.TransDownRankUpRsp;
import com.dallevex.nimo.event.BarrageEvent;
import com.dallevex.nimo.event.CopyChatBarrageGuideEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GameEnterBarrageEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.LivingSeekEvent;
import com.dallevex.nimo.event.LotteryResultEvent;
import com.dallevex.nimo.event.RankBarrageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.utils.mock.RoomNoticeDataMockUtil;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.BarragePos;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.GLBarrageViewForLiveRoom;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.IBarrageCallBack;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingBarrageFragment extends LivingRoomBaseFragment implements IBarrageCallBack {

    public final static String TAG = "LivingBarrageFragment";
    @BindView(R.id.gl_barrage_view)
    GLBarrageViewForLiveRoom mGlBarrageView;
    /**
     * These are cache keys into BitmapPoolUtil, not real URLs. The pick-me key has the style
     * number appended, so each style caches its own bitmap.
     */
    private static final String PICK_ME_ICON_URL = "living_pick_me_icon_url";
    private static final String INTER_GIFT_ICON_URL = "living_inter_gift_icon_url";
    private boolean gameMode;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The "game" flag is read in initViews and decides the surface Z-order in
     * loadData.
     */
    public static LivingBarrageFragment newInstance(boolean game) {

        Bundle args = new Bundle();
        args.putBoolean("game", game);
        LivingBarrageFragment fragment = new LivingBarrageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_barrage;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void loadData() {
        // The stored transparency is a percentage with a default of 50, so it becomes an alpha of
        // 0.5f two steps below.
        int alpha = SharedPreferenceManager.getInt("preference_setting", "barrage_trans", 50);
        // In game mode the surface is layered as a media overlay. Otherwise it is placed on top of
        // the window. Either way this must happen before the surface is shown.
        if (gameMode) {
            mGlBarrageView.setZOrderMediaOverlay(true);
        } else {
            mGlBarrageView.setZOrderOnTop(true);
        }
        // A translucent pixel format lets content under the surface show through wherever the
        // barrage draws nothing.
        mGlBarrageView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mGlBarrageView.setAlphaIfVisible(alpha / 100f);
        // The saved brightness (-1 when none was ever saved) is re-broadcast as a code 2013 seek
        // event for whichever subscriber applies it.
        int seekBarLightActivity = SharedPreferenceManager.getInt("preference_setting", "screen_brightness", -1);
        EventBusManager.post(new LivingSeekEvent(2013, seekBarLightActivity));
        // Registers this fragment so the view can report onSpeedExceeded.
        mGlBarrageView.setBarrageCallBack(this);
        applyBarrageStatus();

    }

    private void applyBarrageStatus() {
        // The helper's area code is 1 for full, 2 for half, and anything else hides the view (see
        // updateBarragePosition).
        updateBarragePosition(LandBarrageChatStatusHelper.getInstance().getBarrageArea());
    }

    @Override
    protected void initViews() {
        // gameMode is only assigned here, and loadData reads it to pick the Z-order.
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameMode = bundle.getBoolean("game", false);
        }
        // The observer is bound to this fragment's lifecycle, so it stops receiving changes once
        // the fragment is destroyed.
        NiMoMessageBus.getInstance()
                .with("barrage_chat_mode_changed", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer code) {
                        // A null code counts as 0. Only code 1 re-runs positioning; every other
                        // value hides the barrage.
                        boolean modeNoText = (code != null ? code : 0) == 1;
                        if (modeNoText) {
                            int positionCode = LandBarrageChatStatusHelper.getInstance().getBarrageArea();
                            updateBarragePosition(positionCode);
                        } else {
                            setBarrageVisible(false);
                        }
                    }
                });
    }

    private void setBarrageVisible(boolean visible) {
        if (mGlBarrageView != null) {
            mGlBarrageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Events are dropped while the fragment is not visible, so nothing is forwarded from a
        // hidden barrage.
        if (!isVisible()) {
            return;
        }
        if (eventCenter.getCode() == 12) {
            // Only rank responses of type 1 are forwarded, as a RankBarrageEvent with code 11.
            if (eventCenter.getData() != null && ((TransDownRankUpRsp) eventCenter.getData()).getType() == 1) {
                EventBusManager.post(new RankBarrageEvent(11, (TransDownRankUpRsp) eventCenter.getData()));
            }
        } else if (eventCenter.getCode() == 17) {
            BSLotteryEndBoardcast mBSLotteryEndBoardcast = (BSLotteryEndBoardcast) eventCenter.getData();
            // The lottery result is forwarded only when there is at least one winner and the
            // broadcast's room id matches the current room.
            if (mBSLotteryEndBoardcast.getVWinners() != null && mBSLotteryEndBoardcast.getVWinners().size() > 0 && mBSLotteryEndBoardcast.getLRoomId() == LivingRoomManager.getInstance().getRoomId()) {
                EventBusManager.post(new LotteryResultEvent(12, (BSLotteryEndBoardcast) eventCenter.getData()));
            }
        } else if (eventCenter.getCode() == 1037) {
            EventBusManager.post(new GameEnterBarrageEvent(1037, (NewUserEnterRoomNotice) eventCenter.getData()));
        }
    }


    private CopyChatBarrageGuideEvent buildCopyGuideEvent(MessageNotice tMessageNotice) {

        List<DecorationInfo> decorationInfos = tMessageNotice.vDecorationPrefix;
        CopyChatBarrageGuideEvent event = new CopyChatBarrageGuideEvent();
        event.content = tMessageNotice.sContent;
        if (UserMgr.getInstance().isLogin() && (UserMgr.getInstance().getUserInfo().udbUserId.longValue() == tMessageNotice.tUserInfo.lUid)) {
            event.isSelf = true;
            if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomSort() == 1) {
                Map<String, String> params = new HashMap<>();
                if (tMessageNotice.vDecorationPrefix == null || tMessageNotice.vDecorationPrefix.size() <= 0 || tMessageNotice.vDecorationPrefix.get(0).iViewType != 2) {
                    params.put("type", "nobadge");
                } else {
                    params.put("type", "badge");
                }
                DataTrackerManager.getInstance().trackEvent("esport_live_message_sent", params);
            }
        }

        if (decorationInfos != null && decorationInfos.size() > 0) {
            DecorationInfo tDecorationSmallIcon = decorationInfos.get(0);
            if (tDecorationSmallIcon.iViewType == 2) {
                MsgCommDecoIcon tMsgCommDecoIcon = new MsgCommDecoIcon();
                JceInputStream inputStream = new JceInputStream(tDecorationSmallIcon.vData);
                tMsgCommDecoIcon.readFrom(inputStream);
                event.iconUrl = tMsgCommDecoIcon.sUrl;
            }
        }
        event.fontColor = tMessageNotice.tBulletFormat.iFontColor;
        return event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent livingRoomMessageEvent) {
        boolean enableShowBarrage = LandBarrageChatStatusHelper.getInstance().isChatModeVisible();

        // Only type 2 events are handled. They must arrive while visible with chat mode on, and
        // bFindSWord must be false. The cast assumes type 2 data is always a MessageNotice.
        if (livingRoomMessageEvent.type == 2
                && isVisible()
                && enableShowBarrage
                && !((MessageNotice) livingRoomMessageEvent.getData()).bFindSWord) {

            MessageNotice mMessageNotice = (MessageNotice) livingRoomMessageEvent.getData();
            // The sender counts as self only when logged in and the account's udbUserId equals the
            // notice's lUid.
            boolean isSelf = UserMgr.getInstance().isLogin() && (UserMgr.getInstance().getUserInfo().udbUserId.longValue() == mMessageNotice.tUserInfo.lUid);

            // This changes the notice object in place, so each time this handler accepts the same
            // notice its content gains another trailing space.
            mMessageNotice.sContent = mMessageNotice.sContent + " ";
            // Pick-me and inter-gift notices are added with their icon and the handler returns
            // early. If the icon cannot be decoded, they fall through to the plain self/other path
            // below.
            if (mMessageNotice.bIsPickMe) {
                Bitmap bitmap = loadPickMeBitmap(mMessageNotice.iExtraStyle);
                if (bitmap != null) {
                    mGlBarrageView.addNotice(mMessageNotice, true, bitmap);
                    return;
                }
            } else if (LivingTempUtil.isInterGift(mMessageNotice.tMessageBussInfo)) {

                Bitmap interGiftIcon = loadInterGiftBitmap();
                if (interGiftIcon != null) {
                    mGlBarrageView.addNotice(mMessageNotice, true, interGiftIcon);
                    return;
                }
            }
            // Own messages are added with the flag set to true. In rooms with sort 1 a send is
            // also tracked, labelled "badge" only when the first decoration has view type 2.
            if (isSelf) {
                mGlBarrageView.addNotice(mMessageNotice, true, null);
                if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomSort() == 1) {
                    Map<String, String> params = new HashMap<>();
                    if (mMessageNotice.vDecorationPrefix == null || mMessageNotice.vDecorationPrefix.size() <= 0 || mMessageNotice.vDecorationPrefix.get(0).iViewType != 2) {
                        params.put("type", "nobadge");
                    } else {
                        params.put("type", "badge");
                    }
                    DataTrackerManager.getInstance().trackEvent("esport_live_message_sent", params);
                }
            } else {
                mGlBarrageView.addNotice(mMessageNotice, false, null);
            }
        }
    }

    /**
     * Returns the pooled icon when it is present and not recycled. Otherwise it decodes the
     * drawable and scales it to the barrage height minus 4dp, keeping the aspect ratio. Example: a
     * 60px default height at density 2 gives 60 - 8 = 52px, and a 100x50 source becomes 104x52.
     * Returns null if decoding fails, in which case nothing is cached.
     */
    private Bitmap loadInterGiftBitmap() {
        Bitmap interGiftBitmap = BitmapPoolUtil.getInstance().getBitmap(INTER_GIFT_ICON_URL);
        if (interGiftBitmap == null || interGiftBitmap.isRecycled()) {
            interGiftBitmap = BitmapFactory.decodeResource(NiMoApplication.getContext().getResources(), R.drawable.ic_inter_gift);
            if (interGiftBitmap != null) {
                int defaultHeight = ShellBuilder.getDefaultBarrageHeight() - DensityUtil.dip2px(NiMoApplication.getContext(), 4);
                int defaultWidth = (int) (defaultHeight * (interGiftBitmap.getWidth() * 1.0f / interGiftBitmap.getHeight()));
                interGiftBitmap = BitmapUtils.scaleBitmap(interGiftBitmap, defaultWidth, defaultHeight);

                BitmapPoolUtil.getInstance().putBitmap(INTER_GIFT_ICON_URL, interGiftBitmap);
            }
        }
        return interGiftBitmap;
    }

    /**
     * The parameter is the notice's style number, not a drawable id. Style 2 picks the bet icon, 3
     * the enchant-chat icon, and anything else the default pick-me icon. Sizing and caching follow
     * loadInterGiftBitmap, keyed for example as PICK_ME_ICON_URL followed by "2".
     */
    private Bitmap loadPickMeBitmap(int resId) {
        final String url = PICK_ME_ICON_URL + resId;
        Bitmap pickMeBitmap = BitmapPoolUtil.getInstance().getBitmap(url);
        if (pickMeBitmap == null || pickMeBitmap.isRecycled()) {
            Context context = NiMoApplication.getContext();
            int resIdTmp = R.drawable.ic_pic_me;
            if (resId == 2) {
                resIdTmp = R.drawable.ic_bet_pick_me;
            } else if (resId == 3) {
                resIdTmp = R.drawable.ic_enchant_chat_icon;
            }
            pickMeBitmap = BitmapFactory.decodeResource(context.getResources(), resIdTmp);
            if (pickMeBitmap != null) {
                int defaultHeight = ShellBuilder.getDefaultBarrageHeight() - DensityUtil.dip2px(context, 4);
                int defaultWidth = (int) (defaultHeight * (pickMeBitmap.getWidth() * 1.0f / pickMeBitmap.getHeight()));
                pickMeBitmap = BitmapUtils.scaleBitmap(pickMeBitmap, defaultWidth, defaultHeight);

                BitmapPoolUtil.getInstance().putBitmap(url, pickMeBitmap);
            }
        }
        return pickMeBitmap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingSeekEvent(LivingSeekEvent livingSeekEvent) {
        // The data is cast to int. Code 2012 sets speed, 2011 sets alpha from a percentage (80
        // gives 0.8f), 2010 sets the style, and other codes are ignored.
        if (livingSeekEvent.getCode() == 2012) {
            mGlBarrageView.setSpeed((int) livingSeekEvent.getData());
        } else if (livingSeekEvent.getCode() == 2011) {
            mGlBarrageView.setAlphaIfVisible((int) livingSeekEvent.getData() / 100f);
        } else if (livingSeekEvent.getCode() == 2010) {
            mGlBarrageView.setBarrageStyle((int) livingSeekEvent.getData());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClickEvent(LivingClickEvent livingClickEvent) {
        // Code 2009 carries an area code, which goes through the same positioning rules as the
        // helper's stored area.
        if (livingClickEvent.getCode() == 2009) {
            int currentScreenSize = (int) livingClickEvent.getData();
            updateBarragePosition(currentScreenSize);
        }
    }

    private void updateBarragePosition(int barrageArea) {
        // The view may be null before binding or after unbind, and this method is reachable from
        // event and bus callbacks at those times.
        if (mGlBarrageView == null) {
            return;
        }
        // The chat mode must be 1 for the barrage to appear at all, whatever the requested area.
        int defaultPositionCode = LandBarrageChatStatusHelper.getInstance().getBarrageChatMode();
        if (defaultPositionCode != 1) {
            setBarrageVisible(false);
            return;
        }
        // The view is shown before the switch, so an unknown area code in the default branch hides
        // it again.
        setBarrageVisible(true);
        switch (barrageArea) {
            case 1:
                mGlBarrageView.setBarragePos(BarragePos.FULL);
                break;
            case 2:
                mGlBarrageView.setBarragePos(BarragePos.HALF);
                break;
            default:
                setBarrageVisible(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mGlBarrageView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mGlBarrageView.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only when chat mode is visible and not hidden: it re-applies the stored area if the
        // fragment is visible and hides the view if not. In any other case visibility is left
        // unchanged.
        boolean closeByConfig = LandBarrageChatStatusHelper.getInstance().isChatModeHidden();
        boolean enableShowBarrage = LandBarrageChatStatusHelper.getInstance().isChatModeVisible();
        if (!closeByConfig && enableShowBarrage) {
            if (isVisible()) {
                applyBarrageStatus();
            } else {
                setBarrageVisible(false);
            }
        }
    }


    private void scheduleRefresh() {
        ThreadUtils.runAsyncDelayed(() -> startBarrageLoop(), 1000);
    }

    private void startBarrageLoop() {
        while (isVisible() && mGlBarrageView != null && LandBarrageChatStatusHelper.getInstance().isChatModeVisible()) {
            mHandler.post(() -> showMockPickMe());
            SystemClock.sleep(new Random().nextInt(500) + 1000);
        }
    }

    private void showMockPickMe() {
        MessageNotice pickNotice = RoomNoticeDataMockUtil.createMessageNotice();
        Bitmap pickIcon = loadPickMeBitmap(2);
        pickNotice.bIsPickMe = true;
        mGlBarrageView.addNotice(pickNotice, true, pickIcon);
    }

    @Override
    public void onSpeedExceeded(Boolean error) {
        if (error) {
            EventBusManager.post(new BarrageEvent(2014, error));
        }
    }


}
