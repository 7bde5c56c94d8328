/*
 * Mutable settings bundle for feedback log and crash uploads: credentials, upload type, where
 * crash logs live and how log files are named, plus product, region and reporting flags. All
 * fields are public and the constructors only set credentials and file-naming fields, so callers
 * fill in the rest directly.
 */
package com.dallevex.mtp.feedback.api;

import android.os.Environment;

import com.dallevex.mtp.api.MTPApi;

public class FeedbackInitInfo
{

    /**
     * Upload type codes stored in type; a new instance starts as TYPE_CRASH.
     */
    public static final String TYPE_CRASH = "2";

    public static final String TYPE_ANR = "3";

    /**
     * 上传的appId
     */
    public String appId;

    /**
     * 上传的appKey
     */
    public String appKey;

    /**
     * 上传类型
     */
    public String type = TYPE_CRASH;

    /**
     * crash文件目录
     */
    public String crashDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MTPApi.CONTEXT.getContext().getPackageName() + "/crash";

    /**
     * 日志文件的前缀
     */
    public String filePrefix = "logs-";

    /**
     * 日志文件的后缀
     */
    public String fileSuffix = ".xlog";

    /**
     * 是否要启用
     */
    public boolean enabled;

    /**
     * 产品名，随日志上报
     */
    public String productName;

    /**
     * 业务类型
     */
    public String businessType;

    /**
     * 所在区域
     */
    public String region;

    /**
     * 日志上传路径
     */
    public String uploadPath;

    /**
     * 上报来源名
     */
    public String sourceName;

    /**
     * 指标是否按正式上报（false 时记为调试数据）
     */
    public boolean reportEnabled;

    /**
     * Field initializers still run here, so even this constructor reads external storage and
     * MTPApi.CONTEXT to build the default crashDir; the context must be set before any instance is
     * made.
     */
    public FeedbackInitInfo()
    {
    }

    public FeedbackInitInfo(String appId, String appKey)
    {
        this.appId = appId;
        this.appKey = appKey;
    }

    public FeedbackInitInfo(String appId, String appKey, String filePrefix, String fileSuffix)
    {
        this.appId = appId;
        this.appKey = appKey;
        this.filePrefix = filePrefix;
        this.fileSuffix = fileSuffix;
    }

    public FeedbackInitInfo(String appId, String appKey, String crashDir, String filePrefix, String fileSuffix)
    {
        this.appId = appId;
        this.appKey = appKey;
        this.crashDir = crashDir;
        this.filePrefix = filePrefix;
        this.fileSuffix = fileSuffix;
    }
}
