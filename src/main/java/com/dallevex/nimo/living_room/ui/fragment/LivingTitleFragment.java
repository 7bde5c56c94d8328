/*
 * Shows the portrait title bar of the live room: a back button, the room title with a replay tag,
 * and a share icon. initViews subscribes to the room property stream from LivingRoomManager; each
 * RoomBean rewrites the title, shows or hides the replay label and stores roomId, and onClick
 * needs that id to be positive before it posts a share. The base class's note animation calls
 * createAnimator on show and hide, and that call also starts or stops the share icon's reminder
 * switching when the remind guide and the server switch both allow it. Back and share act only by
 * posting events through EventBusManager.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.presenter.ShareReportPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.view.ILivingShareReportView;
import com.dallevex.nimo.living_room.ui.widget.ShareImageView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingTitleFragment extends LivingRoomNoteAnimatorFragment<ILivingShareReportView, ShareReportPresenterImpl> implements View.OnClickListener, ILivingShareReportView {
    @BindView(R.id.living_title_container)
    LinearLayout mTitleContainer;
    @BindView(R.id.living_title)
    TextView mTvTitle;
    @BindView(R.id.living_title_share)
    ShareImageView mIvShare;
    @BindView(R.id.iv_game_living_title_back)
    ImageView mIvBack;
    @BindView(R.id.living_replay)
    TextView mTvStatus;

    /**
     * Stays -1 until the first RoomBean arrives, so share taps made before room data loads post
     * nothing.
     */
    private long roomId = -1L;


    @Override
    protected int getLayoutId() {
        return R.layout.living_media_player_title;
    }

    protected boolean isStatusBarEnabled() {
        return false;
    }

    protected void initData() {

    }

    @Override
    public ShareReportPresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected View getNoteView() {
        return mTitleContainer;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        mIvShare.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        // Mirrors the title alignment for right-to-left layouts so the text always sits at the
        // leading edge.
        mTvTitle.setGravity(CommonUtil.isRtlLayout() ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL);
        //直播间标题和房间号从LivingRoomManager里取
        addDisposable(LivingRoomManager.getInstance().getRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(final RoomBean roomBean) throws Exception {
                // The stream can emit after the fragment is detached, so the update is skipped
                // unless the fragment is added.
                if (isAdded()) {
                    String title = roomBean.getRoomTheme();
                    // Any positive isPlayback value counts as a replay. With replay string R and
                    // theme T the title becomes "[R]T", with no space between them.
                    if (roomBean.isPlayback() > 0) {
                        title = String.format("[%s]", ResourceUtils.getString(R.string.replay)) + title;
                    }
                    mTvStatus.setVisibility(roomBean.isPlayback() > 0 ? View.VISIBLE : View.GONE);
                    mTvTitle.setText(title);
                    // Taken from the same RoomBean as the title, so the share check in onClick
                    // follows the latest emitted room.
                    roomId = roomBean.getId();
                }
            }
        }));

    }


    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    @Override
    public Animator createAnimator(View note, boolean visible) {
        // Runs before the animator is built, so the reminder starts when the bar slides in and
        // stops when it slides out.
        updateShareRemind(visible);
        // Showing uses the inverse vertical animator and hiding uses the plain one.
        return visible ? LivingNoteVisible.createVerticalAnimatorInverse(note, true, null) : LivingNoteVisible.createVerticalAnimator(note, false, null);
    }

    private void updateShareRemind(boolean visible) {
        LogUtil.debugFormatted("dev102", "LivingTitleFragment-shareRemindCycle -visible=%s;getPropertiesValue=%b;shouldRemindShare=%b",
                visible, LivingRoomManager.getInstance().getShareRemindSwitch().getPropertiesValue(), ShareRemindGuide.shouldRemind());
        // Both the guide and the server switch must allow the reminder; otherwise the icon is left
        // as it is on both show and hide.
        if (ShareRemindGuide.shouldRemind() && LivingRoomManager.getInstance().getShareRemindSwitch().getPropertiesValue()) {
            if (visible) {
                // Tracked on every show while the reminder is active, not once per room.
                trackShareRemindShown();
                mIvShare.startSwitching(1);
            } else {
                mIvShare.stopSwitching();
            }
        }
    }

    /**
     * Sends the reminder-shown event with fixed screen and livetype values of "1".
     */
    private void trackShareRemindShown() {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "1");
        map.put("livetype", "1");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.SHARE_REMIND_SHOWN, map);
    }

    /**
     * Sends SHARE_REMIND_CLICKED with the same fixed payload as the shown event. It is called from
     * checkShareIconDefault when a tap lands while the icon is not the default.
     */
    private void trackShareRemindHidden() {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "1");
        map.put("livetype", "1");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.SHARE_REMIND_CLICKED, map);
    }

    /**
     * createPresenter delegates here, so each call returns a new presenter instance.
     */
    public ShareReportPresenterImpl newPresenter() {
        return new ShareReportPresenterImpl();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_game_living_title_back) {
            // Back is not handled here; it is posted as LivingStatusEvent 1017 for a listener
            // elsewhere to act on.
            EventBusManager.post(new LivingStatusEvent(1017));
        } else if (id == R.id.living_title_share) {
            // Runs before the roomId check, so a tap clears the reminder even when no share is
            // posted.
            checkShareIconDefault(mIvShare);
            if (roomId > 0) {
                LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
                data.setFullScreen(false);
                data.setShareSource(5);
                data.setContent(ShareUtil.getLiveShareContent());
                // The share link is ROOM_SHARE_URL followed by the room id.
                data.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
                data.setShareType(1);
                data.setPosition(4);
                // Only the first screenshot is used, and only if its URL is non-empty; otherwise
                // the share goes out with no thumbnail.
                List<HomeRoomScreenShotBean> shotList = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomScreenshots();
                if (shotList != null && shotList.size() > 0 && !CommonUtil.isNullOrEmpty(shotList.get(0).getUrl())) {
                    data.setThumbnail(shotList.get(0).getUrl());
                }
                // The share itself is carried out by whoever handles LivingShareEvent 1013.
                EventBusManager.post(new LivingShareEvent(1013, data));
            }
        }
    }

    protected void onEvent(EventCenter event) {

    }

    /**
     * The share-report callbacks from ILivingShareReportView are empty here, so presenter results
     * change nothing in this view.
     */
    @Override
    public void showShareReportSuccess() {

    }

    @Override
    public void showShareReportError(int errorCode) {

    }

    @Override
    public void hideShareReportLoading() {

    }

    protected void onFirstShow() {

    }

    protected void onErrorCode(int errorCode) {

    }

    //点击分享后，检查分享的图标当前是否为默认的图标，如果不是则隐藏分享提醒
    private void checkShareIconDefault(ShareImageView shareImageView) {
        // getCurrent resolves container drawables to the frame on screen now. Its constant state
        // is then compared with the state of the default ic_share drawable.
        Drawable.ConstantState current = shareImageView.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState replay = getResources().getDrawable(R.drawable.ic_share).getConstantState();
        // A different state means the icon is showing a reminder image. If either state is null,
        // nothing is tracked or posted.
        if (current != null && replay != null && !current.equals(replay)) {
            trackShareRemindHidden();
            EventBusManager.post(new ShareRemindEvent(1));
        }
    }


    @Override
    public void showShareReportResult(TafNoReturnRsp data) {

    }
}
