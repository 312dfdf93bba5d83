/*
 * Mutable settings that safeLaunch's builder fills: an optional dispatcher, the suspend body and
 * an error callback.
 */
package com.dorratia.cn3.newbase

import kotlinx.coroutines.CoroutineDispatcher

data class CoroutineCallback(
        var initDispatcher: CoroutineDispatcher? = null,
        var block: suspend () -> Unit = {},
        var onError: (Throwable) -> Unit = {}
)
