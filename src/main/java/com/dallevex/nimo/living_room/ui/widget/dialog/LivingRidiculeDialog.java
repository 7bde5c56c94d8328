/*
 * Shows a bottom-anchored dialog in which a viewer picks a PK ridicule item from a paged grid and
 * sends it for the anchor given to newInstance. Items arrive through the activity-scoped
 * NiMoLivingRoomInfoViewModel's LiveData. Each update refills ridiculeItems, builds one page
 * fragment per six items and redraws the page dots. A click on an item in any page comes back
 * through onRidiculeItemClick, which records selectedItem and passes it to every page, and the
 * send button hands that item to the view model. The send and diamond-count buttons send
 * logged-out users to login and close the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.BadTokenHandler;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowRidiculeFragment;
import com.dallevex.nimo.living_room.ui.view.RidiculeItemClickListener;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GetPKRidiculeListRsp;
import com.calnorel.wup.nimobase.PKRidiculeItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class LivingRidiculeDialog extends BaseDialogFragment implements RidiculeItemClickListener {

    public static final String TAG21 = "LivingRidiculeDialog";

    /**
     * Refilled on every list update; pages get copies of their slices, so clearing this list does
     * not empty pages already built.
     */
    private final List<PKRidiculeItem> ridiculeItems = new ArrayList<>();

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.llt_dot_container)
    LinearLayout llt_dot_container;

    @BindView(R.id.txt_tips)
    TextView txt_tips;

    @BindView(R.id.txt_diamond_count)
    TextView txt_diamond_count;

    @BindView(R.id.txt_send)
    TextView txt_send;

    private RidiculePageAdapter pageAdapter;

    /**
     * Set by populatePages before updateDots reads it, and equal to the number of dot views
     * created.
     */
    private int pageCount = 1;

    /**
     * Built once in onCreate as a 5dp square with a 6dp left margin; the same instance is set on
     * every dot.
     */
    private LinearLayout.LayoutParams dotLayoutParams;

    private long anchorId;

    /**
     * Null until an item is clicked, and send is ignored while it is null; it is not reset when
     * the list is rebuilt.
     */
    private PKRidiculeItem selectedItem;

    private NiMoLivingRoomInfoViewModel viewModel;

    /**
     * The anchor goes into the fragment arguments under "mAnchorId", so onCreate can read it back
     * when the framework re-creates the fragment.
     */
    public static LivingRidiculeDialog newInstance(long anchor) {
        LivingRidiculeDialog livingRidiculeDialog = new LivingRidiculeDialog();
        Bundle args = new Bundle();
        args.putLong("mAnchorId", anchor);
        livingRidiculeDialog.setArguments(args);
        return livingRidiculeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, com.dallevex.nimo.R.style.Dialog_DatePicker);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key leaves anchorId at 0.
            anchorId = bundle.getLong("mAnchorId", 0L);
        }

        // Scoped to the activity, so this dialog shares the same view model instance, and its list
        // LiveData, with other users in that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);


        int dotSize = DensityUtil.dpToPx(getContext(), 5);
        dotLayoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        dotLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 6);
    }

    @Override
    public void onStart() {
        super.onStart();
        // adjustDialogWindow runs through BadTokenHandler only once the view's window token is
        // ready; the lambda returns null to meet the Kotlin Unit-returning callback type.
        BadTokenHandler.INSTANCE.runWhenWindowTokenReady(getView(),()->	{
            adjustDialogWindow();
            return null;
        });
    }

    /**
     * Pins the window to the bottom, full width and content height, with no dimming behind it; if
     * the dialog or its window is null nothing changes.
     */
    private Unit adjustDialogWindow() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            if (null != layoutParams) {
                DensityUtil.dpToPx(NiMoApplication.getContext(), 402);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.dimAmount = 0f;
                getDialog().getWindow().setAttributes(layoutParams);
            }
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.living_ridicule_dialog_layout, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages are added through the child fragment manager, so they are attached to this dialog
        // rather than to the activity.
        pageAdapter = new RidiculePageAdapter(getChildFragmentManager());
        view_pager.setAdapter(pageAdapter);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // on swipe.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new PageChangedListener());

        // The observer registered here calls populatePages, which uses pageAdapter, so the adapter
        // has to be assigned before this call.
        bindClickListeners();

        String ridicule = ResourceUtils.getString5(com.dallevex.nimo.R.string.pk_viewer_props_tips);
        SpannableStringBuilder builder = new SpannableStringBuilder(ridicule);
        builder.append(" 1 ");
        // The span covers the last two characters, "1 ", so the number and its trailing space take
        // the blue color and the leading space does not.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4DC4FF")), builder.length() - 2, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("0");
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(),com.dallevex.nimo.R.drawable.rank_diamond);
        // The image span covers only the "0" just appended, so that one character is drawn as the
        // diamond bitmap.
        builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(),bitmap,true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(" = ");
        String pk = " PK ";
        String points = "1"+ pk + ResourceUtils.getString5(com.dallevex.nimo.R.string.pk_viewer_props_points);
        builder.append(points);
        // Starting at length minus points.length() makes the purple span cover exactly the "1 PK
        // ..." text appended just before.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#622DF7")), builder.length() - points.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txt_tips.setText(builder);


        // Shows the balance in short, truncated form; this class sets it only here, when the view
        // is created.
        txt_diamond_count.setText(NumberConvertUtil.formatCountTruncatedKShort(BalanceManager.getInstance().getDiamond()));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a configuration change the dialog is dismissed whenever canShowDialog(getActivity())
        // returns true; dismissAllowingStateLoss does not throw if the state has already been
        // saved.
        if(canShowDialog(getActivity())){
            dismissAllowingStateLoss();
        }
    }

    private void bindClickListeners() {
        txt_diamond_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged out: toast, open login with templateType 2 and close. Logged in: open the
                // recharge panel with the anchor id as a string and the source "117", then close.
                // The dialog closes in both branches.
                if (!UserMgr.getInstance().isLoggedIn()) {
                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putInt("templateType", 2);
                    LoginUtil.launchLogin(getActivity(), 0, bundle);
                    dismissAllowingStateLoss();
                } else {
                    // Shown through the manager that hosts this dialog rather than its child
                    // manager, so the panel is not removed when this dialog is dismissed.
                    RechargePanelFragment.Companion.show(getFragmentManager(), String.valueOf(anchorId),"117");
                    dismissAllowingStateLoss();
                }
            }
        });

        txt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until an item is picked, a tap on send does nothing and the dialog stays open.
                if (selectedItem == null) {
                    return;
                }

                if (!UserMgr.getInstance().isLoggedIn()) {
                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putInt("templateType", 2);
                    LoginUtil.launchLogin(getActivity(), 0, bundle);
                    dismissAllowingStateLoss();
                } else {
                    // The request goes to the shared view model, and the dialog closes at once
                    // without waiting for a result.
                    viewModel.doPkRidicule(anchorId, selectedItem);
                    dismissAllowingStateLoss();
                }
            }
        });

        // This fragment is the lifecycle owner, so updates arrive only while it is active and stop
        // once it is destroyed.
        viewModel.pkRidiculeListLiveData.observe(this, new Observer<GetPKRidiculeListRsp>() {
            @Override
            public void onChanged(GetPKRidiculeListRsp getPKRidiculeListRsp) {
                updateRidiculeList(getPKRidiculeListRsp);
            }

            private void updateRidiculeList(GetPKRidiculeListRsp getPKRidiculeListRsp) {
                // Clearing first means a detached fragment, a destroyed activity, or a null or
                // empty response all leave zero items.
                ridiculeItems.clear();

                if (!CommonViewUtil.isActivityDestroyed(getActivity())
                        && isAdded()
                        && getPKRidiculeListRsp != null
                        && getPKRidiculeListRsp.vItems != null
                        && getPKRidiculeListRsp.vItems.size() > 0) {
                    ridiculeItems.addAll(getPKRidiculeListRsp.vItems);
                }

                // Runs even for an empty list, so the old pages and dots are removed too.
                populatePages();
            }
        });
    }

    private void populatePages() {
        // Page fragments are rebuilt from scratch on each update. Each page holds its own copy
        // of its slice of ridiculeItems.
        pageAdapter.getFragments().clear();
        // Raising generation changes every getItemId, so FragmentPagerAdapter finds no fragment
        // under the old tags and calls getItem for the new pages instead of reattaching the
        // previous ones.
        pageAdapter.generation++;
        // Ceiling division by six: 13 items give 2 plus 1, so 3 pages; 12 give 2; 0 give 0, which
        // leaves the pager empty.
        pageCount = ridiculeItems.size() % 6 == 0 ? ridiculeItems.size() / 6 : ridiculeItems.size() / 6 + 1;

        int start = 0;

        // Six items per page
        for (int i = 1; i <= pageCount; ++i) {
            LivingShowRidiculeFragment fragment = LivingShowRidiculeFragment.newInstance();
            fragment.setClickListener(LivingRidiculeDialog.this);
            // With 13 items the pages get [0,6), [6,12) and [12,13); min stops the last slice at
            // the list's end.
            int end = Math.min(ridiculeItems.size(), i * 6);
            // subList is only a view of ridiculeItems, and the clear on the next update would
            // invalidate it, so each page gets an ArrayList copy.
            fragment.setItems(new ArrayList<>(ridiculeItems.subList(start, end)));
            pageAdapter.getFragments().add(fragment);
            start = end;
        }
        // Since getItemPosition always returns POSITION_NONE, this makes the pager drop every
        // current page and ask for the new ones.
        pageAdapter.notifyDataSetChanged();

        updateDots();
    }

    private void updateDots() {
        // Dots are added before the count is checked, so with 0 or 1 page they are removed again
        // at once and the container is hidden.
        llt_dot_container.removeAllViews();
        for (int i = 0; i < pageCount; ++i) {
            TextView dotView = new TextView(getContext());
            dotView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_gift_dialog_dot);
            // Only the first dot starts enabled; onPageSelected moves the enabled state later.
            dotView.setEnabled(i == 0);
            dotView.setLayoutParams(dotLayoutParams);

            llt_dot_container.addView(dotView);
        }

        if (pageCount < 2) {
            llt_dot_container.removeAllViews();
            llt_dot_container.setVisibility(View.GONE);
        } else {
            llt_dot_container.setVisibility(View.VISIBLE);
        }
    }

    private void updateDotSelection(int position) {
        // A hidden container means fewer than two pages and no dots, so there is nothing to
        // update.
        if (llt_dot_container.getVisibility() != View.VISIBLE) {
            return;
        }

        for (int i = 0, count = llt_dot_container.getChildCount(); i < count; ++i) {
            TextView dotView = (TextView) llt_dot_container.getChildAt(i);
            // Exactly one dot ends up enabled, the one at the selected position.
            dotView.setEnabled(i == position);
        }
    }

    @Override
    public void onRidiculeItemClick(PKRidiculeItem pkRidiculeItem) {
        // The item is stored for the send button and given to every page, not only the one
        // clicked, so each page knows the current selection.
        selectedItem = pkRidiculeItem;
        for (LivingShowRidiculeFragment fragment : pageAdapter.getFragments()) {
            fragment.setSelectedItem(pkRidiculeItem);
        }
    }

    /**
     * Only page selection is handled; it moves the enabled dot.
     */
    class PageChangedListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateDotSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    static class RidiculePageAdapter extends FragmentPagerAdapter {

        /**
         * populatePages clears and fills this list directly through getFragments; getItem and
         * getCount read it.
         */
        private final List<LivingShowRidiculeFragment> fragments = new ArrayList<>();

        /**
         * Incremented on each rebuild and used as the high 32 bits of every item id.
         */
        private int generation;

        public RidiculePageAdapter(FragmentManager fm) {
            super(fm);
        }

        public List<LivingShowRidiculeFragment> getFragments() {
            return fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Generation 2 at position 1 gives (2 << 32) | 1 = 8589934593; positions are
            // non-negative ints, so they only fill the low half.
            return ((long) generation << 32) | position;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page reports POSITION_NONE, so notifyDataSetChanged treats all existing
            // fragments as gone and removes them.
            return POSITION_NONE;
        }
    }
}
