package huya.com.network.listener;

import okhttp3.Request;

/**
 * Request Interceptor
 */

public interface RequestInterceptor {
    /**
     * 修改请求的内容
     */
    Request intercept(Request request);
}
