/*
 * Plugs the wallet banner into the common banner container: getBannerAdapter returns a new
 * WalletBannerAdapter on each call, using the view's context, and getDefaultHeight gives 100dp
 * converted to pixels.
 */
package com.dallevex.nimo.payments.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter;
import com.dallevex.nimo.common.widget.nimo.banner.base.NormalBannerContainer;
import com.dallevex.nimo.utils.DensityUtil;

public class WalletBannerContainer extends NormalBannerContainer {
    public WalletBannerContainer(Context context) {
        super(context);
    }

    public WalletBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseBannerAdapter getBannerAdapter() {
        return new WalletBannerAdapter(getContext());
    }

    @Override
    public int getDefaultHeight() {
        return DensityUtil.dpToPx(NiMoApplication.getContext(),100.0F);
    }
}
