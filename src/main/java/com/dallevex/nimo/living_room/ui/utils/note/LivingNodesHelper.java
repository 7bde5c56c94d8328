/*
 * Keeps a list of ILivingNode objects, mostly fragments, and switches their visibility as a group
 * by node type. Nodes enter the list from fragments already present under the constructor's tags,
 * from addNode, or from addNodeFragment calls that also add the fragment to a container;
 * removeNode and removeNodeFragment take them out. Each visibility method and query walks the list
 * in insertion order and skips nodes whose isIgnored returns true. Matching uses
 * LivingNoteType.isType, so a combined type such as BaseShowWith counts as both Base and ShowWith.
 */
package com.dallevex.nimo.living_room.ui.utils.note;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;

public class LivingNodesHelper
{
    private static final String TAG = "LivingNodesHelper";

    private String[] tags = null;
    /**
     * A LinkedList that accepts duplicates; nothing here checks whether a node is already present.
     */
    private List<ILivingNode> nodes = null;

    public LivingNodesHelper(String[] fragmentTags) {
        nodes = new LinkedList<>();

        // The tags are copied, so later changes to the caller's array do not affect lookups.
        tags = new String[fragmentTags.length];
        System.arraycopy(fragmentTags, 0, tags, 0, fragmentTags.length);
    }

    public void clearNodes() {
        nodes.clear();
    }

    public void addNodesFromFragments(FragmentManager fragmentMgr) {
        // Tags with no fragment, or whose fragment is not an ILivingNode, are skipped. Each
        // registered fragment is hidden without animation, and calling this twice adds the same
        // fragments again.
        for (String tag : tags) {
            Fragment fmt = fragmentMgr.findFragmentByTag(tag);
            if (fmt != null && fmt instanceof ILivingNode) {
                ILivingNode node = (ILivingNode)fmt;
                nodes.add(node);
                LivingNoteVisible.setFragmentVisible(false, false, fmt, node);
            }
        }
    }

