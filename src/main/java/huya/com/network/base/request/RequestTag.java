/*
 * Identifies a request by a tag and a path, plus a settable request time. Two tags are equal when
 * their tags match or, failing that, their paths match. The time plays no part in equality, and a
 * null tag or path on this side never matches.
 */
package huya.com.network.base.request;

public class RequestTag {

    private long requestTime;
    public String tag;
    public String path;

    public RequestTag(String tag, String path){
        this.tag = tag;
        this.path = path;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof RequestTag)){
            return false;
        }
        RequestTag compareTag = (RequestTag)obj;
        if(tag != null && tag.equals(compareTag.tag)){
            return true;
        }
        if(path != null && path.equals(compareTag.path)){
            return true;
        }
        return false;
    }
}
