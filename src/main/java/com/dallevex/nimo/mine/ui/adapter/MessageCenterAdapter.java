/*
 * Feeds a RecyclerView with message-center sessions. setSessions arranges them as a pinned block
 * of session types 1 and 2 (sorted by type), then a divider row, then the remaining sessions in
 * their given order. getItemViewType tells the divider, marked by DECORATION_LID, apart from
 * ordinary rows, so onCreateViewHolder and onBindViewHolder pick the title holder or the session
 * holder. Each bind fills a session row and calls bindListeners, whose handlers open the chat,
 * toggle mute or delete the session through the notify manager and then refresh the list. The
 * adapter remembers the one open swipe row so that a new data set can snap it shut first.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.data.SessionReporter;
import com.dallevex.nimo.mine.ui.widget.NimoSwipeDeleteLayout;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.SessionToDbHelper;
import com.dallevex.nimo.usersystem.util.SessionToMsgUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MsgSession;

import huya.com.image.manager.ImageLoadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int UNSET_ID = -1;
    /**
     * Used both as the insertion index for the pinned block in setSessions and as the "no last
     * message time" value checked in onBindViewHolder.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Id given to the synthetic divider session; getItemViewType renders any session carrying this
     * id as the divider row.
     */
    public static final int DECORATION_LID = -999;
    private Context context;
    /**
     * Rows exactly as displayed: pinned sessions, then the divider if present, then ordinary
     * sessions. Positions passed to every callback index into this list.
     */
    private final List<MsgSession> sessions;
    private final LayoutInflater inflater;
    /**
     * Scratch list rebuilt on each setSessions call to gather the pinned sessions and the divider
     * before they are moved to the front of sessions.
     */
    private List<MsgSession> topSessions;
    /**
     * Divider created by the latest setSessions that had ordinary sessions; the delete handler
     * looks it up to drop it once nothing follows it.
     */
    private MsgSession decorationSession;
    private OnDeleteItemViewClickListener deleteItemListener;
    /**
     * Swipe row currently open, set and cleared by the swipe listener in bindListeners.
     */
    private NimoSwipeDeleteLayout openSwipeLayout;
    private SimpleDateFormat dateFormat;
    /**
     * Reference time for formatChatTime. It is refreshed only in setSessions, so all rows of one
     * data set are formatted against the same moment.
     */
    private Date now;
    /**
     * Number of ordinary sessions from the last setSessions call, without the divider;
     * removeSession and swipe deletes do not update it.
     */
    private int normalCount = 0;


    public void setOnDeleteItemViewClickListener(OnDeleteItemViewClickListener l) {
        deleteItemListener = l;
    }

    public int getNormalCount(){
        return normalCount;
    }

    /**
     * Returns 1 for the divider session and 0 for every other row, null entries included;
     * onCreateViewHolder relies on exactly these two values.
     */
    @Override
    public int getItemViewType(int position) {
        MsgSession session = sessions.get(position);
        if (session != null && session.getLId() == DECORATION_LID){
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 1 is the divider row, made unclickable so taps on it do nothing.
        if(viewType == 1){
            viewHolder = new TitleViewHolder(inflater.inflate(R.layout.message_center_decoration, parent, false));
            viewHolder.itemView.setClickable(false);
        } else {
            viewHolder = new NimoAssistantViewHolder(inflater.inflate(R.layout.mine_message_assistant_item, parent, false));
        }
        return viewHolder;
    }

    /**
     * Keeps the context for resources and image loading; the date format, in the default locale,
     * is handed to TimeUtils.formatChatTime on every bind.
     */
    public MessageCenterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        sessions = new ArrayList<>();
        topSessions = new ArrayList<>();
        now = new Date();
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    /**
     * Replaces the whole list. Example: input [A(type 3), S(type 2), B(type 4), N(type 1)] becomes
     * [N, S, divider, A, B], and normalCount becomes 2.
     */
    public void setSessions(List<MsgSession> newSessions) {
        // Close any open swipe row first, because once the data changes its view may be bound to a
        // different session.
        if (openSwipeLayout != null) {
            openSwipeLayout.quickClose();
            openSwipeLayout = null;
        }

        now = new Date();
        topSessions.clear();
        sessions.clear();
        sessions.addAll(newSessions);

        // Move types 1 and 2 out of sessions into topSessions; null entries and all other types
        // stay in their given order.
        for (Iterator<MsgSession> iter = sessions.iterator(); iter.hasNext(); ) {
            MsgSession session = iter.next();
            if (session != null && (session.getISessionType() == 1 ||
                    session.getISessionType() == 2)) {
                topSessions.add(session);
                iter.remove();
            }
        }

        // Sorts pinned sessions ascending by type, so type 1 sits above type 2; Collections.sort
        // is stable, so equal types keep their input order.
        Collections.sort(topSessions, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareSessionType((MsgSession) o1, (MsgSession) o2);
            }

            public int compareSessionType(MsgSession _this, MsgSession that) {
                return _this.getISessionType() - that.getISessionType();
            }
        });

        // The divider is added only when at least one ordinary session remains, so a list of only
        // pinned sessions shows no divider.
        if (sessions.size() > 0){
            decorationSession = new MsgSession();
            decorationSession.setLId(DECORATION_LID);
            topSessions.add(decorationSession);
        }

        // Taken before the pinned block is inserted, so it counts only ordinary sessions.
        normalCount = sessions.size();
        sessions.addAll(ZERO_VALUE, topSessions);

        notifyDataSetChanged();
    }


    /**
     * Removes one row and animates only that removal; normalCount and the divider are left as they
     * are.
     */
    public void removeSession(int index) {
        sessions.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MsgSession session = sessions.get(position);
        if (session == null) {
            return;
        }

        if (holder instanceof NimoAssistantViewHolder) {
            NimoAssistantViewHolder assistantHolder = (NimoAssistantViewHolder) holder;
            CommonUtil.setTextDirectionForLocale(assistantHolder.titleView);
            CommonUtil.setTextDirectionForLocale(assistantHolder.bodyView);
            // Hidden on every bind and shown again only for a royal level above 0, so a recycled
            // row does not keep another session's badge.
            assistantHolder.vipDecorationView.setVisibility(View.GONE);

            assistantHolder.officialView.setVisibility(session.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);

            // Types 1 and 2 get fixed titles and icons and cannot be muted here, so the mute
            // action and mute icon are hidden.
            switch (session.getISessionType()) {
                case 1:
                    assistantHolder.titleView.setText(ResourceUtils.getString(2131756954));
                    assistantHolder.avatarView.setImageDrawable(context.getResources().getDrawable(2131233001));
                    assistantHolder.bodyView.setText(SessionToMsgUtil.getSessionPreviewText(session, false));
                    assistantHolder.muteView.setVisibility(View.GONE);
                    assistantHolder.muteIconView.setVisibility(View.GONE);
                    break;

                case 2:
                    assistantHolder.titleView.setText(ResourceUtils.getString(2131756957));
                    assistantHolder.avatarView.setImageDrawable(context.getResources().getDrawable(2131233367));
                    assistantHolder.bodyView.setText(SessionToMsgUtil.getSessionPreviewText(session, false));
                    assistantHolder.muteView.setVisibility(View.GONE);
                    assistantHolder.muteIconView.setVisibility(View.GONE);
                    break;

                default:
                    // Only types 3, 4 and 5 get a server title and avatar, the mention prefix, the
                    // level badge and the mute controls.
                    if(session.getISessionType() == 3 || session.getISessionType() == 4 || session.getISessionType() == 5){
                        assistantHolder.titleView.setText(session.sTitle);
                        // Type 5 uses a different placeholder from types 3 and 4; the same
                        // drawable also stands in while loading and when the avatar fails to load.
                        int iPlaceHolderRes = 2131233141;
                        if (session.getISessionType() == 5){
                            iPlaceHolderRes = 2131233149;
                        }
                        if (TextUtils.isEmpty(session.sPic)){
                            assistantHolder.avatarView.setImageResource(iPlaceHolderRes);
                        } else {
                            ImageLoadManager.getInstance()
                                    .with(context)
                                    .url(session.sPic)
                                    .asCircle()
                                    .placeHolder(iPlaceHolderRes)
                                    .error(iPlaceHolderRes)
                                    .into(assistantHolder.avatarView);
                        }
                        String sBody = SessionToMsgUtil.getSessionPreviewText(session, true);
                        // The mention prefix is shown when the session still holds mention ids and
                        // is not the session the notify manager reports as current; only the
                        // prefix range is colored.
                        if (session.vAtMsgIds != null && session.vAtMsgIds.size() > 0
                                && MsgCenterNotifyManager.getInstance().getCurrentSessionId() != session.lId) {
                            String atWhoPre = "[@" + context.getResources().getString(2131756310) + "]";
                            String styleStr = atWhoPre + sBody;
                            SpannableStringBuilder spb = new SpannableStringBuilder(styleStr);
                            spb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100586)),
                                    0, atWhoPre.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            assistantHolder.bodyView.setText(spb);
                        } else {
                            assistantHolder.bodyView.setText(sBody);
                        }
                        if (session.iRoyalLevel > 0){

                            // Levels above 5 are capped at 5 and written back into the session
                            // before the cache key is built; for example, 7 becomes key
                            // NobleVIP_5.
                            if (session.iRoyalLevel > 5){
                                session.iRoyalLevel = 5;
                            }

                            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + session.iRoyalLevel);
                            // A recycled bitmap cannot be drawn, so in that case, as when nothing
                            // is cached, the icon URL for the level is loaded from the noble icon
                            // list instead.
                            if (bitmap != null && !bitmap.isRecycled()){
                                assistantHolder.vipDecorationView.setImageBitmap(bitmap);
                            } else {
                                String strUrl = NobleVipStyleUtil.getNobleIconUrls().get(session.iRoyalLevel);
                                ImageLoadManager.getInstance()
                                        .with(context)
                                        .url(strUrl)
                                        .asCircle()
                                        .into(assistantHolder.vipDecorationView);
                            }
                            assistantHolder.vipDecorationView.setVisibility(View.VISIBLE);
                        }

                        // 设置静音显示及图标
                        if (session.iMuteSession == 1) {
                            assistantHolder.muteView.setText(context.getResources().getString(2131756902));
                        } else {
                            assistantHolder.muteView.setText(context.getResources().getString(2131756892));
                        }
                        assistantHolder.muteView.setVisibility(View.VISIBLE);
                        assistantHolder.muteIconView.setVisibility(session.iMuteSession == 1 ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
            }

            // Type 2 and muted sessions show only a dot; others show the count, capped at "99+":
            // for example 150 shows 99+ and takes the start margin meant for the wider text.
            if (session.getINewMsgCount() > 0) {
                //判断是否静音
                if (session.getISessionType() == 2 || session.getIMuteSession() == 1) {
                    assistantHolder.hotDotView.setVisibility(View.VISIBLE);
                    assistantHolder.hotSumView.setVisibility(View.GONE);
                } else {
                    assistantHolder.hotDotView.setVisibility(View.GONE);
                    assistantHolder.hotSumView.setVisibility(View.VISIBLE);
                    assistantHolder.hotSumView.setText(session.getINewMsgCount() > 99 ? "99+" : session.getINewMsgCount() + "");
                    ((RelativeLayout.LayoutParams) assistantHolder.hotSumView.getLayoutParams())
                            .setMarginStart((int) ResourceUtils.getDimension(NiMoApplication.getContext(),
                                    session.getINewMsgCount() > 99 ? 2131165926 : 2131165935));
                }
            } else {
                assistantHolder.hotSumView.setVisibility(View.GONE);
                assistantHolder.hotDotView.setVisibility(View.GONE);
            }

            // A last message time of 0 means none is known, so the time text is cleared.
            if (SessionToMsgUtil.getLastMsgTime(session) != ZERO_VALUE) {
                String showTime = TimeUtils.formatChatTime(now, SessionToMsgUtil.getLastMsgTime(session), dateFormat);

                assistantHolder.timeView.setText(showTime + "");
            } else {
                assistantHolder.timeView.setText("");
            }
            bindListeners(holder, position);
        }
        // Lets callers read the session back from the item view; divider rows get the tag too.
        holder.itemView.setTag(session);
    }

    /**
     * Attaches the row's click handlers and swipe listener. Each handler captures the position and
     * session as they were at bind time.
     */
    private void bindListeners(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NimoAssistantViewHolder) {
            final MsgSession session = sessions.get(position);
            if (session != null) {
                final NimoAssistantViewHolder assistantHolder = (NimoAssistantViewHolder) holder;
                // Read at bind time; the delete handler marks the session read in the database up
                // to these ids.
                final long lastMsgId = SessionToMsgUtil.getLastMsgId(session);
                final long lastReadMsgId = SessionToMsgUtil.getLastSrcMsgId(session);
                assistantHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the badge at once, so it is gone before the list is refreshed.
                        assistantHolder.hotSumView.setText("");
                        assistantHolder.hotSumView.setVisibility(View.GONE);
                        assistantHolder.hotDotView.setVisibility(View.GONE);

                        /**
                         * 点击跳转详情数据上报
                         */
                        trackNewsClick(session.iSessionType, session.getINewMsgCount());

                        // Only sessions with unread messages ask the manager to clear them.
                        if (session.getINewMsgCount() > 0) {
                            MsgCenterNotifyManager.getInstance().clearSessionUnread(session.getLId());
                        }
                        // The opened page receives the session id, a message id of 0 and the
                        // source tag.
                        Bundle bundle = new Bundle();
                        bundle.putLong("msgSessionLId", session.getLId());
                        bundle.putLong("msgId", 0L);
                        bundle.putString("from", "messagelist");
                        PageFly.start(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);

                        // Opening the session consumes its mentions, so the prefix is removed by
                        // rebinding this row.
                        if (session.vAtMsgIds != null && session.vAtMsgIds.size() > 0) {
                            session.vAtMsgIds.clear();
                            notifyItemChanged(position);
                        }
                    }
                });

                assistantHolder.muteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the swipe row, flips the mute flag between 0 and 1, saves it
                        // through the manager, rebinds the row to show the new text and icon, then
                        // reports the change.
                        assistantHolder.swipeLayout.smoothClose();

                        session.iMuteSession = session.iMuteSession == 1 ? 0 : 1;
                        MsgCenterNotifyManager.getInstance().updateSessionMute(session.getLId(), session.iMuteSession);
                        notifyItemChanged(position);
                        SessionReporter.reportMuteChat(session.getLId(), session.iMuteSession, "chat_slide");
                    }
                });

                assistantHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row first, then clears the unread count, the session and its
                        // messages in the manager and marks it read in the database.
                        sessions.remove(position);
                        assistantHolder.hotSumView.setText("");
                        assistantHolder.hotSumView.setVisibility(View.GONE);
                        assistantHolder.hotDotView.setVisibility(View.GONE);
                        MsgCenterNotifyManager.getInstance().clearSessionUnread(session.getLId());
                        MsgCenterNotifyManager.getInstance().deleteSession(session.getLId());
                        MsgCenterNotifyManager.getInstance().deleteSessionMessages(session.getLId());
                        SessionToDbHelper.markMsgReadedToDb(session.getLId(), lastMsgId, lastReadMsgId);
                        assistantHolder.swipeLayout.quickClose();

                        if (deleteItemListener != null) {
                            // The listener receives the adapter's own live list, after the removal
                            // but before the divider may be dropped.
                            deleteItemListener.onItemDeleted(sessions);
                        }

                        // drop the divider when it is left as the last item
                        if (decorationSession != null && (sessions.size() > 0) && sessions.size() == sessions.indexOf(decorationSession) + 1){
                            // Example: deleting A from [N, S, divider, A] leaves [N, S, divider];
                            // the divider sits at index 2 of size 3, so it is removed.
                            sessions.remove(decorationSession);
                        }

                        // A full refresh rebinds every row, so the positions captured by the
                        // handlers match the shortened list again.
                        notifyDataSetChanged();
                    }
                });

                // Records the open swipe row so that setSessions can close it.
                assistantHolder.swipeLayout.setiOnSwipeListener(new NimoSwipeDeleteLayout.IOnSwipeListener() {
                    @Override
                    public void onOpen(NimoSwipeDeleteLayout swipeLayout) {
                        openSwipeLayout = swipeLayout;
                    }

                    @Override
                    public void onStartOpen(NimoSwipeDeleteLayout swipeLayout) {

                    }

                    @Override
                    public void onClose(NimoSwipeDeleteLayout swipeLayout) {
                        openSwipeLayout = null;
                    }

                    @Override
                    public void onStartClose(NimoSwipeDeleteLayout swipeLayout) {

                    }
                });
            }
        }
    }

    /**
     * Reports clicks on type 1 and type 2 sessions under separate event names, with type value 1
     * when there were unread messages and 2 otherwise; other session types send nothing.
     */
    private void trackNewsClick(int iSessionType, int newMsgCount) {
        Map<String, String> single = new HashMap<>();
        Map<String, String> couple = new HashMap<>();
        if (iSessionType == 1) {
            if (newMsgCount > 0) {
                single.put("type", "1");
                DataTrackerManager.getInstance().onEvent("news_nimo_click", single);
            } else {
                single.put("type", "2");
                DataTrackerManager.getInstance().onEvent("news_nimo_click", single);
            }
        } else if (iSessionType == 2) {
            if (newMsgCount > 0) {
                couple.put("type", "1");
                DataTrackerManager.getInstance().onEvent("news_system_click", couple);
            } else {
                couple.put("type", "2");
                DataTrackerManager.getInstance().onEvent("news_system_click", couple);
            }
        }
    }

    @Override
    public int getItemCount() {
        return sessions != null ? sessions.size() : 0;
    }

    /**
     * Finds the first session whose id equals the group id in the response, copies the title and
     * rebinds only that row; if no id matches, nothing changes.
     */
    public void updateSessionTitle(GetMsgGroupInfoRsp rsp) {
        if (sessions != null) {
            for (int i = 0; i < sessions.size(); i++) {
                MsgSession session = sessions.get(i);
                if (session == null || session.getLId() != rsp.getLMsgGroupId()) {
                    continue;
                }
                session.setSTitle(rsp.getSTitle());
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Holder for the divider row, created for view type 1.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
         TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_chat_decoration);
        }
    }

    /**
     * Holder for session rows; contentLayout receives the click that opens the session, while the
     * mute and delete handlers also close swipeLayout.
     */
    public static class NimoAssistantViewHolder extends RecyclerView.ViewHolder {
         TextView hotSumView;
         TextView titleView;
         TextView bodyView;
         TextView timeView;
         TextView muteView;
         TextView deleteView;
         TextView hotDotView;
         ImageView avatarView;
         RelativeLayout contentLayout;
         ImageView officialView;
         ImageView vipDecorationView;
         ImageView muteIconView;
         NimoSwipeDeleteLayout swipeLayout;

        public NimoAssistantViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.message_swipe_layout);
            contentLayout = itemView.findViewById(R.id.message_swipe_linear);
            hotSumView = itemView.findViewById(R.id.tv_nimo_assistant_hot_sum);
            titleView = itemView.findViewById(R.id.tv_nimo_assistant_title);
            bodyView = itemView.findViewById(R.id.tv_nimo_assistant_body);
            timeView = itemView.findViewById(R.id.tv_nimo_assistant_time);
            muteView = itemView.findViewById(R.id.assistant_message_center_mute);
            deleteView = itemView.findViewById(R.id.assistant_message_center_delete);
            hotDotView = itemView.findViewById(R.id.tv_nimo_sys_info_hot);
            avatarView = itemView.findViewById(R.id.imv_nimo_assistant);
            officialView = itemView.findViewById(R.id.imv_official);
            vipDecorationView = itemView.findViewById(R.id.imv_vip_decoration);
            muteIconView = itemView.findViewById(R.id.iv_mute);
        }
    }

    /**
     * Called after a swipe delete, before the adapter decides whether to drop the divider and
     * refresh.
     */
    public interface OnDeleteItemViewClickListener {
        void onItemDeleted(List<MsgSession> sessionList);
    }

}
