/*
 * Walks the app from its launch intent to the screen it settles on. It grants every requested
 * permission and prepares the device. For 60 rounds it idles the main looper, confirms the
 * permission guide if one is showing and starts any activity the current screen started. The last
 * screen's shown texts are printed depth first, and its decor view is drawn into a PNG.
 */
package com.torrebex.clean3v2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test of its own: surefire leaves it out unless asked for):
 * starts the manifest's launcher activity under Robolectric as a user would on a first launch,
 * confirming the permission guide and granting what the app asks for, follows the screens it
 * opens until the app settles, then prints the screen reached with its visible texts and writes a
 * PNG of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions, and all of them are granted, so no runtime
        // permission check stops the walk.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
                .requestedPermissions);
        Device.prepare(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        // 60 rounds of 500 ms give the screens up to 30 seconds of looper time. The loop runs
        // every round even once nothing new starts.
        for (int step = 0; step < 60; step++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            clickGuideConfirm(screen);
            // One started intent is taken per round; one without a component, such as an implicit
            // intent, is passed over.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The new screen replaces the old one for the later rounds; the old activity is
                // not finished here.
                screen = start(next);
            }
        }
        List<String> texts = new ArrayList<>();
        View root = screen.getWindow().getDecorView();
        // Walks from the decor view, so the toolbar and any dialogs inside the window count as
        // well.
        collectTexts(root, texts);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // A relative path, so it resolves against the working directory of the test run.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect on PNG, which is lossless.
            render(root).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * Loads the class named by the intent's component and runs it through setup with that intent,
     * so its extras reach the new screen. The intent must name a component.
     */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Confirms the first launch's permission guide when it is showing. */
    private static void clickGuideConfirm(Activity screen) {
        // Only a FragmentActivity has support fragments to look through; other screens are left as
        // they are.
        if (!(screen instanceof FragmentActivity)) {
            return;
        }
        // The button is matched by its label, not by its id.
        String label = screen.getString(R.string.permission_dialog_granted);
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // A dialog whose view is not created yet is skipped this round and tried again in the
            // next.
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                ArrayList<View> found = new ArrayList<>();
                // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring
                // case, and only the first match is clicked.
                fragment.getView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    found.get(0).performClick();
                }
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are dropped; buttons are TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static Bitmap render(View root) {
        // A view not yet laid out has a width or height of 0, which createBitmap rejects, so each
        // side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
