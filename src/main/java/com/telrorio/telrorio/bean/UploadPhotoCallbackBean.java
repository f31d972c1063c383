package com.telrorio.telrorio.bean;

/**
 * Bare response of the album upload. No caller reads its content, so it declares no field.
 */
public class UploadPhotoCallbackBean {

}
