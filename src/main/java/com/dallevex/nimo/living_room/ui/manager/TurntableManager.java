/*
 * Drives the living-room turntable overlay. TurnHelper reports turntable events through an
 * ITurnListener, and the manager shows, refills, spins or hides a lazily inflated panel in
 * response. The first call to ensureViewsReady inflates the views from a ViewStub. Each
 * view-touching callback calls it first, and it also re-arranges the title, wheel and result box
 * when the landscape property from LivingRoomManager changes. The idle flag records whether the
 * user tapped the panel closed, the opened flag follows end and cancel events, and a nonzero state
 * keeps submissions from showing the panel.
 */
package com.dallevex.nimo.living_room.ui.manager;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.turntable.RotateListener;
import com.dallevex.nimo.common.widget.turntable.TurntableView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.event.TurnOpen;
import com.dallevex.nimo.living_room.ui.view.ITurnListener;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TurntableManager {
    /**
     * Created in the constructor; the public setters forward their values to it.
     */
    private TurnHelper turnHelper;
    private RelativeLayout rootLayout;//根view
    private TurntableView turntableView;//转盘view
    /**
     * Held weakly so this manager does not keep the fragment reachable; it is read for
     * TurnHelper's construction and for the handler that hides results.
     */
    private WeakReference<BaseFragment> fragmentRef;
    private TextView titleText;//转盘的标题
    private TextView resultText;//转盘的结果
    private ViewGroup resultLayout;

    private long anchorId = 0L;
    private long roomId = 0L;
    /**
     * Orientation the layout was last arranged for. It starts false, so a portrait screen keeps
     * the inflated XML rules and applyLayout runs only after a switch to landscape or back.
     */
    private boolean landscape = false;

    private boolean turnEnabled = false;
    /**
     * True until a tap on the root closes the panel; every path that opens the panel, and
     * onTurnStart, sets it back to true.
     */
    private boolean idle = true;
    /**
     * Set true by onTurnEnd and false by onTurnCancel; onTurnUpdate reopens the panel only while
     * it is false.
     */
    private boolean opened = true;

    /**
     * Non-null only until the first inflation, after which ensureViewsReady clears it.
     */
    private ViewStub viewStub;

    /**
     * Only 0 lets onTurnSubmit and onTurnSubmitWithFlag show the panel; other values come from
     * setState.
     */
    private int state = 0;

    /**
     * The fields are assigned before initTurnHelper because it reads roomId and the fragment
     * reference to build TurnHelper.
     */
    public TurntableManager(BaseFragment fragment, ViewStub vsTurntable, long anchorId, long roomId) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.viewStub = vsTurntable;
        this.anchorId = anchorId;
        this.roomId = roomId;
        initTurnHelper();
    }

    /**
     * No null check is needed here because the constructor always creates turnHelper.
     */
    public void setTurnInterval(long max) {
        turnHelper.requestTurnData(max);
    }

    /**
     * Stores the flag and passes the same value to TurnHelper.setLiveEnd.
     */
    public void setTurnEnabled(boolean turnEnabled) {
        this.turnEnabled = turnEnabled;
        if (null != turnHelper) {
            turnHelper.setLiveEnd(turnEnabled);
        }
    }

    /**
     * The same id is carried in the TurnOpen events posted on end and cancel; the helper receives
     * it as its turntable id.
     */
    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
        if (null != turnHelper) {
            turnHelper.setTurntableId(anchorId);
        }
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
        LogUtil.debug("TurntableManager", "TurntableManager : setRoomId roorId : " + roomId);
        if (null != turnHelper) {
            turnHelper.setRoomId(this.roomId);
        }
    }

    /**
     * Builds a new TurnHelper and registers the listener whose callbacks drive the views. Each
     * callback that touches views calls ensureViewsReady first and does nothing if the wheel view
     * is missing.
     */
    public void initTurnHelper() {
        turnHelper = new TurnHelper(fragmentRef.get(), roomId);
        //添加回调
        turnHelper.addListener(new ITurnListener() {
            @Override
            public void onTurnSubmit(ArrayList<String> items, String title) {
                if (ensureViewsReady() && state == 0) {
                    titleText.setVisibility(View.VISIBLE);
                    turntableView.setVisibility(View.VISIBLE);
                    turntableView.setItems(items);
                    titleText.setText(title);
                    turnHelper.animateOpen(rootLayout);
                    idle = true;
                }
            }

            @Override
            public void onTurnSubmitWithFlag(ArrayList<String> items, String title, boolean forceShow) {
                // Shows the panel if the user has not closed it or the caller forces it. For
                // example, with idle false and forceShow false, new items leave a closed panel
                // closed.
                final boolean needShow;
                if (idle || forceShow) {
                    needShow = true;
                } else {
                    needShow = false;
                }

                if (ensureViewsReady() && needShow && state == 0) {
                    titleText.setVisibility(View.VISIBLE);
                    turntableView.setVisibility(View.VISIBLE);
                    turntableView.setItems(items);
                    titleText.setText(title);
                    turnHelper.animateOpen(rootLayout);
                    idle = true;
                }
            }

            @Override
            public void onTurnStart() {
                if (ensureViewsReady()) {
                    // Hides the whole overlay when a spin starts and marks the panel idle again.
                    rootLayout.setVisibility(View.GONE);
                    idle = true;
                }
            }

            @Override
            public void onTurnResult(ArrayList<String> items, int index, String title) {
                if (ensureViewsReady()) {
                    // Items and title are replaced before rotateTo, so index refers to the new
                    // list; the wheel's RotateListener then shows the result.
                    turntableView.setItems(items);
                    titleText.setText(title);
                    turntableView.rotateTo(index);
                }
            }

            @Override
            public void onTurnUpdate(ArrayList<String> items, String title) {
                if (ensureViewsReady()) {
                    turntableView.setItems(items);
                    titleText.setText(title);
                    // Reopens only if the last end or cancel event was a cancel; otherwise only
                    // the contents change.
                    if (!opened) {
                        titleText.setVisibility(View.VISIBLE);
                        turntableView.setVisibility(View.VISIBLE);
                        turnHelper.animateOpen(rootLayout);
                        idle = true;
                    }
                }
            }

            @Override
            public void onTurnEnd() {
                // Posts TurnOpen(true, anchorId) to event bus subscribers, if there are any.
                EventBusManager.postIfSubscribed(new TurnOpen(true, anchorId));
                opened = true;
            }

            @Override
            public void onTurnCancel() {
                EventBusManager.postIfSubscribed(new TurnOpen(false, anchorId));
                opened = false;
            }
        });
    }

    /**
     * Switches the title, wheel and result box between two RelativeLayout arrangements. Each
     * branch removes the rules the other branch adds, because rules on reused LayoutParams would
     * otherwise remain and conflict.
     */
    private void applyLayout(boolean landscape) {
        ViewGroup viewParent = (ViewGroup) rootLayout.getParent();
        // Removing and re-adding rootLayout makes it the last child of its parent, so it draws
        // above its siblings.
        if (viewParent != null) {
            viewParent.removeView(rootLayout);
            viewParent.addView(rootLayout);
        }
        RelativeLayout.LayoutParams params;
        //标题
        params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        // In landscape the title is pinned to the parent's end with 30dp end and 22dp top margins;
        // in portrait it is centred above the wheel with zero margins.
        if (landscape) {
            params.removeRule(RelativeLayout.ABOVE);
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.setMarginEnd(ResourceUtils.getDimensionPixelSize(R.dimen.dp30));
            params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp22);
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ABOVE, turntableView.getId());
            params.setMarginEnd(0);
            params.topMargin = 0;
        }
        titleText.setLayoutParams(params);
        //转盘view
        params = (RelativeLayout.LayoutParams) turntableView.getLayoutParams();
        // In landscape the wheel hangs under the title at the end edge; in portrait it is centred
        // at the bottom, 78dp up.
        if (landscape) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.BELOW, titleText.getId());
            params.setMarginEnd(ResourceUtils.getDimensionPixelSize(R.dimen.dp24));
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            params.removeRule(RelativeLayout.BELOW);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp78);
        }
        turntableView.setLayoutParams(params);
        //结果弹框
        params = (RelativeLayout.LayoutParams) resultLayout.getLayoutParams();
        // The result box follows the wheel: aligned to the wheel's end with a 68dp end margin and
        // below the title in landscape, centred on the wheel's top edge in portrait.
        if (landscape) {
            params.removeRule(RelativeLayout.ALIGN_TOP);
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_END, turntableView.getId()); //resultLayout的末端 = turntableView的末端
            params.addRule(RelativeLayout.BELOW, titleText.getId());
            params.setMarginEnd(ResourceUtils.getDimensionPixelSize(R.dimen.dp68));
        } else {
            params.removeRule(RelativeLayout.ALIGN_END);
            params.removeRule(RelativeLayout.BELOW);
            params.addRule(RelativeLayout.ALIGN_TOP, turntableView.getId());
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        resultLayout.setLayoutParams(params);
    }

    /**
     * Inflates and wires the views on the first call, then on every call compares the live
     * landscape property with the last applied one and re-lays out when they differ. Returns true
     * once the wheel view exists.
     */
    public boolean ensureViewsReady() {
        if (null != viewStub) {
            View root = viewStub.inflate();
            rootLayout = root.findViewById(com.dallevex.nimo.living_room.R.id.root_turntable);
            // Cleared right after inflating, because a ViewStub can be inflated only once; null
            // also marks the views as ready.
            viewStub = null;
            rootLayout.setOnClickListener(v -> onRootClick(v));
            turntableView = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.turntable);
            titleText = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.tv_title);
            resultText = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.tv_result);
            resultLayout = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.lay_result);

            TurntableView.Configs configs = new TurntableView.Configs(
                    R.drawable.ic_turntable_go,
                    R.drawable.bg_turntable_ring).withDefaultColors();
            turntableView.setConfig(configs);
            turntableView.setRotateListener(new RotateListener() {
                @Override
                public void onItemSelected(int index, String result) {
                    // Shows the result and schedules hideResult 3000 ms later on the fragment's
                    // handler. If the fragment is gone, no hide is scheduled.
                    resultLayout.setVisibility(View.VISIBLE);
                    resultText.setText(result);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().getHandler().postDelayed(() -> {
                            hideResult();
                        }, 3000);
                    }
                    // If the user had closed the panel, it is reopened with the title and wheel
                    // invisible so only the result box shows; hideResult then hides the root
                    // again.
                    if (!idle) {
                        turnHelper.animateOpen(rootLayout);
                        titleText.setVisibility(View.INVISIBLE);
                        turntableView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onRotationUpdate(ValueAnimator animator) {

                }

                @Override
                public void onCenterClick(ImageView view) {

                }

                private void hideResult() {
                    resultLayout.setVisibility(View.GONE);
                    if (!idle) {
                        rootLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

        //判断是否是横屏
        if (rootLayout != null) {
            boolean isLandscape = LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
            if (landscape != isLandscape) {
                applyLayout(isLandscape);
                landscape = isLandscape;
            }
        }

        // False if the stub was null from the start or the layout lacks the turntable id.
        return null != turntableView;
    }


    /**
     * A tap anywhere on the overlay animates it closed and clears idle. After that,
     * onTurnSubmitWithFlag ignores submissions without forceShow, and a finished spin shows its
     * result on its own.
     */
    private void onRootClick(View v) {
        turnHelper.animateClose(rootLayout);
        idle = false;
    }

    /**
     * Both steps are null-checked, so release can run before the views have been inflated.
     */
    public void release() {
        if (null != turnHelper) {
            turnHelper.release();
        }
        if (null != turntableView) {
            turntableView.stop();
        }
    }

    public void setState(int state) {
        this.state = state;
    }
}
