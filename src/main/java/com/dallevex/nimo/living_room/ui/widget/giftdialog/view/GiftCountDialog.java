/*
 * Shows a small popup listing the preset gift counts held by the GiftSelected singleton, plus an
 * "other" entry that opens GiftOtherCountDialog for a custom count. Either path hands the chosen
 * count to OnPopWindowsListener.onCountSelected and records an analytics event, and a preset pick
 * or a tap on "other" also posts a GiftOtherCount event. Every dismissal of the popup calls
 * onDismiss3. The listener should be set before the user can pick, and show sizes the popup from
 * the current list length each time it opens.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.GiftOtherCount;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;
import java.util.List;

/**
 * <p>Description 礼物次数选择弹窗</p>
 */
public class GiftCountDialog {

    /**
     * Together with sceneType, chooses the light or dark styling in applyTheme and the row views,
     * and decides whether show lifts the popup by the navigation bar height.
     */
    private boolean isFullScreen;
    /**
     * Value 2 adds a second tracking event to each selection; values 2 and 3 enable the navigation
     * bar lift in show.
     */
    private int sceneType;

    private View contentView;
    private PopupWindow popupWindow;
    private Context context;
    private CountAdapter adapter;
    private OnPopWindowsListener popWindowsListener;
    private TextView otherCountText;
    /**
     * Created on the first tap of the "other" entry and reused afterwards, so its count callback
     * is bound once.
     */
    private GiftOtherCountDialog otherCountDialog;
    LinearLayout rootLayout;
    private SnapPlayRecyclerView recyclerView;

