/*
 * Shows a betting panel for one quiz option. The user picks a preset amount or types one, the
 * amount is checked against the current coin or chip balance, and a valid bet is sent through the
 * activity-scoped QuizViewModel. The result does not come back from that call: it arrives as an
 * integer code on the message bus, and that observer shows a toast, records analytics and closes
 * the panel on success. Preset buttons and the text field share state through isSelected and
 * selectedIndex, which decide how the input is reported. In landscape the host window leaves
 * fullscreen while the panel is open and is put back into fullscreen when the panel removes
 * itself.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.ThirdChargeMgr;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;

public class QuizBetFragment extends BaseFragment implements LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener {

    public static final String TAG = "QuizBetFragment";

    @BindView(R.id.flt_out_side)
    FrameLayout fltOutSide;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.edt_goldCoins)
    EditText edtGoldCoins;
    @BindView(R.id.btn_bet50)
    TextView btnBet50;
    @BindView(R.id.btn_bet100)
    TextView btnBet100;
    @BindView(R.id.btn_bet500)
    TextView btnBet500;
    @BindView(R.id.btn_bet1000)
    TextView btnBet1000;
    @BindView(R.id.btn_bet_all)
    TextView btnBetAll;
    @BindView(R.id.llt_bet_btn)
    LinearLayout lltBetBtn;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_bet)
    TextView tvBet;
    @BindView(R.id.tv_coin_result)
    TextView tvCoinResult;
    @BindView(R.id.rlt_bottom)
    RelativeLayout rltBottom;
    @BindView(R.id.rlt_root)
    RelativeLayout rltRoot;

    /**
     * Parallel arrays in the same order as the click handler's indexes 0 to 4. Slot 4 is the all
     * button, and its amount is the balance, rewritten on every selectBetAmount call.
     */
    TextView[] betButtons;
    long[] betAmounts;

    /**
     * Drives the landscape colors, the window changes and the full or half place value sent with
     * tracking events.
     */
    boolean isLandscape;

    long roomId;
    long betId;
    String itemStr;
    private String title;
    /**
     * Passed in as an int and widened to long. Only value 1 is reported as game in success
     * tracking; every other value is reported as show.
     */
    long businessType;

    /**
     * True only while the field holds an amount written by a preset button. Any later change to
     * the text resets it, so the bet is then reported as custom input.
     */
    boolean isSelected = false;
    /**
     * 1 selects coins and 2 selects chips, which tracking labels bean. Other values keep the
     * layout's default icon and hint, use the coin balance and show an empty balance label.
     */
    private int currencyType;
    /**
     * Index of the last preset requested, or -1 for typed input. It is set even when the preset is
     * rejected, and it is read only to report index 4 as all.
     */
    int selectedIndex;
    Unbinder unbinder;

    /**
     * 创建下注单
     */
    public static QuizBetFragment newInstance(int businessType ,String title ,long roomId, boolean isLand, long betId, String itemStr, int currencyType) {
        // Every value travels in the arguments Bundle and is read back in onCreate; businessType
        // goes in as an int.
        QuizBetFragment quizBetFragment = new QuizBetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLand", isLand);
        bundle.putLong("roomId", roomId);
        bundle.putLong("betId", betId);
        bundle.putString("itemStr", itemStr);
        bundle.putString("title", title);
        bundle.putInt("currencyType", currencyType);
        bundle.putInt("businessType", businessType);
        quizBetFragment.setArguments(bundle);
        return quizBetFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments every field keeps its Java default, for example currencyType 0, which
        // matches neither currency branch in initViews.
        if (bundle != null) {
            isLandscape = bundle.getBoolean("isLand");
            roomId = bundle.getLong("roomId");
            betId = bundle.getLong("betId");
            itemStr = bundle.getString("itemStr");
            title = bundle.getString("title");
            currencyType = bundle.getInt("currencyType");
            businessType = bundle.getInt("businessType");
        }
    }

    @Override
    protected void onVisible() {
        // Rereads the balance each time the panel becomes visible, not only when the view is
        // built.
        updateCoinResult();
        HashMap<String, String> map = new HashMap<>();
        map.put("place", isLandscape ? "full" : "half");
        DataTrackerManager.getInstance().trackEvent("interactbet_betboard_shown", map);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // Landscape swaps in another palette for the backgrounds and text; portrait keeps the
        // layout's colors.
        if (isLandscape) {
            rltRoot.setBackgroundColor(getResources().getColor(2131100173));
            rltBottom.setBackgroundColor(getResources().getColor(2131100173));
            tvTitle.setTextColor(getResources().getColor(2131100318));
            edtGoldCoins.setTextColor(getResources().getColor(2131100318));
            tvCoinResult.setTextColor(getResources().getColor(2131100318));
            tvOption.setTextColor(getResources().getColor(2131100318));
        }

        tvBet.setBackground(new CornersDrawable(getContext().getResources().getColor(2131100394), NiMoApplication.getContext().getResources().getDimension(2131165925)));

        if (currencyType == 1) {
            ivCoin.setImageResource(2131231953);
            edtGoldCoins.setHint(ResourceUtils.getString(2131755365));
        } else if (currencyType == 2) {
            ivCoin.setImageResource(2131231952);
            edtGoldCoins.setHint(ResourceUtils.getString(2131756331));
        }

        betButtons = new TextView[]{btnBet50, btnBet100, btnBet500, btnBet1000, btnBetAll};
        // Slot 4 is only a first value here; selectBetAmount replaces it with the current balance
        // before each use.
        betAmounts = new long[]{50, 100, 500, 1000, getBalance()};

        tvTitle.setText(title);
        SpannableString os = new SpannedStringBuilder().setContext(getContext()).setTemplate(getResources().getString(2131755387) + "%1$s").setFirstText(itemStr).setFirstColor(2131099879).setBold(true).setSegmentCount(1).build();
        tvOption.setText(os);

        // -1 highlights no preset but still greys out every button whose amount exceeds the
        // balance. With a balance of 0, all five are greyed.
        selectBetAmount(-1);

        // Runs once per view creation; closeBetPanel reverses it through applyFullscreenWindow.
        adjustWindowForInput();
        edtGoldCoins.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch, so it gains focus and
                // opens the keyboard after the preset highlight is cleared.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    selectBetAmount(-1);
                }
                return false;
            }
        });

        fltOutSide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // edtGoldCoins is null once the view is unbound, so only the keyboard step is
                // guarded; the panel closes either way.
                if(null != edtGoldCoins) {
                    InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtGoldCoins.getWindowToken(), 0); //强制隐藏键盘
                    edtGoldCoins.clearFocus();
                }
                closeBetPanel();
                return false;
            }
        });

        edtGoldCoins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the text, typed or set by code, marks the amount as not a preset.
                isSelected = false;
            }
        });

        edtGoldCoins.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the keyboard through the root view's window token.
                if (!hasFocus) {
                    if (v != null && v.getRootView() != null) {
                        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getRootView().getWindowToken(), 0); //强制隐藏键盘
                    }
                }
            }
        });

        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            // The fragment is the lifecycle owner, so delivery stops once it is destroyed. The
            // codes answer the request that placeBet sends.
            NiMoMessageBus.getInstance().with("messagebus_quiz_bet_code", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer code) {
                    // Null or negative codes are ignored, with no toast and no tracking.
                    if (code == null || code < 0) {
                        return;
                    }
                    if (code == 200) {
                        trackBetSuccess();
                        ToastUtil.show(ResourceUtils.getString(2131755386));
                        closeBetPanel();
                    } else if (code == 18016) {
                        ToastUtil.show(ResourceUtils.getString(2131755385));
                    } else if (code == 18017) {
                        ToastUtil.show(ResourceUtils.getString(2131755364));
                    } else {
                        ToastUtil.show(ResourceUtils.getString(2131755366));
                    }

                    // Runs for every non-negative code, including 200. trackBetFailCode records
                    // only 18006 to 18009, so success and 18016 or 18017 add no failure event.
                    trackBetFailCode(code);
                }
            });
        }

        NiMoMessageBus.getInstance().with("messagebus_quiz_dissmiss", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only a true value hides the keyboard and drops focus; the panel itself stays
                // open.
                if(null != edtGoldCoins && aBoolean) {
                    InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtGoldCoins.getWindowToken(), 0); //强制隐藏键盘
                    edtGoldCoins.clearFocus();
                }
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quiz_bet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every @BindView field is null, which is why the listeners and
        // updateCoinResult check for null.
        unbinder.unbind();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter event) {
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    public void onKeyboardStateChanged(int pos) {
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @OnClick({R.id.edt_goldCoins, R.id.btn_bet50, R.id.btn_bet100, R.id.btn_bet500, R.id.btn_bet1000, R.id.btn_bet_all, R.id.tv_bet})
    public void onViewClicked(View view) {
        // Preset indexes 0 to 4 here must match the order of betButtons and betAmounts in
        // initViews.
        switch (view.getId()) {
            case R.id.btn_bet50:
                selectBetAmount(0);
                break;
            case R.id.btn_bet100:
                selectBetAmount(1);
                break;
            case R.id.btn_bet500:
                selectBetAmount(2);
                break;
            case R.id.btn_bet1000:
                selectBetAmount(3);
                break;
            case R.id.btn_bet_all:
                selectBetAmount(4);
                break;
            case R.id.edt_goldCoins:
                selectBetAmount(-1);
                break;
            case R.id.tv_bet:
                placeBet();
                break;
        }
    }

    public void onFocusChanged(boolean isShowKeyboard) {
        // Only the hidden-keyboard signal does anything: it hides the input method and drops
        // focus. A true value is ignored.
        if (!isShowKeyboard) {
            if (edtGoldCoins != null) {
                InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtGoldCoins.getWindowToken(), 0); //强制隐藏键盘
                edtGoldCoins.clearFocus();
            }
            return;
        }
    }

    private void placeBet() {
        String inputedCoins = edtGoldCoins.getText().toString();
        long coins = 0;
        // Blank or whitespace-only text counts as 0. The text goes to parseLong untrimmed, so
        // surrounding spaces also end in the catch block.
        if (!"".equals(inputedCoins.trim())) {
            try {
                // Non-numeric or out-of-range input becomes balance + 1, which forces the
                // insufficient-balance branch. For example, 12a with a balance of 300 becomes 301.
                coins = Long.parseLong(inputedCoins);
            } catch (Exception e) {
                // Avoid invalid user input
                coins = getBalance() + 1;
            }
        }
        // 输入事件
        trackBetInput(coins);
        // Checks run in order: empty, below the 50 minimum, above the balance, then submit. With a
        // balance of 300, 40 is low, 500 is not_enough and 100 is sent. Negative input such as -5
        // also lands in low.
        if (coins == 0) {
            ToastUtil.show(isBeanCurrency() ? ResourceUtils.getString(2131756336) : ResourceUtils.getString(2131755381));
            trackBetFail("none");
        } else if (coins < 50) {
            ToastUtil.show(ResourceUtils.getString(isBeanCurrency() ? 2131756335 : 2131755373));
            trackBetFail("low");
        } else if (coins > getBalance()) {
            ToastUtil.show(ResourceUtils.getString(isBeanCurrency() ? 2131756334 : 2131755369));
            // Records a click with an insufficient balance, followed by the failure event.
            trackBetClick("short");
            trackBetFail("not_enough");
            // 货币为豆子时 判断是否可以拉起充值
            if (isBeanCurrency() && ThirdChargeMgr.getInstance().isWhitelisted()) {
                // Only chip bets by whitelisted users open the account activity, with currentPage
                // 3 in its extras. Otherwise only the toast and tracking above happen.
                Bundle bundle = new Bundle();
                bundle.putInt("currentPage", 3);
                PageFly.start(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                return;
            }
        } else {
            // With the activity gone nothing is sent and no click is tracked.
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }

            // Reread from LivingRoomManager at submit time, replacing the room id from the
            // arguments.
            roomId = LivingRoomManager.getInstance().getRoomId();

            // Scoped to the activity, so any fragment asking the same activity gets this same
            // ViewModel instance.
            QuizViewModel viewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);
            // The request is asynchronous. The outcome arrives through the message-bus observer
            // set up in initViews.
            viewModel.placeBet(betId, itemStr, coins, roomId);
            trackBetClick("enough");
        }
    }

    private boolean isBeanCurrency() {
        // Type 2 selects the chip balance and the bean texts and tracking labels.
        return currencyType == 2;
    }

    private void trackBetInput(long coins) {
        // Empty input is not reported as an input event.
        if (coins == 0) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // A typed amount also records the orientation. A preset records only the number, and the
        // all button is reported as all instead of its value.
        if (!isSelected) {
            // custom value
            map.put("number", String.valueOf(coins));
            map.put("place", isLandscape ? "full" : "half");
            DataTrackerManager.getInstance().trackEvent("interactbet_input_click", map);
        } else {
            // fixed value
            map.put("number", selectedIndex == 4 ? "all" : String.valueOf(coins));
            DataTrackerManager.getInstance().trackEvent("interactbet_numberselect_click", map);
        }

    }

    private void closeBetPanel() {
        // Puts the landscape window back into fullscreen before the fragment is removed.
        applyFullscreenWindow();
        // Removes this fragment through the manager that holds it; commit schedules the removal
        // rather than running it at once.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    private void adjustWindowForInput() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        // Portrait leaves the window untouched.
        if (!isLandscape) return;
        Window w = getActivity().getWindow();
        if (w == null || w.getDecorView() == null) {
            return;
        }
        // Pan mode lets the keyboard move the content up to the field, and the keyboard starts
        // hidden. Clearing no-limits keeps the window inside the screen while the layout flags
        // still lay content out as if fullscreen.
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        w.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private void applyFullscreenWindow() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (!isLandscape) {
            return;
        }

        Window w = getActivity().getWindow();
        if (w == null || w.getDecorView() == null) {
            return;
        }
        // The keyboard no longer pans or resizes, the window may extend past the screen, and the
        // status and navigation bars are hidden in sticky immersive mode.
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        WindowManager.LayoutParams attrs = w.getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        w.setAttributes(attrs);
        w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        int systemUIFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // ORed with the current flags so flags set elsewhere on the decor view are kept.
        w.getDecorView().setSystemUiVisibility(w.getDecorView().getSystemUiVisibility() | systemUIFlags);
    }

    private void selectBetAmount(int index) {
        long balance = getBalance();
        // Refreshed first so the all button always uses the live balance, both for the check and
        // for the text it writes.
        betAmounts[4] = balance;    // bet all
        selectedIndex = index;

        // -1 means typed input: clear the preset flag, but still restyle the buttons below.
        if (index == -1) {
            isSelected = false;
        }

        // A preset the balance cannot cover is ignored, with no restyle and no text change; for
        // example 500 with a balance of 300. selectedIndex has already changed.
        if (index >= 0 && betAmounts[index] > balance) {
            return;
        }

        for (int i = 0; i < betAmounts.length; i++) {
            long amount = betAmounts[i];

            // Each button is styled as unavailable, chosen or available. With balance 300 and
            // index 1, 500 and 1000 are unavailable, 100 is chosen and fills the field, and 50 and
            // all (300) stay available. With balance 0 every button is unavailable and the field
            // is left alone.
            if (balance == 0 || amount > balance) {
                betButtons[i].setBackgroundResource(2131231422);
                betButtons[i].setTextColor(ResourceUtils.getColor(2131100465));

                continue;
            }

            if (i == index) {
                betButtons[i].setBackgroundResource(2131230858);
                betButtons[i].setTextColor(ResourceUtils.getColor(2131100465));
                edtGoldCoins.setText(String.valueOf(amount));
                // Set after setText because the text watcher runs inside setText and would
                // otherwise clear this flag.
                isSelected = true;
            } else {
                betButtons[i].setBackgroundResource(2131231044);
                betButtons[i].setTextColor(ResourceUtils.getColor(2131100430));
            }
        }
    }

    private void trackBetClick(String result) {
        HashMap<String, String> map = new HashMap<>();
        map.put("place", isLandscape ? "full" : "half");
        map.put("enough", result);
        DataTrackerManager.getInstance().trackEvent("interactbet_bet_click", map);
    }

    private void trackBetFail(String reason) {
        HashMap<String, String> map = new HashMap<>();
        map.put("reason", reason);
        DataTrackerManager.getInstance().trackEvent("interactbet_bet_fail", map);
    }

    private void trackBetSuccess() {
        HashMap<String, String> map = new HashMap<>();
        // number carries whether a preset was used, as true or false, not the amount.
        map.put("number", String.valueOf(isSelected));
        map.put("place", isLandscape ? "full" : "half");
        map.put("option", itemStr);
        map.put("type", businessType == 1 ? "game" : "show");
        DataTrackerManager.getInstance().trackEvent("interactbet_bet_sucess", map);

        // A second event records only which currency the successful bet used.
        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put("currency", isBeanCurrency() ? "bean" : "coin");
        DataTrackerManager.getInstance().trackEvent("usr/bet/guess/liveroom", resultMap);
    }

    private void trackBetFailCode(int code) {
        // Maps server rejection codes to the same reasons placeBet records locally; any other code
        // records nothing.
        if (code == 18008) {
            trackBetFail("high");
            return;
        }
        else if (code == 18007) {
            trackBetFail("low");
            return;
        }
        // 余额不足
        else if (code == 18006) {
            trackBetFail("not_enough");
            return;
        }
        else if (code == 18009) {
            trackBetFail("none");
            return;
        }
    }


    private long getBalance() {
        // Chips for currency type 2, coins for every other type.
        return isBeanCurrency() ? BalanceManager.getInstance().getChips() : BalanceManager.getInstance().getCoin();
    }

    private void updateCoinResult() {
        // Returns early when the view is unbound, since unbind sets this field to null.
        if (tvCoinResult == null) {
            return;
        }

        String coinResult = "";

        // Any currency type other than 1 or 2 leaves the label empty.
        if (currencyType == 1) {
            coinResult = NumberConvertUtil.formatCountUpperSuffix(BalanceManager.getInstance().getCoin());
        } else if (currencyType == 2) {
            coinResult = NumberConvertUtil.formatCountUpperSuffix(BalanceManager.getInstance().getChips());
        }

        tvCoinResult.setText(coinResult);
    }
}
