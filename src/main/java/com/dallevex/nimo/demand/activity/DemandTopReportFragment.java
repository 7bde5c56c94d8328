/*
 * Lets the user pick a reason and report a video. loadData asks the presenter for the reason list,
 * and showReportReasons either fills the adapter or shows the empty text. Tapping a reason sends a
 * tracking event and remembers the reason. It then launches login with request code 4013, or opens
 * a confirmation dialog if the user is already logged in; after a successful login,
 * onActivityResult reopens the dialog. Confirming sends a request built from the selected reason
 * and the video id and room type name taken from the arguments.
 */
package com.dallevex.nimo.demand.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.presenter.impl.DemandTitleReportPresenterImpl;
import com.dallevex.nimo.livingroom.view.ILivingBottomTitleReportView;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomBottomReportAdapter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.DemandRoomReportReasonListRequest;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class DemandTopReportFragment extends BaseFragment implements ILivingBottomTitleReportView {
    @BindView(R.id.fl_livingRoom_report_root)
    FrameLayout livingRoomReportRoot;
    @BindView(R.id.tv_no_reason)
    TextView mTvNoReason;
    @BindView(R.id.rcv_reason_list)
    RecyclerView mRcvReason;

    protected LivingRoomBottomReportAdapter reportAdapter;
    protected int selectedReasonId;
    private String videoId;
    private String roomTypeName;
    /**
     * Set on every tap, before the login check, so the choice survives the login round trip and is
     * what submitReport sends.
     */
    protected ReportReasonBean selectedReason;
    /**
     * Set true on confirmation and reset to false by the showReportResult and showLoading
     * callbacks.
     */
    protected boolean reporting = false;

    @Override
    public AbsBasePresenter createPresenter() {
        return createPresenterImpl();
    }

    /**
     * The bundle keys must match the ones initViews reads.
     */
    public static DemandTopReportFragment newInstance(String videoId, String roomTypeName) {
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putString("roomTypeName", roomTypeName);

        DemandTopReportFragment fragment = new DemandTopReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoId = bundle.getString("videoId", "");
            // Unlike videoId, this has no default, so a missing key yields null.
            roomTypeName = bundle.getString("roomTypeName");
        }
        reportAdapter = new LivingRoomBottomReportAdapter();
        mRcvReason.addItemDecoration(new NormalItemDecoration());
        mRcvReason.setAdapter(reportAdapter);
        mRcvReason.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        reportAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            @Override
            public void onItemClick(View v, final ReportReasonBean reason, int position) {
                // This event is sent on every tap, before the login check or the confirmation.
                HashMap<String, String> map = new HashMap<>();
                map.put("way", "demand_report");
                DataTrackerManager.getInstance().trackEventWithoutExtra("report_live_success", map);
                selectedReason = reason;
                //unLogin
                if (!UserMgr.getInstance().isLoggedIn()) {
                    // Not logged in: login starts with request code 4013, which onActivityResult
                    // matches, and no dialog is shown yet.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "demand_report");
                    LoginUtil.launchLogin(DemandTopReportFragment.this, 4013, bundle);
                    return;
                }
                confirmReport(reason);
            }
        });
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demand_top_report_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return livingRoomReportRoot;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login with the same code reopens confirmation. A cancelled login
        // leaves selectedReason set until the next tap.
        if (requestCode == 4013 && resultCode == Activity.RESULT_OK) {
            if (selectedReason != null) {
                confirmReport(selectedReason);
            }
        }
    }

    @Override
    public void showReportResult(int result) {
        hideLoading2();
        reporting = false;
        DataTrackerManager.getInstance().trackEventWithoutExtra("live_report_success", null);
        ToastUtil.showShortResource2(R.string.living_report_success);
    }

    /**
     * Despite the name, this hides the loading view and clears reporting.
     */
    @Override
    public void showLoading() {
        hideLoading2();
        reporting = false;
    }

    @Override
    public void showReportReasons(List<ReportReasonBean> reasons) {
        if (reasons == null || reasons.size() <= 0) {
            mTvNoReason.setVisibility(View.VISIBLE);
            mRcvReason.setVisibility(View.GONE);
        } else {
            mTvNoReason.setVisibility(View.GONE);
            mRcvReason.setVisibility(View.VISIBLE);
            // The adapter is reset with null before the new reasons are added, and the whole list
            // is then redrawn.
            reportAdapter.setData(null);
            reportAdapter.addData(reasons);
            reportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // Shows the empty-reason text and hides the list.
        mTvNoReason.setVisibility(View.VISIBLE);
        mRcvReason.setVisibility(View.GONE);
    }

    protected void confirmReport(final ReportReasonBean reason) {
        String message = ResourceUtils.getString5(R.string.report_video_makesure);
        // The message resource is used as a format string, with the reason's text as its only
        // argument.
        new CommonTextDialog(getActivity()).setMessage(String.format(message, reason.getText()))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // Passing false means submitReport sends nothing.
                        submitReport(view, false);
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // reporting is raised before the request goes out; a presenter callback
                        // clears it.
                        reporting = true;
                        selectedReasonId = reason.getId();
                        submitReport(view, true);
                    }
                }).setCancelable(true).show();

    }

    @Override
    protected void loadData() {
        super.loadData();
        // The cast requires presenter to be the DemandTitleReportPresenterImpl that
        // createPresenterImpl returns.
        DemandRoomReportReasonListRequest request = new DemandRoomReportReasonListRequest();
        ((DemandTitleReportPresenterImpl) presenter).loadReportReasons(request);
    }

    public DemandTitleReportPresenterImpl createPresenterImpl() {
        return new DemandTitleReportPresenterImpl();
    }

    protected void submitReport(View view, boolean needReport) {
        // Nothing is sent unless the user confirmed and a reason is selected. The request carries
        // the reason id and text, plus the video id and room type name from the arguments.
        if (needReport && selectedReason != null) {
            DemandReportReasonRequest request = new DemandReportReasonRequest();
            request.setReason(selectedReason.getId());
            request.setDetail(selectedReason.getText());
            request.setVideoId(videoId);
            request.setRoomTypeName(roomTypeName);
            ((DemandTitleReportPresenterImpl) presenter).reportDemandReason(request);
        }
    }

}
