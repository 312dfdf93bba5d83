/*
 * Starts an activity by class; a non-activity context, such as the application, needs
 * FLAG_ACTIVITY_NEW_TASK to start one.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts the app's screens by class. */
object ActivityNavigator {
    fun startActivity(context: Context, target: Class<out Activity>) {
        val intent = Intent(context, target)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
