/*
 * Lists seven file categories: TXT, PDF, three office formats, APK and audio.
 */
package com.dorratia.cleaner.util;

public  enum FileType {
    TXT,PDF,WORD,EXCEL,PPT,APK,AUDIO;
}
