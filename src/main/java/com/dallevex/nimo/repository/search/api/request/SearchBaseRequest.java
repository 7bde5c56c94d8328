/*
 * Builds the parameter map for search calls when toMap runs. It reads the current user's ids, the
 * app and content language, country and region, and the search word and page id held on the
 * instance. A source flag comes from SearchManager. SearchService sends instances of this class as
 * the POST body for each of its searches.
 */
package com.dallevex.nimo.repository.search.api.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchBaseRequest extends BaseRequest {
    /**
     * Protected so subclasses can reach the map, but toMap replaces it with a new HashMap, so any
     * entry put before that call is lost.
     */
    protected Map<String, Object> params;
    private String searchWord;//搜索词
    private  int pageId;//分页

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        params = new HashMap<>();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        params.put("userId", userInfo.getUserId());
        params.put("udbUserId", userInfo.getUdbUserId());
        params.put("appType",1);
        params.put("appLang", AppProvider.getAppInfo().getLanguage());
        // The same locale id is sent under two keys, contentLang here and cl below.
        params.put("contentLang", RegionProvider.getLocaleId());
        // If the setters were never called, searchWord goes out as null and pageId as 0.
        params.put("searchWord",searchWord);
        params.put("pageId",pageId);
        // Only a SearchManager source type of exactly 1 gives 1; any other value, such as 2,
        // becomes 0.
        int fromSource = SearchManager.getInstance().getSourceType()==1 ? 1 : 0;
        params.put("source",fromSource);
        params.put("countryCode",RegionProvider.getCountry());
        params.put("cl",RegionProvider.getLocaleId());
        params.put("region", RegionProvider.getRegion());
        params.put("userIdInfo",RepositoryUtil.buildUserId());
        return params;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }
}
