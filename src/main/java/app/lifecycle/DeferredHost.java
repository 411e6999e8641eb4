/*
 * Stands in for a delegate that is created later and keeps it in step with lifecycle calls. When
 * component is set, each call goes straight to it. Otherwise the call is wrapped as a
 * PendingAction, appended to pendingActions, and attachListener is called. StateListener then sets
 * component, replays the queue in insertion order, and clears both the queue and the merged
 * savedState. Teardown calls made before the delegate exists trim queued actions from the tail by
 * level instead of queuing. Until the view arrives, createView shows an error layout built from
 * the availability check.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.availability.ApiAvailability;
import app.binding.ResourceMessages;

import java.util.LinkedList;

public abstract class DeferredHost<T extends ServiceException> {
    /**
     * Action that is buffered while the delegate is not ready yet and is
     * replayed once it has been created.
     */
    interface PendingAction {
        /**
         * Lifecycle level of the action: 0 for activity created, 1 for restore and 2 for view
         * creation. dropPendingFrom removes tail actions whose level is at least its argument.
         */
        int getState();

        /**
         * Receives the delegate. The actions shown read host.component instead of this argument.
         */
        void run(ServiceException receiver);
    }


    /**
     * Null until StateListener.onReady sets it. Every lifecycle method branches on it to run
     * directly or defer.
     */
    T component;

    /**
     * Created lazily by runOrQueue, replayed and cleared by StateListener.
     */
    LinkedList<PendingAction> pendingActions;

    /**
     * Merged copy of the saved bundles given while queuing, with later keys overwriting earlier
     * ones. saveState hands it back until the delegate exists, and onReady sets it to null.
     */
    Bundle savedState;
    /**
     * One listener instance, reused for every attachListener call.
     */
    private final ClientSettingsException<T> listener = new StateListener<>(this);


    /**
     * Hands over the listener that receives the delegate once it has been created.
     */
    protected abstract void attachListener(ClientSettingsException<T> listener);

    public T getComponent() {
        return component;
    }

    /**
     * Overridable hook for the placeholder shown while there is no delegate. By default it builds
     * the availability error view.
     */
    protected void addErrorLayout(FrameLayout frameLayout) {
        buildErrorView(frameLayout);
    }

    /**
     * Queued at level 1. The bundle is also merged into savedState while the delegate is missing.
     */
    public void restoreState(Bundle savedState) {
        try {
            runOrQueue(savedState, new RestoreAction(this, savedState));
        } catch (LookupException ignored) {
        }
    }

    public void notifyLowMemory() {
        if (component != null) {
            component.onLowMemory();
        }
    }

    public void onActivityCreated(Activity activity, Bundle arguments, Bundle savedState) {
        try {
            runOrQueue(savedState, new ActivityCreatedAction(this, activity, arguments, savedState));
        } catch (LookupException ignored) {
        }
    }

    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // This frame is returned in every case. ViewCreateAction later swaps the delegate's view
        // into it, so the caller holds one stable view.
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        runOrQueue(savedInstanceState,
                new ViewCreateAction(this, frameLayout, inflater, container, savedInstanceState));
        // Still null means the delegate did not arrive synchronously during runOrQueue. The error
        // layout fills the frame until ViewCreateAction clears it.
        if (component == null) {
            addErrorLayout(frameLayout);
        }
        return frameLayout;
    }

    /**
     * Without a delegate, the bundles collected while queuing are passed back, so their keys
     * survive another save and restore.
     */
    public void saveState(Bundle outState) {
        if (component != null) {
            component.saveState(outState);
        } else if (savedState != null) {
            outState.putAll(savedState);
        }
    }

    public void onStart() {
        try {
            if (component != null) {
                component.start();
            } else {
                // Queued with a null bundle, so savedState is left as it is.
                runOrQueue(null, new StartAction(this));
            }
        } catch (LookupException ignored) {
        }
    }

    public void onDestroyView() {
        try {
            if (component != null) {
                component.destroyView();
            } else {
                // Example: with queued levels [0, 1, 2], dropPendingFrom(2) removes only the view
                // action and stops at the restore action.
                dropPendingFrom(2);
            }
        } catch (LookupException ignored) {
        }
    }

    public void onStop() {
        try {
            if (component != null) {
                component.stop();
            } else {
                // Drops queued actions of level 4 and higher from the tail, leaving levels 0 to 2
                // queued.
                dropPendingFrom(4);
            }
        } catch (LookupException ignored) {
        }
    }

    public void onResume() {
        try {
            if (component != null) {
                component.resume();
            } else {
                runOrQueue(null, new ResumeAction(this));
            }
        } catch (LookupException ignored) {
        }
    }

    public void onPause() {
        try {
            if (component != null) {
                component.pause();
            } else {
                dropPendingFrom(5);
            }
        } catch (LookupException ignored) {
        }
    }

    public void onDestroy() {
        try {
            if (component != null) {
                component.destroy();
            } else {
                // Removes tail actions of level 1 or more. An activity-created action at level 0
                // stays queued.
                dropPendingFrom(1);
            }
        } catch (LookupException ignored) {
        }
    }

    /**
     * Runs the action at once when the delegate exists. Otherwise it queues the action, merges the
     * bundle and hands the shared listener to attachListener again for each queued action.
     */
    private void runOrQueue(Bundle savedState, DeferredHost.PendingAction action) {
        try {
            if (component != null) {
                action.run(component);
                return;
            }
            if (pendingActions == null) {
                pendingActions = new LinkedList<>();
            }
            pendingActions.add(action);
            if (savedState != null) {
                if (this.savedState == null) {
                    // Bundle.clone makes a shallow copy, so keys later added to or removed from
                    // the caller's bundle do not reach this copy.
                    this.savedState = (Bundle) savedState.clone();
                } else {
                    this.savedState.putAll(savedState);
                }
            }
            attachListener(listener);
        } catch (LookupException ignored) {
        }
    }

    /**
     * Scans from the tail only and stops at the first action below the level. Example: levels [0,
     * 2, 1] with state 2 stop at the trailing 1, so nothing is removed.
     */
    private void dropPendingFrom(int state) {
        try {
            while (!pendingActions.isEmpty()) {
                if (pendingActions.getLast().getState() >= state) {
                    pendingActions.removeLast();
                } else {
                    return;
                }
            }
        } catch (LookupException ignored) {
        }

    }

    /**
     * Builds a vertical layout with the availability message for the current error code. The
     * resolve button is added only when a resolution intent exists.
     */
    public static void buildErrorView(FrameLayout container) {
        ApiAvailability availability = ApiAvailability.getInstance();
        Context context = container.getContext();
        final int errorCode = availability.isPlayServicesAvailable(context);
        final String errorMessage = ResourceMessages.getMessageForType(context, errorCode);
        String errorTitle = ResourceMessages.getTitleForType(context, errorCode);
        LinearLayout view = new LinearLayout(container.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(view);
        TextView textView = new TextView(container.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(errorMessage);
        view.addView(textView);
        // No resolution intent means no button is shown, and the layout holds just the message.
        final Intent intent = availability.getErrorResolutionIntent(context, errorCode, null);
        if (intent != null) {
            Button resolveError = new Button(context);
            // Uses the platform id button1 so the button can be found with findViewById.
            resolveError.setId(android.R.id.button1);
            resolveError.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            resolveError.setText(errorTitle);
            view.addView(resolveError);
            resolveError.setOnClickListener(new IntentClickListener(context, intent));
        }
    }
}
