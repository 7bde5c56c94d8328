/*
 * Shows the occupied seats of an audio room as a single row of nine columns. setData drops empty
 * seats and passes the rest to an AudioUserAdapter, which puts the host entry in front of them.
 * updateAnchor stores the host's uid and avatar in the adapter, then rebuilds the list from
 * LivingAudioManager's current seats so the new host data is shown and the selection is checked
 * again.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频直播间麦位列表
 *
 */
public class AudioListView extends FrameLayout {

    private RecyclerView recyclerView;

    private AudioUserAdapter adapter;

    public AudioListView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AudioListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, so recyclerView and adapter exist before setData or
     * updateAnchor can run.
     */
    private void initView() {
        inflate(getContext(), R.layout.living_room_audio_list, this);
        recyclerView = findViewById(R.id.rcv_user_list);

        adapter = new AudioUserAdapter(getContext());

        // The gap is whatever screen width is left after nine 34dp avatars, split by nine.
        // Example: at density 3 an item is 102px, nine take 918px, and on a 1080px screen (1080 -
        // 918) / 9 = 18px.
        final int itemWidth = DensityUtil.dip2px(getContext(), 34);
        final int itemCount = 9;
        int support = itemWidth * itemCount;

        int itemSpace = (CommonUtil.getScreenWidth(getContext()) - support) / itemCount;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), itemCount);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(0, itemSpace));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * seats must not be null, because size() is called on it. Entries with LUID 0 or below are
     * treated as empty seats and left out. An empty list still resets the adapter to the host
     * entry alone.
     */
    public void setData(List<MeetingSeat> seats) {
        if (adapter != null) {
            List<MeetingSeat> temp = new ArrayList<>();
            if (seats.size() > 0) {
                for (int i = 0; i < seats.size(); i++) {
                    if (seats.get(i).getLUID() > 0) {
                        temp.add(seats.get(i));
                    }
                }
            }

            adapter.setSeats(temp);
        }
    }

    /**
     * The anchor is updated before the list is rebuilt, because setSeats checks whether the
     * selected uid is still present and falls back to the anchor's uid.
     */
    public void updateAnchor(long lUid, String avatar) {
        if (adapter != null) {
            adapter.setAnchor(lUid, avatar);
            setData(LivingAudioManager.getInstance().getSeats());
        }
    }
}
