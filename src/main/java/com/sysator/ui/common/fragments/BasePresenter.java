package com.sysator.ui.common.fragments;

import android.os.Bundle;

import com.evernote.android.state.StateSaver;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nucleus5.presenter.RxPresenter;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

/**
 * Adds alive/appear subjects, scheduler helpers and view-bound subscriptions on top of RxPresenter.
 */
public abstract class BasePresenter<V> extends RxPresenter<V> {
    private final Logger2 logger;
    @Inject
    public Scheduler mainScheduler;
    /**
     * Package-private so that PresenterFragment can set it. onTakeView clears it the first time it is
     * seen.
     */
    boolean skipNextAppear;
    @Inject
    public TrackingService dataService;
    /**
     * aliveSubject starts FALSE, turns TRUE in onCreate, and emits FALSE and then completes in
     * onDestroy. bindUntilDestroy listens for that FALSE.
     */
    protected final BehaviorSubject<Boolean> aliveSubject;
    protected final BehaviorSubject<Unit> appearSubject;

    public BasePresenter() {
        // The tag uses the concrete subclass's simple name, so each presenter type logs under its
        // own tag.
        Logger2 build = AppLogger.forTag("NPresenter " + getClass().getSimpleName()).build();
        this.logger = build;
        BehaviorSubject<Boolean> createDefault = BehaviorSubject.createDefault(Boolean.FALSE);
        this.aliveSubject = createDefault;
        BehaviorSubject<Unit> create = BehaviorSubject.create();
        this.appearSubject = create;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.logger.debug(".onCreate");
        super.onCreate(savedInstanceState);
        this.aliveSubject.onNext(Boolean.TRUE);
        // Fields are restored only after subscribers have already seen aliveSubject turn TRUE.
        StateSaver.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        this.logger.debug(".onDestroy");
        // FALSE is emitted before completion so that bindUntilDestroy sees it. super.onDestroy() runs
        // last.
        this.appearSubject.onComplete();
        this.aliveSubject.onNext(Boolean.FALSE);
        this.aliveSubject.onComplete();
        super.onDestroy();
    }

    @Override
    public void onTakeView(V view) {
        this.logger.debug(".onTakeView");
        super.onTakeView(view);
        // A skipped appear still hands the view to super.onTakeView. Only onAppear is suppressed, and only
        // once.
        if (this.skipNextAppear) {
            this.skipNextAppear = false;
            return;
        }
        onAppear();
    }

    protected void onAppear() {
        this.logger.debug(".onAppear");
        this.appearSubject.onNext(Unit.INSTANCE);
    }

    @Override
    public final void onDropView() {
        this.logger.debug(".onDropView");
        super.onDropView();
    }

    @Override
    public final void onSave(Bundle state) {
        super.onSave(state);
        StateSaver.saveInstanceState(this, state);
    }

    public final <E> Observable<E> applySchedulers(Observable<E> observable) {
        // Work subscribes on the io pool and results arrive on the injected mainScheduler. Before
        // injection that field is null, and observeOn throws NullPointerException.
        Observable<E> subscribeOn = observable.subscribeOn(Schedulers.io());
        Scheduler scheduler = this.mainScheduler;
        Observable<E> observeOn = subscribeOn.observeOn(scheduler);
        return observeOn;
    }

    protected final <E> Flowable<E> bindUntilDestroy(Flowable<E> flowable) {
        Flowable<E> takeUntil = flowable.takeUntil(RxUtilsKt.onlyFalse(this.aliveSubject).firstOrError().toFlowable());
        return takeUntil;
    }

    protected final <E> Flowable<E> applySchedulersAndBind(Flowable<E> flowable) {
        Flowable<E> subscribeOn = flowable.subscribeOn(Schedulers.io());
        Scheduler scheduler = this.mainScheduler;
        Flowable<E> observeOn = subscribeOn.observeOn(scheduler);
        // The bind comes after observeOn, so destroy also drops items still queued for
        // mainScheduler.
        return bindUntilDestroy(observeOn);
    }

    protected final <E> void subscribeWithLatestView(Observable<E> observable, Function2<? super V, ? super E, Unit> action) {
        observable.compose((ObservableTransformer) deliverLatestCache()).subscribe(split((BiConsumer) new LatestViewActionConsumer(action), null));
    }

    protected final <E> void subscribeWithLatestView(Flowable<E> flowable, Function2<? super V, ? super E, Unit> action) {
        Observable<E> observable = flowable.toObservable();
        subscribeWithLatestView(observable, action);
    }

    protected final <E> void subscribeOneShot(Flowable<E> flowable, Function2<? super V, ? super E, Unit> action) {
        // Each notification that passes NotCompleteFilter waits for the first non-null view from
        // presenter.view() and is then delivered with it.
        Flowable flatMap = flowable.materialize().filter(NotCompleteFilter.INSTANCE).flatMap(new OneShotDeliveryMapper(this));
        flatMap.subscribe(split((BiConsumer) new OneShotActionConsumer(action), null));
    }
}
