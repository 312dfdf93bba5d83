// Stand-in for CoMvvmHelper's status-bar annotation (the library is not served here).
package statusbar

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class StatusBarStyle(
    val contentUpToStatusBarWhenTransparent: Boolean = false,
    val windowState: Int = 0,
)
