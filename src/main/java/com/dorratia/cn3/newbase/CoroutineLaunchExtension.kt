/*
 * Launches a coroutine whose body, dispatcher and error handler are set through a
 * CoroutineCallback builder, so that uncaught exceptions go to onError.
 */
package com.dorratia.cn3.newbase

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * try catch
 */
fun CoroutineScope.safeLaunch(
        init: CoroutineCallback.() -> Unit
): Job {
    val callback = CoroutineCallback()
    callback.init()

    // Only exceptions the body does not catch reach this handler; cancellation is not reported.
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            callback.onError(exception)
        }
    }

    // With no dispatcher set, GlobalScope's empty context is added, so the receiving scope's
    // dispatcher stays in effect.
    return launch(handler + (callback.initDispatcher ?: GlobalScope.coroutineContext)) {
        callback.block()
    }
}
