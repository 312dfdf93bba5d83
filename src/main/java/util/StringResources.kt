/*
 * Thin wrappers over Context.getString and ContextCompat.getColor, callable from Java as plain
 * static methods through @JvmStatic.
 */
package util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Reads string and colour resources. */
object StringResources {
    /**
     * Takes no formatting arguments; the resource text is returned as stored.
     */
    @JvmStatic
    fun getString(context: Context, @StringRes id: Int): String = context.getString(id)

    /** A colour resource, resolved against the context's theme. */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
