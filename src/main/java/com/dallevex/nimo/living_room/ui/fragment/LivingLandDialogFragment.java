/*
 * Runs the live room's chat input as a full-screen dialog. It restores the saved draft and any
 * pending @ mentions into the edit box. It switches between the soft keyboard and an emoticon
 * child fragment, and sends text as a normal or paid top message through the room's
 * BarrageViewModel. One showType value (0 hidden, 1 keyboard, 2 emoticon panel, 3 keyboard to
 * restore) is written by onCreate, the click, focus and keyboard-state handlers and hide, and it
 * drives toggleKeyboard, showExpressionPanel and hide. The draft and top-message flag live in
 * LivingRoomManager, mentions in LivingInputBarManager, and the send cooldown in ChatSendManager;
 * view-model observers and message-bus channels feed badges, emoticons, quick-chat phrases and
 * emoticon clicks into the views.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.bean.ToggleLiveRoomPayChatBean;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common_utils.KeyBoardUtil;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FaceRedPoint;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.QuickChatAdapter;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.chat.ChatSendManager;
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.LivingHomeKeyRelativeLayout;
import com.dallevex.nimo.living_room.ui.widget.chatVip.TopMessageGuideDialog;
import com.dallevex.nimo.living_room.ui.widget.expression.ExpressionFragment;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionFilter;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.EmoticonInfo;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;
import com.calnorel.wup.nimobase.UidNickName;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播信息输入
 */
