/*
 * Receives change notices from a section adapter, each naming the section that changed. Every
 * callback does nothing by default, so a subclass such as HostAdapter's SectionDataObserver
 * overrides only the ones it handles.
 */
package com.dallevex.nimo.commons.base.adapter

/**
 * SectionAdapterDataObserver
 * 子Adapter数据监听函数
 */
abstract class SectionAdapterDataObserver {
    open fun onSectionChanged(sectionAdapter: SectionDelegateAdapter<*>) {

    }

    open fun onSectionItemRangeChanged(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int) {

    }

    /**
     * The payload is passed through as given and may be null.
     */
    open fun onSectionItemRangePayloadChanged(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int, payload: Any?) {

    }

    open fun onSectionItemRangeInserted(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int) {

    }

    open fun onSectionItemRangeRemoved(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int) {

    }

    open fun onSectionItemRangeMoved(sectionAdapter: SectionDelegateAdapter<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {

    }
}
