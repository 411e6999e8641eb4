// Stand-in for androidx.fragment.app.DialogFragment (the fragment library is published only as an AAR):
// the platform android.app.DialogFragment, shown through the support FragmentManager stand-in.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        show(manager.platform, tag);
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Dialog requireDialog() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return dialog;
    }
}
