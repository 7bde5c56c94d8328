package com.dallevex.nimo.living_room.ui.utils.note;

import android.animation.Animator;
import android.view.View;

/**
 * A piece of the living-room UI whose visibility LivingNodesHelper switches by type. Ignored nodes
 * take no part.
 */
public interface ILivingNode {
    /**
     * 获取节点类型
     * @return 节点类型
     */
    LivingNoteType getNoteType();

    /**
     * 获取节点的活动状态。
     * @return true表示活动状态
     */
    boolean isActive();

    /**
     * 获取节点的显示状态。
     * @return true表示显示状态。
     */
    boolean isVisible2();

    /**
     * 查看节点当前标签，用来寻址查询
     * @return 当前节点的标签
     */
    String getTag2();

    /**
     * 节点是否被忽略控制
     * @return true时表示节点被忽略，被忽略之后，节点不再参与NodesHelper掌管的节点控制
     */
    boolean isIgnored();

    /**
     * 设置节点的可见状态flag，用于判断节点是否可见。
     * @param animated 是否启用动画
     */
    void setVisibleFlag(boolean animated);

    /**
     * 设置节点的可见状态，带动画。
     * @param visible 是否可见
     * @param animated 是否带动画
     */
    void setVisibleAnimated(boolean visible, boolean animated);

    /**
     * 创建一个动画，改变Node的显示属性。
     * @param view 将要执行Animator绑定的View
     * @param visible 是否可见
     * @return 动画Animator对象
     */
    Animator createAnimator(View view, boolean visible);

    /**
     * 控制节点的动画显示，可整体禁用节点的显示动画。
     */
    class NodeAnimator {
        /**
         * A still-running animator has its listeners removed before it is cancelled. Otherwise
         * cancel() would fire its end callbacks for a transition that was replaced.
         */
        public Animator animate(View view, ILivingNode node, boolean visible) {
            if (currentAnimator != null && currentAnimator.isRunning()) {
                currentAnimator.removeAllListeners();
                currentAnimator.cancel();
            }

            // When disabled, this returns null and drops the old reference, so callers must handle
            // null.
            currentAnimator = enabled? node.createAnimator(view, visible) : null;
            return currentAnimator;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        private boolean enabled = true;
        private Animator currentAnimator = null;
    }
}
