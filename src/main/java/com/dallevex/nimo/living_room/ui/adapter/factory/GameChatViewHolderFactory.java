/*
 * Builds and binds game-room chat rows. getViewType delegates to the inherited resolveViewType.
 * createViewHolder maps each view type number to a holder class and layout, passing 1 as the third
 * argument, and unmatched types fall back to an empty placeholder row. bindViewHolder applies the
 * optional decorator, then side margins, then the message. The auth, share-combo and group-up
 * holders receive the decorated flag only when constructed, so setDecorator must come before those
 * holders are created for them to see true.
 */
package com.dallevex.nimo.living_room.ui.adapter.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.decorator.ChatViewDecorator;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomAuthViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomBoxGiftWinnerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomChatVipViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomEmptyViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomExpensivePayChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomFansLevelUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomFollowAnchorViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGiftViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGreetingCardViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGroupUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomInterGiftViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomLuckyGiftWinnerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomManagerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomMarqueeViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomPayChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomPickMeViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizRecordViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizWinnerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomRankTopEnterRoomViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomRankUpGuestViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomRankUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomResAnchorRankUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSensitiveWordViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShareComboViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSystemForbidViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSystemMsgViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomWinningViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomAnchorLevelUpViewHolder;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.DensityUtil;

public class GameChatViewHolderFactory extends ViewHolderFactory {
    /**
     * Set to true by setDecorator and never cleared in this class; it is read only when holders
     * are constructed.
     */
    private boolean decorated;
    /**
     * Optional; while null, bindViewHolder skips decoration.
     */
    private ChatViewDecorator decorator;
    private int sideMarginPx;

    /**
     * Passes false to the base constructor and registers four number pairs with it before any type
     * lookup can run.
     */
    public GameChatViewHolderFactory() {
        super(false);
        registerViewType(14, 11);
        registerViewType(29, 26);
        registerViewType(35, 29);
        registerViewType(44, 32);
        // 12dp side margin, converted once with the application context's density.
        sideMarginPx = DensityUtil.dip2px(NiMoApplication.getContext(), 12.0F);
    }

    @Override
    public int getViewType(LivingRoomMessageEvent m) {
        return resolveViewType(m);
    }

