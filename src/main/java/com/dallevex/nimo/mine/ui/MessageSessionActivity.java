/*
 * Shows one message session as a chat screen: it reads a session id, a target message id and an
 * entry tag from the intent, asks the presenter for pages of the session and renders each reply in
 * showSession. showSession replaces the list on the first page and prepends older pages after
 * that. It also drops messages already covered by a deleted-session record, decodes text payloads
 * and flags a sensitive message at most once per interval. Event-bus subscribers merge live
 * messages, recalls, mute and group-title changes into the same adapter. The input bar tracks
 * [@nick] mentions in atUsers, and the picture button goes through a permission check, a gallery
 * or camera pick and compression before the presenter uploads.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.PictureViewerDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.event.MsgItemRecallEvent;
import com.dallevex.nimo.event.MsgSessionMuteEvent;
import com.dallevex.nimo.event.MsgSessionNewEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageSessionAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageSessionPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageSessionView;
import com.dallevex.nimo.common.widget.picselector.CompressHelper;
import com.dallevex.nimo.mine.ui.widget.picselector.PicSelectorActivity;
import com.dallevex.nimo.common.widget.picselector.PictureBean;
import com.dallevex.nimo.mine.ui.widget.picselector.SelectorTools;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.mine.bean.DeleteSessonBean;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.nimobase.UidNickName;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The permission methods at the end of this class are reached through
 * MessageSessionActivity$OnGrantedListener, which matches the same three-permission array.
 */
