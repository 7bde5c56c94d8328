/*
 * Retrofit declarations for streaming GET requests to a full URL with a Range header; @Streaming
 * leaves the body unbuffered so DownloadManager can write it in chunks.
 */
package com.dallevex.nimo.network.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("Range") String bytes, @Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("Range") String bytes,
                                      @Header("LocalCacheKey") String localCacheKey,
                                      @Url String url);
}
