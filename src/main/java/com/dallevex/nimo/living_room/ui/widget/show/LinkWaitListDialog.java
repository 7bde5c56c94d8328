/*
 * A popup for a live room's guest link-up. It shows two guest slots, a scrolling wait list and an
 * apply button whose look and click action depend on linkState (apply, waiting for confirmation,
 * or on a slot). The wait list is the same List object as LivingShowLinkManager's waitUsers; the
 * adapter reads it directly, and onRoomMcListLoaded clears and refills it in place, which changes
 * the manager's list as well. refresh rebuilds everything in a set order: reset to apply, switch
 * to waiting if the current user is in the wait list, then switch to on-slot if the current user
 * holds a slot and can speak. onWaitListEvent and onRoomMcListLoaded apply later changes without a
 * full refresh.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.event.LinkWaitListViewEvent;
import com.dallevex.nimo.event.MediaFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.McUser;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import java.util.HashMap;
import java.util.List;

/**
 * Also listens for clicks on both guest avatars and on the apply button.
 */
class LinkWaitListDialog extends PopupWindow implements View.OnClickListener {
    private static final String TAG = "LinkWaitListDialog";

    private TextView
       guest1Name,
       guest2Name,
       waitCountText;

    private TextView applyLinkText;
    private AvatarViewV2
       guest1Avatar,
       guest2Avatar;
    private RecyclerView waitRecycler;

    private LinearLayout emptyLayout;

    private FrameLayout applyLayout;
    private LinearLayout guideLayout;

    /**
     * A value of -1 marks an empty slot; onClick uses it to choose between opening the guest's
     * profile and the apply flow.
     */
    private long guest1Uid = -1;
    private long guest2Uid = -1;

    /**
     * Shared by reference with the manager's list, never copied, so changes made elsewhere appear
     * here once the adapter is notified.
     */
    private List<McUser> waitList;
    /**
     * One of the three STATE_ constants; set by refresh, updateWaitList, showGuest, hideGuest and
     * onWaitListEvent, and read only by onClick.
     */
    private int linkState;

    Context context;

    /**
     * Values used only within linkState.
     */
    private static final int STATE_WAIT_CONFIRM = 111;
    private static final int STATE_QUEUED = 112;
    private static final int STATE_APPLY = 113;

    private McAdapter adapter;

    public LinkWaitListDialog(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        bindViews(contentView);

        // The transparent background and outside-touchable flag let a touch outside the content
        // reach the popup's own dismiss handling.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(2131821159);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void bindViews(View rootView) {
        context = rootView.getContext();
        TextView txtGuest1Lab = rootView.findViewById(R.id.txt_guest1_lab);
        // The two slot labels share one string resource, followed by " 1" or " 2".
        txtGuest1Lab.setText(ResourceUtils.getString(2131757600) + " 1");

        TextView txtGuest2Lab = rootView.findViewById(R.id.txt_guest2_lab);
        txtGuest2Lab.setText(ResourceUtils.getString(2131757600) + " 2");

        guest1Avatar = rootView.findViewById(R.id.imv_guest1);
        guest2Avatar = rootView.findViewById(R.id.imv_guest2);

        guest1Name = rootView.findViewById(R.id.txt_guest1_name);
        guest2Name = rootView.findViewById(R.id.txt_guest2_name);

        waitCountText = rootView.findViewById(R.id.txt_wait_count);
        applyLinkText = rootView.findViewById(R.id.txt_apply_link);

        applyLayout = rootView.findViewById(R.id.flt_apply);
        waitRecycler = rootView.findViewById(R.id.rlv_wait_mcuser);
        emptyLayout = rootView.findViewById(R.id.llt_wait_list_empty);
        guideLayout = rootView.findViewById(R.id.llt_guide);


        guest1Avatar.setOnClickListener(this);
        guest2Avatar.setOnClickListener(this);

        // Holds the manager's list itself, so every later read sees the manager's current
        // contents.
        waitList = LivingShowLinkManager.getInstance().waitUsers;
        adapter = new McAdapter();
        waitRecycler.setAdapter(adapter);
        waitRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

    }

