/*
 * Shows the users currently in a multi-person mic link. With one user it fills a single
 * avatar-and-nickname row; with more it hides that row and shows either a horizontal strip or an
 * expanded vertical list. Both lists use RecyclerView adapters that read the shared linkUsers list
 * directly. updateLinkUsers is the entry point: it stores the list, picks the layout and refreshes
 * both adapters, so any later change to the list needs another call. Clicks switch between the
 * horizontal and vertical layouts, and clicks on the single row or a vertical item open that
 * user's room through openUserRoom.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.linkmicserverbase.LinkMicListUser;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

/**
 * 多人连麦展示view，只有1人时显示单人布局，
 * 超过1人时使用recycler view展示，横竖两种样式可点击切换
 */
public class NiMoMultiLinkInfoView extends FrameLayout implements View.OnClickListener {

    /**
     * Single-user container; visible only when the list has exactly one entry and that entry is
     * not null.
     */
    @BindView(R.id.ll_multi_link_one)
    LinearLayout ll_multi_link_one;
    /**
     * Collapsed strip; tapping it, or any item in its list, swaps it for the vertical container.
     */
    @BindView(R.id.ll_multi_link_horizontal)
    LinearLayout ll_multi_link_horizontal;
    /**
     * Expanded container; its visibility also serves as the remembered expand state, because
     * updateLinkUsers re-shows the horizontal strip only when this is not visible.
     */
    @BindView(R.id.fl_multi_link_vertical)
    FrameLayout fl_multi_link_vertical;

    /*单人观看布局*/
    @BindView(R.id.imv_multi_link_avatar)
    ImageView imv_multi_link_avatar;
    @BindView(R.id.tv_multi_link_nick)
    TextView tv_multi_link_nick;

    /**
     * Tapping this collapses the vertical list back to the horizontal strip.
     */
    @BindView(R.id.tv_multi_link_vertical)
    TextView tv_multi_link_vertical;
    @BindView(R.id.recycle_view_vertical)
    RecyclerView recycle_view_vertical;
    @BindView(R.id.recycle_view_horizontal)
    RecyclerView recycle_view_horizontal;

    /**
     * Read by position from both adapters; each update replaces the reference, so both adapters
     * always see the latest list passed in.
     */
    private ArrayList<LinkMicListUser> linkUsers;

    /**
     * Created together on the first multi-user update and reused afterwards; both render the same
     * list with different item layouts.
     */
    private MultiLinkInfoAdapter horizontalAdapter, verticalAdapter;

