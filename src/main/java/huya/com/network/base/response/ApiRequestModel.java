/*
 * Plain holder for a request body string and its key type, with public fields plus matching
 * getters and setters.
 */
package huya.com.network.base.response;

public class ApiRequestModel {

    public String body;

    public int keyType;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }
}
