/*
 * Circular doubly linked list. After every insert, head.prev is tail, tail.next is head, and size
 * counts the nodes. Index operations walk from head along next, so reaching index i takes i steps.
 * insert and add hand back the created Node, so callers can keep it and step with getPrev and
 * getNext without another walk.
 */
package com.dallevex.nimo.common.utils;

/**
 * 双向循环列表 简单实现
 */
public class DoubleLinkedList<T> {

    private Node<T> head;	// 指向第一个节点的指针
    private Node<T> tail;
    private int size;			// 链表的长度


    /**
     * Inserting at size appends. An empty list takes the first-node branch of insert, and any
     * other list takes the tail branch.
     */
    public Node<T> add(T value) {
        return insert(size, value);
    }

    /**
     * 的那i个下表插入
     * @param i
     * @param value
     */
    public Node<T> insert(int i, T value){
        Node<T> node = new Node();
        node.value = value;
        // A lone node points to itself both ways: next is set directly, and prev is set through
        // head.prev = tail.
        if(isEmpty()) {
            // link当前节点
            head = node;
            tail = node;
            node.next = node;
            head.prev = tail;
            tail.prev = head;
            tail.next = head;
        } else if(i > size - 1) {
            // 如果插入的位置超过了列表元素的个数，默认插入到尾巴
            Node<T> other = tail;
            // The new tail inherits the old tail's next, which is head, and head.prev moves to it.
            // For A,B, insert(5, C) gives A,B,C with C.next = A and A.prev = C.
            tail = node;
            node.next = other.next;
            other.next = tail;
            tail.prev = other;
            head.prev = tail;
        } else {
            // Links the new node in front of the node now at i. For A,B, insert(0, X) sets X.prev
            // = B and X.next = A, makes B.next = X and then sets head = X. A negative i also lands
            // here and walks zero steps, so it inserts at the head.
            Node<T> other = getNode(i); // 拿到对应元素节点
            node.prev = other.prev;
            node.next = other;
            other.prev = node;
            node.prev.next = node;
            if (i <= 0) {
                head = node;
            }
        }
        size += 1;
        return node;
    }

    /**
     * 为某个下标赋新值（更新）
     * @param index
     * @param value
     */
    public void set(int index, T value) {
        // Accepts 0 to size - 1 only.
        if(index > size - 1 || index < 0) {
            throw new IndexOutOfBoundsException("Index: "+index+", Size: "+size);
        }
        Node<T> other = getNode(index);
        other.value = value;
    }

    /**
     * 将下标传到的节点删除
     * @param i
     */
    public void removeAt(int i){
        if(i > size - 1 || i < 0) {
            throw new IndexOutOfBoundsException("Index: "+i+", Size: "+size);
        }
        // Removing the head or the tail moves that pointer and relinks the ring. A middle node is
        // unlinked and its own links are cleared.
        if(size == 1) {
            head = null;
            tail = null;
        } else if(i == 0) {
            head = head.next;
            head.prev = tail;
            tail.next = head;
        } else if(i == size - 1){
            tail = tail.prev;
            head.prev = tail;
            tail.next = head;
        } else {
            Node<T> other = getNode(i);
            other.prev.next = other.next;
            other.next.prev = other.prev;
            other.prev = null;
            other.next = null;
        }
        size -= 1;
    }

    /**
     * 根据下标获取元素
     * @param i
     * @return
     */
    public T get(int i) {
        return getNode(i) == null ? null : getNode(i).value;
    }

    /**
     * 根据节点获取值
     * @param node
     * @return
     */
    public T getValue(Node<T> node) {
        return node == null ? null : node.value;
    }

    /**
     * 根据节点获取前一节点
     * @param node
     * @return
     */
    public Node<T> getPrev(Node<T> node){
        return node == null ? null : node.prev;
    }

    /**
     * 根据节点获取后一节点
     * @param node
     * @return
     */
    public Node<T> getNext(Node<T> node){
        return node == null ? null : node.next;
    }

    public Node<T> getHead(){
        return head;
    }

    public Node<T> getTail(){
        return tail;
    }

    /**
     * 根据下标拿到元素节点
     * @param i
     * @return
     */
    public Node<T> getNode(int i) {
        //判断List是否到达尾部
        if(isEmpty() && i > size - 1) {
            throw new IndexOutOfBoundsException("Index: "+i+", Size: "+size);
        }
        //索引到达当前位置
        Node<T> other = head;
        // On a non-empty list the walk follows the ring, so with three nodes getNode(4) returns
        // the node at index 1.
        for(int j = 0; j < i ; j++) {
            other = other.next;
        }
        return other;
    }

    /***
     * 返回指定数据的结点在链表中的序号位置
     * @param value 指定数据值
     * @return int 序号
     */
    public int indexOf(T value) {
        int index = -1;
        // 从第一个结点开始计数查找
        if (!isEmpty() && value != null) {
            Node<T> other = head;
            for (int i = 0; i < size; i++) {
                if (value.equals(other.value)) {
                    index = i;
                    break;
                }
                other = other.next;
            }
        }
        return index;
    }

    /**
     * 清空链表
     */
    public void clear() {
        for(int i = 0; i < size; i++) {
            removeAt(i);
        }
        // The fields are reset after the loop, so the list ends empty.
        size = 0;
        head = null;
        tail = null;
    }

    /**
     * 判读实例中是否包含value
     * @param value
     * @return
     */
    public boolean contains(T value){
        int i = indexOf(value);
        return i == -1 ? false : true;
    }

    /***
     * 返回列表长度
     * @return int 列表长度值
     */
    public int getSize() {
        return size;
    }
    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * 定义私有的节点静态内部类
     */
    public static class Node<T> {
        public T value;
        public Node<T> prev;
        public Node<T> next;
        public Node(T val){
            value = val;
        }
        private Node(){}
    }
}
