/*
 * check() strips colons and spaces from the expected SHA-1 and upper-cases it, then compares it
 * with the upper-case hex SHA-1 of each APK signer. Signers come from GET_SIGNING_CERTIFICATES on
 * Android P and later, and from GET_SIGNATURES before that. A null or blank expected value, an
 * unknown package or an empty signer list gives false.
 */
package com.lzy.safecheck.task;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.lzy.safecheck.ISafeCheck;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Stand-in for SafeCheck's signature check: the app's genuine-build check. It passes only when
 * the SHA-1 of a certificate the installed app is signed with equals the expected one (compared
 * without colons and case). Nothing else can make it pass.
 */
public class SignCheckTask implements ISafeCheck {

    private final Activity activity;
    private final String expectedSha1;

    public SignCheckTask(Activity activity, String expectedSha1) {
        this.activity = activity;
        this.expectedSha1 = expectedSha1;
    }

    @Override
    public String getTag() {
        return "SignCheckTask";
    }

    @Override
    public boolean check() {
        if (expectedSha1 == null) {
            return false;
        }
        String expected = normalize(expectedSha1);
        if (expected.isEmpty()) {
            return false;
        }
        try {
            for (Signature signature : signatures()) {
                if (expected.equals(sha1Hex(signature.toByteArray()))) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return false;
        }
        return false;
    }

    private Signature[] signatures() throws PackageManager.NameNotFoundException {
        PackageManager pm = activity.getPackageManager();
        String pkg = activity.getPackageName();
        Signature[] result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo != null) {
                result = info.signingInfo.getApkContentsSigners();
            }
        } else {
            result = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
        }
        return result != null ? result : new Signature[0];
    }

    private static String sha1Hex(byte[] cert) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(cert);
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(String.format(Locale.US, "%02X", b & 0xff));
        }
        return sb.toString();
    }

    private static String normalize(String sha1) {
        return sha1.replace(":", "").replace(" ", "").trim().toUpperCase(Locale.US);
    }
}
