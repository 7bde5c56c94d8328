/*
 * Each of the three calls returns an Observable of its answer. The info call takes the room,
 * sub-room, clip type and id, title and image url, and the other two answer with a
 * CommonResponseBean.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.ShareVideoInfoResponse;

import io.reactivex.Observable;

/**
 * 分享剪辑视频：取分享信息、更新上传状态、上报剪辑完成
 */
public interface IShareVideoModel {
    Observable<ShareVideoInfoResponse> getShareVideoInfo2(long roomId, long subRoomId, int clipType, long clipId, String title, String imageUrl);

    Observable<CommonResponseBean> updateUploadStatus2(String videoId);

    Observable<CommonResponseBean> reportClipFinish2(long clipId, long duration, String referer);
}
