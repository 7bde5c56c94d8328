package com.dallevex.nimo.livingroom.activity.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallevex.nimo.R;

/**
 * The recharge page opened from the expression panel of a room. Like the other recharge page
 * (RechargeIncentiveFragment) it sits in the room's web view container, which keeps the page at
 * its aspect ratio.
 */
public class ExpressionRechargeWebViewFragment extends WebViewDialogFragment {

    @Override
    protected ViewGroup createWebContainer(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.living_room_webview_container, container, false);
    }
}
