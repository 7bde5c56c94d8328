/*
 * Callbacks for the detail presenter: showDetail receives a bean with code 200 and data, and
 * showDetailError gets everything else.
 */
package com.dallevex.nimo.star_wall.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;

public interface StarWallDetailView extends IBaseActivityView {
    void showDetail(StarWallDetailBean detailBean);
    void showDetailError();
}
