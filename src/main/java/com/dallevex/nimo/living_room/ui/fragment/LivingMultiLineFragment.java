/*
 * Shows the room's alternative stream lines and posts a line change when the user picks another
 * one. screenType from the arguments selects the layout, list orientation, title mode and
 * animation: 1 gives the landscape variant, and other values give the portrait one with a title.
 * initViews subscribes to the room's line list on the main thread and rebuilds the items behind
 * one placeholder row, or shows the empty view when no lines arrive. A click selects one line and
 * hides the panel. If the line changed, it posts a LineChangeEvent with the line code and the
 * caller's source tag.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingMultiLineAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示多线信息的fragment。
 *
 */

public class LivingMultiLineFragment extends LivingRoomNoteAnimatorFragment
        implements View.OnClickListener, LivingMultiLineAdapter.MultiLineOnItemClickListener {
    public static final String TAG = "LivingMultiLineFragment";
    public static final String PORT_TAG = "LivingMultiLineFragmentPort";

    @BindView(R.id.living_multiline_container)
    FrameLayout mMultiLineContainer;

    @BindView(R.id.llt_living_multiline)
    RelativeLayout mLivingMultiline;

    @BindView(R.id.living_multiline)
    SnapPlayRecyclerView mRecycleView;
    @BindView(R.id.living_multiline_empty)
    LinearLayout mMultiLineEmpty;
    @BindView(R.id.tv_living_tips)
    TextView mTvTips;

    /**
     * 1 selects the landscape layout, a vertical list and the horizontal slide animation; any
     * other value gives the portrait layout, a horizontal list and the base animator.
     */
    private int screenType;
    private LivingMultiLineAdapter adapter;
    /**
     * Index 0 is always the placeholder row of layout type 1; real lines follow from index 1.
     */
    private List<LivingMultiLineBean> lineBeans;
    /**
     * Copied into the adapter in onCreate and into each LineChangeEvent at click time, so
     * setFromSource must run before onCreate for the adapter to receive it.
     */
    private String fromSource;

    /**
     * 竖屏时的多线标题
     */
    private TextView portraitTitle;

    /**
     * screenType goes into the arguments and is read back in onCreate.
     */
    public static LivingMultiLineFragment newInstance(
            int screenType) {
        LivingMultiLineFragment f = new LivingMultiLineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("screenType", screenType);
        f.setArguments(bundle);
        return f;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list starts with just the placeholder, keeping index 0 reserved for it.
        lineBeans = new ArrayList<>();
        addPlaceholderBean();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave screenType at 0, the portrait variant.
            this.screenType = bundle.getInt("screenType");
        }

        adapter = new LivingMultiLineAdapter(getContext());
        adapter.setTitleMode(screenType);
        adapter.setFromSource(fromSource);
    }

    /**
     * onItemClick acts only on positions above 0, so this row never selects a line.
     */
    private void addPlaceholderBean() {
        LivingMultiLineBean lineBean = new LivingMultiLineBean();
        lineBean.setLayoutType(1);
        lineBeans.add(lineBean);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化多线布局列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        if (screenType == 1) {
            layoutManager.setOrientation(LinearLayout.VERTICAL);
        } else {
            layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        }
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setRecycleViewAdapter(adapter);
        adapter.setOnItemClickListener(this);//添加列表点击事件
    }

    @Override
    protected View getLoadingTargetView() {
        return mMultiLineContainer;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        mTvTips.setTextColor(getResources().getColor(2131100465));
        mTvTips.setText(getResources().getString(2131756688));
        if (screenType == 0) {
            portraitTitle = getView().findViewById(R.id.living_multiline_portrait_title);
        }
        addDisposable(//订阅多线数据
                LivingRoomManager.getInstance()
                        .getMultiLineBeansProperty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<List<LivingMultiLineBean>>() {
                                    @Override
                                    public void accept(List<LivingMultiLineBean> livingMultiLineBeans)
                                            throws Exception {
                                        // A non-empty list rebuilds the items from scratch; for
                                        // example, 3 lines give 4 items, with the lines at
                                        // positions 1 to 3. A null or empty list only switches to
                                        // the empty view and leaves the previous items in the
                                        // adapter.
                                        if (livingMultiLineBeans != null
                                                && livingMultiLineBeans.size() > 0) {
                                            lineBeans.clear();
                                            addPlaceholderBean();
                                            updateVisibility(true);
                                            lineBeans.addAll(livingMultiLineBeans);
                                            adapter.setItems(lineBeans);
                                        } else {
                                            updateVisibility(false);
                                        }
                                    }
                                }));
    }

    @Override
    protected int getLayoutId() {
        if (screenType == 1) {
            return R.layout.living_room_land_multiline;
        } else {
            return R.layout.living_room_port_multiline;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createAnimator(View view, boolean isVisible) {
        // Landscape uses separate horizontal animators for showing and hiding.
        if (screenType == 1) {
            return isVisible
                    ? LivingNoteVisible.createHorizontalAnimator(view, true, null)
                    : LivingNoteVisible.createHorizontalInverseAnimator(view, false, null);
        } else {
            return super.createAnimator(view, isVisible);
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // The presenter's attachView only defers to the base implementation.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object data) {
                super.attachView(data);
            }
        };
    }

    /**
     * Shows either the line list or the empty view, never both.
     */
    private void updateVisibility(boolean isDataArrived) {
        mLivingMultiline.setVisibility(isDataArrived ? View.VISIBLE : View.GONE);
        mMultiLineEmpty.setVisibility(isDataArrived ? View.GONE : View.VISIBLE);
        // The title is hidden on empty data and made visible again here when data returns.
        if (portraitTitle != null) {
            portraitTitle.setVisibility(isDataArrived ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Clicks less than 500 ms after the last accepted one are dropped. For example, after a
        // click at 1000, one at 1400 is ignored and one at 1500 is handled. The time is recorded
        // before the position check, so a click on the placeholder also starts a new window.
        if ((System.currentTimeMillis() - lastClickTime) < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (lineBeans != null && position > 0) {
            // Any position above 0 hides the panel before the selection is updated.
            setVisibleAnimated(false, true);
            boolean same = false;
            int multiCode = 3;
            // Marks only the clicked item selected and clears the rest, noting whether it was
            // already selected. If position is past the list end, every item is cleared and the
            // default code 3 is sent.
            for (int i = 0; i < lineBeans.size(); i++) {
                LivingMultiLineBean bean = lineBeans.get(i);
                if (i == position) {
                    if (bean.isSelected()) {
                        same = true;
                    }
                    bean.setSelected(true);
                    multiCode = bean.getMultiCode();
                } else {
                    bean.setSelected(false);
                }
                lineBeans.set(i, bean);
            }
            // The adapter is refreshed even when the same line was clicked; that case then returns
            // without an event, so picking the current line only closes the panel.
            adapter.setItems(lineBeans);
            if (same) {
                return;
            }
            // Posts code 1011 with the chosen line code and the stored source tag.
            LineChangeEvent lineChangeEvent = new LineChangeEvent(1011, multiCode);
            lineChangeEvent.fromSource = fromSource;
            EventBusManager.post(lineChangeEvent);
        }
    }

    /**
     * 0 before the first click, so the first click always passes the 500 ms check.
     */
    private long lastClickTime;

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View view) {
    }
}
