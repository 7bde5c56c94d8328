/*
 * Wraps one search result, whose data starts as an empty AllContentBean.
 */
package com.dallevex.nimo.repository.search.bean;

public class SearchBean extends BaseSearchBean {
    public AllContentBean data = new AllContentBean();
}
