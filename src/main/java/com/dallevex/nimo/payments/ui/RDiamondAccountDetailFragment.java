package com.dallevex.nimo.payments.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * Account details screen for account type "900" that shows a bottom view, pads the list so its
 * last items clear it, and opens ChargeUpcomingActivity when the tip layout is tapped.
 */
public class RDiamondAccountDetailFragment extends AbsAccountDetailsFragment {
    @BindView(R.id.bottom_view)
    View bottomView;

    @Override
    protected void initViews() {
        super.initViews();
        bottomView.setVisibility(View.VISIBLE);
        // Bottom padding of 68 dp, converted to pixels, keeps the last rows above the bottom view.
        mDetailsList.setPadding(0, 0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 68.0F));
    }

    @Override
    public String getAccountType() {
        return "900";
    }

    @OnClick(R.id.whatsapp_tip_layout)
    public void onViewClicked(View view) {
        ChargeUpcomingActivity.start(getActivity());
    }
}
