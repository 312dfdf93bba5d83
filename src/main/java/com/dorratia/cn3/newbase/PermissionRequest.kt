/*
 * Groups a permission fragment with a permission list and request code, and passes them to the
 * fragment's requestPermissions when asked.
 */
package com.dorratia.cn3.newbase

data class PermissionRequest(
        var kPermissionFragment: KPermissionFragment,
        var permissions:List<String>,
        var requestCode:Int
){

    fun requestPermission(){
        kPermissionFragment.requestPermissions(permissions.toTypedArray(),requestCode)
    }
}
