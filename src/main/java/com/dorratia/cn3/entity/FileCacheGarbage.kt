/*
 * Parcelable record of one file and its safeDeleted flag, written as a serialized File followed by
 * an int flag.
 */
package com.dorratia.cn3.entity

import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class FileCacheGarbage(val file: File, var safeDeleted: Boolean) :
    ICacheGarbage {

    companion object CREATOR : Parcelable.Creator<FileCacheGarbage> {
        override fun createFromParcel(parcel: Parcel): FileCacheGarbage {
            // Reads the fields in the same order writeToParcel writes them; any nonzero int
            // restores safeDeleted as true.
            return FileCacheGarbage((parcel.readSerializable() as File),parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<FileCacheGarbage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(file)
        dest.writeInt(if (safeDeleted) 1 else 0)
    }
}
