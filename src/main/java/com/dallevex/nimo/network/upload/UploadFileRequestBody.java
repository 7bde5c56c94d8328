/*
 * Wraps a file as an octet-stream OkHttp request body that reports upload progress: writes to a
 * real sink go through a counting sink, which tells the observer the running byte total against
 * the file length after each chunk.
 */
package com.dallevex.nimo.network.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 携带进度的RequestBody，支持显示上传进度
 */
public class UploadFileRequestBody extends RequestBody {

    /**
     * Delegate built from the file; content type and length both come from it.
     */
    private RequestBody body;
    private FileUploadObserver<ResponseBody> observer;

    /**
     * 构造函数
     *
     * @param file     需要上传的文件
     * @param observer 上传进度观察者
     */
    public UploadFileRequestBody(File file, FileUploadObserver<ResponseBody> observer) {
        MediaType fileMediaType = MediaType.parse("application/octet-stream");
        body = RequestBody.create(fileMediaType, file);
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writing into an in-memory Buffer is not the upload itself, so counting it would report
        // progress before any bytes are sent.
        if(sink instanceof Buffer){
            //写入内存缓冲时不统计进度
            body.writeTo(sink);
            return;
        }
        // The final flush pushes the last buffered bytes through CountingSink, so the last
        // progress call reaches the full length.
        BufferedSink sinkProxy = Okio.buffer(new CountingSink(sink));
        body.writeTo(sinkProxy);
        sinkProxy.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counted only after the delegate write returns, so a failing write reports no
            // progress for that chunk. Example: 4096 of 8192 bytes written gives progress 50.
            bytesWritten += byteCount;
            if (observer != null) {
                observer.updateProgress(bytesWritten, contentLength());
            }
        }
    }
}
