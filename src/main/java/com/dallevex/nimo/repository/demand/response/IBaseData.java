/*
 * Lets list items expose a video info payload and a view type.
 */
package com.dallevex.nimo.repository.demand.response;

public interface IBaseData {
    VideoInfoItemBean getData();
    int getViewType();
}
