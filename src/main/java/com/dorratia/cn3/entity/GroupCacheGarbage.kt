/*
 * Parcelable group of FileCacheGarbage entries under a description. It is written as the
 * description string, then the entry count, then each entry in turn, so createFromParcel can
 * rebuild them in order with FileCacheGarbage's creator.
 */
package com.dorratia.cn3.entity

import android.os.Parcel
import android.os.Parcelable

data class GroupCacheGarbage(val groupDescription: String, val fileSet: List<FileCacheGarbage>) :
    ICacheGarbage {

    companion object CREATOR : Parcelable.Creator<GroupCacheGarbage> {
        override fun createFromParcel(parcel: Parcel): GroupCacheGarbage {
            // A null string read from the parcel becomes an empty description.
            val description = parcel.readString() ?: ""
            val fileSet = mutableListOf<FileCacheGarbage>()
            var fileSetSize = parcel.readInt()
            // Counts down the size written by writeToParcel, reading one entry per step; for
            // example, a count of 2 reads two entries, and 0 gives an empty list.
            while(fileSetSize!=0){
                fileSet.add(FileCacheGarbage.createFromParcel(parcel))
                fileSetSize--
            }
            return GroupCacheGarbage(description, fileSet)
        }

        override fun newArray(size: Int): Array<GroupCacheGarbage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupDescription)
        dest.writeInt(fileSet.size)
        fileSet.forEach {
            it.writeToParcel(dest, 0)
        }
    }
}
