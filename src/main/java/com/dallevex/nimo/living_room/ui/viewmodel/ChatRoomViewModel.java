/*
 * Feeds a live room's chat list. Incoming notices go through dispatchNotice, which filters them,
 * adds derived copies and holds back welcome notices before they land in a double buffer. bindRoom
 * selects the room, seeds the buffer from cached messages or a history request, and then starts a
 * handler loop. Each pass of the loop swaps the buffer and posts the drained batch to the messages
 * LiveData, but only when auto-scroll is on, the view is visible and the bottom is shown;
 * otherwise it may raise the new-message tip. resetRoom and release stop the loop and empty the
 * buffer, so bindRoom must run again to restart it.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.IChatRoomModel;
import com.dallevex.nimo.repository.living_room.model.impl.ChatRoomModelImpl;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.ChatMsgEffect;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgInfo;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.GiftEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.nimobase.SceneChat;
import com.calnorel.wup.nimobase.WinnerData;
import com.calnorel.wup.userenterroom.RoomWelcomeNotice;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChatRoomViewModel extends ViewModel  {
    private static final String TAG = "ChatRoomViewModel";
    private CompositeDisposable disposables;
    private IChatRoomModel chatRoomModel;
    private RoomBean room;
    /**
     * When true, the buffer is seeded from the room manager's cached messages instead of a history
     * request; loadCachedMessages may turn it off when there is no cache.
     */
    private boolean needHistory;
    /**
     * Id of the room whose history has already been inserted; 0 after resetRoom, which lets the
     * next loadHistory run.
     */
    private long lastRoomId;

    private MutableLiveData<List<AbsNotice>> messages = new MutableLiveData<>();
    private MutableLiveData<Boolean> tipVisible = new MutableLiveData<>();
    private MutableLiveData<Long> tickTime = new MutableLiveData<>();
    /**
     * Type 31 notices that arrived before polling started or that name another room; loadHistory
     * drains this list.
     */
    private LinkedList<AbsNotice> pendingNotices = new LinkedList<>();

    private DoubleBufferQueue messageBuffer = new DoubleBufferQueue();
    /**
     * Cleared when the user scrolls away, and set again by resetRoom or when the current user
     * sends a message or gift; pollRunnable flushes only while it is true.
     */
    private boolean autoScroll = true;
    private boolean bottomVisible = true;
    private Handler handler = new Handler();
    /**
     * Compared with View.VISIBLE; any other value pauses flushing but not the loop itself.
     */
    private int visibleState;

    /**
     * Running total of notices flushed since the last resetRoom; updateOverflow uses it to work
     * out how many old rows fall past maxMessages.
     */
    private long messageCount = 0;
    private volatile int overflowCount = 0;
    private int maxMessages = 300;
    public boolean hasSentMessage = false;
    private boolean loopRunning;

    private boolean welcomeSent;

    /**
     * Delay between loop passes: 500 ms below API 21, otherwise 100 ms.
     */
    private long pollInterval = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 500 : 100;
    private ChatRoomMessageFilter messageFilter;

    /**
     * Stops the poll loop and drops buffered notices and subscriptions, but keeps chatRoomModel,
     * so a later bindRoom takes the reset branch.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        messageBuffer.clear();

        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The same-room check needs both a matching id and a non-empty anchor name on the current
     * room, so binding again with an unnamed room repeats the whole setup.
     */
    public synchronized void bindRoom(RoomBean room, boolean needHistory) {
        //同一个房间,直接退出
        if (this.room != null && !CommonUtil.isEmpty(this.room.getAnchorName()) && this.room.getId() == room.getId()) {
            return;
        }
        this.room = room;
        this.needHistory = needHistory;
        if(messageFilter != null){
            messageFilter.setRoom(this.room);
        }
        // The first bind creates the model and subscription container; later binds cancel the
        // previous room's requests and clear its state before loading again.
        if (chatRoomModel == null) {
            chatRoomModel = new ChatRoomModelImpl();
            disposables = new CompositeDisposable();
        } else {
            disposables.clear();
            resetRoom();
        }
        // Cleared so that welcome notices arriving before the new loop starts are deferred rather
        // than shown.
        loopRunning = false;
        welcomeSent = false;
        // With needHistory and a usable cache, cached messages are shown and polling starts at once. Otherwise
        // polling starts only after the history request finishes, whether it succeeds or fails.
        if (this.needHistory) {
            loadCachedMessages();
        }
        if (this.needHistory) {
            startPolling();
        } else {
            loadHistory();
        }
    }

    /**
     * Uses setValue on tipVisible, so it must run on the main thread; messages is posted null so
     * the list empties asynchronously.
     */
    public void resetRoom() {
        lastRoomId = 0;
        tipVisible.setValue(false);
        messages.postValue(null);
        handler.removeCallbacksAndMessages(null);
        messageBuffer.clear();
        setAutoScroll(true);
        messageCount = 0;
        hasSentMessage = false;
    }


    public void setMessageFilter(ChatRoomMessageFilter messageFilter) {
        this.messageFilter = messageFilter;
    }

    /**
     * A filter whose accept returns true drops the notice. Self-message and sensitive-word
     * handling run before the defer check, so a deferred or dropped welcome notice still goes
     * through them.
     */
    public void dispatchNotice(final AbsNotice notice) {
        if (notice != null && (messageFilter== null || !messageFilter.accept(notice))) {
            markSelfMessage(notice);
            handleSensitiveWord(notice);
            if(shouldDefer(notice))
                return;
            // For a type 2 notice with a sensitive word, the cleared clone added by
            // handleSensitiveWord lands in the buffer before this original.
            messageBuffer.add(notice);
            // Runs after the original is added, so a winner copy always follows the broadcast it
            // came from.
            handleLotteryWin(notice);
        }
    }

    /**
     * Only type 31 notices are ever held back. Before polling starts, or when the welcome names a
     * room other than the bound one, it is queued. Once polling runs, the first matching welcome
     * passes and sets welcomeSent; later ones return true without being queued, so they are
     * dropped.
     */
    private boolean shouldDefer(AbsNotice notice){
        boolean defer = false;
        if(notice.type == 31) {
            // Parsed as !loopRunning || (room != null && roomId mismatch); the cast assumes every
            // type 31 notice carries a RoomWelcomeNotice.
            if(!loopRunning || room!=null && ((RoomWelcomeNotice) notice.getData()).getLRoomId()!=room.getId()) {
                pendingNotices.add(notice);
                defer =true;
            }
            else if(welcomeSent)
                defer = true;
            else
                welcomeSent = true;
        }
        return defer;
    }

    /**
     * Returns a type 17 tip only when the anchor's country code equals "TH", ignoring case;
     * otherwise returns null and loadHistory adds nothing.
     */
    private LivingRoomMessageEvent buildCountryTip(){
        LivingRoomMessageEvent event = null;
        if ("TH".equalsIgnoreCase(room.getAnchorCountryCode())) {
            MessageNotice msgNotice = new MessageNotice();
            msgNotice.sContent = ResourceUtils.getString(2131757380);
            event = new LivingRoomMessageEvent(17, msgNotice);
        }
        return event;
    }

    private LivingRoomMessageEvent buildAnchorNameMessage(){
        MessageNotice anchorNameMessage = new MessageNotice();
        anchorNameMessage.sContent = room.getAnchorName();
        return new LivingRoomMessageEvent(1, anchorNameMessage);
    }

    /**
     * Builds the opening list for the room from a country tip, the anchor-name message, history
     * and at most one pending welcome, and inserts it ahead of anything buffered. Polling starts
     * only from the subscribe callbacks.
     */
    private void loadHistory() {
        //历史消息
        final long roomId = room.getId();
        // resetRoom sets lastRoomId to 0, so this only blocks a second load for the same room
        // without a reset in between.
        if (lastRoomId == roomId) {
            // 防止重复加载历史消息
            return;
        }

        final LivingRoomMessageEvent countryTip = buildCountryTip();
        //主播信息
        final LivingRoomMessageEvent anchorMessage = buildAnchorNameMessage();

        // The greeting source here is an empty list, so the zip function takes its first branch
        // and puts the anchor-name message at the head.
        Observable<List<LivingRoomMessageEvent>> greetingResult = Observable.just((List<LivingRoomMessageEvent>) new ArrayList<LivingRoomMessageEvent>());

        Observable<List<LivingRoomMessageEvent>> historyResult = chatRoomModel.getRoomHistoryMsg2(roomId)
                .map(new Function<GetRoomHistoryMsgRsp, List<LivingRoomMessageEvent>>() {
                    @Override
                    public List<LivingRoomMessageEvent> apply(GetRoomHistoryMsgRsp rsp) throws Exception {
                        return parseHistory(rsp);
                    }
                })
                .onErrorReturn(new Function<Throwable, List<LivingRoomMessageEvent>>() {
                    @Override
                    public List<LivingRoomMessageEvent> apply(Throwable throwable) throws Exception {
                        LogUtil.log("getRoomHistoryMsgInfo", "=================fail");
                        return new ArrayList<>();
                    }
                });

        Disposable disposable = Observable.zip(Observable.just(roomId), greetingResult, historyResult,
                new Function3<Long, List<LivingRoomMessageEvent>, List<LivingRoomMessageEvent>, List<LivingRoomMessageEvent>>() {
                    @Override
                    public List<LivingRoomMessageEvent> apply(Long roomId, List<LivingRoomMessageEvent> greeting, List<LivingRoomMessageEvent> histories) throws Exception {
                        List<LivingRoomMessageEvent> events;

                        if (greeting.size() == 0) {
                            histories.add(0, anchorMessage);
                            events = histories;
                        } else {
                            greeting.addAll(histories);
                            events = greeting;
                        }

                        // Inserted at index 0 after the anchor message, so the country tip ends up
                        // first, e.g. [tip, anchor, history...].
                        if(countryTip != null){
                            events.add(0, countryTip);
                        }

                        //处理缓存队列
                        while (!pendingNotices.isEmpty()){
                            AbsNotice absNotice = pendingNotices.pop();
                            if(absNotice.getType() == 31
                                    && ((RoomWelcomeNotice)absNotice.getData()).getLRoomId() == roomId){
                                LivingRoomMessageEvent event = (LivingRoomMessageEvent) absNotice;
                                events.add(event);
                                pendingNotices.clear();
                                break;
                            }
                        }
                        return events;
                    }
                })
                .subscribe(new Consumer<List<LivingRoomMessageEvent>>() {
                    @Override
                    public void accept(List<LivingRoomMessageEvent> messages) throws Exception {
                        // Inserted at index 0 so the history precedes any live notices that were
                        // buffered while the request was running.
                        if (messages.size() > 0 && roomId != lastRoomId) {
                            lastRoomId = roomId;
                            messageBuffer.insertAll(0, messages);
                        }
                        startPolling();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // history接口异常时也要开始轮询获取公屏消息
                        startPolling();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Returns early when no user is logged in. Any type 2 notice sets hasSentMessage whoever sent
     * it; a type 2 or type 3 notice from the current user turns auto-scroll back on.
     */
    private void markSelfMessage(AbsNotice notice) {
        // 发送消息后，是否自动滚动到最新消息
        boolean self = false;
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (notice.type == 2) {
            MessageNotice message = (MessageNotice) notice.getData();
            if (message.tUserInfo.lUid == userInfo.udbUserId) {
                self = true;
            }
            hasSentMessage = true;
        } else if (notice.type == 3) {
            ChatGiftBean gift = (ChatGiftBean) notice.getData();
            if (gift.getPacket().lSenderUid == userInfo.udbUserId) {
                self = true;
            }
        }
        if (self) {
            setAutoScroll(true);
        }
    }

    /**
     * Records the content, shows a toast and buffers a clone with bFindSWord cleared; the cloned
     * event is a new notice that does not go back through dispatchNotice.
     */
    private void handleSensitiveWord(AbsNotice notice) {
        if (notice.type == 2) {  //消息包含敏感字时上报并提示
            MessageNotice message = (MessageNotice) notice.getData();
            if (message.bFindSWord) {
                Map<String, String> map = new HashMap<>();
                map.put("result", message.getSContent());
                DataTrackerManager.getInstance().trackEvent("room_besensitived", map);
                ToastUtil.showResource(2131757462, 0);
                MessageNotice foundSWordMessage = (MessageNotice) message.clone();
                foundSWordMessage.bFindSWord = false;  //避免重复提示
                LivingRoomMessageEvent event = new LivingRoomMessageEvent(2, foundSWordMessage);
                messageBuffer.add(event);
            }
        }
    }

    /**
     * Scans the winner list of a type 12 broadcast for the current uid; on the first match it
     * buffers one clone with iAwardType 1000, so a user listed twice still yields one extra event.
     */
    private void handleLotteryWin(AbsNotice notice) {
        //中奖了需要特殊处理
        if (notice.type == 12) {
            BSLotteryEndBoardcast item = (BSLotteryEndBoardcast) notice.getData();
            if (item != null) {
                if (item.vWinners != null) {
                    for (WinnerData data : item.vWinners
                    ) {
                        if (data.lUid == UserMgr.getInstance().getUid()) {
                            BSLotteryEndBoardcast winner = (BSLotteryEndBoardcast) ((BSLotteryEndBoardcast) notice.getData()).clone();
                            winner.iAwardType = 1000;
                            LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent(12, winner);
                            messageBuffer.add(messageEvent);
                            break;
                        }
                    }
                }
            }

        }
    }

    /**
     * loopRunning is set after posting; the runnable runs later on the handler thread, so
     * shouldDefer already sees the loop as running.
     */
    private void startPolling() {
        handler.post(pollRunnable);
        loopRunning = true;
    }

    /**
     * Seeds the write buffer only when the manager has both a room property and a non-empty
     * message list; otherwise needHistory is cleared, and bindRoom then loads history instead of
     * polling at once.
     */
    private void loadCachedMessages() {
        // 有缓存的公屏消息时，先显示缓存消息
        if (needHistory) {
            List<AbsNotice> lastMessages = LivingRoomManager.getInstance().getCachedMessages();
            RoomBean lastRoom = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
            if (!(lastRoom != null && lastMessages != null && lastMessages.size() > 0)) {
                needHistory = false;
            } else {
                messageBuffer.addAll(lastMessages);
            }
        }
    }


    /**
     * Reschedules itself every pollInterval. Notices keep piling up in the write buffer while
     * flushing is paused. The tip is shown only under the same visibility conditions but with
     * auto-scroll off, and tickTime is updated on every pass.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            int size = messageBuffer.size();
            if (autoScroll && visibleState == View.VISIBLE
                    && size > 0 && isBottomVisible()) {
                flushMessages();
                tipVisible.setValue(false);
            }
            if (!autoScroll && visibleState == View.VISIBLE && size > 0 && isBottomVisible()) {
                tipVisible.setValue(true);
            }
            //定时通知刷新
            tickTime.setValue(System.currentTimeMillis());
            handler.postDelayed(this, pollInterval);
        }
    };

    /**
     * Hands events to the room manager's cache only when caching is enabled; loadCachedMessages
     * reads that cache on a later bind.
     */
    public void publishEvents(List<LivingRoomMessageEvent> events) {
        if (LivingRoomManager.getInstance().isCacheEnabled()) {
            LivingRoomManager.getInstance().cacheMessages(events);
        }
    }

    /**
     * Swaps the buffers, trims the drained batch to its newest maxMessages, and posts it. The
     * posted list becomes the write buffer on the next swap and is cleared then.
     */
    private synchronized void flushMessages() {
        messageBuffer.swap();
        List<AbsNotice> bufferedEvents = messageBuffer.getReadBuffer();

        // Drops the oldest entries from the front; for example, 350 buffered notices lose indexes
        // 0 to 49, leaving the newest 300.
        if (bufferedEvents.size() > maxMessages) {
            int beginIndex = 0;
            int endIndex = bufferedEvents.size() - maxMessages;
            bufferedEvents.subList(beginIndex, endIndex).clear();
        }

        updateOverflow(bufferedEvents.size());
        messages.postValue(bufferedEvents);
    }

    public MutableLiveData<Long> getTickTime() {
        return tickTime;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public boolean isBottomVisible() {
        return bottomVisible;
    }

    public void setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
    }

    public MutableLiveData<Boolean> getTipVisible() {
        return tipVisible;
    }

    public MutableLiveData<List<AbsNotice>> getMessages() {
        return messages;
    }

    // 计算超出上限的消息数
    private void updateOverflow(int sizeChanged) {
        if (messageCount > maxMessages) {
            overflowCount = sizeChanged;
        } else if (messageCount + sizeChanged <= maxMessages) {
            overflowCount = 0;
        } else if (messageCount + sizeChanged > maxMessages) {
            overflowCount = (int) (messageCount + sizeChanged - maxMessages);
        }
        messageCount += sizeChanged;
    }

    public int getOverflowCount() {
        return overflowCount;
    }

    public void setVisibleState(int visibleState) {
        this.visibleState = visibleState;
    }


    /**
     * History type 1 entries become type 2 events. Each history type 2 gift becomes one type 3
     * event per chat-message effect of its gift item, so a gift with two effects adds two events.
     * Gifts with an unknown item or no effects, and all other types, add nothing.
     */
    private List<LivingRoomMessageEvent> parseHistory(GetRoomHistoryMsgRsp response) {
        List<LivingRoomMessageEvent> events = new ArrayList<>();
        ArrayList<GetRoomHistoryMsgInfo> contents = response.getVContentList();
        for (int i = 0; i < contents.size(); i++) {
            GetRoomHistoryMsgInfo content = contents.get(i);
            if (content.getType() == 1) {
                events.add(new LivingRoomMessageEvent(2, content.getTContentMsg()));
            } else if (content.getType() == 2) {
                GiftItem info = GiftDataListManager.getInstance().getGiftItem(content.getTContentGift().iItemType);
                if (info != null) {
                    GiftEffect giftEffect = info.getTGiftResource().getTGiftEffect();
                    if (giftEffect != null && giftEffect.getVChatMsgEffect() != null) {
                        ArrayList<ChatMsgEffect> chatMsgEffects = giftEffect.getVChatMsgEffect();
                        for (int s = 0; s < chatMsgEffects.size(); s++) {
                            ChatMsgEffect chatMsgEffect = chatMsgEffects.get(s);
                            ChatGiftBean giftBean = new ChatGiftBean(content.getTContentGift(), chatMsgEffect.sResource, info.getICostCoin());
                            events.add(new LivingRoomMessageEvent(3, giftBean));
                        }
                    }
                }
            }
        }
        LogUtil.log("getRoomHistoryMsgInfo", "=================size:" + events.size());
        return events;
    }

    /**
     * A non-empty scenarized response becomes a single type 14 event wrapping the whole response,
     * and the first scene's content and options are tracked; an empty or null list returns an
     * empty result.
     */
    private List<LivingRoomMessageEvent> parseGreeting(ScenarizedChatRsp response) {
        List<LivingRoomMessageEvent> events = new ArrayList<>();
        if (response.vScenarizedChat != null && response.vScenarizedChat.size() > 0) {
            events.add(new LivingRoomMessageEvent(14, response));
            SceneChat scenarizedChat = response.vScenarizedChat.get(0);

            Map<String, String> map = new HashMap<>();
            map.put("content", scenarizedChat.sContent);
            map.put("option_content1", scenarizedChat.sOption_1);
            map.put("option_content2", scenarizedChat.sOption_2);
            DataTrackerManager.getInstance().trackEvent("live_talk_option_show", map);

            LogUtil.log("getGreetingMsg", "=================success");
        }
        LogUtil.log("getGreetingMsg", "=================size:" + events.size());
        return events;
    }

    private boolean isGrayReleaseEnabled() {
        // True only when the raw config value equals exactly 1.
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;
    }

    /**
     * Producers append to the write buffer under this object's lock while the poll loop swaps and
     * reads the other list. size() reports only the write side, which is what pollRunnable checks
     * before flushing.
     */
    private static class DoubleBufferQueue {
        private List<AbsNotice> readBuffer;
        private List<AbsNotice> writeBuffer;

        public DoubleBufferQueue() {
            readBuffer = new ArrayList<>();
            writeBuffer = new ArrayList<>();
        }

        public void add(AbsNotice event) {
            synchronized (this) {
                writeBuffer.add(event);
            }
        }

        public void insert(int location, AbsNotice event) {
            synchronized (this) {
                writeBuffer.add(location, event);
            }
        }

        public void addAll(List<? extends AbsNotice> events) {
            synchronized (this) {
                writeBuffer.addAll(events);
            }
        }

        public void clear() {
            synchronized (this) {
                writeBuffer.clear();
            }
        }

        public void insertAll(int location, List<? extends AbsNotice> events) {
            synchronized (this) {
                writeBuffer.addAll(location, events);
            }
        }

        public int size() {
            synchronized (this) {
                return writeBuffer.size();
            }
        }

        public List<AbsNotice> getReadBuffer() {
            return readBuffer;
        }

        /**
         * After the swap the former read list is cleared and reused for writing, so each flush
         * sees only notices added since the previous swap.
         */
        public void swap() {
            synchronized (this) {
                List<AbsNotice> temp = readBuffer;
                readBuffer = writeBuffer;
                writeBuffer = temp;
                writeBuffer.clear();
            }
        }
    }

}
