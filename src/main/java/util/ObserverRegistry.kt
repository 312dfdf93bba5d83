/*
 * Keeps one app-wide, insertion-ordered set of live activities. register adds an activity and
 * hooks its lifecycle so that destruction removes it, and finishAll ends whatever is left.
 */
package util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The app's registered activities, each kept from [register] until it is destroyed; a restart
 * finishes the ones still alive before the app is launched again.
 */
class ObserverRegistry private constructor() {
    private val activities = LinkedHashSet<FragmentActivity>()

    /** Tracks [activity] through a lifecycle observer that drops it when it is destroyed. */
    fun register(activity: FragmentActivity) {
        // A duplicate registration returns here, so one activity never gets two observers.
        if (!activities.add(activity)) return
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) activities.remove(activity)
        })
    }

    /** Finishes every registered activity that is still alive. */
    internal fun finishAll() {
        // Iterates a copy, since destroy callbacks remove entries from the set; activities already
        // finishing are left alone.
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        // Emptied at once so no finished activity stays referenced.
        activities.clear()
    }

    companion object {
        @Volatile
        private var instance: ObserverRegistry? = null

        /** The one app-wide registry; [context] may be any context of the app. */
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): ObserverRegistry =
            instance ?: synchronized(this) {
                // The second check inside the lock, together with the volatile field, keeps two
                // threads from creating two registries.
                instance ?: ObserverRegistry().also { instance = it }
            }

        /** The registry when one has been created, without creating it. */
        internal fun peek(): ObserverRegistry? = instance
    }
}
