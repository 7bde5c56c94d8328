/*
 * Renders one chat session's messages in a RecyclerView. getItemViewType picks a TYPE_ code from
 * the session type, the sender and receiver ids and each item's data type. onCreateViewHolder
 * inflates the matching send, receive, tips, system or assist-picture layout, and onBindViewHolder
 * fills it: most chat rows share the time, avatar, nickname and certification steps before their
 * own content is bound. The item list and the current MsgSession are shared state, and setSession
 * or loadSession must run before rows can show, because binding returns early and view types fall
 * to 0 while the session is null. Taps on links, pictures, cards and detail labels go through
 * handleAction or the OnAdapterItemClickListener, while loadSession, addItem, prependItems and the
 * other mutators change the list and send the matching RecyclerView notification.
 */
package com.dallevex.nimo.imessage.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.monitor.utility.StringUtil;
import com.google.gson.Gson;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImPicConfig;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.utils.ShareDataTrack;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.commons.views.widget.SelectableTextView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.featureapi.IReactNativeApi;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.MessageSessionActivity;
import com.dallevex.nimo.imessage.ui.data.ImExpressionManager;
import com.dallevex.nimo.imessage.ui.data.ImExpressionUtil;
import com.dallevex.nimo.imessage.ui.data.MsgHelper;
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.account.bean.JumpLiveBean;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.mvp.IUserCardView;
import com.dallevex.nimo.usercard.mvp.UserCardPresenterImpl;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.JceMsgStringFormat;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgNoticeType;
import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.nimobase.UidNickName;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import com.dallevex.nimo.network.exception.MsgContextException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Context given to the constructor is later cast to Activity and to MessageSessionActivity
 * when a receive avatar is tapped or a failed message is resent, so avatar taps assume that
 * activity is what was passed in.
 */
