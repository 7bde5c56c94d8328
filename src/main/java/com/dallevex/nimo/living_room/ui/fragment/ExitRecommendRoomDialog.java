/*
 * Shows a full-screen, non-cancelable dialog that lists recommended live rooms in a two-column
 * grid when the user leaves a room. onCreate takes the current room, picks the room type from the
 * arguments or from the room, derives the user flags and asks LivingRoomViewModel for
 * recommendations. The LiveData observer fills the adapter created in onCreateView or dismisses on
 * an empty result. dismissStatus, recommendCount and the flags are shared with trackEvent, so
 * every tracked event carries them. Tapping a room opens LivingRoomActivity, and the close button
 * dismisses and forwards a back press.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.ExitRecommendRoomAdapter;
import com.dallevex.nimo.living_room.ui.utils.ExitRecommendUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExitRecommendRoomDialog extends BaseDialogFragment {
    public static final String TAG = "ExitRecommendRoomDialog";

    private final String notCompleted = "not_completed";
    private final String success = "success";
    private final String fail = "fail";

    private ExitRecommendRoomAdapter adapter;
    private RoomBean room;
    private boolean newUser;
    private boolean typeTipEnabled;
    private boolean shortTimeUser;
    private long roomType;
    private String roomTypeName;

    private View loadingView;
    /**
     * Starts as fail and changes only when recommendations arrive, so fail means the list was
     * never shown.
     */
    private String dismissStatus = fail;
    /**
     * Stays empty unless shortTimeUser is set in onCreate.
     */
    private String fromSource = "";
    private int recommendCount = 0;

    public static ExitRecommendRoomDialog newInstance() {
        return new ExitRecommendRoomDialog();
    }

    public static ExitRecommendRoomDialog newInstance(long roomType, String roomTypeName) {
        ExitRecommendRoomDialog dialog = new ExitRecommendRoomDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("roomType", roomType);
        bundle.putString("roomTypeName", roomTypeName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2131820785);
        // Back presses and outside touches cannot dismiss the dialog; only the close button, an
        // item tap or an empty result close it.
        setCancelable(false);
        room = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // Without a current room nothing is loaded or observed, and all flags keep their false
        // defaults.
        if (room == null)
            return;
        Bundle bundle = getArguments();
        // Arguments, when present, replace the room's own type. A Bundle without those keys yields
        // 0 and null.
        if (bundle != null) {
            roomType = bundle.getLong("roomType");
            roomTypeName = bundle.getString("roomTypeName");
        } else {
            roomType = room.getRoomType();
            roomTypeName = room.getRoomTypeName();
        }
        LivingRoomViewModel roomViewModel = ViewModelProviders.of(this).get(LivingRoomViewModel.class);
        //获得所在区域 解析失败时使用默认值
        int area = 1033;
        try {
            area = Integer.parseInt(RegionProvider.getArea());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        newUser = !AppFlyerSdk.getInstance().isOrganicUser();
        typeTipEnabled = ExitRecommendUtil.getInstance().isNewUser();
        shortTimeUser = ExitRecommendUtil.getInstance().isRecommendCountReached();
        if (shortTimeUser) {
            // A room source of "h5" is tracked as "share"; any other source, including null, is
            // tracked as "push".
            fromSource = "h5".equals(LivingRoomManager.getInstance().getRoomSource()) ? "share" : "push";
        }
        // Each boolean flag is sent as 1 or 0.
        roomViewModel.loadLiveRoomList(newUser ? 1 : 0, roomType, area, room.getId(), typeTipEnabled ? 1 : 0, shortTimeUser ? 1 : 0);
        // LiveData delivers only while this fragment is at least started, which is after
        // onCreateView, so adapter and loadingView are already set when this runs.
        roomViewModel.liveRoomViews.observe(this, new Observer<ArrayList<LiveRoomView>>() {
            @Override
            public void onChanged(@Nullable ArrayList<LiveRoomView> recommends) {
                onRoomsLoaded(recommends);
            }

            public void onRoomsLoaded(@Nullable ArrayList<LiveRoomView> rooms) {
                // A null or empty result closes the dialog while dismissStatus is still fail, so
                // the overridden dismissAllowingStateLoss logs a failed show.
                if (rooms == null || rooms.isEmpty()) {
                    dismissAllowingStateLoss();
                } else {
                    adapter.setData(rooms);
                    loadingView.setVisibility(View.GONE);
                    ExitRecommendUtil.getInstance().recordRoomRecommendShown();
                    recommendCount = rooms.size();
                    // Status is not_completed when the type being shown differs from the current
                    // room's type. For example, arguments with type 5 while the room has type 3
                    // give not_completed; otherwise success.
                    dismissStatus = room != null && roomType != room.getRoomType() ? notCompleted : success;
                    trackEvent("sys/show/leaveroom_recommend");
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(attributes);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the size comes from onStart, which sets the
        // window to match the parent.
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.exit_recommend_room_dialog, null, false);
        TextView textView = view.findViewById(R.id.tv_game_type_tips);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        loadingView = view.findViewById(R.id.common_loading);
        // The type tip appears only for users who have both typeTipEnabled and newUser, and only
        // with a non-empty type name. Both flags are set in onCreate, which runs before this
        // method.
        if (typeTipEnabled && newUser && !TextUtils.isEmpty(roomTypeName)) {
            textView.setVisibility(View.VISIBLE);
            String content = String.format(ResourceUtils.getString(2131756485), roomTypeName);
            SpannableStringBuilder ss = new SpannableStringBuilder(content);
            int index = content.indexOf(roomTypeName);
            // When the name is not in the formatted text, the tip is shown without a colored span.
            if (index != -1) {
                ForegroundColorSpan gameTypeSpan = new ForegroundColorSpan(ResourceUtils.getColor(getContext(), 2131100394));
                ss.setSpan(gameTypeSpan, index, index + roomTypeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ss);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ExitRecommendRoomAdapter(getActivity(), typeTipEnabled, newUser, room != null && room.getTemplateType() == 2);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<LiveRoomView>() {
            @Override
            public void onItemClick(View view, LiveRoomView item, int position) {
                RoomBean data = GameRoomUtils.toRoomBean(item);
                // If the item cannot be converted or the activity is gone, the tap does nothing
                // and the dialog stays open.
                if (data != null && getActivity() != null) {
                    // Positions are tracked from 1, so the first grid item reports "1".
                    trackEvent("usr/click/leaveroom_recommend", position + 1);
                    Intent intent = new Intent();
                    intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("from", "exit_recommend");
                    bundle1.putLong("roomId", data.getId());
                    bundle1.putLong("anchorId", data.getAnchorId());
                    bundle1.putLong("room_type_list", data.getRoomType());//游戏id
                    bundle1.putInt("templateType", data.getTemplateType());
                    bundle1.putInt("businessType",data.getBusinessType());
                    List<HomeRoomScreenShotBean> screenShotBeans = data.getRoomScreenshots();
                    if (screenShotBeans != null) {
                        // Only the first screenshot with key 2 supplies the loading picture URL;
                        // if there is none, the extra is left out.
                        for (HomeRoomScreenShotBean screenShotBean : screenShotBeans) {
                            if (screenShotBean.getKey() == 2) {
                                bundle1.putString("loading_pic_url", screenShotBean.getUrl());
                                break;
                            }
                        }
                    }
                    intent.putExtras(bundle1);
                    LivingFloatingVideoUtil.gotoLivingRoomWithBean(getActivity(),intent,data);
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }

    @OnClick(R.id.iv_close)
    public void onViewClick() {
        trackEvent("usr/click/close_leaveroom_recommend");
        dismissAllowingStateLoss();
        if (getActivity() != null) {
            // The back press is forwarded after the dismiss, so the hosting activity handles it as
            // well.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Only a dialog closing before any list was shown logs a show event, with status fail and
        // number 0. Successful closes skip this because the status was already updated.
        if (fail.equalsIgnoreCase(dismissStatus)) {
            trackEvent("sys/show/leaveroom_recommend");
        }
        super.dismissAllowingStateLoss();
    }

    private void trackEvent(String event) {
        // Passing -1 selects the branch that logs status and count instead of a position.
        trackEvent(event, -1);
    }

    private void trackEvent(String event, int position) {
        HashMap<String, String> map = new HashMap<>();
        // Click events carry only a position; all other events carry the dismiss status and the
        // number of recommendations.
        if (position > -1) {
            map.put("position", String.valueOf(position));
        } else {
            map.put("status", dismissStatus);
            map.put("number", String.valueOf(recommendCount));
        }
        map.put("streameruid", String.valueOf(room != null ? room.getAnchorId() : 0));
        // typeTipEnabled takes priority: it gives new_user_channel or new_user_organic depending
        // on newUser. Otherwise shortTimeUser gives short_time, and any other case gives old_user.
        map.put("user_type", typeTipEnabled ? newUser ? "new_user_channel" : "new_user_organic" :
                shortTimeUser ? "short_time" : "old_user");
        map.put("oms_ID", String.valueOf(ExitRecommendUtil.getInstance().getConfigId()));
        map.put("from", fromSource);
        DataTrackerManager.getInstance().trackEvent(event, map);
    }
}
