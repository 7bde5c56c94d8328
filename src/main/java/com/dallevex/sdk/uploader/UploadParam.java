package com.dallevex.sdk.uploader;

/**
 * One file handed to the uploader: the id the server knows it by and the local path read from.
 */
public class UploadParam {

    private final String fileId;
    private final String filePath;

    public UploadParam(String fileId, String filePath) {
        this.fileId = fileId;
        this.filePath = filePath;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }
}
