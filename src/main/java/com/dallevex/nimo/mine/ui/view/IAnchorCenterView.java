package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.account.bean.UserSignContractInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;

import java.util.List;

/**
 * 主播中心 V
 *
 */
public interface IAnchorCenterView extends IBaseActivityView {

    /**
     * 下发等级详情
     *
     * @param data data
     */
    void showLevelDetail(AnchorLevelDetailData data);

    /**
     * 显示等级列表数据
     *
     * @param dataList data
     */
    void showCenterItems(List<AnchorCenterItemDataBean> dataList);

    /**
     * 数据加载失败，请求接口出错
     */
    void showDataError();

    /**
     * 数据加载状态
     *
     * @param startDate start
     * @param endDate end
     * @param isMore more
     */
    void onPeriodLoaded(long startDate, long endDate, boolean isMore);

    /**
     * 关注或取消关注相应的Type，用作回调实现方法
     *
     * @param code code
     * @param errMsg error
     * @param follow follow
     */
    void onOperationResult(int code, String errMsg, Boolean follow);

    /**
     * Passes the full subscribe status response to the anchor center screen.
     */
    void showSubscribeStatus(SubscribeStatusResponse response);

    /**
     * Receives the nested DataBean of the sign-contract response, not the whole response.
     */
    void showSignContract(UserSignContractInfoRsp.DataBean dataBean);
}
