/*
 * Shows a full-screen bottom dialog whose pager holds a privilege page, an optional task page and
 * an optional card list page, all driven by the activity-scoped FansViewModel. onCreate builds the
 * privilege page, subscribes to badge, discount and room LiveData, and starts the loads.
 * onCreateView then calls setupPages, which reads the values the ViewModel already holds to decide
 * which extra pages to add. When a discount response qualifies, an overlay plays a timed reveal
 * animation; tapping its confirm text hides it. Later LiveData updates are pushed into whichever
 * child pages exist.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import com.dallevex.nimo.utils.CommonUtil;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.BadgeBean;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.FanActivitySwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.FanDiscountRsp;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.FollowBadgeView;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dismisses itself when recreated from saved state or when the device turns landscape, so it only
 * lives through one portrait session.
 */
public class JoinFansGroupDialog extends BaseDialogFragment {
    public static final String TAG = "JoinFansGroupDialog";

    public static JoinFansGroupDialog newInstance() {
        return new JoinFansGroupDialog();
    }

    /**
     * Keeps fragments and titles as parallel lists that must stay the same length, because
     * getPageTitle indexes titles with the same position as getItem. Pages appear in insertion
     * order: the privilege page first, then the task page, then the card list page.
     */
    class JoinFansGroupAdapter extends FragmentPagerAdapter {

