/*
 * Writes one 2048-byte file into a category folder under external storage and starts the clean
 * screen with an id extra. It polls until the size view shows that size as FileUtil formats it.
 * Then it calls clean directly, waits for the file to go and expects the size to read the
 * formatted zero.
 */
package com.dorratia.cn3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.dorratia.cleaner.util.FileUtil;
import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** WeChat clean: the category row shows the scanned size of its paths, clean deletes the files. */
@RunWith(RobolectricTestRunner.class)
public class WeixinOrQqCleanActivityTest {
    @Test
    public void scansTheCategoryPathsAndCleansThem() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/CheckResUpdate");
        dir.mkdirs();
        File file = new File(dir, "res.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        WeixinOrQqCleanActivity activity = Robolectric.buildActivity(WeixinOrQqCleanActivity.class,
                new Intent().putExtra("id", "weixin")).setup().get();
        TextView size = activity.findViewById(R.id.tv_size);
        // Up to 500 rounds of a 20 ms sleep plus a 20 ms main-looper idle give the scan about ten
        // seconds of real time, and its posted updates run on each idle.
        for (int i = 0; i < 500 && !size.getText().toString().equals(FileUtil.formatFileSize(2048)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(FileUtil.formatFileSize(2048), size.getText().toString());

        // Called directly rather than through a click on the screen.
        activity.clean(null);
        // Here the loop only sleeps, waiting on the file itself, for up to 500 × 20 ms.
        for (int i = 0; i < 500 && file.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse(file.exists());
        assertEquals(FileUtil.formatFileSize(0), size.getText().toString());
    }
}
