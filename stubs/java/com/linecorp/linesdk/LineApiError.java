// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by Maven Central): a sign-in
// service. There is no LINE app here: the login page opens in a browser, and no result comes back.
package com.linecorp.linesdk;

public class LineApiError {

    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LineApiError{message='" + message + "'}";
    }
}