    public GiftCountDialog(Context context, boolean isFullScreen, int sceneType) {
        this.context = context;
        this.isFullScreen = isFullScreen;
        this.sceneType = sceneType;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.gift_count_dialog, null);
        recyclerView = contentView.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        rootLayout = contentView.findViewById(R.id.llt_gift_count_root);
        otherCountText = contentView.findViewById(R.id.tv_other_count);
        // Must run after rootLayout and otherCountText are looked up, because it styles both.
        applyTheme();
        adapter = new CountAdapter();
        recyclerView.setAdapter(adapter);
        // The width is fixed at 130dp; the height is replaced in show once the number of rows is
        // known.
        popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(this.context, 130.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The transparent background, with outside touch enabled below, lets a tap outside the
        // popup dismiss it without drawing a visible frame.
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        otherCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherCountDialog == null) {
                    otherCountDialog = new GiftOtherCountDialog(GiftCountDialog.this.context, new GiftOtherCountDialog.OnCountListener() {
                        @Override
                        public void onCountSelected(int count) {
                            trackOtherCount(count);
                            popWindowsListener.onCountSelected(count);
                        }
                    });
                }
                EventBusManager.post(new GiftOtherCount());
                otherCountDialog.show();
                // Dismissing here also fires the dismiss listener, so onDismiss3 runs while the
                // custom count dialog is opening.
                popupWindow.dismiss();
                trackSelectedCount("other");
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The list is read again at click time and the position is checked against its
                // current size; a stale position past the end does nothing.
                List<Integer> countList = GiftSelected.getInstance().getSelectNumList();
                if (countList.size() > position) {
                    int count = countList.get(position);
                    popWindowsListener.onCountSelected(count);
                    popupWindow.dismiss();
                    trackSelectedCount(String.valueOf(count));
                    EventBusManager.post(new GiftOtherCount());
                }
            }
        });

        // Runs on every dismissal, whether from a selection, the "other" entry or an outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWindowsListener != null)
                    popWindowsListener.onDismiss3();
            }
        });
    }

    /**
     * The light background and text color apply only when not full screen, not in night mode and
     * sceneType is not 2; any of those switches to the landscape background and the other-count
     * text color.
     */
    private void applyTheme() {
        if(!isFullScreen && !NightShiftManager.getInstance().isNightMode() && sceneType != 2){
            otherCountText.setTextColor(ResourceUtils.getColor(R.color.gift_other_count_text_color));
            rootLayout.setBackgroundResource(R.drawable.gift_dialog_bg);
        } else {
            otherCountText.setTextColor(ResourceUtils.getColor(2131100013));
            rootLayout.setBackgroundResource(R.drawable.shape_gift_dialog_land_bg);
            otherCountText.setTextColor(ResourceUtils.getColor(R.color.color_gift_other_count_text));
        }
    }

    /**
     * Buckets the custom count for reporting: 45 falls in "31-60", 299 in "61-299", 300 in
     * "300-499", and 0 or a negative value in "1-10" because the first branch has no lower bound.
     */
    private void trackOtherCount(int number) {
        HashMap<String, String> map = new HashMap<>();
        String  numberRange;
        if (number<=10){
            numberRange = "1-10";
        } else if (number>10 && number<=30){
            numberRange = "11-30";
        } else if (number>30 && number<=60){
            numberRange = "31-60";
        } else if (number>60 && number<=299){
            numberRange = "61-299";
        } else if (number>299 && number<=499){
            numberRange = "300-499";
        } else {
            numberRange = "500+";
        }
        map.put("number_range", numberRange);
        map.put("number", String.valueOf(number));
        // Scene 2 sends its own event in addition to the generic one below, so such a selection
        // produces two events.
        if(sceneType == 2){
            DataTrackerManager.getInstance().trackEvent("show_giftshop_numberselect_other", map);
        }
        DataTrackerManager.getInstance().trackEvent("giftshop_numberselect_other", map);
    }

    /**
     * Receives either the preset count as text or the literal "other" from the custom entry.
     */
    private void trackSelectedCount(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("number_name", number);
        if(sceneType == 2){
            DataTrackerManager.getInstance().trackEvent("show_giftshop_numberselect_select", map);
        }
        DataTrackerManager.getInstance().trackEvent("giftshop_numberselect_select", map);
    }

    /**
     * Popup height is one row height per preset count plus one extra row height and 9dp; with five
     * counts that is 5*33 + 33 + 9 dp, each part converted to pixels separately.
     */
    public void show(View v, View v2) {
        // Does nothing while already showing, so repeated taps on the anchor do not reposition it.
        if (!popupWindow.isShowing()) {
            // Rebinds the rows to the current singleton list before the height is derived from
            // that same list.
            adapter.notifyDataSetChanged();
            int height1 = DensityUtil.dip2px(context, 33.0F);
            int height2 = DensityUtil.dip2px(context, 9.0F);
            popupWindow.setHeight(GiftSelected.getInstance().getSelectNumList().size() * height1 + height1 + height2);
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                int realHeight = SystemUI.getScreenRealHeight(activity);
                int anchorHeight = v.getHeight();
                int magin = DensityUtil.dip2px(context, 3.0F);
                // Full screen has no navigation bar to clear, so the lift below is zero there.
                int navigationHeight = isFullScreen? 0 : SystemUI.getNavigationBarHeight();
                int measureHeight = 0;
                if (activity != null && activity.getWindow() != null && activity.getWindow().findViewById(android.R.id.content) != null) {
                    measureHeight = activity.getWindow().findViewById(android.R.id.content).getMeasuredHeight();
                }
                // With bottom gravity y is measured up from the bottom of the decor view: the
                // anchor's height plus a 3dp gap.
                int y = anchorHeight + magin;
                // Lift above the navigation bar when the content does not fill the real screen
                if (sceneType == 2 || sceneType == 3) {
                    if (realHeight != measureHeight) {
                        y += navigationHeight;
                    }
                }

                // END in left-to-right layouts and START in right-to-left ones, so the x offset of
                // three quarters of the anchor width is taken from the side the anchor is likely
                // on.
                int mGravity = CommonUtil.isRtlLayout() ? Gravity.START : Gravity.END;
                popupWindow.showAtLocation(
                        activity.getWindow().getDecorView(),
                        Gravity.BOTTOM | mGravity,
                        v.getWidth() * 3 / 4,
                        y);

            } else {
                // Without an Activity the popup is placed in the anchor's own window,
                // bottom-start, at three quarters of its width and 1.3 times its height.
                popupWindow.showAtLocation(v, Gravity.START | Gravity.BOTTOM, v.getWidth() * 3 / 4, (int) (v.getHeight() * 1.3));
            }

        }
    }

    /**
     * Reads the list straight from the GiftSelected singleton on every count and bind, holding no
     * copy of its own.
     */
    private class CountAdapter extends RecyclerView.Adapter<CountAdapter.ViewHolder> {

        OnItemClickListener itemClickListener;

        @Override
        public int getItemCount() {
            return GiftSelected.getInstance().getSelectNumList().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemRoot;
            ImageView lineView;
            TextView numberText;


            public ViewHolder(View itemView) {
                super(itemView);
                itemRoot = itemView.findViewById(R.id.rlt_root);
                lineView = itemView.findViewById(R.id.iv_line);
                numberText = itemView.findViewById(R.id.tv_number);
                // The row uses the dark line and text color when full screen, in night mode, or in
                // scene 2 or 3; scene 3 does not change the popup background in applyTheme.
                if (isFullScreen
                        || NightShiftManager.getInstance().isNightMode()
                        || sceneType == 2
                        || sceneType == 3){
                    lineView.setBackgroundResource(R.color.line_gift_other_count);
                    numberText.setTextColor(ResourceUtils.getColor(R.color.color_gift_other_count_text));
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GiftCountDialog.this.context).inflate(R.layout.gift_count_dialog_item, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The Object cast selects String.valueOf(Object), which prints the Integer's value.
            holder.numberText.setText(String.valueOf((Object) GiftSelected.getInstance().getSelectNumList().get(position)));
            // The bound position is captured here; the click handler rechecks it against the list
            // size.
            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position);
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnPopWindowsListener(OnPopWindowsListener onPopwindowsListener) {
        popWindowsListener = onPopwindowsListener;
    }

    /**
     * onDismiss3 runs after every dismissal, including the ones that follow a selection;
     * onCountSelected receives either a preset count or the custom count from the other dialog.
     */
    public interface OnPopWindowsListener {
        void onDismiss3();

        void onCountSelected(int carNumber);
    }
}
