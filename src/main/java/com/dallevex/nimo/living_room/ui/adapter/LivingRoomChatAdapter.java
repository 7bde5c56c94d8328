/*
 * Keeps the ordered list of chat notices shown in a living room RecyclerView and decides how new
 * ones enter it. Batches go through addMessages. It filters each notice, lets the fold manager
 * hold some back, keeps foldable notices still waiting at the tail end, trims the oldest entries
 * and then scrolls. Single notices released by the fold manager arrive through onNoticeShown and
 * addNotice, which can merge into the tail and refresh it in place. View types, creation and
 * binding are delegated to the holder factory. Accepted VIP or paid chat messages are also wrapped
 * in new events and forwarded to the sticky listener.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.factory.ViewHolderFactory;
import com.dallevex.nimo.living_room.ui.adapter.filter.ChatAdapterFilter;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.manager.FoldBaseMrg;
import com.dallevex.nimo.living_room.ui.manager.IFoldCallBack;
import com.dallevex.nimo.living_room.ui.widget.chatVip.ISticky;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyNoticeListener;
import com.calnorel.wup.nimobase.MessageNotice;

import java.util.ArrayList;
import java.util.List;

public class LivingRoomChatAdapter extends RecyclerView.Adapter<BaseLivingRoomViewHolder> implements IFoldCallBack
        , ISticky {

    private boolean largeLayout;
    /**
     * Backing list for every position; every read casts entries to LivingRoomMessageEvent, so only
     * that type may be stored here.
     */
    private List<AbsNotice> messages;
    private List<AbsNotice> cachedMessages;

    private SnapPlayRecyclerView recyclerView;
    private ChatAdapterFilter chatFilter;
    private ViewHolderFactory holderFactory;

    private FoldBaseMrg foldManager;

    /**
     * Creation time of the adapter; onStickyEvent drops messages stamped earlier than this.
     */
    private long startTime;

    /**
     * Set from the animate argument of the last addMessages call and reused by later addNotice
     * calls.
     */
    private boolean pendingScroll;

    /**
     * When false, addNotice skips the in-place merge refresh and onStickyEvent forwards nothing.
     */
    private boolean autoScroll = true;

    private StickyNoticeListener stickyListener;

    /**
     * Volatile so a value set from another thread is seen by the scrolling code; when true,
     * scrolling always jumps instead of animating.
     */
    private volatile boolean forceLoad;

    public LivingRoomChatAdapter(SnapPlayRecyclerView recyclerView, ViewHolderFactory holderFactory, FoldBaseMrg foldMrg, boolean largeLayout) {
        this.recyclerView = recyclerView;
        this.messages = new ArrayList<>();
        this.cachedMessages = new ArrayList<>();
        this.holderFactory = holderFactory;
        this.largeLayout = largeLayout;
        this.startTime = System.currentTimeMillis();

        this.foldManager = foldMrg;
        // Makes this adapter the fold manager's callback, so notices it releases come back through
        // onNoticeShown.
        this.foldManager.setCallBack(this);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        BaseLivingRoomViewHolder viewHolder = holderFactory.createViewHolder(parent, 1);
        viewHolder.itemView.setTag(1);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, LivingRoomMessageEvent event) {
        holderFactory.bindViewHolder((BaseLivingRoomViewHolder) holder, 0, event);
    }

    @Override
    public int getItemViewType(int position) {
        LivingRoomMessageEvent event = (LivingRoomMessageEvent) messages.get(position);
        return holderFactory.getViewType(event);
    }

    @NonNull
    @Override
    public BaseLivingRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseLivingRoomViewHolder viewHolder = holderFactory.createViewHolder(parent, viewType);
        // The view type is stored as the item view's tag.
        viewHolder.itemView.setTag(viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseLivingRoomViewHolder holder, int position) {
        LivingRoomMessageEvent event = (LivingRoomMessageEvent) messages.get(position);
        holderFactory.bindViewHolder(holder, position, event);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Returns the live backing list, not a copy; changing it directly skips adapter notifications.
     */
    public List<? extends AbsNotice> getMessages() {
        return messages;
    }

    /**
     * Returns false for null or empty input, and true when at least one input message was kept,
     * that is neither filtered out nor queued by the fold manager.
     */
    public boolean addMessages(List<? extends AbsNotice> messages, int maxSize, boolean animate) {
        boolean result = false;

        if (null == messages || 0 == messages.size())
            return result;

        // Foldable notices still waiting at the tail are taken out first, so the new batch lands
        // before them and they stay last.
        AbsNotice[] notices = removeFoldedNotices();
        int filterNum = addFiltered(messages);
        // maxSize is the caller's overflow count (ChatRoomViewModel.getOverflowCount), the number
        // of entries past the limit, not the limit itself.
        int rmSize = (maxSize - filterNum);
        if (null != notices) {
            for (int i = 0; i < notices.length; i++) {
                if (null != notices[i]) {
                    this.messages.add(notices[i]);
                }
            }
        }
        // Trimming also needs the list to hold at least rmSize entries; a shorter list is left
        // whole rather than cleared.
        boolean removeOld = rmSize > 0 && this.messages.size() >= rmSize;

        if (removeOld) {
            this.messages.subList(0, rmSize).clear();
        }

        notifyDataChanged();
        // The animate flag is remembered so later addNotice calls scroll the same way.
        this.pendingScroll = animate;
        scrollIfPending();

        //如果过滤后的消息 和 原先的消息 数据量不一致的时候，则返回true
        if (filterNum != messages.size()) {
            result = true;
        }

        return result;
    }

    private void scrollIfPending() {
        if (pendingScroll) {
            scrollToLatest();
        }
    }

    /**
     * 取出列表末尾待合并的消息
     */
    public AbsNotice[] removeFoldedNotices() {
        if (null == foldManager) {
            return null;
        }

        AbsNotice[] notices = null;
        int cur = 0;
        int total = messages.size();

        for (int offset = 1; offset < 3; offset++) {
            // Removing at cur only shifts entries after it, so the lower index computed from the
            // original total is still valid on the next pass.
            cur = total - offset;
            if (cur < 0) {
                break;
            }
            LivingRoomMessageEvent event = (LivingRoomMessageEvent) messages.get(cur);

            if (!foldManager.isFoldable(event)) {
                break;
            }

            if (foldManager.isDelayElapsed(event, System.currentTimeMillis()) ||
                    foldManager.isDisplayable(event))
                continue;

            boolean isTargetNotice = foldManager.isTargetNotice(event);
            boolean isFoldGift = foldManager.isFoldGift(event);

            if (isTargetNotice || isFoldGift) {
                if (null == notices) {
                    notices = new AbsNotice[2];
                }
                if (isTargetNotice) {
                    notices[0] = messages.remove(cur);
                }

                if (isFoldGift) {
                    notices[1] = messages.remove(cur);
                }
            }
        }

        return notices;
    }

    public void addNotice(AbsNotice notice) {
        // The size before any removal lets the method tell a merge, where the count ends
        // unchanged, from a real addition.
        int oldsize = messages.size();

        AbsNotice[] notices = removeFoldedNotices();
        if (null != notices) {
            int addedNum = 0;
            // A new notice of the same kind takes over the slot of the one taken out, so the tail
            // holds at most one of each kind.
            if (foldManager.isTargetNotice(notice)) {
                notices[0] = notice;
            } else if (foldManager.isFoldGift(notice)) {
                notices[1] = notice;
            }
            for (int i = 0; i < notices.length; ++i) {
                if (null != notices[i]) {
                    messages.add(notices[i]);
                    ++addedNum;
                }
            }

            // E.g. oldsize 10 with a waiting target notice at index 9: it is removed, the new
            // notice takes its slot and is re-added, the size is 10 again, and only index 9 is
            // refreshed; two re-added notices refresh indices 8 and 9.
            if ((messages.size() == oldsize) && autoScroll) {
                //实现合并，刷新动画
                while (addedNum-- > 0) {
                    notifyItemChanged(oldsize - addedNum - 1);
                }

                return;
            }
        } else {
            // With no pending tail notices, or no fold manager, the notice is simply appended.
            messages.add(notice);
        }
        notifyDataChanged();
        scrollIfPending();
    }

    /**
     * List changes are always announced, whether autoScroll is on or off.
     */
    private void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Appends each input that the filter does not accept and the fold manager does not enqueue,
     * and passes it to onStickyEvent. Returns how many inputs were held back. Each input is cast
     * to LivingRoomMessageEvent, so any other notice type throws ClassCastException.
     */
    private int addFiltered(List<? extends AbsNotice> notices) {
        int filterNum = 0;
        for (int i = 0; i < notices.size(); i++) {
            LivingRoomMessageEvent event = (LivingRoomMessageEvent) notices.get(i);
            if ((chatFilter == null || !chatFilter.accept(event)) &&
                    (foldManager == null || !foldManager.enqueueNotice(event))) {
                messages.add(event);
                onStickyEvent(event);
            } else {
                filterNum++;
            }
        }
        return filterNum;
    }

    private boolean isOverThreshold() {
        // E.g. 9 items in the small layout exceed 8, so scrolling jumps; at 8 or fewer it
        // animates.
        return forceLoad || getItemCount() > (largeLayout ? 20 : 8);
    }

    @Override
    public void onNoticeShown(AbsNotice notice, int action) {
        ((LivingRoomMessageEvent) notice).timestamp = System.currentTimeMillis();
        addNotice(notice);
    }

    /**
     * Overwrites the last entry with a freshly stamped notice and refreshes only that row; does
     * nothing on an empty list.
     */
    public void replaceLastNotice(AbsNotice notice) {
        int pos = messages.size();
        if (pos > 0) {
            notice.timestamp = System.currentTimeMillis();
            messages.set(pos - 1, notice);
            notifyItemChanged(pos - 1);
        }
    }

    /**
     * Scrolls to the last row, jumping when isOverThreshold holds and animating otherwise; does
     * nothing without a view or with an empty list.
     */
    public void scrollToLatest() {
        if (null != recyclerView && messages.size() > 0) {
            int position = Math.max(messages.size() - 1, 0);

            if (isOverThreshold()) {
                recyclerView.scrollToPosition(position);
            } else {
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }

    /**
     * Removes all notices from this adapter.
     */
    public void clearAll() {
        if (messages != null) {
            messages.clear();
        }

        if (cachedMessages != null) {
            cachedMessages.clear();
        }

        if (foldManager != null) {
            foldManager.clearAll();
        }

        // Resets forceLoad so scrolling on the refilled list animates again until it passes the
        // item threshold.
        setForceLoad(false);

        notifyDataSetChanged();
    }

    public void setFilter(ChatAdapterFilter filter) {
        this.chatFilter = filter;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    @Override
    public boolean isStickyPosition(int position) {
        // True only for a type 2 event whose MessageNotice is marked VIP; a position outside the
        // list gives null here and so false.
        LivingRoomMessageEvent event = getStickyEvent(position);

        if (event != null && event.type == 2) {
            if (((MessageNotice) event.getData()).getBIsVIP()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LivingRoomMessageEvent getStickyEvent(int position) {
        // Accepts 0 through size - 1 and returns null for any other position or for a null list.
        if (messages != null && messages.size() >= position + 1 && position > -1) {
            return (LivingRoomMessageEvent) messages.get(position);
        }

        return null;
    }

    @Override
    public void setStickyEnabled(boolean enabled) {
        // Ignored until a listener is set.
        if (stickyListener != null) {
            stickyListener.setSubscribeEnabled(enabled);
        }
    }

    @Override
    public void onStickyEvent(LivingRoomMessageEvent event) {
        if (stickyListener == null || event == null || !(event.getData() instanceof MessageNotice)) {
            return;
        }

        MessageNotice messageNotice = (MessageNotice) event.getData();
        boolean isVip = messageNotice.getBIsVIP();
        // Paid chat means the business info is present with iIsPayChat equal to 1.
        boolean payChat = (messageNotice.tMessageBussInfo != null && messageNotice.tMessageBussInfo.iIsPayChat == 1);

        // Forwards only type 2 events from VIP or paid senders, and only while autoScroll is on.
        if (event.type == 2 && (isVip || payChat) && autoScroll) {
            // The listener gets a new event holding the notice's clone() rather than the list
            // entry itself.
            LivingRoomMessageEvent stickyEvent = new LivingRoomMessageEvent(event.type, ((MessageNotice) event.getData()).clone());
            stickyEvent.timestamp = event.timestamp;
            stickyEvent.flag = 1; //标志作用，非实际意义
            if (stickyEvent.timestamp >= startTime) { //过滤掉进入房间历史消息
                stickyListener.onNoticeEvent(stickyEvent);
            }
        }
    }

    public void setStickyListener(StickyNoticeListener stickyListener) {
        this.stickyListener = stickyListener;
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }
}