public class LivingLandDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        LivingHomeKeyRelativeLayout.HomeKeyListener, ExpressionFilter.IExpressionCallBack,
        LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener {

    /**
     * Log tag used by the debug and error messages in this class.
     */
    public static final String TAG = "LivingLandDialogFragment";
    /**
     * Argument keys written by newInstance and read back in onCreate; the two places must use the
     * same keys.
     */
    private final static String ROOM_TYPE_KEY = "roomType";
    private final static String IS_LAND_KEY = "isLand";
    private final static String IS_FACE_KEY = "isFace";

    /**
     * Icon beside the chat-limit tip. updateChatLimitTips picks its drawable from orientation,
     * room type and night mode, and returns early while this field or the tip wrapper is null.
     */
    @BindView(R.id.iv_chat_tips)
    ImageView iv_chat_tips;

    /**
     * With a non-null dialog content view this is that parent view, not the inflated layout,
     * because inflate with attachToRoot true returns the root.
     */
    private View rootView;
    private View expressionContainer;
    private EditText inputEditText;
    private ImageView clearButton;
    private ImageView sendButton;
    private TextView sendText;
    /**
     * Reused buffer for span-decorated text. onViewCreated and refreshExpressionSpans clear or
     * fill it and then hand it to setText.
     */
    private SpannableStringBuilder inputBuilder;

    /**
     * Both view models and the activity reference are set only when the host activity is valid in
     * onCreateView, so later code checks them for null.
     */
    private FansViewModel fansViewModel;
    private BarrageViewModel barrageViewModel;
    private LivingRoomActivity roomActivity;
    @BindView(R.id.tv_chat_tips)
    TextView tv_chat_tips;

    /**
     * When true, onCreate starts in emoticon-panel mode (showType 2) instead of keyboard mode.
     */
    private boolean isFace;
    @BindView(R.id.room_input_bar_container)
    LivingHomeKeyRelativeLayout mInputDialogContainer;
    @BindView(R.id.llt_fbv)
    FansBadgeView llt_fbv;
    @BindView(R.id.imv_face)
    ImageView imv_face;
    @BindView(R.id.view_holder)
    View view_holder;

    @BindView(R.id.recycler_view_quick_chat)
    RecyclerView mRecyclerViewQuickChat;

    private QuickChatAdapter quickChatAdapter;
    @BindView(R.id.cb_top_msg)
    CheckBox mCbTopMsg;
    /**
     * Caret saved before refreshExpressionSpans replaces the text, because setText moves the
     * caret.
     */
    private int cursorPosition;
    // 1 游戏房，2 星秀房，3 语音房
    private int roomType;
    /**
     * Comes from the arguments, then is overwritten from the new orientation in
     * onConfigurationChanged.
     */
    private boolean isLand;

    /**
     * Packs room type, orientation and the face flag into arguments, which keeps them when the
     * fragment is re-created from saved state.
     */
    public static LivingLandDialogFragment newInstance(int roomType, boolean isLand, boolean isFace) {
        LivingLandDialogFragment fragment = new LivingLandDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ROOM_TYPE_KEY, roomType);
        bundle.putBoolean(IS_LAND_KEY, isLand);
        bundle.putBoolean(IS_FACE_KEY, isFace);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Minimum height in dp that must remain above the keyboard in landscape; below it
     * updateLandscapeLayout hides the quick-chat row.
     */
    private static final int chatModeHeightDp = 50;

    @BindView(R.id.wrap_chat_limit_tips)
    View wrap_chat_limit_tips;
    // 0 已隐藏，1 键盘，2 表情面板，3 键盘待恢复
    private int showType = 1;
    /**
     * Flattened emoticons from every non-null group in descending iSort order. The emoticon
     * observer rebuilds it, and it is handed to ExpressionFragment.
     */
    private final List<EmoticonInfo> emoticonList = new ArrayList<>();
    /**
     * Taken from the bCanUse of a type-4 emoticon group and passed to
     * ExpressionFragment.setCompact.
     */
    private boolean emoticonEnabled = false;
    /**
     * Starts at 100, is replaced by the resource default in onCreate, and is replaced again by a
     * positive A/B value in onViewCreated.
     */
    private int chatMaxLength = 100;
    /**
     * 0 hides the chat-limit tip. 1 and 2 choose the tip text. Set from a LivingRoomManager
     * property in onCreate and from event code 3006 later.
     */
    private int chatLimitMode = 0;
    /**
     * Number of expressions in the current text. It is recounted in afterTextChanged and also set
     * by onExpressionCount; the click handler refuses a new emoticon once it exceeds 9.
     */
    private int emoticonCount = 0;

    /**
     * Applies the full-screen dialog style and reads the default length limit and the arguments.
     * All of this runs before onCreateView chooses a layout from roomType and isLand.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.living_dialog_fragment_style_fullscreen);
        chatMaxLength = NiMoApplication.getContext().getResources().getInteger(R.integer.chat_input_default_length_limit);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomType = arguments.getInt(ROOM_TYPE_KEY);
            isLand = arguments.getBoolean(IS_LAND_KEY);
            isFace = arguments.getBoolean(IS_FACE_KEY);
            // Opening from the face button starts in panel mode, so focus and keyboard callbacks
            // open the emoticon panel rather than the keyboard.
            showType = isFace ? 2 : 1;
        }
        // Initial limit mode comes from the room manager's pending property; onEventComing can
        // replace it later.
        chatLimitMode = LivingRoomManager.getInstance().getPendingDiamondCountProperty().getPropertiesValue();
    }


    /**
     * Saves showType so that onActivityCreated can restore the mode, or dismiss again if the
     * dialog had already been hidden.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt("showType", showType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        int layoutId = R.layout.living_show_input_dialog;
        // Only landscape game rooms use the landscape layout; every other combination uses the
        // show layout.
        if (isGameRoom() && isLand) {
            layoutId = R.layout.living_land_input_dialog;
        }
        if (window != null) {
            // The layout is inflated into the view with this id inside the dialog window. If it is
            // missing, inflate gets a null root and returns the inflated layout itself.
            View contentView = window.findViewById(2131296443);
            if (contentView == null) {
                LogUtil.d(TAG, "contentView is null");
            }
            // The keyboard starts hidden, and ADJUST_RESIZE shrinks the window above the keyboard
            // instead of panning it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            rootView = inflater.inflate(layoutId, (ViewGroup) contentView, true);
            // Stretches the dialog window over the whole screen so the input bar container can
            // receive taps outside the bar.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Without a window, inflation falls back to the container passed in and only logs the
            // situation.
            rootView = inflater.inflate(layoutId, container, true);
            LogUtil.d(TAG, "window is null");
        }

        expressionContainer = rootView.findViewById(R.id.living_expression_container);
        expressionContainer.setClickable(false);

        // The cast requires the host to be a LivingRoomActivity. The view models are scoped to
        // that activity, so they are the same instances the rest of the room uses.
        Activity activity = CommonViewUtil.getActivity(rootView);
        if (CommonViewUtil.isActivityValid(activity)) {
            roomActivity = (LivingRoomActivity) activity;
            fansViewModel = ViewModelProviders.of(roomActivity).get(FansViewModel.class);
            barrageViewModel = ViewModelProviders.of(roomActivity).get(BarrageViewModel.class);
        }
        return rootView;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Sets up views, restores the draft and mentions, wires listeners and observers, and
        // finally syncs the send cooldown and the limit tip.
        super.onViewCreated(view, savedInstanceState);

        inputBuilder = new SpannableStringBuilder();

        inputEditText = view.findViewById(R.id.et_input);
        sendButton = view.findViewById(R.id.iv_send);
        sendText = view.findViewById(R.id.tv_send);
        CommonUtil.setTextDirectionForLocale(inputEditText);
        // The A/B value replaces the resource default read in onCreate only when it is positive,
        // and the length filter is then installed. Emoticon insertion and mention appending compare
        // against this same value.
        int abMaxLength = ABTestManager.getInstance().getRawIntConfig("live_room_input_text_max_length");
        if (abMaxLength > 0) {
            chatMaxLength = abMaxLength;
            if (inputEditText != null) {
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(chatMaxLength)});
            }
        }

        clearButton = view.findViewById(R.id.iv_clear_text);
        // Restores the draft saved by afterTextChanged. ExpressionFilter turns emoticon names back
        // into spans and reports the count through onExpressionCount.
        String rawText = LivingRoomManager.getInstance().getInputText();
        if (!CommonUtil.isNullOrEmpty(rawText)) {
            SpannableStringBuilder spannableStringBuilder = ExpressionFilter.buildExpressionText(rawText,
                    ExpressionManager.getInstance().emoticons, this);
            inputBuilder.append(spannableStringBuilder);
            clearButton.setVisibility(View.VISIBLE);
        }

        // 处理@
        if (inputBuilder.length() < chatMaxLength) {
            // Only the length before the loop is checked. Example with limit 100: a 96-character
            // draft plus "@abcde" reaches 102, so the text is cut to 100 and that mention is
            // dropped from the list. Each later mention is then appended, cut off entirely and
            // removed as well.
            for (Iterator<UidNickName> iterator = LivingInputBarManager.getInstance().getMentions().iterator(); iterator.hasNext(); ) {
                UidNickName mention = iterator.next();
                if (mention != null) {
                    inputBuilder.append("@").append(mention.sNickName);
                    if (inputBuilder.length() > chatMaxLength) {
                        inputBuilder.delete(chatMaxLength, inputBuilder.length());
                        iterator.remove();
                    }
                }
            }
        }

        // Puts the caret at the end and selects the send button only when there is text.
        inputEditText.setText(inputBuilder);
        inputEditText.setSelection(inputBuilder.length());
        sendButton.setSelected(inputBuilder.length() > 0);

        // The top-message checkbox appears only when isTopMessageEnabled holds and the view model
        // exists. Its initial state mirrors sendEnabled and falls back to false when that LiveData
        // or its value is null.
        if (isTopMessageEnabled() && barrageViewModel != null) {
            mCbTopMsg.setVisibility(View.VISIBLE);
            mCbTopMsg.setBackgroundResource(isGameRoom() ? R.drawable.selector_living_chat_top_message : R.drawable.selector_living_chat_pay_message);
            mCbTopMsg.setChecked(barrageViewModel.sendEnabled != null
                    && barrageViewModel.sendEnabled.getValue() != null
                    ? barrageViewModel.sendEnabled.getValue() : false);
            // The change listener is attached after setChecked, so setting the initial state does
            // not call onTopMessageChecked.
            mCbTopMsg.setOnCheckedChangeListener((buttonView, isChecked)
                    -> onTopMessageChecked(buttonView, isChecked));
            // Separate click listener for tracking. A preference flag makes the guide dialog
            // appear only on the first click ever, after which the flag is stored as false.
            mCbTopMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackClick("usr/click/pay-speech/button");
                    if (SharedPreferenceManager.getBoolean("living_preference", "pref_key_living_room_first_top_message", true)) {
                        // 置顶消息引导
                        showDialog(TopMessageGuideDialog.newInstance(isLand), TopMessageGuideDialog.tag);
                        SharedPreferenceManager.putBoolean("living_preference", "pref_key_living_room_first_top_message", false);
                    }
                }
            });
        } else {
            mCbTopMsg.setVisibility(View.GONE);
        }
        // The show event is tracked whether or not the checkbox ended up visible.
        trackClick("sys/show/pay-speech/button");

        inputEditText.setFocusableInTouchMode(true);

        // On Delete key-down, deleteMention returns true when it removed a whole mention, which
        // consumes the key; otherwise the normal one-character delete happens.
        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return deleteMention();
                }
                return false;
            }
        });

        // The keyboard's send action goes through the same cooldown check as the send button.
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSendAction();
                    return true;
                }
                return false;
            }
        });


        // A quick-chat tap sends the phrase directly as a non-paid message. Because sendBarrage
        // returns false, a logged-in user then gets a null posted to the quick-chat channel, and
        // the observer below hides the row and resets its index.
        quickChatAdapter = new QuickChatAdapter(getActivity());
        quickChatAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String s, int i) {
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                if (sendBarrage(activity, s, false)) return;
                if (UserMgr.getInstance().isLogin()) {
                    NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).postValue(null);
                }
            }
        });

        // Portrait game rooms in night mode use a different item background.
        if (!isLand && roomType == 1 && NightShiftManager.getInstance().isNightMode()) {
            quickChatAdapter.setBackgroundRes(R.drawable.safe_on_light);
        }

        mRecyclerViewQuickChat.setAdapter(quickChatAdapter);
        mRecyclerViewQuickChat.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Phrases come from the message-bus channel's current value first, then from
        // QuickChatManager; the row is hidden when neither has data.
        List<String> quickChatData = NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).getValue();
        if (quickChatData != null && !quickChatData.isEmpty()) {
            quickChatAdapter.setData(quickChatData);
            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
        } else if (QuickChatManager.getInstance().getQuickChatList() != null) {
            quickChatAdapter.setData(QuickChatManager.getInstance().getQuickChatList());
            mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewQuickChat.setVisibility(View.GONE);
        }

        // After every edit, recounts expressions, toggles the clear button and send state, and
        // stores the plain text in LivingRoomManager as the draft that onViewCreated restores next
        // time.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String message = inputEditText.getText().toString();
                emoticonCount = ExpressionFilter.countWebpExpressions(message, ExpressionManager.getInstance().emoticons);
                if (message.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }

                sendButton.setSelected(message.length() > 0);

                LivingRoomManager.getInstance().setInputText(message);
            }
        });

        // Tapping the edit box always returns to keyboard mode, even while the emoticon panel is
        // showing.
        inputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showType = 1;
                toggleKeyboard(true);
            }
        });
        updateInputHint();
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearInput();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendAction();
            }
        });

        // The container reports keyboard state and the home key. A tap on the container itself,
        // outside the bar, dismisses the dialog through onClick.
        mInputDialogContainer.setOnKeyboardStateChangedListener(this);
        mInputDialogContainer.setHomeKetListener(this);
        mInputDialogContainer.setOnClickListener(this);

        // This empty listener makes the holder consume its own taps, so they do not fall through
        // to the container and dismiss the dialog.
        view_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imv_face.setOnClickListener(this);

        if (fansViewModel != null && roomActivity != null) {
            // Badge updates are ignored in landscape and unless the response code is 200. A worn
            // badge is shown with mode 1. When no badge is worn, the badge is blanked with mode -1
            // if it is hidden by A/B or the room status is -1; otherwise the view model's base
            // badge is shown with mode 0.
            fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
                @Override
                public void onChanged(@Nullable BadgeListRsp rsp) {
                    LogUtil.d(TAG, "barrageColorsRsp============");
                    if (isLand) { // 全屏时不显示 badgeview
                        return;
                    }

                    if (isAdded() && llt_fbv != null && rsp != null && rsp.data != null && rsp.code == 200) {
                        if (rsp.data.wearBadgeInfo == null) {
                            if ((ABTestManager.getInstance().isBadgeHidden() || rsp.data.currentRoomBadgeStatus == -1)) {
                                llt_fbv.setBadge(0, "", "", -1);
                            } else {
                                BadgeBaseInfoView barrageBadge = fansViewModel.badgeBaseInfo.getValue();
                                if (barrageBadge != null) {
                                    llt_fbv.setBadge(barrageBadge.level, barrageBadge.badgeName, barrageBadge.badgeIcon, 0);
                                }
                            }
                        } else {
                            llt_fbv.setBadge(rsp.data.wearBadgeInfo.level, rsp.data.wearBadgeInfo.badgeName, rsp.data.wearBadgeInfo.badgeIcon, 1);
                        }

                        llt_fbv.setOnClickListener(LivingLandDialogFragment.this);
                        llt_fbv.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Runs only when the group map has a non-null entry under key 4 with an emoticon list.
            // Non-null groups are counted, copied into an array and sorted by descending iSort, so
            // iSort values 3, 7, 5 come out as 7, 5, 3.
            fansViewModel.emoticonList.observe(this, new Observer<GetEmoticonListRsp>() {
                @Override
                public void onChanged(@Nullable GetEmoticonListRsp rsp) {
                    LogUtil.d(TAG, "getUserEmoticonList============");
                    if (isAdded() && rsp != null && rsp.mEmoticonGroup != null && rsp.mEmoticonGroup.size() > 0 &&
                            rsp.mEmoticonGroup.get(4) != null &&
                            rsp.mEmoticonGroup.get(4).vEmoticonInfo != null) {
                        try {
                            // Cleared first so that repeated emissions do not stack duplicate
                            // emoticons.
                            emoticonList.clear();
                            int length = 0;
                            for (EmoticonGroup group : rsp.mEmoticonGroup.values()) {
                                if (group == null) continue;
                                length++;
                            }
                            EmoticonGroup emoticonGroups[] = new EmoticonGroup[length];
                            int index = 0;
                            for (EmoticonGroup group : rsp.mEmoticonGroup.values()) {
                                if (group == null) continue;
                                emoticonGroups[index] = group;
                                index++;
                            }

                            Arrays.sort(emoticonGroups, new Comparator() {
                                @Override
                                public int compare(Object o, Object t1) {
                                    return compareBySort((EmoticonGroup) o, (EmoticonGroup) t1);
                                }

                                public int compareBySort(EmoticonGroup lhs, EmoticonGroup rhs) {
                                    return rhs.iSort - lhs.iSort;
                                }
                            });


                            // Group types change the data as it is flattened. Type 4 sets
                            // emoticonEnabled, types 5 and 6 stamp their own type on each item,
                            // and type 2 stamps type 2. Every group's items are then appended.
                            for (EmoticonGroup group : emoticonGroups) {
                                if (group != null && group.vEmoticonInfo != null) {
                                    LogUtil.debugWithDefaultTag("jdoe sort : " + group.iSort + "     id: " + group.iGroupId);
                                    if (group.iType == 4) {
                                        emoticonEnabled = group.getBCanUse();
                                    }
                                    if (group.iType == 5 || group.iType == 6) {
                                        setEmoticonType(group.vEmoticonInfo, group.iType);
                                    }
                                    if (group.iType == 2) {
                                        markEmoticonsAsType2(group.vEmoticonInfo);
                                    }
                                    emoticonList.addAll(group.vEmoticonInfo);
                                }
                            }

                            // An already-added panel is refreshed in place; if none exists yet,
                            // showExpressionPanel will pass emoticonList when it creates one.
                            Fragment fragment = getChildFragmentManager().findFragmentByTag("ExpressionFragment");
                            if (fragment != null) {
                                LogUtil.d(TAG, "getUserEmoticonList============ 不为null");
                                ((ExpressionFragment) fragment).setEmoticons(emoticonList);
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "add fragment failure -> %s", "ExpressionFragment");
                            e.printStackTrace();
                        }
                    }
                }
            });

            // When the switch state becomes true, landscape first posts a full-screen event with
            // code 1001. The dialog then closes and opens the join-fans dialog, and the state is
            // reset to false so a later delivery does not repeat this.
            fansViewModel.switchState.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean != null && aBoolean) {
                        if (isLand) {
                            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
                            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
                        }
                        hideAndRefreshRoom();
                        fansViewModel.switchState.setValue(false); // 重置状态
                    }
                }
            });
        }

        // Empty or null phrase data hides the row and resets the quick-chat index to
        // Integer.MIN_VALUE.
        NiMoMessageBus.getInstance().with("messagebus_living_quick_chat", ArrayList.class).observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(@Nullable ArrayList data) {
                if (data != null && !data.isEmpty()) {
                    quickChatAdapter.setData(data);
                    mRecyclerViewQuickChat.setVisibility(View.VISIBLE);
                } else {
                    quickChatAdapter.setData(null);
                    mRecyclerViewQuickChat.setVisibility(View.GONE);
                    QuickChatManager.getInstance().setQuickChatIndex(Integer.MIN_VALUE);
                }
            }
        });

        // The delete item is sent as real Delete key events, so it passes through the key listener
        // and can remove a whole mention.
        NiMoMessageBus.getInstance().with("click_expression", EmoticonInfo.class).observe(this, new Observer<EmoticonInfo>() {
            @Override
            public void onChanged(@Nullable final EmoticonInfo emoticonInfo) {
                if (emoticonInfo == null) return;
                if ("expression_delete_item".equals(emoticonInfo.sUrl)) {
                    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    inputEditText.dispatchKeyEvent(down);
                    inputEditText.dispatchKeyEvent(up);
                } else if ((inputEditText.length() + emoticonInfo.sName.length()) <= chatMaxLength
                        && emoticonCount <= 9) { // 最多10个表情
                    // A caret at or past the end appends the name. A negative selection inserts it
                    // at the start. Otherwise the name goes in at the caret.
                    int cursorIndex = inputEditText.getSelectionStart();
                    if (cursorIndex >= inputEditText.getEditableText().length()) {
                        inputEditText.getEditableText().append(emoticonInfo.sName);
                    } else if (cursorIndex < 0) {
                        inputEditText.getEditableText().insert(0, emoticonInfo.sName);
                    } else {
                        inputEditText.getEditableText().insert(cursorIndex, emoticonInfo.sName);
                    }
                    refreshExpressionSpans();
                }
            }
        });
        // Attaches the cooldown listener and updates the limit tip once the views exist.
        syncChatSendState();
        updateChatLimitTips();
    }

    /**
     * Stores the choice in LivingRoomManager and BarrageViewModel.sendEnabled, which the next
     * dialog reads to restore the checkbox, and then refreshes the hint.
     */
    private void onTopMessageChecked(CompoundButton buttonView, boolean isChecked) {
        LivingRoomManager.getInstance().setTopMessageChecked(isChecked);
        barrageViewModel.sendEnabled.setValue(isChecked);
        updateInputHint();
    }

    /**
     * A pending vote takes priority over other hints: when the vote status is false, the
     * continue-voting hint is shown and nothing else is checked. The top-message hint formats its
     * template with "2".
     */
    private void updateInputHint() {
        if (inputEditText == null) {
            return;
        }
        if (LivingRoomManager.getInstance().getVoteDataProperty().getPropertiesValue() != null
            && LivingRoomManager.getInstance().getVoteDataProperty().getPropertiesValue().getVotedata() != null
                && !LivingRoomManager.getInstance().getVoteDataProperty().getPropertiesValue().getVotedata().bVoteStatus) {
            inputEditText.setHint(R.string.continue_voting);
            return;
        }
        if (isTopMessageEnabled() && mCbTopMsg.isChecked()) {
            String topMessageHintFormat = ResourceUtils.getString(R.string.living_room_top_message_hint);
            String hint = String.format(topMessageHintFormat, "2");
            inputEditText.setHint(hint);
        } else {
            inputEditText.setHint(R.string.common_send_message);
        }
    }

    /**
     * Mode 0 hides the wrapper. For other modes, 1 and 2 pick their texts, any other value gets
     * empty text, and the background depends on orientation, room type and night mode. A landscape
     * height check then follows.
     */
    private void updateChatLimitTips() {
        if (wrap_chat_limit_tips == null || iv_chat_tips == null) {
            return;
        }
        boolean showChatLimitTips = chatLimitMode != 0;
        wrap_chat_limit_tips.setVisibility(showChatLimitTips ? View.VISIBLE : View.GONE);
        if (showChatLimitTips) {
            String tips = isChatLimitLevel1() ? getString(R.string.text_chat_tips_level1) : (isChatLimitLevel2() ? getString(R.string.text_chat_tips_level2) : "");
            tv_chat_tips.setText(tips);

            Drawable drawable = null;
            Context context = getContext();
            if (isLand) {
                // Landscape uses this drawable resource id directly, whatever the room type.
                drawable = ResourceUtils.getDrawable(context, 2131233071);
            } else if (!isGameRoom()) {
                drawable = ResourceUtils.getDrawable(context, R.drawable.bg_chat_tips_day_mode);
            } else {
                if (NightShiftManager.getInstance().isNightMode()) {
                    drawable = ResourceUtils.getDrawable(context, R.drawable.bg_chat_tips_night_mode);
                } else {
                    drawable = ResourceUtils.getDrawable(context, R.drawable.bg_chat_tips_day_mode);
                }
            }
            if (drawable != null) {
                iv_chat_tips.setImageDrawable(drawable);
            }

            updateLandscapeLayout();
        }
    }

    /**
     * Example: screen short side 1080, keyboard 800, status bar 60 gives dx 220. At density 3, 50
     * dp is 150, so the row stays. With a 900 keyboard, dx is 120 and the row is hidden. This
     * method never shows the row again.
     */
    private void updateLandscapeLayout() {
        if (isLand) {
            int landHeight = SystemUI.getScreenMinSize(getActivity());
            int keyboardHeight = LivingRoomManager.getInstance().keyboardHeight;
            int statusBarHeight = SystemUI.getStatusBarHeight();
            int dx = landHeight - keyboardHeight - statusBarHeight;
            int chatModeHeight = DensityUtil.dip2px(getContext(), chatModeHeightDp);
            if (dx < chatModeHeight) {
                mRecyclerViewQuickChat.setVisibility(View.GONE);
            }
            LogUtil.info("dq-chat", "landHeight=%s,keyboardHeight=%s,statusBarHeight=%s,chatModeHeight=%s,dx=%s", landHeight, keyboardHeight, statusBarHeight, chatModeHeight, dx);
        }
    }

    private void logChatLimitMode() {
        LogUtil.info("dq-chat", "mChatLimitMode=%s", chatLimitMode);
    }

    private boolean isChatLimitLevel1() {
        return chatLimitMode == 1;
    }

    private boolean isChatLimitLevel2() {
        return chatLimitMode == 2;
    }

    /**
     * Room type 1 is the game room, per the roomType field comment.
     */
    private boolean isGameRoom() {
        return roomType == 1;
    }

    /**
     * Stamps type 2 on every item; unlike setEmoticonType it does not check the list for null, and
     * its caller has already done so.
     */
    private void markEmoticonsAsType2(List<EmoticonInfo> list) {
        for (EmoticonInfo info : list) {
            info.type = 2;
        }
    }

    private void setEmoticonType(List<EmoticonInfo> list, int type) {
        if (list == null) return;
        for (EmoticonInfo info : list) {
            info.type = type;
        }
    }


    private boolean deleteMention() {
        int index = inputEditText.getSelectionStart();
        String text = inputEditText.getText().toString();
        String content = text.substring(0, index);
        int atIndex = content.lastIndexOf("@");
        // Requires an "@" with at least one character between it and the caret; a lone "@" falls
        // back to a normal delete.
        if (atIndex >= 0 && content.length() > 1 && atIndex < content.length() - 1) {
            String nickName = content.substring(atIndex + 1);
            boolean isRemove = false;
            for (Iterator<UidNickName> iterator = LivingInputBarManager.getInstance().getMentions().iterator(); iterator.hasNext(); ) {
                UidNickName nameUID = iterator.next();
                if (nameUID != null && nickName.equals(nameUID.sNickName)) {
                    iterator.remove();
                    isRemove = true;
                    break;
                }
            }
            if (isRemove) {
                int start = text.indexOf("@" + nickName);
                int end = start + nickName.length();
                inputEditText.getEditableText().delete(start, end + 1);
                return true;
            }
        }
        return false;
    }

    /**
     * When the fragment becomes visible again, it re-attaches the cooldown listener and refreshes
     * the send area.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            syncChatSendState();
        }
    }

    /**
     * The manager is a singleton shared across dialogs, so this dialog's listener is installed
     * here. If a cooldown is running, the remaining seconds are shown at once and the countdown is
     * started again from that value so ticks reach this listener.
     */
    private void syncChatSendState() {
        ChatSendManager chatSendManager = ChatSendManager.INSTANCE;
        chatSendManager.setListener(countDownListener);
        if (chatSendManager.isCounting()) {
            int remainingSeconds = chatSendManager.getRemainingSeconds();
            showCountdown(remainingSeconds);
            chatSendManager.startCountDownForSendMsg(remainingSeconds);
        } else {
            showSendButton();
        }
    }

    /**
     * The draft and pending mentions are cleared too, so onViewCreated does not restore them on
     * the next open.
     */
    private void clearInput() {
        inputEditText.setText("");
        LivingRoomManager.getInstance().setInputText("");
        LivingInputBarManager.getInstance().getMentions().clear();
    }

    /**
     * Does nothing until the emoticons are loaded. Otherwise it rebuilds the spans from the plain
     * text, sets them back, and puts the caret back at its old spot, clamped to the new length.
     */
    private void refreshExpressionSpans() {
        if (ExpressionManager.getInstance().emoticons.size() > 0) {
            cursorPosition = inputEditText.getSelectionEnd();
            inputBuilder.clear();
            inputBuilder.append(ExpressionFilter.buildExpressionText(inputEditText.getText().toString(),
                    ExpressionManager.getInstance().emoticons, this));
            inputEditText.setText(inputBuilder);

            if (cursorPosition < 0 || cursorPosition > inputEditText.length()) {
                cursorPosition = inputEditText.length();
            }

            inputEditText.setSelection(cursorPosition);
        }
    }

    /**
     * A restored showType of 0, or a missing one, means the dialog had been hidden, so it closes
     * again immediately.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            showType = savedInstanceState.getInt("showType", 0);
            if (showType == 0) {
                hide();
            }
        }
    }

    /**
     * On regaining window focus, the mode is restored through NiMoLoaderManager with a delay value
     * of 50: keyboard for 1 or 3, panel for 2, dismissal for 0. On losing focus, keyboard mode
     * becomes 3 so it reopens later, and the keyboard is hidden.
     */
    @Override
    public void onFocusChanged(final boolean hasFocus) {
        if (hasFocus) {
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (showType == 1 || showType == 3) {
                        toggleKeyboard(hasFocus);
                    } else if (showType == 2) {
                        showExpressionPanel();
                    } else {
                        hide();
                    }
                }
            }, 50);
        } else {
            showType = (showType == 1) ? 3 : showType;
            toggleKeyboard(hasFocus);
        }
    }

    /**
     * For -2, panel mode opens the emoticon panel and keyboard mode dismisses the dialog; modes 0
     * and 3 are left alone. For -3, the mode returns to 1, the panel is hidden and the face icon
     * is reset; landscape also resets the input text color.
     */
    @Override
    public void onKeyboardStateChanged(int keyType) {
        if (keyType == -2) {
            if (showType == 2) {
                //键盘弹出自动调起表情页
                showExpressionPanel();
            } else if (showType == 1) {
                hide();
            }
        } else if (keyType == -3) {
            //点击home 键 隐藏键盘并重置表情icon
            showType = 1;
            hideExpressionPanel();
            Drawable drawable = null;
            Context context = NiMoApplication.getContext();
            if (isLand) {
                inputEditText.setTextColor(ResourceUtils.getColor(R.color.color_FFD7D7D7));
                drawable = ResourceUtils.getDrawable(context, R.drawable.bg_corner_inputview);
                imv_face.setImageDrawable(drawable);
            } else {
                if (NightShiftManager.getInstance().isNightMode()) {
                    drawable = ResourceUtils.getDrawable(context, R.drawable.undertext_face_1);
                } else {
                    drawable = ResourceUtils.getDrawable(context, R.drawable.undertext_face);
                }
                imv_face.setImageDrawable(drawable);
            }

        }
    }

    /**
     * During the cooldown, the seconds replace the send icon, the top-message checkbox is hidden
     * and sending is disabled.
     */
    private void showCountdown(long count) {
        if (sendButton != null) {
            sendText.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.INVISIBLE);
            mCbTopMsg.setVisibility(View.INVISIBLE);
            sendText.setText(String.valueOf(count));
            sendButton.setEnabled(false);
        }
    }

    /**
     * The checkbox reappears only when top messages are enabled and the room is not type 3.
     */
    private void showSendButton() {
        if (sendButton != null) {
            sendText.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
            mCbTopMsg.setVisibility(roomType != 3 && isTopMessageEnabled() ? View.VISIBLE : View.GONE);
            sendButton.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FaceRedPoint event) {
    }


    /**
     * Code 20 carries the cooldown in seconds and starts it in ChatSendManager. Code 3006 carries
     * a new limit mode and refreshes the tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComing(EventCenter event) {
        if (event == null) return;
        int code = event.getCode();
        if (20 == code) {
            int count = (Integer) event.getData();
            ChatSendManager.INSTANCE.startCountDownForSendMsg(count);
        } else if (code == 3006) {
            chatLimitMode = (Integer) event.getData();
            updateChatLimitTips();
        }
    }

    /**
     * Built when the fragment is constructed and installed by syncChatSendState. Ticks show the
     * countdown, and the finish brings back the send button.
     */
    private ChatSendManager.CountDownListener countDownListener = new ChatSendManager.CountDownListener() {
        @Override
        public void onCountDownTick(long seconds) {
            showCountdown(seconds);
        }

        @Override
        public void onCountDownFinish() {
            showSendButton();
        }
    };

    /**
     * While the cooldown runs, nothing is sent and only a slow-mode click is tracked.
     */
    private void onSendAction() {
        if (ChatSendManager.INSTANCE.isCounting()) {
            LogUtil.d("dq-chat", "chatSlowMode");
            LivingRoomDataTracker.trackSlowModeClick();
        } else {
            sendMessage();
        }
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        // The dialog closes unless the text equals BarrageDataMgr's source tag. The keyboard is
        // hidden in either case, and the message is sent as paid only when the checkbox is enabled
        // and checked.
        FragmentActivity activity = getActivity();
        if (activity == null || inputEditText == null)
            return;

        String message = inputEditText.getText().toString();
        if (!BarrageDataMgr.getInstance().getSourceTag().equals(message)) {
            hide();
        }

        toggleKeyboard(false);

        boolean chatPay = isTopMessageEnabled() && mCbTopMsg.isChecked();


        trackClick("usr/click/pay-speech/send");
        // sendBarrage returns false, so trackSendClick always runs after a send attempt.
        if (sendBarrage(activity, message, chatPay)) return;
        trackSendClick();
    }

    /**
     * Game rooms send with the room id from LivingRoomManager through the checked methods. Other
     * rooms use the current RoomBean id with the NoCheck variants, and send nothing when there is
     * no room yet. Every path returns false.
     */
    private boolean sendBarrage(FragmentActivity activity, String message, boolean chatPay) {
        //直播底部信息输入框的消息发送
        if (isGameRoom()) {
            if (chatPay) {
                ViewModelProviders.of(activity).get(BarrageViewModel.class).sendPaySpeech(getContext(), message, LivingRoomManager.getInstance().getRoomId());
            } else {
                ViewModelProviders.of(activity).get(BarrageViewModel.class).sendNormal(getContext(), message, LivingRoomManager.getInstance().getRoomId());
            }
        } else {
            RoomBean roomBean = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class).currentRoomLiveData.getValue();
            if (roomBean != null) {
                if (chatPay) {
                    ViewModelProviders.of(activity).get(BarrageViewModel.class).sendPaySpeechNoCheck(activity, message, roomBean.getId());
                } else {
                    ViewModelProviders.of(activity).get(BarrageViewModel.class).sendNormalNoCheck(activity, message, roomBean.getId());
                }
            }
        }
        return false;
    }


    /**
     * Game rooms log live_talk_click with login, screen and way. Show and voice rooms log
     * starshow_talk_click with only the login type, then add way to the same map and log
     * live_talk_click.
     */
    private void trackSendClick() {
        HashMap<String, String> dataTrack = new HashMap<>();
        if (isGameRoom()) {
            dataTrack.put("type", !UserMgr.getInstance().isLogin() ? "no_login" : "logined");
            dataTrack.put("screen", isLand ? "full" : "non_full");
            dataTrack.put("way", "game");
            DataTrackerManager.getInstance().trackEvent("live_talk_click", dataTrack);
        } else if (roomType == 2 || roomType == 3) {
            dataTrack.put("type", !UserMgr.getInstance().isLogin() ? "no_login" : "logined");
            DataTrackerManager.getInstance().trackEvent("starshow_talk_click", dataTrack);
            dataTrack.put("way", roomType == 3 ? "voice" : "starshow");
            DataTrackerManager.getInstance().trackEvent("live_talk_click", dataTrack);
        }
    }

    /**
     * The face button toggles between keyboard mode and panel mode; in modes 0 and 3 it only
     * tracks the click. Switching to panel mode just hides the keyboard, and
     * onKeyboardStateChanged later opens the panel when it reports -2 while the mode is 2.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imv_face) {
            if (showType == 2) {
                showType = 1;
                toggleKeyboard(true);
            } else if (showType == 1) {
                showType = 2;
                toggleKeyboard(false);
            }
            DataTrackerManager.getInstance().trackEvent("usr/click/emoji/entrance", null);
        } else if (id == R.id.room_input_bar_container) {
            hide();
        } else if (id == R.id.llt_fbv) {
            hideAndRefreshRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinFansEvent(JoinFansEvent event) {
        hideAndRefreshRoom();
    }

    /**
     * The dialog is dismissed before the join-fans dialog opens on the room activity, so both are
     * not shown at once.
     */
    private void hideAndRefreshRoom() {
        hide();
        if (roomActivity != null) {
            roomActivity.showJoinFansGroupDialog();
        }
    }

    /**
     * Calling this twice is harmless because a showType of 0 returns early. With a valid activity
     * it marks the dialog hidden, posts a single-tap event, hides the keyboard and dismisses even
     * after state has been saved.
     */
    public void hide() {
        if (showType == 0) {
            LogUtil.d(TAG, "already hide");
            return;
        }
        Activity activity = getActivity();
        if (CommonViewUtil.isActivityValid(activity)) {
            showType = 0;
            EventBusManager.post(new SingleTapEvent(1000, true));
            toggleKeyboard(false); // 隐藏软键盘
            dismissAllowingStateLoss();
        }
    }

    /**
     * Any rotation dismisses the dialog; isLand is updated only afterwards.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        hide();
        isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onDestroyView() {
        // Makes sure the keyboard does not stay open after the view is gone.
        super.onDestroyView();
        toggleKeyboard(false);
    }


    /**
     * 键盘展示
     */
    private void toggleKeyboard(boolean show) {
        if (show) {
            if (showType == 1 || showType == 3) {
                hideExpressionPanel();
                KeyBoardUtil.setKeyboardVisible(inputEditText, true);
            }
        } else {
            KeyBoardUtil.setKeyboardVisible(inputEditText, false);
        }
    }

    /**
     * Announces on the message bus that the input is open; onDetach posts false for the matching
     * close.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).postValue(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NiMoMessageBus.getInstance().with("show_keyboard_showing", Boolean.class).postValue(false);
    }

    /**
     * 显示表情
     */
    protected void showExpressionPanel() {
        showType = 2;
        if (isLand) { // 横竖屏判断
            imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.undertext_face_2));
        } else {
            if (NightShiftManager.getInstance().isNightMode()) {
                imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.undertext_face_3));
            } else {
                imv_face.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), R.drawable.undertext_face_2_yes));
            }
        }

        try {
            FragmentManager fragmentManage = getChildFragmentManager();
            Fragment fragment = fragmentManage.findFragmentByTag("ExpressionFragment");
            if (fragment == null) {
                fragment = ExpressionFragment.newInstance();
                ((ExpressionFragment) fragment).setLandscape(isLand);
                ((ExpressionFragment) fragment).setShowDelete(roomType != 1);
                ((ExpressionFragment) fragment).initEmoticons(emoticonList);
                ((ExpressionFragment) fragment).setCompact(emoticonEnabled);
                // Deletion buttons are shown only outside game rooms, and the landscape and
                // compact flags are set before the fragment is added.
                fragmentManage.beginTransaction().add(R.id.living_expression_container, fragment, "ExpressionFragment").commitNow();
            } else {
                ((ExpressionFragment) fragment).setEmoticons(emoticonList);
                ((ExpressionFragment) fragment).setCompact(emoticonEnabled);
                fragmentManage.beginTransaction().show(fragment).commit();
            }
        } catch (Exception e) {
            LogUtil.e("LivingLandDialogFragment", "add fragment failure -> %s", "ExpressionFragment");
        }
    }

    /**
     * 隐藏表情
     */
    protected void hideExpressionPanel() {
        try {
            FragmentManager fragmentManage = getChildFragmentManager();
            Fragment fragment = fragmentManage.findFragmentByTag("ExpressionFragment");
            // Only a visible panel is hidden, so repeated calls add no transactions; the fragment
            // stays added and keeps its state for the next show.
            if (fragment != null && fragment.isVisible()) {
                fragmentManage.beginTransaction().hide(fragment).commit();
            }
        } catch (Exception e) {
            LogUtil.e("LivingLandDialogFragment", "remove fragment failure -> %s", "ExpressionFragment");
        }
    }

    /**
     * ExpressionFilter calls this because the fragment passes itself as the callback to
     * buildExpressionText.
     */
    @Override
    public void onExpressionCount(int count) {
        emoticonCount = count;
    }

    public void onPayChatToggled(boolean payChat) {

    }

    /**
     * True only for game rooms, and only when the pay-chat switch is open for game rooms only or
     * for all rooms.
     */
    private boolean isTopMessageEnabled() {
        return (ToggleLiveRoomPayChatBean.isOpenGameOnly()
                || ToggleLiveRoomPayChatBean.isOpenAll()) && isGameRoom();
    }

    /**
     * Tags each tracked event with type "1" for game rooms and "2" for every other room.
     */
    private void trackClick(String source) {
        HashMap<String, String> dataTrack = new HashMap<>();
        String type = isGameRoom() ? "1" : "2";
        dataTrack.put("type", type);
        DataTrackerManager.getInstance().trackEvent(source, dataTrack);
    }
}
