/*
 * Lets a viewer report the live room with a reason. loadData() asks the presenter for reasons in
 * the app language, and showReportReasons() lists them. Tapping a reason opens a confirm dialog; a
 * guest logs in first, and the dialog reopens when login returns OK. Confirming stores the reason
 * id and posts a frame-capture request. The captured frame, arriving in onEventCenter(), is then
 * sent with a RoomReportRequest, and the presenter answers through showReportResult(), or
 * onReportFailed() is called when the frame is empty.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingCaptureFrameEvent;
import com.dallevex.nimo.event.LivingOnCaptureFrameEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.presenter.LivingTitleBottomReportPresenterImpl;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomBottomReportAdapter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 直播举报
 */
public class LivingRoomTitleBottomReportFragment extends BaseFragment<ILivingBottomTitleReportView, LivingTitleBottomReportPresenterImpl>
        implements
        ILivingBottomTitleReportView {


    @BindView(R.id.fl_livingRoom_report_root)
    FrameLayout livingRoomReportRoot;
    //举报原因
    @BindView(R.id.tv_no_reason)
    TextView mTvNoReason;
    @BindView(R.id.rcv_reason_list)
    RecyclerView mRcvReason;
    //上一次选中的原因 登录后 使用
    protected ReportReasonBean selectedReason;
    protected LivingRoomBottomReportAdapter reasonAdapter;
    /**
     * True from dialog confirmation until showReportResult() or onReportFailed().
     */
    protected boolean submitting = false;
    //记录上一次选中的reason
    protected int reportReasonId;
    /**
     * The same code must come back in onActivityResult() for the dialog to reopen.
     */
    protected final static int REQUEST_CODE_LOGIN = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_bottom_report_layout;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * The player's frame comes back over the event bus (onEventCenter, 3003).
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public LivingTitleBottomReportPresenterImpl createPresenter() {
        return newPresenter();
    }

    public static LivingRoomTitleBottomReportFragment newInstance() {
        // Arguments are set as an empty bundle; no state is passed in.
        Bundle args = new Bundle();
        LivingRoomTitleBottomReportFragment fragment = new LivingRoomTitleBottomReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        reasonAdapter = new LivingRoomBottomReportAdapter();
        mRcvReason.addItemDecoration(new NormalItemDecoration());
        mRcvReason.setAdapter(reasonAdapter);
        mRcvReason.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        reasonAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            @Override
            public void onItemClick(View view, final ReportReasonBean item, int position) {
                // The tap is tracked with way "game" before the login check, so guests are counted
                // too.
                HashMap<String, String> params = new HashMap<>();
                params.put("way", "game");
                DataTrackerManager.getInstance().trackEvent("report_live_success", params);
                selectedReason = item;
                if (!UserMgr.getInstance().isLogged()) {
                    Bundle args = new Bundle();
                    args.putString("from", "live_report");
                    // Launched from the fragment so the result comes back to this fragment's
                    // onActivityResult().
                    LoginUtil.launchLogin(LivingRoomTitleBottomReportFragment.this, REQUEST_CODE_LOGIN, args);
                    return;
                }
                showReportDialog(item);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return livingRoomReportRoot;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code reopens the dialog, at most once per stored
        // reason.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            if (selectedReason != null) {
                showReportDialog(selectedReason);
                selectedReason = null;
            }
        }
    }

    @Override
    public void showReportResult(int id) {
        // Clears the loading view and the in-flight flag, tracks the success and shows the toast.
        hideLoading();
        submitting = false;
        DataTrackerManager.getInstance().trackEvent("live_report_success", null);
        ToastUtil.showShort(2131756691);
    }

    public void onReportFailed() {
        hideLoading();
        submitting = false;
    }

    @Override
    public void showReportReasons(List<ReportReasonBean> reason) {
        // A null or empty list shows the no-reason text instead of the list.
        if (reason != null && reason.size() > 0) {
            mTvNoReason.setVisibility(View.GONE);
            mRcvReason.setVisibility(View.VISIBLE);
            reasonAdapter.setData(reason);
        } else {
            mTvNoReason.setVisibility(View.VISIBLE);
            mRcvReason.setVisibility(View.GONE);
        }
    }

    public void showEmptyReasons() {
        mTvNoReason.setVisibility(View.VISIBLE);
        mRcvReason.setVisibility(View.GONE);
    }

    protected void showReportDialog(final ReportReasonBean item) {
        // The reason text is put into the resource string through String.format.
        String content = ResourceUtils.getString(2131756690);
        BaseCommonDialog dialog = new CommonTextDialog(getActivity())
                .setMessage(String.format(content, item.getText()));
        dialog.setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                      // Cancelling only dismisses; sendCaptureEvent() with false posts nothing.
                      public void onNegativeClick(BaseCommonDialog dialogx, View view) {
                          dialogx.dismiss();
                          sendCaptureEvent(view, false);
                      }

                      public void onPositiveClick(BaseCommonDialog dialogx, View view) {
                          dialogx.dismiss();
                          // The id must be stored before the capture request, because the frame
                          // reply reads it.
                          submitting = true;
                          reportReasonId = item.getId();
                          sendCaptureEvent(view, true);
                      }
                  })
                .setCanceledOnTouchOutside(true)
                .show();
    }

    @Override
    protected void loadData() {
        // Reasons are fetched in the language the app currently uses.
        super.loadData();
        ReportReasonRequest request = new ReportReasonRequest();
        request.setLang(LanguageUtil.getAppLanguage());
        this.presenter.submitReportReason(request);
    }

    public LivingTitleBottomReportPresenterImpl newPresenter() {
        return new LivingTitleBottomReportPresenterImpl();
    }

    @Override
    protected void onNetStateChanged(int statusCode) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        int eventType = eventCenter.getCode();
        // A null frame or one with zero bytes ends the attempt through onReportFailed() and sends
        // nothing.
        if (eventType == 3003) {
            Bitmap bmp = ((LivingOnCaptureFrameEvent) (Object) eventCenter).getData();
            if (bmp != null && bmp.getByteCount() > 0) {
                // The name joins the formatted time, the room id, the user's userId and
                // "_report.png" with underscores; for example, room 123 and user 45 give
                // "<time>_123_45_report.png".
                String photoName = TimeUtils.formatDate(System.currentTimeMillis()) + "" +
                        "_" + LivingRoomManager.getInstance().getRoomId() + "" +
                        "_" + UserMgr.getInstance().getUserInfo().userId +
                        "_report.png";
                RoomReportRequest request = new RoomReportRequest();
                request.setSid(LivingRoomManager.getInstance().getRoomId());
                // Only the room id is set; ssid is fixed at 0.
                request.setSsid(0L);
                request.setDescription(reportReasonId);
                request.setReportedUid(LivingRoomManager.getInstance().getAnchorId());
                // The submitter is the user's udbUserId, while the photo name uses userId.
                request.setSubmitUid(UserMgr.getInstance().getUserInfo().udbUserId);
                presenter.submitTitleReport(request, photoName, bmp);
            } else {
                onReportFailed();
            }

        }
    }

    @Override
    protected void onInvisible() {

    }

    protected void sendCaptureEvent(View view, boolean flag) {
        // a frame is captured only when the report is confirmed
        if (flag) {
            EventBusManager.post(new LivingCaptureFrameEvent(3002));
        }
    }

}
