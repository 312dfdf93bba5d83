/*
 * Runs permission requests and settings-screen round trips through a view-less fragment added to
 * the activity. PermissionFlow tracks every live fragment so all of them can be dropped at once. A
 * request creates a PermissionFragment holding its input and callback and adds it; onCreate then
 * launches either the permission prompt or the first screen that resolves. Each result path clears
 * the callbacks and removes the fragment before calling back, so a callback runs at most once and
 * never after cancel.
 */
package permission

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The permission requests in progress. */
object PermissionFlow {
    /**
     * Holds fragments from the time they are added until their result or removal; the set is not
     * synchronized.
     */
    private val pending = LinkedHashSet<PermissionFragment>()

    internal fun add(fragment: PermissionFragment) {
        pending += fragment
    }

    internal fun remove(fragment: PermissionFragment) {
        pending -= fragment
    }

    /** Drops every request in progress: none of their outcomes will run. */
    fun cancel() {
        // Iterates over a copy because finish removes each fragment from pending.
        pending.toList().forEach { it.finish() }
    }
}

/**
 * A view-less fragment that asks for permissions, or opens a settings screen, for the activity
 * it is added to and hands the result back, then removes itself. Results registered this way
 * work at any point of the activity's life. A fragment re-created by the system (after a
 * configuration change) has lost its callbacks and just removes itself.
 */
class PermissionFragment : Fragment() {
    private var permissions: Array<String>? = null
    private var intents: List<Intent>? = null
    private var onPermissions: ((Map<String, Boolean>) -> Unit)? = null
    private var onReturn: (() -> Unit)? = null

    /**
     * Registered in a field initializer, before the fragment is created, as the Activity Result
     * API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val callback = onPermissions
            // finish clears onPermissions, so the callback is read first; calling back last means
            // the fragment is already gone when the callback runs.
            finish()
            callback?.invoke(result)
        }

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val callback = onReturn
            finish()
            callback?.invoke()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requested = permissions
        val screens = intents
        when {
            // Each companion entry point sets only one of the two pairs, so a request takes
            // exactly one of these branches.
            requested != null && onPermissions != null -> permissionLauncher.launch(requested)
            screens != null && onReturn != null -> openFirstAvailable(screens)
            else -> finish()
        }
    }

    /** Opens the first screen some app provides; with none, the caller hears back at once. */
    private fun openFirstAvailable(screens: List<Intent>) {
        val packageManager = requireActivity().packageManager
        for (intent in screens) {
            // Screens that no installed app handles are skipped; the catch still covers a screen
            // that resolves but then fails to start.
            if (intent.resolveActivity(packageManager) == null) continue
            try {
                settingsLauncher.launch(intent)
                return
            } catch (e: ActivityNotFoundException) {
                // try the next screen
            }
        }
        val callback = onReturn
        finish()
        callback?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers removals that do not go through finish, such as the activity being destroyed, so
        // pending never keeps a dead fragment.
        PermissionFlow.remove(this)
    }

    /** Forgets the callbacks and leaves the activity. */
    internal fun finish() {
        onPermissions = null
        onReturn = null
        PermissionFlow.remove(this)
        // Only an added fragment that is not already leaving is removed, so a second finish, or
        // one before attachment, starts no extra transaction. State loss is allowed because a
        // result can arrive after the activity has saved its state.
        if (isAdded && !isRemoving) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    internal companion object {
        private const val TAG = "permission.PermissionFragment"

        fun requestPermissions(activity: FragmentActivity, permissions: List<String>, onResult: (Map<String, Boolean>) -> Unit) {
            add(activity, PermissionFragment().apply {
                this.permissions = permissions.toTypedArray()
                onPermissions = onResult
            })
        }

        /** Opens the first of [screens] that exists and calls [onReturn] when the user comes back. */
        fun openForResult(activity: FragmentActivity, screens: List<Intent>, onReturn: () -> Unit) {
            add(activity, PermissionFragment().apply {
                intents = screens
                this.onReturn = onReturn
            })
        }

        private fun add(activity: FragmentActivity, fragment: PermissionFragment) {
            val manager = activity.supportFragmentManager
            // A finishing activity or a destroyed manager gets no fragment, and its callback never
            // runs.
            if (activity.isFinishing || manager.isDestroyed) return
            PermissionFlow.add(fragment)
            // All fragments share one tag, which does not stop several requests from running side
            // by side; each fragment is its own entry.
            val transaction = manager.beginTransaction().add(fragment, TAG)
            try {
                // When the activity is at least created, adding at once runs onCreate, and so the
                // launch, before add returns.
                transaction.commitNowAllowingStateLoss()
            } catch (e: IllegalStateException) {
                // Another transaction is running; this one follows it.
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
            }
        }
    }
}
