/*
 * Robolectric test that a support AlertDialog with a title, a message and an OK button can be
 * shown in an activity themed with DorratiaTheme.
 */
package android.support.v7.app;

import static org.junit.Assert.assertTrue;

import com.torrebex.antivirus.supercleaner.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SupportAlertDialogTest {
    @Test
    public void supportAlertDialogShowsUnderTheOlderScreensTheme() {
        try (ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class)) {
            // Set before setup so that onCreate and the dialog resolve against this theme.
            c.get().setTheme(R.style.DorratiaTheme);
            c.setup();
            AlertDialog dialog = new AlertDialog.Builder(c.get()).setTitle("t").setMessage("m")
                    .setPositiveButton(android.R.string.ok, null).show();
            // Passing only needs show() to complete and leave the dialog showing.
            assertTrue(dialog.isShowing());
        }
    }
}
