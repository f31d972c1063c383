package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the IDCardCamera library: only the members this app calls. openCamera starts
 * {@link IDCardCameraActivity} for a result with the card side as request code; the picture's
 * path comes back under {@link #RESULT_CODE}.
 */
public class IDCardCamera {

    /** Front side of the ID card; also the request code of the result. */
    public static final int TYPE_IDCARD_FRONT = 1;
    /** Back side of the ID card; also the request code of the result. */
    public static final int TYPE_IDCARD_BACK = 2;
    /** Result code of a picture taken or picked. */
    public static final int RESULT_CODE = 0x1D;

    static final String EXTRA_TYPE = "com.wildma.idcardcamera.TYPE";
    static final String EXTRA_IMAGE_PATH = "com.wildma.idcardcamera.IMAGE_PATH";

    private final Activity mActivity;

    private IDCardCamera(Activity activity) {
        mActivity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** type is TYPE_IDCARD_FRONT or TYPE_IDCARD_BACK. */
    public void openCamera(int type) {
        Intent intent = new Intent(mActivity, IDCardCameraActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        mActivity.startActivityForResult(intent, type);
    }

    /** Path of the picture in a RESULT_CODE result, or null. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_IMAGE_PATH);
    }
}
