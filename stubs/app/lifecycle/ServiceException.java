// Stand-in for Play services' LifecycleDelegate (renamed): the object a DeferredHost hands its fragment's or view's
// lifecycle to once it has been created.
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ServiceException {
    void onActivityCreated(Activity activity, Bundle arguments, Bundle savedState);

    void restoreState(Bundle savedState);

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState);

    void start();

    void resume();

    void pause();

    void stop();

    void destroyView();

    void destroy();

    void saveState(Bundle outState);

    void onLowMemory();
}
