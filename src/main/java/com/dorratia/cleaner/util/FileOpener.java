/*
 * Opens a local file in another app through an ACTION_VIEW intent. The MIME type comes from the
 * file's extension, with the MIME type of a preferred suffix as fallback. Rejected files and any
 * failure to start the activity end in a toast instead of an exception.
 */
package com.dorratia.cleaner.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.dorratia.base.util.ToastUtil;
import com.dorratia.cn3.AppConfig;

import java.io.File;

public class FileOpener {

    public static void openFile(Context context, File file) {
        // Uses mp4 as the fallback suffix.
        openFile(context, file, "mp4");
    }


    public static void openFile(Context context, File file, String suffix) {
        String preferType = "mp4";
        if (!TextUtils.isEmpty(suffix)) preferType = suffix;
        // A null file, a directory or a zero-length file is rejected before any intent is built.
        if (file == null || file.isDirectory() || file.length() <= 0) {
            ToastUtil.show(context, "无法打开此类型的文件");
            return;
        }
        try {
            String type = null;
            if (file.getName().contains(".")) {
                // The type is the text after the last dot, so a.tar.gz yields gz. split drops
                // trailing empty pieces, so a name like abc. yields abc.
                String[] arr = file.getName().split("\\.");
                type = arr[arr.length - 1];
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri path = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = FileProvider.getUriForFile(context, AppConfig.fileProviderAuthority, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                path = Uri.fromFile(file);
                // Older versions use a plain file URI and add NEW_TASK so the view can start from
                // a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            String mime = MimeUtil.getMimeType(type);
            // Names without a dot, or with an extension MimeUtil does not know, fall back to the
            // preferred suffix's MIME type.
            if (TextUtils.isEmpty(mime)) {
                mime = MimeUtil.getMimeType(preferType);
            }
            intent.setDataAndType(path, mime);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(context, "无法打开此类型的文件");

        }
    }

}
