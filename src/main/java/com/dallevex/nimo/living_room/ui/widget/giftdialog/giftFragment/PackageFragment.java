/*
 * Shows the logged-in user's package gifts in a PackageCategoryView that it creates and adds to
 * the bound root view. Gift pages come from an activity-scoped PackageViewModel, observed for the
 * life of the fragment's view. An empty or null result clears the list and shows the tips text;
 * for a logged-out user, tapping that text opens login, and packages reload when login returns.
 * Hosts toggle expansion, report spent package gifts through onGiftCostSuccess, and can mark a
 * refresh as pending so that the next refresh() call reloads.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GiftCostSuccessEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.PackageCategoryView;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class PackageFragment extends BaseFragment implements FragmentLifecycle {

    /**
     * Matched in onActivityResult to reload packages after the login screen returns.
     */
    private static final int REQUEST_CODE_LOGIN = 1;

    private int templateType;
    private boolean fullLiveEnter;

    PackageCategoryView categoryView;
    private PackageViewModel packageViewModel;
    /**
     * Set by the host; refresh() consumes it and clears it.
     */
    private boolean pendingRefresh;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.gift_root)
    FrameLayout rootView;
    Unbinder unbinder;

    public static PackageFragment newInstance(int templateType, boolean liveEnter) {
        PackageFragment giftPackageFragment = new PackageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("templateType", templateType);
        bundle.putBoolean("full_live_enter", liveEnter);
        giftPackageFragment.setArguments(bundle);
        return giftPackageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_dialog;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initViews() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing templateType falls back to -1, and a missing full_live_enter flag to
            // false.
            templateType = bundle.getInt("templateType", -1);
            fullLiveEnter = bundle.getBoolean("full_live_enter");
        }
        // Scoped to the activity, so other fragments of the same activity get the same view model
        // and the same data.
        packageViewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);

        if (fullLiveEnter) {
            tvTips.setTextColor(ResourceUtils.getColor(R.color.lc_black_30));
        }

        refreshCategoryView();

        // Observed with the view's lifecycle owner, so the observer is removed when this
        // fragment's view is destroyed.
        packageViewModel.getPagedGifts().observe(getViewLifecycleOwner(), new Observer<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>>() {
            @Override
            public void onChanged(@Nullable SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> packageGiftInfoSparseArray) {
                if (packageGiftInfoSparseArray != null && packageGiftInfoSparseArray.size() > 0) {
                    categoryView.setDataList(packageGiftInfoSparseArray);
                    tvTips.setVisibility(View.GONE);
                } else {
                    // Null or empty data still resets the category view with an empty array and
                    // shows the tips text.
                    categoryView.setDataList(new SparseArray<>());
                    tvTips.setVisibility(View.VISIBLE);
                }
            }
        });

        // landscape mode, hide by default
        if (CommonUtil.isLandscape(getContext())) {
            // Landscape starts hidden; setRootVisible(true) shows the root again.
            setRootVisible(false);
        }
    }

    /**
     * Creates and attaches the category view once per fragment view, then always requests fresh data.
     */
    private void refreshCategoryView() {
        // After the view is recreated, the old categoryView still belongs to the previous root, so
        // a new one is built and added; otherwise the existing one is reused.
        if (categoryView == null || categoryView.getParent() != rootView) {
            categoryView = new PackageCategoryView(getContext(), fullLiveEnter, templateType, packageViewModel);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            categoryView.setLayoutParams(params);
            rootView.addView(categoryView);
        }
        loadPackageData();
    }

    public void setCategoryEnabled(boolean enabled) {
        packageViewModel.setExpanded(enabled);
    }

    /**
     * Passes the gift's item type and the remaining count from the response to the view model.
     */
    public void onGiftCostSuccess(GiftCostSuccessEvent costInfo) {
        // Only pay type 1 (a package gift) changes a package count.
        if (costInfo.giftRsp.iPayType == 1)
            packageViewModel.consumeGift(costInfo.giftRsp.iItemType, costInfo.giftRsp.iBPGiftRemainCount);
    }

    /**
     * A logged-out user gets the tips text instead of a request; tapping that text starts login.
     */
    public void loadPackageData() {
        if (UserMgr.getInstance().isLogin()) {
            packageViewModel.loadPackages(fullLiveEnter);
        } else {
            tvTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The BaseFragment network, presenter, event and loading hooks are left empty; data reaches
     * this fragment only through the view model.
     */
    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Does nothing when the user is already logged in.
     */
    @OnClick(R.id.tv_tips)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLogin()) {
            ToastUtil.showShort(R.string.gift_not_login_login);
            LoginUtil.launchLogin(this, REQUEST_CODE_LOGIN, new Bundle());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is; if login was cancelled, loadPackageData just shows
        // the tips text again.
        if (requestCode == REQUEST_CODE_LOGIN) {
            loadPackageData();
        }
    }


    public void rebuildCategoryView() {
        refreshCategoryView();
    }

    /**
     * Reloads only when flagged by setPendingRefresh(true), then clears the flag so repeated calls
     * do not reload again.
     */
    @Override
    public void refresh() {
        if (pendingRefresh) {
            loadPackageData();
            pendingRefresh = false;
        }
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * INVISIBLE keeps the root's space in the layout, unlike GONE.
     */
    public void setRootVisible(boolean visible) {
        this.rootView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
