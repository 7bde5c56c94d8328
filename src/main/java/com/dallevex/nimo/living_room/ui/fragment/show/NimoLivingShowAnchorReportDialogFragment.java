/*
 * A bottom dialog that lists report reasons for a show anchor and sends a report built from the
 * chosen reason. The reasons come either from setReasons or from the presenter, which calls back
 * showReportList. Tapping a reason requires a login; if the user is logged out, the reason is
 * saved, the login screen is launched, and the flow resumes in onActivityResult. Confirming a
 * reason stores its id and posts a code on the message bus. When a captured frame later arrives on
 * another bus key, the presenter submits it as a room report with that reason id.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingShowAnchorReportAdapter;
import com.dallevex.nimo.living_room.ui.presenter.NimoLivingShowAnchorReportPresenter;
import com.dallevex.nimo.living_room.ui.view.INimoShowLivingAnchorReportView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NimoLivingShowAnchorReportDialogFragment
        extends NimoBaseDialogFragment<INimoShowLivingAnchorReportView, NimoLivingShowAnchorReportPresenter>
        implements View.OnClickListener, INimoShowLivingAnchorReportView {

    private static final String TAG = "NimoLivingShowAnchorReportDialogFragment";

    private static final String ARG_ANCHOR_ID = "anchorId";

    private static final String ARG_ROOM_ID = "roomId";

    /**
     * onActivityResult matches this code to tell when the login flow has returned.
     */
    public static final int REQUEST_LOGIN = 104;

    private View contentView;

    private RecyclerView recyclerView;

    private LivingShowAnchorReportAdapter adapter;

    /**
     * Holds the reason tapped while logged out until the login result comes back.
     */
    private ReportReasonBean selectedReason;

    /**
     * Set only when a confirm dialog is accepted, and stays 0 until then. The frame observer reads
     * it, so each upload carries the last confirmed reason.
     */
    private int selectedReasonId;

    private long anchorId;

    private long roomId;

    private List<ReportReasonBean> reasons = new ArrayList<>();

    @Override
    protected AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected View getLoadingTarget() {
        return recyclerView;
    }

    public static NimoLivingShowAnchorReportDialogFragment newInstance(long roomId, long anchorId) {
        NimoLivingShowAnchorReportDialogFragment fragment = new NimoLivingShowAnchorReportDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ANCHOR_ID, anchorId);
        args.putLong(ARG_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or empty list is ignored and the previous reasons are kept. Otherwise the caller's
     * list replaces the field without being copied.
     */
    public void setReasons(List<ReportReasonBean> reasons) {
        if (reasons != null && reasons.size() > 0) {
            this.reasons.clear();
            this.reasons = reasons;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the no-title style with a theme resource.
        setStyle(STYLE_NO_TITLE, 2131821154);
        Bundle arguments = getArguments();
        if (arguments != null) {
            anchorId = arguments.getLong(ARG_ANCHOR_ID);
            roomId = arguments.getLong(ARG_ROOM_ID);
        } else {
            // newInstance always sets the arguments, so missing arguments mean the fragment was
            // created some other way.
            throw new IllegalArgumentException("The arguments must be not null !");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshReasons();
    }

    private void refreshReasons() {
        // The presenter is asked for reasons when none are cached or when the adapter does not
        // exist yet. Otherwise the cached list fills the adapter straight away.
        if (reasons == null || reasons.size() <= 0 || adapter == null) {
            requestReportReasons();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.clearData();
            adapter.addData(reasons);
            adapter.refreshData();
        }
    }

    private void requestReportReasons() {
        ReportReasonRequest reportReasonRequest =
                new ReportReasonRequest();
        // The request carries the current app language.
        reportReasonRequest.setLang(LanguageUtil.getLanguage());
        presenter.loadReportReasons(reportReasonRequest);
    }

    protected NimoLivingShowAnchorReportPresenter createPresenter() {
        return new NimoLivingShowAnchorReportPresenter();
    }

    @Override
    public void onClick(View view) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.nimo_live_show_anchor_report, container, false);
        configureWindow();
        initRecyclerView();
        return contentView;
    }

    private void initRecyclerView() {
        recyclerView = contentView.findViewById(R.id.rlv_report_reason);
        adapter = new LivingShowAnchorReportAdapter();
        recyclerView.addItemDecoration(new NormalItemDecoration());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false));
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<ReportReasonBean>() {
            // The success event is tracked on every tap, before the login check and before any
            // confirmation.
            @Override
            public void onItemClick(View v, ReportReasonBean reason, int position) {
                HashMap<String, String> datas = new HashMap<>();
                datas.put("way", "starshow");
                DataTrackerManager.getInstance().trackEvent("report_live_success", datas);
                if (!UserMgr.getInstance().isLogin()) {
                    selectedReason = reason;
                    Bundle bd = new Bundle();
                    bd.putString("from", "live_report");
                    LoginUtil.launchLogin(NimoLivingShowAnchorReportDialogFragment.this, REQUEST_LOGIN, bd);
                } else {
                    showReportConfirmDialog(reason);
                }

            }
        });
        observeCaptureFrame();
    }

    private void observeCaptureFrame() {
        // The observer is bound to this dialog's lifecycle, so frames posted after it is destroyed
        // are not uploaded.
        NiMoMessageBus.getInstance().with("show_living_show_vertical_capture_frame", Bitmap.class).observe(
                this, new Observer<Bitmap>() {
                    @Override
                    public void onChanged(@Nullable Bitmap frame) {
                        uploadCapture(frame);
                    }

                    public void uploadCapture(@Nullable Bitmap frame) {
                        LogUtil.log(TAG, "NiMoMessageBusEventGet==>call");
                        // 收到上传直播流的信息
                        if (null != frame && !frame.isRecycled() && frame.getByteCount() > 0) {
                            // The file name joins the formatted time, room id and user id. For
                            // example, room 42 and user 7 give a name ending "_42_7_report.png".
                            String path = TimeUtils.formatDate(System.currentTimeMillis())
                                    + "_" + roomId + "_" + UserMgr.getInstance().getUserInfo().userId
                                    + "_report"
                                    + ".png";
                            RoomReportRequest request =
                                    new RoomReportRequest();
                            request.setSid(roomId);
                            request.setSsid(0L);
                            request.setDescription(selectedReasonId);
                            request.setReportedUid(anchorId);
                            request.setSubmitUid(UserMgr.getInstance().getUserInfo().udbUserId);
                            presenter.submitRoomReport(request, path, frame);
                        }
                    }
                });
    }

    private void showReportConfirmDialog(ReportReasonBean reason) {
        CommonTextDialog reportDialog = new
                CommonTextDialog(getActivity());
        String inform_text = ResourceUtils.getString(2131756690);
        // The format string gets the reason's text filled into its placeholder.
        inform_text = String.format(inform_text, reason.getText());
        reportDialog.setMessage(inform_text)
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        // The id is stored before the code is posted, so it is already in place
                        // when the captured frame comes back.
                        selectedReasonId = reason.getId();
                        NiMoMessageBus.getInstance().with(
                                "show_living_show_room_vertical_report",
                                Integer.class)
                                .setValue(
                                        3004);
                    }

                }).setCanceledOnTouchOutside(true).show();
    }

    private void configureWindow() {
        // Pins the dialog window to the bottom at full width and content height, with no decor
        // padding.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(2131100419);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void showReportLoading() {

    }

    @Override
    public void showReportResult(int code) {
        // The result code is not examined: every callback tracks success and shows the same toast.
        DataTrackerManager.getInstance().trackEvent("starshow_report_success", null);
        ToastUtil.showShort(2131757609);
    }

    @Override
    public void showReportList(List<ReportReasonBean> reportReasonInforBean) {
        // A null or empty list hides the reason list instead of showing it empty.
        if (reportReasonInforBean != null && reportReasonInforBean.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.clearData();
            adapter.addData(reportReasonInforBean);
            adapter.refreshData();
        } else {
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideReportList() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved reason reopens the confirm dialog only after a successful login, and it is
        // cleared so a later result cannot show it again.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                if (selectedReason != null) {
                    showReportConfirmDialog(selectedReason);
                    selectedReason = null;
                }
            }
        }
    }

}
