package com.dallevex.mtp.feedback.api;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Upload methods report through IProgressListener. uploadFile takes caption as an int, while
 * uploadFileWithRetry takes it as a String, so one caption value needs converting between them.
 */
public interface IFeedbackManager {

    /**
     * These tags are words, unlike the numeric-string types in FeedbackInitInfo; do not mix the
     * two sets.
     */
    String DUMP_TYPE = "dump";

    String LOG_TYPE = "log";

    /**
     * 主动初始化
     * @param params 初始化信息
     */
    void init(FeedbackInitCallback params);

    /**
     * 设置日志级别
     * @param level 日志级别
     */
    void setLogLevel(int level);

    /**
     * 删除时间之前的文件
     * @param time 删除文件的时间戳
     */
    void deleteFilesBefore(long time);

    /**
     * 主动调用刷入文件
     */
    void flush();

    /**
     * 要求用户主动提供log文件列表
     * @param l log文件提供接口
     */
    void queryFileList(IFeedbackFileListCallback l);

    /**
     * 自定义log文件
     * @param l log获取接口
     */
    void setLogGetter(IGetLog l);


    /**
     * 上传文件
     * @param appId 业务方appId
     * @param appKey 校验使用的key
     * @param filePath 文件路径
     * @param caption 文件类型
     * @param reportId 文件id
     * @param progressListener 上传进度条
     */
    void uploadFile(String appId, String appKey, String filePath, int caption, String reportId, IProgressListener progressListener);



    /**
     * 重试上传
     * @param appId 重试使用的appId
     * @param appKey 重试使用的key
     * @param caption 重试文件的类型
     * @param reportId 文件的id
     * @param maxRetryTime 重试最大的次数
     * @param isWifiOnly 是否只允许Wifi模式下重试
     * @param progressListener 重试的进度
     */
    void uploadFileWithRetry(String appId, String appKey, String caption, String reportId, int maxRetryTime, boolean isWifiOnly, IProgressListener progressListener);

    /**
     * 提交用户反馈
     * @param appId 使用的appId
     * @param appKey 校验使用的key
     * @param content 内容描述
     * @param contact 用户的联系方式
     * @param progressListener 上传进度条
     */
    void submitFeedback(String appId, String appKey, String content, String contact, IProgressListener progressListener);

    /**
     * 提交类型附加的参数
     * @param extra 提交类型附加的参数
     */
    void setExtraParams(Map<String, String> extra);

    /**
     * 自动匹配文件类型提交文件
     * @param extra 附加字段
     * @param isDebug debug状态
     * @param MaxRetryTime 上传重试的次数
     * @param reportId 文件的id
     * @param progressListener 获取上报的进度
     */
    void submitReport(Map<String, String> extra, boolean isDebug, int MaxRetryTime, String reportId, IProgressListener progressListener);

    /**
     * 设置自己的线程池
     * @param executor 修改收集reporter的线程
     */
    void setExecutor(Executor executor);


}
