/*
 * Starts the result screen through the start helper shared with MainActivityTest, each time with a
 * different set of extras, and checks what it shows. The first test gives a type, title and
 * cacheSize. It expects the title on the toolbar, a hint-prefixed line in the app_name view and no
 * tv_clean row. A second start gives only type 3 and expects the no-virus string. The second test
 * uses type 6, clicks the row holding tv_clean and expects a deep-clean screen to start while this
 * one finishes.
 */
package com.dorratia.cn3.ui.activity;

import static com.dorratia.cn3.ui.activity.MainActivityTest.UI;
import static com.dorratia.cn3.ui.activity.MainActivityTest.start;
import static com.dorratia.cn3.ui.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ResultActivity hosts ResultFragment with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void showsTheTextOfEachTypeUnderTheTitle() throws Exception {
        FragmentActivity a = start("activity.ResultActivity",
                new Intent().putExtra("type", 0).putExtra("title", "短视频清理").putExtra("cacheSize", 2048L));
        assertEquals("短视频清理", ((Toolbar) a.findViewById(R.id.tool_bar)).getTitle().toString());
        String cleaned = text(a.getWindow().getDecorView(), R.id.app_name);
        // The line itself is passed as the assertion message, so a failure shows what was there.
        // Only the hint and its trailing space are fixed; what follows them is not pinned.
        assertTrue(cleaned, cleaned.startsWith(a.getString(R.string.result_hint) + " "));
        assertNull(a.findViewById(R.id.tv_clean));

        // Neither title nor cacheSize is given here, so type 3 alone decides the line.
        a = start("activity.ResultActivity", new Intent().putExtra("type", 3));
        assertEquals(a.getString(R.string.no_virus), text(a.getWindow().getDecorView(), R.id.app_name));
    }

    @Test
    public void weixinTypeOffersTheDeepCleanRowAndFinishes() throws Exception {
        FragmentActivity a = start("activity.ResultActivity",
                new Intent().putExtra("type", 6).putExtra("title", "微信清理").putExtra("cacheSize", 4096L));
        ((View) a.findViewById(R.id.tv_clean).getParent()).performClick();
        // The click goes to the parent of tv_clean, not to tv_clean itself, and that click starts
        // the next screen. getNextStartedActivity removes the intent it returns.
        Intent deep = shadowOf(a).getNextStartedActivity();
        assertEquals(UI + "activity.DeepCleanActivity", deep.getComponent().getClassName());
        assertEquals("weixin", deep.getStringExtra("id"));
        // The result screen closes itself once it hands over to the deep clean.
        assertTrue(a.isFinishing());
    }
}
