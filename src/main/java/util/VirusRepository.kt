/*
 * Wraps the callback-based cloud lookup client into a blocking call and a background report.
 * checkVirus waits on a latch that either callback releases. It converts the client's response
 * type into the app's entity, and throws ScanException on failure. One lazily created instance is
 * shared.
 */
package util

import com.google.gson.Gson
import com.torrebex.clean3v2.entity.VirusDispatchResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import virus.cloud.client.Shark
import java.util.concurrent.CountDownLatch

/**
 * Looks file hashes up with the cloud antivirus service, through the client the older generation
 * calls (virus.cloud.client.Shark), and reports the hashes whose look-up failed.
 */
class VirusRepository private constructor() {

    /** A look-up that failed: the service gave no answer. */
    class ScanException(message: String, cause: Throwable? = null) : Exception(message, cause)

    /**
     * Looks the file hash up: the service's response and the engines' verdicts as a JSON object
     * text. Blocking: call it off the main thread.
     */
    @Throws(ScanException::class)
    fun checkVirus(sha1: String): Pair<VirusDispatchResponse?, String> {
        val done = CountDownLatch(1)
        var answer: Pair<VirusDispatchResponse?, String>? = null
        var failure: Exception? = null
        Shark.get().dispatchVirus(sha1, object : Shark.DispatchCallback {
            override fun onSuccess(response: com.dorratia.antivirus.bean.VirusDispatchResponse, result: String) {
                val gson = Gson()
                // Serialising the client's bean to JSON and parsing it back copies the fields that
                // share a JSON name into the app's VirusDispatchResponse.
                answer = Pair(gson.fromJson(gson.toJson(response), VirusDispatchResponse::class.java), result)
                done.countDown()
            }

            override fun onFailure(exception: Exception) {
                // The client's exception becomes the cause of the ScanException thrown below.
                failure = exception
                done.countDown()
            }
        })
        /**
         * Waits with no time limit until one callback has counted down.
         */
        done.await()
        return answer ?: throw ScanException("virus look-up failed for $sha1", failure)
    }

    /** Reports [hashes] to the service in the background on [scope]. */
    fun reportHashes(hashes: List<String>, scope: CoroutineScope) {
        // Runs on the IO dispatcher and returns at once; the caller gets no Job or result back.
        scope.launch(Dispatchers.IO) { Shark.get().reportInfo(hashes) }
    }

    companion object {
        private val shared by lazy { VirusRepository() }

        @JvmStatic
        fun getInstance(): VirusRepository = shared
    }
}
