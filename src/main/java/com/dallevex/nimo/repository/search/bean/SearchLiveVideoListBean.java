package com.dallevex.nimo.repository.search.bean;

/**
 * The live-video section of a search result, kept in AllContentBean beside its schedule-video
 * section; no screen reads its contents yet, so it holds none.
 */
public class SearchLiveVideoListBean {
}
