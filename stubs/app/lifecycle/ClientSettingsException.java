// Stand-in for Play services' OnDelegateCreatedListener (renamed): hears of the lifecycle delegate once it exists.
package app.lifecycle;

public interface ClientSettingsException<T extends ServiceException> {
    void onReady(T delegate);
}
