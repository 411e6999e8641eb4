/*
 * Keeps one process-wide service connection manager, along with the key that identifies a bound
 * service. getInstance lazily creates the concrete ConnectionManager with the application context.
 * unbindService builds a ConnectionKey from an action, a package and an int, then hands it to the
 * subclass's doUnbind. ConnectionKey supplies the intent to bind with, plus an equals and hashCode
 * over the same four fields, so it can serve as a lookup key.
 */
package app.binding;

import app.gms.api.ConnectionException;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public abstract class ConnectionManagerBase {
    /**
     * Created once under instanceLock and then shared by every caller.
     */
    private static ConnectionManagerBase instance;
    private static final Object instanceLock = new Object();

    public static ConnectionManagerBase getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                // The application context lets the singleton outlive any activity that first asked
                // for it.
                instance = new ConnectionManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * The third argument becomes the key's userId. A ConnectionException from doUnbind is
     * swallowed, so callers never see an unbind failure.
     */
    public final void unbindService(String action, String packageName, int flags, ServiceConnection connection, String callerName) {
        try {
            doUnbind(new ConnectionKey(action, packageName, flags), connection, callerName);
        } catch (ConnectionException e) {
        }
    }

    /**
     * Implemented by ConnectionManager, the subclass that getInstance creates.
     */
    protected abstract boolean doBind(ConnectionKey connKey, ServiceConnection connection, String callerName);

    protected abstract void doUnbind(ConnectionKey connKey, ServiceConnection connection, String callerName);

    protected static final class ConnectionKey {
        private final String action;
        private final String packageName;
        private final ComponentName componentName;
        private final int userId;

        /**
         * The constructor always leaves componentName null, so keys made here are told apart by
         * action, package and userId alone.
         */
        public ConnectionKey(String action, String packageName, int userId) {
            this.action = Checks.checkNotEmpty(action);
            this.packageName = Checks.checkNotEmpty(packageName);
            this.componentName = null;
            this.userId = userId;
        }

        public final ComponentName getComponentName() {
            return this.componentName;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        /**
         * With an action, the intent targets that action within the package; otherwise it targets
         * the component name directly.
         */
        public final Intent createIntent(Context context) {
            try {
                String str = this.action;
                return str != null ? new Intent(str).setPackage(this.packageName) : new Intent().setComponent(this.componentName);
            } catch (ConnectionException e) {
                return null;
            }
        }

        public final int getUserId() {
            return this.userId;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ConnectionKey)) {
                return false;
            }
            ConnectionKey connectionKey = (ConnectionKey) object;
            // parseInt("0") is always zero, so str takes this.action and connectionKey keeps the
            // cast object; all four fields must then match.
            int parseInt = Integer.parseInt("0");
            String str = null;
            if (parseInt != 0) {
                connectionKey = null;
            } else {
                str = this.action;
            }
            return ObjectHelper.equal(str, connectionKey.action) && ObjectHelper.equal(this.packageName, connectionKey.packageName) && ObjectHelper.equal(this.componentName, connectionKey.componentName) && this.userId == connectionKey.userId;
        }

        @Override
        public final int hashCode() {
            // Tracing with parseInt always zero: step becomes 3, so slot 0 gets action. Then step
            // 12 puts packageName in slot 1, and componentIndex 2 takes componentName. Finally
            // step2 of 11 keeps lastIndex at 3 for userId. The hash therefore covers action,
            // packageName, componentName and userId, the same fields equals compares, so equal
            // keys hash alike.
            Object[] objArr = new Object[4];
            String str3 = "0";
            int parseInt = Integer.parseInt("0");
            String str4 = "23";
            int lastIndex = 3;
            int step2 = 0;
            ConnectionKey connectionKey3 = null;
            int step;
            String str;
            int firstIndex;
            ConnectionKey connectionKey;
            Object[] objArr2;
            if (parseInt != 0) {
                step = 10;
                str = "0";
                firstIndex = 1;
                connectionKey = null;
                objArr2 = null;
            } else {
                connectionKey = this;
                objArr2 = objArr;
                str = "23";
                step = 3;
                firstIndex = 0;
            }
            if (step != 0) {
                objArr2[firstIndex] = connectionKey.action;
                objArr2 = objArr;
                str = "0";
                step = 0;
            } else {
                step += 14;
            }
            String str2;
            if (Integer.parseInt(str) != 0) {
                step += 5;
                str2 = null;
                str4 = str;
            } else {
                str2 = this.packageName;
                step += 12;
            }
            int componentIndex;
            if (step != 0) {
                objArr2[1] = str2;
                componentIndex = 2;
                objArr2 = objArr;
            } else {
                step2 = step + 13;
                str3 = str4;
                componentIndex = 1;
            }
            if (Integer.parseInt(str3) != 0) {
                step2 += 4;
            } else {
                objArr2[componentIndex] = this.componentName;
                step2 += 11;
            }
            Object[] objArr3;
            if (step2 != 0) {
                connectionKey3 = this;
                objArr3 = objArr;
            } else {
                lastIndex = 1;
                objArr3 = null;
            }
            objArr3[lastIndex] = connectionKey3.userId;
            return ObjectHelper.hash(objArr);
        }

        @Override
        public final String toString() {
            try {
                String str = this.action;
                // Shows the action when one is set, else the component's flattened name.
                return str == null ? this.componentName.flattenToString() : str;
            } catch (ConnectionException e) {
                return null;
            }
        }

    }
}
