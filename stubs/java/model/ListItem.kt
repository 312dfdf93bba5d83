// Stand-in for CoMvvmHelper's multi-layout list item (the library is not served here).
package model

interface ListItem {
    fun viewType(): Int
}
