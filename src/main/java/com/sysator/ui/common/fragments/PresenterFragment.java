package com.sysator.ui.common.fragments;

import android.os.Bundle;

public abstract class PresenterFragment<P extends BasePresenter> extends NFragment {
    private final nucleus5.view.PresenterLifecycleDelegate<P> presenterHolder = new nucleus5.view.PresenterLifecycleDelegate<>(nucleus5.factory.ReflectionPresenterFactory.a(getClass()));

    @Deprecated
    public final void onProgress(final nucleus5.factory.PresenterFactory<P> factory) {
        this.presenterHolder.a(factory);
    }

    public final void showResults(final rx.functions.Func0<P> supplier) {
        onProgress(new PresenterFactory<P>() {
            @Override
            protected final P newPresenter() {
                return (P) supplier.call();
            }
        });
    }

    public final P getPresenter() {
        return (P) this.presenterHolder.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final nucleus5.factory.PresenterFactory factory = this.presenterHolder.a;
        // A null factory is passed on as null rather than wrapped.
        onProgress(factory == null ? null : new PresenterFactory<P>() {
            @Override
            protected final P newPresenter() {
                return (P) factory.createPresenter();
            }
        });
        super.onCreate(savedInstanceState);
        // State is restored only when the fragment is recreated. If the holder already has a
        // presenter in b, the restore fails with IllegalArgumentException.
        if (savedInstanceState != null) {
            nucleus5.view.PresenterLifecycleDelegate<P> presenterHolder = this.presenterHolder;
            Bundle presenterState = savedInstanceState.getBundle("presenter_state");
            if (presenterHolder.b != null) {
                throw new IllegalArgumentException("onRestoreInstanceState() should be called before onResume()");
            }
            presenterHolder.c = (Bundle) nucleus5.view.ParcelFn.a(nucleus5.view.ParcelFn.a(presenterState));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        nucleus5.view.PresenterLifecycleDelegate presenterHolder = this.presenterHolder;
        Bundle presenterState = new Bundle();
        // Called for its effect on b, because the check below reads b after this call.
        presenterHolder.a();
        if (presenterHolder.b != null) {
            Bundle presenterBundle = new Bundle();
            presenterHolder.b.d(presenterBundle);
            presenterState.putBundle("presenter", presenterBundle);
            nucleus5.factory.PresenterStorage storage = nucleus5.factory.PresenterStorage.INSTANCE;
            nucleus5.presenter.Presenter presenter = presenterHolder.b;
            presenterState.putString("presenter_id", storage.b.get(presenter));
        }
        // presenter_state is always written, even empty when there is no presenter. onCreate reads
        // it back under the same key.
        outState.putBundle("presenter_state", presenterState);
    }

    @Override
    public void onResume() {
        super.onResume();
        nucleus5.view.PresenterLifecycleDelegate presenterHolder = this.presenterHolder;
        presenterHolder.a();
        // The d flag makes this run once: b.b(this) is not called again until onPause clears d.
        if (presenterHolder.b != null && !presenterHolder.d) {
            presenterHolder.b.b(this);
            presenterHolder.d = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        nucleus5.view.PresenterLifecycleDelegate presenterHolder = this.presenterHolder;
        if (presenterHolder.b != null && presenterHolder.d) {
            presenterHolder.b.u();
            presenterHolder.d = false;
        }
        // For the top fragment, the next a(V) on this presenter skips onAppear once.
        if (isTopFragment() && this.presenterHolder.a() != null) {
            ((BasePresenter) this.presenterHolder.a()).skipNextAppear = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nucleus5.view.PresenterLifecycleDelegate presenterHolder = this.presenterHolder;
        // The top fragment keeps its presenter past onDestroy. Any other fragment calls b.t() and
        // drops its reference.
        boolean destroyPresenter = !isTopFragment();
        if (presenterHolder.b != null && destroyPresenter) {
            presenterHolder.b.t();
            presenterHolder.b = null;
        }
    }
}
