/*
 * Extends the inherited account page with three sections, each driven by observed LiveData: a
 * banner, a marquee of bonus winners and a coin-dealer entry. initViews first runs the parent
 * setup and then subscribes to two view models. Both view models are scoped to the activity, so
 * other fragments of that activity share them. The observers are bound to this fragment's
 * lifecycle. Each section shows, hides or updates inherited views when its data changes.
 * onPaymentReset, getChargeType and getChargeSource supply the values this page passes to the
 * parent.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.payments.R;

import butterknife.BindView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.payments.ui.adapter.BonusNotifyMarqueeAdapter;
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel;
import com.dallevex.nimo.payments.ui.viewmodel.WalletBannerViewModel;
import com.dallevex.nimo.repository.payments.bean.BonusUserBean;
import com.calnorel.wup.nimo_buss.WalletBanner;
import com.calnorel.wup.nimobase.BlackWhiteListResult;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiamondAccountFragment extends AbsUserAccountFragment {

    private WalletBannerViewModel walletBannerViewModel;
    private CoinDealerWhiteListViewModel coinDealerViewModel;

    @Override
    protected void initViews() {
        super.initViews();

        // Scoped to the activity through ViewModelProviders.of(getActivity()), so this fragment
        // and its activity see the same banner and bonus data.
        walletBannerViewModel = ViewModelProviders.of(getActivity()).get(WalletBannerViewModel.class);
        walletBannerViewModel.getBanners().observe(this, new Observer<ArrayList<WalletBanner>>() {
            @Override
            public void onChanged(final ArrayList<WalletBanner> banners) {
                // Only the first banner is shown; a null or empty list leaves the banner's
                // visibility as it was.
                if (banners != null && banners.size() > 0) {
                    WalletBanner banner = banners.get(0);
                    if (banner != null) {
                        mBannerView.setVisibility(View.VISIBLE);
                        ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(banner.appPicUrl).into(mIvBanner);
                        mIvBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Logs a click event with from=wallet, then opens the banner's
                                // target URL.
                                HashMap<String, String> param = new HashMap<>();
                                param.put("from", "wallet");
                                DataTrackerManager.getInstance().onEvent("user/click/rechargelucky/walletentrance",param);
                                WebBrowserActivity.startPage(getActivity(), banner.directUrl, "");
                            }
                        });
                    }
                }
            }
        });
        // The adapter is created once with no items; the observer below fills it.
        mBonusAdapter = new BonusNotifyMarqueeAdapter(getContext(), null);
        walletBannerViewModel.getBonusUsers().observe(this, new Observer<List<BonusUserBean>>() {
            @Override
            public void onChanged(List<BonusUserBean> bonusUserBeans) {
                // A non-empty list shows the marquee and attaches the adapter again with the new
                // items; an empty or null list stops the flipping and hides the row.
                if (bonusUserBeans != null && bonusUserBeans.size() > 0) {
                    mLnMarquee.setVisibility(View.VISIBLE);
                    mBonusAdapter.setItems(bonusUserBeans);
                    mMarqueeTextView.setAdapter(mBonusAdapter);
                } else {
                    mMarqueeTextView.stopFlipping();
                    mLnMarquee.setVisibility(View.GONE);
                }
            }
        });

        coinDealerViewModel = ViewModelProviders.of(getActivity()).get(CoinDealerWhiteListViewModel.class);
        coinDealerViewModel.whiteListLiveData.observe(this, new Observer<BlackWhiteListRsp>() {
            @Override
            public void onChanged(BlackWhiteListRsp blackWhiteListRsp) {
                // Shows the coin-dealer entry only when the response, its map, the entry under key
                // 10028 and that entry's bHasPermission are all present and true; any missing
                // piece hides it.
                if (blackWhiteListRsp != null && blackWhiteListRsp.mIsInList != null && blackWhiteListRsp.mIsInList.get(10028L) != null && ((BlackWhiteListResult) blackWhiteListRsp.mIsInList.get(10028L)).bHasPermission) {
                    mLnCoinDealer.setVisibility(View.VISIBLE);
                    mLnCoinDealer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openCoinDealer();
                        }
                    });
                } else {
                    mLnCoinDealer.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onPaymentReset() {
        // Logs the diamond-detail click, then opens ChargeAccountDetailsActivity with argument 0.
        DataTrackerManager.getInstance().onEvent("useraccount_diamonddetail_click", null);
        ChargeAccountDetailsActivity.start(getActivity(), 0);
    }


    @Override
    protected int getChargeType() {
        return 1;
    }

    @Override
    public String getChargeSource() {
        // The same "1002" string used as the account type in DiamondAccountDetailFragment.
        return "1002";
    }

    /**
     * Coupon views bound from the layout.
     */
    @BindView(R.id.ln_coupons)
    LinearLayout mLnCoupons;
    @BindView(R.id.tv_tips)
    TextView tvCouponTips;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
}
