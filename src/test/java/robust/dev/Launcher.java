/*
 * Runs the app under Robolectric from a plain main method and prints to standard output what the
 * home screen ends up showing. main drives JUnit on this class, so run executes inside the
 * Robolectric environment. run starts the backend, builds HomeActivity, and waits for background
 * results to reach the UI. It then prints the title, every drawer item, the visible texts under
 * the content view, and any dialog still showing.
 */
package robust.dev;

import static org.robolectric.Shadows.shadowOf;
import static unnamed.Helpers.startBackend;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import robust.dev.ui.HomeActivity;

/** Starts the app in its host against the backend stand-in and prints what the screen shows. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        // Runs through JUnitCore so the RunWith runner sets up the Android environment before run
        // executes.
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit code is 0 only when every test in the class passed, so scripts can check the
        // outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        startBackend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Forty rounds of a 50 ms sleep followed by draining the main looper give about two
        // seconds for work on other threads to post its results and have them handled.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title: " + home.getTitle());
        Menu menu = home.navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) System.out.println("Drawer: " + menu.getItem(i).getTitle());
        print(home.findViewById(ground.series.R.id.content));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog that is still showing is printed; a dismissed one is skipped.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage());
        }
    }

    private static void print(View view) {
        // A view that is gone or invisible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView with empty text prints nothing; a ViewGroup is walked depth-first, in child
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
