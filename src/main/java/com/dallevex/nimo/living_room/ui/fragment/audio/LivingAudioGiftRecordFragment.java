/*
 * Shows the gift records held by the GiftRecordManager singleton as a vertical list inside a
 * dialog, with the total price in a text view and an empty-state text when there are no records.
 * onCreateView builds the views and adapter. onViewCreated fills them from the manager's current
 * records and total, then registers the fragment as a change listener, and onDestroyView
 * unregisters it. Between those two calls the manager's callbacks drive item notifications, list
 * or empty-text visibility, and the total text. Tapping the area outside the panel closes the
 * dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioGiftRecordAdapter;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.List;

public class LivingAudioGiftRecordFragment extends BaseDialogFragment implements View.OnClickListener, GiftRecordManager.RecordDataChangeListener {

    public static final String TAG = "LivingAudioGiftRecordFragment";

    private TextView totalCountView;
    private RecyclerView recordRecyclerView;

    private LivingAudioGiftRecordAdapter adapter;
    private View outsideView;
    private TextView emptyView;

    public static LivingAudioGiftRecordFragment newInstance() {
        return new LivingAudioGiftRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131820786);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root gets no layout params from the dialog's
        // container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.audio_gift_record_dialog, null, false);

        emptyView = view.findViewById(R.id.tv_empty);
        totalCountView = view.findViewById(R.id.tv_total_count);
        recordRecyclerView = view.findViewById(R.id.rcv_gift_record);
        outsideView = view.findViewById(R.id.view_outsize);

        adapter = new LivingAudioGiftRecordAdapter();
        recordRecyclerView.setAdapter(adapter);
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The outside view is the only view given this listener, and onClick checks for it before
        // dismissing.
        outsideView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is handed the manager's list as returned; a null or empty list shows the
        // empty text instead of the list.
        List records = GiftRecordManager.getInstance().getRecords();
        adapter.setGifts(records);
        adapter.notifyDataSetChanged();

        if (records != null && records.size() > 0) {
            recordRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recordRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        totalCountView.setText(String.valueOf(GiftRecordManager.getInstance().getTotalPrice()));

        // Registered only after the first fill, so every callback adjusts a screen that already
        // shows the current data; the matching removal is in onDestroyView.
        GiftRecordManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GiftRecordManager.getInstance().removeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == outsideView && CommonViewUtil.isActivityAlive(getActivity())) {
            // Allowing state loss means a dismiss after the activity has saved its state does not
            // throw.
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onRecordAdded() {
        // Callbacks can arrive while the fragment is not attached, and they are dropped then.
        if (!isAdded()) return;
        if (adapter == null) return;

        // Treats the newest record as the last adapter item: with 3 items after the add, position
        // 2 is reported as inserted. This relies on the adapter's count already including the new
        // record.
        int allCount = adapter.getItemCount();
        if (allCount > 0) {
            adapter.notifyItemInserted(allCount - 1);

            recordRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recordRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChanged(int index) {
        if (!isAdded()) return;
        if (adapter == null) return;

        // Out-of-range indexes, such as -1 or the item count, are ignored.
        if (index >= 0 && index < adapter.getItemCount()) {
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onTotalChanged(long totalCount) {
        if (!isAdded()) return;
        if (totalCountView == null) return;
        totalCountView.setText(String.valueOf(totalCount));
    }

    @Override
    public void onCleared() {
        if (!isAdded()) return;
        if (adapter == null) return;

        adapter.notifyDataSetChanged();
    }
}
