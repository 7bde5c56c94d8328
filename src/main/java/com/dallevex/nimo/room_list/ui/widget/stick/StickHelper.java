package com.dallevex.nimo.room_list.ui.widget.stick;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.room_list.ui.viewmodel.IViewLocation;
import com.dallevex.nimo.room_list.ui.widget.LabelLayoutView;

import java.util.List;

/**
 * Keeps the label bar of a category page: the labels of the category (the label key), which one
 * is picked and whose rooms are listed, and the bar's two views, the one in the list's header row
 * and the copy in the sticky layout, shown at the top while the header row is scrolled away.
 */
public class StickHelper {
    private final Context context;
    private final SnapPlayRecyclerView list;
    private final StickyLayout stickyLayout;
    private final LabelLayoutView.LabelState state = new LabelLayoutView.LabelState();
    private String labelKey;
    private AnchorLabelBean boundLabel;
    private boolean labelLoaded;
    /**
     * Pages of rooms shown for the current label.
     */
    private int scrollCount;

    public StickHelper(Context context, SnapPlayRecyclerView list, StickyLayout stickyLayout, String labelKey) {
        this.context = context;
        this.list = list;
        this.stickyLayout = stickyLayout;
        this.labelKey = labelKey;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                stickLabel();
            }
        });
    }

    /**
     * The label the page was opened with (null for none): its rooms are listed first.
     */
    public void bindLabel(AnchorLabelBean label) {
        boundLabel = label;
        if (label != null) {
            state.selectedId = label.getLabelId();
        }
    }

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public String getLabelKey() {
        return labelKey;
    }

    /**
     * Forgets the labels (they are loaded again for the label key) and goes back to the label the
     * page was opened with.
     */
    public void reset() {
        state.labels.clear();
        state.selectedIndex = 0;
        state.expanded = false;
        state.selectedId = boundLabel != null ? boundLabel.getLabelId() : 0;
        labelLoaded = false;
        scrollCount = 0;
        resetStickyLayout();
    }

    public void setLabelId(int labelId) {
        if (state.selectedId != labelId) {
            scrollCount = 0;
        }
        state.selectedId = labelId;
        updateLabelView();
    }

    /**
     * Position of the selected label in the bar (0 = the category's first, default label).
     */
    public int getLabelCount() {
        return state.selectedIndex;
    }

    /**
     * Id of the label whose rooms are listed (0 = all rooms of the category).
     */
    public int getLabelId() {
        return state.selectedId;
    }

    public void incrementScrollCount() {
        scrollCount++;
    }

    public int getScrollCount() {
        return scrollCount;
    }

    public boolean isLabelLoaded() {
        return labelLoaded;
    }

    /**
     * Takes the category's labels and selects the one of the given label (or the one whose rooms
     * are listed), else the first.
     */
    public void initLabels(List<LabelDataBean.Data.LabelListBean> labels, AnchorLabelBean anchorLabel) {
        state.labels.clear();
        if (labels != null) {
            state.labels.addAll(labels);
        }
        int wanted = anchorLabel != null ? anchorLabel.getLabelId() : state.selectedId;
        state.selectedIndex = indexOf(wanted);
        labelLoaded = !state.labels.isEmpty();
        updateLabelView();
    }

    private int indexOf(int labelId) {
        for (int i = 0; i < state.labels.size(); i++) {
            LabelDataBean.Data.LabelListBean label = state.labels.get(i);
            if (label.getLabel() != null && String.valueOf(labelId).equals(label.getLabel().getId())) {
                return i;
            }
            if (label.getLabelTwoList() != null) {
                for (LabelDataBean.Data.LabelListBean.LabelTwoListBean sub : label.getLabelTwoList()) {
                    if (String.valueOf(labelId).equals(sub.getId())) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Shows the labels in both bars; the header row is bound once the list has laid it out.
     */
    public void updateLabelView() {
        bindHeader();
        if (stickyLayout != null && stickyLayout.getVisibility() == View.VISIBLE) {
            stickyLayout.show(state);
        }
        list.post(new Runnable() {
            @Override
            public void run() {
                bindHeader();
                stickLabel();
            }
        });
    }

    private void bindHeader() {
        View header = headerView();
        if (header instanceof LabelLayoutView) {
            ((LabelLayoutView) header).bind(state);
        }
    }

    private View headerView() {
        RecyclerView.Adapter<?> adapter = list.getRecycleViewAdapter();
        return adapter instanceof IViewLocation ? ((IViewLocation) adapter).getLocationView() : null;
    }

    /**
     * Shows the copy at the top while the labels are loaded and the header row is out of sight
     * (scrolled above the list's top or no longer laid out); hides it otherwise.
     */
    public void stickLabel() {
        if (stickyLayout == null) {
            return;
        }
        View header = headerView();
        boolean headerAway = header == null || !header.isAttachedToWindow() || rowTop(header) < 0;
        if (labelLoaded && headerAway && list.canScrollVertically(-1)) {
            stickyLayout.show(state);
        } else {
            stickyLayout.hide();
        }
    }

    private int rowTop(View header) {
        View row = header;
        while (row.getParent() instanceof View && row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row.getTop();
    }

    /**
     * The header row opened or closed its panel at labelPos (its top plus one): the list scrolls
     * it to the top so the panel shows in full.
     */
    public void adjustHeaderOnScroll(int labelPos) {
        list.scrollBy(0, labelPos - 1);
        stickLabel();
    }

    public void resetStickyLayout() {
        if (stickyLayout != null) {
            stickyLayout.hide();
        }
    }
}
