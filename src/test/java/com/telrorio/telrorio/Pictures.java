package com.telrorio.telrorio;

import android.net.Uri;

import com.luck.picture.lib.config.SelectorProviders;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Pictures for the pickers: a small JPEG on disk, and the picture library handing one back. */
public final class Pictures {
    private Pictures() { }

    /** A 4×4 JPEG in the app's cache. */
    public static File jpeg(String name) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", f);
            return f;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * What the picture library does once the user has taken or chosen a picture in the camera or
     * gallery the screen opened: it hands the picture to the screen's compress engine, where the
     * screen compresses and uploads it.
     */
    public static void picked(File picture) {
        ArrayList<Uri> source = new ArrayList<>();
        source.add(Uri.fromFile(picture));
        SelectorProviders.getInstance().getSelectorConfig().compressFileEngine
                .onStartCompress(RuntimeEnvironment.getApplication(), source, (src, out) -> { });
    }
}
