package com.telrorio.telrorio.param;

import java.io.Serializable;

/**
 * A stored file: id, fileUrl (path relative to the file host) and the original name. Returned by
 * the upload calls and sent back inside params. Serializable because FabuParam, which holds a list
 * of these, travels as an Intent extra.
 */
public class FileInfoDTO implements Serializable {

    private int id;
    private String fileUrl;
    private String oldName;
    /**
     * Marks the "add picture" cell of a photo grid, which is not a file. transient: never sent or
     * serialized.
     */
    private transient boolean add;

    public FileInfoDTO() {
    }

    /**
     * @param add true for the "add picture" placeholder cell of a photo grid
     */
    public FileInfoDTO(boolean add) {
        this.add = add;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public boolean isAdd() {
        return add;
    }
}
