/*
 * Every test that calls prepare gets the same starting device. prepare adds the primary external
 * dir and maps the calling uid to the app's package. It then starts a root tree scan through
 * TaskManager and blocks until the callback reports it finished.
 */
package com.torrebex.clean3v2

import android.app.Activity
import android.app.Application
import android.os.Binder
import com.torrebex.clean3v2.entity.FileTree
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import scan.TaskCallback
import scan.TaskInfo
import scan.TaskManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * What a device has and Robolectric's does not by default: a primary external storage volume in the
 * user's storage list, and the app's uid mapped to its package. An earlier test's storage scan runs
 * on the process's one scan thread and may still be writing its results, so this waits for it.
 */
object Device {
    @JvmStatic
    fun prepare(app: Application) {
        ShadowEnvironment.addExternalDir("primary")
        shadowOf(app.packageManager).setPackagesForUid(Binder.getCallingUid(), app.packageName)
        // Counted down once, by onTaskFinished. await waits at most 30 seconds.
        val idle = CountDownLatch(1)
        // The scan takes an activity; an unstarted one is built just for this call.
        TaskManager.get().scanTree(FileTree.createRootFileTree(), Robolectric.buildActivity(Activity::class.java).get(),
            object : TaskCallback {
                // Progress updates are ignored; only the finish matters here.
                override fun onTaskUpdate(workerId: String, task: TaskInfo) {}
                override fun onTaskFinished(workerId: String, resultTreeList: List<FileTree>) = idle.countDown()
            })
        idle.await(30, TimeUnit.SECONDS)
    }
}
