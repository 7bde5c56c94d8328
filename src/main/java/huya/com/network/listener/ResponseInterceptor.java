package huya.com.network.listener;

import okhttp3.Response;

/**
 * Response Interceptor
 */

public interface ResponseInterceptor {

    /**
     * 修改响应的内容
     */
    Response intercept(Response response);
}
