package com.telrorio.telrorio.bean.quanzi;

import com.telrorio.telrorio.param.FileInfoDTO;

import java.util.List;

/**
 * Body of a new circle post. form is the post kind (0 ordinary). The coordinates are those of the
 * chosen location, as text.
 */
public class QuanziFabuParam {

    private int form;
    /**
     * Post text.
     */
    private String ctn;
    private List<FileInfoDTO> files;
    private String location;
    private String latitudeX;
    private String longitudeY;

    public void setForm(int form) {
        this.form = form;
    }

    public String getCtn() {
        return ctn;
    }

    public void setCtn(String ctn) {
        this.ctn = ctn;
    }

    public List<FileInfoDTO> getFiles() {
        return files;
    }

    public void setFiles(List<FileInfoDTO> files) {
        this.files = files;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLatitudeX(String latitudeX) {
        this.latitudeX = latitudeX;
    }

    public void setLongitudeY(String longitudeY) {
        this.longitudeY = longitudeY;
    }
}
