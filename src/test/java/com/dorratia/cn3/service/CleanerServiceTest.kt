/*
 * Robolectric tests that start CleanerService with an action and poll until its background work
 * shows. For file deletion that means files gone from external storage. For the clean action it
 * means a finished cache scan and an app-info row in the database.
 */
package com.dorratia.cn3.service

import android.content.Intent
import android.os.Environment
import com.dorratia.cleaner.util.DatabaseHolder
import com.dorratia.cn3.entity.AppInfoEntityDao
import com.torrebex.clean3v2.Device
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** CleanerService's start actions: FILE_DELETE deletes the files it is given, CLEAN_AND_EXIT runs the app-cache scan. */
@RunWith(RobolectricTestRunner::class)
class CleanerServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun prepare() = Device.prepare(app)

    private fun waitFor(what: () -> Boolean) {
        // At most 500 rounds of a 20 ms sleep plus a looper idle, about 10 seconds, before the
        // final assert.
        repeat(500) {
            if (what()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(what())
    }

    @Test
    fun fileDeleteDeletesTheGivenFiles() {
        val root = Environment.getExternalStorageDirectory()
        // Two 100-byte files in one folder; only the first is passed in the "files" extra.
        val gone = File(root, "Download/big.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }
        val kept = File(root, "Download/keep.bin").apply { writeBytes(ByteArray(100)) }
        val intent = Intent(app, CleanerService::class.java).setAction("com.jingya.supercleaner.FILE_DELETE")
            .putExtra("files", arrayListOf(gone.path))
        // Flags 0 and start id 1, as for a first plain start.
        Robolectric.buildService(CleanerService::class.java, intent).create().startCommand(0, 1)
        waitFor { !gone.exists() }
        // The file not listed must be left in place.
        assertTrue(kept.exists())
        // Once deleted, the path is no longer pending.
        assertFalse(CleanerService.isPendingFile(gone.path))
    }

    @Test
    fun cleanAndExitScansTheInstalledApps() {
        val intent = Intent(app, CleanerService::class.java).setAction("com.jingya.supercleaner.CLEAN_AND_EXIT")
        val service = Robolectric.buildService(CleanerService::class.java, intent).create().startCommand(0, 1).get()
        // Both the scanning flag and the AsyncTask status must show completion.
        waitFor { !service.isCacheScanning() && service.getCacheScanTask().status == android.os.AsyncTask.Status.FINISHED }
        val dao = DatabaseHolder.getInstance().daoSession.appInfoEntityDao
        // The scan stored a row for the test app's own package.
        assertNotNull(dao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(app.packageName)).unique())
    }
}
