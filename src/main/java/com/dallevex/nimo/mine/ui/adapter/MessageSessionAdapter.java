/*
 * Binds one conversation's messages to a RecyclerView and picks one of five row layouts for each
 * item from the session type and from how the sender and receiver ids compare with the signed-in
 * user. A session must be set or loaded first, and every mutator, the bind code and the
 * picture-gallery helper share the single messages list. Binding decodes each item's JCE payload
 * into a text or picture body, works out time labels against the previous item, and makes URLs
 * clickable and the user's own @-mention coloured. Clicks go to the host listener or to an action
 * dispatcher that opens web pages, live rooms, videos or deep links.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.monitor.utility.StringUtil;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImPicConfig;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.MessageSessionActivity;
import com.dallevex.nimo.repository.account.bean.JumpLiveBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.JceMsgStringFormat;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Data type given to rows made by appendLocalText. The chat branch only handles data types 0,
     * 1 and 3, and getItemViewType sends these rows to the tips layout when neither id check
     * matches.
     */
    private static final int LOCAL_TEXT_TYPE = -99;

    /**
     * Row layout ids returned by getItemViewType. Any other value, including the 0 that
     * super.getItemViewType returns as a fallback, creates a TipsViewHolder in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ASSISTANT = 1;
    private static final int VIEW_TYPE_SYS = 2;
    private static final int VIEW_TYPE_MY_CHAT = 3;
    private static final int VIEW_TYPE_OTHER_CHAT = 4;
    private static final int VIEW_TYPE_TIPS = 5;

    private MsgSession session;
    private List<MsgItem> messages = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Year.month.day hour:minute pattern in the default locale, handed to TimeUtils for every time
     * label this adapter shows.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    /**
     * Taken once when the adapter is built, so each time label is worked out against the adapter's
     * creation moment, not the moment of binding.
     */
    private Date currentDate = new Date();
    private OnAdapterItemClickListener itemClickListener;
    /**
     * Compiled once from the A/B config regex in the constructor, so a config change made later
     * does not reach an adapter that already exists.
     */
    private Pattern urlPattern;
    /**
     * Pixel cap for chat pictures. Width is capped at 400 and height at 4 × 400 = 1600, and the
     * same value sizes the rewritten thumbnail and replacement URLs.
     */
    private int maxPicSize = 400;

    public MessageSessionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Pattern.compile throws PatternSyntaxException if the configured regex is invalid, and
        // the adapter is then never built.
        urlPattern = Pattern.compile(ABTestManager.getInstance().getImNimoTvLinkRegex());
    }

    /**
     * Turns a view type into a layout. The final else covers VIEW_TYPE_TIPS and also the 0
     * fallback, so a row with no recognised type is drawn as a tips row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ASSISTANT) {
            return new AssistantMsgViewHolder(inflater.inflate(R.layout.assistant_message_list_item, viewGroup, false));
        } else if (viewType == VIEW_TYPE_SYS) {
            return new SysMsgViewHolder(inflater.inflate(R.layout.sys_message_list_item, viewGroup, false));
        } else if (viewType == VIEW_TYPE_MY_CHAT) {
            return new MyChatViewHolder(inflater.inflate(R.layout.chat_room_my_text_item, viewGroup, false));
        } else if (viewType == VIEW_TYPE_OTHER_CHAT) {
            return new OtherChatViewHolder(inflater.inflate(R.layout.chat_room_other_text_item, viewGroup, false));
        } else {
            return new TipsViewHolder(inflater.inflate(R.layout.chat_room_tips_item, viewGroup, false));
        }
    }

    /**
     * Fills a recycled holder in three steps. Tips rows are handled first and return early. A time
     * label is then computed from the previous item. Finally the chat, assistant or system branch
     * runs, each of which resets its own optional views before showing what the item needs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgItem item = messages.get(position);
        // messages.get runs before this guard, so position must be in range. When session or item
        // is null the holder's views are left as they are.
        if (holder == null || session == null || item == null) {
            return;
        }
        // Forwards the row tap with the position captured at bind time. Assistant rows that carry
        // an action replace this listener further down.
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
            // Only the last row keeps its bottom spacer as INVISIBLE, which still takes space;
            // every other row collapses it with GONE. The same rule is repeated in each row
            // branch.
            if (position == messages.size() - 1) {
                tipsViewHolder.bottomView.setVisibility(View.INVISIBLE);
            } else {
                tipsViewHolder.bottomView.setVisibility(View.GONE);
            }
            tipsViewHolder.textView.setVisibility(View.GONE);
            // The sensitive-message warning wins over the payload. Otherwise the bytes are decoded
            // with the platform default charset, the same charset appendLocalText used with
            // getBytes, so local text comes back unchanged.
            if (item.shouldShowSensitiveMsg) {
                tipsViewHolder.textView.setVisibility(View.VISIBLE);
                tipsViewHolder.textView.setText(context.getString(R.string.scam_sensitive_message_txt4));
            } else if (item.vData != null) {
                try {
                    String text = new String(item.vData);
                    tipsViewHolder.textView.setText(text);
                    tipsViewHolder.textView.setVisibility(View.VISIBLE);
                } catch (UnsupportedOperationException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Only position 0 has no previous item and gets formatChatTime. Later rows use
        // formatChatTimeGap with the previous item's lTime, and an empty result hides the time
        // label.
        MsgItem preItem = null;
        // 判断是否要显示时间合适
        if (position - 1 >= 0) {
            preItem = messages.get(position - 1);
        }

        String time = null;
        if (preItem == null) {
            time = TimeUtils.formatChatTime(currentDate, item.lTime, timeFormat);
        } else {
            time = TimeUtils.formatChatTimeGap(currentDate, preItem.lTime, item.lTime, timeFormat);
        }

        if (holder instanceof ChatViewHolder) {
            ChatViewHolder viewHolder = (ChatViewHolder) holder;
            // Holders are recycled, so every optional section is hidden first and each data-type
            // branch below turns on only what it uses.
            viewHolder.detailLayout.setVisibility(View.GONE);

            viewHolder.tipsView.setVisibility(View.GONE);
            viewHolder.richLayout.setVisibility(View.GONE);

            if (position == messages.size() - 1) {
                viewHolder.bottomView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.bottomView.setVisibility(View.GONE);
            }

            if (CommonUtil.isEmpty(time)) {
                viewHolder.timeView.setVisibility(View.GONE);
            } else {
                viewHolder.timeView.setVisibility(View.VISIBLE);
            }
            viewHolder.timeView.setText(time);

            // Only items whose id is exactly -1 show the resend button. Its click handler is
            // attached only in the text branch.
            if (item.lMsgId == -1) {
                viewHolder.resendButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.resendButton.setVisibility(View.GONE);
            }

            // Data type 0 is a text message drawn in contentView.
            if (item.iDataType == 0) {
                viewHolder.detailLayout.setVisibility(View.VISIBLE);
                viewHolder.contentView.setVisibility(View.VISIBLE);
                viewHolder.contentImageView.setVisibility(View.GONE);
                viewHolder.richLayout.setVisibility(View.GONE);

                MsgCommType msgCommType;
                // Uses the body decoded ahead of time by loadSession when it is there. Items added
                // through other paths are decoded from vData on every bind.
                if (item.msgCommType != null) {
                    msgCommType = item.msgCommType;
                } else {
                    msgCommType = new MsgCommType();
                    msgCommType.readFrom(new JceInputStream(item.vData));
                }
                LogUtil.d("MessageSessionAdapter adapter", item.lMsgId + " " + msgCommType.sBody + " " + position);
                // A null body becomes an empty string so that the span builder and the regex get
                // text. A resend of such an item then sends "".
                if (msgCommType.sBody == null) {
                    msgCommType.sBody = "";
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msgCommType.sBody);
                // Spans do not change the text, so the start and end offsets from each match stay
                // valid while spans are added inside the loop.
                Matcher matcher = urlPattern.matcher(spannableStringBuilder);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // Each match gets its own normalised, completed URL captured by its span, so
                    // two links in one message open their own pages in the in-app browser.
                    String url = UrlUtil.completeUrl(UrlUtil.formatUrl(matcher.group(), false));
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            WebBrowserActivity.startPage(context, url, "");
                        }
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ResourceUtils.getColor(context, R.color.user_guide_btn_bg_color));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // Runs after the link spans, so a mention inside a matched URL carries both the
                // link span and the colour span.
                highlightAtUsers(spannableStringBuilder, item.vAtUsers);
                viewHolder.contentView.setText(spannableStringBuilder);
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpans.
                viewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());

                // Resend sends the decoded body and the item's at-uids again through the host
                // activity. It then removes the item at the position captured at bind time and, if
                // one exists, the item now at that index, and redraws the whole list. Nothing
                // happens when the context is not a MessageSessionActivity.
                if (viewHolder.resendButton.getVisibility() == View.VISIBLE) {
                    MsgCommType finalMsgCommType = msgCommType;
                    viewHolder.resendButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof MessageSessionActivity) {
                                ((MessageSessionActivity) context).sendMessage(finalMsgCommType.sBody, item.atUids);
                                messages.remove(position);
                                if (position < messages.size()) {
                                    messages.remove(position);
                                }
                                notifyDataSetChanged();
                            }

                        }
                    });
                }
            } else if (item.iDataType == 1) {
                // Data type 1 is a picture whose MsgPicType is decoded from vData on every bind.
                viewHolder.detailLayout.setVisibility(View.VISIBLE);
                viewHolder.contentImageView.setVisibility(View.VISIBLE);
                viewHolder.contentView.setVisibility(View.GONE);
                viewHolder.richLayout.setVisibility(View.GONE);

                MsgPicType type = new MsgPicType();
                type.readFrom(new JceInputStream(item.vData));
                LogUtil.log("MessageSessionAdapter", item.lMsgId + " " + type.sPic + " " + position);
                // Taps on a status-1 picture are ignored. Otherwise the listener gets the original
                // URL, a thumbnail URL rewritten to maxPicSize, every status-0 picture URL in the
                // list, and this row's adapter position.
                viewHolder.contentImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type.iStatus == 1) {
                            return;
                        }
                        if (itemClickListener != null) {
                            String bigPicUrl = type.sPic;
                            String smallPicUrl = ImPicConfig.rewriteImageUrl(type.sPic, maxPicSize, 0, true);
                            itemClickListener.onPicClick(bigPicUrl, smallPicUrl, getPicUrls(), position);
                        }
                    }
                });
                // adjustViewBounds lets the ImageView keep the picture's aspect ratio inside the
                // 400 × 1600 bounds set here.
                viewHolder.contentImageView.setMaxWidth(maxPicSize);
                viewHolder.contentImageView.setMaxHeight(maxPicSize * 4);
                viewHolder.contentImageView.setAdjustViewBounds(true);
                // Status 0 loads the picture. The animated path is taken only when the im_gif_show
                // config is 1 and the URL ends in ".gif" or ".webp", and that suffix check is
                // case-sensitive. Status 1 and every other status show fixed icons.
                if (type.iStatus == 0) {
                    if (ABTestManager.getInstance().getIntConfig("im_gif_show", 0) == 1 && (type.sPic.endsWith(".gif") || type.sPic.endsWith(".webp"))) {
                        loadGifPicture(type.sPic, viewHolder.contentImageView);
                    } else {
                        loadPicture(type.sPic, viewHolder.contentImageView);
                    }
                } else if (type.iStatus == 1) {
                    viewHolder.contentImageView.setImageResource(R.drawable.stop_photo_icon_enabled);
                } else {
                    viewHolder.contentImageView.setImageResource(R.drawable.money_menu_icon_enabled);
                }

            } else if (item.iDataType == 3) {
                // Data type 3 shows formatted notice text in tipsView. detailLayout stays hidden,
                // so the avatar and nickname block below is skipped.
                viewHolder.detailLayout.setVisibility(View.GONE);
                viewHolder.tipsView.setVisibility(View.VISIBLE);
                viewHolder.tipsView.setText(JceMsgStringFormat.groupNoticeText(item));
                LogUtil.log("MessageSessionAdapter", item.lMsgId + " " + position);
            } else {
                viewHolder.detailLayout.setVisibility(View.GONE);
                viewHolder.tipsView.setVisibility(View.VISIBLE);
                viewHolder.tipsView.setText(context.getString(R.string.message_session_unknown));
            }
            // The avatar, nickname and badge block runs only for text and picture rows, the two
            // branches that make detailLayout visible.
            if (viewHolder.detailLayout.getVisibility() == View.VISIBLE) {
                String headUrl = null;
                // Avatar order is the sender avatar carried in the message first. Without it, the
                // other side's rows use the session picture and the user's own rows use the
                // signed-in user's avatar. A default image is shown when all of these are empty.
                if (!TextUtils.isEmpty(item.sSenderAvatar))
                    headUrl = item.sSenderAvatar;
                else {
                    if (viewHolder instanceof OtherChatViewHolder)
                        headUrl = session.sPic;
                    else if (UserMgr.getInstance().getUserInfo() != null)
                        headUrl = UserMgr.getInstance().getUserInfo().avatarUrl;
                }
                if (!TextUtils.isEmpty(headUrl))
                    ImageLoadManager.getInstance().with(context).url(headUrl).asCircle().placeHolder(R.drawable.default_img).error(R.drawable.default_img).into(viewHolder.avatarView);
                else
                    viewHolder.avatarView.setImageResource(R.drawable.default_img);
                // A missing nickname clears the view, so a recycled holder never shows the
                // previous sender's name.
                viewHolder.nickNameView.setText(!TextUtils.isEmpty(item.sSenderNick) ? item.sSenderNick : "");

                // For the other side's rows, tapping the avatar builds the user-card dialog from
                // its class name with the sender uid. The source is "im_group" for session type 5
                // and "im" otherwise. The dialog is shown only when canShowDialog allows it.
                if (viewHolder instanceof OtherChatViewHolder) {
                    viewHolder.avatarView.setClickable(true);
                    viewHolder.avatarView.setLongClickable(true);
                    viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("currentUdbId", item.lSndrUid);
                            if (session.iSessionType == 5) {
                                bundle.putString("from", "im_group");
                            } else {
                                bundle.putString("from", "im");
                            }
                            bundle.putBoolean("keyHideInvitedUnion", false);
                            Object userCard = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.usercard.ui.UserCardDialog", bundle);
                            if (userCard instanceof NimoBaseDialogFragment) {
                                // Both casts assume the context is a MessageSessionActivity, which
                                // also makes it an Activity.
                                if (((NimoBaseDialogFragment)userCard).canShowDialog((Activity) context))
                                    ((NimoBaseDialogFragment)userCard).show(((MessageSessionActivity) context).getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog");
                            }
                        }
                    });
                    // Long-pressing a sender is offered only in type-5 sessions. Otherwise the
                    // listener is cleared so a recycled holder does not keep one. It returns true,
                    // and so consumes the press, only when a host listener exists.
                    if (session.getISessionType() == 5) {
                        viewHolder.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (itemClickListener != null) {
                                    itemClickListener.onSenderLongClick(item.lSndrUid, item.sSenderNick, position);
                                    return true;
                                }
                                return false;
                            }
                        });
                    } else {
                        viewHolder.avatarView.setOnLongClickListener(null);
                    }
                    // On the other side's rows the badge follows the session's authenticated flag.
                    // On the user's own rows it follows the signed-in user's anchor flag.
                    if (session.getIAuthenticated() == 1) {
                        viewHolder.certifiedIcon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.certifiedIcon.setVisibility(View.GONE);
                    }

                } else if (viewHolder instanceof MyChatViewHolder) {
                    // 自己
                    viewHolder.avatarView.setClickable(false);
                    viewHolder.avatarView.setLongClickable(false);

                    if (UserMgr.getInstance().getUserInfo() != null && UserMgr.getInstance().getUserInfo().getAuthenticatedAnchor() == 1)
                        viewHolder.certifiedIcon.setVisibility(View.VISIBLE);
                    else
                        viewHolder.certifiedIcon.setVisibility(View.GONE);
                }
                // Runs after the side-specific badge logic and overrides it: an official sender
                // always shows the VIP icon.
                if (item.getISenderNimoOfficial() == 1) {
                    viewHolder.certifiedIcon.setVisibility(View.VISIBLE);
                    viewHolder.certifiedIcon.setImageResource(R.drawable.session_vip_icon);
                }
            }
        } else if (holder instanceof AssistantMsgViewHolder) {
            // Assistant rows show a title, a body and an optional image decoded from the item's
            // payload on every bind.
            AssistantMsgViewHolder viewHolder = (AssistantMsgViewHolder) holder;
            if (position == messages.size() - 1) {
                viewHolder.bottomView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.bottomView.setVisibility(View.GONE);
            }
            if (CommonUtil.isEmpty(time)) {
                viewHolder.timeView.setVisibility(View.GONE);
            } else {
                viewHolder.timeView.setVisibility(View.VISIBLE);
            }
            viewHolder.timeView.setText(time);
            viewHolder.titleView.setVisibility(View.VISIBLE);
            if (item.iDataType == 0) {
                MsgCommType type = new MsgCommType();
                type.readFrom(new JceInputStream(item.vData));
                viewHolder.titleView.setText(type.sTitle);
                viewHolder.bodyView.setText(type.sBody);
                viewHolder.imageView.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(type.sPic)) {
                    ImageLoadManager.getInstance().with(context)
                            .url(type.sPic)
                            .placeHolder(R.drawable.default_icon_nimo)
                            .error(R.drawable.default_icon_nimo)
                            .into(viewHolder.imageView);
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                }
                // Action type 0 means no action. Any other value shows the detail row and replaces
                // the whole-row click, so the host's onItemClick is no longer called for that row;
                // the tap instead reports the message id and runs handleActionClick.
                if (type.iActionType == 0) {
                    viewHolder.lineView.setVisibility(View.GONE);
                    viewHolder.detailButton.setVisibility(View.GONE);
                } else {
                    viewHolder.lineView.setVisibility(View.VISIBLE);
                    viewHolder.detailButton.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //nimo新闻消息单击埋点
                            HashMap<String, String> bundle = new HashMap<>();
                            bundle.put("from", String.valueOf(item.getLMsgId()));
                            DataTrackerManager.getInstance().onEvent("news_nimonews_click", bundle);

                            handleActionClick(type);
                        }
                    });
                }
            } else {
                // Non-text assistant payloads are not decoded and show the generic unknown-message
                // text.
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.bodyView.setText(ResourceUtils.getString(R.string.message_session_unknown));
                viewHolder.detailButton.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.GONE);
            }
        } else if (holder instanceof SysMsgViewHolder) {
            // System rows work like assistant rows, but the body is a filled template and only the
            // detail button triggers the action.
            SysMsgViewHolder viewHolder = (SysMsgViewHolder) holder;
            if (position == messages.size() - 1) {
                viewHolder.bottomView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.bottomView.setVisibility(View.GONE);
            }
            if (CommonUtil.isEmpty(time)) {
                viewHolder.timeView.setVisibility(View.GONE);
            } else {
                viewHolder.timeView.setVisibility(View.VISIBLE);
            }
            viewHolder.timeView.setText(time);
            viewHolder.titleView.setVisibility(View.VISIBLE);
            if (item.iDataType == 0) {
                MsgCommType type = new MsgCommType();
                type.readFrom(new JceInputStream(item.vData));
                viewHolder.titleView.setText(type.sTitle);

                String bodyText;
                try {
                    // formatTemplate fills the body template from the attribute map. If it throws
                    // MsgContextException, the unknown-message text is shown and the title is
                    // hidden.
                    bodyText = JceMsgStringFormat.formatTemplate(type.getSBody(), type.getMAttribute());
                } catch (MsgContextException e) {
                    bodyText = ResourceUtils.getString(R.string.message_session_unknown);
                    viewHolder.titleView.setVisibility(View.GONE);
                }

                viewHolder.bodyView.setText(bodyText);
                // Runs on every bind of a system text row, so a row that scrolls back into view is
                // reported again.
                trackSysMsgShown(type);
                if (type.iActionType == 0) {
                    viewHolder.detailButton.setVisibility(View.GONE);
                    viewHolder.lineView.setVisibility(View.GONE);
                } else {
                    viewHolder.lineView.setVisibility(View.VISIBLE);
                    viewHolder.detailButton.setVisibility(View.VISIBLE);
                    // Button label by action: type 5 uses the exposure-access string with " >",
                    // type 4 uses see-detail with " >", and every other non-zero type uses plain
                    // see-detail.
                    if (type.iActionType == 5) {
                        viewHolder.detailButton.setText(context.getString(R.string.eduard_notify_exposure_access) + " " + ">");
                    } else if (type.iActionType == 4) {
                        viewHolder.detailButton.setText(context.getString(R.string.see_detail) + " " + ">");
                    }else {
                        viewHolder.detailButton.setText(context.getString(R.string.see_detail));
                    }

                    // Only the button runs the action here. The row tap set earlier still goes to
                    // the host's onItemClick.
                    viewHolder.detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //系统消息来自feedback单击埋点
                            DataTrackerManager.getInstance().onEvent("news_systemfeedback_click", null);
                            handleActionClick(type);
                        }
                    });
                }
            } else {
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.bodyView.setText(ResourceUtils.getString(R.string.message_session_unknown));
                viewHolder.detailButton.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tries an animated drawable first and caches the source data on disk. A failed load falls
     * back to loadPicture, which shows a resized static bitmap.
     */
    public void loadGifPicture(String pictureUrl, ImageView imageView) {
        ImageLoadManager.getInstance().with(context)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .url(pictureUrl)
                .placeHolder(R.drawable.money_menu_icon_enabled)
                .asDrawable(new RequestConfig.DrawableListener() {
                    @Override
                    public void onSuccess(FrameEngineSequenceDrawable data) {
                        // A null drawable leaves the placeholder in place.
                        if (data != null) {
                            imageView.setImageDrawable(data);
                        }
                    }

                    @Override
                    public void onFail(String msg, Drawable errorDraw) {
                        loadPicture(pictureUrl, imageView);
                    }
                });
    }

    /**
     * Loads a static bitmap through a URL replacer sized to maxPicSize, so the server can return a
     * smaller picture. A failed load shows an error icon in place of the placeholder.
     */
    public void loadPicture(String pictureUrl, ImageView imageView) {
        ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(new ImPicConfig().buildReplacer(maxPicSize, 0))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .url(pictureUrl)
                .placeHolder(R.drawable.money_menu_icon_enabled)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap data) {
                        showBitmap(data);
                    }

                    @Override
                    public void onFail(String msg, Drawable errorDraw) {
                        imageView.setImageResource(R.drawable.saic_list_light_empty_icon_error);
                    }

                    private void showBitmap(final Bitmap bitmap) {
                        // Setting a recycled bitmap would throw when it is drawn, so only live
                        // bitmaps are shown.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    private void highlightAtUsers(SpannableStringBuilder spannableStringBuilder, ArrayList<UidNickName> atUids) {
        if (atUids == null || (atUids != null && atUids.size() <= 0)) {
            return;
        }
        if (UserMgr.getInstance().getUserInfo() == null) return;

        String key = UserMgr.getInstance().getUserInfo().nickName;
        //界面显示 ：[@昵称] 显示成某种颜色
        int startPosition = 0;
        int keyIndex;
        // Each pass searches from just after the last match. The loop stops when nothing more is
        // found or the search start reaches the end of the text, so it always ends.
        do {
            String shawKey = "[@" + key + "]";
            keyIndex = spannableStringBuilder.toString().indexOf(shawKey, startPosition);
            if (keyIndex >= 0) {
                startPosition = keyIndex + shawKey.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.text_highlight_color)), keyIndex, startPosition, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } while (keyIndex >= 0 && startPosition < spannableStringBuilder.length());
    }

    /**
     * Only message type 88 sends the show event. Other system messages send nothing.
     */
    private void trackSysMsgShown(MsgCommType type) {
        if (type.iMsgType == 88) {
            DataTrackerManager.getInstance().onEvent(LivingConstant.SYS_TASK_MSG_SHOW, null);
        }
    }

    /**
     * Dispatches on iActionType: 1 opens a web URL, 3 a live room, 4 the streamer app, 5 a video
     * and 6 a scheme link. Each success returns early. Bad JSON, a missing key, an empty value or
     * an unhandled type falls through to the unknown-message toast, except type 4, which returns
     * without a toast even when the feature is missing.
     */
    private void handleActionClick(MsgCommType type) {
        if (type.iActionType == 1 && !CommonUtil.isEmpty(type.sAction)) {
            try {
                JSONObject jsonObject = new JSONObject(type.sAction);
                // getString throws JSONException when "url" is missing, and the catch below then
                // leads to the toast. The common parameters are added before the emptiness check,
                // but only a non-empty raw URL is opened.
                String actionUrl = jsonObject.getString("url");
                String formattedUrl = UrlUtil.appendCommonParams(actionUrl);
                if (!CommonUtil.isEmpty(actionUrl)) {
                    WebBrowserActivity.startPage(context, formattedUrl, type.sTitle);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.iActionType == 3 && CommonUtil.isJsonObject(type.sAction)) {
            /**************打开直播间直接添加悬浮窗*******************/
            JumpLiveBean jumpLiveBean = new Gson().fromJson(type.sAction, JumpLiveBean.class);
            // Both ids must be non-zero. Otherwise the toast is shown.
            if (jumpLiveBean.getAnchor_id() != 0 && jumpLiveBean.getRoom_id() != 0) {
                Intent intent = new Intent();
                // The room activity is named by a class-name string, and the intent is launched
                // through the floating-video helper rather than started directly.
                intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle extras = new Bundle();
                extras.putString("from", "manager_notify");
                extras.putLong("roomId", jumpLiveBean.getRoom_id());
                extras.putLong("anchorId", jumpLiveBean.getAnchor_id());
                intent.putExtras(extras);
                LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent);

                return;
            }
        }else if (type.iActionType == 4) {
            // Opens the streamer app only when that dynamic feature is installed. This branch
            // returns either way.
            if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())){
                AnchorAppJumpUtil.openAnchorLiveDefault();
            }

            return;
        }
        else if (type.iActionType == 5 && !CommonUtil.isEmpty(type.sAction)) {
            try {
                // A missing "vid" key throws JSONException, and an empty id skips playback. Both
                // cases end in the toast.
                JSONObject jsonObject = new JSONObject(type.sAction);
                String videoId = jsonObject.getString("vid");

                if (!CommonUtil.isEmpty(videoId)) {
                    DemandPlayerActivity.startWithTitle(context, "", videoId, "", -1, 0L, 0L, "");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.iActionType == 6){
            try {
                // Unlike types 1 and 5, sAction is not checked for emptiness before parsing. A
                // parse failure or a missing "scheme_url" is caught and ends in the toast.
                JSONObject jsonObject = new JSONObject(type.sAction);
                String link = jsonObject.getString("scheme_url");

                if (!CommonUtil.isEmpty(link)) {
                    new PageDispatcher.Builder().setContext(context).build().dispatch(Uri.parse(link));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.show(R.string.message_session_unknown);
    }

    /**
     * Adds items as they are, without the pre-decoding or sensitive check that loadSession does,
     * and redraws everything.
     */
    public void appendMessages(ArrayList<MsgItem> msgItems) {
        messages.addAll(msgItems);
        notifyDataSetChanged();
    }

    /**
     * Does not notify. getItemViewType and bind both read the session, so it must be set before
     * items are shown.
     */
    public void setSession(MsgSession session) {
        this.session = session;
    }

    /**
     * Scans from the end and returns the highest index whose message id is in msgIds. With ids [7,
     * 9] over message ids [5, 7, 9, 7] the result is 3. It returns -1 when the session's vAtMsgIds
     * is null, whatever msgIds holds.
     */
    public int findLastMsgIndexById(ArrayList<Long> msgIds) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (session.vAtMsgIds != null && messages.get(i) != null) {
                if (msgIds.contains(messages.get(i).lMsgId)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Ignored while no session is set. The old last row is redrawn with the new one because its
     * bottom spacer depends on being last. With 3 items, adding a fourth redraws positions 2 and
     * 3.
     */
    public void appendMessage(MsgItem item) {
        if (session == null) return;
        int count = messages.size();
        messages.add(item);
        if (count > 0) {
            notifyItemRangeChanged(count - 1, 2);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Adds a tips row holding the text as default-charset bytes. Like appendMessage, it redraws
     * the old last row and the new row.
     */
    public void appendLocalText(String text) {
        if (session == null) return;
        int count = messages.size();
        MsgItem item = new MsgItem();
        item.iDataType = LOCAL_TEXT_TYPE;
        item.vData = text.getBytes();
        messages.add(item);
        if (count > 0) {
            notifyItemRangeChanged(count - 1, 2);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Decodes every text item once and stores the result on the item so bind can reuse it. A
     * sensitive item is flagged only when at least 5 × 60 × 1000 = 300000 ms have passed since the
     * time kept in shared preferences. That time is updated in the loop, so one call flags at most
     * one item within that window.
     */
    public void loadSession(MsgSession session) {

        ArrayList<MsgItem> loadItems = session.vMsgItem;
        for (int i = 0; i < loadItems.size(); i++) {
            MsgItem item = loadItems.get(i);
            if (item == null) continue;
            if (item.iDataType == 0) {
                MsgCommType msgCommType = new MsgCommType();
                msgCommType.readFrom(new JceInputStream(item.vData));
                item.msgCommType = msgCommType;
                // 根据敏感词配置提示敏感消息（控制频率：5分钟一次）
                long lastTime = SharedPreferenceManager.getLong("message_show_sensitive_time", "message_show_sensitive_time", 0L);
                long currentTime = System.currentTimeMillis();
                if (MessageSessionActivity.isSensitiveMsg(item) && (currentTime - lastTime >= 5 * 60 * 1000)) {
                    item.shouldShowSensitiveMsg = true;
                    SharedPreferenceManager.putLong("message_show_sensitive_time", "message_show_sensitive_time", currentTime);
                }
            }
        }

        // Replaces the session and appends every item, nulls included. With 5 old and 3 new items,
        // positions 4 through 7 are redrawn: the old last row and all new rows.
        this.session = session;
        int oldCount = messages.size();
        int count = session.vMsgItem.size();
        messages.addAll(session.vMsgItem);
        if (oldCount > 0 && count > 0) {
            notifyItemRangeChanged(oldCount - 1, count + 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The session is taken only when the list is empty. A non-empty list keeps its current session
     * and only gains the items. A full redraw is needed because every position shifts and the
     * first old row gets a new time label.
     */
    public void prependMessages(MsgSession session) {
        if (messages.size() == 0) {
            this.session = session;
            messages.addAll(session.vMsgItem);
        } else {
            messages.addAll(0, session.vMsgItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the first item whose id matches and redraws only that row. Nothing changes when no
     * id matches.
     */
    public void updateMessage(MsgItem item) {
        if (messages.size() > 0) {
            int index;
            for (index = 0; index < messages.size(); index++) {
                if (messages.get(index) != null) {
                    if (messages.get(index).lMsgId == item.lMsgId) {
                        break;
                    }
                }
            }

            if (index < messages.size()) {
                messages.set(index, item);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Keeps the session, so later appends still work after a clear.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Decodes every picture item on each call, in list order, and keeps only status-0 URLs. The
     * picture click handler calls it on each tap.
     */
    public ArrayList<String> getPicUrls() {
        ArrayList<String> picUrls = new ArrayList<>();
        for (MsgItem item : messages) {
            if (item != null) {
                if (item.iDataType == 1) {
                    MsgPicType type = new MsgPicType();
                    type.readFrom(new JceInputStream(item.vData));
                    if (type.iStatus == 0)
                        picUrls.add(type.sPic);
                }
            }
        }
        return picUrls;
    }

    /**
     * Returns null for an index out of range, and for a null item at that index.
     */
    public MsgItem getMessage(int index) {
        if (index >= 0 && index < messages.size()) {
            return messages.get(index);
        }
        return null;
    }

    /**
     * Returns the first index with a matching source id. Non-positive ids and an empty list return
     * -1 without scanning.
     */
    public int findIndexBySrcMsgId(long srcMsgId) {
        if (srcMsgId > 0 && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i) != null) {
                    if (messages.get(i).lSrcMsgId == srcMsgId) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * index must be in range, or List.remove throws IndexOutOfBoundsException. Only the removed
     * row is animated.
     */
    public void removeMessage(int index) {
        messages.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Session type 1 gives assistant rows and type 2 system rows. Types 3–5 pick a row per item by
     * sender and receiver id. Anything unmatched, including a missing session or a null item,
     * returns the default 0, which onCreateViewHolder draws as a tips row.
     */
    @Override
    public int getItemViewType(int position) {
        if (session == null || messages == null || messages.size() <= position || messages.get(position) == null) {
            return super.getItemViewType(position);
        }
        if (session.iSessionType == 1) {
            return VIEW_TYPE_ASSISTANT;
        } else if (session.iSessionType == 2) {
            return VIEW_TYPE_SYS;
        } else if (session.iSessionType == 3 ||
                session.iSessionType == 4 ||
                session.iSessionType == 5) {
            MsgItem myItem = messages.get(position);
            // The sender check comes first, so the user's own messages count as "mine" even when
            // the receiver id also matches. In type-5 sessions a receiver equal to the session id
            // counts as the other side.
            if (myItem.lSndrUid == UserMgr.getInstance().getUserId()) {
                return VIEW_TYPE_MY_CHAT;
            } else if (myItem.lRcvrUid == UserMgr.getInstance().getUserId() ||
                    (session.iSessionType == 5 && myItem.lRcvrUid == session.lId)) {
                return VIEW_TYPE_OTHER_CHAT;
            } else if (myItem.iDataType == LOCAL_TEXT_TYPE || myItem.shouldShowSensitiveMsg) {
                return VIEW_TYPE_TIPS;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The field is set when the adapter is built and never reassigned, so the 0 branch is only
        // a guard.
        if (messages != null) {
            return messages.size();
        }
        return 0;
    }

    /**
     * Shared view lookups for both chat sides. Both chat layouts must define every id used here.
     * The rich-content views are looked up but bind only hides richLayout.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView nickNameView;
        TextView contentView;
        ImageView resendButton;
        ImageView avatarView;
        View bottomView;
        LinearLayout detailLayout;
        TextView tipsView;
        ImageView contentImageView;
        ImageView certifiedIcon;
        LinearLayout richLayout;
        ImageView richImageView;
        TextView richHeadView;
        TextView richBodyView;

        public ChatViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.txt_chat_time);
            nickNameView = itemView.findViewById(R.id.txt_nick_name);
            contentView = itemView.findViewById(R.id.txt_chat_content);
            resendButton = itemView.findViewById(R.id.imv_resend);
            avatarView = itemView.findViewById(R.id.imv_chat_head);
            bottomView = itemView.findViewById(R.id.view_bottom);
            detailLayout = itemView.findViewById(R.id.llt_chat_detail);
            certifiedIcon = itemView.findViewById(R.id.iv_avatar_certifation);
            contentImageView = itemView.findViewById(R.id.imv_chat_content);
            tipsView = itemView.findViewById(R.id.txt_tips);
            richLayout = itemView.findViewById(R.id.llt_chat_rich);
            richImageView = itemView.findViewById(R.id.imv_chat_rich);
            richHeadView = itemView.findViewById(R.id.txt_chat_rich_head);
            richBodyView = itemView.findViewById(R.id.txt_chat_rich_body);
        }
    }

    /**
     * Marker type with no extra fields. It lets bind tell the user's own rows from the other
     * side's with instanceof while sharing every view field.
     */
    public static class MyChatViewHolder extends ChatViewHolder {
        public MyChatViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class OtherChatViewHolder extends ChatViewHolder {
        public OtherChatViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of an assistant row. The image view is hidden unless the decoded payload
     * carries a picture URL.
     */
    public static class AssistantMsgViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView titleView;
        TextView bodyView;
        TextView detailButton;
        ImageView imageView;
        View lineView;
        View bottomView;

        public AssistantMsgViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_assistant_time);
            titleView = itemView.findViewById(R.id.tv_assistant_detail_title);
            bodyView = itemView.findViewById(R.id.tv_assistant_detail_body);
            detailButton = itemView.findViewById(R.id.tv_assistant_see_detail);
            imageView = itemView.findViewById(R.id.imv_assistant_detail);
            lineView = itemView.findViewById(R.id.view_line);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }

    /**
     * Holds the views of a system row, which has no image, unlike the assistant row.
     */
    public static class SysMsgViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView titleView;
        TextView bodyView;
        TextView detailButton;
        View lineView;
        View bottomView;

        public SysMsgViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_sysMsg_time);
            titleView = itemView.findViewById(R.id.tv_sys_detail_title);
            bodyView = itemView.findViewById(R.id.tv_sys_detail_body);
            detailButton = itemView.findViewById(R.id.tv_sysMsg_see_detail);
            lineView = itemView.findViewById(R.id.view_line);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }

    /**
     * Holds a single text line plus the bottom spacer, used for local text, sensitive warnings and
     * every unmatched row type.
     */
    public static class TipsViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View bottomView;

        public TipsViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_tips);
            bottomView = itemView.findViewById(R.id.view_bottom);
        }
    }


    /**
     * Callbacks to the host. The positions passed are adapter indices captured when the row was
     * last bound.
     */
    public interface OnAdapterItemClickListener {
        void onSenderLongClick(long userId, String nickName, int position);

        void onPicClick(String bigPicUrl, String smallPicUrl, ArrayList<String> picUrls, int index);

        void onItemClick(int index);
    }

    /**
     * Passing null turns off every host callback, since each call site checks for null first.
     */
    public void setOnItemClickListener(OnAdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
