/*
 * Keeps a percent-encoded document-tree URI for primary storage's android/data folder and the
 * encoded slash.
 */
package com.torrebex.clean3v2.entity;

public final class AppDataKt {

    private static final String uriForAndroidDataTree = "content://com.android.externalstorage.documents/tree/primary%3Aandroid%2Fdata";

    private static final String uriSpiltKey = "%2F";
}