    /**
     * Call before or while the popup is shown. Each later step may override the button the step
     * before set, so the order of resetGuests, updateWaitList and showGuest decides the final
     * state.
     */
    public void refresh() {
        resetGuests();
        applyLayout.setBackground(context.getResources().getDrawable(2131233004));
        applyLinkText.setText(ResourceUtils.getString(2131757578));
        applyLinkText.setTextColor(ResourceUtils.getColor(2131100318));
        applyLinkText.setCompoundDrawablesWithIntrinsicBounds(2131231980,0,0,0);
        linkState = STATE_APPLY;

        updateWaitList();
        // The anchor's own button gets a different background and no click listener, so the anchor
        // cannot apply. This runs after updateWaitList, so its background wins.
        if (UserMgr.getInstance().getUid() != LivingRoomManager.getInstance().getAnchorId()) {
            applyLayout.setOnClickListener(this);
        } else {
            applyLayout.setBackground(context.getResources().getDrawable(2131232936));
            applyLayout.setOnClickListener(null);
        }

        // Unchecked cast through a raw List; an element that isn't an McUser throws
        // ClassCastException here.
        for (McUser user : (List<McUser>) (List) LivingShowLinkManager.getInstance().mcUsers) {
            showGuest(user);
        }

        // The guide appears once ever, and only while the button still shows the apply text,
        // meaning neither waiting nor on a slot. The flag is saved at once, so a later refresh
        // never shows it again.
        if (!SharedPreferenceManager.getBoolean("living_preference", "link_wait_list_guide",false)
                && ResourceUtils.getString(2131757578).contentEquals(applyLinkText.getText())){
            guideLayout.setVisibility(View.VISIBLE);
            SharedPreferenceManager.putBoolean("living_preference", "link_wait_list_guide", true);
            // Hides the guide after the 5000 delay passed to the loader, but only if the popup is
            // still showing.
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (guideLayout != null && isShowing()) {
                        guideLayout.setVisibility(View.GONE);
                    }
                }
            }, 5000);
        }
    }

    private void resetGuests() {
        guest1Name.setText("");
        guest1Avatar.setImageDrawable(context.getResources().getDrawable(2131232354));
        guest1Uid = -1;

        guest2Name.setText("");
        guest2Avatar.setImageDrawable(context.getResources().getDrawable(2131232354));
        guest2Uid = -1;
    }

    @Override
    public void onClick(View v) {
        // Any click removes the guide.
        guideLayout.setVisibility(View.GONE);
        switch (v.getId()) {

            case R.id.imv_guest1:
                // An occupied slot opens that guest's profile through the message bus. An empty
                // slot is tracked, then asks for login, and in the apply state posts
                // MediaFragmentEvent 101.
                if (guest1Uid != -1){
                    NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(guest1Uid);
                }else {
                    // Tracking runs before the login check, so taps by logged-out users are
                    // counted too.
                    if (LivingShowLinkManager.getInstance().mcInfo != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
                        params.put("status", LivingShowLinkManager.getInstance().mcInfo.isAutoMc ? "free" : "ask");//ask/free
                        params.put("position", "1");

                        DataTrackerManager.getInstance().trackEvent("starshow_guestlive_detailsguest_click", params);
                    }
                    // If the login check fails, the popup closes and nothing more happens.
                    if (!LivingRoomUtil.checkLogin(context, "starshow", false, 51)) {
                        dismiss();
                        return;
                    }
                    if (linkState == STATE_APPLY) {
                        EventBusManager.post(new MediaFragmentEvent(101));
                    }
                }
                break;
            case R.id.imv_guest2:
                if (guest2Uid != -1) {
                    NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(guest2Uid);
                }else {

                    if (LivingShowLinkManager.getInstance().mcInfo != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
                        params.put("status", LivingShowLinkManager.getInstance().mcInfo.isAutoMc ? "free" : "ask");//ask/free
                        params.put("position", "2");

                        DataTrackerManager.getInstance().trackEvent("starshow_guestlive_detailsguest_click", params);
                    }
                    if (!LivingRoomUtil.checkLogin(context, "starshow", false, 51)) {
                        dismiss();
                        return;
                    }
                    if (linkState == STATE_APPLY) {
                        EventBusManager.post(new MediaFragmentEvent(101));
                    }
                }
                break;
            case R.id.flt_apply:

                HashMap<String, String> params = new HashMap<>();
                params.put("type", UserMgr.getInstance().isLogin() ? "logined" : "no_login");
                DataTrackerManager.getInstance().trackEvent("starshow_guestlive_ask_click", params);

                if (!LivingRoomUtil.checkLogin(context, "starshow", false, 51)) {
                    dismiss();
                    return;
                }
                // Waiting posts event 105 and closes. Apply posts event 101 and stays open. On a
                // slot, the user leaves through LinkFragmentEvent 102, with a "leave" tracking
                // event, and the popup closes.
                if (linkState == STATE_WAIT_CONFIRM) {
                    EventBusManager.post(new MediaFragmentEvent(105));
                    dismiss();
                } else if (linkState == STATE_APPLY) {
                    EventBusManager.post(new MediaFragmentEvent(101));
                } else if (linkState == STATE_QUEUED){
                    EventBusManager.post(new LinkFragmentEvent(102));
                    HashMap<String,String> map = new HashMap<>();
                    map.put("way","details");
                    DataTrackerManager.getInstance().trackEvent("starshow_guestlive_leave",map);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Can only move the button to waiting; it never resets it to apply, which refresh does first.
     * It does not notify the adapter.
     */
    public void updateWaitList() {
        if (waitList.size() > 0) {
            // The count is capped for display: 5 gives "(5)", 150 gives "(99+)".
            String text = "(" + (waitList.size() > 99 ? "99+" : waitList.size()) + ")";
            waitCountText.setText(text);

            // The loop stops at the first entry matching the current user.
            for (McUser user: waitList) {
                if (user.lUid == UserMgr.getInstance().getUid()) {
                    applyLayout.setBackground(context.getResources().getDrawable(2131232923));
                    applyLinkText.setText(ResourceUtils.getString(2131757581));
                    applyLinkText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    applyLinkText.setTextColor(ResourceUtils.getColor(2131100318));
                    linkState = STATE_WAIT_CONFIRM;
                    break;
                }
            }

            emptyLayout.setVisibility(View.GONE);
            waitRecycler.setVisibility(View.VISIBLE);
        } else {
            String text = "(0)";
            waitCountText.setText(text);
            waitRecycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * iIndex 1 or 2 picks the slot; any other index leaves both slots as they are. The current
     * user's button is still checked.
     */
    private void showGuest(McUser user) {
        String url = user.sDynamicAvatarBoxUrl;

        if (user.iIndex == 1) {
            guest1Name.setText(user.sName);
            guest1Avatar.loadAvatar(user.sImageUrl, url);
            guest1Uid = user.lUid;
        } else if (user.iIndex ==2) {
            guest2Name.setText(user.sName);
            guest2Avatar.loadAvatar(user.sImageUrl, url);
            guest2Uid = user.lUid;
        }

        if (user.lUid == UserMgr.getInstance().getUid()) {
            // If the user holds a slot but isCanSpeak is false, linkState and the button stay as
            // they were.
            if (LivingShowLinkManager.getInstance().isCanSpeak()) {
                linkState = STATE_QUEUED;
                applyLayout.setBackground(context.getResources().getDrawable(2131232932));
                applyLinkText.setText(ResourceUtils.getString(2131757587));
                applyLinkText.setTextColor(ResourceUtils.getColor(2131100292));
                applyLinkText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
    }

    /**
     * Empties the slot named by iIndex. If that user is the current user, the button returns to
     * apply, whatever state it was in.
     */
    private void hideGuest(McUser user) {

        if (user.iIndex == 1) {
            guest1Name.setText("");
            guest1Avatar.setImageDrawable(context.getResources().getDrawable(2131232354));
            guest1Uid = -1;
        } else if (user.iIndex ==2) {
            guest2Name.setText("");
            guest2Avatar.setImageDrawable(context.getResources().getDrawable(2131232354));
            guest2Uid = -1;
        }

        if (user.lUid == UserMgr.getInstance().getUid()) {
            linkState = STATE_APPLY;
            applyLayout.setBackground(context.getResources().getDrawable(2131233004));
            applyLinkText.setText(ResourceUtils.getString(2131757578));
            applyLinkText.setTextColor(ResourceUtils.getColor(2131100318));
            applyLinkText.setCompoundDrawablesWithIntrinsicBounds(2131231980,0,0,0);
        }
    }

    /**
     * Reads the size of the shared list, so the list must already hold the change before this
     * runs. Code 111 is an added entry; code 112 is a removed one; 113 and 114 fill and empty a
     * slot. Any other code is ignored.
     */
    public void onWaitListEvent(LinkWaitListViewEvent event) {

        // This branch always shows the recycler, even if the list happens to be empty.
        if (event.getCode() == 111) {
            String text = "(" + (waitList.size() > 99 ? "99+" : waitList.size()) + ")";
            waitCountText.setText(text);
            adapter.notifyDataSetChanged();

            waitRecycler.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            McUser user = (McUser) event.getData();
            if (user.lUid == UserMgr.getInstance().getUid()) {
                applyLayout.setBackground(context.getResources().getDrawable(2131232923));
                applyLinkText.setText(ResourceUtils.getString(2131757581));
                applyLinkText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                applyLinkText.setTextColor(ResourceUtils.getColor(2131100318));
                linkState = STATE_WAIT_CONFIRM;
            }
        } else if (event.getCode() == 112) {
            if (waitList.size() > 0) {
                String text = "(" + (waitList.size() > 99 ? "99+" : waitList.size()) + ")";
                waitCountText.setText(text);
                adapter.notifyDataSetChanged();
            } else {
                String text = "(0)";
                waitCountText.setText(text);
                waitRecycler.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            McUser user = (McUser) event.getData();
            // A removed entry for the current user returns the button to apply.
            if (user.lUid == UserMgr.getInstance().getUid()) {
                applyLayout.setBackground(context.getResources().getDrawable(2131233004));
                applyLinkText.setText(ResourceUtils.getString(2131757578));
                applyLinkText.setCompoundDrawablesWithIntrinsicBounds(2131231980,0,0,0);
                applyLinkText.setTextColor(ResourceUtils.getColor(2131100318));
                linkState = STATE_APPLY;
            }
        } else if (event.getCode() == 113) {
            McUser user = (McUser) event.getData();
            showGuest(user);
        } else if (event.getCode() == 114) {
            McUser user = (McUser) event.getData();
            hideGuest(user);
        }
    }

    /**
     * Replaces the shared list's contents and posts LinkWaitListViewEvent 122. If the current user
     * is no longer listed, updateWaitList does not reset a waiting button. A null response is only
     * logged; a null vUserList would make addAll throw.
     */
    public void onRoomMcListLoaded(GetRoomMcListRsp rsp) {
        if (rsp != null) {
            waitList.clear();
            waitList.addAll(rsp.vUserList);
            EventBusManager.post(new LinkWaitListViewEvent(122));
            updateWaitList();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            LogUtil.d(TAG, "");
        }
    }

    class McAdapter extends RecyclerView.Adapter<VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public VH inflateHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.link_wait_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Binds straight from the shared list, so a change without notifyDataSetChanged can
            // leave rows out of step with it.
            final McUser user = waitList.get(position);
            holder.nameText.setText(user.sName);

            int res = 0;
            // 根据 iSex 选择名字后的图标
            switch (user.iSex){
                case 1:
                    res = 2131232409;
                    break;
                case 2:
                    res = 2131232219;
                    break;

                case 3:
                    res = 2131232609;
                    break;
            }
            if (res != 0){
                holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,res,0);
            } else {
                holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            holder.avatar.loadAvatar(user.sImageUrl, user.sDynamicAvatarBoxUrl);

            if (user.iRoyalLevel > 0){
                // Levels above 5 are clamped, and the clamp is written back into the shared
                // McUser: 7 becomes 5.
                if (user.iRoyalLevel > 5){
                    user.iRoyalLevel = 5;
                }
                // A bitmap cached under a key such as "NobleVIP_5" is used first; otherwise the
                // icon is loaded from the URL for that level.
                Bitmap noblePurpleBitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + user.iRoyalLevel);
                if (noblePurpleBitmap != null&&!noblePurpleBitmap.isRecycled()){
                    holder.vipBadge.setImageBitmap(noblePurpleBitmap);
                }else{
                    String url = NobleVipStyleUtil.getNobleIconUrls().get(user.iRoyalLevel);
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(holder.vipBadge);
                }
                holder.vipBadge.setVisibility(View.VISIBLE);
            }else{
                // Hidden for non-positive levels, so a recycled row doesn't keep an earlier badge.
                holder.vipBadge.setVisibility(View.GONE);
            }

            // A row's avatar opens that user's profile and sends a tracking event with no
            // parameters.
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(user.lUid);
                    DataTrackerManager.getInstance().trackEvent("starshow_guestlive_imformation_click",null);

                }
            });

        }

        @Override
        public int getItemCount() {
            // Guards against a null list, which shows as zero rows.
            return waitList != null ? waitList.size() : 0;
        }
    }

    /**
     * Holds the avatar, name and badge views that onBindViewHolder fills for each wait-list row.
     */
    class VH extends RecyclerView.ViewHolder {

        AvatarViewV2 avatar;
        TextView nameText;
        ImageView vipBadge;

        VH(View view) {
            super(view);
            avatar = view.findViewById(R.id.imv_wait_user_head);
            nameText = view.findViewById(R.id.txt_wait_user_name);
            vipBadge = view.findViewById(R.id.imv_vip_decoration);
        }

    }

}
