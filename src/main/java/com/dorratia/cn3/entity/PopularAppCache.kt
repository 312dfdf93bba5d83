/*
 * Holds one app's cache layout: root paths, a file regex, public files, and private files kept in
 * regex and non-regex lists.
 */
package com.dorratia.cn3.entity

data class PopularAppCache(
    val app_name: String,
    val extra_inner_root_path: String,
    val extra_root_path: List<String>,
    val file_regex: String,
    val inner_root_path: String,
    val non_regex_private_files: List<PrivateFile>,
    val public_files: List<PublicFile>,
    val regex_private_files: List<PrivateFile>,
    val root_path: String
)
