package com.sysator.ui.common.fragments;

import android.os.Bundle;

public abstract class PresenterFragment<P extends BasePresenter> extends NFragment {
    private final nucleus5.view.PresenterLifecycleDelegate<P> presenterHolder = new nucleus5.view.PresenterLifecycleDelegate<>(nucleus5.factory.ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    @Deprecated
    public final void onProgress(final nucleus5.factory.PresenterFactory<P> factory) {
        this.presenterHolder.setPresenterFactory(factory);
    }

    public final void showResults(final rx.functions.Func0<P> supplier) {
        onProgress(new PresenterFactory<P>() {
            @Override
            protected final P newPresenter() {
                return (P) supplier.call();
            }
        });
    }

    /**
     * The names screens hand their presenter factory in under.
     */
    public final void setPresenterFactory(final rx.functions.Func0<P> supplier) {
        showResults(supplier);
    }

    public final void setPresenterFactory(final PresenterFactory<P> factory) {
        onProgress(factory);
    }

    public final P getPresenter() {
        return (P) this.presenterHolder.getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final nucleus5.factory.PresenterFactory factory = this.presenterHolder.presenterFactory;
        // A null factory is passed on as null rather than wrapped.
        onProgress(factory == null ? null : new PresenterFactory<P>() {
            @Override
            protected final P newPresenter() {
                return (P) factory.createPresenter();
            }
        });
        super.onCreate(savedInstanceState);
        // State is restored only when the fragment is recreated. If the holder already has a
        // presenter, the restore fails with IllegalArgumentException.
        if (savedInstanceState != null) {
            nucleus5.view.PresenterLifecycleDelegate<P> presenterHolder = this.presenterHolder;
            Bundle presenterState = savedInstanceState.getBundle("presenter_state");
            if (presenterHolder.presenter != null) {
                throw new IllegalArgumentException("onRestoreInstanceState() should be called before onResume()");
            }
            presenterHolder.bundle = (Bundle) nucleus5.view.ParcelFn.unmarshall(nucleus5.view.ParcelFn.marshall(presenterState));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        nucleus5.view.PresenterLifecycleDelegate presenterHolder = this.presenterHolder;
        Bundle presenterState = new Bundle();
        // Called for its effect on presenter, because the check below reads it after this call.
        presenterHolder.getPresenter();
        if (presenterHolder.presenter != null) {
            Bundle presenterBundle = new Bundle();
            presenterHolder.presenter.save(presenterBundle);
            presenterState.putBundle("presenter", presenterBundle);
            nucleus5.factory.PresenterStorage storage = nucleus5.factory.PresenterStorage.INSTANCE;
            nucleus5.presenter.Presenter presenter = presenterHolder.presenter;
            presenterState.putString("presenter_id", storage.getId(presenter));
        }
        // presenter_state is always written, even empty when there is no presenter. onCreate reads
        // it back under the same key.
        outState.putBundle("presenter_state", presenterState);
    }

    @Override
    public void onResume() {
        super.onResume();
        nucleus5.view.PresenterLifecycleDelegate presenterHolder = this.presenterHolder;
        presenterHolder.getPresenter();
        // The presenterHasView flag makes this run once: takeView(this) is not called again until
        // onPause clears it.
        if (presenterHolder.presenter != null && !presenterHolder.presenterHasView) {
            presenterHolder.presenter.takeView(this);
            presenterHolder.presenterHasView = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        nucleus5.view.PresenterLifecycleDelegate presenterHolder = this.presenterHolder;
        if (presenterHolder.presenter != null && presenterHolder.presenterHasView) {
            presenterHolder.presenter.dropView();
            presenterHolder.presenterHasView = false;
        }
        // For the top fragment, the next onTakeView on this presenter skips onAppear once.
        if (isTopFragment() && this.presenterHolder.getPresenter() != null) {
            ((BasePresenter) this.presenterHolder.getPresenter()).skipNextAppear = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nucleus5.view.PresenterLifecycleDelegate presenterHolder = this.presenterHolder;
        // The top fragment keeps its presenter past onDestroy. Any other fragment calls destroy() and
        // drops its reference.
        boolean destroyPresenter = !isTopFragment();
        if (presenterHolder.presenter != null && destroyPresenter) {
            presenterHolder.presenter.destroy();
            presenterHolder.presenter = null;
        }
    }
}
