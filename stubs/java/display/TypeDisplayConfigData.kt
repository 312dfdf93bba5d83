// Stand-in for CoMvvmHelper's multi-display item config (the library is not served here): items of
// [itemClass] show [perRow] to a grid row, as view type [viewType] with layout [layoutId].
package display

data class TypeDisplayConfigData(
    val itemClass: Class<*>,
    val perRow: Int,
    val viewType: Int,
    val layoutId: Int,
)
