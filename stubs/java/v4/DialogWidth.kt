// Stand-in for CoMvvmHelper's dialog size annotation (the library is not served here); read by
// com.kk.android.comvvmhelper.ui.BaseDialogFragment. widthType 0 fills the width.
package v4

import android.view.Gravity

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DialogWidth(
    val widthFraction: Float = 0f,
    val heightFraction: Float = 0f,
    val gravity: Int = Gravity.CENTER,
    val widthType: Int = -1,
)
