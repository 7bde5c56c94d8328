/*
 * Callbacks for the tab presenter: showCountries always gets a non-empty country list, and
 * showTabError covers empty results and request failures.
 */
package com.dallevex.nimo.star_wall.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.home.bean.StarTabBean;

import java.util.List;

public interface StarWallTabView extends IBaseActivityView {
    void showCountries(List<StarTabBean> countries);
    void showTabError();
}
