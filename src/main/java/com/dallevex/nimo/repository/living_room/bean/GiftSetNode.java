/*
 * Neighbours are linked through pre and next, which stay null until a caller sets them.
 */
package com.dallevex.nimo.repository.living_room.bean;

/**
 * 礼物可选数量的双向链表节点
 */
public class GiftSetNode {
    public int val;
    public GiftSetNode pre;
    public GiftSetNode next;

    public GiftSetNode(int val) {
        this.val = val;
    }
}
