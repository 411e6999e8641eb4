// Stand-in for Play services' SupportErrorDialogFragment (renamed): shows a ready dialog as a support DialogFragment.
package app.availability;

import android.app.Dialog;
import android.content.DialogInterface;

public class ErrorDialogFragment extends ErrorDialog {

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        return init(new ErrorDialogFragment(), dialog, cancelListener);
    }
}