public class MessageSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative iDataType values mark items built on the client rather than parsed as message
     * payloads: addLocalTip writes LOCAL_TIP_TYPE with its text as bytes in vData, and binding
     * shows SPECIAL_REMINDER_TYPE as a tip with a clickable settings link.
     */
    public static final int LOCAL_TIP_TYPE = -99;
    public static final int SPECIAL_REMINDER_TYPE = -101;
    public static final int RESERVED_TYPE = -100;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; 0 and any
     * code not listed there end in the tips layout, and pairs such as 14 and 15 or 18 and 19 share
     * one holder class, with the living-room proxy telling them apart by iDataType.
     */
    private static final int TYPE_SYS_MSG = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_RECEIVE_PIC = 3;
    private static final int TYPE_SEND_TEXT = 4;
    private static final int TYPE_SEND_PIC = 5;
    private static final int TYPE_TIPS = 6;
    private static final int TYPE_ASSIST_PIC = 7;
    private static final int TYPE_RECEIVE_VOICE_INVITE = 8;
    private static final int TYPE_SEND_VOICE_INVITE = 9;
    private static final int TYPE_RECEIVE_OFFICIAL = 10;
    private static final int TYPE_SEND_OFFICIAL = 11;
    private static final int TYPE_RECEIVE_TEXT_GIFT = 12;
    private static final int TYPE_SEND_TEXT_GIFT = 13;
    private static final int TYPE_RECEIVE_LIVING_ROOM = 14;
    private static final int TYPE_RECEIVE_LIVING_ROOM_VIDEO = 15;
    private static final int TYPE_RECEIVE_POST = 16;
    private static final int TYPE_RECEIVE_CARD = 17;
    private static final int TYPE_SEND_LIVING_ROOM = 18;
    private static final int TYPE_SEND_LIVING_ROOM_VIDEO = 19;
    private static final int TYPE_SEND_POST = 20;
    private static final int TYPE_SEND_CARD = 21;



    /**
     * Used for inflation, image loading, string and color lookups and starting pages, and cast to
     * an activity for dialogs and resending.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list that adapter positions index into directly; every mutator below edits it and
     * then sends the matching notify call.
     */
    private List<MsgDataItem> items = new ArrayList<>();
    /**
     * Null until setSession or loadSession runs; onBindViewHolder returns early and
     * getItemViewType returns 0 while it is null, and addItem and addLocalTip ignore their input.
     */
    private MsgSession session;
    /**
     * May be null; each place that calls it checks for null first, so with no listener, taps on
     * rows, pictures and group avatars do nothing beyond their own handling.
     */
    private OnAdapterItemClickListener itemClickListener;
    /**
     * Uses the device's default locale and is handed to TimeUtils to format chat time labels.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    /**
     * Created once with the adapter and not reassigned in this class, so time labels are computed
     * against the moment the adapter was built.
     */
    private Date currentDate = new Date();
    /**
     * Compiled in the constructor from a regex read from ABTestManager; linkifyUrls runs it over
     * every text message.
     */
    private Pattern linkPattern;
    /**
     * Pixel cap for chat pictures: bindPicture limits width to 400 and height to 400 × 4 = 1600,
     * and the same value sizes the URL replacer in loadBitmapInto and the thumbnail URL passed on
     * picture clicks.
     */
    private int imageMaxSize = 400;

    /**
     * Loads the URL as an animated FrameEngineSequenceDrawable with the list placeholder shown
     * while loading; on failure it falls back to loadBitmapInto with the same URL and view, so a
     * picture that cannot animate still appears as a still image.
     */
    public void loadDrawableInto(String imageUrl, final ImageView imageView) {
        ImageLoadManager.getInstance()
                .with(context)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .url(imageUrl)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_watch_list)
                .asDrawable(new RequestConfig.DrawableListener() {

                    @Override
                    public void onSuccess(final FrameEngineSequenceDrawable frameEngineSequenceDrawable) {
                        // A null result leaves the placeholder in place rather than clearing the
                        // view.
                        if (frameEngineSequenceDrawable != null) {
                            imageView.setImageDrawable(frameEngineSequenceDrawable);
                        }
                    }

                    @Override
                    public void onFail(String messageId, Drawable errDrawable) {
                        // This fallback request goes through the ImPicConfig URL replacer, which
                        // the drawable request above does not use.
                        loadBitmapInto(imageUrl, imageView);
                    }
                });
    }

    /**
     * Loads a still image for chat pictures, official messages and system messages; the URL is
     * rewritten by an ImPicConfig replacer built from imageMaxSize, Glide's DiskCacheStrategy.DATA
     * caches the fetched source data, and a failed load shows the load-failed icon instead of the
     * placeholder.
     */
    public void loadBitmapInto(String imageUrl, final ImageView imageView) {
        ImageLoadManager.getInstance()
                .with(context)
                .imageRequestUrlReplace(new ImPicConfig().buildReplacer(imageMaxSize, 0))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .url(imageUrl)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_watch_list)
                .asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Object bitmap) {
                        showBitmap((Bitmap) bitmap);
                    }

                    void showBitmap(Bitmap bitmap) {
                        // Drawing a recycled Bitmap throws in Android's Canvas, so such a result
                        // is skipped and the placeholder stays.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFail(String messageId, Drawable errDrawable) {
                        // Marks the failure visibly, which the drawable path does not do because
                        // it retries here first.
                        imageView.setImageResource(com.dallevex.nimo.R.drawable.icon_im_load_pic_faild);
                    }

                });
    }

    /**
     * Pattern.compile throws PatternSyntaxException if the configured link regex is not valid, so
     * construction depends on that config value.
     */
    public MessageSessionAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        linkPattern = Pattern.compile(ABTestManager.getInstance().getImNimoTvLinkRegex());
    }

    /**
     * Receive-side types inflate chat_room_receive_message_item and send-side types
     * chat_room_send_message_item; each holder subclass then adds its own content view into the
     * shared contentContainer, so one layout serves text, pictures, invites, cards and official
     * messages.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assist pictures use their own layout with only a time label and picture, without the
        // avatar and nickname of chat rows.
        if (viewType == TYPE_ASSIST_PIC) {
            View view = inflater.inflate(R.layout.chat_room_assist_pic_item, parent, false);
            return new ChatAssistPicViewHolder(view);

        } else if (viewType == TYPE_SYS_MSG) {
            // System rows use a separate layout whose views SysMsgViewHolder binds through its own
            // bind method.
            View view = inflater.inflate(R.layout.sys_message_list_item, parent, false);
            return new SysMsgViewHolder(view);

        } else if (viewType == TYPE_RECEIVE_TEXT) {
            View view = inflater.inflate(R.layout.chat_room_receive_message_item, parent, false);
            return new ChatReceiveTextViewHolder(view);

        } else if (viewType == TYPE_RECEIVE_PIC) {
            View view = inflater.inflate(R.layout.chat_room_receive_message_item, parent, false);
            return new ChatReceivePicViewHolder(view);

        } else if (viewType == TYPE_RECEIVE_OFFICIAL) {
            View view = inflater.inflate(R.layout.chat_room_receive_message_item, parent, false);
            return new ChatReceiveOfficialViewHolder(view);

        } else if (viewType == TYPE_SEND_OFFICIAL) {
            View view = inflater.inflate(R.layout.chat_room_send_message_item, parent, false);
            return new ChatSendOfficialViewHolder(view);

        } else if (viewType == TYPE_SEND_TEXT) {
            View view = inflater.inflate(R.layout.chat_room_send_message_item, parent, false);
            return new ChatSendTextViewHolder(view);

        } else if (viewType == TYPE_SEND_PIC) {
            View view = inflater.inflate(R.layout.chat_room_send_message_item, parent, false);
            return new ChatSendPicViewHolder(view);

        } else if (viewType == TYPE_RECEIVE_VOICE_INVITE) {
            View view = inflater.inflate(R.layout.chat_room_receive_message_item, parent, false);
            return new ChatReceiveVoiceInviteViewHolder(view);

        } else if (viewType == TYPE_SEND_VOICE_INVITE) {
            View view = inflater.inflate(R.layout.chat_room_send_message_item, parent, false);
            return new ChatSendVoiceInviteViewHolder(view);

        } else if (viewType == TYPE_RECEIVE_TEXT_GIFT) {
            View view = inflater.inflate(R.layout.chat_room_receive_message_item, parent, false);
            return new ChatReceiveTextGiftViewHolder(view);
        } else if (viewType == TYPE_SEND_TEXT_GIFT) {
            View view = inflater.inflate(R.layout.chat_room_send_message_item, parent, false);
            return new ChatSendTextGiftViewHolder(view);
        } else if (viewType == TYPE_RECEIVE_LIVING_ROOM) {
            View view = inflater.inflate(R.layout.chat_room_receive_message_item, parent, false);
            return new ChatReceiveLivingRoomHolder(view);
        } else if (viewType == TYPE_RECEIVE_LIVING_ROOM_VIDEO) {
            View view = inflater.inflate(R.layout.chat_room_receive_message_item, parent, false);
            return new ChatReceiveLivingRoomHolder(view);
        } else if (viewType == TYPE_RECEIVE_POST) {
            View view = inflater.inflate(R.layout.chat_room_receive_message_item, parent, false);
            return new ChatReceivePostHolder(view);
        } else if (viewType == TYPE_RECEIVE_CARD) {
            View view = inflater.inflate(R.layout.chat_room_receive_message_item, parent, false);
            return new ChatReceiveCardHolder(view);
        } else if (viewType == TYPE_SEND_LIVING_ROOM) {
            View view = inflater.inflate(R.layout.chat_room_send_message_item, parent, false);
            return new ChatSendLivingRoomHolder(view);
        } else if (viewType == TYPE_SEND_LIVING_ROOM_VIDEO) {
            View view = inflater.inflate(R.layout.chat_room_send_message_item, parent, false);
            return new ChatSendLivingRoomHolder(view);
        } else if (viewType == TYPE_SEND_POST) {
            View view = inflater.inflate(R.layout.chat_room_send_message_item, parent, false);
            return new ChatSendPostHolder(view);
        } else if (viewType == TYPE_SEND_CARD) {
            View view = inflater.inflate(R.layout.chat_room_send_message_item, parent, false);
            return new ChatSendCardHolder(view);
        } else {
            // Reached by TYPE_TIPS, by 0 and by any unknown code, so rows getItemViewType cannot
            // place still get a view the tips branch of onBindViewHolder can fill.
            View view = inflater.inflate(R.layout.chat_room_tips_item, parent, false);
            return new TipsViewHolder(view);
        }
    }

    /**
     * Binds in a fixed order: row click listener, tips rows (which return early), a time label
     * from the gap to the previous item, shared avatar, nickname and certification views, receive-
     * or send-specific avatar and resend handling, then one type-specific branch and, last, system
     * rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MsgDataItem msgDataItem = items.get(position);
        final MsgItem msgItem = msgDataItem.msgItem;
        // With no session or no MsgItem the row keeps whatever a recycled holder last showed, and
        // no listener is set.
        if (holder == null || session == null || msgItem == null) {
            return;
        }

        // Set before any type branch so tips, chat and system rows all report taps with the
        // position they were bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }

        });

        if (holder instanceof TipsViewHolder) {
            TipsViewHolder tipsViewHolder = (TipsViewHolder) holder;
            // Hidden first so a recycled tips row shows nothing stale; every branch below makes it
            // visible except a local tip with null vData or a failing decode.
            tipsViewHolder.tipsView.setVisibility(View.GONE);
            // The sensitive-message flag wins over a local tip's own text and shows the fixed
            // account tip.
            if (msgItem.iDataType == LOCAL_TIP_TYPE || msgDataItem.shouldShowSensitiveMsg) {
                if (msgDataItem.shouldShowSensitiveMsg)   {
                    tipsViewHolder.tipsView.setVisibility(View.VISIBLE);
                    tipsViewHolder.tipsView.setText(context.getString(com.dallevex.nimo.R.string.im_account_tips));
                } else {
                    if (msgItem.vData != null) {
                        try {
                            // new String(byte[]) uses the platform default charset, the same one
                            // tips.getBytes() used in addLocalTip, so the text round-trips.
                            String elementMsg = new String(msgItem.vData);
                            tipsViewHolder.tipsView.setText(elementMsg);
                            tipsViewHolder.tipsView.setVisibility(View.VISIBLE);
                        } catch (UnsupportedOperationException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (msgItem.iDataType == SPECIAL_REMINDER_TYPE) {
                String elementMsg = new String(msgItem.vData);

                String linkMsg = context.getResources().getString(com.dallevex.nimo.R.string.special_reminder_13);
                // The reminder text and link text are joined with a space, and both spans cover
                // only the link part. For example, element "Reminder on" and link "Settings" give
                // "Reminder on Settings", so the spans run from index 12 to 20.
                String compeleteMsg = elementMsg + " " + linkMsg;
                SpannableStringBuilder ssb = new SpannableStringBuilder(compeleteMsg);
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Opens the special-reminder settings screen by class name through
                        // PageFly, then reports the click.
                        PageFly.startPage(view.getContext(), "com.dallevex.nimo.imessage.ui.ImSettingSpecialReminderActivity");
                        SessionReporter.clickInChattingReminder();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Turns off the default link underline; the color comes from the
                        // ForegroundColorSpan added next.
                        ds.setUnderlineText(false);
                    }

                }, compeleteMsg.indexOf(linkMsg), compeleteMsg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.color_message_group_text_check));
                ssb.setSpan(span, compeleteMsg.indexOf(linkMsg), compeleteMsg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                tipsViewHolder.tipsView.setMovementMethod(LinkMovementMethod.getInstance());
                tipsViewHolder.tipsView.setText(ssb);
                tipsViewHolder.tipsView.setVisibility(View.VISIBLE);
                // Runs on every bind, so scrolling the reminder back into view reports it again.
                SessionReporter.showInChattingReminder();

            } else if (msgItem.iDataType == 3) {

                // Data type 3 carries a MsgGroupNoticeType whose display text is built by
                // JceMsgStringFormat.describeGroupNotice.
                MsgGroupNoticeType msgDataType = (MsgGroupNoticeType) msgDataItem.msgDataType;
                tipsViewHolder.tipsView.setVisibility(View.VISIBLE);
                tipsViewHolder.tipsView.setText(JceMsgStringFormat.describeGroupNotice(msgDataType));

                LogUtil.debug("MessageSessionAdapter", msgItem.lMsgId + " " + position);

            } else if (msgItem.iDataType == 4) {
                // Data type 4 carries a MsgNoticeType, and its sText is shown unchanged.
                MsgNoticeType msgDataType = (MsgNoticeType) msgDataItem.msgDataType;
                tipsViewHolder.tipsView.setText(msgDataType.sText);
                tipsViewHolder.tipsView.setVisibility(View.VISIBLE);
            } else {
                // Any other payload in the tips layout shows the generic unsupported message.
                tipsViewHolder.tipsView.setVisibility(View.VISIBLE);
                tipsViewHolder.tipsView.setText(context.getString(com.dallevex.nimo.R.string.not_support_upgrade));
            }
            // Tips rows have no time, avatar or nickname, so the rest of the binding is skipped.
            return;
        }

        // The time label depends on the previous item: the first row formats its own lTime, later
        // rows pass both times to formatChatTimeGap, and a null or empty result hides the label
        // below.
        MsgItem lastItem = null;
        int lastIndex = position - 1;
        if (lastIndex >= 0) {
            lastItem = items.get(lastIndex).msgItem;
        }

        String timeShow = null;
        if (lastItem == null) {
            timeShow = TimeUtils.formatChatTime(currentDate, msgItem.lTime, timeFormat);
        } else {
            timeShow = TimeUtils.formatChatTimeGap(currentDate, lastItem.lTime, msgItem.lTime, timeFormat);
        }

        if (holder instanceof BaseChatViewHolder) {
            BaseChatViewHolder baseChatViewHolder = (BaseChatViewHolder)holder;
            // Called with false on every bind, so the detail layout's direction is set the same
            // way no matter what a recycled holder had.
            CommonUtil.applyRtlLayout(baseChatViewHolder.detailLayout, false);
            if (CommonUtil.isNullOrEmpty(timeShow)) {
                baseChatViewHolder.timeView.setVisibility(View.GONE);
            } else {
                baseChatViewHolder.timeView.setVisibility(View.VISIBLE);
            }
            baseChatViewHolder.timeView.setText(timeShow);

            // Avatar choice, in order: the message's own sender avatar; for receive rows, the
            // session picture; for send rows, the logged-in user's avatar. With none of these, the
            // circle placeholder is shown.
            String picUrl = null;
            if (!TextUtils.isEmpty(msgItem.sSenderAvatar)) {
                picUrl = msgItem.sSenderAvatar;
            } else if (baseChatViewHolder instanceof BaseChatReceiveViewHolder) {
                picUrl = session.sPic;
            } else if (UserMgr.getInstance().getUserInfo() != null) {
                picUrl = UserMgr.getInstance().getUserInfo().avatarUrl;
            }
            if (!TextUtils.isEmpty(picUrl)) {
                ImageLoadManager.getInstance()
                        .with(context)
                        .url(picUrl)
                        .asCircle()
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                        .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                        .into(baseChatViewHolder.avatarView);
            } else {
                baseChatViewHolder.avatarView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
            }
            // Empty text rather than null so a recycled row never keeps a previous sender's
            // nickname.
            baseChatViewHolder.nickView.setText(!TextUtils.isEmpty(msgItem.sSenderNick) ? msgItem.sSenderNick : "");

            // Sender official flag 1 shows the official badge; otherwise the drawable saved when
            // the holder was created is put back, which undoes a badge left by an earlier bind of
            // this holder.
            if (msgItem.getISenderNimoOfficial() == 1) {
                baseChatViewHolder.certView.setImageResource(com.dallevex.nimo.R.drawable.ic_official_user);
            } else {
                baseChatViewHolder.certView.setImageDrawable(baseChatViewHolder.defaultCertDrawable);
            }
        }

        // Receive rows make the avatar open the sender's user card, and in session type 5 also
        // report long presses to the listener.
        if (holder instanceof BaseChatReceiveViewHolder) {
            BaseChatReceiveViewHolder baseChatReceiveViewHolder = (BaseChatReceiveViewHolder)holder;
            baseChatReceiveViewHolder.avatarView.setClickable(true);
            baseChatReceiveViewHolder.avatarView.setLongClickable(true);
            baseChatReceiveViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user card is told its source: "im" by default and "im_group" when the
                    // session type is 5.
                    String from = "im";
                    if(session.iSessionType == 5){
                        from = "im_group";
                    }
                    UserCardDialog dialog = UserCardDialog.newInstance(msgItem.lSndrUid, from);
                    // The dialog is shown only after canShowDialog approves the activity, through
                    // that activity's support FragmentManager under a fixed tag.
                    if (dialog instanceof NimoBaseDialogFragment) {
                        NimoBaseDialogFragment<IUserCardView, UserCardPresenterImpl> baseDialogFragment = (NimoBaseDialogFragment) dialog;
                        if (baseDialogFragment.canShowDialog((Activity) context)) {
                            baseDialogFragment.show(((MessageSessionActivity) context).getSupportFragmentManager(),
                                    "com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog");
                        }
                    }
                }
            });

            // Long-press on the avatar exists only in session type 5; other types clear it so a
            // recycled holder keeps no stale listener.
            if (session.getISessionType() == 5) {
                baseChatReceiveViewHolder.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (itemClickListener != null) {
                            // Returning true consumes the long press; with no listener it returns
                            // false so the press falls through.
                            itemClickListener.onSenderLongClick(msgItem.lSndrUid, msgItem.sSenderNick, position);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                baseChatReceiveViewHolder.avatarView.setOnLongClickListener(null);
            }

            // The certification badge shows when the session is authenticated or the sender is
            // official, and hides otherwise.
            if (session.getIAuthenticated() == 1 || msgItem.getISenderNimoOfficial() == 1) {
                baseChatReceiveViewHolder.certView.setVisibility(View.VISIBLE);
            } else {
                baseChatReceiveViewHolder.certView.setVisibility(View.GONE);
            }
        }

        // Send rows never react to avatar taps and show the badge only when the logged-in user is
        // an authenticated anchor.
        if (holder instanceof BaseChatSendViewHolder) {
            BaseChatSendViewHolder baseChatSendViewHolder = (BaseChatSendViewHolder)holder;
            // An lMsgId of -1 marks a message that failed to send, which is what makes the resend
            // icon visible.
            if (msgItem.lMsgId == -1) {
                baseChatSendViewHolder.resendView.setVisibility(View.VISIBLE);
            } else {
                baseChatSendViewHolder.resendView.setVisibility(View.GONE);
            }
            baseChatSendViewHolder.avatarView.setClickable(false);
            baseChatSendViewHolder.avatarView.setLongClickable(false);

            if (UserMgr.getInstance().getUserInfo() != null
                    && UserMgr.getInstance().getUserInfo().getAuthenticatedAnchor() == 1) {
                baseChatSendViewHolder.certView.setVisibility(View.VISIBLE);
            } else {
                baseChatSendViewHolder.certView.setVisibility(View.GONE);
            }


        }

        // Text rows build their content in a fixed order: expression images first, then URL spans
        // by linkPattern, then a color on mentions of the current user, and finally
        // LinkMovementMethod so the URL spans take taps.
        if (holder instanceof ChatReceiveTextViewHolder) {
            ChatReceiveTextViewHolder chatReceiveTextViewHolder = (ChatReceiveTextViewHolder)holder;
            MsgCommType msgDataType = (MsgCommType)msgDataItem.msgDataType;
            SpannableStringBuilder builder = buildExpressionText(msgDataType.sBody, chatReceiveTextViewHolder.textView, msgItem.lTime);
            builder = linkifyUrls(builder);
            highlightAtNicknames(builder, msgItem.vAtUsers);
            chatReceiveTextViewHolder.textView.setText(builder);
            chatReceiveTextViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());

        } else if (holder instanceof ChatReceiveTextGiftViewHolder) {
            // Gift text is bound exactly like plain received text; only the holder's view setup
            // differs.
            ChatReceiveTextGiftViewHolder chatReceiveTextViewHolder = (ChatReceiveTextGiftViewHolder)holder;
            MsgCommType msgDataType = (MsgCommType)msgDataItem.msgDataType;
            SpannableStringBuilder builder = buildExpressionText(msgDataType.sBody, chatReceiveTextViewHolder.textView, msgItem.lTime);
            builder = linkifyUrls(builder);
            highlightAtNicknames(builder, msgItem.vAtUsers);
            chatReceiveTextViewHolder.textView.setText(builder);
            chatReceiveTextViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());

        } else if (holder instanceof ChatSendTextViewHolder) {
            final ChatSendTextViewHolder chatSendTextViewHolder = (ChatSendTextViewHolder)holder;
            final MsgCommType msgDataType = (MsgCommType) msgDataItem.msgDataType;
            SpannableStringBuilder builder = buildExpressionText(msgDataType.sBody, chatSendTextViewHolder.textView, msgItem.lTime);
            builder = linkifyUrls(builder);
            highlightAtNicknames(builder, msgItem.vAtUsers);
            chatSendTextViewHolder.textView.setText(builder);
            chatSendTextViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());

            // 错误文案点击响应
            if (chatSendTextViewHolder.resendView.getVisibility() == View.VISIBLE) {
                // The resend listener is attached only while the icon is visible, and it resends
                // this text through the activity.
                chatSendTextViewHolder.resendView.setOnClickListener(view -> {
                    // The index is looked up at click time with indexOf instead of the bound
                    // position, so items inserted or removed since binding do not shift the
                    // target; indexOf returns -1 if the item is gone, which removeAfterLinkClick
                    // ignores.
                    removeAfterLinkClick(msgDataType, msgItem, items.indexOf(msgDataItem), view);
                });
            }

        } else if (holder instanceof ChatSendTextGiftViewHolder) {
            final ChatSendTextGiftViewHolder chatSendTextViewHolder = (ChatSendTextGiftViewHolder)holder;
            final MsgCommType msgDataType = (MsgCommType) msgDataItem.msgDataType;
            SpannableStringBuilder builder = buildExpressionText(msgDataType.sBody, chatSendTextViewHolder.textView, msgItem.lTime);
            builder = linkifyUrls(builder);
            highlightAtNicknames(builder, msgItem.vAtUsers);
            chatSendTextViewHolder.textView.setText(builder);
            chatSendTextViewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());

            // 错误文案点击响应
            if (chatSendTextViewHolder.resendView.getVisibility() == View.VISIBLE) {
                chatSendTextViewHolder.resendView.setOnClickListener(view -> {
                    // Gift text resends through removeAfterActionClick, which does the same work
                    // as the plain-text path.
                    removeAfterActionClick(msgDataType, msgItem, items.indexOf(msgDataItem), view);
                });
            }

        }  else if (holder instanceof ChatSendVoiceInviteViewHolder) {
            final MsgCommType commType = (MsgCommType) msgDataItem.msgDataType;
            ChatSendVoiceInviteViewHolder item = (ChatSendVoiceInviteViewHolder)holder;
            item.titleView.setText(commType.sTitle);
            // An extra character is appended so the image span can replace it: body "Join" becomes
            // "Joins", and the 17 dp ic_chat_goto icon covers index 4 to 5, the appended "s".
            String body = commType.sBody + "s";
            item.bodyView.setText(TextHelper.setImageSpan(body, com.dallevex.nimo.R.drawable.ic_chat_goto, com.dallevex.nimo.R.dimen.dp17, com.dallevex.nimo.R.dimen.dp17, body.length() - 1, body.length()));
            // Uses the application context for loading; unlike the receive branch, the icon's
            // visibility is not toggled here.
            ImageLoadManager.getInstance()
                    .with(NiMoApplication.getContext())
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .url(commType.sPic)
                    .into(item.iconView);

            // Taps on the invite card go to handleAction through handleItemClick.
            item.inviteView.setOnClickListener(view ->
                handleItemClick(commType, msgItem, view));

        } else if (holder instanceof ChatReceiveVoiceInviteViewHolder) {
            final MsgCommType commType = (MsgCommType) msgDataItem.msgDataType;
            ChatReceiveVoiceInviteViewHolder item = (ChatReceiveVoiceInviteViewHolder)holder;
            item.titleView.setText(commType.sTitle);
            String body = commType.sBody + "s";
            item.bodyView.setText(TextHelper.setImageSpan(body, com.dallevex.nimo.R.drawable.ic_chat_goto, com.dallevex.nimo.R.dimen.dp17, com.dallevex.nimo.R.dimen.dp17, body.length() - 1, body.length()));
            // A missing icon URL hides the icon view rather than leaving the placeholder.
            if (TextUtils.isEmpty(commType.sPic)) {
                item.iconView.setVisibility(View.GONE);
            } else {
                item.iconView.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance()
                        .with(NiMoApplication.getContext())
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                        .url(commType.sPic)
                        .into(item.iconView);
            }
            // Receive-side invites reach the same handleAction through handleItemAction.
            item.inviteView.setOnClickListener(view ->
                handleItemAction(commType, msgItem, view));

        }  else if (holder instanceof ChatReceivePicViewHolder) {
            ChatReceivePicViewHolder item = (ChatReceivePicViewHolder)holder;
            // Received, sent and assist pictures all go through bindPicture, which handles the
            // click, size limits and loading by status.
            bindPicture(item.picView, msgDataItem, position);

        } else if (holder instanceof ChatAssistPicViewHolder) {
            // Assist-picture rows are not BaseChatViewHolder, so their time label is set here from
            // the same timeShow computed above.
            ChatAssistPicViewHolder item = (ChatAssistPicViewHolder)holder;
            if (CommonUtil.isNullOrEmpty(timeShow)) {
                item.timeView.setVisibility(View.GONE);
            } else {
                item.timeView.setVisibility(View.VISIBLE);
            }
            item.timeView.setText(timeShow);
            bindPicture(item.picView, msgDataItem, position);

        } else if (holder instanceof ChatSendPicViewHolder) {
            ChatSendPicViewHolder item = (ChatSendPicViewHolder)holder;
            bindPicture(item.picView, msgDataItem, position);

        } else if (holder instanceof ChatReceiveOfficialViewHolder) {
            ChatReceiveOfficialViewHolder item = (ChatReceiveOfficialViewHolder)holder;
            // Official-format messages delegate to ChatOfficialViewProxy, which formats the title
            // and body templates.
            item.bind(msgDataItem);

        } else if (holder instanceof ChatSendOfficialViewHolder) {
            ChatSendOfficialViewHolder item = (ChatSendOfficialViewHolder)holder;
            item.bind(msgDataItem);
        } else if (holder instanceof ChatReceiveLivingRoomHolder) {
            ((ChatReceiveLivingRoomHolder)holder).bind(msgDataItem);
        } else if (holder instanceof  ChatReceivePostHolder) {
            ((ChatReceivePostHolder)holder).bind(msgDataItem);
        } else if (holder instanceof ChatReceiveCardHolder) {
            ((ChatReceiveCardHolder)holder).bind(msgDataItem);
        } else if (holder instanceof ChatSendLivingRoomHolder) {
            ((ChatSendLivingRoomHolder)holder).bind(msgDataItem);
        } else if (holder instanceof ChatSendPostHolder) {
            ((ChatSendPostHolder)holder).bind(msgDataItem);
        } else if (holder instanceof ChatSendCardHolder) {
            ((ChatSendCardHolder)holder).bind(msgDataItem);
        }

        // Kept apart from the chain above because SysMsgViewHolder matches none of its branches;
        // it receives the computed time label to show itself.
        if (holder instanceof SysMsgViewHolder) {
            ((SysMsgViewHolder) holder).bind(msgDataItem, timeShow);
        }
    }

    /**
     * Resends a failed text through MessageSessionActivity with its original body and mentioned
     * uids, then removes the failed item and, if one follows, the next item too, and refreshes the
     * whole list. For example, [A, F, T, B] with F at 1 becomes [A, T, B] and then [A, B].
     */
    private void removeAfterLinkClick(MsgCommType data, MsgItem msgItem, int position, View view) {
        // A -1 index from indexOf, or a context that is not MessageSessionActivity, does nothing.
        if (position >= 0 && context instanceof MessageSessionActivity) {
            ((MessageSessionActivity)context).sendMessage(data.sBody, msgItem.atUids);
            items.remove(position);
            if (position < items.size()) {
                items.remove(position);
            }
            // A full refresh is used because one or two rows may have been removed.
            notifyDataSetChanged();
        }
    }

    /**
     * Same resend and removal steps as removeAfterLinkClick, called from the gift-text rows.
     */
    private void removeAfterActionClick(MsgCommType data, MsgItem msgItem, int position, View view) {
        if (position >= 0 && context instanceof MessageSessionActivity) {
            ((MessageSessionActivity)context).sendMessage(data.sBody, msgItem.atUids);
            items.remove(position);
            if (position < items.size()) {
                items.remove(position);
            }
            notifyDataSetChanged();
        }
    }

    private void handleItemClick(MsgCommType data, MsgItem msgItem, View view) {
        // Both invite click handlers go straight to handleAction; the view argument is not read.
        handleAction(data, msgItem);
    }

    private void handleItemAction(MsgCommType data, MsgItem msgItem, View view) {
        handleAction(data, msgItem);
    }

    /**
     * Adds a ClickableSpan for each linkPattern match that opens the normalized URL in
     * WebBrowserActivity. Adding spans leaves the text unchanged, so the matcher's offsets stay
     * valid while it keeps scanning the same builder.
     */
    private SpannableStringBuilder linkifyUrls(SpannableStringBuilder builder) {
        Matcher afterShotMatcher = linkPattern.matcher(builder);
        while (afterShotMatcher.find()) {
            final int start = afterShotMatcher.start();
            final int end  = afterShotMatcher.end();
            String rawUrl = afterShotMatcher.group();
            // The matched text goes through UrlUtil.formatUrl and then completeUrl before it is
            // stored as the link target.
            rawUrl = UrlUtil.completeUrl(UrlUtil.formatUrl(rawUrl, false));
            final String url = rawUrl;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    WebBrowserActivity.startPage(context, url, "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Link color and the removed underline are applied through updateDrawState, so
                    // they appear only on matched ranges.
                    ds.setColor(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_diamond));
                    ds.setUnderlineText(false);
                }

            }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }
        // Returns the builder it was given, now holding the spans, so callers may reassign or
        // ignore the result.
        return builder;
    }

    private void highlightAtNicknames(SpannableStringBuilder builder, ArrayList<UidNickName> atUsers) {
        if (atUsers == null || atUsers.size() <= 0 || UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        String mySelfName = UserMgr.getInstance().getUserInfo().nickName;

        // searchStart moves past each match so the next indexOf finds the following occurrence.
        // With nickname "Bo" in "hi [@Bo] and [@Bo]", the spans cover 3 to 8 and 13 to 18, and the
        // loop stops once searchStart reaches the length 18.
        int searchStart = 0;
        int atStart = -1;
        do {
            String atNickname = "[@" + mySelfName + "]";
            String builtText = builder.toString();
            atStart = builtText.indexOf(atNickname, searchStart);
            if (atStart >= 0) {
                searchStart = atStart + atNickname.length();
                ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.im_at_nickname));
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the color;
                // here the text is not edited afterwards.
                builder.setSpan(span, atStart, searchStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } while (atStart >= 0 && searchStart < builder.length());
    }

    /**
     * @param msg 文本信息
     * @param tv tv控件
     * @param sendTime 信息时间
     * @return ssb
     */
    private SpannableStringBuilder buildExpressionText(String msg, TextView tv, long sendTime) {
        // Starts from the plain message; only when ImExpressionManager has loaded expressions is
        // the builder cleared and refilled by ImExpressionUtil.appendExpressionText, which gets
        // the send time and target view.
        SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
        //根据匹配表情
        if (ImExpressionManager.getInstance().expressionList.size() > 0) {
            ssb.clear();
            ImExpressionUtil.appendExpressionText(msg, ssb, 0, sendTime, tv, 26);
        }
        return ssb;
    }

    private void bindPicture(ImageView picView, MsgDataItem msgDataItem, final int position) {
        // The payload is cast to MsgPicType, so only picture items may reach this method.
        final MsgPicType msgDataType = (MsgPicType) msgDataItem.msgDataType;
        LogUtil.debug("MessageSessionAdapter", msgDataItem.msgItem.lMsgId + " " + ((MsgPicType) msgDataItem.msgDataType).sPic + " " + position);

        // The listener reads the status when tapped, so a recalled picture ignores taps; otherwise
        // the listener gets the original URL, a thumbnail URL rewritten to imageMaxSize, and every
        // loadable picture URL in the session for paging.
        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // recalled picture
                if (msgDataType.iStatus == 1) {
                    return;
                }

                if (itemClickListener != null) {
                    String picUrl = msgDataType.sPic;
                    String picThumbUrl = ImPicConfig.rewriteImageUrl(picUrl, imageMaxSize, 0, true);
                    // Built on every tap from the current list, so pictures added after binding
                    // are included.
                    ArrayList<String> pendingUrls = getPendingPicUrls();
                    itemClickListener.onPicClick(picUrl, picThumbUrl, pendingUrls, position);
                }
            }
        });

        // With adjustViewBounds the aspect ratio is kept inside these caps: an 800 × 600 picture
        // shows as 400 × 300, and a very tall 400 × 2000 one is held to 1600 high.
        picView.setMaxWidth(imageMaxSize);
        picView.setMaxHeight(imageMaxSize * 4);
        picView.setAdjustViewBounds(true);

        // Status 0 loads the picture, status 1 shows the recall icon, and any other value shows
        // the list placeholder.
        if (msgDataType.iStatus == 0) {
            // Animated loading needs the "im_gif_show" config set to 1 and a URL ending in ".gif"
            // or ".webp"; endsWith is case-sensitive, so ".GIF" goes the bitmap path.
            boolean showGif = ABTestManager.getInstance().getIntConfig("im_gif_show", 0) == 1;
            if (showGif && msgDataType.sPic != null && (msgDataType.sPic.endsWith(".gif") || msgDataType.sPic.endsWith(".webp"))) {
                loadDrawableInto(msgDataType.sPic, picView);
            } else {
                loadBitmapInto(msgDataType.sPic, picView);
            }
        } else if (msgDataType.iStatus == 1) {
            picView.setImageResource(com.dallevex.nimo.R.drawable.icon_im_pic_recall);
        } else {
            picView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_watch_list);
        }
    }

    /**
     * Called on every bind of a system row, so a message with iMsgType 88 is tracked each time it
     * is rebound.
     */
    private void trackRewardShow(MsgCommType msgComm) {
        if(msgComm.iMsgType == 88){
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/show/reward/message", null);
        }
    }

    /**
     * Runs a message's action: it tracks the click in session types 1, 2, 6 and 7, then dispatches
     * on iActionType. Any branch that does not return, through bad JSON, a missing key, an empty
     * value, zero ids or an unknown type, ends in the unsupported toast.
     */
    private void handleAction(MsgCommType msgComm, MsgItem msgItem) {
        if (session.getISessionType() == 1 ||
                session.getISessionType() == 2 ||
                session.getISessionType() == 6 ||
                session.getISessionType() == 7) {
            Map<String, String> properties = new HashMap<>();
            properties.put("msgid", String.valueOf(session.lId));
            properties.put("contentid", String.valueOf(msgItem.lMsgId));
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/sys-msg/content", properties);
        }

        // Action 1 reads "url" from the JSON in sAction; getString throws JSONException when the
        // key is absent, which is caught and leads to the toast.
        if (msgComm.iActionType == 1 && CommonUtil.isJsonObject(msgComm.sAction)) {
            try {
                JSONObject obj = new JSONObject(msgComm.sAction);
                String url = obj.getString("url");
                // Common parameters are added for the browser URL, but the emptiness test below
                // checks the raw url.
                String browserUrl = UrlUtil.appendCommonParams(url);

                if (!CommonUtil.isNullOrEmpty(url)) {
                    // The page title is the message's sTitle.
                    WebBrowserActivity.startPage(context, browserUrl, msgComm.sTitle);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msgComm.iActionType == 3 && CommonUtil.isJsonObject(msgComm.sAction)) {
            Gson gson = new Gson();
            // Action 3 maps sAction to JumpLiveBean, and the room opens only when both anchor and
            // room ids are non-zero; otherwise it falls through to the toast.
            JumpLiveBean bean = gson.fromJson(msgComm.sAction, JumpLiveBean.class);
            if (bean.getAnchor_id() != 0 && bean.getRoom_id() != 0) {
                Intent mIntent = new Intent();
                // The live room activity is addressed by class name, and its extras carry the
                // source tag, room id, anchor id and template type.
                mIntent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle bundle = new Bundle();
                bundle.putString("from", "manager_notify");
                bundle.putLong("roomId", bean.getRoom_id());
                bundle.putLong("anchorId", bean.getAnchor_id());
                bundle.putInt("templateType", bean.getTemplate_type());

                mIntent.putExtras(bundle);

                // The jump goes through LivingFloatingVideoUtil's confirm flow rather than a
                // direct startActivity.
                LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, mIntent);
                return;
            }
        } else if (msgComm.iActionType == 4) {
            // Action 4 opens the streamer's video page only when the streamer_assist dynamic
            // feature is installed, and returns either way, so no toast appears without it.
            if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
                AnchorAppJumpUtil.navToMyVideo(context);
            }
            return;
        } else if (msgComm.iActionType == 5 && CommonUtil.isJsonObject(msgComm.sAction)) {
            try {
                JSONObject obj = new JSONObject(msgComm.sAction);
                // Action 5 reads "vid" and opens the on-demand player with fixed empty title and
                // zero ids, tagged "commend_and_like".
                String vid = obj.getString("vid");

                if (!CommonUtil.isNullOrEmpty(vid)) {
                    DemandPlayerActivity.startWithTitle(context, "", vid, "", -1, 0L, 0L, "commend_and_like");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msgComm.iActionType == 6) {
            try {
                // Action 6 has no isJsonObject guard, so non-JSON sAction throws JSONException
                // here; it is caught and ends in the toast.
                JSONObject obj = new JSONObject(msgComm.sAction);
                String scheme_url = obj.getString("scheme_url");

                if (!CommonUtil.isNullOrEmpty(scheme_url)) {
                    // The scheme URL is parsed and handed to PageDispatcher, which routes it
                    // inside the app.
                    PageDispatcher pageDispatcher = new PageDispatcher.Builder().setContext(context).build();
                    pageDispatcher.launchUri(Uri.parse(scheme_url));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msgComm.iActionType == 10) {
            // Action 10 opens the React Native "MyBackpack" page with a localized title when the
            // feature module is present and its bundle is ready, and returns without a toast when
            // it is not.
            IReactNativeApi feature = (IReactNativeApi) com.dallevex.nimo.impl.FeatureManager.getFeature(IReactNativeApi.class);
            if (feature  != null && feature.isBundleReady()) {
                String title = ResourceUtils.getString(com.dallevex.nimo.R.string.mybag_name);
                feature.openPageWithParams(context, "MyBackpack", "MyBackpack", title);
            }
            return;
        }
        // Shared fallback for every action that did not return above.
        ToastUtil.showLongResource(com.dallevex.nimo.R.string.not_support_upgrade);
    }

    /**
     * Copies the given items into the adapter's own list and refreshes everything, so later
     * changes to the caller's list object do not reach the adapter.
     */
    public void setItems(ArrayList<MsgDataItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Sends no notification, so rows already bound keep their view types and content until the
     * next refresh.
     */
    public void setSession(MsgSession session) {
        this.session = session;
    }

    /**
     * Scans from the end and returns the highest index whose lMsgId is in atMsgIds, or -1. For
     * example, ids [10, 11, 12] with atMsgIds [10, 12] give 2. If the session's own vAtMsgIds is
     * null, the scan stops at once and the result is -1.
     */
    public int findLastAtMsgIndex(ArrayList<Long> atMsgIds) {
        for (int i = items.size() - 1; i >= 0; --i) {
            if (session.vAtMsgIds == null) {
                break;
            }
            // Null entries are skipped instead of being dereferenced.
            if (items.get(i) == null) {
                continue;
            }
            if (atMsgIds.contains(items.get(i).msgItem.lMsgId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends one item and notifies a single insertion at the old size; it is dropped while no
     * session is set.
     */
    public void addItem(MsgDataItem item) {
        if (session == null) {
            return;
        }

        int firstItemIndex = items.size();
        items.add(item);
        notifyItemRangeInserted(firstItemIndex, 1);
    }

    /**
     * Appends a client-only tip: the text is stored as default-charset bytes in vData under
     * LOCAL_TIP_TYPE, and the tips branch of onBindViewHolder decodes it.
     */
    public void addLocalTip(String tips) {
        if (session == null) {
            return;
        }

        int firstItemIndex = items.size();
        // msgDataType is left unset, which getItemViewType maps to TYPE_TIPS in session types 3,
        // 4, 5 and 8.
        MsgDataItem dataItem = new MsgDataItem();
        MsgItem msgItem = new MsgItem();
        msgItem.iDataType = LOCAL_TIP_TYPE;
        msgItem.vData = tips.getBytes();
        dataItem.msgItem = msgItem;
        items.add(dataItem);
        notifyItemRangeInserted(firstItemIndex, 1);
    }

    /**
     * Converts the session's MsgItems into MsgDataItems, adding account tips and special reminders
     * after the messages that need them and tracking a show event for each message in the
     * reporting session types, then appends them all and sets this session as current.
     */
    public void loadSession(MsgSession session) {
        ArrayList<MsgDataItem> tempItems = new ArrayList<>();

        boolean reportEvent = false;
        // Show events are reported only for session types 1, 2, 6 and 7, the same set handleAction
        // tracks clicks for.
        if (session.getISessionType() == 1 || session.getISessionType() == 2 || session.getISessionType() == 6 || session.getISessionType() == 7) {
            reportEvent = true;
        }

        ArrayList<MsgItem> msgItems = session.vMsgItem;
        if (msgItems != null) {
            for (int i = 0; i < msgItems.size(); i++) {
                MsgItem msgItem = msgItems.get(i);
                MsgDataItem msgDataItem = new MsgDataItem();
                // MsgDataItem.write fills the wrapper from the raw item, and binding and view
                // typing read the payload it produces.
                msgDataItem.write(msgItem);
                tempItems.add(msgDataItem);

                if (msgItem.iDataType == 0) {
                    // The last tip time is read again for each message, and once one tip is
                    // written its time is stored, so later messages in the same batch see a gap
                    // near 0 ms, below 300000 ms (5 minutes). At most one account tip appears per
                    // five minutes, across loads.
                    long lastTime = SharedPreferenceManager.getLong("message_show_sensitive_time", "message_show_sensitive_time", 0L);
                    long currentTime = System.currentTimeMillis();
                    if (MsgHelper.INSTANCE.isSensitiveMessage(msgDataItem) && currentTime - lastTime >= 300000L) {
                        msgDataItem.shouldShowSensitiveMsg = true;

                        // The account tip goes directly after the sensitive message, and the
                        // message itself is flagged so getItemViewType shows it as a tip row.
                        MsgDataItem msgTipsItem = MsgHelper.INSTANCE.getAccountTipsItem(msgItem.lTime);
                        tempItems.add(msgTipsItem);

                        SharedPreferenceManager.putLong("message_show_sensitive_time", "message_show_sensitive_time", currentTime);
                    }

                    // A notice message type of 1 adds a special-reminder item after the message,
                    // and after its account tip when both apply.
                    if (msgItem.iNoticeMsgType == 1) {
                        MsgDataItem msgTipsItem = MsgHelper.INSTANCE.getSpecialReminderItem();
                        tempItems.add(msgTipsItem);
                    }
                }
                if (reportEvent) {
                    Map<String, String> properties = new HashMap<>();
                    properties.put("msgid", String.valueOf(session.lId));
                    properties.put("contentid", String.valueOf(msgItem.lMsgId));
                    properties.put("uid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/sys-msg/content", properties);
                }
            }
        }

        // The session is assigned before the notify calls, so getItemViewType already sees the new
        // session when the RecyclerView rebinds.
        this.session = session;

        // Appending to a non-empty list with new items notifies only the inserted range, e.g. 3
        // existing plus 5 new gives notifyItemRangeInserted(3, 5); an empty list before, or
        // nothing appended, triggers a full refresh.
        int firstItemIndex = items.size();
        int appendCount = tempItems.size();

        items.addAll(tempItems);
        if (firstItemIndex > 0 && appendCount > 0) {
            notifyItemRangeInserted(firstItemIndex, appendCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts older items at the front and notifies that range; unlike addItem it does not check
     * for a session, and an empty list notifies a zero-length insert.
     */
    public void prependItems(ArrayList<MsgDataItem> items) {
        int firstItemIndex = 0;
        int appendCount = items.size();

        this.items.addAll(0, items);
        notifyItemRangeInserted(firstItemIndex, appendCount);
    }

    /**
     * Replaces the first item whose lMsgId matches the given item's and notifies that one row;
     * null entries are skipped during the search, and an empty list does nothing.
     */
    public void updateItem(MsgDataItem item) {
        if (items.size() > 0) {
            int updateIndex = 0;
            for (updateIndex = 0; updateIndex < items.size(); updateIndex++) {
                if (items.get(updateIndex) != null && items.get(updateIndex).msgItem.lMsgId == item.msgItem.lMsgId) {
                    break;
                }
            }
            items.set(updateIndex, item);
            notifyItemChanged(updateIndex);
        }
    }

    /**
     * Drops every item and refreshes, leaving the session as it was.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Collects URLs of picture items (data type 1) with status 0 in list order, so recalled or
     * pending pictures are left out. For example, [picture A, text, recalled picture B, picture C]
     * gives [A, C].
     */
    public ArrayList<String> getPendingPicUrls() {
        ArrayList<String> urls = new ArrayList<>();
        for (MsgDataItem item : items) {
            MsgItem msgItem = item.msgItem;
            if (msgItem != null && msgItem.iDataType == 1) {
                MsgPicType pic = (MsgPicType)item.msgDataType;
                if (pic.iStatus == 0) {
                    urls.add(pic.sPic);
                }
            }
        }
        return urls;
    }

    /**
     * Bounds-checked lookup that returns null rather than throwing for positions outside the list.
     */
    public MsgDataItem getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Returns the first index whose lSrcMsgId matches, or -1; zero or negative ids return -1
     * without scanning.
     */
    public int indexOfSrcMsg(long lSrcMsgId) {
        if (lSrcMsgId > 0 && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == null) {
                    continue;
                }

                if (items.get(i).msgItem.lSrcMsgId == lSrcMsgId) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * The position must be in range, since ArrayList.remove throws IndexOutOfBoundsException
     * otherwise.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Maps an item to a view type from the session type first, then, for chat sessions, from who
     * sent and received the message and its data type.
     */
    @Override
    public int getItemViewType(int position) {
        // Without a session, or for a missing position or null item, the result is 0, which
        // onCreateViewHolder turns into the tips layout.
        if (session == null || items == null || items.size() <= position || items.get(position) == null) {
            return 0;
        }

        // In session types 1, 6 and 7, picture items get the assist-picture row and everything
        // else a system row.
        if (session.iSessionType == 1
                || session.iSessionType == 6
                || session.iSessionType == 7) {

            MsgDataItem item = items.get(position);
            if (item.msgItem.iDataType == 1) {
                return TYPE_ASSIST_PIC;
            } else {
                return TYPE_SYS_MSG;
            }

        } else if (session.iSessionType == 2) {
            // Session type 2 shows every item as a system row.
            return TYPE_SYS_MSG;

        } else if (session.iSessionType == 3
                || session.iSessionType == 4
                || session.iSessionType == 5
                || session.iSessionType == 8) {

            // Session types 3, 4, 5 and 8 are person-to-person or group chats, split into send and
            // receive rows.
            MsgDataItem msgDataItem = items.get(position);
            MsgItem msgItem = msgDataItem.msgItem;

            // Items without a parsed payload, such as local tips, are shown as tips.
            if (msgItem == null || msgDataItem.msgDataType == null) {
                return TYPE_TIPS;
            }

            // Mine means the sender uid equals the logged-in user's uid.
            boolean isMine = (msgItem.lSndrUid == UserMgr.getInstance().getUdbUserId());

            if (isMine) {
                if (msgItem.iDataType == 0) {
                    MsgCommType msgDataType = (MsgCommType)msgDataItem.msgDataType;
                    // Comm-format type 1 wins over the expression check, so an official-format
                    // message that contains a webp expression still uses the official layout.
                    if(msgDataType.iMsgCommFormatType == 1){
                        return TYPE_SEND_OFFICIAL;
                    }
                    // Text containing a webp expression uses the gift layout, which is centered
                    // and not selectable.
                    if (ImExpressionUtil.containsWebpExpression(msgDataType.sBody)) {
                        return TYPE_SEND_TEXT_GIFT;
                    }
                    return TYPE_SEND_TEXT;
                } else if (msgItem.iDataType == 1) {
                    return TYPE_SEND_PIC;
                } else if (msgItem.iDataType == 5) {
                    return TYPE_SEND_VOICE_INVITE;
                } else if (msgItem.iDataType == 6) {
                    return TYPE_SEND_LIVING_ROOM;
                } else if (msgItem.iDataType == 7) {
                    return TYPE_SEND_LIVING_ROOM_VIDEO;
                } else if (msgItem.iDataType == 8) {
                    return TYPE_SEND_POST;
                } else if (msgItem.iDataType == 9) {
                    return TYPE_SEND_CARD;
                } else {
                    return TYPE_TIPS;
                }

            } else {
                // A message counts as received when it targets the logged-in user, or, in session
                // type 5, when its receiver uid equals the session id. For example, in a type-5
                // session with lId 777, a message with lRcvrUid 777 is shown as received.
                boolean isToMe = (msgItem.lRcvrUid == UserMgr.getInstance().getUdbUserId() || (session.iSessionType == 5 && msgItem.lRcvrUid == session.lId));

                if (isToMe) {
                    if (msgItem.iDataType == 0) {
                        MsgCommType msgDataType = (MsgCommType) msgDataItem.msgDataType;
                        if(msgDataType.iMsgCommFormatType == 1){
                            return TYPE_RECEIVE_OFFICIAL;
                        }
                        if (ImExpressionUtil.containsWebpExpression(msgDataType.sBody)) {
                            return TYPE_RECEIVE_TEXT_GIFT;
                        }
                        return TYPE_RECEIVE_TEXT;
                    } else if (msgItem.iDataType == 1) {
                        return TYPE_RECEIVE_PIC;
                    } else if (msgItem.iDataType == 5) {
                        return TYPE_RECEIVE_VOICE_INVITE;
                    } else if (msgItem.iDataType == 6) {
                        return TYPE_RECEIVE_LIVING_ROOM;
                    } else if (msgItem.iDataType == 7) {
                        return TYPE_RECEIVE_LIVING_ROOM_VIDEO;
                    } else if (msgItem.iDataType == 8) {
                        return TYPE_RECEIVE_POST;
                    } else if (msgItem.iDataType == 9) {
                        return TYPE_RECEIVE_CARD;
                    } else {
                        return TYPE_TIPS;
                    }
                } else if (msgItem.iDataType == LOCAL_TIP_TYPE || msgItem.iDataType == SPECIAL_REMINDER_TYPE || items.get(position).shouldShowSensitiveMsg) {
                    // Items neither from nor to the user show only as tips when they are client
                    // tips or flagged sensitive.
                    return TYPE_TIPS;
                } else {
                    // Any other item gets 0, which onCreateViewHolder also turns into the tips
                    // layout.
                    return 0;
                }
            }
        }

        // Session types not handled above fall back to 0 as well.
        return 0;
    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }

    // 对方消息
    private class ChatReceiveTextViewHolder extends BaseChatReceiveViewHolder {
        SelectableTextView textView;
        /**
         * Builds the text bubble in code and adds it to contentContainer: 14 sp text, 1.2× line
         * spacing, selectable, on the other-party bubble background.
         */
        ChatReceiveTextViewHolder(View v) {
            super(v);

            textView = new SelectableTextView(v.getContext());
            textView.setTextColor(v.getContext().getResources().getColor(com.dallevex.nimo.R.color.common_text_level1));
            textView.setLineSpacing(0, 1.2f);
            textView.setTextIsSelectable(true);
            // Setting the current text with BufferType.SPANNABLE makes the view keep a Spannable
            // buffer for the spanned text set at bind time.
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
            textView.setTextSize(14);
            textView.setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_other_chat));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(textView, params);
        }
    }

    private class ChatReceiveTextGiftViewHolder extends BaseChatReceiveViewHolder {
        SelectableTextView textView;
        /**
         * Same bubble as plain received text, but not selectable, centered, and with 4 dp
         * horizontal padding around the expression content.
         */
        ChatReceiveTextGiftViewHolder(View v) {
            super(v);

            textView = new SelectableTextView(v.getContext());
            textView.setTextColor(v.getContext().getResources().getColor(com.dallevex.nimo.R.color.common_text_level1));
            textView.setLineSpacing(0, 1.2f);
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
            textView.setTextSize(14);
            textView.setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_other_chat));
            textView.setPadding(ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp4), 0, ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp4), 0);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(textView, params);
        }
    }

    private class ChatSendTextViewHolder extends BaseChatSendViewHolder {
        SelectableTextView textView;
        /**
         * Own-message bubble with its own text color and background, selectable like received
         * text.
         */
        ChatSendTextViewHolder(View v) {
            super(v);

            textView = new SelectableTextView(v.getContext());
            textView.setTextColor(v.getContext().getResources().getColor(com.dallevex.nimo.R.color.text_color_black_to_white_live));
            textView.setLineSpacing(0, 1.2f);
            textView.setTextIsSelectable(true);
            textView.setTextSize(14);
            textView.setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_my_chat));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(textView, params);
        }
    }

    private class ChatSendTextGiftViewHolder extends BaseChatSendViewHolder {
        SelectableTextView textView;
        /**
         * Own gift text, not selectable, otherwise set up like the plain send bubble.
         */
        ChatSendTextGiftViewHolder(View v) {
            super(v);

            textView = new SelectableTextView(v.getContext());
            textView.setTextColor(v.getContext().getResources().getColor(com.dallevex.nimo.R.color.text_color_black_to_white_live));
            textView.setLineSpacing(0, 1.2f);
            textView.setTextSize(14);
            textView.setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_my_chat));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(textView, params);
        }
    }

    /**
     * Voice-invite card holder for received messages, with title, body and icon views the binding
     * fills.
     */
    private class ChatReceiveVoiceInviteViewHolder extends BaseChatReceiveViewHolder {
        View inviteView;
        TextView titleView;
        TextView bodyView;
        ImageView iconView;
        ChatReceiveVoiceInviteViewHolder(View v) {
            super(v);

            // Inflating with a null parent ignores the layout's root layout params, so the
            // WRAP_CONTENT params given to addView decide its size.
            inviteView = LayoutInflater.from(v.getContext()).inflate(R.layout.chat_voice_invite_item, null);
            titleView = inviteView.findViewById(R.id.tv_sender);
            bodyView = inviteView.findViewById(R.id.tv_content);
            iconView = inviteView.findViewById(R.id.img_icon);
            inviteView.setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_other_chat));
            contentContainer.addView(inviteView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private class ChatSendVoiceInviteViewHolder extends BaseChatSendViewHolder {
        View inviteView;
        TextView titleView;
        ImageView iconView;
        TextView bodyView;
        ChatSendVoiceInviteViewHolder(View v) {
            super(v);

            inviteView = LayoutInflater.from(v.getContext()).inflate(R.layout.chat_voice_invite_item, null);
            titleView = inviteView.findViewById(R.id.tv_sender);
            iconView = inviteView.findViewById(R.id.img_icon);
            bodyView = inviteView.findViewById(R.id.tv_content);
            // Own invites use a white own-message bubble instead of the other-party background.
            inviteView.setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_my_chat_white));
            contentContainer.addView(inviteView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private class ChatReceiveLivingRoomHolder extends BaseChatReceiveViewHolder {
        ChatLivingRoomViewProxy roomProxy;
        ChatReceiveLivingRoomHolder(View v) {
            super(v);

            // The false flag makes the proxy show its start-side marker instead of the end-side
            // one.
            roomProxy = new ChatLivingRoomViewProxy(v.getContext(), false);
            contentContainer.addView(roomProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem data) {
            roomProxy.bind(data);
        }
    }

    private class ChatSendLivingRoomHolder extends BaseChatSendViewHolder {
        ChatLivingRoomViewProxy roomProxy;
        ChatSendLivingRoomHolder(View v) {
            super(v);

            // The true flag makes the proxy show its end-side marker for own messages.
            roomProxy = new ChatLivingRoomViewProxy(v.getContext(), true);
            contentContainer.addView(roomProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem data) {
            roomProxy.bind(data);
        }
    }

    private class ChatReceivePostHolder extends BaseChatReceiveViewHolder {
        private final ChatPostViewProxy postProxy;
        ChatReceivePostHolder(View v) {
            super(v);

            // Post cards get the other-party bubble background directly on the proxy's view.
            postProxy = new ChatPostViewProxy(v.getContext());
            postProxy.getView().setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_other_chat));
            contentContainer.addView(postProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MsgDataItem data) {
            postProxy.bind(data);
        }
    }

    /**
     * Own post cards use the white own-message bubble.
     */
    private class ChatSendPostHolder extends BaseChatSendViewHolder {
        private final ChatPostViewProxy postProxy;
        ChatSendPostHolder(View v) {
            super(v);

            postProxy = new ChatPostViewProxy(v.getContext());
            postProxy.getView().setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_my_chat_white));
            contentContainer.addView(postProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        public void bind(MsgDataItem data) {
            postProxy.bind(data);
        }
    }

    private class ChatReceiveCardHolder extends BaseChatReceiveViewHolder {
        private ChatCardViewProxy cardProxy;

        ChatReceiveCardHolder(View v) {
            super(v);

            // Card proxy created with mine false, the receive-side variant.
            cardProxy = new ChatCardViewProxy(v.getContext(), false);
            contentContainer.addView(cardProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        public void bind(MsgDataItem data) {
            cardProxy.bind(data);
        }
    }

    /**
     * Card proxy created with mine true, the send-side variant.
     */
    private class ChatSendCardHolder extends BaseChatSendViewHolder {
        private ChatCardViewProxy cardProxy;
        ChatSendCardHolder(View v) {
            super(v);

            cardProxy = new ChatCardViewProxy(v.getContext(), true);
            contentContainer.addView(cardProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        public void bind(MsgDataItem data) {
            cardProxy.bind(data);
        }
    }

    private class ChatReceivePicViewHolder extends BaseChatReceiveViewHolder {
        public ImageView picView;
        ChatReceivePicViewHolder(View v) {
            super(v);

            picView = new ImageView(v.getContext());
            // The picture view is created in code with only adjustViewBounds; bindPicture sets its
            // size caps on each bind.
            picView.setAdjustViewBounds(true);
            contentContainer.addView(picView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Own pictures are added with the same WRAP_CONTENT sizing as received ones.
     */
    private class ChatSendPicViewHolder extends BaseChatSendViewHolder {
        public ImageView picView;
        ChatSendPicViewHolder(View v) {
            super(v);

            picView = new ImageView(v.getContext());
            picView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(picView, params);
        }
    }

    private class ChatAssistPicViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView picView;
        ChatAssistPicViewHolder(View v) {
            super(v);

            timeView = v.findViewById(R.id.txt_chat_time);
            // In the assist layout the message_content_container id refers to an ImageView, which
            // this holder uses as the picture.
            picView = v.findViewById(R.id.message_content_container);
            picView.setAdjustViewBounds(true);
        }
    }

    /**
     * Holds the views shared by every send and receive chat row, looked up once from the inflated
     * layout.
     */
    private class BaseChatViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nickView;
        public ImageView avatarView;
        public LinearLayout detailLayout;
        public ImageView certView;
        public Drawable defaultCertDrawable;
        public ViewGroup contentContainer;

        BaseChatViewHolder(View v) {
            super(v);

            timeView = v.findViewById(R.id.txt_chat_time);
            nickView = v.findViewById(R.id.txt_nick_name);
            avatarView = v.findViewById(R.id.imv_chat_head);
            detailLayout = v.findViewById(R.id.llt_chat_detail);
            certView = v.findViewById(R.id.iv_avatar_certifation);
            // Saved once at creation so binding can put the layout's own certification drawable
            // back after a row showed the official badge.
            defaultCertDrawable = certView.getDrawable();
            contentContainer = v.findViewById(R.id.message_content_container);
        }
    }

    /**
     * Exists as a marker type so binding can recognize received rows for the avatar fallback,
     * avatar clicks and badge rules.
     */
    private class BaseChatReceiveViewHolder extends BaseChatViewHolder {

        BaseChatReceiveViewHolder(View v) {
            super(v);
        }
    }

    private class BaseChatSendViewHolder extends BaseChatViewHolder {
        public ImageView resendView;

        BaseChatSendViewHolder(View v) {
            super(v);

            // Resend icon from the send layout, shown by binding only for messages with lMsgId -1.
            resendView = v.findViewById(R.id.imv_resend);
        }
    }

    private class ChatReceiveOfficialViewHolder extends BaseChatReceiveViewHolder {
        ChatOfficialViewProxy officialProxy;
        ChatReceiveOfficialViewHolder(View v) {
            super(v);

            officialProxy = new ChatOfficialViewProxy(v.getContext());
            officialProxy.getView().setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_other_chat));
            // Official content fills the container's width (MATCH_PARENT), unlike the other
            // bubbles, which wrap their content.
            contentContainer.addView(officialProxy.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        public void bind(MsgDataItem data) {
            officialProxy.bind(data);
        }
    }

    /**
     * Own official messages use the own-message bubble with the same full-width sizing.
     */
    private class ChatSendOfficialViewHolder extends BaseChatSendViewHolder {
        ChatOfficialViewProxy officialProxy;
        ChatSendOfficialViewHolder(View v) {
            super(v);

            officialProxy = new ChatOfficialViewProxy(v.getContext());
            officialProxy.getView().setBackground(v.getContext().getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_my_chat));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(officialProxy.getView(), params);
        }
        public void bind(MsgDataItem data) {
            officialProxy.bind(data);
        }
    }

    /**
     * Builds the shared-card view once per holder, and bind refills its cover, title and body from
     * a MsgCommType on each use.
     */
    private class ChatCardViewProxy {
        private final View view;

        private final ImageView coverView;
        private final TextView titleView;
        private final TextView contentView;
        private final TextView detailView;

        public ChatCardViewProxy(Context context, boolean mine) {
            this.view = LayoutInflater.from(context).inflate(R.layout.chat_share_card_item, null);
            // A rounded CornersDrawable with 4 dp radius replaces the root background.
            view.findViewById(R.id.llt_root).setBackground(new CornersDrawable(view.getContext().getResources().getColor(com.dallevex.nimo.R.color.common_text_tips), NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp4)));

            coverView = view.findViewById(R.id.iv_image);
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.tv_content);
            detailView = view.findViewById(R.id.tv_detail);

            // Exactly one side marker is made visible, once at construction, since a holder is
            // always created for one side.
            if (mine) {
                view.findViewById(R.id.iv_end).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.iv_start).setVisibility(View.VISIBLE);
            }
        }

        public View getView() {
            return view;
        }

        /**
         * Empty cover, title or body values hide their views, so a recycled card shows only what
         * this message has; taps run handleAction and track the click, and each bind also tracks a
         * show.
         */
        public void bind(MsgDataItem data) {
            final MsgCommType msgDataType = (MsgCommType) data.msgDataType;
            final MsgItem msgItem = data.msgItem;

            if (!TextUtils.isEmpty(msgDataType.sPic)) {
                coverView.setVisibility(View.VISIBLE);
                // Spaces are removed from the cover URL before loading it with 4 dp rounded
                // corners.
                ImageLoadManager.getInstance()
                        .with(coverView.getContext())
                        .url(msgDataType.sPic.replace(" ", ""))
                        .rectRoundCorner((int)coverView.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp4), 1001)
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                        .into(coverView);
            } else {
                coverView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(msgDataType.sTitle)) {
                titleView.setText(msgDataType.sTitle);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(msgDataType.sBody)) {
                contentView.setText(msgDataType.sBody);
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleAction(msgDataType, msgItem);
                    ShareDataTrack.trackImShareContentClick(msgItem.iDataType, msgDataType.iActionType, !TextUtils.isEmpty(msgDataType.sPic));
                }

            });

            // Runs on every bind, so a card scrolled back into view is tracked again.
            ShareDataTrack.trackImShareContent(msgItem.iDataType, msgDataType.iActionType, !TextUtils.isEmpty(msgDataType.sPic));
        }
    }

    /**
     * Builds the shared-post view, with cover, body text and the source user's avatar and name.
     */
    private class ChatPostViewProxy {
        private final View view;

        private final ImageView coverView;
        private final TextView contentView;
        private final ImageView avatarView;
        private final TextView nameView;

        public ChatPostViewProxy(Context context) {
            this.view = LayoutInflater.from(context).inflate(R.layout.chat_share_post_item, null);

            coverView = view.findViewById(R.id.cover);
            contentView = view.findViewById(R.id.tv_content);
            avatarView = view.findViewById(R.id.iv_avatar);
            nameView = view.findViewById(R.id.tv_name);
        }

        public View getView() {
            return view;
        }

        /**
         * The cover hides when there is no picture; the source user's avatar falls back to the
         * circle placeholder and the name to empty text when their values are missing.
         */
        public void bind(MsgDataItem data) {
            final MsgCommType msgDataType = (MsgCommType) data.msgDataType;
            final MsgItem msgItem = data.msgItem;

            // Cover loads use 4 dp rounded corners without the extra argument the card and
            // live-room covers pass.
            if (!TextUtils.isEmpty(msgDataType.sPic)) {
                coverView.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance()
                        .with(coverView.getContext())
                        .url(msgDataType.sPic.replace(" ", ""))
                        .rectRoundCorner((int)coverView.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp4))
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                        .into(coverView);
            } else {
                coverView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(msgDataType.sBody)) {
                contentView.setText(msgDataType.sBody);
            }

            // The avatar and name are set only when the payload names a source user.
            if (msgDataType.tSrcUser != null) {
                if (!TextUtils.isEmpty(msgDataType.tSrcUser.sAvatarUrl)) {
                    ImageLoadManager.getInstance()
                            .with(avatarView.getContext())
                            .url(msgDataType.tSrcUser.sAvatarUrl)
                            .asCircle()
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(avatarView);
                } else {
                    ImageLoadManager.getInstance()
                            .with(avatarView.getContext())
                            .res(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(avatarView);
                }

                if (!TextUtils.isEmpty(msgDataType.tSrcUser.sNickName)) {
                    nameView.setText(msgDataType.tSrcUser.sNickName);
                } else {
                    nameView.setText("");
                }
            }


            // Taps run the shared action handler and then track the click with the data type,
            // action type and whether a picture exists.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleAction(msgDataType, msgItem);
                    ShareDataTrack.trackImShareContentClick(msgItem.iDataType, msgDataType.iActionType, !TextUtils.isEmpty(msgDataType.sPic));
                }
            });

            ShareDataTrack.trackImShareContent(msgItem.iDataType, msgDataType.iActionType, !TextUtils.isEmpty(msgDataType.sPic));
        }
    }

    /**
     * Builds the shared live-room or video card, with a cover, four corner labels, a title and the
     * source user's avatar and name.
     */
    private class ChatLivingRoomViewProxy {
        private final View view;

        private final ImageView coverView;
        private final TextView topRightLabel;
        private final LinearLayout bottomLeftLayout;
        private final LinearLayout bottomRightLayout;
        private final ImageView rightIcon;
        private final ImageView bottomRightIcon;
        private final TextView videoTimeText;
        private final TextView playerCountText;
        private final TextView videoTitleText;
        private final TextView topLeftLabel;
        private final ImageView avatarView;
        private final TextView userNameText;

        public ChatLivingRoomViewProxy(Context context, boolean mine) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_share_living_room_item, null);
            // Same rounded 4 dp background as the card proxy, applied to this layout's root.
            view.findViewById(R.id.clt_root).setBackground(new CornersDrawable(view.getContext().getResources().getColor(com.dallevex.nimo.R.color.common_text_tips), NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp4)));
            coverView = view.findViewById(R.id.cover);
            topRightLabel = view.findViewById(R.id.tv_top_right);
            bottomLeftLayout = view.findViewById(R.id.llt_bottom_left);
            bottomRightLayout = view.findViewById(R.id.llt_bottom_right);
            rightIcon = view.findViewById(R.id.iv_right_icon);
            bottomRightIcon = view.findViewById(R.id.iv_bottom_right);
            videoTimeText = view.findViewById(R.id.video_time_text);
            playerCountText = view.findViewById(R.id.player_count_text);
            videoTitleText = view.findViewById(R.id.video_title_text);
            topLeftLabel = view.findViewById(R.id.tv_top_left);
            avatarView = view.findViewById(R.id.iv_avatar);
            userNameText = view.findViewById(R.id.user_name_text);

            // As with cards, exactly one side marker is shown, fixed at construction.
            if (mine) {
                view.findViewById(R.id.iv_end).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.iv_start).setVisibility(View.VISIBLE);
            }
        }

        public View getView() {
            return view;
        }

        public void bind(MsgDataItem data) {
            final MsgCommType msgDataType = (MsgCommType) data.msgDataType;
            final MsgItem msgItem = data.msgItem;
            // Defaults to 0 when there is no MsgItem, so none of the type-6 or type-7 specific
            // icons or label styles apply.
            int iDataType = 0;
            if (msgItem != null) {
                iDataType = data.msgItem.iDataType;
            }

            if (!TextUtils.isEmpty(msgDataType.sPic)) {
                ImageLoadManager.getInstance()
                        .with(coverView.getContext())
                        .url(msgDataType.sPic.replace(" ", ""))
                        .rectRoundCorner((int)coverView.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp4), 1001)
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_list)
                        .into(coverView);
            } else {
                // With no cover URL, the placeholder is loaded explicitly, replacing any cover a
                // recycled holder still showed.
                ImageLoadManager.getInstance()
                        .with(view.getContext())
                        .res(com.dallevex.nimo.R.drawable.place_holder_list)
                        .into(coverView);
            }

            // Title and user name fall back to empty text so recycled cards do not keep old
            // values.
            if (!TextUtils.isEmpty(msgDataType.sTitle)) {
                videoTitleText.setText(msgDataType.sTitle);
            } else {
                videoTitleText.setText("");
            }

            if (msgDataType.tSrcUser != null) {
                if (!TextUtils.isEmpty(msgDataType.tSrcUser.sAvatarUrl)) {
                    ImageLoadManager.getInstance()
                            .with(avatarView.getContext())
                            .url(msgDataType.tSrcUser.sAvatarUrl)
                            .asCircle()
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(avatarView);
                } else {
                    ImageLoadManager.getInstance()
                            .with(avatarView.getContext())
                            .res(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(avatarView);
                }

                if (!TextUtils.isEmpty(msgDataType.tSrcUser.sNickName)) {
                    userNameText.setText(msgDataType.tSrcUser.sNickName);
                } else {
                    userNameText.setText("");
                }
            }

            // Corner labels come from the mSubscript map: keys "LeftDown", "RightDown", "LeftUp"
            // and "RightUp" each show the first string of their list, and a missing key, null or
            // empty list, or null first entry hides that corner.
            Map<String, ArrayList<String>> subscript = msgDataType.mSubscript;
            if (subscript != null && !subscript.isEmpty()) {
                if (subscript.containsKey("LeftDown")
                    && subscript.get("LeftDown") != null
                    && !subscript.get("LeftDown").isEmpty()
                    && subscript.get("LeftDown").get(0) != null) {

                    bottomLeftLayout.setVisibility(View.VISIBLE);
                    playerCountText.setText(subscript.get("LeftDown").get(0));
                    // For data type 7 the bottom-left label also shows its right-side icon; for
                    // example, a type-7 card with LeftDown ["1.2k"] shows "1.2k" with that icon.
                    if (iDataType == 7) {
                        bottomRightIcon.setVisibility(View.VISIBLE);
                    } else {
                        bottomRightIcon.setVisibility(View.GONE);
                    }
                } else {
                    bottomLeftLayout.setVisibility(View.GONE);
                }

                if (subscript.containsKey("RightDown")
                    && subscript.get("RightDown") != null
                    && !subscript.get("RightDown").isEmpty()
                    && subscript.get("RightDown").get(0) != null) {

                    bottomRightLayout.setVisibility(View.VISIBLE);
                    videoTimeText.setText(subscript.get("RightDown").get(0));
                    // For data type 6 the bottom-right text shows its right icon alongside it.
                    if (iDataType == 6) {
                        rightIcon.setVisibility(View.VISIBLE);
                    } else {
                        rightIcon.setVisibility(View.GONE);
                    }
                } else {
                    bottomRightLayout.setVisibility(View.GONE);
                }


                if (subscript.containsKey("LeftUp")
                        && subscript.get("LeftUp") != null
                        && !subscript.get("LeftUp").isEmpty()
                        && subscript.get("LeftUp").get(0) != null) {
                    topLeftLabel.setVisibility(View.VISIBLE);
                    topLeftLabel.setText(subscript.get("LeftUp").get(0));
                } else {
                    topLeftLabel.setVisibility(View.GONE);
                }

                if (subscript.containsKey("RightUp")
                        && subscript.get("RightUp") != null
                        && !subscript.get("RightUp").isEmpty()
                        && subscript.get("RightUp").get(0) != null) {
                    topRightLabel.setVisibility(View.VISIBLE);
                    topRightLabel.setText(subscript.get("RightUp").get(0));

                    // The top-right label background depends on the data type: 7 uses the video
                    // label shape and any other value the live label shape.
                    if (iDataType == 7) {
                        topRightLabel.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_im_card_video_label_shape);
                    } else {
                        topRightLabel.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_im_card_live_label_shape);
                    }
                } else {
                    topRightLabel.setVisibility(View.GONE);
                }
            } else {
                // A null or empty map hides all four corners.
                topLeftLabel.setVisibility(View.GONE);
                bottomLeftLayout.setVisibility(View.GONE);
                topRightLabel.setVisibility(View.GONE);
                bottomRightLayout.setVisibility(View.GONE);
            }

            // As with cards, a tap runs handleAction and tracks the click, and each bind also
            // tracks a show.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleAction(msgDataType, msgItem);
                    ShareDataTrack.trackImShareContentClick(msgItem.iDataType, msgDataType.iActionType, !TextUtils.isEmpty(msgDataType.sPic));
                }
            });

            ShareDataTrack.trackImShareContent(msgItem.iDataType, msgDataType.iActionType, !TextUtils.isEmpty(msgDataType.sPic));
        }
    }

    /**
     * Builds an official-message view whose title and body are templates filled from the payload's
     * mAttribute map.
     */
    private class ChatOfficialViewProxy {
        View view;
        TextView titleView;
        TextView bodyView;
        TextView detailLink;
        ImageView picView;
        View lineView;
        public static final int LAYOUT_RES = R.layout.chat_room_chat_official_item;

        /**
         * Inflated with a null parent, so the owning holder's addView params decide its size.
         */
        public ChatOfficialViewProxy(Context context) {
            view = LayoutInflater.from(context).inflate(LAYOUT_RES, null);
            titleView = view.findViewById(R.id.tv_assistant_detail_title);
            bodyView = view.findViewById(R.id.tv_assistant_detail_body);
            detailLink = view.findViewById(R.id.tv_assistant_see_detail);
            picView = view.findViewById(R.id.imv_assistant_detail);
            lineView = view.findViewById(R.id.view_line);
        }

        public View getView() {
            return view;
        }

        public void bind(MsgDataItem data) {
            final MsgItem msgItem = data.msgItem;

            // Both views are made visible first because a previous bind may have hidden them.
            titleView.setVisibility(View.VISIBLE);
            bodyView.setVisibility(View.VISIBLE);

            // Only data type 0 carries a MsgCommType here; any other type shows just the
            // unsupported text.
            if (msgItem.iDataType == 0) {

                final MsgCommType msgDataType = (MsgCommType) data.msgDataType;

                String title = msgDataType.sTitle;
                try {
                    // If formatting fails with MsgContextException, the raw sTitle set above is
                    // shown instead.
                    title = JceMsgStringFormat.formatTemplate(msgDataType.sTitle, msgDataType.mAttribute);
                } catch (MsgContextException e) {
                }
                titleView.setText(title);

                String body = "";
                try {
                    body = JceMsgStringFormat.formatTemplate(msgDataType.sBody, msgDataType.mAttribute);
                } catch (MsgContextException e) {
                    // A failed body template sets the unsupported text and hides the body view, so
                    // nothing shows in its place.
                    body = ResourceUtils.getString(com.dallevex.nimo.R.string.not_support_upgrade);
                    bodyView.setVisibility(View.GONE);
                }
                bodyView.setText(body);
                // A picture URL shows the picture view and loads it through the bitmap path with
                // the size-capped URL.
                if (!StringUtil.isEmpty((CharSequence) msgDataType.sPic)) {
                    picView.setVisibility(View.VISIBLE);
                    loadBitmapInto(msgDataType.sPic, picView);
                } else {
                    picView.setVisibility(View.GONE);
                }

                // Action type 0 hides the divider and detail link; any other value shows them and
                // makes the link run the action.
                if(msgDataType.iActionType == 0){
                    lineView.setVisibility(View.GONE);
                    detailLink.setVisibility(View.GONE);
                }else{
                    lineView.setVisibility(View.VISIBLE);
                    detailLink.setVisibility(View.VISIBLE);
                    detailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            java.util.HashMap<String, String> properties = new java.util.HashMap<>();
                            // The click is tracked with the message id under the key "from" before
                            // the action runs.
                            properties.put("from", String.valueOf(msgItem.getLMsgId()));
                            DataTrackerManager.getInstance().trackEventWithoutExtra("news_nimonews_click", properties);

                            handleAction(msgDataType, msgItem);
                        }
                    });
                }
            } else {
                // Non-comm payloads show only the unsupported text, with title, link and divider
                // hidden.
                titleView.setVisibility(View.GONE);
                bodyView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.not_support_upgrade));
                detailLink.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public and static so it needs no adapter instance; it holds only the tip text view.
     */
    public static class TipsViewHolder extends RecyclerView.ViewHolder {
        TextView tipsView;
        public TipsViewHolder(View v) {
            super(v);

            tipsView = v.findViewById(R.id.txt_tips);
        }
    }

    /**
     * Callbacks to the screen: a picture tap with its original URL, thumbnail URL, every loadable
     * picture URL and position; a group-session avatar long press with the sender's uid, nickname
     * and position; and a tap on any row.
     */
    public interface OnAdapterItemClickListener {
        void onPicClick(String picUrl, String picThumbUrl, ArrayList<String> allPicUrls, int position );
        void onSenderLongClick(long sUid, String sNickName, int position);
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnItemClickListener(OnAdapterItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * An inner, non-static class, so bind can call the adapter's loadBitmapInto, handleAction and
     * trackRewardShow.
     */
    public class SysMsgViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView titleView;
        TextView bodyView;
        TextView seeDetailView;
        ImageView picView;
        View lineView;

        public SysMsgViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.tv_sysMsg_time);
            titleView = itemView.findViewById(R.id.tv_sys_detail_title);
            bodyView = itemView.findViewById(R.id.tv_sys_detail_body);
            seeDetailView = itemView.findViewById(R.id.tv_sys_see_detail);
            picView = itemView.findViewById(R.id.imv_sys_pic);
            lineView = itemView.findViewById(R.id.view_line);
        }

        /**
         * Binds a system message: time label, title shown as given, body filled from its template,
         * optional picture, and a detail link whose label depends on the action type.
         */
        public void bind(MsgDataItem data, String timeShow) {
            final MsgItem msgItem = data.msgItem;

            // The time label hides when the computed gap label is null or empty, the same rule
            // chat rows use.
            if (CommonUtil.isNullOrEmpty(timeShow)) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
            }
            timeView.setText(timeShow);
            titleView.setVisibility(View.VISIBLE);

            if (msgItem.iDataType == 0) {
                final MsgCommType msgDataType = (MsgCommType) data.msgDataType;

                // Unlike ChatOfficialViewProxy, the title is shown without template formatting.
                titleView.setText(msgDataType.sTitle);

                String body = "";
                try {
                    body = JceMsgStringFormat.formatTemplate(msgDataType.sBody, msgDataType.mAttribute);
                } catch (MsgContextException e) {
                    // A failed body template shows the unsupported text while the body stays
                    // visible.
                    body = ResourceUtils.getString(com.dallevex.nimo.R.string.not_support_upgrade);
                }
                bodyView.setText(body);

                if (!StringUtil.isEmpty((CharSequence) msgDataType.sPic)) {
                    picView.setVisibility(View.VISIBLE);
                    loadBitmapInto(msgDataType.sPic, picView);
                } else {
                    picView.setVisibility(View.GONE);
                }

                // Action type 0 has nothing to open, so the link and divider are hidden.
                if (msgDataType.iActionType == 0) {
                    seeDetailView.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);

                    seeDetailView.setVisibility(View.VISIBLE);
                    // The link label depends on the action: 5 gives "go to see" with " >", 4 gives
                    // details with " >", and other values give details without the arrow.
                    if (msgDataType.iActionType == 5) {
                        seeDetailView.setText(itemView.getContext().getString(com.dallevex.nimo.R.string.go_to_see) + " >");
                    } else if (msgDataType.iActionType == 4){
                        seeDetailView.setText(itemView.getContext().getString(com.dallevex.nimo.R.string.news_center_details) + " >");
                    } else {
                        seeDetailView.setText(itemView.getContext().getString(com.dallevex.nimo.R.string.news_center_details));
                    }

                    // The tap is tracked and then dispatched through handleAction, the same
                    // handler cards and invites use.
                    seeDetailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataTrackerManager.getInstance().trackEventWithoutExtra("news_systemfeedback_click", null);
                            handleAction(msgDataType, msgItem);
                        }
                    });
                }

                // Tracked on every bind of a comm-type system message; trackRewardShow records
                // only iMsgType 88.
                trackRewardShow(msgDataType);
            } else {
                // Non-comm payloads show only the unsupported text, with the title, link and
                // divider hidden.
                titleView.setVisibility(View.GONE);
                bodyView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.not_support_upgrade));
                seeDetailView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
        }
    }
}
