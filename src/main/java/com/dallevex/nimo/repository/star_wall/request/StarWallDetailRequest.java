/*
 * Request body for a team's star-wall detail: putParams adds language and teamId after the
 * parameters of AccountBaseRequest.
 */
package com.dallevex.nimo.repository.star_wall.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class StarWallDetailRequest extends AccountBaseRequest{

    private String language;

    private long teamId;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // super runs first, so these two keys replace any same-named entries from the base; unset
        // fields go out as 0 and null.
        super.putParams(params);
        params.put("language", language);
        params.put("teamId", teamId);
    }
}
