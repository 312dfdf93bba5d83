package constant

import android.os.Environment

/** App-wide values that can change at run time. */
object AppConstant {
    /**
     * Public Android/data directory (absolute path). Rule paths write it as the PUBLIC_DATA
     * placeholder. On API 30+ the host may replace it with a path that reaches the same files.
     */
    @JvmField
    var PUBLIC_DATA: String = Environment.getExternalStorageDirectory().absolutePath + "/Android/data"

    /** Public Android/obb directory (absolute path); replaced together with [PUBLIC_DATA]. */
    @JvmField
    var PUBLIC_OBB: String = Environment.getExternalStorageDirectory().absolutePath + "/Android/obb"
}
