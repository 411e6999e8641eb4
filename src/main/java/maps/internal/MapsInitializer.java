/*
 * Sets up a remote maps implementation once and caches it for the process. initialize first checks
 * availability through AvailabilityHelper and fails with its error code. It then loads a remote
 * module context, loads a class by name from that context's class loader, and instantiates it as a
 * binder. The binder is wrapped as a MapsRemoteCreator, cached in delegate, and initialized with
 * the remote context's resources and the client version. The remote context is cached too; when
 * loading fails, a fallback context from AvailabilityHelper is used instead.
 */
package maps.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import app.availability.AvailabilityException;
import app.availability.AvailabilityHelper;
import app.binding.Preconditions;
import app.lifecycle.ObjectWrapper;
import app.maps.RuntimeRemoteException;
import app.strings.StringDecoder;
import app.location.TextUtil;
import com.google.android.gms.dynamite.DynamiteModule;

public class MapsInitializer
{

    private static final String TAG;
    /**
     * Holds the module context for the whole process, which is why the static-context lint warning
     * is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context remoteContext;
    /**
     * Once set, later initialize calls return this without checking availability again.
     */
    private static MapsRemoteCreator delegate;

    public MapsInitializer()
    {
    }

    /**
     * A nonzero error code from AvailabilityHelper for the value 13400000 becomes an
     * AvailabilityException. The creator is built and initialized only when nothing is cached.
     */
    public static MapsRemoteCreator initialize(Context context)
        throws AvailabilityException
    {
        Preconditions.checkNotNull(context);
        MapsRemoteCreator current = delegate;
        if(current != null)
            return current;
        int errorCode = AvailabilityHelper.getErrorCode(context, 13400000);
        if(errorCode != 0)
            throw new AvailabilityException(errorCode);
        int parsed = Integer.parseInt("0");
        MapsRemoteCreator creator = null;
        int step;
        int dividend;
        int divisor;
        String tag;
        // parsed is 0, so the else branch runs: tag is TAG and step is 14. Then quotient is 940 /
        // 163, which is 5 in integer division, and message is StringDecoder.transform(5, ...).
        if(parsed != 0)
        {
            step = 11;
            dividend = 256;
            divisor = 256;
            tag = null;
        } else
        {
            tag = TAG;
            step = 14;
            divisor = 163;
            dividend = 940;
        }
        int key2 = 1;
        int key;
        int quotient;
        int key1;
        if(step != 0)
        {
            quotient = dividend / divisor;
            key = StringDecoder.randomKey();
            key1 = key;
        } else
        {
            key = 1;
            key1 = 1;
            quotient = 1;
        }
        String message = StringDecoder.transform(quotient, key * 2 % key1 == 0 ? "" : TextUtil.transform("", 77));
        Context context1;
        if(Integer.parseInt("0") != 0)
        {
            context1 = null;
        } else
        {
            // Logs at info level, then fetches the cached or newly loaded remote context, whose
            // class loader is used next.
            Log.i(tag, message);
            context1 = getRemoteContext(context);
        }
        ClassLoader classLoader = context1.getClassLoader();
        int offset;
        if(Integer.parseInt("0") != 0)
        {
            offset = 1;
        } else
        {
            key2 = StringDecoder.randomKey();
            // With offset 100, the class name is decoded by StringDecoder.transform.
            offset = 100;
        }
        IBinder binder = (IBinder) instantiateByName(classLoader, StringDecoder.transform(offset, key2 * 5 % key2 == 0 ? "" : StringDecoder.transform(33, "")));
        if(binder != null)
        {
            int key3 = StringDecoder.randomKey();
            // queryLocalInterface returns the implementation itself when it lives in this process;
            // otherwise the binder is wrapped in a proxy that sends transactions across processes.
            IInterface iinterface = binder.queryLocalInterface(StringDecoder.transform(495, key3 * 4 % key3 == 0 ? "" : TextUtil.transform("", 96)));
            if(iinterface instanceof MapsRemoteCreator)
                creator = (MapsRemoteCreator) iinterface;
            else
                creator = new MapsRemoteCreatorProxy(binder);
        }
        // delegate is cached before creator.initialize runs, so if that call throws, later
        // initialize calls still return this creator without initializing it again.
        delegate = creator;
        try
        {
            // getRemoteContext returns the context cached by the earlier call, so the module is
            // not loaded twice.
            creator.initialize(ObjectWrapper.wrap(getRemoteContext(context).getResources()), AvailabilityHelper.CLIENT_VERSION);
        }
        catch(RemoteException remoteexception)
        {
            // The checked RemoteException is rethrown as the unchecked RuntimeRemoteException.
            throw new RuntimeRemoteException(remoteexception);
        }
        return delegate;
    }

