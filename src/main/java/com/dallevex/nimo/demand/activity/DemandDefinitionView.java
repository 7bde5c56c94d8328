/*
 * A panel for picking a video stream definition: a horizontal list of DemandVideoStreamBean items
 * and a report button, shown and hidden with a 300 ms fade and slide. It starts INVISIBLE and
 * posts itself as a Runnable on attach to play the show animation. Item clicks, report clicks and
 * taps on the background view hide it. An item click reaches the listener only when its bean asks
 * for a definition change. Each new animation cancels the previous one, so only one drives the
 * views at a time.
 */
package com.dallevex.nimo.demand.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.demand.activity.adapter.DemandDefinitionAdapter;
import com.dallevex.nimo.repository.demand.response.DemandVideoStreamBean;
import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

public class DemandDefinitionView extends ConstraintLayout implements View.OnClickListener, DemandDefinitionAdapter.DemandDefinitionItemClickListener, Runnable {

    private static final String TAG = "DemandDefinitionView";

    private TextView reportView;
    private TextView titleView;
    private RecyclerView recyclerView;
    DemandDefinitionAdapter adapter;
    private DemandDefinitionOnItemClickListener itemClickListener;
    private ValueAnimator animator;
    /**
     * The sliding part of the panel; its alpha and offset follow the animation, together with this
     * view's own alpha.
     */
    private LinearLayout container;

    public DemandDefinitionView(Context context) {
        this(context, null);
    }

    public DemandDefinitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.demand_portrait_definition_layout, this, true);
        adapter = new DemandDefinitionAdapter(false);
        adapter.setItemClickListener(this);
        reportView = (TextView) findViewById(R.id.definition_report);
        titleView = (TextView) findViewById(R.id.definition_item_title);
        recyclerView = (RecyclerView) findViewById(R.id.definition_item);
        container = (LinearLayout) findViewById(R.id.definition_item_container);
        // Starts hidden; run() shows it after attach.
        setVisibility(INVISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        reportView.setOnClickListener(this);
    }

    /**
     * Appends rather than replaces; null or empty lists are ignored.
     */
    public void setDataList(List<DemandVideoStreamBean> beans) {
        if (beans != null && beans.size() > 0 && adapter != null) {
            adapter.appendBeans(beans);
        }
    }

    /**
     * The title and the list toggle together, and the report button is shown exactly when they are
     * hidden.
     */
    public void setListVisible(boolean visible) {
        titleView.setVisibility(visible ? VISIBLE : GONE);
        recyclerView.setVisibility(visible ? VISIBLE : GONE);
        reportView.setVisibility(visible ? GONE : VISIBLE);
    }

    @Override
    public void onItemClick(View view) {
        // With no listener set, nothing happens, not even the hide. Otherwise every item click
        // hides the panel, and only a bean tag whose isShouldChangeDefinition() is true resets the
        // selection and is forwarded.
        if (this.itemClickListener != null) {
            setDefinitionContainerState(false);
            if (view.getTag() instanceof  DemandVideoStreamBean
                    && ((DemandVideoStreamBean) view.getTag()).isShouldChangeDefinition()) {
                resetDefinitions();
                this.itemClickListener.onDemandDefinitionItemClick(view);
            }
        }
    }

    public void resetDefinitions() {
        if (recyclerView != null) {
            adapter.resetSelection();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The report button itself is passed to the listener, so the listener tells it apart from
        // items by the view. The panel hides even when no listener is set.
        if (id == R.id.definition_report) {
            if (this.itemClickListener != null) {
                this.itemClickListener.onDemandDefinitionItemClick(view);
            }
            setDefinitionContainerState(false);
        }
    }

    @Override
    public void run() {
        setDefinitionContainerState(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The container gets the event first, and this view returns true only when the container
        // did not take it. On release or cancel, a touch whose topmost child is the background
        // view hides the panel.
        boolean received = container.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            View view = findViewAt(event.getX(), event.getY());
            if (view != null && view.getId() == R.id.definition_bg) {
                setDefinitionContainerState(false); //如果是点击布局外的其他区域, 则关闭动画
            }
        }
        return !received;
    }

    public void setDemandDefinitionOnItemClickListener(DemandDefinitionOnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Scans children from last to first so the one drawn on top wins; each child gets a fresh
     * point array because isPointInView() changes it.
     */
    private View findViewAt(float x, float y) {
        int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (isPointInView(view, new float[] {x, y})) {
                return view;
            }
        }
        return null;
    }

    /**
     * Shifts the point by the child's position, maps it through the inverted matrix for a
     * transformed child, then checks it against the child's width and height.
     */
    private boolean isPointInView(View view, float[] point) {
        point[0] -= view.getLeft();
        point[1] -= view.getTop();
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            Matrix i = matrix;
            matrix.invert(i);
            i.mapPoints(point);
        }
        return point[0] >= 0 && point[1] >= 0 && point[0] < view.getWidth() && point[1] < view.getHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted to the container's queue so the show runs after this callback returns.
        container.post(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending show and stops any running animation.
        container.removeCallbacks(this);
        cancelAnimation();
    }

    @Override
    public void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
    }

    public boolean isPanelShown() {
        // True only for VISIBLE; the initial INVISIBLE and the GONE left by a hide both count as
        // hidden.
        return getVisibility() == VISIBLE;
    }

    /**
     * 切换关闭状态
     *
     * @param state 展示/隐藏状态
     */
    public void setDefinitionContainerState(boolean state) {
        LogUtil.logFormat(TAG, "setDefinitionContainerState state:%s", state);
        cancelAnimation();
        // Both end values are equal; the update listener uses only the animated fraction, which
        // runs from 0 to 1.
        animator = ValueAnimator.ofFloat(state?1f:0f, state? 1f:0f)
                .setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Example with a 400 px container at fraction 0.25: a show reverses the fraction
                // to 0.75, giving alpha 0.25 and a 300 px offset, while a hide gives alpha 0.75
                // and 100 px.
                if (state) {
                    fraction = 1f - fraction;
                }
                float alpha = 1 - fraction;
                LogUtil.logFormat(TAG, "Current animateValue:%s", fraction);
                if (container != null) {
                    setAlpha(alpha);
                    container.setAlpha(alpha);
                    container.setTranslationY(fraction * container.getHeight());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                LogUtil.log(TAG, "onAnimationStart");
                // A show makes the views visible at the start so the fade-in can be seen; a hide
                // sets GONE only at the end, after the fade-out.
                if (state) {
                    setVisibility(VISIBLE);
                    if (container != null) {
                        container.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LogUtil.log(TAG, "onAnimationEnd");
                if (!state) {
                    setVisibility(GONE);
                    if (container != null) {
                        container.setVisibility(GONE);
                    }
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        container.clearAnimation();

        // Listeners are stripped after cancel so the old animator stops updating the views once a
        // new one starts.
        if (this.animator != null){
            this.animator.cancel();
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
        }
    }

    /**
     * Receives either a definition item view or the report button view.
     */
    public interface DemandDefinitionOnItemClickListener {
        void onDemandDefinitionItemClick(View view);
    }
}
