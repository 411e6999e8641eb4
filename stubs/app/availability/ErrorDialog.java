// Stand-in for Play services' ErrorDialogFragment (renamed): shows a ready dialog as a platform DialogFragment
// (the support DialogFragment stand-in is one, so ErrorDialogFragment, the support one, is this with its own type).
package app.availability;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ErrorDialog extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public static ErrorDialog newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        return init(new ErrorDialog(), dialog, cancelListener);
    }

    static <T extends ErrorDialog> T init(T fragment, Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        ErrorDialog shown = fragment;
        shown.dialog = dialog;
        shown.cancelListener = cancelListener;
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