    @Override
    public BaseLivingRoomViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets parent generate the layout params
        // without attaching the view. For a RecyclerView these are RecyclerView.LayoutParams,
        // which bindViewHolder later relies on.
        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);

        // Each branch tests a distinct number, so the order of the branches does not change which
        // holder is built.
        if (viewType == 2) {
            return new LivingRoomGiftViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_gift_item, parent, false), 1, true);
        } else if (viewType == 3) {
            return new LivingRoomFollowAnchorViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_follow_anchor_item, parent, false),
                    1);
        } else if (viewType == 4) {
            return new LivingRoomSystemMsgViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_system_msg_item, parent, false),
                    1);
        } else if (viewType == 5) {
            return new LivingRoomSystemForbidViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_system_forbid_item, parent, false),
                    1);
        } else if (viewType == 12) {
            return new LivingRoomSensitiveWordViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_sensitive_word_item, parent, false),
                    1);
        } else if (viewType == 10) {
            return new LivingRoomManagerViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_room_manager_msg_item, parent, false),
                    1);
        } else if (viewType == 21) {
            // Type 21 reuses the system message layout but with the fans level-up holder.
            return new LivingRoomFansLevelUpViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_system_msg_item, parent, false),
                    1);
        } else if (viewType == 11) {
            // Reads the room from the shared manager at creation time. This factory does not pass
            // later room changes on to a holder it has already created.
            RoomBean bean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();

            return new LivingRoomGreetingCardViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_greeting_card_item, parent, false),
                    1, bean);
        } else if (viewType == 8) {
            // Types 8 and 14 share the rank-up message layout but use different holders.
            return new LivingRoomRankUpGuestViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_rank_up_msg_item, parent, false),
                    1);
        } else if (viewType == 18) {
            return new LivingRoomBoxGiftWinnerViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_box_gift_winner, parent, false),
                    1);
        } else if (viewType == 22) {
            return new LivingRoomResAnchorRankUpViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_anchor_res_rankup, parent, false),
                    1);
        } else if (viewType == 23) {
            return new LivingRoomLuckyGiftWinnerViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_lucky_gift_winner, parent, false),
                    1);
        } else if (viewType == 9) {
            return new LivingRoomWinningViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_winning_msg_item, parent, false),
                    1);
        } else if (viewType == 7) {
            return new LivingRoomRankUpViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_rank_up_item, parent, false),
                    1);
        } else if (viewType == 14) {
            return new LivingRoomRankTopEnterRoomViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_rank_up_msg_item, parent, false),
                    1);
        } else if (viewType == 17) {
            return new livingRoomAnchorLevelUpViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_anchor_level_up_item, parent, false),
                    1);
        } else if (viewType == 19) {
            return new LivingRoomQuizRecordViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_quiz_record, parent, false),
                    1);
        } else if (viewType == 20) {
            return new LivingRoomQuizWinnerViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_quiz_winner, parent, false),
                    1);
        } else if (viewType == 31) {
            // The pay chat holder for type 31 is later excluded from side margins in
            // bindViewHolder, and so is the VIP holder for type 24.
            return new LivingRoomPayChatViewHolder(ctx,
                    inflater.inflate(R.layout.living_game_pay_chat_item, parent, false),
                    1);
        } else if (viewType == 32) {
            return new LivingRoomExpensivePayChatViewHolder(ctx,
                    inflater.inflate(R.layout.living_game_expensive_pay_chat_item, parent, false),
                    1);
        } else if (viewType == 24) {
            return new LivingRoomChatVipViewHolder(ctx,
                    inflater.inflate(R.layout.living_game_vip_chat_item, parent, false),
                    1);
        } else if (viewType == 1) {
            // Type 1 is the plain chat row.
            return new LivingRoomChatViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_chat_item, parent, false),
                    1);
        } else if (viewType == 25) {
            return new LivingRoomPickMeViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_pick_me_item, parent, false),
                    1);
        } else if (viewType == 30) {
            return new LivingRoomInterGiftViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_inter_gift_item, parent, false),
                    1);
        } else if (viewType == 26) {
            return new LivingRoomMarqueeViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_marquee_item, parent, false),
                    1);
        } else if (viewType == 27) {
            // decorated reflects only whether setDecorator had run by the moment this holder was
            // built.
            return new LivingRoomAuthViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_auth_item, parent, false),
                    1,
                    decorated);
        } else if (viewType == 28) {
            // parent.getRight() is the parent's right edge at creation time, which Android reports
            // as 0 if the parent has not been laid out yet.
            return new LivingRoomShareComboViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_share_combo_item, parent, false),
                    1,
                    decorated,
                    parent.getRight());
        } else if (viewType == 29) {
            return new LivingRoomGroupUpViewHolder(ctx,
                    inflater.inflate(R.layout.living_public_group_up_item, parent, false),
                    1,
                    decorated);
        }

        // Any unhandled number, including 0 or a negative value, gets this placeholder row.
        return new LivingRoomEmptyViewHolder(ctx,
                inflater.inflate(R.layout.nm_room_chat_block_view, parent, false),
                1);
    }

    @Override
    public void bindViewHolder(BaseLivingRoomViewHolder holder, int position, LivingRoomMessageEvent msg) {
        // A null message is not filtered out; it is passed on to the decorator and to bindMessage.
        if (holder == null) return;

        // The decorator runs before the margins and before bindMessage, so the message is bound
        // last.
        if (decorator != null) {
            decorator.decorate(holder, msg);
        }

        // Highlighted, VIP and pay chat rows skip this step and keep whatever margins they already
        // had.
        if (!holder.isHighlighted() && !(holder instanceof LivingRoomChatVipViewHolder)
                && !(holder instanceof LivingRoomPayChatViewHolder)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // This cast relies on the params created during inflation against the RecyclerView
            // parent.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)layoutParams;
            // Start and end margins follow layout direction, so right-to-left layouts get the same
            // 12dp on the mirrored sides.
            params.setMarginStart(sideMarginPx);
            params.setMarginEnd(sideMarginPx);
        }

        holder.bindMessage(msg);
    }

    /**
     * A null argument still sets decorated to true, while bindViewHolder then skips decoration.
     */
    public void setDecorator(ChatViewDecorator decorator) {
        this.decorator = decorator;
        decorated = true;
    }
}
