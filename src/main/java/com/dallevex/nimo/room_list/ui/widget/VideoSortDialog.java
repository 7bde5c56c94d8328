/*
 * Dialog with two sort choices: the top-videos option reports SORT_BY_PLAY_NUM and the latest
 * option reports SORT_BY_CREATED_TIME to the ClickCallback, then dismisses, while the shadow area
 * and cancel only dismiss. The callback is a plain field and not part of the arguments, so a
 * fragment recreated by the system has no callback until setClickCallback is called again.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.room_list.ui.utils.RoomListConstant;

public class VideoSortDialog extends BaseDialogFragment {

    public static final String TAG = "VideoSortDialog";

    private ClickCallback clickCallback;

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Arguments are an empty Bundle; no sort state is passed in.
     */
    public static VideoSortDialog newInstance() {

        VideoSortDialog fragment = new VideoSortDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ShareDialog);
        setCancelable(true);//控制点击外部区域是否可以消失。
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the root's own layout attributes are not applied. All four
        // ids looked up below must exist in this layout, or the setOnClickListener calls fail on a
        // null view.
        View view = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.room_list.R.layout.sports_video_sort_dialog, null, false);

        view.findViewById(com.dallevex.nimo.room_list.R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // host's state has been saved.
                dismissAllowingStateLoss();
            }
        });

        TextView txtTopVideos = (TextView) view.findViewById(com.dallevex.nimo.room_list.R.id.txt_top_videos);  // 热门视频
        txtTopVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set the choice is dropped, but the dialog still closes.
                if(clickCallback != null){
                    clickCallback.onSortSelected(RoomListConstant.SORT_BY_PLAY_NUM);
                }
                dismissAllowingStateLoss();
            }
        });
        TextView txtCancel = (TextView) view.findViewById(com.dallevex.nimo.room_list.R.id.txt_cancel);     // 取消
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        TextView txtLastestVideos = (TextView) view.findViewById(com.dallevex.nimo.room_list.R.id.txt_lastest_videos);     // 最新视频
        txtLastestVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallback != null){
                    clickCallback.onSortSelected(RoomListConstant.SORT_BY_CREATED_TIME);
                }
                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        // Any exception from starting the dialog or resetting the style is printed instead of
        // propagated.
        try {
            super.onStart();
            setStyle(DialogFragment.STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the dialog on a configuration change when the base class's canShowDialog accepts
        // the current activity.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives one of the two RoomListConstant sort keys.
     */
    public interface ClickCallback{
        void onSortSelected(String sortType);
    }

}
