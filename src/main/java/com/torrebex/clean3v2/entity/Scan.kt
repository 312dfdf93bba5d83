/*
 * Pairs a platform string with a result string; as a plain class, equality is by reference.
 */
package com.torrebex.clean3v2.entity

class Scan(val platform: String, val result: String)
