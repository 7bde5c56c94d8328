/*
 * Resumable HTTP downloads keyed by URL: each start sends a Range request beginning at the length
 * of a savedPath + ".tmp" file, and a DownloadSubscriber appends the streamed body to that file,
 * then renames it to savedPath once the expected size is reached. Two concurrent maps hold per-URL
 * state, the subscriber and its Rx Disposable; stopDownload clears both and also runs on
 * completion and error. Listener callbacks are posted to the main thread through a Handler, and an
 * optional bytes-per-second cap throttles the copy loop.
 */
package huya.com.network.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.FileUtil;

import com.dallevex.nimo.network.download.DownloadListener;

import huya.com.network.api.ErrorCode;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.HttpException;
import retrofit2.Response;

public enum  DownloadManager {
    INSTANCE;

    private static final String DOWNLOAD_FILE_TEMP_SUFFIX = ".tmp";

    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Both maps are keyed by download URL; an entry in subscriberMap is what marks a URL as active
     * for startDownload.
     */
    private Map<String,Disposable> subscriptionMap = new ConcurrentHashMap<>();

    private Map<String,DownloadSubscriber> subscriberMap = new ConcurrentHashMap<>();

    private DownloadService downloadService;

    /**
     * Bytes allowed per one-second window in the copy loop; the default Integer.MAX_VALUE means
     * throttling only starts after about 2 GB in one second.
     */
    private long bandWidthLimit = Integer.MAX_VALUE;

    /**
     * Runs once, when INSTANCE is first used; RetrofitManager supplies the DownloadService
     * implementation.
     */
    DownloadManager(){
        downloadService = RetrofitManager.get(DownloadService.class);
    }

    public void setBandWidthLimit(int bandWidthLimit){
        this.bandWidthLimit = bandWidthLimit;
    }

    /**
     * Returns false when a file already exists at savedPath; a leftover .tmp file does not count,
     * so a partial download still resumes.
     */
    public synchronized boolean startDownloadIgnoreExists(String url,String savedPath,DownloadListener listener){
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(savedPath)){
            return false;
        }

        boolean fileExists = FileUtil.isFileExists(savedPath);
        debug("dq-download","startDownload,fileExists=%s,url=%s,savedPath=%s",fileExists,url,savedPath);
        if(fileExists){
            return false;
        }

