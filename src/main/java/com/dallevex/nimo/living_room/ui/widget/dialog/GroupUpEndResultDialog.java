/*
 * A result dialog that lists the prize records of an OpenLotteryRecordRsp in a vertical
 * RecyclerView, with a confirm button that closes it. createContentView inflates the layout,
 * attaches the adapter and layout manager, and fills the adapter from the record. It then styles
 * the confirm button and wires its click to dismiss.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.GroupUpRewardAdapter;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;

import java.util.ArrayList;

public class GroupUpEndResultDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private OpenLotteryRecordRsp record;
    private GroupUpRewardAdapter adapter;
    private TextView confirmText;

    public GroupUpEndResultDialog(Activity activity, OpenLotteryRecordRsp record) {
        super(activity);
        this.record = record;
        // Cancelling is turned off here, which leaves the confirm button as the way to close the
        // dialog.
        setCancelable(false);
    }

    @Override
    protected View createContentView(Activity activity, LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.nm_room_group_up_end_result_dialog, null);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycle_view);
        confirmText = root.findViewById(R.id.tv_confirm);
        adapter = new GroupUpRewardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached before fillRewards, so replaceRecords fills an adapter that is
        // already on the list.
        recyclerView.setAdapter(adapter);
        fillRewards();
        setupViews();
        return root;
    }

    @SuppressLint("DefaultLocale")
    private void fillRewards() {
        // A null prize list leaves the adapter empty. A non-null list is handed to the adapter as
        // a raw ArrayList.
        if (record.getVPrizeRecord() != null) {
            ArrayList records = record.getVPrizeRecord();
            adapter.replaceRecords(records);
        }
    }

    private void setupViews() {
        // The background is a rounded drawable built from a color in the activity's resources and
        // a corner-radius dimension in the application's resources.
        confirmText.setBackground(new CornersDrawable(
                getActivity().getResources().getColor(2131099882),
                NiMoApplication.getContext().getResources().getDimension(2131166016))
        );

        confirmText.setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        dismiss();
    }
}
