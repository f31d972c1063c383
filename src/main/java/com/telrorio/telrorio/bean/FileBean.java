package com.telrorio.telrorio.bean;

import com.telrorio.telrorio.param.FileInfoDTO;

/**
 * An attachment row built on the client from the comma-joined fileIds/fileUris/oldNames of a demand
 * or bid. It reuses FileInfoDTO for the url and the original name; the id is kept as the string it
 * was split from, because those strings are not always numbers. getFileUri is the same value as
 * getFileUrl, a path relative to the file host.
 */
public class FileBean extends FileInfoDTO {

    private String fileId;

    public FileBean(String fileId, String fileUri, String oldName) {
        this.fileId = fileId;
        setFileUrl(fileUri);
        setOldName(oldName);
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileUri() {
        return getFileUrl();
    }
}
