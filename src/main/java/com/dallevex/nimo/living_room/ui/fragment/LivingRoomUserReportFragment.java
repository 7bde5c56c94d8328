/*
 * Shows a two-page report panel in the living room: the first page lists recent chat messages that
 * can be reported, and the second lists report reasons requested from the presenter when the
 * fragment is created. A tap first checks login. If the user is logged out, the tapped item is
 * kept in a pending field, a login screen is launched, and onActivityResult replays the item on
 * success. A chat report goes straight to the presenter. A room report goes through a confirmation
 * dialog that posts a frame-capture request and stores the reason id; onEventCenter then builds
 * the request from the returned bitmap.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingCaptureFrameEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingOnCaptureFrameEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.ReportBarrageAdapter;
import com.dallevex.nimo.living_room.ui.adapter.ReportPagerAdapter;
import com.dallevex.nimo.living_room.ui.adapter.ReportRoomAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.presenter.ReportPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.view.ILivingReportView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.MessageNotice;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for the back arrow and both titles, and as the view interface that
 * the presenter calls back with results.
 */
public class LivingRoomUserReportFragment extends LivingRoomNoteAnimatorFragment<ILivingReportView,ReportPresenterImpl>
        implements View.OnClickListener,ILivingReportView{

    public static final String TAG = "LivingRoomUserReportFragment";

    @BindView(R.id.ln_setting_land_report_root)
    LinearLayout mReportContainer;
    @BindView(R.id.iv_setting_land_report_back)
    ImageView mIvBack;

    @BindView(R.id.tv_setting_report_barrage)
    TextView mTvTitleReportBarrage;
    @BindView(R.id.tv_setting_report_room)
    TextView mTvTitleReportRoom;
    @BindView(R.id.vp_setting_report)
    ViewPager mVpReport;

    private List<View> pageViews;
    private ReportPagerAdapter pagerAdapter;

    private FrameLayout barragePage;
    private TextView noBarrageView;
    private RecyclerView barrageList;
    private ReportBarrageAdapter barrageAdapter;

    private FrameLayout roomPage;
    private TextView noReasonView;
    private RecyclerView reasonList;
    private ReportRoomAdapter roomAdapter;

    /**
     * Snapshot of BarrageDataMgr's messages. It is rebuilt on every resume and every time the
     * panel becomes visible, and it is never null because it is only cleared, never reassigned.
     */
    private List<LivingRoomMessageEvent> barrageMessages = new ArrayList<>();

    /**
     * Id of the most recently confirmed reason. onEventCenter reads it as the room request's
     * description when a captured frame arrives; until a reason is confirmed it keeps the default
     * 0.
     */
    private int reportReasonId;

    /**
     * Only reportBarrage checks this flag, to drop further chat reports while one is pending.
     * reportBarrage and the dialog's confirm button set it; showReportError and showReportEmpty
     * clear it.
     */
    private boolean reporting = false;

    /**
     * The request code tells onActivityResult which pending item to replay after login: a chat
     * message or a room reason.
     */
    public static final int REQUEST_CODE_BARRAGE_LOGIN = 0x01;
    public static final int REQUEST_CODE_ROOM_LOGIN = 0x02;
    /**
     * Holds the tapped message or reason while the login screen is open; onActivityResult nulls it
     * after replaying it.
     */
    private MessageNotice pendingNotice;
    private ReportReasonBean pendingReason;

    public ReportPresenterImpl createPresenter() {
        return createPresenterImpl();
    }

    public static LivingRoomUserReportFragment newInstance() {
        return new LivingRoomUserReportFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reasons are requested once per fragment creation, in the current app language; the
        // presenter answers through showReportReasons or hideReportLoading.
        ReportReasonRequest request = new ReportReasonRequest();
        request.setLang(LanguageUtil.getLanguage());
        presenter.submitReportReason(request);
    }

    protected int getLayoutId() {
        return R.layout.living_room_setting_land_report;
    }

    protected View getLoadingTargetView() {
        return mReportContainer;
    }

    protected void onNetStateChanged(int state) {

    }

    protected void onNetConnected() {

    }

    @Override
    protected void loadData() {

    }

    protected boolean isEventBusEnabled() {
        return true;
    }

    protected void initViews() {
        // Both pages are inflated without a parent because ReportPagerAdapter receives them as
        // plain views. Their order in pageViews (chat = 0, room = 1) must match onPageSelected and
        // onClick.
        barragePage = (FrameLayout) LayoutInflater.from(CommonApplication.getContext()).inflate(R.layout.living_report_barrage_container,null,false);
        noBarrageView = barragePage.findViewById(R.id.tv_no_barrage);
        barrageList = (RecyclerView) barragePage.findViewById(R.id.rcv_barrage_list);
        barrageAdapter = new ReportBarrageAdapter();
        barrageList.setAdapter(barrageAdapter);
        barrageList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // The tracking event fires on every tap, before the login check, so it is recorded even
        // when the user has to sign in first.
        barrageAdapter.setOnItemClickListener((BaseRcvAdapter.OnItemClickListener) new BaseRcvAdapter.OnItemClickListener<MessageNotice>() {
            @Override
            public void onItemClick(View view, MessageNotice data, int position) {
                HashMap diMap = new HashMap();
                diMap.put("way","game");
                DataTrackerManager.getInstance().trackEvent("report_barrage_success", diMap);
                if (!UserMgr.getInstance().isLogged()) {
                    //未登陆
                    pendingNotice = data;
                    Bundle loginBundle = new Bundle();
                    loginBundle.putString("from", "live_report");
                    loginBundle.putInt("templateType", 1);
                    LoginUtil.launchLogin(LivingRoomUserReportFragment.this, REQUEST_CODE_BARRAGE_LOGIN, loginBundle);
                } else {
                    reportBarrage(data);
                }
            }
        });
        //直播举报
        roomPage = (FrameLayout) LayoutInflater.from(CommonApplication.getContext()).inflate(R.layout.living_report_room_container,null,false);
        noReasonView = roomPage.findViewById(R.id.tv_no_reason);
        reasonList = roomPage.findViewById(R.id.rcv_reason_list);
        roomAdapter = new ReportRoomAdapter();
        reasonList.setAdapter(roomAdapter);
        reasonList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Logged-in users get a confirmation dialog rather than an immediate submit; logged-out
        // users are sent to login, and the dialog is shown afterwards from onActivityResult.
        roomAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            @Override
            public void onItemClick(View view, ReportReasonBean data, int position) {
                HashMap params = new HashMap();
                params.put("way","game");
                DataTrackerManager.getInstance().trackEvent("report_live_success", params);

                if (!UserMgr.getInstance().isLogged()) {
                    //未登陆
                    pendingReason = data;
                    Bundle loginBundle = new Bundle();
                    loginBundle.putString("from", "live_report");
                    loginBundle.putInt("templateType", 1);
                    LoginUtil.launchLogin(LivingRoomUserReportFragment.this, REQUEST_CODE_ROOM_LOGIN, loginBundle);
                } else {
                    showReportDialog(data);
                }
            }
        });
        //View Pager
        pageViews = new ArrayList<>();
        pageViews.add(barragePage);
        pageViews.add(roomPage);
        pagerAdapter = new ReportPagerAdapter(pageViews);
        mVpReport.setAdapter(pagerAdapter);
        mVpReport.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the chat title and dims the room title; any other position
                // does the reverse.
                if (position == 0) {
                    mTvTitleReportBarrage.setTextColor(ResourceUtils.getColor(R.color.picture_white));
                    mTvTitleReportRoom.setTextColor(ResourceUtils.getColor(R.color.white_40));
                } else {
                    mTvTitleReportRoom.setTextColor(ResourceUtils.getColor(R.color.picture_white));
                    mTvTitleReportBarrage.setTextColor(ResourceUtils.getColor(R.color.white_40));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Title taps only change the pager item; the colour change then arrives through
        // onPageSelected.
        mIvBack.setOnClickListener(this);
        mTvTitleReportBarrage.setOnClickListener(this);
        mTvTitleReportRoom.setOnClickListener(this);
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before copying keeps resumes from stacking duplicate messages;
        // onVisibilityChanged repeats the same copy.
        barrageMessages.clear();
        for (LivingRoomMessageEvent messageEvent : BarrageDataMgr.getInstance().getMessages()) {
            barrageMessages.add(messageEvent);
        }
        refreshBarrageList();
    }

    public void refreshBarrageList() {
        // With no messages, only the placeholder is shown and the adapter's rows stay as they
        // were. Otherwise setData(null) followed by addData replaces the rows instead of appending
        // to them.
        if (barrageMessages == null || barrageMessages.size() == 0) {
            noBarrageView.setVisibility(View.VISIBLE);
        } else {
            noBarrageView.setVisibility(View.GONE);
            barrageAdapter.setData(null);
            barrageAdapter.addData(barrageMessages);
            barrageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads notice.tUserInfo without a null check, so each notice passed in must carry user info.
     */
    private void reportBarrage(MessageNotice notice) {
        if (reporting) {
            return;
        }
        reporting = true;
        BarrageReportRequest request = new BarrageReportRequest();
        request.setContent(notice.sContent);
        request.setUid(notice.tUserInfo.lUid);
        // The unique id joins the formatted current time, room id and sender uid; for room 123 and
        // uid 456 it reads "<time>_123_456".
        request.setUniqueId(
                TimeUtils.formatDateTime(System.currentTimeMillis()) +
                        "_" + LivingRoomManager.getInstance().getRoomId() +
                        "_" + notice.tUserInfo.lUid);
        request.setAbsMessageTime(System.currentTimeMillis());
        request.setReturnData("barrage");
        presenter.submitBarrageReport(request);
        // Marks the reported message in the list; the full refresh redraws the highlight.
        barrageAdapter.setSelectedNotice(notice);
        barrageAdapter.notifyDataSetChanged();
    }

    public void showReportDialog(final ReportReasonBean reason) {
        // The message fills the reason's text into the prompt string. The dialog can be closed
        // with back but not by tapping outside it.
        new CommonTextDialog(getActivity())
                .setMessage(String.format(ResourceUtils.getString(R.string.reports_prompt), reason.getText()))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // Confirming does not submit anything here: it posts a capture request
                        // with code 3001 and records the reason id, and the request is built later
                        // in onEventCenter.
                        reporting = true;
                        EventBusManager.post(new LivingCaptureFrameEvent(3001));
                        reportReasonId = reason.getId();
                    }
                })
                .setShowStateListener(new BaseDialog.DialogShowStateListener() {
                    // Each time the dialog appears, the activity's decor view is set to
                    // full-screen layout with hidden status and navigation bars. Below KitKat the
                    // low-profile flag is added as well.
                    public void onDialogShown() {
                        int uiOptions;
                        if (Build.VERSION.SDK_INT >=
                                Build.VERSION_CODES.KITKAT) {
                            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        } else {
                            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                        }
                        getActivity().getWindow().getDecorView()
                                .setSystemUiVisibility(uiOptions);
                    }

                    public void onDialogDismissed() {

                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @Override
    public Animator createAnimator(View view, boolean show) {
        // Showing uses the horizontal animator and hiding uses its inverse, both with no listener.
        return show ? (LivingNoteVisible.createHorizontalAnimator(view,true,null)) : LivingNoteVisible.createHorizontalInverseAnimator(view,false,null);
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        // Only showing refreshes the list; hiding leaves it unchanged.
        if (isShow) {
            barrageMessages.clear();
            for (LivingRoomMessageEvent messageEvent : BarrageDataMgr.getInstance().getMessages()) {
                barrageMessages.add(messageEvent);
            }
            refreshBarrageList();
        }
    }

    public ReportPresenterImpl createPresenterImpl() {
        return new ReportPresenterImpl();
    }

    protected void onEventCenter(EventCenter eventCenter) {
        // Events that arrive while the fragment is detached are ignored, because the handler uses
        // views, resources and the presenter.
        if (!isAdded()) {
            return;
        }
        if (eventCenter.getCode() == 1014) {
            // The cast through Object lets this compile; a code-1014 event of any other type
            // throws ClassCastException here.
            LivingOnCaptureFrameEvent livingOnCaptureFrameEvent = (LivingOnCaptureFrameEvent) (Object) eventCenter;
            Bitmap bitmap = livingOnCaptureFrameEvent.getData();
            // A null or zero-byte bitmap ends the attempt through showReportEmpty, which only
            // clears the reporting flag.
            if (bitmap != null && bitmap.getByteCount() > 0) {

                // Assumes getUserInfo() is non-null. For room 123 and user 456 the name is
                // "<date>_123_456_report.png".
                String fileName = TimeUtils.formatDate(System.currentTimeMillis()) + "_" + LivingRoomManager.getInstance().getRoomId() + "_" + String.valueOf(UserMgr.getInstance().getUserInfo().userId) + "_report.png";

                RoomReportRequest request = new RoomReportRequest();
                request.setSid(LivingRoomManager.getInstance().getRoomId());
                // The ssid (extra id) is always 0 for room reports sent from here.
                request.setSsid(0L);
                // The description field carries the numeric reason id, not the reason text.
                request.setDescription(reportReasonId);
                request.setReportedUid(LivingRoomManager.getInstance().getAnchorId());
                // The submitter is identified by udbUserId, whereas the file name uses userId.
                request.setSubmitUid(UserMgr.getInstance().getUserInfo().udbUserId);
                presenter.submitRoomReport(request, fileName, bitmap);
            } else {
                showReportEmpty();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            //退出举报界面
            LivingClickEvent event = new LivingClickEvent();
            // The back arrow does not close anything itself; it posts a click event with code 1005
            // for whatever handles it.
            event.setCode(1005);
            EventBusManager.post(event);
        } else if (v == mTvTitleReportBarrage) {
            //切换至聊天举报
            mVpReport.setCurrentItem(0);
        } else if (v == mTvTitleReportRoom) {
            //切换至房间举报
            mVpReport.setCurrentItem(1);
        }
    }

    @Override
    public void showReportError(int type) {
        // Clears the flag so that a new report can start. Type 2 and type 1 each track their own
        // event; any other type only shows the failure toast.
        reporting = false;
        if (type == 2) {
            DataTrackerManager.getInstance().trackEvent("barrage_report_success", null);
        } else if (type == 1) {
            DataTrackerManager.getInstance().trackEvent("live_report_success", null);
        }
        ToastUtil.showShort(R.string.reports_failure);
    }

    @Override
    public void showReportEmpty() {
        reporting = false;
    }

    @Override
    public void showReportReasons(List<ReportReasonBean> listData) {
        // A null or empty list hides the reason list and shows the placeholder. setData(null)
        // clears old rows before new ones are added.
        if (listData != null && listData.size() > 0) {
            noReasonView.setVisibility(View.GONE);
            reasonList.setVisibility(View.VISIBLE);
            roomAdapter.setData(null);
            roomAdapter.addData(listData);
            roomAdapter.notifyDataSetChanged();
        } else {
            noReasonView.setVisibility(View.VISIBLE);
            reasonList.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideReportLoading() {
        // Uses the same visibility as the empty-reasons case: placeholder shown, list hidden.
        noReasonView.setVisibility(View.VISIBLE);
        reasonList.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replays the item. A cancelled login leaves the pending field set until
        // the next tap overwrites it or a later successful login with the same code replays it.
        if (requestCode == REQUEST_CODE_BARRAGE_LOGIN
                && resultCode == Activity.RESULT_OK) {
            if (pendingNotice != null) {
                reportBarrage(pendingNotice);
                pendingNotice = null;
            }
        } else if (requestCode == REQUEST_CODE_ROOM_LOGIN
                && resultCode == Activity.RESULT_OK) {
            if (pendingReason != null) {
                showReportDialog(pendingReason);
                pendingReason = null;
            }
        }
    }
}
