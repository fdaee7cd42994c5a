// Stand-in for AndroidX's Fragment: the framework Fragment does the lifecycle, menus and arguments.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
