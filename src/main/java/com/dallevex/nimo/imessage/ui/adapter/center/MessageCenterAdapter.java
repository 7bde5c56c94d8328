/*
 * Shows a list of message sessions from an ICenterAdapterDao as RecyclerView rows: system notices,
 * one-to-one and group chats, strangers, a collapsed stranger box and a title divider.
 * getItemViewType sorts each session by its sentinel lId, display area and session type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder calls the holder's bind and
 * then attaches click, mute, delete and swipe handlers. All holders share the adapter's context,
 * currentDate and dateFormat for time labels, and openSwipeLayout tracks the one row swiped open.
 * Each edit first changes the dao and then sends the matching notify call, so RecyclerView's
 * counts stay in step with the data.
 */
package com.dallevex.nimo.imessage.ui.adapter.center;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter;
import com.dallevex.nimo.imessage.ui.widget.NimoSwipeDeleteLayout;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.SessionToMsgUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MsgSession;

import huya.com.image.manager.ImageLoadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType returns them and onCreateViewHolder maps each one to a
     * holder class; VIEW_TYPE_DEFAULT is only another name for the system type.
     */
    private static final int VIEW_TYPE_SYSTEM_SESSION = 0;
    private static final int VIEW_TYPE_TITLE = 1;
    private static final int VIEW_TYPE_CHAT = 2;
    private static final int VIEW_TYPE_ALL_STRANGER = 3;
    private static final int VIEW_TYPE_STRANGER = 4;
    /**
     * Same value, -1, as RecyclerView.NO_POSITION, which the mute and delete handlers compare
     * getAdapterPosition against.
     */
    public static final int NO_POSITION = -1;
    public static final int VIEW_TYPE_DEFAULT = VIEW_TYPE_SYSTEM_SESSION;

    /**
     * Sentinel lId values checked before any other field in getItemViewType: LID_TITLE makes a
     * title row and LID_STRANGER the collapsed stranger box, so a real session carrying either id
     * would be drawn as that row.
     */
    public static final int LID_TITLE = -999;
    public static final int LID_STRANGER = -998;
    private final LayoutInflater inflater;
    /**
     * Used by the holders to load images and read string resources.
     */
    private Context context;

    private ICenterAdapterDao sessionDao;
    /**
     * Reference "now" passed to TimeUtils.formatChatTime. It is replaced on every
     * onBindViewHolder, so relative time labels are measured from the bind, not from when the
     * adapter was built.
     */
    private Date currentDate;
    /**
     * One formatter shared by every holder's time label and passed to formatChatTime together with
     * currentDate.
     */
    private SimpleDateFormat dateFormat;
    /**
     * The row currently swiped open. The swipe listener sets and clears it, and setSessions closes
     * it before the data is replaced.
     */
    private NimoSwipeDeleteLayout openSwipeLayout;
    /**
     * Optional callback, null-checked before use; it gets the dao's session list after each
     * delete.
     */
    private OnDeleteItemViewClickListener deleteListener;

    public MessageCenterAdapter(Context context, ICenterAdapterDao sessionDao) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.currentDate = new Date();
        this.dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        this.sessionDao = sessionDao;
    }

    public void setOnDeleteItemViewClickListener(OnDeleteItemViewClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Delegates to the dao's display count, which is a separate query from getItemCount's
     * getSessionCount.
     */
    public int getDisplayCount() {
        return this.sessionDao.getDisplayCount();
    }

    /**
     * Checks run in a fixed order: sentinel ids first, then display area. Examples: iDisplayArea 1
     * gives the system type; iDisplayArea 3 with session type 7 also gives the system type, but
     * iDisplayArea 3 with type 5 falls through to chat; iDisplayArea 2 gives stranger. A null
     * session is treated as chat.
     */
    @Override
    public int getItemViewType(int position) {
        MsgSession session = sessionDao.getSessionAt(position);
        if (session != null) {
            if (session.getLId() == LID_TITLE) {
                return VIEW_TYPE_TITLE;
            } else if (session.getLId() == LID_STRANGER) {
                return VIEW_TYPE_ALL_STRANGER;
            } else if (session.iDisplayArea == 1
                    || (session.iDisplayArea == 3 && session.getISessionType() == 7)) {
                return VIEW_TYPE_SYSTEM_SESSION;
            } else if (session.iDisplayArea == 2) {
                return VIEW_TYPE_STRANGER;
            } else {
                return VIEW_TYPE_CHAT;
            }
        } else {
            return VIEW_TYPE_CHAT;
        }
    }

    /**
     * Every type except the title inflates the same item layout, so all session holders find the
     * same view ids. The title row is made non-clickable and gets no listeners later.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_TITLE) {
            holder = new TitleViewHolder(inflater.inflate(R.layout.message_center_decoration, parent, false)) ;
            holder.itemView.setClickable(false);
        } else if (viewType == VIEW_TYPE_SYSTEM_SESSION) {
            holder = new SystemSessionViewHolder(inflater.inflate(R.layout.message_assistant_item, parent, false)) ;
        } else if (viewType == VIEW_TYPE_ALL_STRANGER) {
            holder = new AllStrangerSessionViewHolder(inflater.inflate(R.layout.message_assistant_item, parent, false)) ;
        } else if (viewType == VIEW_TYPE_STRANGER) {
            holder = new StrangerSessionViewHolder(inflater.inflate(R.layout.message_assistant_item, parent, false)) ;
        } else {
            holder = new ChatSessionViewHolder(inflater.inflate(R.layout.message_assistant_item, parent, false)) ;
        }

        return holder;
    }

    /**
     * 更新屏幕列表所需加载的数据源
     *
     * @param sessionsAll
     */
    public void setSessions(List<MsgSession> sessionsAll) {
        // Closes the open row with no animation and drops the reference, because after
        // notifyDataSetChanged its holder may be rebound to a different session.
        if (openSwipeLayout != null) {
            openSwipeLayout.closeImmediately();
            openSwipeLayout = null;
        }
        // The dao is replaced first and notifyDataSetChanged follows, so the rebind reads the new
        // list.
        sessionDao.replaceSessions(sessionsAll);
        notifyDataSetChanged();
    }

    /**
     * A null session from the dao leaves the holder as it is: no bind, no listeners, no tag.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MsgSession session = sessionDao.getSessionAt(position);
        if (session == null) {
            return;
        }

        // 绘制单个条目UI
        currentDate = new Date();
        // TitleViewHolder does not extend BaseSessionViewHolder, so title rows skip bind and show
        // whatever their layout holds.
        if (holder instanceof BaseSessionViewHolder) {
            ((BaseSessionViewHolder) holder).bind(session, position);
        }

        // 绑定点击事件
        bindClickListeners(holder, session, position);
        // Stores the bound session on the row view.
        holder.itemView.setTag(session);
    }

    /**
     * Runs on every bind because holders are recycled. Each listener captures this bind's session
     * and position. StrangerSessionViewHolder extends ChatSessionViewHolder, so stranger rows pass
     * the first instanceof check and get the same mute, delete and swipe handlers.
     */
    private void bindClickListeners(RecyclerView.ViewHolder holder, MsgSession session, int position) {
        if (holder instanceof SystemSessionViewHolder || holder instanceof ChatSessionViewHolder) {
            // 系统消息、聊天（点对点、聊天室）
            BaseSessionViewHolder sessionHolder = (BaseSessionViewHolder) holder;
            // 设置标题和头像
            SessionToMsgUtil.initTitle(session);
            // These run after the holder's bind, so the title and picture shown in this pass come
            // from the session as it was before the calls.
            SessionToMsgUtil.initPic(session);
            // 点击消息条目跳转
            sessionHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unread badges are hidden on the row right away, without waiting for a
                    // rebind.
                    sessionHolder.unreadCountView.setText("");
                    sessionHolder.unreadCountView.setVisibility(View.GONE);
                    sessionHolder.unreadDotView.setVisibility(View.GONE);
                    // Uses the session's unread count as it is at click time; the handler does not
                    // change it.
                    trackNewsClick(session.getISessionType(), session.getINewMsgCount());

                    // Opens the session page with its lId, msgId 0 and the source tag
                    // "messagelist".
                    Bundle bundle = new Bundle();
                    bundle.putLong("msgSessionLId", session.getLId());
                    bundle.putLong("msgId", 0);
                    bundle.putString("from", "messagelist");
                    PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);

                    // 点击时清空@消息的记录
                    if (session.vAtMsgIds != null && session.vAtMsgIds.size() > 0) {
                        session.vAtMsgIds.clear();
                        notifyItemChanged(position);
                    }
                    reportSessionClick(session);

                }
            });

            // 点击静音按钮
            sessionHolder.muteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the mute flag: 1 becomes 0 and any other value becomes 1, so 0 → 1 and
                    // 2 → 1. The manager is told the new value, and the row is refreshed at its
                    // current adapter position, not the position captured at bind.
                    sessionHolder.swipeLayout.close();
                    session.iMuteSession = session.iMuteSession == 1 ? 0 : 1;
                    MsgCenterNotifyManager.getInstance().updateSessionMute(session.getLId(), session.iMuteSession);
                    int mutePosition = sessionHolder.getAdapterPosition();
                    if (mutePosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(mutePosition);
                    }
                    SessionReporter.clickMuteChatSession(session.getLId(), session.iMuteSession, "chat_slide");

                }
            });
            // 点击删除按钮
            sessionHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the live position, because earlier removals shift rows after this
                    // listener was bound. NO_POSITION means the holder no longer maps to an item,
                    // so the click is ignored.
                    int adapterPosition = sessionHolder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The dao shrinks before notifyItemRemoved, so the adapter count already
                    // matches when RecyclerView reacts.
                    sessionDao.removeSessionAt(adapterPosition);
                    notifyItemRemoved(adapterPosition);
                    // The view goes back to the pool, so its unread badges are reset here before
                    // another session reuses it.
                    sessionHolder.unreadCountView.setText("");
                    sessionHolder.unreadCountView.setVisibility(View.GONE);
                    sessionHolder.unreadDotView.setVisibility(View.GONE);
                    // Removes the session and its unread count in the manager, using the lId
                    // captured at bind.
                    MsgCenterNotifyManager.getInstance().deleteSession(session.getLId());
                    MsgCenterNotifyManager.getInstance().clearSessionUnread(session.getLId());
                    // Closes without animation so the recycled view is not reused half-open.
                    sessionHolder.swipeLayout.closeImmediately();

                    if (deleteListener != null) {
                        deleteListener.onItemsDeleted(sessionDao.getSessionList());
                    }

                    // 标题成为最后一项时将其移除
                    if (sessionDao.getSentinelIndex() >= 0 && sessionDao.getSessionCount() == sessionDao.getSentinelIndex() + 1) {
                        int sentinelIndex = sessionDao.getSentinelIndex();
                        int countBefore = sessionDao.getSessionCount();
                        sessionDao.removeSentinel();
                        // Some daos keep their divider; only a row actually removed is notified.
                        if (sessionDao.getSessionCount() < countBefore) {
                            notifyItemRemoved(sentinelIndex);
                        }
                    }
                }
            });

            // 记录当前展开的滑动条目
            sessionHolder.swipeLayout.setiOnSwipeListener(new NimoSwipeDeleteLayout.IOnSwipeListener() {
                @Override
                public void onSwipeMove(NimoSwipeDeleteLayout swipeLayout) {
                }

                @Override
                public void onSwipeOpen(NimoSwipeDeleteLayout swipeLayout) {
                    // Records the row that opened so setSessions can close it.
                    openSwipeLayout = swipeLayout;
                }

                @Override
                public void onSwipeClose(NimoSwipeDeleteLayout swipeLayout) {
                    // Clears the field whichever row reports the close.
                    openSwipeLayout = null;
                }

                @Override
                public void onSwipeEnd(NimoSwipeDeleteLayout swipeLayout) {
                }
            });
        } else if (holder instanceof AllStrangerSessionViewHolder) {
            // 全部陌生人消息
            ((BaseSessionViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stranger box only navigates; the row's swipe is disabled in its bind, so
                    // it needs no mute or delete handlers.
                    PageFly.startPage(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.StrangerMessageCenterActivity");
                    SessionReporter.clickStrangerBox();
                }
            });
        }
    }

    /**
     * Sends events only for session types 1 and 2; other types send nothing. The "type" value is
     * "1" when unread messages exist and "2" otherwise. Example: type 2 with 3 unread sends
     * news_system_click with type "1"; type 1 with 0 unread sends news_nimo_click with type "2".
     */
    private void trackNewsClick(int sessionType, int sum) {
        Map<String, String> param = new HashMap<>();
        Map<String, String> param1 = new HashMap<>();
        if (sessionType == 1) {
            if (sum > 0) {
                param.put("type", "1");

                DataTrackerManager.getInstance().trackEventWithoutExtra("news_nimo_click", param);
            } else {
                param.put("type", "2");
                DataTrackerManager.getInstance().trackEventWithoutExtra("news_nimo_click", param);
            }
        } else if (sessionType == 2) {
            if (sum > 0) {
                param1.put("type", "1");
                DataTrackerManager.getInstance().trackEventWithoutExtra("news_system_click", param1);
            } else {
                param1.put("type", "2");
                DataTrackerManager.getInstance().trackEventWithoutExtra("news_system_click", param1);
            }
        }
    }

    /**
     * Types 1, 2, 6 and 7 send the sys-msg click event with the lId as "msgid". Type 5 and type 3
     * go to their SessionReporter calls. Any other type reports nothing.
     */
    private void reportSessionClick(MsgSession session) {
        if (session.getISessionType() == 1
                || session.getISessionType() == 2
                || session.getISessionType() == 6
                || session.getISessionType() == 7) {
            Map<String,String> params = new HashMap<>();
            params.put("msgid", String.valueOf(session.lId));
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/sys-msg", params);
        } else if (session.getISessionType() == 5) {
            // 群聊点击
            SessionReporter.clickGroupMessage(session.lId);
        } else if (session.getISessionType() == 3) {
            //点对点聊天
            SessionReporter.clickDirectMessage(session.lId);
        }
    }

    /**
     * Counts every row the dao holds, sentinel rows included.
     */
    @Override
    public int getItemCount() {
        return sessionDao.getSessionCount();
    }

    /**
     * 更新对应群聊的标题
     *
     * @param groupInfoRsp
     */
    public void updateGroupTitle(GetMsgGroupInfoRsp groupInfoRsp) {
        // Linear scan that stops at the first session whose lId equals the group id; with no match
        // nothing changes. The count is re-read on each pass.
        for (int i = 0; i < sessionDao.getSessionCount(); ++i) {
            MsgSession session = sessionDao.getSessionAt(i);
            if (session == null) {
                continue;
            }
            if (session.getLId() == groupInfoRsp.getLMsgGroupId()) {
                session.setSTitle(groupInfoRsp.getSTitle());
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Looks up every view the shared item layout holds. Subclasses fill them in bind, and
     * bindClickListeners reaches the same fields to attach handlers.
     */
    private abstract class BaseSessionViewHolder extends RecyclerView.ViewHolder {
        public TextView unreadCountView, titleView, bodyView, timeView, muteView, deleteView, unreadDotView;
        public ImageView avatarView, officialView, vipDecorationView, muteIconView;
        public NimoSwipeDeleteLayout swipeLayout;
        public RelativeLayout contentLayout;

        public BaseSessionViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeLayout = (NimoSwipeDeleteLayout) itemView.findViewById(R.id.message_swipe_layout);
            contentLayout = itemView.findViewById(R.id.message_swipe_linear);
            unreadCountView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_hot_sum);
            titleView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_title);
            bodyView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_body);
            timeView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_time);
            muteView = (TextView) itemView.findViewById(R.id.assistant_message_center_mute);
            deleteView = (TextView) itemView.findViewById(R.id.assistant_message_center_delete);
            unreadDotView = (TextView) itemView.findViewById(R.id.tv_nimo_sys_info_hot);
            avatarView = (ImageView) itemView.findViewById(R.id.imv_nimo_assistant);
            officialView = (ImageView) itemView.findViewById(R.id.imv_official);
            vipDecorationView = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            muteIconView = (ImageView) itemView.findViewById(R.id.iv_mute);
        }

        public abstract void bind(MsgSession session, int position);
    }

    private class SystemSessionViewHolder extends BaseSessionViewHolder {
        public SystemSessionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Picks a fallback icon from the session type, then the lId, before anything is loaded.
         * Example: type 6 uses the streamer picture; a session matching no case uses the round
         * avatar placeholder.
         */
        @Override
        public void bind(MsgSession session, int position) {
            // 设置原始图标
            int defaultPicRes;
            if (session.getISessionType() == 1) {
                defaultPicRes = com.dallevex.nimo.R.drawable.nimo_assistant_pic;
            } else if (session.getISessionType() == 7
                    || session.getISessionType() == 2) {
                defaultPicRes = com.dallevex.nimo.R.drawable.system_information_pic;
            } else if (session.getISessionType() == 6) {
                defaultPicRes = com.dallevex.nimo.R.drawable.nimo_streamer_pic;
            } else if (session.getLId() == LID_STRANGER) {
                defaultPicRes = com.dallevex.nimo.R.drawable.ic_chat_stranger;
            } else {
                defaultPicRes = com.dallevex.nimo.R.drawable.place_holder_avatar_circle;
            }

            // 头像图标
            if (TextUtils.isEmpty(session.sPic)) {
                avatarView.setImageResource(defaultPicRes);
            } else {
                ImageLoadManager.getInstance()
                        .with(context)
                        .url(session.sPic)
                        .asCircle()
                        .placeHolder(defaultPicRes)
                        .error(defaultPicRes)
                        .into(avatarView);
            }

            // 设置title
            titleView.setText(session.sTitle);
            // 设置body
            bodyView.setText(SessionToMsgUtil.getSessionPreviewText(session, false));

            // System rows never show the mute button or mute icon, and unread messages show only
            // as a dot, never as a count.
            muteView.setVisibility(View.GONE);
            muteIconView.setVisibility(View.GONE);
            if (session.getINewMsgCount() > 0) {
                unreadDotView.setVisibility(View.VISIBLE);
            } else {
                unreadDotView.setVisibility(View.GONE);
            }
            unreadCountView.setVisibility(View.GONE);

            // 设置时间
            if (SessionToMsgUtil.getLastMsgTime(session) != 0) {
                String timeValue = TimeUtils.formatChatTime(currentDate, SessionToMsgUtil.getLastMsgTime(session), dateFormat);
                timeView.setText("" + timeValue);
                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.GONE);
            }

            // Swipe stays on so the delete button can still be reached while mute is hidden.
            swipeLayout.setSwipeEnable(true);
            // This show event fires on every bind, so scrolling a row back into view sends it
            // again.
            if (session.getISessionType() == 1 || session.getISessionType() == 2 || session.getISessionType() == 6 || session.getISessionType() == 7) {
                Map<String,String> params = new HashMap<>();
                params.put("msgid", String.valueOf(session.lId));
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/sys-msg", params);
            }
        }
    }

    private class ChatSessionViewHolder extends BaseSessionViewHolder {

        public ChatSessionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(MsgSession session, int position) {
            // Type 5 sessions are group chats, as the click reporting also treats them, and get
            // the group placeholder.
            boolean isGroupChat = session.getISessionType() == 5;

            int placeholderRes = isGroupChat ? com.dallevex.nimo.R.drawable.place_holder_group_chat : com.dallevex.nimo.R.drawable.place_holder_avatar_circle;
            if (TextUtils.isEmpty(session.sPic)) {
                avatarView.setImageResource(placeholderRes);
            } else {
                ImageLoadManager.getInstance()
                        .with(context)
                        .url(session.sPic)
                        .asCircle()
                        .placeHolder(placeholderRes)
                        .error(placeholderRes)
                        .into(avatarView);
            }
            titleView.setText(session.sTitle);

            // Type 8 adds an end drawable to the title. Other types clear it, because a recycled
            // view may still carry it.
            if (session.getISessionType() == 8) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.dallevex.nimo.R.drawable.ic_im_nimotv, 0);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // 设置body
            String body = SessionToMsgUtil.getSessionPreviewText(session, true);
            // The @ prefix appears only when the session holds @ message ids and is not the
            // session the manager reports as current.
            if (session.vAtMsgIds != null && session.vAtMsgIds.size() > 0 && MsgCenterNotifyManager.getInstance().getCurrentSessionId() != session.lId) {
                String tagAtYou = "[@" + context.getResources().getString(com.dallevex.nimo.R.string.groupchat_session_atyou_android) + "]";
                String content = tagAtYou + body;
                SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                // Colours only the tag. For a 4-character tag, characters 0–3 take the colour and
                // the preview text after them keeps the default.
                ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.im_at_nickname)), 0, tagAtYou.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bodyView.setText(ssb);
            } else {
                bodyView.setText(body);
            }

            // Levels above 5 are capped and written back into the session: level 7 becomes 5 and
            // uses the key "NobleVIP_5". A pooled bitmap that is not recycled is shown directly;
            // otherwise the icon URL for that level is loaded.
            if (session.iRoyalLevel > 0) {
                if (session.iRoyalLevel > 5) {
                    session.iRoyalLevel = 5;
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + session.iRoyalLevel);
                if (bitmap != null && !bitmap.isRecycled()) {
                    vipDecorationView.setImageBitmap(bitmap);
                } else {
                    String cover = NobleVipStyleUtil.getNobleIconUrls().get(session.iRoyalLevel);
                    ImageLoadManager.getInstance().with(context).url(cover).asCircle().into(vipDecorationView);
                }
                vipDecorationView.setVisibility(View.VISIBLE);
            } else {
                vipDecorationView.setVisibility(View.GONE);
            }

            // Type 8 cannot be muted. Turning off swipe also hides the delete button, so these
            // rows cannot be deleted from the list.
            if (session.getISessionType() == 8) {
                // 该类型会话不允许静音
                muteView.setVisibility(View.GONE);
                muteIconView.setVisibility(View.INVISIBLE);
                swipeLayout.setSwipeEnable(false);
            } else {
                if (session.iMuteSession == 1) {
                    muteView.setText(context.getResources().getString(com.dallevex.nimo.R.string.message_unmute));
                } else {
                    muteView.setText(context.getResources().getString(com.dallevex.nimo.R.string.message_mute));
                }
                muteView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the icon's space, so the layout stays the same
                // whether the session is muted or not.
                muteIconView.setVisibility(session.iMuteSession == 1 ? View.VISIBLE : View.INVISIBLE);
                swipeLayout.setSwipeEnable(true);
            }

            // A muted session shows only a dot, an unmuted one shows the count. Counts over 99
            // show "99+" with a dp40 start margin: 150 shows "99+" at dp40, 12 shows "12" at dp44.
            if (session.getINewMsgCount() > 0) {
                if (session.getIMuteSession() == 1) {
                    unreadDotView.setVisibility(View.VISIBLE);
                    unreadCountView.setVisibility(View.GONE);
                } else {
                    unreadDotView.setVisibility(View.GONE);
                    unreadCountView.setVisibility(View.VISIBLE);
                    unreadCountView.setText(session.getINewMsgCount() > 99 ? "99+" : "" + session.getINewMsgCount());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) unreadCountView.getLayoutParams();
                    layoutParams.setMarginStart((int) ResourceUtils.getDimension(NiMoApplication.getContext(), session.getINewMsgCount() > 99 ? com.dallevex.nimo.R.dimen.dp40 : com.dallevex.nimo.R.dimen.dp44));
                }
            } else {
                unreadCountView.setVisibility(View.GONE);
                unreadDotView.setVisibility(View.GONE);
            }

            if (SessionToMsgUtil.getLastMsgTime(session) != 0) {
                String time = TimeUtils.formatChatTime(currentDate, SessionToMsgUtil.getLastMsgTime(session), dateFormat);
                timeView.setText("" + time);
                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.GONE);
            }

            // 会话曝光
            if (isGroupChat) {
                //直播间群聊曝光
                SessionReporter.showGroupMessage(session.lId);
            } else {
                //其它点对点聊天
                SessionReporter.showDirectMessage(session.lId);
            }
        }
    }

    /**
     * Inherits all of the chat binding and, through the instanceof check in bindClickListeners,
     * the chat click, mute and delete handlers.
     */
    private class StrangerSessionViewHolder extends ChatSessionViewHolder {
        public StrangerSessionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Draws the single collapsed-stranger row from the dao's collapsed list instead of from the
     * session it is bound to.
     */
    private class AllStrangerSessionViewHolder extends BaseSessionViewHolder {
        public AllStrangerSessionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(MsgSession session, int position) {
            // 头像图标
            avatarView.setImageResource(com.dallevex.nimo.R.drawable.ic_chat_stranger);
            muteView.setVisibility(View.GONE);
            muteIconView.setVisibility(View.INVISIBLE);
            // title
            titleView.setText(context.getResources().getString(com.dallevex.nimo.R.string.im_messagesfromstreager));
            // The preview comes from the first collapsed session as "title: text", with that
            // session's time. An empty list blanks the text and hides the time and count.
            if (sessionDao.getCollapsedSessions().size() > 0) {
                MsgSession firstSession = (MsgSession) sessionDao.getCollapsedSessions().get(0);
                String body = SessionToMsgUtil.getSessionPreviewText(firstSession, true);
                bodyView.setText(firstSession.sTitle + ": " + body);
                if (SessionToMsgUtil.getLastMsgTime(firstSession) != 0) {
                    String timeValue = TimeUtils.formatChatTime(currentDate, SessionToMsgUtil.getLastMsgTime(firstSession), dateFormat);
                    timeView.setText("" + timeValue);
                    timeView.setVisibility(View.VISIBLE);
                } else {
                    timeView.setVisibility(View.GONE);
                }

                // 显示未读消息数量
                MsgCenterNotifyManager.UnreadNotification unreadNotification = MsgCenterNotifyManager.getInstance().unreadNotification.getValue();
                if (unreadNotification != null) {
                    if (unreadNotification.strangerUnreadCount > 0) {
                        unreadCountView.setVisibility(View.VISIBLE);
                        unreadCountView.setText(unreadNotification.strangerUnreadCount > 99 ? "99+" : "" + unreadNotification.strangerUnreadCount);
                    } else {
                        unreadCountView.setVisibility(View.GONE);
                    }
                } else {
                    unreadCountView.setVisibility(View.GONE);
                }
            } else {
                unreadCountView.setVisibility(View.GONE);
                bodyView.setText("");
                timeView.setVisibility(View.GONE);
            }
            unreadDotView.setVisibility(View.GONE);
            // Swipe is off, so this row never reveals mute or delete, and the unread dot is always
            // hidden.
            swipeLayout.setSwipeEnable(false);
            SessionReporter.showStrangerBox();
        }
    }

    /**
     * Static holder that looks up the same view ids as BaseSessionViewHolder but has no bind
     * method.
     */
    public static class NimoAssistantViewHolder extends RecyclerView.ViewHolder {
        TextView unreadCountView, titleView, bodyView, timeView, muteView, deleteView, unreadDotView;
        ImageView avatarView, officialView, vipDecorationView, muteIconView;
        NimoSwipeDeleteLayout swipeLayout;
        RelativeLayout contentLayout;

        public NimoAssistantViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.message_swipe_layout);
            contentLayout = itemView.findViewById(R.id.message_swipe_linear);
            unreadCountView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_hot_sum);
            titleView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_title);
            bodyView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_body);
            timeView = (TextView) itemView.findViewById(R.id.tv_nimo_assistant_time);
            muteView = (TextView) itemView.findViewById(R.id.assistant_message_center_mute);
            deleteView = (TextView) itemView.findViewById(R.id.assistant_message_center_delete);
            unreadDotView = (TextView) itemView.findViewById(R.id.tv_nimo_sys_info_hot);
            avatarView = (ImageView) itemView.findViewById(R.id.imv_nimo_assistant);
            officialView = (ImageView) itemView.findViewById(R.id.imv_official);
            vipDecorationView = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            muteIconView = (ImageView) itemView.findViewById(R.id.iv_mute);
        }
    }

    /**
     * Holds the divider row's text view. onBindViewHolder never binds it, so the text comes from
     * the inflated layout.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_chat_decoration);
        }
    }

    /**
     * Called after a delete has updated the dao, with its current list, before a trailing title
     * row may be removed.
     */
    public interface OnDeleteItemViewClickListener {
        void onItemsDeleted(List<MsgSession> sessions);
    }
}
