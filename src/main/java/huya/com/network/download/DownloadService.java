/*
 * Retrofit streaming GET calls to a full URL, each adding one header; @Streaming lets callers read
 * the body incrementally instead of buffering it whole.
 */
package huya.com.network.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("NiMoETagLocalCacheKey") String localEtagKey, @Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> downloadWithRange(@Header("Range") String range, @Url String url);
}
