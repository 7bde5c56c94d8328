/*
 * Runs one message session screen: it loads pages of messages through the presenter and shows them
 * in a pull-to-refresh list with optional share, profile and stranger-tip headers. It also sends
 * text, emoticon, @-mention and picture messages. initView sets initialLoading and requests the
 * first page, and the presenter answers through showSessionData, which inserts tips, fills or
 * prepends to the adapter and, on the first page only, sets up the toolbar and headers. Event-bus
 * handlers merge new, recalled and muted messages and follow changes into the same adapter and
 * session. The picture button goes through a permission request whose callbacks open the album or
 * the camera, and their results come back in onActivityResult.
 */
package com.dallevex.nimo.imessage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.PictureViewerDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.picselector.CompressHelper;
import com.dallevex.nimo.common.widget.picselector.PicSelectorActivity;
import com.dallevex.nimo.common.widget.picselector.PictureBean;
import com.dallevex.nimo.common.widget.picselector.SelectorTools;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.event.MsgItemRecallEvent;
import com.dallevex.nimo.event.MsgSessionMuteEvent;
import com.dallevex.nimo.event.MsgSessionNewEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.adapter.MessageQuickAdapter;
import com.dallevex.nimo.imessage.ui.adapter.MessageSessionAdapter;
import com.dallevex.nimo.imessage.ui.data.ImExpressionFilter;
import com.dallevex.nimo.imessage.ui.data.ImExpressionManager;
import com.dallevex.nimo.imessage.ui.data.MsgHelper;
import com.dallevex.nimo.imessage.ui.fragment.ImExpressionFragment;
import com.dallevex.nimo.imessage.ui.presenter.impl.MessageSessionPresenterImpl;
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter;
import com.dallevex.nimo.imessage.ui.view.IMessageSessionView;
import com.dallevex.nimo.imessage.ui.viewmodel.MessageSessionViewModel;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
import com.dallevex.nimo.repository.mine.bean.MsgSessionDataBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.nimobase.EmoticonInfo;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.image.manager.ImageLoadManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageSessionActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener,MessageSessionAdapter.OnAdapterItemClickListener,ImExpressionFilter.IExpressionCallBack,IMessageSessionView, LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener {
    public static final String TAG = "MessageSessionActivity";
    /**
     * Used both as the preference file name and as the key. It holds the time a sensitive-message
     * tip was last shown, and initViewsAndEvents clears it so each newly created screen may show a
     * tip at once.
     */
    public static final String SENSITIVE_TIME_KEY = "message_show_sensitive_time";
    /**
     * Minimum gap between two sensitive-message tips, 300000 ms or 5 minutes: after a tip stored
     * at time t, showSessionData adds no further tip until the clock reaches t + 300000.
     */
    public static final int SENSITIVE_INTERVAL_MS = 300000;
    /**
     * Profile header shown only for official sessions. It is null while no header is attached, and
     * showFollowedState and showUnfollowState return early in that case.
     */
    View personalInfoView;

    ImageView avatarView;
    TextView nickNameView;
    TextView nickIdView;
    ImageView sexView;
    NiMoUserLevelView userLevelView;
    TextView followTextView;
    View followLayout;
    /**
     * Last loaded profile card. Follow clicks and follow-status events read and update its
     * iRelationShip, and both do nothing while it is null.
     */
    private GetUserInfoCardRsp userCardRsp;
    TextView specialTextView;
    /**
     * Cursor for the next older page, stored by each showSessionData call. readArguments sets it
     * back to null, so initView's request starts without a cursor.
     */
    private String pagingKey;
    private String fromSource;
    /**
     * File created in takePhoto for the camera to write into. onActivityResult sends it when the
     * capture returns RESULT_OK and deletes it otherwise.
     */
    private File pendingPhotoFile;

    @BindView(R.id.btn_send_msg)
    TextView btn_send_msg;
    @BindView(R.id.et_msg)
    EditText et_msg;
    @BindView(R.id.flt_list_root)
    FrameLayout flt_list_root;
    @BindView(R.id.imv_picture)
    ImageView imv_picture;
    @BindView(R.id.imv_expression)
    ImageView imv_expression;
    @BindView(R.id.ll_new_message)
    LinearLayout ll_new_message;
    @BindView(R.id.llt_input_keyboard)
    LinearLayout llt_input_keyboard;

    private MessageSessionViewModel viewModel;
    ImageView headImageView;
    TextView titleView;
    LinearLayout titleLayout;
    private View shareHeaderView;
    private View strangerTipView;
    /**
     * 聊天的消息列表
     */
    @BindView(R.id.rcv_message_list)
    SnapPlayRecyclerView rcv_message_list;

    /**
     * 快捷短语
     */
    @BindView(R.id.rcv_quick_speech)
    RecyclerView rcv_quick_list;

    /**
     * 底部弹出的颜文字面板
     */
    @BindView(R.id.view_expression_container)
    FrameLayout view_expression_container;
    /**
     * 输入栏
     */
    @BindView(R.id.rlt_input_bar_container)
    LivingKeyBoardRelativeLayout rlt_input_bar_container;

    @BindView(R.id.txt_at_you)
    TextView txt_at_you;

    /**
     * Session shown, read from the msgSessionLId extra. It keys every presenter call and filters
     * which event-bus events this screen reacts to.
     */
    private long sessionId;
    /**
     * Message to scroll to once the first page is shown; when the adapter cannot find it, the list
     * scrolls to the last item instead.
     */
    private long targetMsgId;
    private MsgSession session;
    /**
     * Reused buffer into which replaceExpressionText rebuilds the whole input with emoticon spans
     * before setting it back on et_msg.
     */
    private SpannableStringBuilder inputBuilder;
    private boolean hasMoreData = true;
    /**
     * 正在加载中
     */
    private boolean initialLoading = false;
    private LinearLayoutManager layoutManager;
    private MessageSessionAdapter messageAdapter;
    private MessageQuickAdapter quickAdapter;
    /**
     * Cursor position saved before replaceExpressionText calls setText, which would otherwise move
     * it, and restored afterwards.
     */
    private int selectionCursor;
    /**
     * Count of pages shown so far. showSessionData reports it before incrementing, capped as
     * ">10": the third page reports "2", the twelfth ">10".
     */
    private int pageCount = 0;


    /**
     * Id of the sensitive message tipped on the first page. Later pages tip only sensitive
     * messages with a higher id, and onNewIntent zeroes it.
     */
    public long latestMsgId = 0L;

    private int atMessageIndex = -1;//@me所在消息的index
    /**
     * Ids of messages that @-mention the user, merged from the session in applySessionPosition.
     * Cleared, together with atMessageIndex, once the mention has scrolled into view.
     */
    private ArrayList<Long> atMsgIds = new ArrayList<>();
    private ArrayList<UidNickName> atUsers = new ArrayList<>();
    /**
     * Group invite link shown in the share header and copied, after a formatted prefix, by the
     * tv_copy button.
     */
    private String shareUrl;
    private String sessionTitle;
    private GetMsgGroupInfoRsp groupInfoRsp;

    /**
     * Quick-reply texts for rcv_quick_list; the list position of each entry is the position passed
     * back on click.
     */
    private List<String> quickSpeeches = new ArrayList<>();

    @Override
    protected View getLoadingTargetView() {
        return rlt_input_bar_container;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Every cast of presenter to MessageSessionPresenterImpl in this class relies on
        // createPresenter returning this object.
        return createSessionPresenter();
    }

    public MessageSessionPresenterImpl createSessionPresenter() {
        return new MessageSessionPresenterImpl();
    }


    /**
     * The extras written here, msgSessionLId, msgId and from, are exactly the ones readArguments
     * reads back.
     */
    public static void startChat(Context context, long sessionId, long msgId,String from) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", sessionId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from",from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public static void startChatNewTask(Context context, long sessionId, long msgId,String from) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        // FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a context that is not an
        // Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putLong("msgSessionLId", sessionId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from",from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finish, which sets the flag back to false.
        MsgCenterNotifyManager.getInstance().setSessionPageShown(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Also replaces the current session id set in setupSessionHeader with -99L and resets
        // counter from 1 to 0; a counter of 1 is what makes initView report the source as
        // "channel".
        MsgCenterNotifyManager.getInstance().setSessionPageShown(false);
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(-99L);
        if(Constant.counter == 1)
        {
            Constant.counter = 0;
        }
    }

    @Override
    protected void initView() {
        Map<String, String> enterTrack = new HashMap<>();
        // fromSource comes from the from extra and may be null if the caller did not set it.
        enterTrack.put("from", fromSource);
        DataTrackerManager.getInstance().trackEventWithoutExtra("message_page_enter", enterTrack);
        inputBuilder = new SpannableStringBuilder();
        setupSessionHeader();
        // initialLoading must be set before the request goes out: showSessionData treats a reply
        // as the first page only while it is true, and onRefresh ignores pull-to-refresh
        // meanwhile.
        setListRefreshing(true);
        initialLoading = true;
        ((MessageSessionPresenterImpl) presenter).sendText(sessionId,pagingKey);
        // The emoticon reply arrives through the live data observed in bindListeners, which
        // redraws both lists in refreshAdapters.
        viewModel.loadEmoticons();


        Map<String, String> userTrack = new HashMap<>();
        // Maps counter to the reported source: 1 gives "channel", 2 gives "me", and any other
        // value gives "other".
        if (Constant.counter == 1)
        {
            userTrack.put("source_","channel");

        }
        else if (Constant.counter == 2)
        {
            userTrack.put("source_","me");
        }
        else {
            userTrack.put("source_","other");
        }
        userTrack.put("receiver_",String.valueOf(sessionId));
        userTrack.put("sender_",String.valueOf(UserMgr.getInstance().getUdbUserId()));
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/show/chatsession/mymessages", userTrack);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this instance for another session. readArguments resets the paging state,
        // latestMsgId is zeroed and initView reloads from the first page, while the adapters and
        // listeners from initViewsAndEvents stay in place.
        setIntent(intent);
        readArguments(getIntent().getExtras());
        latestMsgId = 0L;
        initView();
    }

    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        readArguments(extras);
    }

    private void readArguments(Bundle extras) {
        // Null extras leave every field as it was. Otherwise the paging state is reset as well, so
        // the next request starts without a cursor and counts as the first page.
        if (extras != null) {
            sessionId = extras.getLong("msgSessionLId", 0L);
            targetMsgId = extras.getLong("msgId", 0L);
            fromSource = extras.getString("from");
            pagingKey = null;
            hasMoreData = true;
            initialLoading = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2021 is the request code used by takePhoto and 2022 the one used by pickPhotoFromAlbum.
        if (requestCode == 2021) {
            // takePhoto creates the file before starting the camera, so on cancel an empty file
            // exists and is deleted here.
            if (pendingPhotoFile != null && pendingPhotoFile.exists()) {
                if (resultCode == RESULT_OK) {
                    compressAndSendPicture(pendingPhotoFile.getAbsolutePath());
                } else {
                    pendingPhotoFile.delete();
                }
            }
        } else if (requestCode == 2022) {
            if (resultCode == RESULT_OK && data != null) {
                // The picker returns its results inside an "args" bundle holding the pictureBeans
                // list and an actionType.
                Bundle args = data.getBundleExtra("args");
                if (args != null) {
                    ArrayList<PictureBean> pictureBeans = args.getParcelableArrayList("pictureBeans");
                    int actionType = args.getInt("actionType", 0);
                    // Only actionType 0, also the default when the key is absent, sends the
                    // pictures; any other value is ignored here.
                    if (actionType == 0) {
                        sendPictures(pictureBeans);
                    }
                }
            }
        }
    }

    /**
     * The screen's views are set up before initView requests the first page (which needs the
     * view model and the list).
     */
    @Override
    protected void initViews() {
        initViewsAndEvents();
        super.initViews();
    }

    protected void initViewsAndEvents() {
        // Clearing the stored tip time lets the first sensitive message of this screen show its
        // tip without waiting for the 5-minute gap.
        SharedPreferenceManager.clear(SENSITIVE_TIME_KEY);
        // The view model must exist before bindListeners, which observes its emoticon live data,
        // and before initView calls loadEmoticons.
        viewModel = ViewModelProviders.of(this).get(MessageSessionViewModel.class);
        messageAdapter = new MessageSessionAdapter(this);
        rcv_message_list.setRecycleViewAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcv_message_list.setLayoutManager(layoutManager);
        rcv_message_list.setOnRefreshListener(this);
        // Without a toolbar, titleView and headImageView stay null; updateSessionHeader checks
        // toolbar for this reason.
        if (toolbar!=null) {
            titleView = toolbar.findViewById(com.dallevex.nimo.R.id.txt_title);
            headImageView = toolbar.findViewById(com.dallevex.nimo.R.id.imv_msg_head);
            titleLayout = (LinearLayout) toolbar.findViewById(com.dallevex.nimo.R.id.msg_lin);
            View backView = toolbar.findViewById(com.dallevex.nimo.R.id.imv_back_btn);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        quickAdapter = new MessageQuickAdapter();
        rcv_quick_list.setAdapter(quickAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcv_quick_list.setLayoutManager(manager);

        // The first quick reply comes from the A/B test configuration and the other four from
        // string resources, so the list always has five entries.
        quickSpeeches.add(ABTestManager.getInstance().getImQuickMessageEmote());
        quickSpeeches.add(getResources().getString(com.dallevex.nimo.R.string.im_instant_talk1));
        quickSpeeches.add(getResources().getString(com.dallevex.nimo.R.string.im_instant_talk2));
        quickSpeeches.add(getResources().getString(com.dallevex.nimo.R.string.im_instant_talk3));
        quickSpeeches.add(getResources().getString(com.dallevex.nimo.R.string.im_instant_talk4));
        quickAdapter.setItems(quickSpeeches);
        bindListeners();
    }

    private void setupSessionHeader() {

        // With a null session this call changes nothing; the real title and avatar are set when
        // showSessionData handles the first page.
        updateSessionHeader(null);
        if (CommonUtil.isRtlLayout()){
            txt_at_you.setBackgroundResource(com.dallevex.nimo.R.drawable.btn_im_at_you_left);
        }
        txt_at_you.setText("@"+getResources().getString(com.dallevex.nimo.R.string.groupchat_session_atyou_android));

        // Stays set until finish replaces it with -99L.
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(sessionId);

        // Only sessions whose id has an absolute value above 100 get the input bar: ids such as
        // -3, 0 or 100 hide it, while 12345 or -12345 show it.
        if(Math.abs(sessionId) > 100L) {
            llt_input_keyboard.setVisibility(View.VISIBLE);
        } else {
            llt_input_keyboard.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {

        btn_send_msg.setOnClickListener(this);
        imv_expression.setOnClickListener(this);
        imv_picture.setOnClickListener(this);
        ll_new_message.setOnClickListener(this);
        messageAdapter.setOnItemClickListener(this);

        rlt_input_bar_container.setOnKeyboardStateChangedListener(this);

        et_msg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends on key release, and returning true keeps the key out of the text
                // field.
                if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                    sendInputText();
                    return true;
                }
                if (KeyEvent.KEYCODE_DEL == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // On key press, a backspace right after a tracked mention deletes the whole
                    // "[@name]" and consumes the key; otherwise it returns false and the field
                    // deletes one character as usual.
                    return deleteMentionOnBackspace();
                }
                return false;
            }
        });

        et_msg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the text field closes the emoticon panel so it and the soft keyboard
                // are not open together.
                if (hasFocus && expressionShown) {
                    hideExpressionPanel();
                }
            }
        });

        rcv_message_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list has shrunk, for example when the soft keyboard
                // opens; after 200 ms the list scrolls to its last item so the newest messages
                // stay visible.
                if (bottom < oldBottom) {
                    rcv_message_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToPosition(messageAdapter.getItemCount()-1);
                        }
                    }, 200);
                }
            }
        });

        rcv_message_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean hasReported = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                    // Hides the new-message banner once the last item is on screen: with 20 items
                    // and position 19 last visible, 20 <= 20 holds.
                    if (layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition()+1) {
                        ll_new_message.setVisibility(View.GONE);
                    }
                    // The @ banner is hidden, and the mention state cleared, once the mentioned
                    // message is at or just above the first fully visible position.
                    if (atMessageIndex > -1 && atMessageIndex+1 >= layoutManager.findFirstCompletelyVisibleItemPosition()) {
                        txt_at_you.setVisibility(View.GONE);
                        atMessageIndex = -1;
                        atMsgIds.clear();
                    }
                    if (personalInfoView!=null){
                        // Reports the profile card when it has not yet been reported and position
                        // 1 is on screen. Any other idle state, including the idle right after a
                        // report, resets the flag.
                        if (!hasReported && layoutManager.findFirstVisibleItemPosition() <= 1
                                && layoutManager.findLastVisibleItemPosition() >= 1){
                            SessionReporter.showProfileCard();
                            hasReported = true;
                        }else {
                            hasReported = false;
                        }
                    }
                }
            }
        });

        quickAdapter.setListener(new MessageQuickAdapter.OnMessageQuickItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                // Quick replies go straight to sendText, with no blank check and no edit of the
                // input field.
                sendText(item);
            }
        });

        // Emoticons picked in the panel arrive on the "click_im_expression" bus; observing with
        // this activity ties delivery to its lifecycle.
        NiMoMessageBus.getInstance().with("click_im_expression", EmoticonInfo.class).observe(this, new Observer<EmoticonInfo>() {
            @Override
            public void onChanged(EmoticonInfo emoticonInfo) {
                insertEmoticon(emoticonInfo);
            }
        });
        // The reply to loadEmoticons triggers a redraw so message and quick-reply text can render
        // the emoticons.
        viewModel.getEmoticonLiveData().observe(this, rsp -> refreshAdapters(rsp));
    }

    private void refreshAdapters(GetEmoticonByTypeRsp rsp) {
        // Only a reply with iCode 0 redraws the lists; a null reply or any other code leaves them
        // as they are.
        if (rsp != null && rsp.iCode == 0) {
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
            if (quickAdapter != null) {
                quickAdapter.notifyDataSetChanged();
            }
        }
    }

    private void insertEmoticon(EmoticonInfo emoticon) {
        if(emoticon == null) return;
        // This sUrl marks the panel's delete key rather than an emoticon.
        if("expression_delete_item".equals(emoticon.sUrl)) {
            KeyEvent delDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent delUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            // Dispatched as a real key pair, so the OnKeyListener from bindListeners runs
            // deleteMentionOnBackspace before a normal backspace.
            et_msg.dispatchKeyEvent(delDown);
            et_msg.dispatchKeyEvent(delUp);
        } else {
            // A cursor at or past the end appends, a negative cursor (no selection) inserts at the
            // start, and any other position inserts at the cursor.
            int cursor = et_msg.getSelectionStart();
            if (cursor >= et_msg.getEditableText().length()) {
                et_msg.getEditableText().append(emoticon.sName);
            } else if (cursor < 0) {
                et_msg.getEditableText().insert(0, emoticon.sName);
            } else {
                et_msg.getEditableText().insert(cursor, emoticon.sName);
            }
            // Rebuilds the spans so the newly inserted name is shown as an emoticon.
            replaceExpressionText();
        }
    }

    private void replaceExpressionText() {
        // With no expressions loaded the text is left plain and the cursor is not touched.
        if(ImExpressionManager.getInstance().expressionList.size() > 0) {
            selectionCursor = et_msg.getSelectionEnd();
            inputBuilder.clear();
            inputBuilder.append(ImExpressionFilter.buildSpannableText(et_msg.getText().toString(),
                    ImExpressionManager.getInstance().expressionList, 20,this));
            et_msg.setText(inputBuilder);
            // Clamps the saved cursor to the rebuilt text: a saved 12 in a 10-character result
            // becomes 10, and a negative value also goes to the end.
            if(selectionCursor < 0 || selectionCursor > et_msg.length()) {
                selectionCursor = et_msg.length();
            }
            et_msg.setSelection(selectionCursor);
        }
    }

    private boolean deleteMentionOnBackspace() {
        int cursorPos = et_msg.getSelectionStart();
        String textBeforeCursor = et_msg.getText().toString();
        String beforeStr = textBeforeCursor.substring(0, cursorPos);

        int at = beforeStr
                .lastIndexOf("[@");
        // The candidate always runs from the last "[@" to the cursor, so it matches a tracked
        // nickname only when the cursor sits right after its closing bracket.
        if (at >= 0 && beforeStr.length() > 1 && at < beforeStr.length() - 1) {
            String mention = beforeStr.substring(at);
            boolean foundAt = false;
            Iterator<UidNickName> itr = atUsers.iterator();
            while (itr.hasNext()) {
                UidNickName u = itr.next();
                if (mention.equals(u.sNickName)) {
                    // Removes only the first matching entry, so a name mentioned twice keeps its
                    // second entry.
                    itr.remove();
                    foundAt = true;
                    break;
                }
            }
            if (foundAt) {
                // The deletion range is the last occurrence of the mention in the whole text,
                // found with lastIndexOf.
                int mentionStart = textBeforeCursor.lastIndexOf(mention);
                et_msg.getEditableText().delete(mentionStart, mentionStart + mention.length());
                return true;
            }
        }
        return false;
    }

    private void sendInputText() {
        String text = "" + et_msg.getText();
        // Whitespace-only input counts as empty: it is reported as a failed send with reason "5"
        // and nothing is sent.
        if (text.trim().length() == 0) {
            Map<String, String> failTrack = new HashMap<>();
            failTrack.put("result", "fail");
            failTrack.put("reason", "5");
            DataTrackerManager.getInstance().trackEventWithoutExtra("message_page_send", failTrack);
            return;
        }
        sendText(text);
    }

    private void sendText(String text) {
        sendMessage(text, null);
    }

    public void sendMessage(String text, ArrayList<Long> atUids) {

        // Builds the message body as a MsgCommType with action type 0 and the user's avatar as
        // head, then serializes it with JceOutputStream into the bytes the presenter sends.
        MsgCommType msgCommType = new MsgCommType();
        msgCommType.setSBody(text);
        msgCommType.setIActionType(0);
        if (UserMgr.getInstance().getUserInfo() != null) {
            msgCommType.setSHead(UserMgr.getInstance().getUserInfo().avatarUrl);
        }
        JceOutputStream jos = new JceOutputStream();
        msgCommType.writeTo(jos);
        byte[] bytes = jos.b();
        long time = System.currentTimeMillis();
        // A null list means the caller has not chosen recipients, so the mentions still present in
        // the text are collected. With atUsers "[@Bob]" and "[@Ann]" and the text "hi [@Bob]",
        // only Bob's uid is sent.
        if (atUids == null) {
            atUids = new ArrayList<>();
            for (UidNickName user : atUsers) {
                if (text.contains(user.sNickName)) {
                    atUids.add(user.lUid);
                }
            }
        }
        ((MessageSessionPresenterImpl) presenter).sendMessage(sessionId, 0, bytes, time, atUids);
        // The input and the mention list are cleared as soon as the send is handed to the
        // presenter, before any result is known.
        et_msg.setText("");
        atUsers.clear();
    }
    public void setListRefreshing(Boolean isRefreshing) {
        rcv_message_list.setRefreshing(isRefreshing);
    }

    private void updateSessionHeader(MsgSession session) {
        // A null session or a missing toolbar leaves the header unchanged.
        if (toolbar != null && session != null) {
            headImageView.setVisibility(View.VISIBLE);

            sessionTitle = session.sTitle;
            titleView.setText(session.sTitle);
            titleLayout.setGravity(Gravity.START);
            ImageView rightIcon = toolbar.findViewById(com.dallevex.nimo.R.id.imv_more);
            rightIcon.setVisibility(View.GONE);
            // Type 5 starts with the group placeholder and every other type with the round avatar
            // placeholder; the branches below may replace it.
            int headiconid = (session.getISessionType() == 5 ? com.dallevex.nimo.R.drawable.place_holder_group_chat : com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
            // Types 1, 2, 7 and 6 keep the avatar visible with their own placeholder. All other
            // types, including 3, 4, 5 and 8, hide the avatar and show the more icon.
            if (session.getISessionType() == 1) {
                headiconid = com.dallevex.nimo.R.drawable.nimo_assistant_pic;
            } else if (session.getISessionType() == 2 || session.getISessionType() == 7) {
                headiconid = com.dallevex.nimo.R.drawable.system_information_pic;
                // For types 2 and 7 the more icon appears, as a notification icon, only when the
                // session id is -3 or -4; onClick then opens the push settings page.
                if (session.getLId() == -3L ||session.getLId() == -4L ) {
                    rightIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_message_notification);
                    rightIcon.setOnClickListener(this);
                    rightIcon.setVisibility(View.VISIBLE);
                }
            } else if (session.getISessionType() == 6) {
                headiconid = com.dallevex.nimo.R.drawable.nimo_streamer_pic;
            } else {
                headImageView.setVisibility(View.GONE);
                rightIcon.setOnClickListener(this);
                rightIcon.setVisibility(View.VISIBLE);

                // A nonzero local uid adds it to the title, as "name(ID:123)". Type 8 instead
                // keeps the plain title, adds a badge drawable and hides the more icon again.
                if (session.getLUidLocal() != 0L) {
                    if (session.getISessionType() == 8) {
                        titleView.setText(session.sTitle);
                        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.dallevex.nimo.R.drawable.ic_im_nimotv, 0);
                        titleView.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp4));
                        rightIcon.setVisibility(View.GONE);
                    } else {
                        titleView.setText(session.sTitle + "(ID:" + session.getLUidLocal() + ")");
                    }
                }

            }
            // The avatar is drawn only when a branch above left it visible; an empty sPic shows
            // the placeholder without loading anything.
            if (headImageView.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(session.sPic)) {
                    headImageView.setImageDrawable(getResources().getDrawable(headiconid));
                } else {
                    ImageLoadManager.getInstance().with(this).url(session.sPic).asCircle().placeHolder(headiconid).error(headiconid).into(headImageView);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does nothing while the first page is still loading.
        if (!initialLoading) {
            // hasMoreData holds the reply's bOver flag (true: no older messages remain), so older
            // pages are requested only while it is false.
            if (!hasMoreData) {
               ((MessageSessionPresenterImpl) presenter).sendText(sessionId,pagingKey);
            } else {
                // When no older page is requested, the spinner stops after 200 ms and a "no more"
                // toast is shown.
                rcv_message_list.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rcv_message_list != null) {
                            rcv_message_list.setRefreshing(false);
                        }
                        ToastUtil.showShortText(getString(com.dallevex.nimo.R.string.news_center_nomorenews));
                    }
                }, 200);
            }
        }
    }

    /**
     * Inflates and adds the share header when none is attached. Later calls only update the link
     * text with the current shareUrl.
     */
    private void addShareHeader() {
        LogUtil.info(TAG, "addShareHeader called");
        if (shareHeaderView == null) {
            shareHeaderView = LayoutInflater.from(this).inflate(R.layout.chat_room_group_share_item, null);
            TextView tvCopy = shareHeaderView.findViewById(R.id.tv_copy);
            tvCopy.setOnClickListener(this);
            rcv_message_list.addHeaderView(shareHeaderView);
        }

        TextView tvShareLink = shareHeaderView.findViewById(R.id.tv_link);
        tvShareLink.setText(shareUrl);
    }

    private void removeShareHeader() {
        // Clearing the field lets the next addShareHeader inflate and attach a fresh header.
        if (shareHeaderView != null) {
            LogUtil.info(TAG, "removeShareHeader called");
            rcv_message_list.removeHeaderView(shareHeaderView);
            shareHeaderView = null;
        }
    }

    private void addPersonalInfoHeader() {
        // Attached at most once. personalInfoView is assigned before the follow-state calls below,
        // so they do not return early.
        if (personalInfoView == null) {
            personalInfoView = LayoutInflater.from(this).inflate(R.layout.layout_message_session_personal_info, null);
            avatarView = personalInfoView.findViewById(R.id.iv_avatar);
            nickNameView = personalInfoView.findViewById(R.id.tv_nick_name);
            nickIdView = personalInfoView.findViewById(R.id.tv_nick_id);
            sexView = personalInfoView.findViewById(R.id.iv_sex);
            userLevelView = personalInfoView.findViewById(R.id.user_level_view);
            followTextView = personalInfoView.findViewById(R.id.use_follow_text);
            followLayout = personalInfoView.findViewById(R.id.follow_layout);
            View viewProfileView = personalInfoView.findViewById(R.id.view_profile_layout);
            TextView specialText = personalInfoView.findViewById(R.id.tv_special_text);
            viewProfileView.setOnClickListener(this);
            followLayout.setOnClickListener(this);
            if (session != null) {
                // Relation types 1 and 3 show the follow button without a count; any other value
                // shows the followed state until the profile card loads.
                if (session.iRelationType == 1 || session.iRelationType == 3) {
                    showUnfollowState("");
                } else {
                    showFollowedState();
                }
                specialText.setVisibility(session.iSpecialNoticeUser == 1 ? View.VISIBLE : View.GONE);
            }
            rcv_message_list.addHeaderView(personalInfoView);
            // The margins are set after addHeaderView because only then does the view have layout
            // params, which the cast treats as LinearLayout params.
            LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) personalInfoView.getLayoutParams();
            viewParams.leftMargin = ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp14);
            viewParams.rightMargin = ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp14);
            viewParams.topMargin = ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp20);
            LogUtil.info(TAG, "addPersonalInfoHeader");
        }
    }


    /**
     * Called when the session is not official or the profile card fails to load.
     */
    private void removePersonalInfoHeader() {
        if (personalInfoView != null) {
            rcv_message_list.removeHeaderView(personalInfoView);
            personalInfoView = null;
            LogUtil.info(TAG, "removePersonalInfoHeader");
        }
    }

    private void addStrangerTipHeader() {
        // Inflates a new header on every call. showSessionData calls removeStrangerTipHeader
        // first, so only one tip header is attached at a time.
        View headView = LayoutInflater.from(this).inflate(R.layout.chat_room_tips_item, null);
        TextView textTips = headView.findViewById(R.id.txt_tips);
        String prefix = getResources().getString(com.dallevex.nimo.R.string.im_modify_notification);
        String link = getResources().getString(com.dallevex.nimo.R.string.im_modify_notification2);
        String text = prefix + link;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PageFly.startPage(widget.getContext(),"com.dallevex.nimo.imessage.ui.ImSettingMessageActivity");
                SessionReporter.clickConversionReminder();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, text.indexOf(link), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(MessageSessionActivity.this, com.dallevex.nimo.R.color.color_message_group_text_check)),
                text.indexOf(link), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textTips.setMovementMethod(LinkMovementMethod.getInstance());
        textTips.setText(spannableStringBuilder);
        textTips.setVisibility(View.VISIBLE);
        rcv_message_list.addHeaderView(headView);
        strangerTipView = headView;
        SessionReporter.showConversionReminder();
        LogUtil.info(TAG, "addStrangerTipHeader");
    }

    private void removeStrangerTipHeader() {
        if (strangerTipView != null) {
            rcv_message_list.removeHeaderView(strangerTipView);
            strangerTipView = null;
        }
    }

    @Override
    public void onMsgSessionGroupInfoLoaded(GetMsgGroupInfoRsp getMsgGroupInfoRsp) {
        // A null reply or a nonzero code leaves the share state as it was.
        if (getMsgGroupInfoRsp != null && getMsgGroupInfoRsp.getICode() == 0) {
            groupInfoRsp = getMsgGroupInfoRsp;
            shareUrl = getMsgGroupInfoRsp.getSShareInviteURL();
            if (TextUtils.isEmpty(shareUrl)) {
                // When the reply carries no invite link, a link is formatted from the configured
                // join URL template and the session id.
                shareUrl = String.format(AppConfig.messageGroupJoinUrl.getValue(), sessionId);
            }
            // The share header is shown while bit 0x8 of iAuthType is clear and removed while it
            // is set.
            if ((getMsgGroupInfoRsp.iAuthType & 0x8) != 0x8) {
                addShareHeader();
            } else {
                removeShareHeader();
            }
        }
    }

    @Override
    public void showSessionData(MsgSessionDataBean sessionData, String pagingKey, boolean hasMore, boolean isNewest) {
        // Every page replaces the stored session with the one in the reply.
        session = sessionData.msgSession;
        boolean isPrivate = isPersonalSession(session.getISessionType());
        boolean isGroup = isGroupSession(session.getISessionType());
        final boolean isOfficial = isOfficialSession(session.getISessionType());
        // For group sessions whose reply has hasMore set, the presenter is asked to load the
        // session by id; in every other case the share header is removed.
        if (isGroup) {
            if (hasMore) {
                if (presenter != null) {
                    ((MessageSessionPresenterImpl) presenter).loadSession(this.sessionId);
                }
            } else {
                removeShareHeader();
            }
        } else {
            removeShareHeader();
        }
        messageAdapter.setSession(session);
        setListRefreshing(false);
        Map<String, String> param = new HashMap<>();
        param.put("result", pageCount > 10 ? ">10" : "" + pageCount);
        if(sessionId==-1L){
            DataTrackerManager.getInstance().trackEventWithoutExtra("news_nimonews_slide", param);
        } else if(sessionId==0L){
            DataTrackerManager.getInstance().trackEventWithoutExtra("news_systemnews_slide", param);
        }
        pageCount++;
        this.pagingKey = pagingKey;
        this.hasMoreData = hasMore;
        ArrayList<MsgDataItem> dataList = sessionData.msgDataItems;
        if (dataList != null && dataList.size() > 0) {
            // When isNewest is false the page is reversed before tips are inserted, so tip
            // positions follow the reversed order.
            if (!isNewest) {
                Collections.reverse(dataList);
            }
            for (int i = 0; i < dataList.size(); i++) {
                MsgDataItem msgSessionDataItem = dataList.get(i);
                MsgItem msgItem = msgSessionDataItem.msgItem;

                // Only messages of data type 0 get the sensitive or special-reminder tips below.
                if (msgSessionDataItem != null && msgItem != null && msgItem.iDataType == 0) {

                    // Reads the time of the last tip shown, or 0 when none was stored, which
                    // always satisfies the 5-minute gap.
                    long locMsgTime = SharedPreferenceManager.getLong(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, 0L);
                    long curTime = System.currentTimeMillis();
                    // Only messages MsgHelper marks as sensitive get a tip. On the first page their
                    // id becomes latestMsgId; on later pages the id must be above latestMsgId.
                    if (initialLoading) {
                        if (MsgHelper.INSTANCE.isSensitiveMessage(msgSessionDataItem) &&
                                (((curTime - locMsgTime) >= SENSITIVE_INTERVAL_MS))) {
                            latestMsgId = msgItem.lMsgId;
                            msgSessionDataItem.shouldShowSensitiveMsg = true;
                            MsgDataItem timeTipItem = MsgHelper.INSTANCE.getAccountTipsItem(msgItem.lTime);
                            // Inserting with ++i places the tip right after its message and moves
                            // the loop past it, so the tip is not examined as a message itself.
                            dataList.add(++i, timeTipItem);
                            SharedPreferenceManager.putLong(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, curTime);
                        }
                    } else {
                        if(MsgHelper.INSTANCE.isSensitiveMessage(msgSessionDataItem) && (msgItem.lMsgId > latestMsgId) &&
                                (((curTime - locMsgTime) >= SENSITIVE_INTERVAL_MS))){
                            msgSessionDataItem.shouldShowSensitiveMsg = true;
                            MsgDataItem timeTipItem = MsgHelper.INSTANCE.getAccountTipsItem(msgItem.lTime);
                            dataList.add(++i, timeTipItem);
                            SharedPreferenceManager.putLong(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, curTime);
                        }
                    }

                    // A message with notice type 1 gets a special-reminder item right after it, or
                    // after its sensitive tip when both apply.
                    if(msgItem.iNoticeMsgType == 1) {
                        MsgDataItem specialReminderTip = MsgHelper.INSTANCE.getSpecialReminderItem();
                        dataList.add(++i, specialReminderTip);
                    }
                }
                // Personal sessions report a content-shown event for every message on the page,
                // tip items excepted.
                if (isPrivate) {
                    Map<String, String> map = new HashMap<>();
                    map.put("msgid", String.valueOf(session.lId));
                    map.put("contentid", String.valueOf(msgItem.lMsgId));
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/sys-msg/content", map);
                }
            }
            if (initialLoading) {
                // On the first page a display area of 2 appends a receiver reminder item after all
                // messages.
                if (session.iDisplayArea == 2) {
                    MsgDataItem reminder = MsgHelper.INSTANCE.getReceiverReminderItem();
                    dataList.add(reminder);
                }
                messageAdapter.setItems(dataList);
                // Scrolls to the target message when the adapter finds it, otherwise to the last
                // item.
                int msgIndex = messageAdapter.indexOfSrcMsg(targetMsgId);
                if (msgIndex >= 0) {
                    applySessionPosition(msgIndex, session);
                } else {
                    applySessionPosition(messageAdapter.getItemCount() - 1, session);
                }
                // When the session reports unread messages, it is marked read up to the id of the
                // last item on the page and its unread count is cleared.
                if (dataList.get(dataList.size() - 1) != null && session.getINewMsgCount() > 0) {
                    ((MessageSessionPresenterImpl) presenter).markRead(session.lId, dataList.get(dataList.size() - 1).msgItem.lMsgId);
                    MsgCenterNotifyManager.getInstance().clearSessionUnread(sessionId);
                }
            } else {
                // Older pages are prepended, and the list scrolls to the last prepended item, the
                // one right above the previously shown messages.
                messageAdapter.prependItems(dataList);
                applySessionPosition(dataList.size() - 1, session);
            }
        } else {
            if (initialLoading) {
                // An empty first page clears the items left by a previous session; an empty older
                // page changes nothing.
                messageAdapter.clearItems();
            }
        }
        if (initialLoading) {
            updateSessionHeader(session);
            // Official sessions, types 3 and 4, get the quick replies and the profile header, and
            // the presenter's clearSession is called for them.
            if (isOfficial) {
                rcv_quick_list.setVisibility(View.VISIBLE);
                addPersonalInfoHeader();
                ((MessageSessionPresenterImpl) presenter).clearSession(sessionId);
            } else {
                removePersonalInfoHeader();
                rcv_quick_list.setVisibility(View.GONE);
            }
            // Any previous tip header is removed first, so only a session with display area 2 and
            // stranger-setting notice 1 shows one.
            removeStrangerTipHeader();
            if (session.iDisplayArea == 2) {
                if (session.iStrangerSettingNotice == 1) {
                    addStrangerTipHeader();
                }
            }
            // From here on, replies are treated as older pages and pull-to-refresh is enabled.
            initialLoading = false;
        }
    }


    @Subscribe
    public void onMuteEvent(MsgSessionMuteEvent event) {
        // Updates only the in-memory session of this screen, and only for the matching session id.
        if (session != null && session.getLId() == event.sessionId) {
            session.setIMuteSession(event.muteStatus);
        }
    }

    private void applySessionPosition(final int position, MsgSession session) {
        // Merges the session's @-mention ids into atMsgIds, then finds the index of the last
        // mentioned message before scrolling.
        if (session.vAtMsgIds != null && session.vAtMsgIds.size() > 0) {
            atMsgIds.addAll(session.vAtMsgIds);
        }
        if (atMsgIds.size() > 0) {
            atMessageIndex = messageAdapter.findLastAtMsgIndex(atMsgIds);
        }
        scrollToPosition(position);
    }

    private void scrollToPosition(final int position) {
        // Positions 0 and below are ignored, so a list with one item or none is neither scrolled
        // nor given the banner updates below.
        if (layoutManager != null && messageAdapter != null
                && position > 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            rcv_message_list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // first holds the last completely visible position. While it is still before
                    // the target, for example 12 with target 40, the scroll is retried every 200
                    // ms; -1 stops the retries.
                    int first = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (first > -1 && first < position) {
                        scrollToPosition(position);
                    } else {
                        ll_new_message.setVisibility(View.GONE);
                        // Once the target is reached, the @ banner is hidden if the mentioned
                        // message is in view, and shown if pending mentions remain.
                        if (atMessageIndex > -1 && atMessageIndex+1 >= layoutManager.findFirstCompletelyVisibleItemPosition()) {
                            txt_at_you.setVisibility(View.GONE);
                            atMessageIndex = -1;
                            atMsgIds.clear();
                        } else {
                            if (atMsgIds.size() > 0) {
                                txt_at_you.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onRefreshComplete() {
        rcv_message_list.setRefreshing(false);
    }

    @Override
    public void onUserInfoCardLoaded(GetUserInfoCardRsp userInfoCardRsp) {
        userCardRsp = userInfoCardRsp;
        // A null card or a card without tClickedInfo removes the profile header through
        // onNetworkError.
        if (userCardRsp != null && userCardRsp.tClickedInfo != null) {
            String userAvatarUrl = userCardRsp.tClickedInfo.sAvatarUrl;
            if (!CommonUtil.isNullOrEmpty(userAvatarUrl)) {
                ImageLoadManager.getInstance().with(this)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(userAvatarUrl).asCircle()
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                        .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                        .into(avatarView);
            } else {
                avatarView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
            }
            nickNameView.setText(userCardRsp.tClickedInfo.sNickName);
            nickIdView.setText("ID:" + userCardRsp.tClickedInfo.lNimoId);
            // Sex 1 shows the male icon, 2 the female icon, and any other value the other icon.
            switch (userCardRsp.tClickedInfo.iSex) {
                case 1: {
                    sexView.setImageResource(com.dallevex.nimo.R.drawable.ic_sex_male);
                    break;
                }
                case 2: {
                    sexView.setImageResource(com.dallevex.nimo.R.drawable.ic_sex_female);
                    break;
                }
                default: {
                    sexView.setImageResource(com.dallevex.nimo.R.drawable.ic_sex_other);
                    break;
                }
            }
            if (userCardRsp.vPrivilegeInfo != null) {
                for (CradPrivilegeInfo info : userCardRsp.vPrivilegeInfo) {
                    // The first privilege with iType 7 supplies the value shown by the level view;
                    // later entries are ignored.
                    if (info.iType == 7) {
                        userLevelView.updateLevel((int) info.lValue);
                        break;
                    }
                }
            }

            // Relationship 0 shows the follow button with the formatted follower count, 1 or 2
            // shows the followed state, and other values leave the button as it was.
            if (userCardRsp.iRelationShip == 0) {
                String formattedNumber = NumberConvertUtil.formatCountWithSpacedK(userCardRsp.tClickedInfo.iFollowers);
                showUnfollowState(formattedNumber);
            } else if (userCardRsp.iRelationShip == 1
                    || userCardRsp.iRelationShip == 2) {
                showFollowedState();
            }
        } else {
            onNetworkError();
        }
    }

    private void showFollowedState() {
        if (personalInfoView == null){
            return;
        }
        followLayout.setBackground(getResources().getDrawable(com.dallevex.nimo.R.drawable.btn_ffc7c7c7_radius9));
        followTextView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_fellowed));
        followTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void showUnfollowState(String followCount){
        if (personalInfoView == null){
            return;
        }
        followLayout.setBackground(getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_622df7_8_radius));
        // An empty followCount gives just the label. Otherwise the count follows in brackets:
        // label + " (" + followCount + ")".
        if(TextUtils.isEmpty(followCount)) {
            followTextView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_fellow));
        } else {
            followTextView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.usercard_fellow) + " (" + followCount + ")");
        }
        followTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(com.dallevex.nimo.R.drawable.personal_follow),
                null, null, null);
        followTextView.setCompoundDrawablePadding(DensityUtil.dpToPx(this, 2.0F));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusEvent(LivingFollowStatusEvent event) {
        if (userCardRsp != null && event != null) {
            // Only a follow change for the user of this session counts. The event's source becomes
            // the new relationship: 1 or 2 adds one follower, and any other value removes one and
            // shows the button with the new count.
            if (event.roomId == sessionId) {
                userCardRsp.iRelationShip = event.source;
                if (event.source == 1
                        || event.source == 2) {
                    if (userCardRsp.tClickedInfo != null) {
                        userCardRsp.tClickedInfo.iFollowers++;
                    }
                    showFollowedState();
                } else {
                    String formattedNumber = "";
                    if (userCardRsp.tClickedInfo != null) {
                        userCardRsp.tClickedInfo.iFollowers--;
                        formattedNumber = NumberConvertUtil.formatCountWithSpacedK(userCardRsp.tClickedInfo.iFollowers);
                    }
                    showUnfollowState(formattedNumber);
                }
            }
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
    }

    @Override
    public void onNetworkError() {
        removePersonalInfoHeader();
    }

    @Override
    public void onSessionMessageReceived(long lMsgGroupId, int iDataType, byte[] vData, long lTime, String tips, ArrayList<Long> atUids) {
        if (vData != null) {
            MsgDataItem dataItem = new MsgDataItem();
            MsgItem msgItem = new MsgItem();
            msgItem.lMsgId = -1L;
            msgItem.lRcvrUid = lMsgGroupId;
            msgItem.iDataType = iDataType;
            msgItem.lTime = lTime;
            msgItem.vData = vData;
            msgItem.atUids = atUids;
            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
            if (userInfo != null) {
                msgItem.lSndrUid = userInfo.udbUserId;
                msgItem.sSenderNick = userInfo.nickName;
            }
            dataItem.write(msgItem);
            messageAdapter.addItem(dataItem);
            // A non-empty tip, such as a send failure notice, is added as a local item right after
            // the message.
            if (tips != null && tips.length() != 0) {
                messageAdapter.addLocalTip(tips);
                LogUtil.info(TAG, "sendMsgFailed, tips" + tips);
            }
            scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    @Subscribe
    public void onNewSessionEvent(MsgSessionNewEvent event) {
        MsgSession newSession = event.session;
        // Only events for this session with a non-null first message are handled; that first
        // message's sender and id drive what follows.
        if (newSession != null && newSession.lId == this.sessionId && newSession.vMsgItem != null
                && newSession.vMsgItem.size() > 0 && newSession.vMsgItem.get(0) != null) {
            LogUtil.debugFormatted(TAG,"onNewMsg-call=>event.session.lId=%d,event.session.iNewMsgCount=%d",
                    newSession.lId,newSession.iNewMsgCount);
            // A message from someone else while the user has scrolled up shows the new-message
            // banner instead of scrolling: with 30 items and position 25 last visible, 30 > 26
            // holds. Either way the session is marked read up to that message.
            if (newSession.vMsgItem.get(0).lSndrUid != UserMgr.getInstance().getUdbUserId()
                    && layoutManager != null && layoutManager.findLastVisibleItemPosition() > -1 && layoutManager.getItemCount() > layoutManager.findLastVisibleItemPosition()+1) {
                messageAdapter.loadSession(newSession);
                ll_new_message.setVisibility(View.VISIBLE);
            } else {
                messageAdapter.loadSession(newSession);
                scrollToPosition(messageAdapter.getItemCount() - 1);
            }
            ((MessageSessionPresenterImpl) presenter).markRead(sessionId, newSession.vMsgItem.get(0).lMsgId);//标记已读
        }
    }

    @Subscribe
    public void onMsgRecallEvent(MsgItemRecallEvent event) {
        // Replaces the shown item with the recalled version from the notice, only for this
        // session.
        if (messageAdapter != null && event.recallNotice != null
                && event.recallNotice.tMsgItem != null
                && event.recallNotice.lSessionId == sessionId) {
            LogUtil.debugFormatted(TAG, "onMsgRecall-call=>lMsgId=%d", event.recallNotice.lMsgId);
            MsgDataItem srcItem = new MsgDataItem();
            srcItem.write(event.recallNotice.tMsgItem);
            messageAdapter.updateItem(srcItem);
        }
    }

    @Subscribe
    public void onGroupInfoEvent(MsgGroupInfoEvent event) {
        // Keeps the title in step when the group's info changes for this session.
        if (sessionId == event.getData().getLMsgGroupId()) {
            titleView.setText(event.getData().getSTitle());
        }
    }

    @Subscribe
    public void onImAtEvent(ImAtEvent event) {
        int maxSendMsgLength = getResources().getInteger(com.dallevex.nimo.R.integer.im_send_msg_max_length);
        // The event's nickname is rewritten to "[@name]" before the length check, and the same
        // object is stored in atUsers, so sendMessage looks for the bracketed form.
        event.uidNickName.sNickName = "[@"+event.uidNickName.sNickName+"]";
        // The mention is added only if it keeps the text strictly under the configured maximum:
        // with a maximum of 100, 95 characters plus "[@Bob]" make 101 and the mention is dropped.
        if (et_msg.getText() != null && (et_msg.getText().length() + event.uidNickName.sNickName.length()) < maxSendMsgLength) {
            toggleSoftKeyboard(true);
            et_msg.append(event.uidNickName.sNickName);
            et_msg.setSelection(et_msg.getText().length());
            atUsers.add(event.uidNickName);
        }
    }

    /**
     * 是否是系统消息
     */
    private boolean isPersonalSession(int sessionType) {
        // Types 1, 2, 6 and 7 count here, and showSessionData reports content-shown events only
        // for them.
        return sessionType == 1
                || sessionType == 2
                || sessionType == 6
                || sessionType == 7;
    }

    private boolean isGroupSession(int sessionType) {
        return sessionType == 5;
    }

    private boolean isOfficialSession(int sessionType) {
        // Types 3 and 4 get the quick replies and the profile header.
        return sessionType == 3 || sessionType == 4;
    }


    private void showUnfollowDialog() {
        if (CommonViewUtil.isActivityDestroyed(this) ) {
            return ;
        }
        // The positive button only dismisses, while the negative button unfollows through
        // followStreamerSilently and reports the click.
        new CommonTextDialog(this)
                .setPositiveText((CharSequence) ResourceUtils.getString(com.dallevex.nimo.R.string.never_mind))
                .setNegativeText(ResourceUtils.getString(com.dallevex.nimo.R.string.unfollow))
                .setMessage(ResourceUtils.getString(com.dallevex.nimo.R.string.unfollow_dialog))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // unfollow
                        ((MessageSessionPresenterImpl) presenter).followStreamerSilently(sessionId);
                        SessionReporter.clickFollowButton(false);
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Whether the emoticon panel is open; toggleExpressionPanel, the focus listener and
     * onKeyboardStateChanged all read it.
     */
    boolean expressionShown = false;

    private void toggleExpressionPanel() {
        if (expressionShown) {
            hideExpressionPanel();
        } else {
            showExpressionPanel();
        }
    }

    private void hideExpressionPanel() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            Fragment fragment = manager.findFragmentByTag("ImExpressionFragment");
            FragmentTransaction transaction = manager.beginTransaction();
            if (null != fragment) {
                // The fragment is hidden, not removed, so reopening the panel reuses it.
                transaction.hide(fragment);
                transaction.commit();
            }
        }
        view_expression_container.setVisibility(View.GONE);
        imv_expression.setImageDrawable(ResourceUtils.getDrawable(this, com.dallevex.nimo.R.drawable.ic_message_expression));
        expressionShown = false;
    }

    private void showExpressionPanel() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            Fragment fragment = manager.findFragmentByTag("ImExpressionFragment");
            FragmentTransaction transaction = manager.beginTransaction();
            // The fragment is created and added under its tag on first use only, and later
            // openings just show it again.
            if (null == fragment) {
                fragment = ImExpressionFragment.newInstance();
                transaction.add(R.id.view_expression_container, fragment, "ImExpressionFragment");
                transaction.addToBackStack("ImExpressionFragment");
            } else {
                transaction.show(fragment);
            }
            transaction.commit();
        }

        // 隐藏键盘
        if (et_msg != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
                et_msg.clearFocus();
                // The container appears 200 ms after the keyboard is asked to hide, so the panel
                // and the keyboard do not briefly show together.
                et_msg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view_expression_container.setVisibility(View.VISIBLE);
                    }
                }, 200);

            }
        }

        // While the panel is open the button shows a keyboard icon matching night or day mode;
        // hideExpressionPanel restores the emoticon icon.
        if (NightShiftManager.getInstance().isNightMode()) {
            imv_expression.setImageDrawable(ResourceUtils.getDrawable(this, com.dallevex.nimo.R.drawable.ic_livingroom_keyboard_night));
        } else {
            imv_expression.setImageDrawable(ResourceUtils.getDrawable(this, com.dallevex.nimo.R.drawable.ic_livingroom_keyboard_day));
        }

        expressionShown = true;

        SessionReporter.showEmoteEntrance();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_msg: {
                sendInputText();
                break;
            }
            case R.id.follow_layout: {

                // Follow clicks act only for session ids above 100 and only after the profile card
                // has loaded. Relationship 1 or 2 asks to unfollow, and any other value follows.
                if (sessionId > 100L && userCardRsp != null) {
                    if (userCardRsp.iRelationShip == 1
                            || userCardRsp.iRelationShip == 2) {
                        showUnfollowDialog();
                    } else {
                        // The self-start guide is shown before the follow request goes out.
                        NotificationsUtils.showSelfStartGuide(this);
                        // follow
                        ((MessageSessionPresenterImpl) presenter).followStreamer(sessionId);
                        SessionReporter.clickFollowButton(true);
                    }
                }
                break;
            }
            case R.id.view_profile_layout: {
                PersonalUtil.Companion.openPersonal(MessageSessionActivity.this, sessionId,Integer.valueOf(PersonalUtil.FromEnum.FROM_MESSAGE_CENTER.ordinal()));
                SessionReporter.clickViewProfile();
                break;
            }
            case com.dallevex.nimo.R.id.imv_more:
                if (session != null) {
                    // Type 5 opens group info, types 3 and 4 open session info, and sessions -3
                    // and -4 open push settings; any other session does nothing.
                    if (session.getISessionType() == 5){
                        MessageGroupInfoActivity.launch(this,session,groupInfoRsp);
                    } else if (session.getISessionType() == 3 || session.getISessionType() == 4) {
                        MessageSessionInfoActivity.start(this, session);
                    } else if (session.getLId() == -3L || session.getLId() == -4L) {
                        PageFly.startPage(this, "com.dallevex.nimo.features.push.ui.PushSettingActivity");
                        SessionReporter.clickMessageNotice(session.getLId());
                    }
                }
                break;

            case R.id.imv_expression:
                toggleExpressionPanel();
                break;
            case R.id.imv_picture:
                // Asks for the same permission pair, in the same order, that
                // MessageSessionActivity$OnGrantedListener compares against; its handlers then
                // call the photo permission methods below.
                PermissionCompat.handleActivityPermissions(this,
                        new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
                break;
            case R.id.tv_copy: {
                // The copied text is the formatted prefix built with the session title, followed
                // directly by the invite link.
                CommonUtil.copyToClipboard(this,
                        getString(com.dallevex.nimo.R.string.common_message_copyshareinkprefix,sessionTitle) + shareUrl);
                ToastUtil.showShortResource(com.dallevex.nimo.R.string.live_specialcoin_guidecopytoast);
                break;
            }
            case R.id.ll_new_message: {
                ll_new_message.setVisibility(View.GONE);
                if (messageAdapter!=null) {
                    scrollToPosition(messageAdapter.getItemCount() - 1);
                }
            }

            // The break belongs to the ll_new_message case, so the switch ends there.
            break;

        }
    }

    private void toggleSoftKeyboard(boolean display) {
        if (et_msg != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                if (display) {
                    // Showing first requests focus so the input method attaches to et_msg; hiding
                    // clears focus as well.
                    et_msg.requestFocus();
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    inputMethodManager.showSoftInput(et_msg, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
                    et_msg.clearFocus();
                }
            }
        }
    }
    @Override
    public void onFocusChanged(boolean isFocusOut) {
        // Only the focus-in state (false) hides the soft keyboard.
        if (!isFocusOut) {
            toggleSoftKeyboard(false);
        }
    }
    @Override
    public void onKeyboardStateChanged(int iKeyBoardDY) {
        // A state value of -3 closes the emoticon panel while it is open.
        if (iKeyBoardDY == -3 && expressionShown) {
            hideExpressionPanel();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Tapping a message item hides the soft keyboard.
        toggleSoftKeyboard(false);
    }

    @Override
    public void onPicClick(String url, String thumbUrl, ArrayList<String> urls, int position) {
        // Opens the picture viewer with the tapped image and the list of urls, and hides the
        // keyboard behind it.
        addFragmentWithoutId(PictureViewerDialog.newInstance(url, thumbUrl, urls), "PictureViewerDialog");
        toggleSoftKeyboard(false);
    }

    @Override
    public void onSenderLongClick(long uid, String nickName, int position) {
        // Long-pressing a sender adds a "[@name]" mention the same way onImAtEvent does, with the
        // same strict length limit, and records it with that sender's uid.
        int maxSendMsgLength = getResources().getInteger(com.dallevex.nimo.R.integer.im_send_msg_max_length);
        String atNickName = "[@" + nickName + "]";
        if (et_msg.getText() != null && (et_msg.getText().length() + atNickName.length()) < maxSendMsgLength) {
            toggleSoftKeyboard(true);
            et_msg.append(atNickName);
            et_msg.setSelection(et_msg.getText().length());
            atUsers.add(new UidNickName(uid, atNickName));
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    protected void onNetDisconnected() {

    }
    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }
    @Override
    protected void onNetStateChanged(int netType) {

    }

    @Override
    public void onWebpCount(int position) {

    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }
    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.R.layout.message_list_toolbar;
    }

    @Override
    protected boolean usesFragmentStack() {
        return false;
    }


    void onPhotoPermissionGranted() {
        // Reached through the permission listener once the camera and storage pair is granted.
        showPhotoSourceDialog();
    }

    void showPhotoPermissionRationale() {
        CommonTextDialog dialog = new CommonTextDialog(this);
        dialog.setMessage(getResources().getString(com.dallevex.nimo.R.string.common_chat_photopermission) + "\n" +
                ResourceUtils.getString(com.dallevex.nimo.R.string.power_camera_require) + "," +
                ResourceUtils.getString(com.dallevex.nimo.R.string.power_readstorage_require))
                .setPositiveText((CharSequence) ResourceUtils.getString(com.dallevex.nimo.R.string.power_popup_use))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        // The positive button requests the same permission pair again and then
                        // closes the dialog; the negative button only closes it.
                        PermissionCompat.handleActivityPermissions(MessageSessionActivity.this,
                                new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
                        dialog.dismiss();
                    }
                }).setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Left empty: a never-ask result shows nothing.
     */
    void onPhotoPermissionNeverAsk() {
    }

    void onPhotoPermissionDenied() {
        // The denial toast repeats the rationale text in one line, with a comma between the two
        // permission reasons.
        String message = getResources().getString(com.dallevex.nimo.R.string.common_chat_photopermission) +
                ResourceUtils.getString(com.dallevex.nimo.R.string.power_camera_require) + "," +
                ResourceUtils.getString(com.dallevex.nimo.R.string.power_readstorage_require);
        ToastUtil.showShortText(message);
    }

    private void compressAndSendPicture(String path) {
        File file = SelectorTools.toFile(path);
        if (file != null && file.exists()) {
            // The compressed file replaces the original, and its path and extension are what the
            // presenter sends.
            file = CompressHelper.getInstance(NiMoApplication.getContext()).compressFile(file);
            String nameExt = "png";
            String tempPath = file.getAbsolutePath();
            // The extension is the text after the last dot: "/x/pic.jpg" gives "jpg", while
            // "/x/pic." leaves the default "png".
            int index = tempPath.lastIndexOf(".")+1;
            if (index < tempPath.length()) {
                nameExt = tempPath.substring(tempPath.lastIndexOf(".")+1);
            }
            ((MessageSessionPresenterImpl) presenter).sendCustomMessage(sessionId, file.getAbsolutePath(), nameExt, true);
        }
    }

    private void sendPictures(ArrayList<PictureBean> pictureBeans) {
        // A null or empty list sends nothing. Pictures whose uri cannot be resolved, or whose name
        // is null, are skipped one by one.
        if (pictureBeans != null && pictureBeans.size() > 0) {
            for (PictureBean bean : pictureBeans) {
                boolean needCompress = false;
                DocumentFile documentFile = DocumentFile.fromSingleUri(AppProvider.getContext(),bean.uri);
                if (documentFile == null){
                    continue;
                }
                String filePath = documentFile.getName();
                if (filePath == null){
                    continue;
                }
                // GIF and WebP names, in lower or upper case, are sent as they are. Other images
                // are compressed into a file, which is sent instead with needCompress true.
                if (!filePath.endsWith(".gif")&&!filePath.endsWith(".GIF")&&
                        !filePath.endsWith(".webp")&&!filePath.endsWith(".WEBP")) {
                    documentFile = DocumentFile.fromFile(com.dallevex.nimo.common_utils.CompressHelper.getInstance(AppProvider.getContext()).compressUri(bean.uri));
                    needCompress = true;
                }
                String nameExt = "png";
                // The extension comes from the original file name, not from the compressed file:
                // "IMG_1.JPG" sends "JPG", and "anim.gif" sends "gif".
                int index = filePath.lastIndexOf(".")+1;
                if (index < filePath.length()) {
                    nameExt = filePath.substring(filePath.lastIndexOf(".")+1);
                }
                ((MessageSessionPresenterImpl) presenter).sendFile(sessionId, documentFile, nameExt, needCompress);
            }
        }
    }

    public String formatFileSize(long size) {
        // Zero or negative sizes return "0" with no unit.
        if (size <= 0L) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // The unit index is the whole number of 1024 powers in the size: 500 gives index 0 and
        // "500 B", while 1536 gives index 1 and 1536/1024 = 1.5, so "1.5 KB".
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024.0));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024.0, digitGroups)) + " " + units[digitGroups];
    }

    private void showPhotoSourceDialog() {
        final List<String> items = new ArrayList<>();
        items.add(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_sendpicture_album));
        items.add(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_sendpicture_take));
        CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setItems(items)
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Position 0 opens the album picker, and any other position starts the
                        // camera.
                        if (position == 0) {
                            pickPhotoFromAlbum();
                        } else {
                            takePhoto();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void takePhoto() {
        // Does nothing when no app can handle the capture intent. The photo path is <external
        // files dir>/Nimo/<current ms>.jpg, shared through the "com.dallevex.nimo.lite.fileProvider"
        // authority. The file is kept in pendingPhotoFile for onActivityResult.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            pendingPhotoFile = new File(getExternalFilesDir(null) + "/Nimo/" +
                    System.currentTimeMillis() + ".jpg");
            SelectorTools.createFile(pendingPhotoFile);
            if (pendingPhotoFile != null && pendingPhotoFile.exists()) {
                cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(AppProvider.getContext(),
                                "com.dallevex.nimo.lite.fileProvider", pendingPhotoFile));
                if (UpdateUtil.isIntentResolvable(cameraIntent)) {
                    startActivityForResult(cameraIntent, 2021);
                }
            }
        }
    }

    private void pickPhotoFromAlbum() {
        // The picker's result returns in onActivityResult under request code 2022.
        Intent intent = new Intent(this, PicSelectorActivity.class);
        startActivityForResult(intent, 2022);
    }

}
