/*
 * Declares the activity-view callbacks that receive an activity task, app update data, a game
 * looked up by id and hot-search results, on top of the shared IBaseActivityView contract.
 */
package com.dallevex.nimo.home.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.common.bean.ActivityTaskBean;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;

public interface INiMoUpdateView extends IBaseActivityView {

    void showTask(ActivityTaskBean activityTaskBean);


    void showUpdateApp(UpdateAppDataBean data);

    void showGameInfo(GameByIdResponse data);

    void showSearchHot(SearchHotRsp data);

}
