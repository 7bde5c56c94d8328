/*
 * Declares three room sensitive-word operations: list, add and remove. Each takes the caller's
 * uid, token and udbVer, the anchor uid and an enableNS switch, and returns an Observable of the
 * matching response.
 */
package com.dallevex.nimo.repository.account.model;

import com.calnorel.wup.nimobase.AddSensitiveWordRsp;
import com.calnorel.wup.nimobase.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import io.reactivex.Observable;

public interface ISensitiveWordModel {

    Observable<GetSensitiveWordListRsp> getSensitiveWordList(long uid, long anchorUid, String token, String udbVer, boolean enableNS);

    Observable<AddSensitiveWordRsp> addSensitiveWord(long uid, long anchorUid, String word, String token, String udbVer, boolean enableNS);

    Observable<RemoveSensitiveWordRsp> removeSensitiveWord(long uid, long anchorUid, String word, String token, String udbVer, boolean enableNS);
}
