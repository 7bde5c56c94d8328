/*
 * Shows the user's quiz records in a tabbed pager inside the live-room watch page, and removes
 * itself when the back arrow is tapped. The landscape flag travels from newInstance through the
 * arguments Bundle to onCreate. onCreateView then passes it to the pager adapter and uses it to
 * pick a transparent look. The view fields are only valid between binding in onCreateView and
 * unbinding in onDestroyView. Closing commits a removal transaction and then calls the optional
 * listener.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.QuizRecordListViewPagerAdapter;

/**
 * Description: 用户游戏记录 直播观看页面
 */
public class QuizRecordFragment extends BaseFragment {

    public static final String TAG = "QuizRecordFragment";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llt_title)
    RelativeLayout lltTitle;
    @BindView(R.id.llt_root)
    LinearLayout lltRoot;
    @BindView(R.id.tab_record)
    NiMoPagerSlidingTabStrip niMoPagerSlidingTabStrip;
    @BindView(R.id.pager_record)
    NiMoViewPager viewPager;

    //是否横屏
    boolean isLandscape;

    IDisPlayListener listener;

    public QuizRecordFragment() {
    }

    /**
     * The "isLand" key must match the one read in onCreate. The flag is kept in the arguments so
     * that a fragment the system re-creates gets it back.
     */
    public static QuizRecordFragment newInstance(boolean isLandscape) {
        QuizRecordFragment fragment = new QuizRecordFragment();
        Bundle args = new Bundle();
        args.putBoolean("isLand", isLandscape);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, isLandscape keeps its default of false, and the portrait colours are
        // used.
        Bundle bundle = getArguments();
        if (null != bundle) {
            isLandscape = bundle.getBoolean("isLand");
        }
    }

    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view from getLayoutId, so binding must follow super; every
        // bound field stays null until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The adapter gets the same landscape flag so that its pages can match this container's
        // look.
        QuizRecordListViewPagerAdapter adapter = new QuizRecordListViewPagerAdapter(getCompatFragmentManager(), getActivity(), isLandscape);
        viewPager.setAdapter(adapter);
        // The tab strip reads its tabs from the pager, so it is linked only after the adapter is
        // set.
        niMoPagerSlidingTabStrip.setViewPager(viewPager);

        // In landscape the page sits over the video, so the root, pager and tab strip are made
        // transparent. The title bar's background is removed, and the title text turns
        // semi-transparent white.
        if(isLandscape){
            lltRoot.setBackgroundColor(getResources().getColor(R.color.transparent));
            viewPager.setBackgroundColor(getResources().getColor(R.color.transparent));
            niMoPagerSlidingTabStrip.setBackgroundColor(getResources().getColor(R.color.transparent));
            lltTitle.setBackgroundResource(0);
            tvTitle.setTextColor(getResources().getColor(R.color.white_trans7));
        }

        return view;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quiz_record;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter evenCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran, so the check stops unbind from being called
        // on nothing.
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    protected void onNetConnected() {

    }

    /**
     * Removes this fragment from the manager that holds it, then tells the listener. The listener
     * is set only through setDisPlayListener and is not kept in the arguments, so a re-created
     * fragment has none.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
        if(null != listener){
            listener.onClosed();
        }
    }

    public void setDisPlayListener(IDisPlayListener listener){
        this.listener = listener;
    }

    /**
     * Lets the host learn that the record page was closed by its back button.
     */
    public interface IDisPlayListener{
        void onClosed();
    }
}
