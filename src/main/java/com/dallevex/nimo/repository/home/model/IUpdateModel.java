/*
 * Declares a single app update check that turns an UpdateAppRequest into a stream of UpdateBean.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.nimo.repository.home.bean.UpdateBean;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;

import io.reactivex.Observable;

public interface IUpdateModel {

    Observable<UpdateBean> checkUpdate(UpdateAppRequest updateAppRequest);
}
