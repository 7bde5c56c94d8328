/*
 * Shows the quiz guesses for the current room with the user's coin and chip balances, and sends
 * bet, help, record and close taps to child fragments, the login screen or a close listener.
 * onCreate reads the arguments that newInstance packed. initViews then builds the adapter and gets
 * the guess list from an activity-scoped QuizViewModel. It shows a non-empty cached list or starts
 * a load, and observes the list, so the first load and pull-to-refresh end in the same observer.
 * Balances are redrawn at start, after a bet code of 200 arrives on the message bus, and from a
 * BalanceManager listener that onDestroy removes. As a living-room node it drives its show and
 * hide animations through NodeAnimator and LivingNoteVisible.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.QuizContentAdapter;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AnchorGuess;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.List;

public class QuizContentFragment extends BaseFragment implements OnRefreshListener, ILivingNode {

    public static final String TAG = "QuizContentFragment";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_coin_result)
    TextView tvCoinResult;
    @BindView(R.id.tv_golden_bean_result)
    TextView tvGoldenBeanResult;
    @BindView(R.id.quiz_list)
    SnapPlayRecyclerView quizList;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.llt_root)
    RelativeLayout lltRoot;
    @BindView(R.id.panel_root)
    RelativeLayout panelRoot;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.tv_border)
    TextView tvBorder;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.rlt_bottom)
    RelativeLayout rltBottom;
    @BindView(R.id.llt_title)
    RelativeLayout lltTitle;
    Unbinder unbinder;

    /**
     * True in full-screen mode. It picks the side-panel layout in onCreateView, the adapter mode,
     * the "full"/"half" tracking value, and whether hiding removes an open help page.
     */
    boolean isLandscape;

    /**
     * Set from the arguments, then overwritten from LivingRoomManager before each bet and refresh,
     * so requests follow the room shown now.
     */
    long anchorId;
    long roomId;
    /**
     * Called after the close button removes this fragment; when null, only the removal happens.
     */
    private OnClickListener closeListener;
    private int businessType;
    private QuizContentAdapter adapter;
    private QuizViewModel viewModel;
    /**
     * Held so registerBalanceListener adds at most one listener and onDestroy removes that same
     * instance.
     */
    private BalanceUpdateListener balanceListener;
    private NodeAnimator nodeAnimator = new NodeAnimator();

    /**
     * Packs the values into arguments so they survive recreation; onCreate reads them back under
     * the same keys.
     */
    public static QuizContentFragment newInstance(int businessType, long roomId, long anchorId, boolean isLand) {
        QuizContentFragment fragment = new QuizContentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putBoolean("isLand", isLand);
        bundle.putInt("businessType", businessType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults of 0 and false.
        if (bundle != null) {
            this.isLandscape = bundle.getBoolean("isLand");
            this.anchorId = bundle.getLong("anchorId");
            this.roomId = bundle.getLong("roomId");
            this.businessType = bundle.getInt("businessType");
        }
        // Passes the landscape flag to nodeAnimator, which onCreateAnimator uses, so animations
        // are enabled only in landscape.
        setVisibleFlag(this.isLandscape);
    }

    @Override
    protected void loadData() {
        quizList.setRecycleViewAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quiz_content;
    }

    @Override
    protected void initViews() {
        // Fills the balance texts at once from the values BalanceManager already holds, before any
        // update arrives.
        refreshBalances();
        quizList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        quizList.setOnRefreshListener(this);
        adapter = new QuizContentAdapter(isLandscape);
        adapter.setBetClickListener(new QuizContentAdapter.BetClickListener() {
            @Override
            public void onBet(String guessId, int currentState, long value, String chooseContent, int chooseResult) {
                // 1 opens the bet screen, or login for guests; 2 and 3 only show a toast; any
                // other value does nothing. The click is tracked in every case.
                if (currentState == 1) {
                    if (UserMgr.getInstance().isLogin()) {
                        // Re-reads the room and anchor ids so the bet goes to the room shown now,
                        // not the one from the arguments.
                        refreshRoomIds();
                        QuizBetFragment fragment = QuizBetFragment.newInstance(businessType, guessId, roomId, isLandscape, value, chooseContent, chooseResult);
                        // Stacks the bet screen into flt_child over the list;
                        // commitAllowingStateLoss lets the tap work even after state has been
                        // saved.
                        getChildFragmentManager().beginTransaction().add(R.id.flt_child, fragment, "QuizBetFragment").commitAllowingStateLoss();
                    } else {
                        loginForBet("bet");
                    }
                } else if (currentState == 2) {
                    ToastUtil.showShort(ResourceUtils.getString(2131755385));
                } else if (currentState == 3) {
                    ToastUtil.showShort(ResourceUtils.getString(2131755364));
                }
                trackEvent("interactbet_option_click");
            }
        });
        // The view model and both observers are set up only while the activity is valid; otherwise
        // viewModel stays null and onRefresh does nothing.
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            // Scoped to the activity, so the guess list is shared with other fragments of that
            // activity and outlives this fragment being re-added.
            viewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);
            List<AnchorGuess> cache = viewModel.getGuessList().getValue();
            // A non-empty cached list is shown directly; an empty or missing one shows the spinner
            // and starts a load whose result reaches the observer below.
            if (cache != null && !cache.isEmpty()) {
                adapter.setAnchorGuesses(cache);
            } else {
                quizList.setRefreshing(true);
                viewModel.loadQuiz(anchorId, roomId);
            }
            viewModel.getGuessList().observe(this, new Observer<List<AnchorGuess>>() {
                @Override
                public void onChanged(@Nullable List<AnchorGuess> guesses) {
                    // The observer follows the fragment's lifecycle, not its view's, so the bound
                    // views may already be cleared by onDestroyView.
                    if (quizList != null) {
                        quizList.setRefreshing(false);
                    }
                    // The spinner stops on every update, but a null or empty list leaves the
                    // previous items on screen.
                    if (adapter != null && guesses != null && !guesses.isEmpty()) {
                        adapter.setAnchorGuesses(guesses);
                    }
                }
            });

            NiMoMessageBus.getInstance().with("messagebus_quiz_bet_code", Integer.class)
                    .observe(this, new Observer<Integer>() {
                        @Override
                        public void onChanged(@Nullable Integer code) {
                            // Only code 200 redraws the balances; null and other codes are
                            // ignored.
                            if (code != null && code == 200) {
                                refreshBalances();
                            }
                        }
                    });
        }
        registerBalanceListener();
    }

    private void refreshRoomIds() {
        this.roomId = LivingRoomManager.getInstance().getRoomId();
        this.anchorId = LivingRoomManager.getInstance().getAnchorId();
    }

    /**
     * place is "full" in landscape and "half" otherwise; status records whether the user is logged
     * in at the moment of the tap.
     */
    private void trackEvent(String event) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("place", isLandscape ? "full" : "half");
        attributes.put("status", UserMgr.getInstance().isLogin() ? "login" : "not_login");
        DataTrackerManager.getInstance().trackEvent(event, attributes);
    }

    private void trackPlaceEvent(String event) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("place", isLandscape ? "full" : "half");
        DataTrackerManager.getInstance().trackEvent(event, attributes);
    }

    @Override
    protected void onNetStateChanged(int layoutType) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public boolean isIgnored() {
        return false;
    }

    @Override
    public void setVisibleAnimated(boolean visible, boolean animated) {
        // Hiding in landscape removes an open help web page from flt_child; other child fragments
        // stay in place.
        if (!visible && isLandscape) {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.flt_child);
            if (fragment instanceof WebViewFragment) {
                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        LivingNoteVisible.setFragmentVisible(visible, animated, this, this);
    }

    @Override
    public boolean isVisible2() {
        return isVisible();
    }

    @Override
    public boolean isActive() {
        return !isHidden();
    }

    @Override
    public String getTag2() {
        return this.getTag();
    }

    @Override
    public Animator createAnimator(View item, boolean show) {
        // Showing slides in with the horizontal animator, and hiding slides out with the inverse
        // one.
        return show ?
                LivingNoteVisible.createHorizontalAnimator(item, true, null) :
                LivingNoteVisible.createHorizontalInverseAnimator(item, false, null);
    }

    @Override
    public void setVisibleFlag(boolean animated) {
        nodeAnimator.setEnabled(animated);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Without a view there is nothing to animate, so the default transition is used.
        if (getView() == null) return super.onCreateAnimator(transit, enter, nextAnim);
        // Direction comes from the hidden state: a fragment that is not hidden animates in.
        return nodeAnimator.animate(getView(), this, !isHidden());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow inflation and come before the landscape changes below, which use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        if (isLandscape) {
            // Landscape makes the sheet a fixed-width panel at the end edge, drops the section
            // backgrounds, gives every text one color and hides the close button. The cast
            // requires lltRoot's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lltRoot.getLayoutParams();
            layoutParams.width = (int) ResourceUtils.getDimension(getContext(), 2131165917);
            layoutParams.gravity = Gravity.END;
            lltRoot.setBackgroundResource(2131100087);
            lltTitle.setBackground(null);
            quizList.setBackground(null);
            rltBottom.setBackground(null);
            tvTitle.setTextColor(getResources().getColor(2131100318));
            tvCoinResult.setTextColor(getResources().getColor(2131100318));
            tvGoldenBeanResult.setTextColor(getResources().getColor(2131100318));
            tvExample.setTextColor(getResources().getColor(2131100318));
            tvBorder.setTextColor(getResources().getColor(2131100318));
            tvRecord.setTextColor(getResources().getColor(2131100318));
            tvClose.setVisibility(View.GONE);

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields, which is why the balance and observer code null-checks
        // them.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.tv_example)
    public void onTvExampleClicked() {
        trackPlaceEvent("interactbet_help_click");
        // The help URL gets the web-view type for this orientation, and its {language} placeholder
        // is replaced with the app language.
        WebViewFragment fragment = WebViewFragment.newInstance(UrlUtil.appendWebViewTypeParam(Constant.QUIZ_INTRODUCTION, isLandscape).replace("{language}", LanguageUtil.getLanguage()), getString(2131755367), isLandscape);
        getChildFragmentManager().beginTransaction().add(R.id.flt_child, fragment, "QuizRecordFragment").commitAllowingStateLoss();
    }

    @OnClick(R.id.tv_close)
    public void onTvCloseClicked() {
        trackEvent("interactbet_close_click");
        // Removes this fragment from its parent manager, then notifies the listener;
        // QuizMainDialog uses that callback to dismiss itself.
        FragmentTransaction mTransaction = getFragmentManager().beginTransaction();
        mTransaction.remove(this);
        mTransaction.commit();
        if (closeListener != null) {
            closeListener.onClick();
        }
    }

    @OnClick(R.id.tv_record)
    public void onTvRecordClicked() {
        trackPlaceEvent("interactbet_record_click");
        if (UserMgr.getInstance().isLogin()) {
            final QuizRecordFragment fragment = QuizRecordFragment.newInstance(isLandscape);
            getChildFragmentManager().beginTransaction().add(R.id.flt_child, fragment, "QuizRecordFragment").commitAllowingStateLoss();
            // In landscape the panel is hidden while the record list is open and shown again when
            // it reports closing; in portrait the record simply covers the list.
            if (isLandscape) {
                panelRoot.setVisibility(View.INVISIBLE);
                fragment.setDisPlayListener(new QuizRecordFragment.IDisPlayListener() {
                    @Override
                    public void onClosed() {
                        panelRoot.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            //登录
            loginForBet("bet");
        }
    }

    private void refreshBalances() {
        refreshCoinText();
        refreshChipsText();
    }

    private void refreshChipsText() {
        if (tvGoldenBeanResult != null) {
            // The null check skips the update once the views are unbound, since balance callbacks
            // can arrive after onDestroyView.
            tvGoldenBeanResult.setText(NumberConvertUtil.formatCountUpperSuffix(BalanceManager.getInstance().getChips()));
        }
    }

    private void refreshCoinText() {
        if (tvCoinResult != null) {
            tvCoinResult.setText(NumberConvertUtil.formatCountUpperSuffix(BalanceManager.getInstance().getCoin()));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the current room ids; the observer in initViews stops the
        // spinner when the list arrives.
        if (viewModel != null) {
            refreshRoomIds();
            viewModel.loadQuiz(anchorId, roomId);
        }
    }


    /**
     * Launches login from the host activity, with the caller's tag under "from"; both the bet and
     * record paths pass "bet".
     */
    private void loginForBet(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putInt("templateType", 1);
        LoginUtil.launchLogin(getActivity(), 3, bundle);
    }

    private void registerBalanceListener() {
        // Keeps a repeated initViews call from adding a second listener to BalanceManager.
        if (balanceListener != null) {
            return;
        }
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onCoinUpdated(long value) {
                refreshCoinText();
            }

            @Override
            public void onChipsUpdated(long amount) {
                refreshChipsText();
            }

            // Diamond changes are ignored because this screen shows only coins and chips.
            @Override
            public void onDiamondUpdated(long value) {
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    /**
     * Callback run after the close button has removed this fragment.
     */
    public interface OnClickListener {
        void onClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed in onDestroy, not onDestroyView, to match the single registration per fragment
        // instance.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    /**
     * Has to be set before the close button is tapped; QuizMainDialog sets it right after
     * newInstance.
     */
    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }
}
