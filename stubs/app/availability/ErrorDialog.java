// Stand-in for Play services' ErrorDialogFragment (renamed): shows a ready dialog as a platform DialogFragment.
package app.availability;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ErrorDialog extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public static ErrorDialog newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialog fragment = new ErrorDialog();
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        fragment.dialog = dialog;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            setShowsDialog(false);
            return super.onCreateDialog(savedInstanceState);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
