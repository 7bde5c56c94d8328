/*
 * Fetches an anchor's guild info. The request goes in the POST body, while anchorId, language,
 * countryCode and keyType each fill one path segment in that order. For example, 42, "en", "ID"
 * and 2 end the path with /42/en/ID/2.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.repository.mine.request.AnchorUnionInfoRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AnchorUnionService {

    @POST("https://guild.stream.example/oversea/app/api/v1/guild/getAnchorGuildInfo/{anchorId}/{language}/{countryCode}/{keyType}")
    Observable<AnchorUnionResponse> getAnchorUnionInfo(@Body AnchorUnionInfoRequest request, @Path("anchorId") long uid, @Path("language") String language, @Path("countryCode") String countryCode, @Path("keyType") int keyType);
}
