/*
 * Bottom-anchored rank dialog that hosts one of two child fragments in the fragment_holder view of
 * its layout. The static factories pack their values into an arguments Bundle. On first creation
 * onCreate reads them and picks the gift/fan rank fragment when roomId is positive, and the PK
 * rank fragment with the top-fans object otherwise. roomId is the shared switch: onStart uses it
 * again to size the window, so on recreation only roomId is re-read.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowVerticalGiftRankFanFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowPKRankFragment;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimobase.SyncPKTop3Fans;

public class LivingRoomShowRankDialog extends DialogFragment {

    public static final int TAB_GIFT_RANK = 0;

    public static final int TAB_PK_RANK = 1;

    public static final String TAG = "LivingRoomShowRankDialog";

    long anchorId;
    String avatarUrl = "";
    private boolean side;

    private long roomId;
    private long viewerNum;
    private int tabIndex;
    private SyncPKTop3Fans pkTopFans;

    /**
     * Stores only the fans object, so onCreate reads roomId as 0 (the Bundle default) and shows
     * the PK rank fragment in the 336dp window.
     */
    public static LivingRoomShowRankDialog createWithPkFans(SyncPKTop3Fans fans) {
        LivingRoomShowRankDialog dialog = new LivingRoomShowRankDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("syncPKTop3Fans", fans);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * A positive roomId selects the gift/fan rank fragment and the 380dp height. A roomId of 0 or
     * below falls through to the PK branch with a null fans object, since no fans key is stored.
     */
    public static LivingRoomShowRankDialog createForRoom(long roomId, long viewerNum, int tabIndex) {
        LivingRoomShowRankDialog dialog = new LivingRoomShowRankDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("living_room_viewer_num", viewerNum);
        bundle.putInt("tabIndex", tabIndex);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131820758);
        // Children are added only when there is no saved state. After recreation the child
        // fragment manager restores the fragment it already had, and adding again would put a
        // second one into the holder.
        if (savedInstanceState == null) {
            final Bundle arguments = getArguments();
            if (arguments != null) {
                anchorId = arguments.getLong("anchorId");
                avatarUrl = arguments.getString("avatarUrl");
                side = arguments.getBoolean("side");
                roomId = arguments.getLong("roomId");
                viewerNum = arguments.getLong("living_room_viewer_num");
                tabIndex = arguments.getInt("tabIndex");
                pkTopFans = (SyncPKTop3Fans) arguments.getSerializable("syncPKTop3Fans");
                if (roomId > 0){
                    getChildFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragment_holder, LivingShowVerticalGiftRankFanFragment.newInstance(roomId, viewerNum, tabIndex))
                            .commit();
                } else {
                    getChildFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragment_holder, LivingShowPKRankFragment.newInstance(pkTopFans))
                            .commit();
                }
            }
        } else if (getArguments() != null) {
            // On the restored path roomId is needed again only so onStart picks the same height as
            // before.
            roomId = getArguments().getLong("roomId");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                // 336dp for the PK view and 380dp for the room rank view, passed through
                // DensityUtil.dpToPx before being set as the window height.
                int dialogHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 336);
                if (roomId > 0) {
                    dialogHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 380);
                }
                // Pins the window to the bottom edge at full width; dimAmount 0 leaves the content
                // behind the dialog unshaded.
                params.gravity = Gravity.BOTTOM;
                params.height = dialogHeight;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0;
                getDialog().getWindow().setAttributes(params);

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        return inflater.inflate(R.layout.living_room_show_rank_dialog_layout, container, false);
    }

}