@ActivityPermission
public class MessageSessionActivity extends BaseActivity<IMessageSessionView, MessageSessionPresenterImpl> implements View.OnClickListener, OnRefreshListener, LivingKeyBoardRelativeLayout
        .IOnKeyboardStateChangedListener, MessageSessionAdapter.OnAdapterItemClickListener, IMessageSessionView {
    public static final String LOG_TAG = "MessageSessionActivity";
    public static final String SENSITIVE_TIME_KEY = "message_show_sensitive_time";
    /**
     * Minimum gap between two sensitive-message notices: 300000 ms is five minutes, measured
     * against the time saved under SENSITIVE_TIME_KEY.
     */
    public static final int SENSITIVE_INTERVAL_MS = 300000;
    private static final int REQUEST_CAPTURE = 5;
    private static final int REQUEST_PICK = 6;
    private MessageSessionAdapter adapter;
    private long sessionId;//会话ID
    private long msgId;//消息ID
    private String from;//入口标示
    private LinearLayoutManager layoutManager;
    /**
     * Target file for the camera app. openCamera creates it before launching, and onActivityResult
     * deletes it when the capture does not return RESULT_OK.
     */
    private File captureFile;
    /**
     * hasMore and pageCursor hold the values from the last showSession call and are reset by
     * readArguments; onRefresh reads both.
     */
    private boolean hasMore = true;
    /**
     * True from loadSessionData until the first showSession finishes. It decides whether
     * showSession replaces the list or prepends to it.
     */
    private boolean isInitialLoad = false;
    private String pageCursor;
    private MsgSession session;
    /**
     * Counts showSession calls on this activity for the slide tracking events, reported as ">10"
     * once it passes ten.
     */
    private int refreshCount = 0;
    private View groupShareView;
    private String shareLink;
    /**
     * Id of the message flagged sensitive on the first page; later pages only flag newer ids. A
     * new intent resets it to 0.
     */
    public long sensitiveMsgId = 0;
    /**
     * -1 means no @ hint is pending.
     */
    private int atMsgIndex = -1;//@Ta消息的索引
    /**
     * Ids of messages that mention the user, collected across pages by updateAtAndScroll and
     * cleared once the @ hint is dismissed.
     */
    private ArrayList<Long> atMsgIds = new ArrayList<>();
    private ArrayList<UidNickName> atUsers = new ArrayList<>();//输入框at的uid和nickname
    private String sessionTitle;
    /**
     * 0 means no trimming. It is set in loadSessionData before the first page is requested.
     */
    private long latestMsgId;//已删除会话中记录的最近一条消息的msgId

    @Override
    public MessageSessionPresenterImpl createPresenter() {
        return createPresenterImpl();
    }

    /**
     * The bundle keys written here are the ones readArguments reads back.
     */
    public static void start(Context context, long msgSessionLId, long msgId, String from) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", msgSessionLId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, plus FLAG_ACTIVITY_NEW_TASK, which lets a context that is not an
     * Activity start it.
     */
    public static void startNewTask(Context context, long msgSessionLId, long msgId, String from) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putLong("msgSessionLId", msgSessionLId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the session page as shown in MsgCenterNotifyManager; onDestroy clears the flag
        // again.
        MsgCenterNotifyManager.getInstance().setSessionPageShown(true);
    }

    @Override
    protected void onDestroy() {
        // Undoes the notify-manager state set in onCreate and updateSessionUi. An entry source of
        // 1 is reset, so a later page does not report "channel" in loadSessionData.
        MsgCenterNotifyManager.getInstance().setSessionPageShown(false);
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(-99);
        if (Constant.msgSessionFrom == 1) {
            Constant.msgSessionFrom = 0;
        }
        super.onDestroy();
    }

    /**
     * Starts a fresh first-page load for sessionId. It tracks the entry, clears the session's
     * unread count, resets the header UI and the spinner, and sets isInitialLoad so that
     * showSession replaces the list.
     */
    protected void loadSessionData() {
        Map<String, String> dtMap = new HashMap<>();
        dtMap.put("from", from);
        DataTrackerManager.getInstance().onEvent("message_page_enter", dtMap);
        MsgCenterNotifyManager.getInstance().clearSessionUnread(sessionId);
        updateSessionUi();
        setRefreshing(true);
        isInitialLoad = true;
        // If a deleted-session record exists for this session, showSession drops messages at or
        // below its latest id. The value must be set before loadSession so that the reply sees it.
        latestMsgId = 0;
        // The loop walks a copy of the manager's list, not the manager's own collection.
        List<DeleteSessonBean> beanList = new ArrayList<>(MsgCenterNotifyManager.getInstance().getDeletedSessions());
        for (DeleteSessonBean bean : beanList) {
            if (bean != null) {
                if (bean.getlId() == sessionId) {
                    latestMsgId = bean.getlLatestMsgId();
                    break;
                }
            }
        }
        ((MessageSessionPresenterImpl) presenter).loadSession(sessionId, pageCursor);
        Map<String, String> map = new HashMap<>();
        // Maps the shared entry source to a tracking value: 1 gives "channel", 2 gives "me", and
        // any other value gives "other".
        if (Constant.msgSessionFrom == 1) {
            map.put("source_", "channel");
        } else if (Constant.msgSessionFrom == 2) {
            map.put("source_", "me");
        } else {
            map.put("source_", "other");
        }
        map.put("receiver_", String.valueOf(sessionId));
        map.put("sender_", String.valueOf(UserMgr.getInstance().getUserUdbId()));
        DataTrackerManager.getInstance().onEvent("usr/show/chatsession/mymessages", map);
    }

    public MessageSessionPresenterImpl createPresenterImpl() {
        return new MessageSessionPresenterImpl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. readArguments then resets
        // the cursor and flags, and clearing sensitiveMsgId lets the new session's first page flag
        // a sensitive message again.
        setIntent(intent);
        readArguments(getIntent().getExtras());
        sensitiveMsgId = 0;
        loadSessionData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_session;
    }

    @Override
    protected boolean shouldInitToolbar() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        readArguments(bundle);
    }

    /**
     * Missing keys default to 0 for the ids and to null for from. A null bundle leaves every field
     * as it was.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            sessionId = bundle.getLong("msgSessionLId", 0L);
            msgId = bundle.getLong("msgId", 0L);
            from = bundle.getString("from");
            pageCursor = null;
            hasMore = true;
            isInitialLoad = false;
        }
    }

    protected void onEmptyStateChanged(int emptyStage) {

    }

    protected View getInputBarContainer() {
        return rlt_input_bar_container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is uploaded on RESULT_OK and deleted otherwise. If openCamera never created
        // the file, nothing happens.
        if (requestCode == REQUEST_CAPTURE) {
            if (captureFile != null && captureFile.exists()) {
                if (resultCode == Activity.RESULT_OK) {
                    handleCapturedImage(captureFile.getAbsolutePath());
                } else {
                    captureFile.delete();
                }
            }
        } else if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null) {
            Bundle args = data.getBundleExtra("args");
            if (args != null) {
                ArrayList<PictureBean> pictureBeans = args.getParcelableArrayList("pictureBeans");
                int actionType = args.getInt("actionType", 0);
                if (actionType == 0) {
                    sendPictures(pictureBeans);
                }
            }
        }
    }

    public void onRetry(int emptyState) {

    }

    @Override
    protected void initData() {
        // The session's first page loads when the page opens (onNewIntent reloads it for another).
        loadSessionData();
    }

    protected int getContentLayout() {
        return R.layout.activity_message_session;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @BindView(R.id.flt_list_root)
    FrameLayout flt_list_root;
    @BindView(R.id.rcv_message_list)
    SnapPlayRecyclerView rcv_message_list;
    @BindView(R.id.llt_follow_card)
    LinearLayout llt_follow_card;
    @BindView(R.id.ll_new_message)
    LinearLayout ll_new_message;//新消息提示
    @BindView(R.id.txt_close)
    TextView txt_close;//关闭关注提示
    @BindView(R.id.txt_follow)
    TextView txt_follow;
    @BindView(R.id.txt_im_follow_tips)
    TextView txt_im_follow_tips;
    @BindView(R.id.llt_input_keyboard)
    LinearLayout llt_input_keyboard;
    @BindView(R.id.et_msg)
    EditText et_msg;
    @BindView(R.id.imv_expression)
    ImageView imv_expression;//表情
    @BindView(R.id.imv_picture)
    ImageView imv_picture;//图片
    @BindView(R.id.btn_send_msg)
    TextView btn_send_msg;
    @BindView(R.id.rlt_input_bar_container)
    LivingKeyBoardRelativeLayout rlt_input_bar_container;
    @BindView(R.id.txt_at_you)
    TextView txt_at_you;

    TextView titleView;
    ImageView iconView;
    LinearLayout titleContainer;

    /**
     * The adapter reports item clicks back to this activity. Title, icon and container views are
     * looked up only when a toolbar exists, and updateTitle checks toolbar before touching them.
     */
    @Override
    protected void initViews() {
        SharedPreferenceManager.init();
        adapter = new MessageSessionAdapter(this);
        rcv_message_list.setRecycleViewAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_message_list.setLayoutManager(layoutManager);
        rcv_message_list.setOnRefreshListener(this);
        if (toolbar != null) {
            titleView = toolbar.findViewById(R.id.nimo_tv_titlebar_title);
            iconView = toolbar.findViewById(R.id.ll_default_img);
            titleContainer = toolbar.findViewById(R.id.llt_container);
            toolbar.findViewById(R.id.nimo_img_title_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        bindListeners();
    }

    /**
     * Prepares the header for sessionId before its data arrives; updateTitle(null) only sets the
     * fixed titles for ids -1 and 0. The input bar shows only when the absolute id is above 100:
     * -150 and 150 show it, while 0 and -1 hide it. The follow card stays hidden until updateTitle
     * or onOnlineStatusChanged shows it.
     */
    private void updateSessionUi() {
        updateTitle(null);
        if (CommonUtil.isLayoutRtl()) {
            txt_at_you.setBackgroundResource(R.drawable.bg_at_msg_hint_arabic);
        }
        txt_at_you.setText("@" + getResources().getString(R.string.im_session_activity_at_you_any));
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(sessionId);
        if (Math.abs(sessionId) > 100) {
            llt_input_keyboard.setVisibility(View.VISIBLE);
        } else {
            llt_input_keyboard.setVisibility(View.GONE);
        }
        llt_follow_card.setVisibility(View.GONE);
    }

    private void bindListeners() {
        txt_close.setOnClickListener(this);
        txt_follow.setOnClickListener(this);
        btn_send_msg.setOnClickListener(this);
        imv_expression.setOnClickListener(this);
        imv_picture.setOnClickListener(this);
        ll_new_message.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        rlt_input_bar_container.setOnKeyboardStateChangedListener(this);
        // Enter sends only on key up, so one press sends once. Delete is handled on key down: true
        // consumes the key after a whole mention is removed, and false lets the EditText delete
        // one character.
        et_msg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                    sendInputText();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        return handleDeleteKey();
                    }
                    return false;
                }
                return false;
            }
        });
        // When the list's bottom edge moves up, the list scrolls to the end after 200 ms so that
        // the newest message stays in view.
        rcv_message_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    rcv_message_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToPosition(adapter.getItemCount());
                        }
                    }, 200);
                }
            }
        });
        rcv_message_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When scrolling stops, the new-message hint hides once the last item is visible.
                // The @ hint clears once the first fully visible position is at or before
                // atMsgIndex + 1, the same test scrollToPosition uses.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null && layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 1) {
                        ll_new_message.setVisibility(View.GONE);
                    }
                    if (layoutManager != null && atMsgIndex > -1 && atMsgIndex + 1 >= layoutManager.findFirstCompletelyVisibleItemPosition()) {
                        txt_at_you.setVisibility(View.GONE);
                        atMsgIndex = -1;
                        atMsgIds.clear();
                    }
                }
            }
        });
    }

    private boolean handleDeleteKey() {
        int start = et_msg.getSelectionStart();
        String content = et_msg.getText().toString();
        String textBeforeCursor = content.substring(0, start);
        int atStart = textBeforeCursor.lastIndexOf("[@");
        // Returns false, leaving normal deletion, when no "[@" precedes the cursor or at most one
        // character precedes it.
        if (atStart < 0 || (textBeforeCursor.length() <= 1) || (atStart == textBeforeCursor.length() - 1)) {
            return false;
        } else {
            String nickNameAt = textBeforeCursor.substring(atStart, textBeforeCursor.length());
            boolean canDelete = false;
            for (Iterator<UidNickName> it = atUsers.iterator(); it.hasNext(); ) {
                UidNickName u = it.next();
                if (nickNameAt.equals(u.sNickName)) {
                    // Only the first matching entry is removed, so a nick mentioned twice keeps
                    // one entry.
                    it.remove();
                    canDelete = true;
                    break;
                }
            }
            if (canDelete) {
                // 删除光标前的整段@昵称
                // The matching user is removed from atUsers too, so the deleted mention is not
                // sent as an @.
                et_msg.getEditableText().delete(atStart, atStart + nickNameAt.length());
                return true;
            }
            return false;
        }
    }

    /**
     * Blank or whitespace-only input is not sent; only a failed send with reason "5" is tracked.
     * Non-blank text is sent untrimmed.
     */
    private void sendInputText() {
        String inputText = "" + et_msg.getText();
        if (inputText.trim().length() == 0) {
            Map<String, String> dtMap = new HashMap();
            dtMap.put("result", "fail");
            dtMap.put("reason", "5");
            DataTrackerManager.getInstance().onEvent("message_page_send", dtMap);
            return;
        }
        sendText(inputText);
    }


    private void sendText(String text) {
        sendMessage(text, null);
    }

    public void sendMessage(String text, ArrayList<Long> atUids) {
        MsgCommType msgCommType = new MsgCommType();
        msgCommType.setSBody(text);
        msgCommType.setIActionType(0);
        if (UserMgr.getInstance().getUserInfo() != null) {
            msgCommType.setSHead(UserMgr.getInstance().getUserInfo().avatarUrl);
        }
        JceOutputStream jceOutputStream = new JceOutputStream();
        msgCommType.writeTo(jceOutputStream);
        byte[] sendData = jceOutputStream.toByteArray();
        long time = System.currentTimeMillis();
        if (atUids == null) {
            atUids = new ArrayList<>();
            for (UidNickName u : atUsers) {
                if (text.contains(u.sNickName)) {
                    atUids.add(u.lUid);
                }
            }
        }
        ((MessageSessionPresenterImpl) presenter).sendText(sessionId, 0, sendData, time, atUids);
        et_msg.setText("");
        atUsers.clear();
    }

    public void setRefreshing(Boolean refreshing) {
        rcv_message_list.setRefreshing(refreshing);

    }

    /**
     * Ids -1 and 0 get fixed resource titles and icons whatever sessionInfo holds. Other ids
     * change nothing until sessionInfo is non-null. The title then gets a non-zero local uid
     * appended, e.g. "Ann(ID:123)". Relation types 1 and 3 show the follow card, and session types
     * 3, 4 and 5 show the settings icon that onClick routes to an info page.
     */
    private void updateTitle(MsgSession sessionInfo) {
        if (toolbar != null) {
            if (sessionId == -1L) {
                iconView.setVisibility(View.VISIBLE);
                titleContainer.setGravity(GravityCompat.START);
                titleView.setText(getResources().getString(R.string.im_session_activity_tabname_nimo_title));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_dialogues_news));
            } else if (sessionId == 0L) {
                iconView.setVisibility(View.VISIBLE);
                titleContainer.setGravity(GravityCompat.START);
                titleView.setText(getResources().getString(R.string.im_tab_system_news));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_system_news));
            } else {
                titleContainer.setGravity(GravityCompat.START);
                if (sessionInfo != null) {
                    sessionTitle = sessionInfo.sTitle;
                    if (sessionInfo.getLUidLocal() != 0) {
                        titleView.setText(sessionInfo.sTitle + "(" + "ID:" + sessionInfo.getLUidLocal() + ")");
                    } else {
                        titleView.setText(sessionInfo.sTitle);
                    }

                    iconView.setVisibility(View.GONE);
                    if (sessionInfo.getIRelationType() == 1 || sessionInfo.getIRelationType() == 3) {
                        llt_follow_card.setVisibility(View.VISIBLE);
                    } else {
                        llt_follow_card.setVisibility(View.GONE);
                    }
                    ImageView image_client = toolbar.findViewById(R.id.nimo_common_tab_icon_image_setting);
                    if (sessionInfo.getISessionType() == 5 || sessionInfo.getISessionType() == 3 || sessionInfo.getISessionType() == 4) {
                        image_client.setOnClickListener(this);
                        image_client.setVisibility(View.VISIBLE);
                    } else {
                        image_client.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Ignored while the first page is still loading. When hasMore is false, the presenter is asked
     * for the page at pageCursor. When it is true, the spinner stops after 200 ms and a toast
     * appears instead.
     */
    @Override
    public void onRefresh() {
        if (!isInitialLoad) {
            if (!hasMore) {
                ((MessageSessionPresenterImpl) presenter).loadSession(sessionId, pageCursor);
            } else {
                rcv_message_list.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rcv_message_list != null) {
                            rcv_message_list.setRefreshing(false);
                        }
                        ToastUtil.showShort(getString(R.string.message_session_activity_refresh_toast));
                    }
                }, 200);
            }
        }
    }

    @Override
    public void showSessionEmpty() {
        rcv_message_list.setRefreshing(false);
    }

    @Override
    public void onOnlineStatusChanged(boolean isStranger) {
        if (!isStranger) {
            llt_follow_card.setVisibility(View.VISIBLE);
        } else {
            llt_follow_card.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the link that showSession built from AppConfig with the server's invite URL, only
     * for code 0 and a non-empty URL. The header text is updated when the header exists.
     */
    @Override
    public void showSessionGroupInfo(GetMsgGroupInfoRsp rsp) {
        if (rsp != null && rsp.getICode() == 0 && !TextUtils.isEmpty(rsp.getSShareInviteURL())) {
            shareLink = rsp.getSShareInviteURL();
            if (groupShareView != null) {
                ((TextView) groupShareView.findViewById(R.id.tv_link)).setText(shareLink);
            }
        }
    }

    /**
     * Called by the presenter for each page. It keeps the session, the cursor and the hasMore flag
     * for onRefresh, and the clicks in onClick use the kept session.
     */
    @Override
    public void showSession(MsgSession session, String pageCursor, boolean hasMore, boolean isDesc) {
        this.session = session;
        if (session.getISessionType() == 5) {
            // For type 5 sessions, the invite header is shown while hasMore is true. The view is
            // built once and removed before it is re-added, so repeated pages never stack two
            // copies. Group info is then requested, and showSessionGroupInfo may replace the link.
            if (hasMore) {
                if (groupShareView == null) {
                    groupShareView = LayoutInflater.from(this).inflate(R.layout.chat_room_group_share_item, null);
                    groupShareView.findViewById(R.id.tv_copy).setOnClickListener(this);
                } else {
                    rcv_message_list.removeHeaderView(groupShareView);
                }
                shareLink = String.format((String) AppConfig.groupInviteUrl.getValue(), sessionId);
                ((TextView) groupShareView.findViewById(R.id.tv_link)).setText(shareLink);
                rcv_message_list.addHeaderView(groupShareView);
                if (presenter != null) {
                    ((MessageSessionPresenterImpl) presenter).loadGroupInfo(sessionId);
                }
            } else {
                if (groupShareView != null) {
                    rcv_message_list.removeHeaderView(groupShareView);
                }
            }
        } else {
            if (groupShareView != null) {
                rcv_message_list.removeHeaderView(groupShareView);
            }
        }
        adapter.setSession(session);
        rcv_message_list.setRefreshing(false);
        Map<String, String> dtMap05 = new HashMap();
        // Reports how many pages came before this one: "0" for the first page and ">10" from the
        // twelfth on. Only sessions -1 and 0 send it.
        dtMap05.put("result", refreshCount > 10 ? ">10" : refreshCount + "");
        if (sessionId == -1L) {
            DataTrackerManager.getInstance().onEvent("news_nimonews_slide", dtMap05);
        } else if (sessionId == 0L) {
            DataTrackerManager.getInstance().onEvent("news_systemnews_slide", dtMap05);
        }
        refreshCount++;
        this.pageCursor = pageCursor;
        this.hasMore = hasMore;

        ArrayList<MsgItem> items = session.vMsgItem;
        if (items != null && items.size() > 0) {
            // Drops every item from the first one whose id is at or below latestMsgId to the end,
            // and then forces hasMore true. Example: ids [50, 42, 30, 20] with latestMsgId 30 stop
            // at index 2, leaving [50, 42]. If no id qualifies, i equals the size and nothing is
            // removed.
            if (latestMsgId > 0) {
                // 丢弃已删除会话中的旧消息
                int i;
                for (i = 0; i < items.size(); i++) {
                    if (items.get(i) != null && items.get(i).lMsgId <= latestMsgId) {
                        this.hasMore = true;
                        break;
                    }
                }
                items.subList(i, items.size()).clear();
            }
            // The trimming above and this reversal change session.vMsgItem in place, so
            // prependMessages(session) below sees the trimmed, reversed list.
            if (!isDesc) {
                Collections.reverse(items);
            }
            for (int i = 0; i < items.size(); i++) {
                MsgItem item = items.get(i);
                // Items of data type 0 carry a JCE-encoded MsgCommType in vData. It is decoded
                // here and kept on the item for isSensitiveMsg and the adapter.
                if (item != null && item.iDataType == 0) {
                    MsgCommType commType = new MsgCommType();
                    commType.readFrom(new JceInputStream(item.vData));
                    item.msgCommType = commType;
                    // prev is read inside the loop. Once an item is flagged and now is saved,
                    // later items on the same page fall inside the window, so at most one item per
                    // page is flagged. The time is kept in shared preferences, so it also holds
                    // across sessions.
                    long prev = SharedPreferenceManager.getLong(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, 0L);
                    long now = System.currentTimeMillis();
                    // On the first page the flagged id is remembered, and later pages may only
                    // flag items with a greater id.
                    if (isInitialLoad) {
                        if (isSensitiveMsg(item) && (now - prev >= SENSITIVE_INTERVAL_MS)) {
                            sensitiveMsgId = item.lMsgId;
                            item.shouldShowSensitiveMsg = true;
                            SharedPreferenceManager.putLong(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, now);
                        }
                    } else {
                        if (isSensitiveMsg(item) && item.lMsgId > sensitiveMsgId && (now - prev >= SENSITIVE_INTERVAL_MS)) {
                            item.shouldShowSensitiveMsg = true;
                            SharedPreferenceManager.putLong(SENSITIVE_TIME_KEY, SENSITIVE_TIME_KEY, now);
                        }
                    }
                }
            }
            if (isInitialLoad) {
                adapter.clearMessages();
                adapter.appendMessages(items);
                // Scrolls to just past the message named by msgId when it is in the list,
                // otherwise to the end. The last item of the page is then marked read.
                int index = adapter.findIndexBySrcMsgId(msgId);
                if (index >= 0) {
                    updateAtAndScroll(index + 1, session);
                } else {
                    updateAtAndScroll(adapter.getItemCount(), session);
                }
                if (!items.isEmpty() && items.get(items.size() - 1) != null) {
                    ((MessageSessionPresenterImpl) presenter).markRead(session.lId, items.get(items.size() - 1).lMsgId);
                }
            } else {
                // Older pages go on top, and the list moves to position items.size() + 1, one past
                // the count just added.
                adapter.prependMessages(session);
                updateAtAndScroll(items.size() + 1, session);
            }
        } else {
            // An empty first page still clears messages left from a previous session.
            if (isInitialLoad) {
                adapter.clearMessages();
            }
        }
        // The loaded session's title is applied once. isInitialLoad then ends, so later pages are
        // prepended.
        if (isInitialLoad) {
            updateTitle(session);
            isInitialLoad = false;
        }
    }

    @Subscribe
    public void onMuteEvent(MsgSessionMuteEvent event) {
        // Keeps the held session's mute flag in step with changes made elsewhere, matched by
        // session id.
        if (session != null && session.getLId() == event.sessionId) {
            session.setIMuteSession(event.muteStatus);
        }
    }

    /**
     * Adds this page's @ message ids to those already collected and recomputes atMsgIndex over all
     * of them before scrolling. scrollToPosition then decides whether to show the @ hint.
     */
    private void updateAtAndScroll(int index, MsgSession session) {
        if (session.vAtMsgIds != null && session.vAtMsgIds.size() > 0) {
            atMsgIds.addAll(session.vAtMsgIds);
        }
        if (atMsgIds.size() > 0) {
            atMsgIndex = adapter.findLastMsgIndexById(atMsgIds);
        }
        scrollToPosition(index);
    }

    /**
     * Index 1 or less is ignored. Otherwise it checks again every 200 ms and scrolls again until
     * layoutManager.findLastCompletelyVisibleItemPosition() reaches index. After that it hides the new-message hint and updates the @
     * hint.
     */
    private void scrollToPosition(int index) {
        if (layoutManager != null && adapter != null && index > 1) {
            layoutManager.scrollToPositionWithOffset(index, 0);
            rcv_message_list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int visibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (visibleItem < index) {
                        scrollToPosition(index);
                    } else {
                        ll_new_message.setVisibility(View.GONE);
                        // The @ hint is hidden and its ids cleared once the mention is in view;
                        // otherwise it is shown while ids remain.
                        if (atMsgIndex > -1 && atMsgIndex + 1 >= layoutManager.findFirstCompletelyVisibleItemPosition()) {
                            txt_at_you.setVisibility(View.GONE);
                            atMsgIndex = -1;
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


    /**
     * Appends a message the user just sent, with lMsgId -1 rather than a server id and sender
     * fields from the logged-in user when there is one. A non-empty nickName adds a local text
     * line after it, and the list scrolls to the end. Null vData adds nothing.
     */
    @Override
    public void onMessageReceived(long lRcvrUid, int iDataType, byte[] vData, long lTime, String nickName, ArrayList<Long> atUids) {
        if (vData != null) {
            MsgItem item = new MsgItem();
            item.lMsgId = -1;
            item.lRcvrUid = lRcvrUid;
            item.iDataType = iDataType;
            item.lTime = lTime;
            item.vData = vData;
            item.atUids = atUids;
            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
            if (userInfo != null) {
                item.lSndrUid = userInfo.udbUserId;
                item.sSenderNick = userInfo.nickName;
            }
            adapter.appendMessage(item);
            if (nickName != null && nickName.length() != 0) {
                adapter.appendLocalText(nickName);
            }
            scrollToPosition(adapter.getItemCount());
        }
    }

    /**
     * Only events for this session with a non-null first item count. If that item came from
     * someone else while the user is scrolled up, the session merges without moving the list and
     * the new-message hint appears. Otherwise it merges and scrolls to the end. In both cases the
     * first item's id is marked read.
     */
    @Subscribe
    public void onNewMessage(MsgSessionNewEvent event) {
        MsgSession newSession = event.session;
        if (newSession != null && newSession.lId == sessionId && newSession.vMsgItem != null && newSession.vMsgItem.size() > 0 && newSession.vMsgItem.get(0) != null) {
            LogUtil.info(LOG_TAG, "onNewMsg-call=>event.session.lId=%d,event.session.iNewMsgCount=%d", newSession.lId, newSession.iNewMsgCount);
            if ((newSession.vMsgItem.get(0).lSndrUid != UserMgr.getInstance().getUserUdbId())
                    && (layoutManager != null && layoutManager.findLastVisibleItemPosition() > -1)
                    && (layoutManager.getItemCount() > layoutManager.findLastVisibleItemPosition() + 1)) {
                adapter.loadSession(newSession);
                ll_new_message.setVisibility(View.VISIBLE);
            } else {
                adapter.loadSession(newSession);
                scrollToPosition(adapter.getItemCount());
            }
            ((MessageSessionPresenterImpl) presenter).markRead(sessionId, newSession.vMsgItem.get(0).lMsgId);
        }
    }

    @Subscribe
    public void onMessageRecall(MsgItemRecallEvent event) {
        // Events for other sessions, or without an item, are ignored; the notice's item is handed
        // to the adapter.
        if (adapter != null && event.recallNotice != null && event.recallNotice.tMsgItem != null && event.recallNotice.lSessionId == sessionId) {
            LogUtil.info(LOG_TAG, "onMsgRecall-call=>lMsgId=%d", event.recallNotice.lMsgId);
            adapter.updateMessage(event.recallNotice.tMsgItem);
        }
    }

    @Subscribe
    public void onGroupInfoEvent(MsgGroupInfoEvent event) {
        // Renames the toolbar title when the event's group id equals this session id.
        if (sessionId == ((GetMsgGroupInfoRsp) event.getData()).getLMsgGroupId()) {
            titleView.setText(((GetMsgGroupInfoRsp) event.getData()).getSTitle());
        }
    }

    @Subscribe
    public void onImAt(ImAtEvent event) {
        int maxInputNum = getResources().getInteger(R.integer.im_comment_input_max_len);
        event.uidNickName.sNickName = "[@" + event.uidNickName.sNickName + "]";
        if ((et_msg.getText() != null) && et_msg.getText().length() + event.uidNickName.sNickName.length() < maxInputNum) {
            toggleKeyboard(true);
            et_msg.append(event.uidNickName.sNickName);
            et_msg.setSelection(et_msg.getText().length());
            atUsers.add(event.uidNickName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_expression:
                ToastUtil.showShort("Expression");
                break;
            case R.id.imv_picture:
                // The grant arrives in onCameraGranted, which opens the gallery or camera picker.
                PermissionCompat.handleActivityPermissions(this, new String[]{"android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                break;
            case R.id.btn_send_msg:
                sendInputText();
                break;
            case R.id.txt_follow:
                // Follow is sent only for session ids above 100; the card is hidden in every case.
                if (sessionId > 100) {
                    NotificationsUtils.showPermissionDialog(this);
                    ((MessageSessionPresenterImpl) presenter).followUser(sessionId, UserMgr
                            .getInstance().getUserUdbId());
                }
                llt_follow_card.setVisibility(View.GONE);
                break;
            case R.id.txt_close:
                llt_follow_card.setVisibility(View.GONE);
                break;
            case R.id.tv_copy:
                // The copied text is the invite sentence formatted with sessionTitle, followed by
                // shareLink.
                CommonUtil.copyToClipboard(this, getString(R.string.share_copy_chat_invite_context, sessionTitle) + shareLink);
                ToastUtil.showShort(R.string.share_copy_succeed);
                break;
            case R.id.nimo_common_tab_icon_image_setting:
                // Type 5 opens the group info page, and types 3 and 4 open the session info page,
                // matching the icon's visibility in updateTitle.
                if (session != null) {
                    if (session.getISessionType() == 5) {
                        MessageGroupInfoActivity.start(MessageSessionActivity.this, session);
                    } else if (session.getISessionType() == 3 || session.getISessionType() == 4) {
                        MessageSessionInfoActivity.start(MessageSessionActivity.this, session);
                    }
                }
                break;
            case R.id.ll_new_message:
                ll_new_message.setVisibility(View.GONE);
                if (adapter != null) {
                    scrollToPosition(adapter.getItemCount());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Showing focuses et_msg first so that the keyboard targets it; hiding uses its window token
     * and drops focus. Nothing happens when et_msg or the service is null.
     */
    private void toggleKeyboard(boolean isShow) {
        if (et_msg != null) {
            InputMethodManager service = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (service != null) {
                if (isShow) {
                    et_msg.requestFocus();
                    service.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    service.showSoftInput(et_msg, InputMethodManager.SHOW_FORCED);
                } else {
                    service.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
                    et_msg.clearFocus();
                }
            }
        }
    }


    /**
     * Only a hide reported by the input bar layout does anything, clearing focus with the
     * keyboard.
     */
    public void onKeyboardStateChanged(boolean isShow) {
        if (!isShow) {
            toggleKeyboard(false);
        }
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        onKeyboardStateChanged(state == LivingKeyBoardRelativeLayout.KEYBOARD_SHOW);
    }

    @Override
    public void onFocusChanged(boolean hasWindowFocus) {
    }

    /**
     * True only for a message from another user that has a decoded MsgCommType and bit 3 (value 8)
     * set in iSensitive. Worked: 9 is "1001", whose fourth digit from the right is 1, giving true;
     * 5 is "101", too short, giving false; 12 is "1100", giving true.
     */
    public static boolean isSensitiveMsg(MsgItem item) {
        if (item == null) return false;
        if (item.lSndrUid == UserMgr.getInstance().getUserUdbId()) return false;
        if (item.msgCommType == null) return false;
        if (item.msgCommType.iSensitive <= 0) return false;
        // 低位起第4位为1表示敏感消息
        String binaryString = Integer.toBinaryString(item.msgCommType.iSensitive);
        if (binaryString.length() < 4) return false;
        return Integer.parseInt(binaryString.substring(binaryString.length() - 4, binaryString.length() - 3))
                == 1;
    }

    @Override
    public void onItemClick(int position) {
        // Tapping an item dismisses the keyboard.
        toggleKeyboard(false);
    }

    @Override
    public void onPicClick(String url, String nickName, ArrayList<String> picClickUrls, int position) {
        // Opens the tapped picture in a viewer fragment with the URL list for paging and hides the
        // keyboard.
        PictureViewerDialog dialog = PictureViewerDialog.newInstance(url, nickName, picClickUrls);
        addFragmentWithoutId(dialog, "PictureViewerDialog");
        toggleKeyboard(false);
    }

    @Override
    public void onSenderLongClick(long uid, String nickName, int position) {
        int maxInputNum = getResources().getInteger(R.integer.im_comment_input_max_len);
        nickName = "[@" + nickName + "]";
        if (et_msg.getText() != null && et_msg.getText().length() + nickName.length() < maxInputNum) {
            toggleKeyboard(true);
            et_msg.append(nickName);
            et_msg.setSelection(et_msg.getText().length());
            atUsers.add(new UidNickName(uid, nickName));
        }
    }

    /*image upload*/
    private void handleCapturedImage(String imagePath) {
        // Compresses the captured photo and uploads it, passing true like sendPictures does for
        // compressed copies. The type is the text after the last dot: "/DCIM/Nimo/1.jpg" gives
        // "jpg", and a path ending in a dot gives "png".
        File originalFile = SelectorTools.toFile(imagePath);
        if (originalFile != null && originalFile.exists()) {
            File compressedFile = CompressHelper.getInstance(NiMoApplication.getContext()).compressFile(originalFile);
            String format = compressedFile.getAbsolutePath();
            int index = format.lastIndexOf(".");
            String imageType = (index + 1 < format.length()) ? format.substring(index + 1) : "png";
            ((MessageSessionPresenterImpl) presenter).sendPicture(sessionId, compressedFile.getAbsolutePath(), imageType, true);
        }
    }

    /**
     * GIF and WebP files, by lower- or upper-case extension, are sent as picked with shouldDelete
     * false. Other images are compressed first and sent with true. Missing files are skipped one
     * at a time, so the rest of the batch still goes.
     */
    private void sendPictures(ArrayList<PictureBean> beans) {
        if (beans != null && beans.size() > 0) {
            for (PictureBean bean : beans) {
                File originalFile = SelectorTools.toFile(bean.path);
                if (originalFile != null && originalFile.exists()) {
                    File compressedFile;
                    boolean shouldDelete = false;
                    if (bean.path.endsWith(".gif") || bean.path.endsWith(".GIF")
                            || bean.path.endsWith(".webp") || bean.path.endsWith(".WEBP")) {
                        compressedFile = originalFile;
                    } else {
                        compressedFile = CompressHelper.getInstance(NiMoApplication.getContext()).compressFile(originalFile);
                        shouldDelete = true;
                    }
                    String format = compressedFile.getAbsolutePath();
                    int index = format.lastIndexOf(".");
                    String imageType = (index + 1 < format.length()) ? format.substring(index + 1) : "png";
                    ((MessageSessionPresenterImpl) presenter).sendPicture(sessionId, compressedFile.getAbsolutePath(), imageType, shouldDelete);
                }
            }
        }
    }

    /**
     * Picks the power-of-1024 unit from the base-1024 logarithm. 1536 gives 1 and "1.5 KB",
     * 3000000 gives 2 and "2.9 MB", and 500 gives "500 B". Zero or negative sizes return "0".
     */
    public String formatSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " +
                units[digitGroups];
    }

    private void openGallery() {
        Intent pickIntent = new Intent(this, PicSelectorActivity.class);
        startActivityForResult(pickIntent, REQUEST_PICK);
    }

    /**
     * Position 0 opens the gallery and any other position opens the camera; the dialog is
     * dismissed after either choice or a cancel.
     */
    private void showPickerDialog() {
        List<String> items = new ArrayList<>();
        items.add(ResourceUtils.getString(R.string.setting_actity_select_picker_dialog_gallery));
        items.add(ResourceUtils.getString(R.string.setting_actity_select_picker_dialog_camera));
        CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setItems(items).setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    openGallery();
                } else {
                    openCamera();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Runs only when a camera app exists. It creates an empty timestamped .jpg under DCIM/Nimo and
     * passes it as EXTRA_OUTPUT. Above Android M the file is shared through FileProvider with a
     * read grant, because plain file Uris cannot cross apps there; older versions use
     * Uri.fromFile.
     */
    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            captureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    + "/Nimo/" + System.currentTimeMillis() + ".jpg");
            SelectorTools.createFile(captureFile);
            if (captureFile != null && captureFile.exists()) {
                Uri captureUri;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    captureUri = FileProvider.getUriForFile(AppProvider.getAppContext(), "com.dallevex.nimo.lite.fileProvider", captureFile);
                } else {
                    captureUri = Uri.fromFile(captureFile);
                }
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                if (UpdateUtil.isIntentResolvable(captureIntent)) {
                    startActivityForResult(captureIntent, REQUEST_CAPTURE);
                }
            }
        }
    }

    /**
     * Reached from MessageSessionActivity$OnGrantedListener when all three permissions are
     * granted.
     */
    @OnGranted({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void onCameraGranted() {
        showPickerDialog();
    }

    /**
     * Explains that the camera and storage are needed. The positive button asks for the
     * permissions again, and the negative button only shows a toast.
     */
    @OnDenied({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showPermissionDialog() {
        CommonTextDialog allowCameraDialog = new CommonTextDialog(this);
        allowCameraDialog.setMessage(getResources().getString(R.string.setting_actity_camera_can_not_open)
                + "\n" + ResourceUtils.getString(R.string.setting_activity_camera_sdcard).concat(",")
                .concat(ResourceUtils.getString(R.string.setting_activity_permission)))
                .setPositiveText(ResourceUtils.getString(R.string.mine_talk_setting)).setDialogButtonClickListener(new
                BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                ToastUtil.showShort(R.string.common_permission_allow);
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                PermissionCompat.handleActivityPermissions(MessageSessionActivity.this, new String[]{
                        "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
                dialog.dismiss();
            }
        }).setCanceledOnTouchOutside(false).show();
    }

    /**
     * The system no longer prompts in this case, so the user only sees a toast with the same
     * explanation.
     */
    @OnNeverAsk({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void onPermissionNeverAsk() {
        ToastUtil.showShort(getResources().getString(R.string.setting_actity_camera_can_not_open) +
                ResourceUtils.getString(R.string.setting_activity_camera_sdcard).concat(",")
                .concat(ResourceUtils.getString(R.string.setting_activity_permission)));
    }

    @OnShowRationale({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void onPermissionRationale() {
    }
}
