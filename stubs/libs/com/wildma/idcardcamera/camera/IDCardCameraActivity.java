package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the IDCardCamera library's camera screen. It offers the camera and the picture
 * pickers in a chooser; the chosen picture is copied to files/idcard/ and its path returned with
 * {@link IDCardCamera#RESULT_CODE}. A cancelled choice returns RESULT_CANCELED.
 * The camera writes into a MediaStore entry (no permission needed from API 29; on older
 * versions the camera is offered only when the insert succeeds), deleted after the copy.
 */
public class IDCardCameraActivity extends Activity {

    private static final int REQUEST_PICTURE = 1;
    private static final String STATE_CAPTURE_URI = "captureUri";

    /** MediaStore entry the camera writes to, or null when the camera is not offered. */
    private Uri mCaptureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the chooser was open: its result still comes to this instance.
            mCaptureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(pick, null);
        mCaptureUri = createCaptureUri();
        if (mCaptureUri != null) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{capture});
        }
        try {
            startActivityForResult(chooser, REQUEST_PICTURE);
        } catch (RuntimeException e) {
            finishWith(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAPTURE_URI, mCaptureUri);
    }

    private Uri createCaptureUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "idcard_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        final Uri capture = mCaptureUri;
        mCaptureUri = null;
        final Uri source = data != null && data.getData() != null ? data.getData() : capture;
        final int type = getIntent().getIntExtra(IDCardCamera.EXTRA_TYPE, IDCardCamera.TYPE_IDCARD_FRONT);
        final boolean ok = resultCode == RESULT_OK && source != null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = ok ? copyToFiles(source, type) : null;
                deleteEntry(capture);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishWith(path);
                    }
                });
            }
        }, "idcard-copy").start();
    }

    /** Copies the picture to files/idcard/ under a new name; null on failure. */
    private String copyToFiles(Uri source, int type) {
        File dir = new File(getFilesDir(), "idcard");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String side = type == IDCardCamera.TYPE_IDCARD_BACK ? "back" : "front";
        // The name keeps the picture's type (camera pictures are JPEG).
        String mime = getContentResolver().getType(source);
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File target = new File(dir, "idcard_" + side + "_" + System.currentTimeMillis() + "."
                + (ext == null ? "jpg" : ext));
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            target.delete();
            return null;
        }
        return target.length() > 0 ? target.getAbsolutePath() : null;
    }

    /** Removes the camera's MediaStore entry once its picture has been copied (or not taken). */
    private void deleteEntry(Uri capture) {
        if (capture != null) {
            try {
                getContentResolver().delete(capture, null, null);
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void finishWith(String path) {
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(IDCardCamera.EXTRA_IMAGE_PATH, path);
            setResult(IDCardCamera.RESULT_CODE, result);
        }
        finish();
    }
}
