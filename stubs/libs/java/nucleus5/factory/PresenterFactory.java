// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.factory;

import nucleus5.presenter.Presenter;

/** Makes the presenter for a view. */
public interface PresenterFactory<P extends Presenter> {
    P createPresenter();
}
