/*
 * Adds the user-facing side of the availability checks: error dialogs, a progress dialog, system
 * notifications for recoverable errors, and a receiver for package removal. Each overridden query
 * calls the base class and turns a ClientSettingsException into null, 0 or false, so callers never
 * see that exception. Dialogs are built by createDialog and handed to showDialog, which wraps them
 * in a support or platform dialog fragment depending on the activity type. Notifications go
 * through showNotification. There, code 18 (what the base resolveErrorCode returns while
 * PlayServicesUtil reports an update in progress) posts nothing at once. Instead it schedules
 * RetryHandler, which checks availability again two minutes later. One shared instance is built in
 * the static initializer, and the notification channel id is read under LOCK.
 */
package app.availability;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.location.TextUtil;

import com.google.android.gms.common.api.GoogleApiActivity;

import app.gms.api.PackageRemovedListener;
import app.gms.api.PackageRemovedReceiver;
import app.gms.api.SupportFragment;

import app.binding.IntentLauncher;
import app.binding.Preconditions;
import app.binding.ResourceMessages;

import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.util.PlatformVersion;

import s1.StringDecoder;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.base.R;

import app.os.SafeHandler;

public class ApiAvailability extends ApiAvailabilityBase {
    /**
     * Monitor that getChannelId holds while it reads channelId.
     */
    private static final Object LOCK;
    private static final ApiAvailability INSTANCE;
    /**
     * Copied from ApiAvailabilityBase.clientVersion, which in turn comes from
     * PlayServicesUtil.servicesVersionCode.
     */
    public static final int clientVersion;
    /**
     * Cached notification channel id. When it reads as null, showNotification works out the id
     * itself and creates or updates the channel on Android O and later.
     */
    private String channelId;

    // Re-checks availability after a delay and posts a notification for recoverable errors.
    @SuppressLint({"HandlerLeak"})
    private final class RetryHandler extends SafeHandler {
        // Holds the application context rather than the passed one, so the pending delayed message
        // keeps no reference to an activity or other short-lived context.
        private final Context appContext;

        public RetryHandler(Context context) {
            // Uses the calling thread's looper, or the main looper when that thread has none.
            // Without the fallback, construction from a plain background thread would have no
            // looper to attach to.
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            this.appContext = context.getApplicationContext();
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            int what = message.what;
            int value = 1;
            // Only message 1, the one sent by scheduleErrorNotification, triggers the re-check.
            // Any other what value is only logged as a warning with that value appended.
            if (what != 1) {
                int key = TextUtil.randomKey();
                String logTag;
                if (key * 5 % key == 0) {
                    logTag = "";
                } else {
                    logTag = StringDecoder.decode(89, "");
                }
                String digits;
                int stage;
                // Integer.parseInt("0") is 0, so this and the similar tests below always take the
                // branch that builds the log tag, the StringBuilder and the prefix used by Log.w.
                if (Integer.parseInt("0") != 0) {
                    digits = "0";
                    stage = 7;
                } else {
                    logTag = TextUtil.transform(logTag, -39);
                    stage = 11;
                    digits = "0";
                }
                int unknownWhat;
                if (stage != 0) {
                    unknownWhat = message.what;
                    stage = 0;
                    digits = "0";
                } else {
                    stage += 9;
                    unknownWhat = 1;
                }
                StringBuilder builder;
                if (Integer.parseInt(digits) != 0) {
                    stage += 10;
                    builder = null;
                } else {
                    builder = new StringBuilder(50);
                    stage += 7;
                }
                int factor;
                int divisor;
                if (stage != 0) {
                    value = TextUtil.randomKey();
                    factor = 3;
                    divisor = value;
                } else {
                    factor = 1;
                    divisor = 1;
                }
                String prefix;
                if (value * factor % divisor == 0) {
                    prefix = "";
                } else {
                    prefix = TextUtil.transform("", 96);
                }
                // The builder is non-null here because the parseInt(digits) test above took its
                // else branch, which allocated it.
                Log.w(logTag, builder.append(Integer.parseInt("0") == 0 ? TextUtil.transform(prefix, 105) : prefix).append(unknownWhat).toString());
            } else {
                ApiAvailability availability = ApiAvailability.this;
                // value starts at 1 and is replaced by a fresh availability result taken with the
                // stored application context.
                if (Integer.parseInt("0") == 0) {
                    value = availability.isPlayServicesAvailable(this.appContext);
                }
                // A notification is posted only if the fresh result is still user recoverable. If
                // the problem has cleared or cannot be fixed by the user, the retry ends with
                // nothing shown.
                if (ApiAvailability.this.isUserRecoverableError(value)) {
                    ApiAvailability.this.showErrorNotification(this.appContext, value);
                }
            }
        }
    }

