/*
 * Shows one message session as a paged list and lets the user reply to a comment in it.
 * loadArguments fills sessionLId, msgId and the paging fields from the extras, and initView then
 * asks the presenter for a page with the current cursor. The presenter answers through
 * showSessionData, which replaces the list on the first page and appends later pages; onLoadMore
 * requests the next cursor. Event-bus events add incoming messages, update mute and follow state,
 * and mark messages read. A reply starts in onReplyClick, is sent through the view model's
 * addComment, and ends with the observed result code turning into a toast.
 */
package com.dallevex.nimo.imessage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.event.MsgItemRecallEvent;
import com.dallevex.nimo.event.MsgSessionMuteEvent;
import com.dallevex.nimo.event.MsgSessionNewEvent;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.adapter.MessageInteractionListAdapter;
import com.dallevex.nimo.imessage.ui.data.bean.CommentBean;
import com.dallevex.nimo.imessage.ui.presenter.impl.MessageSessionPresenterImpl;
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter;
import com.dallevex.nimo.imessage.ui.view.IMessageSessionView;
import com.dallevex.nimo.imessage.ui.viewmodel.MessageSessionViewModel;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
import com.dallevex.nimo.repository.mine.bean.MsgSessionDataBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageInteractionSessionActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, MessageInteractionListAdapter.OnMessageInteractionClickListener, IMessageSessionView, LivingKeyBoardRelativeLayout.IOnKeyboardStateChangedListener {
    public static final String SESSION_TAG = "MessageInteractionSession";
    @BindView(R.id.iv_receiver_avatar)
    ImageView iv_receiver_avatar;
    @BindView(R.id.ll_new_message)
    LinearLayout ll_new_message;
    @BindView(R.id.rlt_input_bar_container)
    LivingKeyBoardRelativeLayout rlt_input_bar_container;
    @BindView(R.id.et_msg)
    EditText et_msg;
    @BindView(R.id.btn_send_msg)
    ImageView btn_send_msg;
    @BindView(R.id.rcv_message_list)
    SnapPlayRecyclerView rcv_message_list;
    @BindView(R.id.llt_no_message)
    RelativeLayout llt_empty_layout;
    @BindView(R.id.llt_input_keyboard)
    LinearLayout llt_input_keyboard;
    /**
     * Set by onReplyClick. While it is null, sendComment sends nothing and only hides the
     * keyboard.
     */
    CommentBean replyComment;
    /**
     * Message to scroll to once the first page is shown, looked up with adapter.indexOfSrcMsgId.
     * It defaults to 0 when the extra is absent.
     */
    private long msgId;
    private long sessionLId;
    private MessageInteractionListAdapter adapter;
    /**
     * A null cursor requests the first page. showSessionData replaces it with the cursor returned
     * for the next page.
     */
    private String pagingCursor;
    private LinearLayoutManager layoutManager;
    /**
     * Starts true, so load-more stays off until a loaded page reports that more pages exist.
     */
    private boolean isLastPage = true;
    /**
     * True only between the first request and its response. It selects replace-versus-append in
     * showSessionData and blocks onLoadMore meanwhile.
     */
    private boolean isInitialLoading = false;
    private Unregistrar keyboardRegistrar;
    private MessageSessionViewModel viewModel;
    private CommonLoaderMoreView loadMoreFooter;
    private MsgSession msgSession;
    /**
     * Count of pages shown. Its value before the increment is reported in the slide tracking
     * events.
     */
    private int loadCount = 0;
    private String from;

    /**
     * Writes the three extras under the same keys that loadArguments reads back.
     */
    public static void start(Context context, long sessionLId, long msgId, String from) {
        Intent intent = new Intent(context, MessageInteractionSessionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", sessionLId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, plus FLAG_ACTIVITY_NEW_TASK, which lets a caller holding a
     * non-activity context launch the page.
     */
    public static void startNewTask(Context context, long sessionLId, long msgId, String from) {
        Intent intent = new Intent(context, MessageInteractionSessionActivity.class);
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putLong("msgSessionLId", sessionLId);
        bundle.putLong("msgId", msgId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_interaction_session;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    protected boolean usesFragmentStack() {
        return false;
    }

    @Override
    public MessageSessionPresenterImpl createPresenter() {
        return new MessageSessionPresenterImpl();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finish, which sets this flag back to false.
        MsgCenterNotifyManager.getInstance().setSessionPageShown(true);
    }

    /**
     * Sends tracking, resets the header and the send button, shows the refresh spinner, and marks
     * the load as initial before requesting a page. After loadArguments the cursor is null, so
     * this request is for the first page.
     */
    @Override
    protected void initView() {
        Map<String, String> map = new HashMap<>();
        map.put("from", from);
        DataTrackerManager.getInstance().trackEventWithoutExtra("message_page_enter", map);
        resetSessionState();
        showRefreshing(true);
        isInitialLoading = true;
        ((MessageSessionPresenterImpl) presenter).sendText(sessionLId, pagingCursor);

        Map<String, String> map1 = new HashMap<>();
        // The source tag comes from a shared counter: 1 becomes "channel", 2 becomes "me", and any
        // other value "other". finish resets the value 1 back to 0.
        if (Constant.counter == 1) {
            map1.put("source_", "channel");
        } else if (Constant.counter == 2) {
            map1.put("source_", "me");
        } else {
            map1.put("source_", "other");
        }
        map1.put("receiver_", String.valueOf(sessionLId));
        map1.put("sender_", String.valueOf(UserMgr.getInstance().getUid()));
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/show/chatsession/mymessages", map1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. The new extras are then loaded before
        // initView re-requests, so the reused activity shows the new session's first page.
        setIntent(intent);
        loadArguments(getIntent().getExtras());
        initView();
    }

    @Override
    protected void initWithExtras(Bundle arguments) {
        super.initWithExtras(arguments);
        loadArguments(arguments);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyboardRegistrar != null) {
            keyboardRegistrar.unregister();
        }
    }

    @Override
    public void finish() {
        super.finish();
        MsgCenterNotifyManager.getInstance().setSessionPageShown(false);
        MsgCenterNotifyManager.getInstance().setCurrentSessionId(-99L);
        if (Constant.counter == 1) {
            Constant.counter = 0;
        }
    }

    /**
     * A null bundle leaves every field as it was. Otherwise the paging state is reset so the next
     * request starts from the first page.
     */
    private void loadArguments(Bundle arguments) {
        if (arguments != null) {
            sessionLId = arguments.getLong("msgSessionLId", 0);
            msgId = arguments.getLong("msgId", 0);
            from = arguments.getString("from");
            pagingCursor = null;
            isLastPage = true;
            isInitialLoading = false;
        }
    }

    protected View getInputBarContainer() {
        return rlt_input_bar_container;
    }

    @Override
    protected void initViews() {
        // The view model and adapter must exist before bindListeners, which observes the view
        // model's LiveData.
        viewModel = ViewModelProviders.of(this).get(MessageSessionViewModel.class);
        loadMoreFooter = (CommonLoaderMoreView) rcv_message_list.getLoadMoreFooterView();
        adapter = new MessageInteractionListAdapter();
        rcv_message_list.setRecycleViewAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcv_message_list.addItemDecoration(new NormalItemDecoration(ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_splitline)));
        rcv_message_list.setLayoutManager(layoutManager);
        rcv_message_list.setOnLoadMoreListener(this);
        adapter.setListener(this);
        bindListeners();
    }

    /**
     * bindSessionHeader ignores a null session, so this call leaves the old title in place until
     * showSessionData binds the loaded session.
     */
    private void resetSessionState() {
        bindSessionHeader(null);
        MsgCenterNotifyManager
            .getInstance()
            .setCurrentSessionId(sessionLId);

        // The send button stays disabled until the text watcher sees input.
        btn_send_msg.setEnabled(false);
    }

    private void bindListeners() {
        btn_send_msg.setOnClickListener(this);
        ll_new_message.setOnClickListener(this);
        rlt_input_bar_container.setOnKeyboardStateChangedListener(this);

        registerKeyboardListener();
        et_msg.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Sending only on ACTION_UP means one Enter press sends once rather than on both
                // key down and key up. Returning true consumes the key so no newline is inserted.
                if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                    sendInputText();
                    return true;
                }
                return false;
            }
        });

        et_msg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, whitespace included, enables the button. sendComment trims
                // the text before deciding to send.
                if (s != null && s.length() > 0) {
                    btn_send_msg.setEnabled(true);
                } else {
                    btn_send_msg.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rcv_message_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hide the new-message hint once the list is idle at its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null) {
                        // The last item is on screen when the item count is at most the last
                        // visible index plus one. For example, 20 items with last visible index 19
                        // gives 20 <= 20, so the hint is hidden.
                        if (layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 1) {
                            ll_new_message.setVisibility(View.GONE);
                        }
                    }
                }
            }

        });

        viewModel.getCommentResultLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                onCommentResult(status);
            }

            public void onCommentResult(Integer ret) {
                // Result code 0 clears the input and shows the success toast. Codes 15070 and
                // 15069 each have their own message, and every other code shows the generic
                // failure text.
                if (ret == 0) {
                    et_msg.setText("");
                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.live_scenarized_toast);
                } else if(ret == 15070){
                    ToastUtil.showShortText3(ResourceUtils.getString5(com.dallevex.nimo.R.string.block_08));
                }else if(ret == 15069){
                    ToastUtil.showShortText3(ResourceUtils.getString5(com.dallevex.nimo.R.string.comment_error_1));
                }else {
                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.sensitive_fail);
                }
            }
        });
    }

    private void sendInputText() {
        // Concatenating with "" turns the Editable into a plain String.
        sendComment("" + et_msg.getText());
    }

    private void sendComment(String content) {
        // Sends only when a reply target exists and the trimmed text is non-empty, so "   " sends
        // nothing. The keyboard is hidden either way.
        if (replyComment != null && !TextUtils.isEmpty(content.trim())) {
            viewModel.addComment(replyComment.getTopicId(), replyComment.getCommentId(),
                content, replyComment.getCommentType());
        }
        toggleKeyboard(false);
    }

    @Override
    protected void onNetStateChanged(int status) {

    }

    @Override
    public void onSessionMessageReceived(long sessionLId, int msgType, byte[] content, long msgLId, String notifyString, ArrayList<Long> friendUids) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    public void showRefreshing(Boolean show) {
        rcv_message_list.setRefreshing(show);
    }

    private void bindSessionHeader(MsgSession session) {
        // Needs both the toolbar and a session. The back button's click listener is attached here,
        // so it is routed to onClick only after a session has been bound.
        if (toolbar != null && session != null) {
            TextView title = (TextView) toolbar.findViewById(com.dallevex.nimo.R.id.title_text_view);
            title.setText(session.sTitle);
            toolbar.findViewById(com.dallevex.nimo.R.id.back_btn).setOnClickListener(this);
        }
    }

    @Override
    public void onUserInfoCardLoaded(GetUserInfoCardRsp getUserInfoCardRsp) {

    }

    @Override
    public void onMsgSessionGroupInfoLoaded(GetMsgGroupInfoRsp getMsgGroupInfoRsp) {

    }

    @Override
    public void showSessionData(MsgSessionDataBean bean, String cursor, boolean isLastPage, boolean isRefresh) {

        // Stores the loaded session in the field first, so the later tracking, mark-read and
        // header calls use it.
        boolean isOfficialSessionType = isOfficialSessionType((this.msgSession = bean.msgSession).getISessionType());
        adapter.setMsgSession(msgSession);

        Map<String, String> map = new HashMap<>();
        // The count is reported before the increment: "0" for the first page, up to "10", then
        // ">10" from the twelfth page on.
        map.put("result", loadCount > 10 ? ">10" : loadCount + "");

        // Only session ids -1 and 0 produce a slide event, each under its own event name. Other
        // sessions are not tracked here.
        if (sessionLId == -1) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("news_nimonews_slide", map);
        } else if (sessionLId == 0) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("news_systemnews_slide", map);
        }

        loadCount++;

        // The stored cursor is what onLoadMore sends next. Enabling load-more here also undoes the
        // disable that onLoadMore applied while its request was pending.
        this.pagingCursor = cursor;
        this.isLastPage = isLastPage;
        rcv_message_list.setLoadMoreEnabled(!isLastPage);
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);

        ArrayList<MsgDataItem> msgDataItems = bean.msgDataItems;
        if (msgDataItems != null && msgDataItems.size() > 0) {
            for (int i = 0; i < msgDataItems.size(); i++) {
                MsgItem msgItem = msgDataItems.get(i).msgItem;

                // For session types 1, 2, 6 and 7, one content-show event is tracked per item,
                // pairing the session id with the item's message id.
                if (isOfficialSessionType) {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("msgid", this.msgSession.lId + "");
                    map1.put("contentid", msgItem.lMsgId + "");

                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/sys-msg/content", map1);
                }
            }

            // The first page replaces the list, hides the empty view, and scrolls to msgId only if
            // that message is among the loaded items.
            if (isInitialLoading) {
                adapter.replaceItems(msgDataItems);
                llt_empty_layout.setVisibility(View.GONE);
                int position = adapter.indexOfSrcMsgId(msgId);
                if (position >= 0) {
                    scrollToMessage(position);
                }
                // Marks read up to the first item's message id only when the session reports new
                // messages. It also clears the locally tracked unread count for this session.
                if (msgDataItems.get(0) != null && this.msgSession.getINewMsgCount() > 0) {
                    ((MessageSessionPresenterImpl) presenter).markRead(msgSession.lId, msgDataItems.get(0).msgItem.lMsgId);
                    MsgCenterNotifyManager
                        .getInstance()
                        .clearSessionUnread(sessionLId);
                }
            } else {
                adapter.appendItems(msgDataItems);
            }
        } else if (isInitialLoading) {
            adapter.clearItems();
            llt_empty_layout.setVisibility(View.VISIBLE);
        }

        // After the first page, the spinner stops and pull-to-refresh is switched off, so further
        // pages come only through load-more. Clearing the flag here is what lets onLoadMore run.
        if (isInitialLoading) {
            bindSessionHeader(msgSession);
            rcv_message_list.setRefreshing(false);
            rcv_message_list.setRefreshEnabled(false);
            isInitialLoading = false;
        }
    }

    @Subscribe
    public void onSessionMuteEvent(MsgSessionMuteEvent event) {
        // Applies the mute change only to the session currently shown. Events for other sessions
        // are ignored.
        if (msgSession != null && msgSession.getLId() == event.sessionId) {
            msgSession.setIMuteSession(event.muteStatus);
        }
    }

    @Subscribe
    public void onImAtEvent(ImAtEvent event) {

    }

    /**
     * Jumps to the index, then re-checks after 200 ms and retries while the last completely
     * visible position is still before the index. For example, with index 30 and position 25 it
     * retries. Once the position reaches the index, or is -1 because no item is completely
     * visible, it stops and hides the new-message hint.
     */
    private void scrollToMessage(final int index) {
        if (layoutManager != null && adapter != null && index >= 0) {
            layoutManager.scrollToPositionWithOffset(index, 0);
            rcv_message_list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (visibleItemCount > -1 && visibleItemCount < index) {
                        scrollToMessage(index);
                    }else{
                        ll_new_message.setVisibility(View.GONE);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onRefreshComplete() {
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
    }

    @Override
    public void onScrollUpdate(final int visibleItemCount, int itemCount, boolean isRefreshState) {
    }

    @Override
    public void onNetworkError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        if (event == null) {
            return;
        }
        // Sources 1 and 2 set follow state 1 for the room. Any other source sets 0.
        if (event.source == 1 || event.source == 2) {
            adapter.updateFollowState(event.roomId, 1);
        } else {
            adapter.updateFollowState(event.roomId, 0);
        }
    }

    @Subscribe
    public void onNewMsgSessionEvent(MsgSessionNewEvent event) {
        // Handles only sessions matching the current one and carrying at least one non-null item.
        // The first item decides sender and read position.
        if (event.session != null && event.session.lId == sessionLId) {
            if (event.session.vMsgItem != null) {
                if (event.session.vMsgItem.size() > 0) {
                    if (event.session.vMsgItem.get(0) != null) {
                        LogUtil.debugFormatted("MessageInteractionSession", "onNewMsg-call=>event.session.lId=%d,event.session.iNewMsgCount=%d",
                                event.session.lId, event.session.iNewMsgCount);

                        if (event.session.vMsgItem.get(0).lSndrUid != UserMgr.getInstance().getUid()){
                            // A message from someone else shows the new-message hint only when the
                            // first completely visible position is beyond 1. Own messages are
                            // added without the hint. In every case the session is marked read up
                            // to the first item.
                            if (layoutManager != null && layoutManager.findLastVisibleItemPosition() > -1 && layoutManager.findFirstCompletelyVisibleItemPosition() > 1) {
                                adapter.addSessionMessages(event.session);
                                ll_new_message.setVisibility(View.VISIBLE);
                            }else{
                                adapter.addSessionMessages(event.session);
                            }
                        }else{
                            adapter.addSessionMessages(event.session);
                        }

                        ((MessageSessionPresenterImpl) presenter).markRead(sessionLId, event.session.vMsgItem.get(0).lMsgId);
                        llt_empty_layout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onMsgGroupInfoEvent(MsgGroupInfoEvent event) {

    }

    @Subscribe
    public void onMsgItemRecallEvent(MsgItemRecallEvent event) {

    }

    private void showUnfollowDialog(long anchorRid) {
        // Skips the dialog once the activity is destroyed, since a dialog needs a live window.
        if (!CommonViewUtil.isActivityDestroyed(this)) {
            CommonTextDialog dialog = new CommonTextDialog(this);
            // The positive button ("never mind") only dismisses. The negative button ("unfollow")
            // dismisses, calls the presenter's followStreamerSilently for the anchor, and reports
            // clickFollowButton(false).
            dialog.setPositiveText(ResourceUtils.getString5(com.dallevex.nimo.R.string.never_mind)).setNegativeText(ResourceUtils.getString5(com.dallevex.nimo.R.string.unfollow))
                .setMessage(ResourceUtils.getString5(com.dallevex.nimo.R.string.unfollow_dialog))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog commonTextDialog, View view) {
                        commonTextDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog commonTextDialog, View view) {
                        commonTextDialog.dismiss();
                        ((MessageSessionPresenterImpl) presenter).followStreamerSilently(anchorRid);
                        SessionReporter.clickFollowButton(false);
                    }
                }).show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_send_msg) {
            sendInputText();
        } else if (id ==R.id.ll_new_message) {
            ll_new_message.setVisibility(View.GONE);
            if(adapter != null){
                // Hides the hint and scrolls to index 0 through the same retrying scrollToMessage.
                scrollToMessage(0);
            }
        } else if (id == com.dallevex.nimo.R.id.back_btn) {
            finish();
        }
    }

    private void toggleKeyboard(final boolean open) {
        if (et_msg != null) {
            // The input method service is looked up from the application context, not from this
            // activity.
            final Context context = NiMoApplication.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (open) {
                    et_msg.requestFocus();
                    // Opening first focuses the field, then toggles and force-shows the soft input
                    // for it.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    imm.showSoftInput(et_msg, InputMethodManager.SHOW_FORCED);
                } else {
                    // Closing hides the keyboard by the field's window token before clearing
                    // focus.
                    imm.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
                    et_msg.clearFocus();
                }
            }
        }
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            llt_input_keyboard.setVisibility(View.GONE);
            toggleKeyboard(false);
        }
    }

    @Override
    public void onKeyboardStateChanged(int status) {
        // Only status -2 hides the input bar. Other statuses leave it as it is.
        if (status == -2) {
            llt_input_keyboard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReplyClick(String receiverAvatarUrl, String receiverName, String commentJson, int commentType) {
        try {
            // Any exception from parsing, image loading or the hint is caught and ignored. The
            // steps after the failing one are then skipped and the keyboard does not open.
            replyComment = new Gson().fromJson(commentJson, CommentBean.class);
            replyComment.setCommentType(commentType);
            ImageLoadManager
                .getInstance()
                .with(this)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .asCircle()
                .url(receiverAvatarUrl)
                .into(iv_receiver_avatar);
            et_msg.setHint(getResources().getString(com.dallevex.nimo.R.string.message_reply) + receiverName);
            toggleKeyboard(true);
        } catch (Exception e) {

        }
    }

    @Override
    public void onUserClick(long sessionLId) {
        // Opens the session page by class name with the same extra keys that start uses. msgId 0
        // and from "messagelist" are fixed.
        Bundle bunddle = new Bundle();
        bunddle.putLong("msgSessionLId", sessionLId);
        bunddle.putLong("msgId", 0);
        bunddle.putString("from", "messagelist");
        PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bunddle);
    }

    @Override
    public void onFollowClick(long sessionLId, long anchorRid) {
        ((MessageSessionPresenterImpl) presenter).followStreamer(anchorRid);
    }

    @Override
    public void onUnfollowClick(long sessionLId, long anchorRid) {
        showUnfollowDialog(anchorRid);
    }

    private void registerKeyboardListener() {
        // The registrar is kept so that onDestroy can unregister this listener.
        keyboardRegistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                LogUtil.info("jdoe", "mSoftKeyboardStateRegistrar " + isOpen);

                // The visibility set on the next line already matches the keyboard state, so the
                // bar shows when the keyboard opens and hides when it closes.
                if (isOpen == false) {
                    llt_input_keyboard.setVisibility(View.GONE);
                }

                llt_input_keyboard.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onUserNameClick(long sessionLId) {
        PersonalUtil.Companion.openPersonal(this, sessionLId, PersonalUtil.FromEnum.FROM_MESSAGE_CENTER.ordinal());
    }

    @Override
    public void onLoadMore() {
        // Loads nothing while the first page is pending or after the last page. Otherwise it shows
        // the loading footer and disables load-more until showSessionData re-enables it.
        if (!isInitialLoading && isLastPage == false) {
            loadMoreFooter.setStatus(CommonLoaderMoreView.Status.LOADING);
            rcv_message_list.setLoadMoreEnabled(false);
            ((MessageSessionPresenterImpl) presenter).sendText(sessionLId, pagingCursor);
        }
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    /**
     * Session types 1, 2, 6 and 7 count as official. Only these get per-item content tracking in
     * showSessionData.
     */
    private boolean isOfficialSessionType(int iSessionType) {
        return (iSessionType == 1)
            || (iSessionType == 2)
            || (iSessionType == 6)
            || (iSessionType == 7);
    }

    /**
     * Called by the OnGrantedListener dispatchers when the permission array matches. This hook and
     * the three below it have empty bodies.
     */
    void onImagePermissionGranted() {
    }

    void onVideoPermissionGranted() {
    }

    void onAudioPermissionGranted() {
    }

    void onCameraPermissionGranted() {
    }
}
