/*
 * Builds the about dialog from the dialog_about layout. Its text is the app name followed by a
 * version string, and its adminTrigger view is handed to AppHelper.setupAdminTrigger.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ground.series.R;

/**
 * About dialog: app name and version; its trigger view leads to the config screen.
 */
public class AboutDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with a null parent because the AlertDialog supplies the container
        // when setView attaches it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_about, null);
        ((TextView) view.findViewById(R.id.aboutText)).setText(getString(R.string.app_name) + " 1.8");
        AppHelper.setupAdminTrigger(view.findViewById(R.id.adminTrigger));
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
