/*
 * Result of both the favor and favorStatus calls: the total count, whether this user liked, and
 * the resource id. No serialVersionUID is declared, so Java derives one from the class shape, and
 * it shifts when fields change.
 */
package com.dallevex.nimo.repository.demand.response;

import java.io.Serializable;

public class FavorBean implements Serializable {
    private long count;//被赞总数
    private boolean favor;//该用户是否点赞过
    private String resourceId;//资源id

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
