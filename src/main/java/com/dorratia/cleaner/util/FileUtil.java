/*
 * Formats byte counts as short human-readable sizes and walks directory trees to report files
 * whose extension matches a list of suffixes. traverseFiles recurses without limit, decodes Base64
 * file names first and hands matches to a BaseScanTask.ScanListener as FileBean objects.
 * traverseFilesWithDepth limits recursion depth and reports raw File objects to the
 * FileScanListener declared here. Both call onFileFound for every regular file they reach before
 * any suffix test.
 */
package com.dorratia.cleaner.util;

import android.text.TextUtils;
import android.util.Base64;

import com.dorratia.base.util.Logger;
import com.dorratia.cn3.AppConfig;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.task.BaseScanTask;

import java.io.File;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class FileUtil {

    public static String formatFileSize(long size) {
        // Shows up to two decimals and drops trailing zeros, so 1536 bytes becomes 1.5K and
        // 1048576 becomes 1M.
        DecimalFormat df = new DecimalFormat("###.##");
        // Negative sizes are clamped to zero, giving 0B.
        if (size < 0) size = 0;
        Long B = size;
        if (B < 1024) {
            return B + "B";
        }

        Long KB = B / 1024;

        if (KB < 1024) {
            // Each unit step divides by 1024. The whole-unit Long values only choose the unit; the
            // printed value uses the exact double quotient.
            return df.format(size / 1024d) + "K";
        }

        Long MB = KB / 1024;

        if (MB < 1024) {
            return df.format(size / 1024d / 1024d) + "M";
        }

        Long GB = MB / 1024;

        if (GB < 1024) {
            return df.format(size / 1024d / 1024d / 1024d) + "G";
        }
        // Sizes of 1024 GB and above produce an empty string.
        return "";
    }

    /**
     * Recurses through every subdirectory; listFiles returns null on unreadable directories, which
     * are skipped.
     */
    public static void traverseFiles(File file, BaseScanTask.ScanListener scanResult, String... lastWord) {
        File[] files = file.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                traverseFiles(f, scanResult, lastWord);
            } else {
                if (scanResult != null) {
                    scanResult.onFileFound(f);
                }
                String name = f.getName();
                // Names made only of Base64 characters in a valid length, for example an
                // eight-letter name without a dot, are decoded. If decoding throws, the original
                // name is kept.
                if (isBase64(name)) {
                    Logger.log("--->base64:" + name);
                    try {
                        name = new String(Base64.decode(name.getBytes(), Base64.DEFAULT));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(name)) continue;
                if (name.lastIndexOf(".") == -1) continue;
                // The suffix is the text after the last dot of the possibly decoded name and is
                // compared case-sensitively.
                String lastname = name.substring(name.lastIndexOf(".") + 1, name.length());
                // Every equal entry in lastWord triggers onMatch, so duplicate suffixes produce
                // duplicate callbacks. With no suffixes given, only onFileFound fires.
                for (String LW : lastWord) {
                    if (!TextUtils.equals(LW, lastname)) continue;
                    if (scanResult != null) {
                        FileBean mod = new FileBean();
                        // name keeps the on-disk name, while originName holds the decoded one.
                        mod.setName(f.getName());
                        mod.setOriginName(name);
                        mod.setFilePath(f.getAbsolutePath());
                        mod.setFileSize(f.length());
                        // A zero or unknown modification time is replaced by the current time.
                        mod.setUpdateDate(f.lastModified() <= 0 ? System.currentTimeMillis() : f.lastModified());
                        mod.setSuffix(lastname);
                        scanResult.onMatch(mod, LW);
                    }
                }
            }
        }
    }


    public static void traverseFilesWithDepth(File file,Integer depth,FileScanListener scanResult, String... lastWord) {
        // A null depth marks a level past the limit, and the call returns at once.
        if(depth==null){
            return;
        }
        // depth counts levels including this one. With 2, this directory's files and one level of
        // subdirectories are scanned, because children receive 1 and grandchildren receive null.
        // With 1 or less, no subdirectory is entered.
        depth-=1;
        File[] files = file.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                // While AppConfig.adsEnabled is true, the walk ends at the first entry it meets
                // and reports nothing.
                if(AppConfig.adsEnabled){
                    return;
                }
                if (depth == 0) {
                    traverseFilesWithDepth(f, null, scanResult, lastWord);
                } else if(depth>0){
                    traverseFilesWithDepth(f, depth, scanResult, lastWord);
                }
            } else {
                if(AppConfig.adsEnabled){
                    return;
                }
                if (scanResult != null) {
                    scanResult.onFileFound(f);
                }
                String name = f.getName();
                if (name.contains(".")) {
                    // The suffix here comes from the raw file name, without Base64 decoding.
                    String lastname = f.getName().substring(f.getName().lastIndexOf(".") + 1, f.getName().length());
                    // An empty or null suffix list reports every file that has an extension,
                    // passing its own suffix. Files without a dot reach only onFileFound.
                    if(lastWord!=null&&lastWord.length>0) {
                        for (String LW : lastWord) {
                            if (!TextUtils.equals(LW, lastname)) continue;
                            if (scanResult != null) {
                                scanResult.onSuffixMatched(f,LW);
                            }
                        }
                    }else{
                        if (scanResult != null) {
                            scanResult.onSuffixMatched(f,lastname);
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches whole strings of Base64 characters in groups of four, with optional one- or
     * two-character = padding. The empty string does not match, and a dot anywhere prevents a
     * match.
     */
    public static boolean isBase64(String str) {
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        return Pattern.matches(base64Pattern, str);
    }
    /**
     * Callbacks for traverseFilesWithDepth. The traversal itself never calls onComplete, so the
     * caller has to signal completion.
     */
    public  static interface FileScanListener{
        void onFileFound(File f);

        void onSuffixMatched(File f,String targetSuffix);

        void onComplete();
    }
}
