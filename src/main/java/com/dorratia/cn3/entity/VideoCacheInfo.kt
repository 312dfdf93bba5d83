/*
 * Holds an image string, a name, a list of paths and a suffix as one value with generated
 * equality.
 */
package com.dorratia.cn3.entity

data class VideoCacheInfo(val image:String,val name:String,val paths:List<String>,val suffix:String)
