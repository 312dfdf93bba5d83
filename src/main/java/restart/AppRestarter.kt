/*
 * Ends the running app and relaunches it. The old activities finish first, then the launcher
 * activity starts, and the process ends last.
 */
package restart

import android.content.Intent
import android.os.Process
import util.ObserverRegistry
import util.currentApplication
import kotlin.system.exitProcess

/** Restarts the app from its launcher screen in a fresh process. */
object AppRestarter {
    /**
     * Finishes the registered activities, starts the launcher activity as a new task and ends
     * this process, so everything (settings, SDKs) is set up again from scratch.
     */
    @JvmStatic
    fun restart() {
        val app = currentApplication()
        // Null when the package has no launcher activity; the process still ends, without a
        // relaunch.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        ObserverRegistry.peek()?.finishAll()
        if (launch?.component != null) {
            // makeRestartActivityTask adds NEW_TASK and CLEAR_TASK, so the start works from the
            // application context and replaces the old task.
            val intent = Intent.makeRestartActivityTask(launch.component)
            app.startActivity(intent)
        }
        Process.killProcess(Process.myPid())
        // Reached only if killProcess has not ended the process yet.
        exitProcess(0)
    }
}
