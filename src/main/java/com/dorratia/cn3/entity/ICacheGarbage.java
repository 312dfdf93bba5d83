package com.dorratia.cn3.entity;

import android.os.Parcelable;

/**
 * 缓存垃圾
 */
public interface ICacheGarbage extends Parcelable {

}
