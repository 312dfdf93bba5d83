// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlinx.android.synthetic; the
// plugin is not served here): each property looks its view up by id name.
package kotlinx.android.synthetic

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.View

/**
 * Each access looks the id up anew, while the plugin caches found views.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.syntheticView(idName: String): T =
    findViewById<View>(resources.getIdentifier(idName, "id", context.packageName)) as T

@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.syntheticView(idName: String): T =
    findViewById<View>(resources.getIdentifier(idName, "id", packageName)) as T

fun <T : View> Fragment.syntheticView(idName: String): T = view!!.syntheticView(idName)
