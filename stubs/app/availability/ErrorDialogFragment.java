// Stand-in for Play services' SupportErrorDialogFragment (renamed): shows a ready dialog as a support DialogFragment.
package app.availability;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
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
