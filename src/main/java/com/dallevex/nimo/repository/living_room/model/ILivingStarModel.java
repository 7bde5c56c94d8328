/*
 * Declares one paged query for a room's star rank list, with page as an int.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;

import io.reactivex.Observable;

public interface ILivingStarModel {

    Observable<StarRankListResponse> getStarRankList(long roomId, int page);

}
