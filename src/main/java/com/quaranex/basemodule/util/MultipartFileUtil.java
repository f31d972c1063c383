/*
 * Wraps local files as multipart form-data for upload, either as a whole MultipartBody or as
 * separate MultipartBody.Part items. Each existing file is attached under the same form field name
 * "file" with its own file name, and files that do not exist are skipped without notice. Each body
 * reads from its file when the request is written, so the files must still exist then.
 */
package com.quaranex.basemodule.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartFileUtil {


    /**
     * 文件转化成 MultipartBody,用于Retrofit post提交带文件的地址
     *
     * @param files 文件
     * @return
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Parts follow the order of the input list.
        for (File file : files) {
            if (file.exists()) {
                RequestBody requestFile1 = RequestBody.create(MediaType.parse("form-data"), file);
                builder.addFormDataPart("file", file.getName(), requestFile1);
            }
        }
        // If no file existed, no part was added, and OkHttp's build rejects a multipart body with
        // no parts by throwing IllegalStateException.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * 文件转化成 MultipartBody,用于Retrofit post提交带文件的地址
     *
     * @param file 文件
     * @return
     */
    public static MultipartBody filesToMultipartBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (file.exists()) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("form-data"), file);
            builder.addFormDataPart("file", file.getName(), requestFile1);
        }
        // The same empty case applies: a missing file leaves the builder with no parts when build
        // runs.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * 文件转化成 MultipartBody,用于Retrofit post提交带文件的地址
     *
     * @param files 文件
     * @return
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Sized to the input list, though missing files make the result shorter, possibly empty.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {

            if (file.exists()) {
                // 创建 RequestBody，用于封装 请求RequestBody
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("form-data"), file);

                // 创建 MultipartBody.Part  创建RequestBody
                // 后台接收图片流的 参数名
                MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                        file.getName(), requestFile);
                parts.add(part);
            }
        }


        return parts;
    }

    /**
     * 文件转化成 MultipartBody,用于Retrofit post提交带文件的地址
     *
     * @param file 文件
     * @return
     */
    public static MultipartBody.Part filesToMultipartBodyPart(File file) {

        if (file.exists()) {
            // 创建 RequestBody，用于封装 请求RequestBody
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("form-data"), file);

            // 创建 MultipartBody.Part  创建RequestBody
            // 后台接收图片流的 参数名
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                    file.getName(), requestFile);
            return part;
        }

        // A missing file yields null instead of a part, so callers must check before adding the
        // result to a request.
        return null;
    }
}
