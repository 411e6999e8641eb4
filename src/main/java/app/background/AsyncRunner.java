package app.background;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.text.StringDecoder;

/**
 * Ejecutor de operaciones en un hilo independiente del hilo principal.<br>
 * Cada instancia crea su propio hilo en segunda plano, lo que permite que
 * las tareas sean encoladas y ejecutadas de forma secuencial sobre la misma
 * instancia sin solaparse.<br>
 * Los objetos de tipo AsyncRunner pueden ejecutar las tareas solicitadas
 * mediante dos opciones:<br>
 * 1. Asíncronamente en segundo plano a través del método executeAsync()<br>
 * 2. Sincronamente, de modo bloqueante hasta que la tarea sea completada, mediante
 * el método executeBlocking()<br>
 * El hilo creado internamente se mantiene activo mientras existan tareas pendientes
 * en la cola; cuando se completan, el hilo se cierra automáticamente.<br>
 * @see AsyncRunner#executeAsync(Callable, ResultCallback)
 * @see AsyncRunner#executeBlocking(Callable, int)
 */
public class AsyncRunner {
    private HandlerThread thread;
    private Handler handler;
    private final String threadName;
    private final int threadPriority;
    private final int quitDelayMillis;
    private final Object lock = new Object();
    private int pendingCount;
    private Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 0: {
                        quitIfIdle();
                        break;
                    }
                    case 1: {
                        runAndScheduleQuit((Runnable)message.obj);
                        break;
                    }
                }
                return true;
            }
            catch (RunnerException e) {
                return false;
            }
        }
    };

    /**
     * Construye un ejecutor asíncrono.
     *
     * @param threadName El nombre del hilo asociado con esta instancia.</br>Útil
     * principalmente con finalidades de depuración.
     * @param threadPriority La prioridad del hilo.
     * @param quitDelayMillis Tiempo en milisegundos que el ejecutor toma como
     * cuarentena a esperar después de que no hay más tareas para ejecutar, para
     * después cerrar el hilo en curso.
     */
    public AsyncRunner(String threadName, int threadPriority, int quitDelayMillis) {
        this.threadName = threadName;
        this.threadPriority = threadPriority;
        this.quitDelayMillis = quitDelayMillis;
        this.pendingCount = 0;
    }

    private void enqueue(Runnable task) {
        synchronized (lock) {
            if (thread == null) {
                thread = new HandlerThread(threadName, threadPriority);
                thread.start();
                handler = new Handler(thread.getLooper(), messageCallback);
                pendingCount++;
            }
            handler.removeMessages(0);
            handler.sendMessage(handler.obtainMessage(1, task));
        }
    }

    void quitIfIdle() {
        synchronized (lock) {
            if (handler.hasMessages(1)) {
                return;
            }
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    void runAndScheduleQuit(final Runnable task) {
        task.run();
        synchronized (lock) {
            handler.removeMessages(0);
            handler.sendMessageDelayed(handler.obtainMessage(0), quitDelayMillis);
        }
    }

    /**
     * Ejecuta una tarea de manera asíncrona y notifica a través de callback con el
     * resultado obtenido.
     *
     * @param task La tarea a ejecutar que devuelve un valor al finalizar.
     * @param callback Un objeto cuya implementación determina qué ocurre con el
     * valor proporcionado por la tarea, una vez que ha sido completada.
     */
    public <T> void executeAsync(final Callable<T> task, final ResultCallback<T> callback) {
        try {
            final Handler mainHandler = new Handler();
            enqueue(new Runnable() {
                @Override
                public void run() {
                    T t = null;
                    try {
                        t = task.call();
                    }
                    catch (Exception e) {
                    }
                    final T result = t;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onResult(result);
                            }
                            catch (CallbackException e) {
                            }
                        }
                    });
                }
            });
        }
        catch (RunnerException e) {
        }
    }

    /**
     * Ejecuta una tarea de manera asíncrona y espera de manera sincrónica (bloqueante)
     * a que la misma sea completada.<br>
     * Este método debe ejecutarse en un hilo diferente al hilo principal, ya que bloquea
     * el hilo en curso hasta que la tarea sea completada, y si el hilo en curso es el
     * hilo principal, esto podría provocar fallos en la interfaz de usuario.
     *
     * @param task La tarea a ejecutar que devuelve un valor al finalizar.
     * @param timeoutMillis Tiempo en milisegundos que el ejecutor asíncrono debe esperar
     * a la ejecución de la tarea, antes de lanzar una excepción.
     *
     * @return El valor proporcionado por task, o null si ocurrió un error durante su ejecución.
     *
     * @throws InterruptedException si el ejecutor asíncrono esperó hasta agotar el timeout
     * y aún no ha terminado de ejecutar la tarea, o si el hilo en curso es interrumpido mientras espera.
     */
    public <T> T executeBlocking(final Callable<T> task, int timeoutMillis)
            throws InterruptedException {
        ReentrantLock lock = new ReentrantLock();
        Condition done = lock.newCondition();
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicBoolean pending = new AtomicBoolean(true);
        enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    result.set(task.call());
                }
                catch (Exception e) {
                }
                lock.lock();
                try {
                    pending.set(false);
                    done.signal();
                }
                finally {
                    lock.unlock();
                }
            }
        });
        lock.lock();
        try {
            if (!pending.get()) {
                return result.get();
            }
            long nanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
            do {
                try {
                    nanos = done.awaitNanos(nanos);
                }
                catch (InterruptedException e) {
                    throw e;
                }
                if (!pending.get()) {
                    return result.get();
                }
            }
            while (nanos > 0);
            int seed = StringDecoder.seed();
            throw new InterruptedException(StringDecoder.decode(-28,
                    seed * 2 % seed != 0
                    ? StringDecoder.decode(102, "\u00033h!+2l9/!$q>6t!$6.837p}/*e-\"oav&~m|r+icz}\u00f2\u20bd\u2130|acselj6")
                    : "0,+\"'<>"));
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Dispara un callback que indica que ha concluido la ejecución del método call().
     *
     * @see AsyncRunner#executeAsync(Callable, ResultCallback)
     */
    public interface ResultCallback<T> {
        /**
         * Método que se llama cuando ha terminado la ejecución de call().
         *
         * @param result El objeto retornado por call() o null si ocurrió un error
         * durante su ejecución.
         */
        void onResult(T result);
    }
}
