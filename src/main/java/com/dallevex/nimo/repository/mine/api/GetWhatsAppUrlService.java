/*
 * Groups calls about an account's company or guild standing and its WhatsApp group links. Three
 * calls post a CheckUnionAccountRequest to company-info or guild endpoints, and the last posts a
 * WhatsAppUrlRequest for group URLs. Each returns an Observable of its own response type.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.NewUnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.UnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.UserSignContractInfoRsp;
import com.dallevex.nimo.repository.account.bean.WhatsAppUrlResponse;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.mine.request.WhatsAppUrlRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GetWhatsAppUrlService {
    @POST("https://pay.stream.example/oversea/app/api/v1/anchor/companyInfoForApp")
    Observable<UnionAccountResponse> boolUnionAccount(@Body CheckUnionAccountRequest request);

    /**
     * udbUserId and keyType fill path segments, so 42 and 2 end the path with /42/2.
     */
    @POST("https://guild.stream.example/oversea/app/api/v1/guild/getUserSignContractInfo/{udbUserId}/{keyType}")
    Observable<UserSignContractInfoRsp> getUserSignContractInfo(@Body CheckUnionAccountRequest request, @Path("udbUserId") long udbUserId, @Path("keyType") int keyType);

    /**
     * Fills five path segments in a fixed order: user id, language, lcId as an int, country code
     * and key type. The body is the same CheckUnionAccountRequest used by the other two calls.
     */
    @POST("https://guild.stream.example/oversea/app/api/v1/guildAdmin/getGuildManageInfo/{udbUserId}/{language}/{lcId}/{countryCode}/{keyType}")
    Observable<NewUnionAccountResponse> boolNewUnionAccount(@Body CheckUnionAccountRequest request, @Path("udbUserId") long udbUserId, @Path("language") String language, @Path("lcId") int lcId, @Path("countryCode") String countryCode, @Path("keyType") int keyType);

    @POST("https://other.stream.example/oversea/app/api/v2/whatsapp/groupUrlListV2")
    Observable<WhatsAppUrlResponse> getWhatsAppGroupUrlList(@Body WhatsAppUrlRequest request);
}
