/*
 * Two public longs, total and free, both starting at 0, with no unit or check enforced.
 */
package com.dorratia.cn3.bean;

/**
 * 这是SD卡信息
 *
 */
public class SDCardInfo {
    public long total;
    public long free;
}