        private final List<BaseFragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        JoinFansGroupAdapter(FragmentManager fm) {
            super(fm);
            // privilegeFragment is created in onCreate, so it is null when onCreate returned
            // early, and the pager then starts empty.
            if(privilegeFragment != null) {
                fragments.add(privilegeFragment);
                titles.add(ResourceUtils.getString(2131755966));
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        void addCardListFragment(BaseFragment fragment) {
            // The contains check stops setupPages from adding the same fragment twice when it runs
            // again.
            if(!fragments.contains(fragment)) {
                fragments.add(fragment);
                titles.add(ResourceUtils.getString(2131756033));
                tabStrip.setIndicatorColorResource(2131099702);
                notifyDataSetChanged();
            }
        }

        void addTaskFragment(BaseFragment fragment) {
            if(!fragments.contains(fragment)) {
                fragments.add(fragment);
                titles.add(ResourceUtils.getString(2131755967));
                tabStrip.setIndicatorColorResource(2131099702);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * privilegeFragment, cardListFragment and taskFragment persist across onCreateView calls, so a
     * rebuilt adapter reuses the same instances.
     */
    private FanPrivilegeFragment privilegeFragment;
    private FanCardListFragment cardListFragment;
    private FansGroupTaskFragment taskFragment;
    private NiMoPagerSlidingTabStrip tabStrip;
    @BindView(R.id.ll_discount_lottie)
    LinearLayout ll_discount_lottie;
    @BindView(R.id.discount_lottie)
    NiMoAnimationView discount_lottie;
    @BindView(R.id.iv_discount)
    ImageView iv_discount;
    @BindView(R.id.tv_discount_sure)
    TextView tv_discount_sure;

    private JoinFansGroupAdapter adapter;
    private FansViewModel viewModel;

    /**
     * Holds only badges whose badgeStatus is 1; the same list instance is handed to the card list
     * page.
     */
    private final List<BadgeBean> badgeList = new ArrayList<>();
    private RoomBean roomBean;

    /**
     * Holds the previous followBadge value so the next update can compare against it before
     * replacing it.
     */
    private FollowBadgeView badgeView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is dismissed at once, because its pages and observers are only built
        // on a fresh creation.
        if(savedInstanceState != null) {
            this.dismissAllowingStateLoss();
            return;
        }
        setStyle(STYLE_NORMAL, 2131820785);
        setCancelable(true);

        if(!CommonViewUtil.isActivityInvalid(getActivity())) {
            roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();

            privilegeFragment = new FanPrivilegeFragment();
            privilegeFragment.setRoom(roomBean);

            viewModel = ViewModelProviders.of(getActivity())
                    .get(FansViewModel.class);
            // The pending flag is read once and cleared, so only this opening of the dialog
            // animates the join state.
            privilegeFragment.setAnimateJoinFans(viewModel.pending);
            // reset
            viewModel.pending = false;

            viewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
                @Override
                public void onChanged(BadgeListRsp rsp) {
                    if(isAdded() && rsp != null
                            && rsp.data != null && rsp.code == 200
                            && rsp.data.list != null) {
                        badgeList.clear();
                        for(BadgeBean badgeBean : rsp.data.list) {
                            if(badgeBean.badgeStatus == 1) {
                                badgeList.add(badgeBean);
                            }
                        }

                        // update
                        if(cardListFragment != null) {
                            cardListFragment.setBadgeList(badgeList);
                        }
                    }
                }
            });

            viewModel.followBadge.observe(this, new Observer<FollowBadgeView>() {
                @Override
                public void onChanged(@Nullable FollowBadgeView badge) {
                    if(badge != null) {
                        updatePrivilegeBadge(badge);
                        // The check uses the previous badge, so the tracked level is that of the
                        // badge being replaced, not the new one.
                        if(badgeView != null && badgeView.max == 1) {
                            LivingRoomDataTracker.trackFanUpgradeSuccess(badgeView.level);
                        }
                        badgeView = badge;
                    }
                }
            });

            viewModel.fanDiscount.observe(this, new Observer<FanDiscountRsp>() {
                @Override
                public void onChanged(FanDiscountRsp fanDiscountApi) {
                    if (fanDiscountApi != null && viewModel != null && roomBean != null) {
                        if (fanDiscountApi.data != null) {
                            // The overlay appears only for an inactive discount between 10 and 40
                            // inclusive. For example, 25 is shown, while 5, 45 or an activated
                            // discount are not. The follow badge is loaded in either case.
                            if (!fanDiscountApi.data.activated && fanDiscountApi.data.discount >= 10 && fanDiscountApi.data.discount <= 40) {
                               showDiscountBadge(fanDiscountApi.data.discount);
                            }
                            viewModel.loadFollowBadgeDiscount(roomBean.getAnchorId());
                        } else {
                            viewModel.loadFollowBadge(roomBean.getAnchorId());
                        }
                        // Clearing the value afterwards keeps a later observer on the shared
                        // ViewModel, such as the next opening of this dialog, from handling the
                        // same response again; the null check above ignores the cleared value.
                        viewModel.fanDiscount.postValue(null);
                    }
                }
            });

            NiMoLivingRoomInfoViewModel roomViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            roomViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(@Nullable RoomBean bean) {
                    if(bean != null) {
                        // updated
                        roomBean = bean;
                        if(privilegeFragment != null) {
                            privilegeFragment.setRoom(roomBean);
                        }
                        if(cardListFragment != null) {
                            cardListFragment.setRoomInfo(roomBean);
                        }
                    }
                }
            });

            // An anchor id of 0 counts as no room, and nothing is loaded then.
            if(roomBean != null && roomBean.getAnchorId() != 0) {
                BadgeListRsp badgeListRsp = viewModel.badgeList.getValue();
                // check if show  anchor discount badge
                boolean showDiscount = badgeListRsp == null || badgeListRsp.data == null || badgeListRsp.data.currentRoomBadgeStatus == -1 ||
                        badgeListRsp.data.list != null && !badgeListRsp.data.list.isEmpty() ? false : true;
                if (showDiscount && isAnchorInFanCountry()) {
                    viewModel.loadFanDiscount(roomBean.getAnchorId());
                } else {
                    viewModel.loadFollowBadge(roomBean.getAnchorId());
                }
                viewModel.loadBadgeList(roomBean.getAnchorId(),-1);
            }
        }
    }