    /**
     * Creates an instance through the public no-argument constructor. Either reflection failure
     * becomes an IllegalStateException whose message is a decoded prefix followed by the class
     * name. The cast to T is unchecked.
     */
    private static <T> T instantiate(Class<?> class1)
    {
        try
        {
            return (T) class1.newInstance();
        }
        catch(InstantiationException instantiationexception)
        {
            int key = StringDecoder.randomKey();
            String s = StringDecoder.transform(5, key * 5 % key != 0 ? TextUtil.transform("", 112) : "");
            String name = class1.getName();
            // An empty class name leaves the message as a copy of the prefix; otherwise the name
            // is appended.
            String message = name.length() != 0 ? s.concat(name) : new String(s);
            throw new IllegalStateException(message);
        }
        catch(IllegalAccessException illegalaccessexception)
        {
            int key = StringDecoder.randomKey();
            String s = StringDecoder.transform(1827, key * 3 % key != 0 ? TextUtil.transform("", 119) : "");
            String name = class1.getName();
            String message = name.length() != 0 ? s.concat(name) : new String(s);
            throw new IllegalStateException(message);
        }
    }

    /**
     * checkNotNull rejects a null loader before loadClass. A missing class becomes an
     * IllegalStateException, and String.valueOf turns a null name into "null" in the message.
     */
    private static <T> T instantiateByName(ClassLoader classloader, String s)
    {
        try
        {
            return instantiate(Preconditions.checkNotNull(classloader).loadClass(s));
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            int key = StringDecoder.randomKey();
            String s1 = StringDecoder.transform(5, key * 3 % key == 0 ? "" : TextUtil.transform("", 107));
            String s2 = String.valueOf(s);
            String message = s2.length() != 0 ? s1.concat(s2) : new String(s1);
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the cached context, or loads one and caches it. On RemoteContextException it returns
     * null and caches nothing, so the next call tries to load again.
     */
    private static Context getRemoteContext(Context context)
    {
        try
        {
            Context cached = remoteContext;
            if(cached != null)
                return cached;
            return remoteContext = loadRemoteContext(context);
        }
        catch(RemoteContextException exception)
        {
            return null;
        }
    }

    /**
     * Loads the module with DynamiteModule.PREFER_REMOTE and returns its context. Any exception is
     * logged as an error and replaced by AvailabilityHelper's fallback context, which
     * getRemoteContext then caches like a loaded one.
     */
    private static Context loadRemoteContext(Context context)
    {
        Context context1;
        try
        {
            int key = TextUtil.randomKey();
            context1 = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, TextUtil.transform(key * 3 % key == 0 ? "" : TextUtil.transform("", 25), 6)).getModuleContext();
        }
        catch(Exception exception)
        {
            String tag = TAG;
            int parsed = Integer.parseInt("0");
            int key = 1;
            int factor;
            int divisor;
            if(parsed != 0)
            {
                factor = 1;
                divisor = 1;
            } else
            {
                // parsed is 0, so factor is 4 and divisor is the random key, as in the other key
                // checks.
                key = TextUtil.randomKey();
                factor = 4;
                divisor = key;
            }
            String s;
            if(key * factor % divisor == 0)
                s = "";
            else
                s = TextUtil.transform("", 57);
            // Parsing "0" gives 0, so the logged message is TextUtil.transform(s, 16).
            Log.e(tag, Integer.parseInt("0") == 0 ? TextUtil.transform(s, 16) : s, exception);
            context1 = AvailabilityHelper.getFallbackContext(context);
        }
        return context1;
    }

    /**
     * TAG is assigned here, before initialize can use it as the log tag.
     */
    static 
    {
        TAG = "";
    }
}
