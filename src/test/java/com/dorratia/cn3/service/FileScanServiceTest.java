/*
 * Runs the file scan service end to end on emulated external storage. A 100-byte file is written
 * under the chat's log folder, and the service is built with the chat id extra. A listener records
 * each reported file and the completion. The test polls, sleeping and draining the main looper,
 * until completion fires. It then checks both the listener's first report and the service's
 * grouped map entry for path and size.
 */
package com.dorratia.cn3.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.task.BaseScanTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** FileScanService, started with a chat id, groups that chat's category files and reports each one. */
@RunWith(RobolectricTestRunner.class)
public class FileScanServiceTest {
    @Test
    public void startedForWeixinGroupsTheCacheFilesAndReportsThem() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/xlog");
        dir.mkdirs();
        File log = new File(dir, "1.xlog");
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write(new byte[100]);
        }
        // The id extra must be on the Intent given to buildService, because startCommand hands
        // that same Intent to the service's onStartCommand.
        ServiceController<FileScanService> controller =
                Robolectric.buildService(FileScanService.class, new Intent().putExtra("id", "weixin")).create();
        final List<File> reported = new ArrayList<>();
        final boolean[] done = {false};
        // The listener is set before startCommand, so no callback from the scan can arrive ahead
        // of it.
        controller.get().setListener(new BaseScanTask.ScanListener() {
            @Override public void onMatch(FileBean cleanBean, String category) {}
            @Override public void onFileFound(File file) { reported.add(file); }
            @Override public void onComplete() { done[0] = true; }
        });
        controller.startCommand(0, 1);
        // Polls at most 500 times at 20 ms each, about 10 s, and stops as soon as onComplete sets
        // the flag. Idling the main looper lets any callback posted to it run.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
        assertEquals(log, reported.get(0));
        // Grouping is checked separately from the listener, and the stored size must be the 100
        // bytes written above.
        FileBean grouped = controller.get().groupedFiles.get("weixin_cache").get(0);
        assertEquals(log.getAbsolutePath(), grouped.getFilePath());
        assertEquals(100L, grouped.getFileSize());
    }
}