    static {
        // LOCK is assigned before INSTANCE, so the monitor exists before any instance method can
        // run.
        LOCK = new Object();
        INSTANCE = new ApiAvailability();
        clientVersion = ApiAvailabilityBase.clientVersion;
    }

    private final String getChannelId() {
        String str;
        synchronized (LOCK) {
            str = this.channelId;
        }
        return str;
    }

    /**
     * Returns the eagerly built shared instance; no new instance is ever created here.
     */
    public static ApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Builds and shows a spinner dialog with the message for code 18, and returns it so the caller
     * can dismiss it later. The third ProgressBar argument is the default style attribute.
     */
    public static Dialog createProgressDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        ProgressBar progressBar = new ProgressBar(activity, null, 16842874);
        String digits = "0";
        int flag = Integer.parseInt("0");
        String pendingDigits = "0";
        int step = 0;
        String stageDigits;
        ProgressBar shownBar;
        int stage;
        boolean indeterminate;
        // flag is 0, so the else branch runs: the bar becomes indeterminate, stage is 7, and
        // shownBar is the same ProgressBar.
        if (flag != 0) {
            stageDigits = "0";
            shownBar = null;
            stage = 4;
            indeterminate = false;
        } else {
            indeterminate = true;
            stage = 7;
            shownBar = progressBar;
            stageDigits = "0";
        }
        if (stage != 0) {
            progressBar.setIndeterminate(indeterminate);
            // Visibility 0 is View.VISIBLE.
            shownBar.setVisibility(0);
            stageDigits = "0";
            stage = 0;
        } else {
            stage += 11;
        }
        AlertDialog.Builder builder;
        if (Integer.parseInt(stageDigits) != 0) {
            stage += 8;
            builder = null;
            pendingDigits = stageDigits;
        } else {
            builder = new AlertDialog.Builder(activity);
            stage += 3;
        }
        if (stage != 0) {
            builder.setView(shownBar);
        } else {
            step = stage + 4;
            builder = null;
            digits = pendingDigits;
        }
        if (Integer.parseInt(digits) != 0) {
            step += 12;
        } else {
            // Uses the same message lookup as createDialog, fixed to code 18, the code used for an
            // update in progress.
            builder.setMessage(ResourceMessages.getErrorMessage(activity, 18));
            step += 13;
        }
        if (step != 0) {
            // Positive button with an empty label and a null listener. AlertDialog dismisses the
            // dialog when such a button is pressed.
            builder.setPositiveButton("", null);
        }
        AlertDialog create = builder.create();
        int key = StringDecoder.key();
        // The dialog is shown through showDialog with the cancel listener, so rotation and
        // dismissal follow the fragment that wraps it.
        showDialog(activity, create, StringDecoder.decode(2451, ((key * 4) % key) != 0 ? StringDecoder.decode(57, "") : ""), cancelListener);
        return create;
    }

    @TargetApi(20)
    private final void showNotification(Context context, int errorCode, String tag, PendingIntent pendingIntent) {
        if (errorCode == 18) {
            scheduleErrorNotification(context);
            return;
        }
        int factor = 4;
        int logKey = 1;
        if (pendingIntent == null) {
            if (errorCode == 6) {
                int tagShift;
                int tagKey;
                if (Integer.parseInt("0") != 0) {
                    tagShift = 1;
                    tagKey = 1;
                } else {
                    tagShift = 197;
                    tagKey = StringDecoder.key();
                }
                String logTag = StringDecoder.decode(tagShift,
                        tagKey * 3 % tagKey != 0 ? TextUtil.transform("", 30)
                        : "");
                int logStage;
                int messageShift;
                if (Integer.parseInt("0") != 0) {
                    logStage = 8;
                    messageShift = 1;
                } else {
                    logStage = 11;
                    messageShift = 8;
                }
                int divisor;
                if (logStage != 0) {
                    logKey = StringDecoder.key();
                    divisor = logKey;
                } else {
                    divisor = 1;
                    factor = 1;
                }
                Log.w(logTag,
                        StringDecoder.decode(messageShift,
                        logKey * factor % divisor != 0 ? TextUtil.transform("", 8)
                        : ""));
            }
            return;
        }
        String text = ResourceMessages.getDisplayMessage(context, errorCode);
        String title;
        if (Integer.parseInt("0") != 0) {
            title = null;
        } else {
            // The two lookups are swapped into place: the display message becomes the title and
            // the error message becomes the body text.
            String body = ResourceMessages.getErrorMessage(context, errorCode);
            title = text;
            text = body;
        }
        Resources resources = context.getResources();
        int key = StringDecoder.key();
        // The system service obtained here is later cast to NotificationManager, and the code
        // relies on that cast when notify runs.
        Object systemService = context.getSystemService(StringDecoder.decode(6, ((key * 5) % key) != 0 ? StringDecoder.decode(73, "") : ""));
        int flag = Integer.parseInt("0");
        String digits = "0";
        String stageDigits;
        int stage;
        NotificationManager notificationManager;
        NotificationCompat.Builder builder;
        if (flag != 0) {
            stageDigits = "0";
            stage = 5;
            notificationManager = null;
            builder = null;
        } else {
            notificationManager = (NotificationManager) systemService;
            builder = new NotificationCompat.Builder(context);
            stage = 9;
            stageDigits = "0";
        }
        boolean enabled;
        if (stage != 0) {
            // Local-only keeps the notification off bridged devices, and auto-cancel removes it
            // once tapped. enabled is true on this path.
            builder = builder.setLocalOnly(true);
            stageDigits = "0";
            enabled = true;
            stage = 0;
        } else {
            stage += 5;
            enabled = false;
        }
        if (Integer.parseInt(stageDigits) != 0) {
            stage += 8;
            digits = stageDigits;
        } else {
            builder = builder.setAutoCancel(enabled).setContentTitle(title);
            stage += 14;
        }
        NotificationCompat.BigTextStyle style;
        if (stage != 0) {
            style = new NotificationCompat.BigTextStyle();
            digits = "0";
        } else {
            style = null;
        }
        if (Integer.parseInt(digits) == 0) {
            // BigTextStyle lets the full body text expand rather than be cut to one line.
            builder = builder.setStyle(style.bigText(text));
        }
        // Wearable devices require Lollipop; Preconditions.checkState fails otherwise. They get
        // the app icon and priority 2, and on TV the resolution is an "open on phone" action
        // instead of the tap target.
        if (DeviceProperties.isWearable(context)) {
            Preconditions.checkState(PlatformVersion.isAtLeastLollipop());
            (Integer.parseInt("0") != 0 ? null : builder.setSmallIcon(context.getApplicationInfo().icon)).setPriority(2);
            if (DeviceProperties.isTv(context)) {
                builder.addAction(R.drawable.common_full_open_on_phone, resources.getString(R.string.common_open_on_phone), pendingIntent);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        } else {
            // Other devices get the system warning icon, a ticker, the current time and the
            // pendingIntent as the tap target, with the error body as the content text.
            NotificationCompat.Builder warningBuilder = builder.setSmallIcon(android.R.drawable.stat_sys_warning);
            int tickerStage;
            String ticker;
            if (Integer.parseInt("0") != 0) {
                tickerStage = 10;
                ticker = null;
            } else {
                ticker = resources.getString(R.string.common_google_play_services_notification_ticker);
                tickerStage = 2;
            }
            (tickerStage != 0 ? warningBuilder.setTicker(ticker).setWhen(System.currentTimeMillis()) : warningBuilder).setContentIntent(pendingIntent).setContentText(text);
        }
        if (PlatformVersion.isAtLeastO()) {
            Preconditions.checkState(PlatformVersion.isAtLeastO());
            String channelId = getChannelId();
            // No cached id: the id is worked out and the manager is asked for an existing channel.
            // A missing channel is created with importance 4, and an existing one is re-registered
            // when its name differs from the current localized title.
            if (channelId == null) {
                int channelShift;
                int channelKey;
                if (Integer.parseInt("0") != 0) {
                    channelShift = 1;
                    channelKey = 1;
                } else {
                    channelShift = 144;
                    channelKey = StringDecoder.key();
                }
                channelId = StringDecoder.decode(channelShift,
                        channelKey * 3 % channelKey != 0 ? TextUtil.transform("", 37) : "");
                NotificationChannel notificationChannel;
                if (Integer.parseInt("0") != 0) {
                    channelId = null;
                    notificationChannel = null;
                } else {
                    notificationChannel = notificationManager.getNotificationChannel(channelId);
                }
                String channelName = ResourceMessages.getFallbackTitle(context);
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel(channelId, channelName, 4);
                    notificationManager.createNotificationChannel(notificationChannel);
                } else if (!channelName.contentEquals(notificationChannel.getName())) {
                    notificationChannel.setName(channelName);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        int notificationId;
        // Codes 1, 2 and 3 share id 10436 and also clear PlayServicesUtil.notificationState; every
        // other code uses 39789. For example, code 2 posts under 10436.
        if (errorCode != 1 && errorCode != 2 && errorCode != 3) {
            notificationId = 39789;
        } else {
            notificationId = 10436;
            PlayServicesUtil.notificationState.set(false);
        }
        // notify with an id already showing replaces that notification, so repeated errors in the
        // same group update one entry.
        notificationManager.notify(notificationId, notification);
    }

    @Override // app.availability.ApiAvailabilityBase
    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingTag) {
        try {
            return super.getErrorResolutionIntent(context, errorCode, trackingTag);
        } catch (ClientSettingsException ignored) {
            // The resolution intent is null on ClientSettingsException, the same result the base
            // gives for codes without a resolution.
            return null;
        }
    }

    @Override // app.availability.ApiAvailabilityBase
    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        try {
            return super.getErrorPendingIntent(context, errorCode, requestCode);
        } catch (ClientSettingsException ignored) {
            return null;
        }
    }

    @Override // app.availability.ApiAvailabilityBase
    public final String getErrorString(int errorCode) {
        try {
            return super.getErrorString(errorCode);
        } catch (ClientSettingsException ignored) {
            return null;
        }
    }

    @Override // app.availability.ApiAvailabilityBase
    public int isPlayServicesAvailable(Context context) {
        try {
            return super.isPlayServicesAvailable(context);
        } catch (ClientSettingsException ignored) {
            // Returns 0 on ClientSettingsException; createDialog returns null for 0, so this
            // failure leads to no dialog.
            return 0;
        }
    }

    @Override // app.availability.ApiAvailabilityBase
    public int resolveErrorCode(Context context, int minVersion) {
        try {
            return super.resolveErrorCode(context, minVersion);
        } catch (ClientSettingsException ignored) {
            // Returns 0 on ClientSettingsException, like isPlayServicesAvailable.
            return 0;
        }
    }

    @Override // app.availability.ApiAvailabilityBase
    public final boolean isUserRecoverableError(int errorCode) {
        try {
            return super.isUserRecoverableError(errorCode);
        } catch (ClientSettingsException ignored) {
            // Not recoverable on exception, so RetryHandler posts nothing in that case.
            return false;
        }
    }

    /**
     * Wraps the resolution intent (empty tracking tag) in an IntentLauncher that starts it for a
     * result with requestCode. Returns null when createDialog does, for example for code 0.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        try {
            return createDialog(activity, errorCode, IntentLauncher.createForActivity(activity, getErrorResolutionIntent(activity, errorCode, ""), requestCode), onCancelListener);
        } catch (ClientSettingsException ignored) {
            return null;
        }
    }

    public PendingIntent getResolutionPendingIntent(Context context, OperationStatus operationStatus) {
        try {
            // A status that carries its own resolution uses that PendingIntent as is. Otherwise
            // one is built from its status code with request code 0.
            return operationStatus.hasResolution() ? operationStatus.getPendingIntent() : getErrorPendingIntent(context, operationStatus.getStatusCode(), 0);
        } catch (ClientSettingsException ignored) {
            return null;
        }
    }

    /**
     * Returns false without showing anything when no dialog can be built for the code.
     */
    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        Dialog dialog = getErrorDialog(activity, errorCode, requestCode, onCancelListener);
        if (dialog == null) {
            return false;
        }
        int key = StringDecoder.key();
        showDialog(activity, dialog, StringDecoder.decode(-96, ((key * 3) % key) != 0 ? StringDecoder.decode(106, "") : ""), onCancelListener);
        return true;
    }

    public void showErrorNotification(Context context, int errorCode) {
        PendingIntent pendingIntent;
        ApiAvailability target;
        if (Integer.parseInt("0") != 0) {
            pendingIntent = null;
            target = null;
        } else {
            // The pending intent uses request code 0 and an empty tracking tag. target is always
            // this, because the parseInt test is false.
            pendingIntent = buildPendingIntent(context, errorCode, 0, "");
            target = this;
        }
        target.showNotification(context, errorCode, null, pendingIntent);
    }

    /**
     * Registers a receiver for package removal, then checks whether the watched package is
     * installed. If it is, the registered receiver is returned to the caller. If not, the listener
     * is told at once, the receiver is unregistered, and null is returned.
     */
    public final PackageRemovedReceiver attachPackageReceiver(Context context, PackageRemovedListener packageRemovedListener) {
        String digits = "0";
        try {
            int actionKey;
            IntentFilter intentFilter = new IntentFilter(TextUtil.transform((actionKey = TextUtil.randomKey()) * 5 % actionKey == 0
                    ? "" : TextUtil.transform("", 64), 1911));
            int schemeKey;
            IntentFilter registeredFilter;
            if (Integer.parseInt("0") != 0) {
                schemeKey = 1;
                registeredFilter = null;
            } else {
                schemeKey = TextUtil.randomKey();
                registeredFilter = intentFilter;
            }
            String scheme;
            if (schemeKey * 5 % schemeKey != 0) {
                scheme = TextUtil.transform("", 100);
            } else {
                scheme = "";
            }
            String pendingDigits;
            int stage;
            if (Integer.parseInt("0") != 0) {
                pendingDigits = "0";
                stage = 10;
            } else {
                scheme = TextUtil.transform(scheme, 5);
                pendingDigits = "0";
                stage = 2;
            }
            PackageRemovedReceiver packageRemovedReceiver;
            if (stage != 0) {
                // The data scheme is added to intentFilter, which is the same object as
                // registeredFilter, before registration.
                intentFilter.addDataScheme(scheme);
                packageRemovedReceiver = new PackageRemovedReceiver(packageRemovedListener);
            } else {
                packageRemovedReceiver = null;
                digits = pendingDigits;
            }
            if (Integer.parseInt(digits) != 0) {
                packageRemovedReceiver = null;
            } else {
                // Registering before the installed check means a removal that happens right after
                // the check is still delivered to the listener.
                context.registerReceiver(packageRemovedReceiver, registeredFilter);
            }
            // The receiver gets the context before the installed check, which may lead straight to
            // unregister below.
            packageRemovedReceiver.setContext(context);
            int packageKey = TextUtil.randomKey();
            if (isPackageInstalled(context,
                    TextUtil.transform(packageKey * 2 % packageKey != 0 ? TextUtil.transform("", 50) : "", 10))) {
                return packageRemovedReceiver;
            }
            packageRemovedListener.onPackageRemoved();
            packageRemovedReceiver.unregister();
            return null;
        } catch (ClientSettingsException ignored) {
            return null;
        }
    }

    final void scheduleErrorNotification(Context context) {
        try {
            // Message 1 after 120000 ms, which is two minutes. This matches the only branch in
            // RetryHandler that re-checks availability.
            new RetryHandler(context).sendEmptyMessageDelayed(1, 120000L);
        } catch (ClientSettingsException ignored) {
        }
    }

    /**
     * Builds an AlertDialog for an error code, or returns null for code 0. The message is always
     * set. The cancel listener, the positive button wired to intentLauncher and the title are each
     * added only when present.
     */
    static Dialog createDialog(Context context, int errorCode, IntentLauncher intentLauncher, DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder = null;
        if (errorCode == 0) {
            return null;
        }
        String digits = "0";
        int flag = Integer.parseInt("0");
        String pendingDigits = "0";
        TypedValue typedValue;
        String stageDigits;
        int stage;
        if (flag != 0) {
            typedValue = null;
            stageDigits = "0";
            stage = 15;
        } else {
            typedValue = new TypedValue();
            stage = 9;
            stageDigits = "0";
        }
        int base = 0;
        Resources.Theme theme;
        if (stage != 0) {
            theme = context.getTheme();
            stageDigits = "0";
            stage = 0;
        } else {
            stage += 14;
            typedValue = null;
            theme = null;
        }
        int themeFlag = Integer.parseInt(stageDigits);
        int multiplier = 1;
        if (themeFlag != 0) {
            stage += 6;
        } else {
            // Resolves the current theme's alertDialogTheme so its resource entry name can be
            // compared below.
            theme.resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
            stage += 12;
            stageDigits = "0";
        }
        Resources resources;
        if (stage != 0) {
            resources = context.getResources();
            stageDigits = "0";
            stage = 0;
        } else {
            stage += 11;
            resources = null;
        }
        String resourceEntryName;
        if (Integer.parseInt(stageDigits) != 0) {
            stage += 4;
            resourceEntryName = null;
            pendingDigits = stageDigits;
        } else {
            resourceEntryName = resources.getResourceEntryName(typedValue.resourceId);
            stage += 15;
        }
        int offset;
        if (stage != 0) {
            base = -35;
            offset = -50;
        } else {
            resourceEntryName = null;
            digits = pendingDigits;
            offset = 0;
        }
        int key;
        int shift;
        if (Integer.parseInt(digits) != 0) {
            key = 1;
            shift = 1;
        } else {
            key = StringDecoder.key();
            // shift is base minus offset: -35 - (-50) = 15.
            shift = base - offset;
            multiplier = key;
        }
        // When the theme entry name matches, the builder uses theme argument 5. Otherwise the next
        // check falls back to the context's default dialog theme.
        if (StringDecoder.decode(shift, multiplier * 5 % key == 0 ? "" : TextUtil.transform("", 33)).equals(resourceEntryName)) {
            builder = new AlertDialog.Builder(context, 5);
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(ResourceMessages.getErrorMessage(context, errorCode));
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        String buttonText = ResourceMessages.getTitleForType(context, errorCode);
        if (buttonText != null) {
            // A null label means no positive button, so the dialog can then only be cancelled.
            builder.setPositiveButton(buttonText, intentLauncher);
        }
        String title = ResourceMessages.getMessageByCode(context, errorCode);
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    /**
     * A FragmentActivity gets an ErrorDialogFragment on its support fragment manager. Any other
     * activity gets an ErrorDialog on the platform fragment manager. Both wrap the same dialog and
     * cancel listener under the given tag.
     */
    static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener onCancelListener) {
        boolean isFragmentActivity = activity instanceof FragmentActivity;
        androidx.fragment.app.FragmentManager supportManager = null;
        FragmentManager fragmentManager = null;
        if (isFragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            ErrorDialogFragment newInstance;
            if (Integer.parseInt("0") != 0) {
                newInstance = null;
            } else {
                supportManager = fragmentActivity.getSupportFragmentManager();
                newInstance = ErrorDialogFragment.newInstance(dialog, onCancelListener);
            }
            newInstance.show(supportManager, tag);
            return;
        }
        FragmentManager fragmentManager2 = activity.getFragmentManager();
        ErrorDialog errorDialog;
        if (Integer.parseInt("0") != 0) {
            errorDialog = null;
        } else {
            errorDialog = ErrorDialog.newInstance(dialog, onCancelListener);
            fragmentManager = fragmentManager2;
        }
        errorDialog.show(fragmentManager, tag);
    }

    public final boolean showWrappedErrorDialog(Activity activity, SupportFragment supportFragment, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        // The launcher is tied to the given SupportFragment with a fixed request code of 2, so
        // results come back to that fragment.
        Dialog createDialog = createDialog(activity, errorCode, IntentLauncher.createForFragment(supportFragment, getErrorResolutionIntent(activity, errorCode, ""), 2), onCancelListener);
        if (createDialog == null) {
            return false;
        }
        int key = TextUtil.randomKey();
        showDialog(activity, createDialog,
                TextUtil.transform(key * 4 % key != 0 ? StringDecoder.decode(27, "")
                : "", 75), onCancelListener);
        return true;
    }

    public final boolean tryNotifyResolution(Context context, OperationStatus operationStatus, int requestCode) {
        try {
            PendingIntent resolutionPendingIntent = getResolutionPendingIntent(context, operationStatus);
            if (resolutionPendingIntent != null) {
                // The resolution is wrapped in a GoogleApiActivity pending intent carrying
                // requestCode, and the status code picks the notification text and id. Returns
                // false if there is no resolution or a ClientSettingsException occurs.
                showNotification(context, operationStatus.getStatusCode(), null, GoogleApiActivity.getPendingIntent(context, resolutionPendingIntent, requestCode));
                return true;
            }
        } catch (ClientSettingsException ignored) {
        }
        return false;
    }
}