    /**
     * Looks in the fragment manager first, then falls back to the registered nodes matched by
     * getTag2, which also finds nodes that are not fragments. The result is cast unchecked to
     * whatever type the caller expects.
     */
    public <T> T findNode(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            LogUtil.d(TAG, "get fragment manager null");
            return null;
        }
        ILivingNode node = (ILivingNode) fragmentManager.findFragmentByTag(tag);
        if (node != null) {
            return (T) node;
        }
        for (ILivingNode livingNode : nodes) {
            if (livingNode != null && TextUtils.equals(livingNode.getTag2(), tag)) {
                return (T) livingNode;
            }
        }
        return null;
    }

    public void addNode(ILivingNode node) {
        nodes.add(node);
    }

    public void removeNode(ILivingNode node) {
        nodes.remove(node);
    }

    /**
     * 为Node添加Fragment， 调用FragmentTransaction.add()
     * @param fragmentMgr 当前Activity的Manager
     * @param fragment Node的Fragment
     * @param node Fragment对应的Node
     * @param tag 将要添加到Node的唯一标识
     */
    public void addNodeFragment(FragmentManager fragmentMgr, Fragment fragment, ILivingNode node, String tag) {
        addNodeFragmentToContainer(R.id.living_landscape_container, fragmentMgr, fragment, node, tag);
    }

    public void addNodeFragmentToContainer(int containerId, FragmentManager fragmentMgr, Fragment fragment, ILivingNode node, String tag) {
        if (fragmentMgr == null) {
            LogUtil.d(TAG, "get fragment manager null");
            return;
        }
        FragmentTransaction trans = fragmentMgr.beginTransaction();
        if (trans == null ) {
            LogUtil.d(TAG, "get fragment transaction null");
            return;
        }
        // The commit runs later and permits state loss, while the node joins the list at once, so
        // type-based calls can reach it before its fragment is attached.
        trans.add(containerId, fragment, tag).commitAllowingStateLoss();
        nodes.add(node);
    }

    public void removeNodeFragment(FragmentManager fragmentMgr, Fragment fragment, String tag) {
        if (fragmentMgr == null) {
            LogUtil.d(TAG, "get fragment manager null");
            return;
        }
        FragmentTransaction trans = fragmentMgr.beginTransaction();
        if (trans == null ) {
            LogUtil.d(TAG, "get fragment transaction null");
            return;
        }

        // The node is found by tag, while the transaction removes the fragment passed in; for an
        // unknown tag neither the list nor the fragments change.
        ILivingNode node = findNode(fragmentMgr, tag);
        if(node != null) {
            LogUtil.e(TAG, "method->removeNode,tag:"+tag);
            nodes.remove(node);
            trans.remove(fragment).commitAllowingStateLoss();
        } else {
            LogUtil.d(TAG, "method->removeNode, not found node tag:"+tag);
        }
    }

    /**
     * 切换显示指定类型的Node。
     * @param noteType Node的Type，即ILivingNode.getNoteType()接口返回的类型。
     * @param visible 显示还是隐藏
     * @param immediate 是否立即
     */
    public void updateNodesOfType(LivingNoteType noteType, boolean visible, boolean immediate) {
        // Calls setVisibleAnimated on every matching node even if it is already in the requested
        // state, passing immediate unchanged as the second argument.
        for (ILivingNode node : nodes) {
            if (node.isIgnored()) {
                continue;
            }

            if (!node.getNoteType().isType(noteType)) {
                continue;
            }

            // 只改变指定显示类型的Node.
            node.setVisibleAnimated(visible, immediate);
        }
    }

    /**
     * 显示指定类型的Node。
     * @param noteType Node的Type，即ILivingNode.getNoteType()接口返回的类型。
     * @param immediate 是否立即
     */
    public void showNodesOfType(LivingNoteType noteType, boolean immediate) {
        for (ILivingNode node : nodes) {
            if (node.isIgnored()) {
                continue;
            }
            if (node.getNoteType().isType(noteType)) {
                // 只改变指定显示类型的Node.
                node.setVisibleAnimated(true, immediate);
            }
        }
    }

    /**
     * 切换显示指定类型以外的Node。
     * @param noteType Node的Type，即ILivingNode.getNoteType()接口返回的类型。
     * @param visible 显示还是隐藏
     * @param immediate 是否立即
     */
    public void updateNodesNotOfType(LivingNoteType noteType, boolean visible, boolean immediate) {
        for (ILivingNode node : nodes) {
            if (node.isIgnored()) {
                continue;
            }

            if (node.getNoteType().isType(noteType)) {
                continue;
            }

            // Unlike updateNodesOfType, nodes already in the requested state are left untouched.
            if (node.isVisible2() == visible) {
                continue;
            }

            // 改变指定显示类型以外的全部Node.
            node.setVisibleAnimated(visible, immediate);
        }
    }

    /**
     * 全部节点显示或者隐藏状态
     * @param visible 全部节点是否显示、隐藏
     * @param immediate 是否立即
     */
    public void setNodesVisible(boolean visible, boolean immediate) {
        LogUtil.e("LivingNodesHelper","method->setNodesVisible,visible: "+visible);
        for (ILivingNode node : nodes) {
            if (node.isIgnored()) {
                continue;
            }

            if (node.isVisible2() != visible) {
                node.setVisibleAnimated(visible, immediate);
            }
            // Logs whether isVisible2 still differs from the request after the call.
            LogUtil.e("LivingNodesHelper","method->setNodesVisible,nodeVisible: "+(node.isVisible2() != visible)+ " nodeTag: " + node.getTag2());
        }
    }

    /**
     * 是否有任意Node显示状态为可见。
     * @return 是否有任意Node为可见？
     */
    public boolean hasVisibleNodes() {
        // Returns on the first visible non-ignored node; an empty list, or one holding only
        // ignored nodes, gives false.
        for (ILivingNode node : nodes) {
            if (node.isIgnored()) {
                continue;
            }

            if (node.isVisible2()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指定Node Type, 是否有任意Node显示状态为可见。
     * @param noteType Node的Type.
     * @return 是否指定类型的Node有任意显示为可见？
     */
    public boolean hasVisibleNodesOfType(LivingNoteType noteType) {
        for (ILivingNode node : nodes) {
            if (node.isIgnored()) {
                continue;
            }

            // Example: with a Base query, a BaseShowWith node matches but a ShowWith node does
            // not.
            if (!node.getNoteType().isType(noteType)) {
                continue;
            }

            if (node.isVisible2()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指定Node Type, 是否有任意Node活动状态为活动。
     * @param noteType Node的Type.
     * @return 是否指定类型的Node有任意为活动？
     */
    public boolean hasActiveNodesOfType(LivingNoteType noteType) {
        for (ILivingNode node : nodes) {
            if (node.isIgnored()) {
                continue;
            }

            if (!node.getNoteType().isType(noteType)) {
                continue;
            }

            if (node.isActive()) {
                return true;
            }
        }
        return false;
    }

}
