/*
 * Full-screen filter dialog for the discovery list, where the user picks a display mode (by count
 * or by recommendation) and toggles live tags, then applies, cancels, resets or swipes down. On
 * open it snapshots the view model's selected language ids, selected tag ids and tag list, and
 * from then on it edits the view model's lists directly. Cancel and a strong downward swipe copy
 * the snapshot back and dismiss the dialog. The apply button is enabled only while hasChanges
 * finds that the mode or either selection differs from the snapshot. Subclasses supply onApply and
 * onReset.
 */
package com.dallevex.nimo.room_list.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.app_main.viewmodel.DiscoveryViewModel;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.room_list.bean.LiveTagBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.LiveTagAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.IOnRecycleViewItemClickListener;
import com.dallevex.nimo.room_list.ui.widget.NimoGestureListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DiscoveryBottomDialog extends Dialog implements View.OnClickListener {

    /**
     * Compared with GestureDetector's distanceY, which is negative when the finger moves down. A
     * value below -70 means a downward move of more than 70 pixels between two scroll callbacks.
     */
    private static final int SWIPE_THRESHOLD = -70;
    private Context context;

    @BindView(R.id.img_select_count_dis)
    ImageView imgSelectCount;

    @BindView(R.id.img_select_recommend_dis)
    ImageView imgSelectRecommend;
    @BindView(R.id.rv_live_dialog)
    RecyclerView mTagRvView;
    @BindView(R.id.tv_live_dialog_apply)
    TextView tvApply;
    @BindView(R.id.ll_discovery_dialog)
    LinearLayout rootView;

    private GestureDetector gestureDetector;
    private DiscoveryViewModel viewModel;
    /**
     * onClick sets this to 1 for count or 2 for recommendation; until then it holds the stored
     * value.
     */
    private int selectedOption = 0;
    /**
     * Stored mode read at open, used as the baseline for hasChanges.
     */
    private int originalOption = 0;
    private List<LiveTagBean> savedTags;
    private LiveTagAdapter tagAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * savedTagIds copies selectedLanguageIds and savedTagNames copies selectedTagIds.
     */
    private ArrayList<Integer> savedTagIds;
    private ArrayList<String> savedTagNames;

    private final NimoGestureListener gestureListener = new NimoGestureListener(){
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if(distanceY < SWIPE_THRESHOLD){
                // Undoes the edits and closes, as the cancel button does, but without the cancel
                // tracking event.
                restoreState();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };

    public abstract void onApply(int type);
    public abstract void onReset();

    public DiscoveryBottomDialog(@NonNull Context context, DiscoveryViewModel viewModel) {
        super(context, 2131820746);
        this.context = context;
        this.viewModel = viewModel;
        gestureDetector = new GestureDetector(context, gestureListener);
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Every event reaches the detector first; its result is ignored so normal dialog handling
        // still runs.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discovery_dialog);
        ButterKnife.bind(this);
        initContent();
    }


    private void initContent() {
        adjustWindow();
        // 从SharedPreference读取当前显示方式：1 按个数，其他 按推荐
        originalOption = SharedPreferenceManager.getInt("home_dis_show_setting_table",
                "home_dis_show_setting_key", -1);
        // With no stored value both fields stay -1, so tapping either mode makes hasChanges true
        // even if it matches the A/B default.
        selectedOption = originalOption;
        if (originalOption == -1) {// 默认存值-1，则从abtest取值，可以是count 或者 recommend
            initSelectionFromAbTest();
        } else if (originalOption == 1) {
            imgSelectCount.setVisibility(View.VISIBLE);
        } else {
            imgSelectRecommend.setVisibility(View.VISIBLE);
        }

        if (NightShiftManager.getInstance().isNightMode()) {
            rootView.setBackgroundResource(2131230975);
        } else {
            rootView.setBackgroundResource(2131230974);
        }

        // New lists, so later additions or removals in the view model's lists leave these
        // snapshots unchanged.
        savedTagIds = new ArrayList<>(viewModel.selectedLanguageIds);
        savedTagNames = new ArrayList<>(viewModel.selectedTagIds);
        savedTags = new ArrayList<>();
        // Each tag goes through LiveTagBean's constructor, so the snapshot holds objects separate
        // from the adapter's entries.
        for (LiveTagBean tag : viewModel.tagList) {
            savedTags.add(new LiveTagBean(tag));
        }
        // The adapter is built on the view model's live list, not on the snapshot, so tag clicks
        // and resets change what restoreState must undo.
        tagAdapter = new LiveTagAdapter(viewModel.tagList);
        layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagRvView.setLayoutManager(layoutManager);
        mTagRvView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new IOnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // onTagClicked updates the live selection; savedTags keeps the opening snapshot.
                LiveTagBean item = tagAdapter.getItems().get(position);
                viewModel.onTagClicked(view, item, "0");
                // Re-evaluated after each tag click so the apply button follows the current
                // selection.
                tvApply.setEnabled(hasChanges());
            }
        });
    }

    private void initSelectionFromAbTest() {
        String strABValue = ABTestManager.getInstance().getStringConfig("model");
        int abValue;
        // Only "recommend" selects the recommendation mark; any other string shows the count mark.
        switch (strABValue) {
            case "recommend":
                abValue = 2;
                break;
            default:// 默认显示个数
                abValue = 1;
        }

        // Only the check mark is set here; selectedOption stays at -1.
        if (abValue == 1) {
            imgSelectCount.setVisibility(View.VISIBLE);
        } else {
            imgSelectRecommend.setVisibility(View.VISIBLE);
        }
    }

    private void adjustWindow() {
        Window window = this.getWindow();
        if(window != null){
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            // Moves the window down by the status bar height while keeping it full width and
            // height.
            lp.y = CommonUtil.getStatusBarHeight(context);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            onWindowAttributesChanged(lp);
        }
    }


    @Override
    @OnClick({R.id.rl_show_by_count_dis, R.id.rl_show_by_recommend_dis, R.id.tv_live_dialog_apply, R.id.tv_live_dialog_cancel, R.id.tv_live_dialog_reset})
    public void onClick(View v) {
        // All five bound views arrive here, and the apply button is re-evaluated after every
        // branch.
        switch (v.getId()) {
            case R.id.rl_show_by_count_dis:
                // For example, with a stored value of 2, tapping count sets 1, which differs from
                // originalOption, so apply becomes enabled.
                selectedOption = 1;
                imgSelectCount.setVisibility(View.VISIBLE);
                imgSelectRecommend.setVisibility(View.GONE);
                break;
            case R.id.rl_show_by_recommend_dis:
                selectedOption = 2;
                imgSelectCount.setVisibility(View.GONE);
                imgSelectRecommend.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_live_dialog_apply:
                applyFilter();
                break;

            case R.id.tv_live_dialog_cancel:
                // Restores the state and dismisses before the cancel event is sent.
                restoreState();
                Map<String, String> eventParams = new HashMap<>();
                DataTrackerManager.getInstance().onEvent("usr/alllive_filter/cancel", eventParams);
                break;

            case R.id.tv_live_dialog_reset:
                // The subclass hook runs before the view model's lists are cleared.
                onReset();
                viewModel.selectedLanguageIds.clear();
                viewModel.selectedTagIds.clear();
                // After reset, the language selection holds only the id parsed from "1000" and no
                // tags are selected; the display mode stays as chosen.
                viewModel.selectedLanguageIds.add(viewModel.parseRegionId("1000"));
                if(tagAdapter.getItems() != null){
                    for (LiveTagBean bean : tagAdapter.getItems()) {
                        bean.setCheck(false);
                    }
                }
                tagAdapter.notifyDataSetChanged();
                Map<String, String> map = new HashMap<>();
                DataTrackerManager.getInstance().onEvent("usr/alllive_filter/reset", map);
                break;

            default:
                break;
        }

        // Runs after every branch, including cancel and apply, where the dialog has already been
        // dismissed.
        tvApply.setEnabled(hasChanges());
    }


    /**
     * Refills the existing view model lists in place instead of replacing them, then notifies the
     * adapter. Cancel and the downward swipe both use this, and it always ends by dismissing.
     */
    private void restoreState() {
        // 恢复打开弹窗时的筛选状态
        viewModel.selectedLanguageIds.clear();
        viewModel.selectedTagIds.clear();
        viewModel.tagList.clear();
        viewModel.selectedLanguageIds.addAll(savedTagIds);
        viewModel.selectedTagIds.addAll(savedTagNames);
        viewModel.tagList.addAll(savedTags);
        tagAdapter.notifyDataSetChanged();

        this.dismiss();
    }


    /**
     * The comparison ignores order. Saved [3, 5] against current [5, 3] has equal sizes and passes
     * containsAll, so it counts as no change, while adding a third id changes the size and returns
     * true.
     */
    private boolean hasChanges() {
        if (originalOption != selectedOption) return true;

        if (savedTagNames != null && viewModel.selectedTagIds != null) {
            if (savedTagNames.size() != viewModel.selectedTagIds.size()) return true;
            if(!savedTagNames.containsAll(viewModel.selectedTagIds)) return true;
        }

        if (savedTagIds != null && viewModel.selectedLanguageIds != null) {
            if (savedTagIds.size() != viewModel.selectedLanguageIds.size()) return true;
            if(!savedTagIds.containsAll(viewModel.selectedLanguageIds)) return true;
        }

        return false;
    }


    private void applyFilter() {
        // 直接更新SharedPreference
        SharedPreferenceManager.putInt("home_dis_show_setting_table",
                "home_dis_show_setting_key", selectedOption);

        // Passes the mode just written, which is -1 when the stored setting was unset and no
        // option was tapped.
        onApply(selectedOption);
        this.dismiss();
    }


}
