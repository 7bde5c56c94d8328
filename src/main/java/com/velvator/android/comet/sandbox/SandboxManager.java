package com.velvator.android.comet.sandbox;

import androidx.annotation.NonNull;

import com.velvator.android.comet.CacheKey;

/**
 * 沙箱的管理类型
 *
 * 1、记录已下载资源文件的基本属性信息,用于判断资源是否存在本地
 *
 */

public interface SandboxManager {

    /**
     * 更新资源的信息信息
     */
    boolean update(CacheKey key);

    /**
     * 查询沙箱资源的信息
     * 如果资源不存在也需要返回文件的路径
     *
     * @param key 唯一识别资源的Key值{@link CacheKey}
     * @return 查询更新结果
     */
    QueryResult query(CacheKey key);

    /**
     * 只通过文件名获取文件的全路径
     *
     * @param fileName 文件名
     * @return 文件全路径
     */
    String findFilePath(@NonNull String fileName);

}
