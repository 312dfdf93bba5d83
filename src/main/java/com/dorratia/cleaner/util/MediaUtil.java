/*
 * Reads audio tracks from the MediaStore external audio table and turns each row into an
 * AudioBean, including cover art taken from the file's embedded picture. getAudioList drives the
 * work and calls getAudioThumbnail once per row. A large library therefore means one metadata read
 * and one bitmap decode per track, all on the calling thread.
 */
package com.dorratia.cleaner.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.dorratia.base.util.Logger;
import com.dorratia.cn3.bean.AudioBean;

import java.util.ArrayList;
import java.util.List;

public class MediaUtil {
    public static Bitmap getAudioThumbnail(String filePath) {

        // Returns null when the file has no embedded picture, because decoding a null array throws
        // and is caught. It also returns null when the path is null or unreadable.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            byte[] album = retriever.getEmbeddedPicture();
            bitmap = BitmapFactory.decodeByteArray(album, 0, album.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released in every case to free its native resources.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    public static List<AudioBean> getAudioList(Context context) {
        Cursor cursor = null;
        try {
            // Only rows whose MIME type is audio/mpeg or audio/x-ms-wma are selected. The null
            // sort order leaves row order to the provider.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.DISPLAY_NAME,
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.ALBUM,
                            MediaStore.Audio.Media.YEAR,
                            MediaStore.Audio.Media.MIME_TYPE,
                            MediaStore.Audio.Media.SIZE,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.DATE_MODIFIED
                    },
                    MediaStore.Audio.Media.MIME_TYPE + " =? or " + MediaStore.Audio.Media.MIME_TYPE + " = ?", new String[]{"audio/mpeg", "audio/x-ms-wma"}, null);

            // A null cursor or any exception gives null, while a query with no rows gives an empty
            // list.
            if (cursor != null) {
                List<AudioBean> result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    AudioBean mp3 = new AudioBean();
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    mp3.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
                    mp3.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
                    mp3.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                    mp3.setSinger(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
                    mp3.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)));
                    // A missing year becomes the text 未知.
                    mp3.setYear(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR)) != null ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR)) : "未知");
                    // The type becomes mp3 or wma from the trimmed MIME type. A null MIME value
                    // would throw here, and the whole list would come back null.
                    if ("audio/mpeg".equals(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)).trim())) {
                        mp3.setType("mp3");
                    } else if ("audio/x-ms-wma".equals(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)).trim())) {
                        mp3.setType("wma");
                    }
                    // A null size column is stored as 0.
                    if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)) != null) {
                        mp3.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
                    } else {
                        mp3.setSize(0L);
                    }
                    // If DATA is null, the file URL stays unset, and the thumbnail lookup below
                    // receives that unset value.
                    if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)) != null) {
                        mp3.setFileUrl(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));// 文件路径
                    }
                    // DATE_MODIFIED is in seconds, so it is multiplied by 1000 to get
                    // milliseconds; for example, 1,500,000,000 becomes 1,500,000,000,000.
                    mp3.setModifyDate(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED))*1000L);//最后修改日期
                    mp3.setThumbnail(getAudioThumbnail(mp3.getFileUrl()));
                    result.add(mp3);
                    Logger.log(mp3.getFileUrl());
                }
                return result;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including the returns inside the try block.
                cursor.close();
            }
        }
        return null;
    }
}
