/*
 * Collects the permissions and handlers of one request through its setter calls. start then asks
 * only for the permissions not yet held and runs a single outcome chosen from the system's answer.
 * The handlers are read only when the outcome is chosen.
 */
package permission

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import util.PermissionChecker

/**
 * What one runtime permission request asks for and what runs after it. Exactly one outcome
 * runs: [onGranted] when all are held; otherwise [onPermanentlyDenied] when some may no longer
 * be asked for ("don't ask again"), or [onRationale] when all may be asked again; a missing
 * handler for either falls back to [onDenied]. Outcomes run on the main thread.
 */
class PermissionRequest internal constructor() {
    /**
     * Keeps insertion order and drops duplicates. For example, addPermission(A) then
     * permissions([A, B]) asks for [A, B].
     */
    private val requested = LinkedHashSet<String>()
    /**
     * Each handler slot holds one block, and setting it again replaces it. If both a handler and
     * its onDenied fallback are unset, that outcome does nothing.
     */
    private var granted: (() -> Unit)? = null
    private var denied: ((List<String>) -> Unit)? = null
    private var rationale: ((List<String>) -> Unit)? = null
    private var permanentlyDenied: ((List<String>) -> Unit)? = null
    private var before: (() -> Unit)? = null

    fun addPermission(permission: String) {
        requested += permission
    }

    fun permissions(permissions: List<String>) {
        requested += permissions
    }

    fun onGranted(block: () -> Unit) {
        granted = block
    }

    /** Receives the permissions still missing. */
    fun onDenied(block: (List<String>) -> Unit) {
        denied = block
    }

    /** Receives the denied permissions; each of them may be asked for again. */
    fun onRationale(block: (List<String>) -> Unit) {
        rationale = block
    }

    /** Receives the permissions the system will no longer ask for; only app settings can grant them. */
    fun onPermanentlyDenied(block: (List<String>) -> Unit) {
        permanentlyDenied = block
    }

    /** Runs just before the system dialog opens (not when everything is already held). */
    fun beforeRequest(block: () -> Unit) {
        before = block
    }

    internal fun start(activity: FragmentActivity) {
        // Only permissions not yet held go to the system, so a request for nothing new never opens
        // a dialog.
        val missing = requested.filterNot { PermissionChecker.hasPermission(activity, it) }
        if (missing.isEmpty()) {
            granted?.invoke()
            return
        }
        before?.invoke()
        PermissionFragment.requestPermissions(activity, missing) { result ->
            val stillMissing = missing.filterNot { result[it] == true || PermissionChecker.hasPermission(activity, it) }
            if (stillMissing.isEmpty()) {
                granted?.invoke()
                return@requestPermissions
            }
            // After a denial, a false rationale flag means the system will not show the dialog
            // again.
            val permanent = stillMissing.filterNot { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            // Only the permanent ones are passed on. With stillMissing [A, B] and only A
            // permanent, the handler receives [A] and B is not reported.
            if (permanent.isNotEmpty()) {
                (permanentlyDenied ?: denied)?.invoke(permanent)
            } else {
                (rationale ?: denied)?.invoke(stillMissing)
            }
        }
    }
}
