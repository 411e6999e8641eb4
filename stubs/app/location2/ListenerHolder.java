// Stand-in for Play services' ListenerHolder (renamed): holds a listener and hands notifications to it on its
// looper; a ListenerKey names the listener (by identity and type) so that it can be unregistered.
package app.location2;

import android.os.Handler;
import android.os.Looper;

public final class ListenerHolder<L> {
    private final Handler handler;
    private volatile L listener;
    private volatile ListenerKey<L> listenerKey;

    /**
     * A null listener or type is let through, where Play services' ListenerHolder checks both; a
     * null type later throws in ListenerKey's equals and hashCode.
     */
    public ListenerHolder(Looper looper, L listener, String listenerType) {
        this.handler = new Handler(looper);
        this.listener = listener;
        this.listenerKey = new ListenerKey<>(listener, listenerType);
    }

    public void notifyListener(final Notifier<? super L> notifier) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                L current = listener;
                if (current == null) {
                    notifier.onNotifyListenerFailed();
                    return;
                }
                try {
                    notifier.notifyListener(current);
                } catch (RuntimeException e) {
                    notifier.onNotifyListenerFailed();
                    throw e;
                }
            }
        });
    }

    public void clear() {
        listener = null;
        listenerKey = null;
    }

    public ListenerKey<L> getListenerKey() {
        return listenerKey;
    }

    public static final class ListenerKey<L> {
        private final L listener;
        private final String listenerType;

        public ListenerKey(L listener, String listenerType) {
            this.listener = listener;
            this.listenerType = listenerType;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ListenerKey)) {
                return false;
            }
            ListenerKey<?> other = (ListenerKey<?>) o;
            return listener == other.listener && listenerType.equals(other.listenerType);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + listenerType.hashCode();
        }
    }

    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyListenerFailed();
    }
}
