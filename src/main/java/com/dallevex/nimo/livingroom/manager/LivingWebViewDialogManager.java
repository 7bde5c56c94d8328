/*
 * Shows and hides the living room's web dialog fragments in a caller-supplied FragmentManager, one
 * fragment per tag. Each show method first looks up the tag. It reuses the fragment found there;
 * only if none is found does it build a new one through LivingWebViewDialogFactory with that
 * method's URL and options. The fragment then goes through commitShowFragment, which adds it if
 * needed and shows its dialog if hidden. Because reuse happens before any argument is applied, a
 * call for an already present tag keeps that fragment's earlier URL and options.
 */
package com.dallevex.nimo.livingroom.manager;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.livingroom.activity.fragment.BottomOfPlayerWebViewFragment;
import com.dallevex.nimo.livingroom.activity.fragment.ExpressionRechargeWebViewFragment;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.livingroom.activity.fragment.RechargeIncentiveFragment;
import com.dallevex.nimo.livingroom.activity.fragment.SideWebViewFragment;
import com.dallevex.nimo.livingroom.activity.fragment.WebViewDialogFragment;

public class LivingWebViewDialogManager {
    /**
     * These public tags are not read inside this class. The methods taking a tag argument accept
     * any string, and each distinct tag holds its own fragment.
     */
    public static final String ONE_DIAMOND_CHARGE_FRAGMENT = "one_diamond_charge_fragment";
    public static final String BOTTOM_OF_PLAYER_FRAGMENT = "bottom_of_player_fragment";
    public static final String BOTTOM_OF_PLAYER_LUCKY_FRAGMENT = "bottom_of_player_lucky_fragment";
    public static final String BOTTOM_OF_PLAYER_FORTUNE_FRAGMENT = "bottom_of_player_fortune_fragment";
    public static final String BOTTOM_OF_PLAYER_DONATE_FRAGMENT = "bottom_of_player_donate_fragment";
    public static final String BOTTOM_OF_PLAYER_ACTIVITY_FRAGMENT = "bottom_of_player_activity_fragment";
    public static final String BOTTOM_OF_PK_RULE_FRAGMENT = "bottom_of_pk_rule_fragment";
    public static final String BOTTOM_OF_RANK_PK_LEVEL_INFO = "bottom_of_rank_pk_level_info";
    public static final String BOTTOM_OF_PLAYER_ACTIVITY_GIFT_FRAGMENT = "bottom_of_player_activity_gift_fragment";
    public static final String BOTTOM_OF_PLAYER_FAMILY_GIFT_FRAGMENT = "bottom_of_player_family_gift_fragment";
    public static final String BOTTOM_VOTE_FOR_NEXT_TIME = "bottom_vote_for_next_time";
    public static final String BOTTOM_OF_ANCHOR_WISH_TAG = "bottom_of_anchor_wish_tag";
    public static final String BOTTOM_OF_BOSS_COMING_TAG = "bottom_of_boss_coming_tag";
    public static final String BOTTOM_OF_MORE_FUNCTION_TAG = "bottom_of_more_function_tag";
    public static final String F_COIN_OBTAIN_TAG = "f_coin_obtain_tag";
    public static final String LUCKY_CUTTLEFISH = "lucky_cuttlefish";
    public static final String FAMILY_CLUMP_FRAGMENT = "family_clump_fragment";
    private static final String LOG_TAG = "LivingWebViewDialogManager";
    /**
     * volatile is needed for the double-checked locking in getInstance: no thread may see a
     * half-built instance.
     */
    private static volatile LivingWebViewDialogManager instance = null;
    private static final String SUBSCRIPTION_FRAGMENT_TAG = "subscription_fragment";
    private static final String CHARGE_INCENTIVE_FRAGMENT_TAG = "charge_incentive_fragment";
    private static final String EXPRESSION_RECHARGE_FRAGMENT_TAG = "expression_recharge_fragment";
    private static final String WEB_VIEW_FRAGMENT_TAG = "web_view_fragment";

    private LivingWebViewDialogManager() {
    }

    public static LivingWebViewDialogManager getInstance() {
        if (instance == null) {
            synchronized (LivingWebViewDialogManager.class) {
                if (instance == null) {
                    instance = new LivingWebViewDialogManager();
                }
            }
        }
        return instance;
    }

    public void showSubscriptionFragment(FragmentManager fragmentManager, String url) {
        showSubscriptionFragmentWithClose(fragmentManager, url, false);
    }

