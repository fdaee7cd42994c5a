// Stand-in for AndroidX AppCompat's AppCompatActivity: the framework Activity under the support names.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public FragmentManager getSupportFragmentManager() {
        // Makes a new wrapper on every call; AndroidX returns the same manager each time.
        return new FragmentManager(getFragmentManager());
    }
}
