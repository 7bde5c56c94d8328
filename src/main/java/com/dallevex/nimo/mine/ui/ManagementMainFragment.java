/*
 * Shows the current user's room managers and lets them be removed. For anchors, initViews asks the
 * presenter for the manager list. The presenter answers through the IMainManagementView callbacks:
 * showManagedUsers, showManagementEmpty, onUserRemoved and showRefreshing. Non-anchors get a
 * placeholder whose button opens the anchor live flow, and the admin bar is hidden for them. A
 * privilege count comes from an activity-scoped AnchorLevelViewModel and is written into a text
 * view, which becomes the list footer after each non-empty load. Taps on the add and banned
 * buttons are posted as view ids on a message bus channel for another component to handle.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.RoomManagerAdapter;
import com.dallevex.nimo.mine.ui.presenter.AbsMainManagementPresenter;
import com.dallevex.nimo.mine.ui.presenter.MainManagementPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMainManagementView;
import com.dallevex.nimo.mine.ui.widget.ManagementItemDecoration;
import com.dallevex.nimo.mine.ui.widget.ManagerDialog;
import com.dallevex.nimo.mine.ui.widget.RoomManagerPrivilegeTextView;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfig;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigRsp;
import com.calnorel.wup.nimobase.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class ManagementMainFragment extends BaseFragment<IMainManagementView, AbsMainManagementPresenter> implements OnRefreshListener, IMainManagementView {

    public static final String TAG = "ManagementMainFragment";

    /**
     * Name of the message bus channel that onViewClicked posts clicked view ids to. Subscribers
     * must use the same key and the Integer type.
     */
    public static final String MSG_BUS_CLICK_KEY = "msg_bus_click_key";

    @BindView(R.id.manager_rcv)
    SnapPlayRecyclerView managerRcv;

    @BindView(R.id.flt_root)
    FrameLayout flt_root;

    @BindView(R.id.llt_admin)
    LinearLayout llt_admin;

    RoomManagerAdapter adapter;
    /**
     * Created on the first showDialog call and reused after that, so only one instance exists per
     * fragment.
     */
    BaseCommonDialog dialog;

    private AnchorLevelViewModel anchorLevelViewModel;
    /**
     * Built in initViews and filled by the privilege observer. addPrivilegeFooter attaches it
     * under the list.
     */
    private RoomManagerPrivilegeTextView privilegeTextView;

    /**
     * Arguments are an empty Bundle, so the fragment needs nothing passed in.
     */
    public static ManagementMainFragment newInstance() {

        ManagementMainFragment fragment = new ManagementMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsMainManagementPresenter createPresenter() {
        return new MainManagementPresenterImpl();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and placeholder states from toggleLoading and showContent are drawn over
        // flt_root.
        return flt_root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_room_manager;
    }

    @Override
    protected void initViews() {
        // Must be created before observeAnchorPrivileges. The observer writes into it through
        // showPrivilege as soon as the LiveData holds a value.
        privilegeTextView = new RoomManagerPrivilegeTextView(getActivity());
        observeAnchorPrivileges();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        managerRcv.setLayoutManager(manager);

        adapter = new RoomManagerAdapter(getContext(), 0);

        managerRcv.setRecycleViewAdapter(adapter);
        managerRcv.addItemDecoration(new ManagementItemDecoration(getActivity()));
        managerRcv.setOnRefreshListener(this);
        // Confirming in the dialog passes the current user's id and the tapped user's id to
        // updateManagementRelation.
        adapter.setActionButtonListener(new RoomManagerAdapter.ActionButtonListener() {
            @Override
            public void onActionClick(final UserInfo user) {
                new ManagerDialog(getActivity(), user).buildDialog().setClickListener(new ManagerDialog.OnManagerClick() {
                    @Override
                    public void onConfirm() {
                        presenter.updateManagementRelation(UserMgr.getInstance().getUserId(), user.getLUserId());
                    }
                }).show();
            }
        });
        // The enter event carries a "type" of streamer or nostreamer, chosen by the same anchor
        // check that decides what the screen shows.
        HashMap<String, String> map = new HashMap<>();

        if (UserMgr.getInstance().isAnchor()) {
            map.put("type", "streamer");
            loadManagers();
        } else {
            map.put("type", "nostreamer");
            // For non-anchors the list is never loaded. The placeholder button tracks a click and
            // jumps to the anchor live screen.
            toggleLoading(true, ResourceUtils.getString(2131757683), ResourceUtils.getString(2131756829), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataTrackerManager.getInstance().trackEvent("streamer_center_manager_stream_click", null);
                    AnchorAppJumpUtil.openAnchorLiveDefault();
                }
            });

        }
        DataTrackerManager.getInstance().trackEvent("my_manager_enter", map);
        if (!UserMgr.getInstance().isAnchor()) {
            llt_admin.setVisibility(View.GONE);
        }
    }

    private void observeAnchorPrivileges() {
        FragmentActivity activity = getActivity();
        // The instanceof test also skips the whole block when getActivity() returns null, because
        // instanceof is false for null.
        if (activity instanceof FragmentActivity) {
            // The ViewModel is scoped to the activity, so other fragments in the same activity
            // share this instance and its LiveData.
            anchorLevelViewModel = ViewModelProviders.of(activity).get(AnchorLevelViewModel.class);
            // Only anchors trigger a config request. Non-anchors still observe whatever the shared
            // ViewModel already holds.
            if (UserMgr.getInstance().isAnchor()) {
                anchorLevelViewModel.loadPrivilegeConfig(UserMgr.getInstance().getUserId());
            }
            // The fragment's view is the lifecycle owner, so this observer is removed when the
            // view is destroyed.
            anchorLevelViewModel.privilegeConfigLiveData.observe(getViewLifecycleOwner(), new Observer<AnchorPrivilegeConfigRsp>() {
                @Override
                public void onChanged(@Nullable AnchorPrivilegeConfigRsp anchorPrivilegeConfigRsp) {

                    if (anchorPrivilegeConfigRsp != null && anchorPrivilegeConfigRsp.vPrivileges != null
                            && anchorPrivilegeConfigRsp.vPrivileges.size() > 0) {
                        for (int i = 0; i < anchorPrivilegeConfigRsp.vPrivileges.size(); i++) {
                            AnchorPrivilegeConfig config = anchorPrivilegeConfigRsp.vPrivileges.get(i);
                            // Only entries with iType 0 are shown. Their mExt "count" becomes the
                            // number between prefix and suffix. If several such entries exist,
                            // each call overwrites the text, so the last one wins.
                            if (config.iType == 0) {
                                if (config.mExt != null) {
                                    showPrivilege(ResourceUtils.getString(2131758066)
                                            + ResourceUtils.getString(2131758067),
                                            config.mExt.get("count"), ResourceUtils.getString(2131758067));
                                    LogUtil.logFormat("QRT", "num=%s", config.mExt.get("count"));
                                }
                            }
                        }
                    }

                }
            });
        }
    }

    private void showPrivilege(String perfix, String num, String suffix) {
        privilegeTextView.setPrivilegeText(perfix, num, suffix);
    }

    /**
     * Clears the footer container first so repeated loads do not stack footers. Each successful
     * load leaves at most one privilege footer.
     */
    private void addPrivilegeFooter() {
        managerRcv.getFooterContainer().removeAllViews();
        if (privilegeTextView != null && managerRcv != null && managerRcv.getFooterContainer().getChildCount() == 0) {
            managerRcv.addFooterView(privilegeTextView);
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @OnClick({R.id.txt_add_admin, R.id.txt_banned_manage})
    public void onViewClicked(View view) {
        // The tapped view's id, either txt_add_admin or txt_banned_manage, is the message. This
        // fragment does not switch screens itself.
        NiMoMessageBus.getInstance().channel(MSG_BUS_CLICK_KEY, Integer.class).post(view.getId());
    }


    /**
     * Public so the search fragment can reload the list after adding a manager.
     */
    public void loadManagers() {
        presenter.loadManagement(UserMgr.getInstance().getUserId());
    }

    @Override
    public void showManagedUsers(ArrayList<UserInfo> users) {
        // A null or empty list shows a placeholder instead. Its button casts the host to
        // ManagementActivity and switches to the search fragment.
        if (users != null && users.size() > 0) {
            showContent();
            adapter.setUsers(users);
            addPrivilegeFooter();
        } else {
            toggleLoading(true, ResourceUtils.getString(2131757682), ResourceUtils.getString(2131757681),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ManagementActivity) getActivity()).showSearchFragment();
                        }
                    });
        }
    }


    @Override
    public void showManagementEmpty() {
        loadManagers();
        ToastUtil.showShort(ResourceUtils.getString(2131757675));
        DataTrackerManager.getInstance().trackEvent("streamer_center_manager_cancel", null);
    }

    @Override
    public void onUserRemoved(int errorCode) {
        // The error code is not used. Every failure shows the same message.
        showDialog(ResourceUtils.getString(2131756783));
    }

    @Override
    public void showRefreshing(boolean isRefresh) {
        managerRcv.setRefreshing(isRefresh);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only for anchors, matching the anchor-only load in initViews.
        if (UserMgr.getInstance().isAnchor()) {
            loadManagers();
        }
    }

    /**
     * Only the first call sets the cancelable flag and the listener. Later calls change the
     * message only while the dialog is hidden, so a visible dialog keeps its current text. show()
     * runs on every call.
     */
    private void showDialog(String message) {
        if (dialog == null) {
            dialog = new CommonTextDialog(getActivity()).setMessage(message).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View v) {

                }

                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                    // The positive button closes the dialog. The negative handler does nothing.
                    dialog.dismiss();
                }
            }).setCancelable(false);
        } else if (dialog != null && !dialog.isShowing()) {
            dialog.setMessage(message);
        }
        dialog.show();
    }

    protected void onPageSelected(int i) {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * TAG is also the key the search fragment passes to findFragmentByTag to find this fragment
     * and call loadManagers.
     */
    public String getPageName() {
        return TAG;
    }
}
