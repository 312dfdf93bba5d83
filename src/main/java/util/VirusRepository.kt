package util

import com.torrebex.clean3v2.entity.VirusDispatchResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import utils.JsonHelper
import java.util.concurrent.TimeUnit

/**
 * Client of the cloud antivirus service. Its address is the system property [URL_PROPERTY]
 * (default [DEFAULT_URL], this machine).
 *
 * - `GET {url}/virus/check?sha1=HASH` answers a [VirusDispatchResponse] whose `data` may also hold
 *   `scans`, an object of engine name to verdict.
 * - `POST {url}/virus/report` with `{"hashes": [...]}` reports hashes whose lookup failed.
 */
class VirusRepository private constructor() {

    /** A lookup that failed: no answer, an error status or a body that is not a response. */
    class ScanException(message: String, cause: Throwable? = null) : Exception(message, cause)

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    private val baseUrl: String
        get() = System.getProperty(URL_PROPERTY, DEFAULT_URL)!!.trimEnd('/')

    /**
     * Looks the file hash up: the service's response and the per-engine verdicts as a JSON object
     * text ("" when the service sent none). Blocking: call it off the main thread.
     */
    @Throws(ScanException::class)
    fun checkVirus(sha1: String): Pair<VirusDispatchResponse?, String> {
        val url = HttpUrl.parse("$baseUrl/virus/check")?.newBuilder()
            ?.addQueryParameter("sha1", sha1)
            ?.build()
            ?: throw ScanException("bad service url: $baseUrl")
        val body = try {
            client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                if (!response.isSuccessful) throw ScanException("virus service answered ${response.code()}")
                response.body()?.string() ?: throw ScanException("virus service sent no body")
            }
        } catch (e: ScanException) {
            throw e
        } catch (e: Exception) {
            throw ScanException("virus service unreachable: $e", e)
        }
        return try {
            val scans = JSONObject(body).optJSONObject("data")?.optJSONObject("scans")
            Pair(JsonHelper.instance.fromJson(body, VirusDispatchResponse::class.java), scans?.toString() ?: "")
        } catch (e: Exception) {
            throw ScanException("bad virus service answer", e)
        }
    }

    /** Reports [hashes] in the background on [scope]; a failed report is dropped. */
    fun reportHashes(hashes: List<String>, scope: CoroutineScope) {
        val json = JSONObject().put("hashes", JSONArray(hashes.toList())).toString()
        scope.launch(Dispatchers.IO) {
            try {
                val request = Request.Builder()
                    .url("$baseUrl/virus/report")
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                    .build()
                client.newCall(request).execute().close()
            } catch (e: Exception) {
                // Reporting is best effort.
            }
        }
    }

    companion object {
        /** System property holding the service's base URL. */
        const val URL_PROPERTY = "virus.service.url"

        const val DEFAULT_URL = "http://127.0.0.1:8080"

        private val shared by lazy { VirusRepository() }

        @JvmStatic
        fun getInstance(): VirusRepository = shared
    }
}
