/*
 * Logs a received Throwable through Logger.error with a scan-error prefix.
 */
package com.dorratia.cn3.ui.newclean

import com.dorratia.base.log.Logger

internal val scanErrorLogger: (Throwable) -> Unit = {
    Logger.error("get error on scan: $it")
}