        return startDownload(url,savedPath,false,listener);
    }

    public synchronized boolean startDownload(String url,String savedPath,DownloadListener listener){
        return startDownload(url,savedPath,false,listener);
    }

    public synchronized boolean startDownload(String url,String savedPath,boolean callbackOnMainThread,DownloadListener listener){
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(savedPath)){
            return false;
        }
        // A URL already in progress counts as started, so true here does not mean a new request
        // was made, and the new listener is not attached.
        if(subscriberMap.containsKey(url)){
            debug("dq-download","has existed in download subscriber, url=%s",url);
            return true;
        }

        makeTargetDirs(savedPath);

        DownloadSubscriber subscriber = new DownloadSubscriber(url,savedPath,listener);
        long downloadSize = getDownloadedSize(savedPath);
        debug("dq-download","downloadSize=%s,url=%s",downloadSize,url);
        // The tmp file length becomes the Range start: 1000 bytes on disk gives "bytes=1000-", no
        // tmp file gives "bytes=0-".
        Observable<ResponseBody> observable = downloadService.downloadWithRange("bytes="+downloadSize + "-",url);

        // observeOn decides where onNext, and so the whole disk copy, runs.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(callbackOnMainThread ? AndroidSchedulers.mainThread() : Schedulers.io())
                .subscribe(subscriber);
        subscriberMap.put(url,subscriber);

        return true;
    }

    private void makeTargetDirs(String savedPath) {
        File saveFile;
        if (!TextUtils.isEmpty(savedPath)) {
            saveFile = new File(savedPath);
            if (saveFile.getParentFile() != null) {
                saveFile.getParentFile().mkdirs();
            }
        }
    }

    /**
     * The stop flag is set first so a running copy loop exits at its next read; removing both
     * entries then lets the same URL be started again. For an unknown URL nothing happens.
     */
    public synchronized void stopDownload(String url){
        debug("dq-download","stopDownload url=%s",url);
        DownloadSubscriber downloadSubscriber = subscriberMap.get(url);
        if(downloadSubscriber != null){
            downloadSubscriber.setStop();
        }
        Disposable subscription = subscriptionMap.get(url);
        if(subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
        subscriptionMap.remove(url);
        subscriberMap.remove(url);
    }

    private class DownloadSubscriber implements Observer<ResponseBody>{

        private String tmpPath;
        /**
         * Written by stopDownload on any thread and read by the copy loop on the observing thread.
         */
        private volatile boolean stop = false;
        private String savePath;
        /**
         * Read and written only in Runnables on the main thread; as it starts at 0, a progress
         * value of 0 is never delivered.
         */
        private long mProgress;
        private DownloadListener downloadListener;
        private String downloadUrl;
        /**
         * Progress callbacks other than 100 are spaced more than 16 ms apart.
         */
        private final long UPDATE_INTERVAL = 16; //milli
        private long mLastUpdateTime;

        public DownloadSubscriber(String downloadUrl,String savePath,DownloadListener downloadListener) {
            this.downloadUrl = downloadUrl;
            this.savePath = savePath;
            this.tmpPath = getTmpFilePath(savePath);
            this.downloadListener = downloadListener;
        }

        public void setStop() {
            this.stop = true;
        }

        @Override
        public void onSubscribe(Disposable s) {
            subscriptionMap.put(downloadUrl,s);
        }

        @Override
        public void onComplete() {
            debug("dq-download","onComplete");
            // onNext has already returned, having renamed the file or left the .tmp; this only
            // frees the URL's entries.
            stopDownload(downloadUrl);
        }

        @Override
        public void onError(Throwable e) {
            handleOnError(e);
        }

        private void handleOnError(Throwable e) {
            debug("dq-download","onError=%s",e);
            // Entries are cleared before the error is posted, and the tmp file is deleted
            // afterwards only for an HTTP 416 reply.
            stopDownload(downloadUrl);
            int errorCode = ErrorCode.fromThrowable(e);
            notifyError(errorCode);
            handleDownloadError(e,savePath);
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            if(responseBody == null){
                return;
            }
            long contentLength = responseBody.contentLength();
            debug("dq-download","contentLength=%s",contentLength);
            File externalFileDir = AppProvider.getContext().getExternalFilesDir(null);
            // Compares the body length with free space on the app's external files directory; an
            // unknown length of -1 always passes. On failure code 50001 is sent and the tmp file
            // stays.
            if(externalFileDir != null && externalFileDir.getUsableSpace() < contentLength){
                stopDownload(downloadUrl);
                notifyError(50001);
                return;
            }
            BufferedSource bufferedSource = responseBody.source();
            RandomAccessFile rdf = null;
            try {
                byte[] sinkBuff = new byte[8192 * 4];
                // Read again from the tmp file so the seek matches the Range start. Example: 1000
                // bytes on disk and a contentLength of 3000 give totalSize 4000.
                long downloadedSize = getDownloadedSize(savePath);
                long totalSize = downloadedSize + contentLength;
                debug("dq-download","downloadedSize=%s,totalSize=%s",downloadedSize,totalSize);
                int read;

                // The file is opened in "rws" mode, so each write reaches storage synchronously.
                // The seek places the cursor after the existing bytes so new data is
                // appended.
                rdf = new RandomAccessFile(tmpPath,"rws");
                rdf.seek(downloadedSize);
                long lastTime = System.currentTimeMillis();
                long totalByte = 0;

                while(!stop && ((read = bufferedSource.read(sinkBuff))!=-1)){

                    long time = System.currentTimeMillis();
                    long elapsed = time - lastTime;
                    totalByte += read;
                    // elapsed is the time since the current one-second window began. Once it reaches
                    // 1000 ms, the window and its byte count restart.
                    if(elapsed>=1000){
                        lastTime = time;
                        totalByte = 0;
                    }

                    // throttle to bandWidthLimit bytes per second
                    if(totalByte >= bandWidthLimit && elapsed < 1000){
                        // Example: with bandWidthLimit 65536, reaching 65536 bytes 400 ms into a
                        // window sleeps 600 ms, and a fresh window then begins.
                        try{
                            Thread.sleep(1000-elapsed);
                        }catch(InterruptedException e){}
                        lastTime = System.currentTimeMillis();
                        totalByte = 0;
                    }

                    rdf.write(sinkBuff,0,read);
                    downloadedSize += read;

                    // Continuing the example, after 1000 more bytes progress is 2000 * 100 / 4000
                    // = 50. The cap at 99 leaves 100 to moveToSavePath; with an unknown length no
                    // progress is sent.
                    int progress = (int) (downloadedSize * 100.0f / totalSize);
                    if (contentLength >= 0) {
                        notifyProgress(Math.min(progress, 99));
                    }
                }
                rdf.close();

                debug("dq-download","isStop=%s",stop);
                // With a known length the file moves only when every expected byte arrived, so a
                // stop or short stream leaves the .tmp for a later ranged resume; with an unknown
                // length, reaching end of stream without a stop counts as done.
                if(contentLength < 0 ? !stop : downloadedSize >= totalSize){
                    moveToSavePath();
                }

            } catch (Exception e) {
                // Exceptions after a stop are not reported, so a deliberate stop produces no error
                // callback.
                if(!stop) {
                    e.printStackTrace();
                    int errorCode = ErrorCode.fromThrowable(e);
                    notifyError(errorCode);
                }
            } finally {
                try {
                    if(bufferedSource != null){
                        bufferedSource.close();
                    }
                    if(rdf != null){
                        rdf.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private void runInMainThread(Runnable runnable){
            mainThreadHandler.post(runnable);
        }

        private void notifyProgress(final int progress){
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if(downloadListener != null){
                        long time = SystemClock.elapsedRealtime();
                        // Runs on the main thread. It drops repeated values and any update other
                        // than 100 within 16 ms of the last one sent.
                        if(progress != mProgress && (progress == 100 || time - mLastUpdateTime > UPDATE_INTERVAL )){
                            mProgress = progress;
                            mLastUpdateTime = time;
                            downloadListener.onProgress(progress);
                        }
                    }
                }
            });

        }

        private void notifySuccess(){
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    debug("dq-download","notifySuccess=%s",downloadListener);
                    if(downloadListener != null){
                        downloadListener.onSuccess();
                    }
                }
            });
        }

        private void notifyError(final int errorCode){
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    debug("dq-download","notifyError=%s",downloadListener);
                    if(downloadListener != null){
                        downloadListener.onError(errorCode);
                    }
                }
            });
        }

        /**
         * Replaces any file at savePath with the tmp file, then posts 100, which passes the
         * interval check in notifyProgress, and then success; both go through the same Handler, so
         * they arrive in that order.
         */
        private synchronized void moveToSavePath(){
            File tmpFile = new File(tmpPath);
            File targetFile = new File(savePath);
            if(targetFile.exists()){
                targetFile.delete();
            }
            tmpFile.renameTo(targetFile);
            debug("dq-download","moveToSavePath=%s",targetFile);
            notifyProgress(100);
            notifySuccess();
        }
    }

    /**
     * Deleting the tmp file after a 416 makes the next start request from byte 0; other failures
     * keep the partial data for resuming.
     */
    private void handleDownloadError(Throwable throwable, String saveFile) {
        if (throwable instanceof HttpException) {
            Response response = ((HttpException) throwable).response();
            if (response != null) {
                if (response.code() == 416) { // range 请求错误，清空已下载文件
                    boolean deleteTempSuccess = deleteTempFile(saveFile);
                    debug("dq-download","onFailure 416, deleteTempFile:%s ", deleteTempSuccess);
                }
            }
        }
    }

    private boolean deleteTempFile(String saveFile){
        String tmpFilePath = getTmpFilePath(saveFile);
        File tempFile = new File(tmpFilePath);
        return tempFile.delete();
    }

    private String getTmpFilePath(String saveFile){
        return saveFile + DOWNLOAD_FILE_TEMP_SUFFIX;
    }

    /**
     * A finished file at savedPath is not counted, only its .tmp companion.
     */
    private synchronized long getDownloadedSize(String savedPath) {
        long downloadedSize = 0;
        String tmpFilePath = getTmpFilePath(savedPath);

        File tmpFile = new File(tmpFilePath);
        if(tmpFile.exists()){
            downloadedSize = tmpFile.length();
        }

        return downloadedSize;
    }

    public boolean isPartDownloaded(String saveFile) {
        File file = new File(getTmpFilePath(saveFile));

        return file.exists();
    }

    /**
     * size的单位是 byte
     */
    public int getDownloadedPercent(String saveFile, long size) {
        // Example: 500 bytes of size 1000 gives 50, and a full 1000 gives 100, reported as 99. A
        // size of 0 gives float infinity, cast to Integer.MAX_VALUE and reported as 99, or NaN and
        // 0 when nothing is downloaded.
        int percent = (int) (getDownloadedSize(saveFile) * 100f / size);
        return percent >= 100 ? 99 : percent;
    }

    public static void debug(String tag,String format,Object... args){
    }
}
