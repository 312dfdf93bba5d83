/*
 * Robolectric test that an AppCompatActivity under the app's AppTheme gets a working support
 * action bar and accepts a TabLayout as content.
 */
package android.support.v7.app;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityThemeTest {
    @Test
    public void supportActivityStartsWithTheAppTheme() {
        try (ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class)) {
            AppCompatActivity a = c.get();
            // The theme must be set before setup runs onCreate, or the activity starts under the
            // default theme.
            a.setTheme(com.torrebex.antivirus.supercleaner.R.style.AppTheme);
            c.setup();
            // the support action bar comes from the support layouts; TabLayout checks for an AppCompat theme
            a.getSupportActionBar().setTitle("support");
            a.setContentView(new TabLayout(a));
            // The title set before the new content view must survive the content change.
            assertEquals("support", a.getSupportActionBar().getTitle());
        }
    }
}
