// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.view;

import android.os.Bundle;

import nucleus5.factory.PresenterFactory;
import nucleus5.factory.PresenterStorage;
import nucleus5.presenter.Presenter;

/**
 * Holds a view's presenter: makes it on first use, or finds it again in PresenterStorage after
 * the view was recreated from saved state. The fields are public because the app's
 * PresenterFragment drives the view lifecycle (save, restore, take/drop view, destroy) on them
 * directly.
 */
public final class PresenterLifecycleDelegate<P extends Presenter> {

    private static final String PRESENTER_KEY = "presenter";
    private static final String PRESENTER_ID_KEY = "presenter_id";

    public PresenterFactory<P> presenterFactory;
    public P presenter;
    /** State restored by onRestoreInstanceState, consumed by the next getPresenter. */
    public Bundle bundle;
    public boolean presenterHasView;

    public PresenterLifecycleDelegate(PresenterFactory<P> presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    public P getPresenter() {
        if (presenterFactory != null) {
            if (presenter == null && bundle != null) {
                presenter = PresenterStorage.INSTANCE.getPresenter(bundle.getString(PRESENTER_ID_KEY));
            }
            if (presenter == null) {
                presenter = presenterFactory.createPresenter();
                if (presenter != null) {
                    PresenterStorage.INSTANCE.add(presenter);
                    presenter.create(bundle == null ? null : bundle.getBundle(PRESENTER_KEY));
                }
            }
            bundle = null;
        }
        return presenter;
    }

    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        if (presenter != null) {
            throw new IllegalArgumentException("setPresenterFactory() should be called before onResume()");
        }
        this.presenterFactory = presenterFactory;
    }
}