    public NiMoMultiLinkInfoView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoMultiLinkInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoMultiLinkInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the parent returns this view itself, so the binding below
        // fills this class's fields.
        View view = inflate(context, R.layout.living_multi_link_info_view, this);
        ButterKnife.bind(view);
        // All three click targets share onClick, which branches on the view id.
        ll_multi_link_one.setOnClickListener(this);
        ll_multi_link_horizontal.setOnClickListener(this);
        tv_multi_link_vertical.setOnClickListener(this);
    }

    /**
     * 多人连麦，使用rv进行处理，根据数据进行更新
     */
    public void updateLinkUsers(ArrayList<LinkMicListUser> linkUsers) {
        // A null or empty list hides the whole view and leaves the child layouts as they were.
        this.linkUsers = linkUsers;
        if (this.linkUsers != null && !this.linkUsers.isEmpty()) {
            setVisibility(VISIBLE);
            // Exactly one user: both list containers are hidden regardless of the expand state.
            if (this.linkUsers.size() == 1) {
                ll_multi_link_horizontal.setVisibility(GONE);
                fl_multi_link_vertical.setVisibility(GONE);
                // A null entry hides the single row while the view itself stays visible, so
                // nothing is shown.
                LinkMicListUser value = this.linkUsers.get(0);
                if (value != null) {
                    ll_multi_link_one.setVisibility(VISIBLE);
                    tv_multi_link_nick.setText(value.getSNickName());
                    // Loads the avatar as a circle through the URL-replacing request, with the
                    // default portrait as placeholder.
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                            .asCircle()
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .placeHolder(R.drawable.default_portrait_male)
                            .url(value.getSAvatar())
                            .into(imv_multi_link_avatar);
                } else {
                    ll_multi_link_one.setVisibility(GONE);
                }
            } else {
                // Two or more users: the single row is always hidden.
                ll_multi_link_one.setVisibility(GONE);
                // Keeps the expanded state across updates, so a new list does not collapse a
                // vertical list the user has opened.
                if (fl_multi_link_vertical.getVisibility() != VISIBLE) {
                    ll_multi_link_horizontal.setVisibility(VISIBLE);
                }
                // The adapters are built as a pair, so a null in either one rebuilds both with
                // fresh layout managers.
                if (horizontalAdapter == null || verticalAdapter == null) {
                    horizontalAdapter = new MultiLinkInfoAdapter(true);
                    recycle_view_horizontal.setAdapter(horizontalAdapter);
                    recycle_view_horizontal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    verticalAdapter = new MultiLinkInfoAdapter(false);
                    recycle_view_vertical.setAdapter(verticalAdapter);
                    recycle_view_vertical.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                }
                // Both are refreshed because each reads linkUsers directly, and the hidden one
                // must already be current when the user toggles.
                horizontalAdapter.notifyDataSetChanged();
                verticalAdapter.notifyDataSetChanged();
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_multi_link_one:
                // Only the single row reaches this branch, and that row always shows index 0.
                openUserRoom(linkUsers.get(0));
                break;

            case R.id.ll_multi_link_horizontal:
                //展开竖排列表，隐藏horizontal布局
                ll_multi_link_horizontal.setVisibility(GONE);
                fl_multi_link_vertical.setVisibility(VISIBLE);
                break;

            case R.id.tv_multi_link_vertical:
                fl_multi_link_vertical.setVisibility(GONE);
                ll_multi_link_horizontal.setVisibility(VISIBLE);
                break;
        }
    }

    private void openUserRoom(LinkMicListUser value) {
        // Users whose id is not positive are ignored, and no room is opened.
        if (value.getLUID() > 0) {
            // The intent carries the source tag, room id and user id, and is handed to
            // gotoLivingRoomWithConfirm instead of being started here.
            Intent localIntent = new Intent(getContext(), LivingRoomActivity.class);
            localIntent.putExtra("from", "multi_link_info");
            localIntent.putExtra("roomId", value.getLRoomID());
            localIntent.putExtra("anchorId", value.getLUID());
            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getContext(), localIntent);
        }
    }

    /**
     * Renders linkUsers in one orientation; the flag set at construction chooses the item layout
     * and the click behaviour.
     */
    final class MultiLinkInfoAdapter extends RecyclerView.Adapter<LinkItemViewHolder> {

        private boolean horizontal;

        MultiLinkInfoAdapter(boolean isHorizontal) {
            horizontal = isHorizontal;
        }

        @NonNull
        @Override
        public LinkItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @NonNull
        public LinkItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            int res;
            if (horizontal) {
                res = R.layout.living_multi_link_info_item_horizontal;
            } else {
                res = R.layout.living_multi_link_info_item_vertical;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
            return new LinkItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LinkItemViewHolder holder, int position) {
            LinkMicListUser value = linkUsers.get(position);
            if (value != null) {
                // An empty avatar URL sets the default portrait directly and skips the image
                // request.
                if (TextUtils.isEmpty(value.getSAvatar())) {
                    holder.avatarView.setImageResource(R.drawable.default_portrait_male);
                } else {
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                            .asCircle()
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .placeHolder(R.drawable.default_portrait_male)
                            .url(value.getSAvatar())
                            .into(holder.avatarView);
                }
                // Horizontal items, or vertical items whose layout has no tv_nick, get spacing and
                // the expand action instead of a nickname and a room link.
                if (horizontal || holder.nickView == null) {
                    RecyclerView.LayoutParams layoutParams
                            = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    // Only the first item sits flush; every later item gets a size_4 start margin
                    // (positions 0, 1, 2 give 0, m, m). The margin is set on each bind because
                    // recycled holders move between positions.
                    layoutParams.setMarginStart(position == 0 ? 0 :
                            (int) ResourceUtils.getDimension(NiMoApplication.getContext(), R.dimen.size_4));
                    // Tapping any horizontal item does the same as tapping the strip: it expands
                    // the vertical list.
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ll_multi_link_horizontal.setVisibility(GONE);
                            fl_multi_link_vertical.setVisibility(VISIBLE);
                        }
                    });
                } else {
                    holder.nickView.setText(value.getSNickName());
                    // Captures the user bound at this moment, so the click opens the room of the
                    // user shown in that row.
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUserRoom(value);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero items, so the adapters are safe to attach before any data
            // arrives.
            return linkUsers != null ? linkUsers.size() : 0;
        }
    }

    /**
     * Looks up the views once per item; nickView is null when the inflated layout has no tv_nick,
     * which onBindViewHolder checks.
     */
    static final class LinkItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nickView;

        LinkItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            nickView = itemView.findViewById(R.id.tv_nick);
        }
    }
}
