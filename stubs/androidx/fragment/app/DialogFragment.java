// Stand-in for AndroidX's DialogFragment: the framework DialogFragment, shown through the support manager.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
