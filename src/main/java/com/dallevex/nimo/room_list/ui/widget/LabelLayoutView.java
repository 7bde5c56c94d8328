package com.dallevex.nimo.room_list.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.room_list.ui.adapter.LabelAdapter;
import com.dallevex.nimo.room_list.ui.adapter.SubExpendLabelAdapter;
import com.dallevex.nimo.room_list.ui.adapter.SubLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The label bar of a category page: a row of the category's labels and, under the selected one,
 * the row of its sub-labels, which a "more" cell expands into a panel of all of them. The state
 * (labels, selection, expansion) is a {@link LabelState} shared by every bar that shows it (the
 * one in the list's header and its copy stuck at the top). Picking a label whose rooms are to be
 * listed posts its id on the message bus under {@link #KEY_FINAL_LEVEL_SELECT}.
 */
public class LabelLayoutView extends LinearLayout {

    public static final String KEY_FINAL_LEVEL_SELECT = "label_final_level_select";

    /**
     * Told when the sub-label panel opens (true) or closes (false).
     */
    public interface SelectListener {
        void onToggle(boolean isExpand);
    }

    /**
     * Labels of a category and what is picked: the position of the selected label and the id of
     * the label (or sub-label) whose rooms are listed.
     */
    public static class LabelState {
        public final List<LabelDataBean.Data.LabelListBean> labels = new ArrayList<>();
        public int selectedIndex;
        public int selectedId;
        public boolean expanded;
    }

    private final LabelAdapter labelAdapter;
    private final SubLabelAdapter subLabelAdapter;
    private final SubExpendLabelAdapter expandAdapter;
    private final RecyclerView subLabelList;
    private final RecyclerView expandList;
    private LabelState state = new LabelState();
    private SelectListener listener;
    private boolean fromItem;

    public LabelLayoutView(Context context) {
        this(context, null);
    }

    public LabelLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelAdapter = new LabelAdapter(context);
        subLabelAdapter = new SubLabelAdapter(context);
        expandAdapter = new SubExpendLabelAdapter(context);

        RecyclerView labelList = new RecyclerView(context);
        labelList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        labelList.setAdapter(labelAdapter);
        addView(labelList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        subLabelList = new RecyclerView(context);
        subLabelList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        subLabelList.setAdapter(subLabelAdapter);
        addView(subLabelList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        expandList = new RecyclerView(context);
        expandList.setLayoutManager(new GridLayoutManager(context, 5));
        expandList.setAdapter(expandAdapter);
        addView(expandList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        labelAdapter.setSelectListener(new LabelAdapter.SelectListener() {
            @Override
            public void onLabelSelected(int position) {
                if (position < 0 || position >= state.labels.size()) {
                    return;
                }
                state.selectedIndex = position;
                setExpanded(false);
                select(idOf(state.labels.get(position).getLabel() != null
                        ? state.labels.get(position).getLabel().getId() : null));
            }
        });
        subLabelAdapter.setClickListener(new SubLabelAdapter.ClickListener() {
            @Override
            public void onLabelClick(@Nullable LabelDataBean.Data.LabelListBean.LabelTwoListBean item, boolean isMore, int position) {
                if (isMore) {
                    setExpanded(!state.expanded);
                    refresh();
                } else if (item != null) {
                    select(idOf(item.getId()));
                }
            }
        });
        expandAdapter.setClickListener(new SubExpendLabelAdapter.ClickListener() {
            @Override
            public void onLabelClick(LabelDataBean.Data.LabelListBean.LabelTwoListBean item) {
                setExpanded(false);
                select(idOf(item.getId()));
            }
        });
    }

    /**
     * True for the bar inside the list's header, false for the copy stuck at the top.
     */
    public void setFromItem(boolean fromItem) {
        this.fromItem = fromItem;
    }

    public boolean isFromItem() {
        return fromItem;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given state from now on (the same object the other bars show).
     */
    public void bind(LabelState state) {
        this.state = state;
        refresh();
    }

    /**
     * Shows the bound state again: the labels, the sub-labels of the selected one, the panel.
     */
    public void refresh() {
        labelAdapter.setLabels(state.labels, state.selectedIndex);
        List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> subLabels = subLabelsOfSelected();
        boolean imageMode = !subLabels.isEmpty() && !TextUtils.isEmpty(subLabels.get(0).getLabelImg());
        // An image row shows four sub-labels and a "more" cell when there are more than five.
        boolean showMore = imageMode && subLabels.size() > 5;
        subLabelAdapter.setLabels(subLabels, state.selectedId, showMore, imageMode);
        subLabelList.setVisibility(subLabels.isEmpty() ? GONE : VISIBLE);
        expandAdapter.setLabels(new ArrayList<Object>(subLabels), state.selectedId, imageMode);
        expandList.setVisibility(state.expanded && !subLabels.isEmpty() ? VISIBLE : GONE);
    }

    private List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> subLabelsOfSelected() {
        if (state.selectedIndex >= 0 && state.selectedIndex < state.labels.size()) {
            List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> subLabels =
                    state.labels.get(state.selectedIndex).getLabelTwoList();
            if (subLabels != null) {
                return subLabels;
            }
        }
        return new ArrayList<>();
    }

    private void setExpanded(boolean expanded) {
        if (state.expanded != expanded) {
            state.expanded = expanded;
            if (listener != null) {
                listener.onToggle(expanded);
            }
        }
    }

    private void select(int labelId) {
        state.selectedId = labelId;
        refresh();
        NiMoMessageBus.getInstance().with(KEY_FINAL_LEVEL_SELECT, Integer.class).post(labelId);
    }

    /**
     * Label ids come as text; one that is not a number counts as 0 (the category's rooms).
     */
    static int idOf(@Nullable String id) {
        try {
            return id == null ? 0 : Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