    /**
     * Example: called with url A and later with url B while the first fragment is still added
     * under "subscription_fragment". The second call finds that fragment and shows it again still
     * loading A, so url B and shouldClose are dropped.
     */
    public void showSubscriptionFragmentWithClose(FragmentManager fragmentManager, String url, boolean shouldClose) {
        WebViewDialogFragment webViewDialogFragment = findWebViewFragment(fragmentManager, SUBSCRIPTION_FRAGMENT_TAG);
        if (webViewDialogFragment == null) {
            // The factory returns null if the class cannot be instantiated. commitShowFragment
            // calls methods on the fragment directly, so creation must succeed here.
            webViewDialogFragment = LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, url, shouldClose);
        }
        commitShowFragment(fragmentManager, webViewDialogFragment, SUBSCRIPTION_FRAGMENT_TAG);
    }

    public void showExpressionRechargeFragment(FragmentManager fragmentManager, String url) {
        WebViewDialogFragment webViewDialogFragment = findWebViewFragment(fragmentManager, EXPRESSION_RECHARGE_FRAGMENT_TAG);
        if (webViewDialogFragment == null) {
            webViewDialogFragment = LivingWebViewDialogFactory.createWithUrlAndClose(ExpressionRechargeWebViewFragment.class, url, false);
        }
        commitShowFragment(fragmentManager, webViewDialogFragment, EXPRESSION_RECHARGE_FRAGMENT_TAG);
    }

    public void showChargeIncentiveFragment(FragmentManager fragmentManager, String url) {
        WebViewDialogFragment webViewDialogFragment = findWebViewFragment(fragmentManager, CHARGE_INCENTIVE_FRAGMENT_TAG);
        if (webViewDialogFragment == null) {
            webViewDialogFragment = LivingWebViewDialogFactory.createWithUrlAndClose(RechargeIncentiveFragment.class, url, false);
        }
        commitShowFragment(fragmentManager, webViewDialogFragment, CHARGE_INCENTIVE_FRAGMENT_TAG);
    }

    /**
     * This does nothing when no fragment has the tag, or when the fragment under it is not a
     * WebViewDialogFragment.
     */
    public void hideFragmentByTag(FragmentManager fragmentManager, String tag) {
        WebViewDialogFragment webViewDialogFragment = findWebViewFragment(fragmentManager, tag);
        if (webViewDialogFragment != null) {
            hideFragment(fragmentManager, webViewDialogFragment);
        }
    }


    /**
     * The tag picks the slot. Two calls with different tags give two separate bottom fragments,
     * even for the same URL.
     */
    public void showBottomOfPlayerFragment(FragmentManager fragmentManager, String url, String tag) {
        WebViewDialogFragment webViewDialogFragment = findWebViewFragment(fragmentManager, tag);
        if (webViewDialogFragment == null) {
            webViewDialogFragment = LivingWebViewDialogFactory.createWithUrl(BottomOfPlayerWebViewFragment.class, url);
        }
        commitShowFragment(fragmentManager, webViewDialogFragment, tag);
    }

    /**
     * The scale ratio is only written when the fragment is created. This bundle has no
     * "shouldClose" key, unlike the createWithUrl path.
     */
    public void showBottomOfPlayerFragmentScaled(FragmentManager fragmentManager, String url, String tag, final float scaleRatio) {
        WebViewDialogFragment webViewDialogFragment = findWebViewFragment(fragmentManager, tag);
        if (webViewDialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putFloat("scale_ratio", scaleRatio);
            webViewDialogFragment = LivingWebViewDialogFactory.createWithBundle(BottomOfPlayerWebViewFragment.class, bundle);
        }
        commitShowFragment(fragmentManager, webViewDialogFragment, tag);
    }

    /**
     * As with the scaled variant, need_transparent takes effect only on first creation under the
     * tag.
     */
    public void showBottomOfPlayerFragmentTransparent(FragmentManager fragmentManager, String url, String tag, final boolean needTransparent){
        WebViewDialogFragment webViewDialogFragment = findWebViewFragment(fragmentManager, tag);
        if (webViewDialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("need_transparent", needTransparent);
            webViewDialogFragment = LivingWebViewDialogFactory.createWithBundle(BottomOfPlayerWebViewFragment.class, bundle);
        }
        commitShowFragment(fragmentManager, webViewDialogFragment, tag);
    }

    /**
     * Side fragments are always created with isPersonal set to true.
     */
    public void showSideWebViewFragment(FragmentManager fragmentManager, String url, String tag){
        WebViewDialogFragment webViewDialogFragment = findWebViewFragment(fragmentManager, tag);
        if (webViewDialogFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("isPersonal", true);
            webViewDialogFragment = LivingWebViewDialogFactory.createWithBundle(SideWebViewFragment.class, bundle);
        }

        commitShowFragment(fragmentManager, webViewDialogFragment, tag);
    }


    /**
     * All plain web views share WEB_VIEW_FRAGMENT_TAG, so a later call reuses the first one and
     * its URL while that one is still added.
     */
    public void showWebViewFragment(FragmentManager fragmentManager, String url) {
        WebViewDialogFragment webViewDialogFragment = findWebViewFragment(fragmentManager, WEB_VIEW_FRAGMENT_TAG);
        if (webViewDialogFragment == null) {
            webViewDialogFragment = LivingWebViewDialogFactory.createWithUrl(WebViewDialogFragment.class, url);
        }
        commitShowFragment(fragmentManager, webViewDialogFragment, WEB_VIEW_FRAGMENT_TAG);
    }

    /**
     * The fragment is added only when not yet added, because adding the same fragment twice makes
     * the FragmentManager throw. A fragment being added has no dialog yet, so only a reused
     * fragment whose dialog is hidden gets show().
     */
    private void commitShowFragment(FragmentManager fragmentManager, WebViewDialogFragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(fragment, tag);
        }
        Dialog dialog = fragment.getDialog();
        if (dialog != null && !dialog.isShowing()) {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss lets this run after the host saved its state without throwing.
        // The change may then be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Removal and hide go in one transaction. A removed DialogFragment dismisses its dialog, and
     * the hide step covers a dialog that is still showing.
     */
    public void hideFragment(FragmentManager fragmentManager, WebViewDialogFragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            transaction.remove(fragment);
        }
        Dialog dialog = fragment.getDialog();
        if (dialog != null && dialog.isShowing()) {
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * This returns null both for a missing tag and for a fragment of another type under it, so
     * callers treat both as absent.
     */
    private WebViewDialogFragment findWebViewFragment(FragmentManager fragmentManager, String tag) {
        WebViewDialogFragment webViewDialogFragment = null;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && (fragment instanceof WebViewDialogFragment)) {
            webViewDialogFragment = (WebViewDialogFragment) fragment;
        }
        return webViewDialogFragment;
    }

}