    private boolean isAnchorInFanCountry(){
        // Reads fanActivitySwitch's current value without loading it, so the result is false until
        // that value has arrived.
        FanActivitySwitchRsp resp = viewModel.fanActivitySwitch.getValue();
        if (resp != null && resp.data != null && resp.data.state == 1 && !TextUtils.isEmpty(resp.data.country) && roomBean != null && !TextUtils.isEmpty(roomBean.getAnchorCountryCode())) {
            // Splits the comma-separated codes and compares each one with the anchor code,
            // ignoring case. For example, "id,th" matches an anchor code of "TH". A match also
            // stores false under show_fan_discount_tips before returning.
            String[] countrys = resp.data.country.split(",");
            for(String country : countrys){
                if (roomBean.getAnchorCountryCode().equalsIgnoreCase(country)){
                    SharedPreferenceManager.putValue("living_preference", "show_fan_discount_tips",
                            false);
                    return true;
                }
            }
        }
        return false;
    }

    private void showDiscountBadge(int discount){
        ll_discount_lottie.setVisibility(View.VISIBLE);
        iv_discount.setVisibility(View.INVISIBLE);
        tv_discount_sure.setVisibility(View.INVISIBLE);
        discount_lottie.playAnimation();
        // The drawable is looked up by name, so a discount of 20 looks for ic_fan_discount_20.
        // getIdentifier returns 0 when no such drawable exists, and the image is then left
        // unchanged.
        int imgMipmapId = getResources().getIdentifier("ic_fan_discount_" + discount, "drawable",
                NiMoApplication.getContext().getPackageName());
        if (imgMipmapId > 0) {
            iv_discount.setImageResource(imgMipmapId);
        }
        // reveal the discount image after a delay
        iv_discount.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers the case where the bound views were cleared while the
                // delay was pending.
                if (iv_discount != null) {
                    ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(iv_discount, View.ALPHA, 0f, 1f);
                    ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(iv_discount, View.SCALE_X, 1.4f, 1f);
                    ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(iv_discount, View.SCALE_Y, 1.4f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimatorAlpha, objectAnimatorScaleX, objectAnimatorScaleY);
                    animatorSet.setDuration(640);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The image stays INVISIBLE until the animation starts, so it does not
                            // show at full alpha before the fade.
                            iv_discount.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (tv_discount_sure != null) {
                                ObjectAnimator objectAnimatorSure = ObjectAnimator.ofFloat(tv_discount_sure, View.ALPHA, 0f, 1f);
                                objectAnimatorSure.setDuration(500);
                                objectAnimatorSure.start();
                                tv_discount_sure.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    animatorSet.start();
                }
            }
        }, 2360);
        HashMap<String, String> hashMap = new HashMap<>();
        // The event records the discount as a percentage string, such as "20%".
        hashMap.put("discount", discount + "%");
        DataTrackerManager.getInstance().trackEvent("liveroom/fanpreviliage/screen/discount/show", hashMap);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getActivity()).inflate(R.layout.fan_join_group_dialog, null, false);
        View shadowView = view.findViewById(R.id.shadow);
        float count = 1.8f;
        // The shadow takes the screen height divided by 1.8. For example, 1920 px gives 1066 px
        // after the int cast truncates it. Tapping the shadow dismisses the dialog.
        shadowView.getLayoutParams().height = (int) (DensityUtil.getScreenHeight(NiMoApplication.getContext()) / count);
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        this.tabStrip = view.findViewById(R.id.sliding_tab);
        // Must run before the pager is set up, because it creates the adapter that setAdapter
        // uses.
        setupPages();

        NiMoViewPager viewPager = view.findViewById(R.id.pager);
        // A limit of 2 keeps all three possible pages alive once they are created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setTypeface(null, Typeface.BOLD);
        tabStrip.setOnTabClickListener(new NiMoPagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                Map<String, String> params = new HashMap<>();
                int count = adapter.getCount();

                // Position 0 is taken to be the privilege page, which the adapter constructor
                // always adds first when it exists. Any page that is neither the first page nor
                // the task page is tracked as the card list page.
                if(position == 0) {
                    // A missing room or businessType 1 counts as "game"; any other type counts as
                    // "show".
                    if(roomBean == null || roomBean.getBusinessType() == 1) {
                        params.put("from", "game");
                    } else {
                        params.put("from", "show");
                    }
                    params.put("udbid", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
                    DataTrackerManager.getInstance().trackEvent("usr/click/join_tab", params);
                } else if(taskFragment != null && adapter.getItem(position) == taskFragment) {
                    DataTrackerManager.getInstance()
                            .onEvent("liveroom/fantask/clicktab", null);
                } else {
                    if(roomBean == null || roomBean.getBusinessType() == 1) {
                        params.put("from", "game");
                    } else {
                        params.put("from", "show");
                    }
                    params.put("udbid", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
                    DataTrackerManager.getInstance().trackEvent("usr/click/myfan_tab", params);
                }
            }
        });

        return view;
    }

    private void setupPages() {
        adapter = new JoinFansGroupAdapter(getChildFragmentManager());

        // viewModel is still null here when onCreate returned early, so it is fetched again.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getActivity())
                    .get(FansViewModel.class);
        }

        // The task page is added only when showActivityTaskPage is 2, and before the card list
        // page, which sets their tab order.
        if(viewModel.badgeBaseInfo.getValue() != null && viewModel.badgeBaseInfo.getValue().showActivityTaskPage == 2) {
            if(taskFragment == null) {
                taskFragment = new FansGroupTaskFragment();
                String taskUrl = UrlUtil.completeUrl(Constant.FANS_GROUP_TASK_URL);
                taskFragment.setUrl(UrlUtil.appendCommonParamsWithClang(taskUrl, false));
            }

            adapter.addTaskFragment(taskFragment);
        }

        FollowBadgeView badgeView = viewModel.followBadge.getValue();
        updatePrivilegeBadge(badgeView);

        // Without a loaded badge list, no card list page is added, and the badgeList observer will
        // not add one later.
        if(viewModel.badgeList.getValue() == null
                || viewModel.badgeList.getValue().data == null
                || viewModel.badgeList.getValue().data.list == null) {
            return;
        }

        boolean owned = false;
        // Uses the same badgeStatus == 1 rule as the badgeList observer: one owned badge is enough
        // to add the card list page.
        for(BadgeBean badgeBean : viewModel.badgeList.getValue().data.list) {
            if(badgeBean.badgeStatus == 1) {
                owned = true;
                break;
            }
        }

        if(owned && adapter != null) {
            if(cardListFragment == null) {
                cardListFragment = new FanCardListFragment();
                cardListFragment.setRoomInfo(roomBean);
            }

            adapter.addCardListFragment(cardListFragment);
        }
    }

    private void updatePrivilegeBadge(FollowBadgeView badge) {
        if(badge == null || privilegeFragment == null) {
            return;
        }
        FollowBadgeView followBadgeView = privilegeFragment.getFanBadge();
        // The update is skipped when the page already holds an equal badge, as decided by
        // FollowBadgeView.equals, so repeated LiveData values do not re-run updateFanStatus.
        if (followBadgeView == null || !followBadgeView.equals(badge)) {
            privilegeFragment.setGiftIndex(badge.fanTicketGiftId);
            privilegeFragment.setGiftId(badge.fanGift);
            privilegeFragment.setFanBadge(badge);
            privilegeFragment.updateFanStatus(badge.getStatus(), true);
        }
    }

    @OnClick(1963066431)
    public void onViewClick(View v) {
        // Only the confirm text hides the discount overlay; other clicked views are ignored.
        if (v.getId() == R.id.tv_discount_sure) {
            ll_discount_lottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if(getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow()
                    .getAttributes();
            if(lp != null) {
                // Stretches the dialog window to the full screen so the shadow area and pages fill
                // the display.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any configuration change that leaves the activity in landscape closes the dialog.
        if(CommonUtil.isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }
}
