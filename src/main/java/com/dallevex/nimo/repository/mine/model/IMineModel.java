package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.CheckIsFamilyActivityRsp;
import com.dallevex.nimo.repository.account.bean.FamilyTop3HttpRsp;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.NewUnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.UnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.WhatsAppUrlResponse;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.mine.request.WhatsAppUrlRequest;

import io.reactivex.Observable;

import java.util.Map;

/**
 * @Description MineContract.Model
 */
public interface IMineModel {

    /**
     * 获取我的tab列表
     */
    Observable<Map<String, ItemDataBean>> getMineItems();

    /**
     * Like getFamilyTop3, this takes the anchor ID with the country code as a string.
     * checkUnionAccount and checkNewUnionAccount share one request type but return different
     * responses.
     */
    Observable<CheckIsFamilyActivityRsp> checkFamilyActivity(long anchorUid, String countryCode);

    /**
     * 检查联运权限
     */
    Observable<UnionAccountResponse> checkUnionAccount(CheckUnionAccountRequest request);

    /**
     * 获得whatsApp链接
     */
    Observable<WhatsAppUrlResponse> getWhatsAppUrl(WhatsAppUrlRequest request);

    /**
     * 获取公会排行榜前三名
     */
    Observable<FamilyTop3HttpRsp> getFamilyTop3(long anchorUid, String countryCode);

    /**
     * 检查新联运权限
     */
    Observable<NewUnionAccountResponse> checkNewUnionAccount(CheckUnionAccountRequest request);
}
