/*
 * Collects extension helpers for Android support-library views, contexts, lists and files, each
 * standing alone with no shared state. The list helpers build new collections, scrollToTop picks a
 * scroll strategy by layout manager type, the two drawableLeft overloads set a sized left compound
 * drawable, and the File helpers walk directory trees recursively. Helpers that touch views must
 * run on the main thread.
 */
@file:JvmName("AndroidExtensionsKt")

package com.dorratia.cn3.newbase

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import java.io.File
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns the transaction identifier from the commit; because state loss is allowed, the add can
 * be dropped if the activity state is restored afterwards.
 */
fun FragmentActivity.addFragmentAllowingStateLoss(container: Int, fragment: Fragment): Int {
    return supportFragmentManager.beginTransaction().add(container, fragment).commitAllowingStateLoss()
}

fun View.dp2px(dp: Float):Int{
    val scale: Float = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75 gives
    // 27.5 + 0.5 = 28.
    return (dp * scale + 0.5f).toInt()
}

fun Context.drawableValue(@DrawableRes res:Int): Drawable? {
    return ContextCompat.getDrawable(this,res)
}

fun String.lower() :String{
    // Uses the device locale, so results can differ by locale, e.g. Turkish lowercases "I" to a
    // dotless i.
    return this.toLowerCase(Locale.getDefault())
}

inline fun <T> List<T>.removeSameItems(
): List<T> {
    // Duplicates are found through equals and hashCode, and going through a hash set means the
    // original order is not kept.
    return toHashSet().toList()
}

/**
 * 转换列表
 */
inline fun <T, R> List<T>.transformToList(transform: (T) -> R): List<R> {
    val data = ArrayList<R>()
    for (i in this) {
        data.add(transform(i))
    }
    return data
}

inline fun <T, R> List<T>.transformToSet(transform: (T) -> R): Set<R> {
    // Items whose transformed values are equal collapse into one entry.
    val data = HashSet<R>()
    for (i in this) {
        data.add(transform(i))
    }
    return data
}

fun AppCompatActivity.replaceActionBar(mToolbar: Toolbar?) {
    setSupportActionBar(mToolbar)
    supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        setDisplayShowTitleEnabled(true)
    }
}

/**
 * Returns at once when the first fully visible item is already 0. Otherwise it either jumps
 * straight to the top or, when smooth, first jumps to min(position, scrollPosition) and then
 * animates to 0, e.g. a first visible item of 57 with scrollPosition 10 jumps to 10 and animates
 * only those ten items.
 */
fun RecyclerView.scrollToTop(spanCount: Int = 2, scrollPosition: Int = 10, smoothScroll: Boolean = true) {
    val layoutManger = this.layoutManager
    if (layoutManger is LinearLayoutManager) {
        val position = layoutManger.findFirstCompletelyVisibleItemPosition()
        if (position == 0) {
            return
        }
        if (!smoothScroll) {
            layoutManger.scrollToPositionWithOffset(0, 0)
        } else {
            val pos = Math.min(position, scrollPosition)
            layoutManger.scrollToPositionWithOffset(pos, 0)
            // The short delay lets the instant jump be laid out before the smooth scroll starts;
            // GlobalScope ties this coroutine to no view lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                delay(10)
                layoutManger.smoothScrollToPosition(this@scrollToTop, RecyclerView.State(), 0)
            }
        }
    } else if (layoutManger is StaggeredGridLayoutManager && layoutManger !is GridLayoutManager) {
        val positions = IntArray(spanCount)    // ⚠️ 注意这个数组的大小为你的item展示的列数
        layoutManger.findFirstCompletelyVisibleItemPositions(positions)
        // Only the first span's position decides whether the list is already at the top.
        if (positions[0] == 0) {
            return
        }
        if (!smoothScroll) {
            layoutManger.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManger.scrollToPositionWithOffset(Math.min(positions[0], scrollPosition), 0)
            GlobalScope.launch(Dispatchers.Main) {
                delay(10)
                layoutManger.smoothScrollToPosition(this@scrollToTop, RecyclerView.State(), 0)
            }
        }
    } else if (layoutManger is GridLayoutManager) {
        val position = layoutManger.findFirstCompletelyVisibleItemPosition()
        if (position == 0) {
            return
        }
        if (!smoothScroll) {
            layoutManger.scrollToPositionWithOffset(0, 0)
        } else {
            val pos = Math.min(position, scrollPosition)
            layoutManger.scrollToPositionWithOffset(pos, 0)
            GlobalScope.launch(Dispatchers.Main) {
                delay(10)
                layoutManger.smoothScrollToPosition(this@scrollToTop, RecyclerView.State(), 0)
            }
        }
    }
}

/**
 * drawable left
 */
fun TextView.drawableLeft(
        drawable: Drawable? = null,
        size: Int? = null,
        padding: Int? = null
) {
    // Padding is applied even when no drawable is given.
    padding?.also {
        compoundDrawablePadding = it
    }
    // A given size is used for both width and height, giving a square; without one the intrinsic
    // size is kept. setCompoundDrawables needs bounds to be set first.
    drawable?.also { d ->
        val sizeNN = size ?: d.intrinsicWidth
        val sizeNN2 = size ?: d.intrinsicHeight
        d.setBounds(0, 0, sizeNN, sizeNN2)
    }

    // compoundDrawables is ordered left, top, right, bottom, so indices 1 to 3 keep the existing
    // top, right and bottom drawables.
    setCompoundDrawables(
            drawable,
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
    )
}


fun TextView.drawableLeft(
        drawableRes: Int? = null,
        size: Int? = null,
        padding: Int? = null
) {
    padding?.also {
        compoundDrawablePadding = it
    }
    // A null resource stops here after the padding step, leaving the current left drawable in
    // place; a resource that resolves to null clears it.
    drawableRes ?: return
    val drawable = context.drawableValue(drawableRes)
    drawable?.also { d ->
        val sizeNN = size ?: d.intrinsicWidth
        val sizeNN2 = size ?: d.intrinsicHeight
        d.setBounds(0, 0, sizeNN, sizeNN2)
    }

    setCompoundDrawables(
            drawable,
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
    )
}

/**
 * Only regular files are passed to delete, so the directories themselves are left in place.
 */
fun File.deleteFile() {
    if (this.isDirectory){
        // listFiles returns null on an I/O error, in which case nothing is deleted.
        this.listFiles()?.forEach {
            it.deleteFile()
        }
    }else{
        this.delete()
    }
}

/**
 * Sums file lengths through all nested directories, e.g. a folder holding a 3-byte file and a
 * subfolder with a 5-byte file yields 8.
 */
fun File.fileLength():Long {
    var size: Long = 0;
    if (this.isDirectory){
        this.listFiles()?.forEach {
            if (it.isDirectory){
                size += it.fileLength()
            }else{
                size += it.length()
            }
        }
    }else{
        this.apply {
            // File.length gives 0 for a missing file, so a missing path adds nothing.
            size += length()
        }
    }
    return size
}

fun Context.stringValue(@StringRes strRes: Int):String{
    return resources.getString(strRes)
}
