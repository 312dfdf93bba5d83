/*
 * Reads every audio entry of the external media store and publishes it as one list through audios.
 * findAudios starts a coroutine in viewModelScope on the IO dispatcher, runs queryAudios there and
 * posts the finished list, so observers see only complete results, never a half-built list.
 * queryAudios has no filter, so every audio row the resolver returns is included.
 */
package com.torrebex.clean3v2.ui.audiomanage

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torrebex.clean3v2.entity.LocalAudioFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The audio files the media store knows, for the audio manager. */
class AudioManageViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Kept so the IO coroutine can reach the content resolver; the application context outlives
     * this ViewModel, unlike an activity.
     */
    private val app = application

    /** The latest search's audio files; each search replaces the whole list. */
    val audios = MutableLiveData<List<LocalAudioFile>>()

    /** Queries the media store's audio files off the main thread, newest first. */
    fun findAudios() {
        // The cursor work blocks, so it runs on IO, and postValue is used because setValue is not
        // allowed off the main thread. Two quick calls run side by side and may finish in either
        // order; whichever posts last wins.
        viewModelScope.launch(Dispatchers.IO) {
            audios.postValue(queryAudios())
        }
    }

    /**
     * Covers the DATA column, which supplies the file path and is deprecated on newer Android
     * releases.
     */
    @Suppress("DEPRECATION")
    private fun queryAudios(): List<LocalAudioFile> {
        val result = mutableListOf<LocalAudioFile>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED,
        )
        // A null cursor (provider unavailable) gives an empty list.
        app.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            "${MediaStore.Audio.Media.DATE_MODIFIED} DESC"
        )?.use {
            // Column indexes are looked up again for every row; getColumnIndexOrThrow throws
            // IllegalArgumentException for a column missing from the cursor. Null text columns
            // become "" through orEmpty. Example: a DATE_MODIFIED of 90 seconds is stored as 90000
            // milliseconds.
            while (it.moveToNext()) {
                result.add(
                    LocalAudioFile(
                        id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
                        fileName = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)).orEmpty(),
                        title = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)).orEmpty(),
                        duration = it.getInt(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)),
                        singer = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)).orEmpty(),
                        album = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)).orEmpty(),
                        size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)),
                        filePath = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)).orEmpty(),
                        // DATE_MODIFIED is in seconds.
                        modifyDate = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) * 1000,
                    )
                )
            }
        }
        return result
    }
}
