// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by Maven Central): a sign-in
// service. There is no LINE app here: the login page opens in a browser, and no result comes back.
package com.linecorp.linesdk;

public class LineAccessToken {

    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
