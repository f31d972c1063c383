package com.telrorio.telrorio.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Picture helpers: whether a file is a picture, and the addresses of the fixed pictures the app
 * shows. The fixed pictures are static files on the file host ({@link FileConvertUtil#FILE_HOST});
 * the backend has to serve them at the paths below.
 */
public class PhotoUtil {

    /** Folder of the app's fixed pictures on the file host. */
    private static final String STATIC_IMAGES = FileConvertUtil.FILE_HOST + "static/images/";

    private static final Set<String> IMAGE_EXTENSIONS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));

    private PhotoUtil() {
    }

    /**
     * True for a picture. Accepts either a bare extension ("png", "JPG") or a file name or path
     * ("a/b.jpeg"); only the part after the last dot is compared, case-insensitively.
     */
    public static boolean isImage(String nameOrExtension) {
        if (nameOrExtension == null) {
            return false;
        }
        String ext = nameOrExtension.trim();
        int dot = ext.lastIndexOf('.');
        if (dot >= 0) {
            ext = ext.substring(dot + 1);
        }
        return IMAGE_EXTENSIONS.contains(ext.toLowerCase(Locale.ROOT));
    }

    /**
     * Icon of a service category (serviceId of FuwuBean / TypeV4Bean), whether the id comes as a
     * number or a string. A null or blank id gives "" so Glide shows nothing.
     */
    public static String id2PhotoUrl(Object serviceId) {
        if (serviceId == null) {
            return "";
        }
        String id = String.valueOf(serviceId).trim();
        if (id.isEmpty()) {
            return "";
        }
        return STATIC_IMAGES + "service/" + id + ".png";
    }

    /** Thumbnail of the cards shared to WeChat (mini-program pages, invitations). */
    public static String sharePhotoUrl() {
        return STATIC_IMAGES + "share_logo.png";
    }

    /** Header background of the demand detail page. */
    public static String detailHeaderPhotoUrl() {
        return STATIC_IMAGES + "xuqiu_detail_header.png";
    }

    /** Header background of the mini-shop detail page. */
    public static String detailMiniShopHeaderPhotoUrl() {
        return STATIC_IMAGES + "minishop_detail_header.png";
    }
}
