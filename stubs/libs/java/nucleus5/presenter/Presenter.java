// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.presenter;

import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A presenter outlives its view: it is created once, takes and drops views as they come and go,
 * saves its state into a Bundle and is destroyed when the view is finished for good.
 */
public class Presenter<View> {

    private final CopyOnWriteArrayList<OnDestroyListener> onDestroyListeners = new CopyOnWriteArrayList<>();

    private View view;

    /** Called once after the presenter is made, with the state saved by {@link #onSave}, or null. */
    protected void onCreate(Bundle savedState) {
    }

    protected void onDestroy() {
    }

    protected void onSave(Bundle state) {
    }

    protected void onTakeView(View view) {
    }

    protected void onDropView() {
    }

    public interface OnDestroyListener {
        void onDestroy();
    }

    public void addOnDestroyListener(OnDestroyListener listener) {
        onDestroyListeners.add(listener);
    }

    public void create(Bundle bundle) {
        onCreate(bundle);
    }

    public void destroy() {
        for (OnDestroyListener listener : onDestroyListeners) {
            listener.onDestroy();
        }
        onDestroy();
    }

    public void save(Bundle state) {
        onSave(state);
    }

    /** The view taken last, or null between dropView and the next takeView. */
    public View getView() {
        return view;
    }

    public void takeView(View view) {
        this.view = view;
        onTakeView(view);
    }

    public void dropView() {
        onDropView();
        this.view = null;
    }
}
