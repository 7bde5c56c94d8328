/*
 * Builds a wallet account screen on the shared user account fragment. initViews styles the pay
 * channel row and shows the royal banner. It then observes two LiveData streams from an
 * activity-scoped WalletBannerViewModel: the first banner becomes a clickable image that opens a
 * web page, and the bonus user list drives a marquee. The other overrides supply a fixed charge
 * type and source, and route payment reset and royal banner clicks to other screens.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.BonusNotifyMarqueeAdapter;
import com.dallevex.nimo.payments.ui.viewmodel.WalletBannerViewModel;
import com.dallevex.nimo.repository.payments.bean.BonusUserBean;
import com.calnorel.wup.nimo_buss.WalletBanner;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RDiamondAccountFragment extends AbsUserAccountFragment {

    @BindView(R.id.pay_royal_banner)
    View mPayRoyalBanner;

    @Override
    protected void initViews() {
        super.initViews();

        // The background is only set outside night mode, so in night mode the container keeps its
        // current background.
        if (!NightShiftManager.getInstance().isNightMode()) {
            mPayChannelContainer.setBackgroundResource(2131231234);
        }

        mPayChannelArrow.setImageResource(2131232013);
        mPayRoyalBanner.setVisibility(View.VISIBLE);

        // Scoped to the host activity, so other fragments of that activity share this model;
        // requireActivity throws if the fragment is not attached.
        bannerViewModel = ViewModelProviders.of(requireActivity()).get(WalletBannerViewModel.class);
        bannerViewModel.getBanners().observe(this, new Observer<ArrayList<WalletBanner>>() {
            @Override
            public void onChanged(ArrayList<WalletBanner> data) {
                showBanners(data);
            }

            void showBanners(ArrayList<WalletBanner> banners) {
                // A null or empty list leaves the banner area as it was, and only index 0 is used,
                // so with three banners just the first appears.
                if (banners != null && banners.size() > 0) {
                    WalletBanner banner = banners.get(0);
                    if (banner != null) {
                        mBannerView.setVisibility(View.VISIBLE);
                        ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(banner.appPicUrl).into(mIvBanner);
                        // Each update replaces the listener, so a click opens the page of the
                        // banner from the latest update.
                        mIvBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("from", "wallet");
                                // The click is tracked with from=wallet before the banner's
                                // directUrl opens with an empty title.
                                DataTrackerManager.getInstance().trackEvent("user/click/rechargelucky/walletentrance", map);
                                WebBrowserActivity.startPage(getActivity(), banner.directUrl, "");
                            }
                        });
                    }
                }
            }
        });

        // The adapter starts without items and flipping is stopped, so the marquee stays idle
        // until bonus users arrive.
        mBonusAdapter = new BonusNotifyMarqueeAdapter(getContext(), null);
        mMarqueeTextView.setAdapter(mBonusAdapter);
        mMarqueeTextView.stopFlipping();
        bannerViewModel.getBonusUsers().observe(this, new Observer<List<BonusUserBean>>() {
            @Override
            public void onChanged(List<BonusUserBean> data) {
                showBonusUsers(data);
            }

            void showBonusUsers(List<BonusUserBean> users) {
                // A non-empty list shows the row and sets the adapter again so the view reloads
                // the new items; null or empty stops flipping and hides the row entirely with
                // GONE.
                if (users != null && users.size() > 0) {
                    mLnMarquee.setVisibility(View.VISIBLE);
                    mBonusAdapter.setItems(users);
                    mMarqueeTextView.setAdapter(mBonusAdapter);
                } else {
                    mMarqueeTextView.stopFlipping();
                    mLnMarquee.setVisibility(View.GONE);
                }
            }
        });


    }

    @OnClick(R.id.pay_royal_banner)
    public void onViewClicked(View view) {
        // -1 and "pay_royal" are passed as they are to NobleVipJumpUtil.
        NobleVipJumpUtil.openRoyalPage(RDiamondAccountFragment.this, -1, "pay_royal");
    }

    @Override
    public void onPaymentReset() {
        // A payment reset opens the charge account details screen with argument 1.
        ChargeAccountDetailsActivity.start(getActivity(), 1);
    }

    @Override
    protected int getChargeType() {
        return 3;
    }

    @Override
    public String getChargeSource() {
        return "900";
    }

    /**
     * Null until initViews assigns it.
     */
    private WalletBannerViewModel bannerViewModel;


}
