/*
 * Drives a demo run of the selected route over a fixed list of roadbook instructions. Subjects
 * hold the current instruction index, the speed, whether the demo is running, and the screen box
 * used for camera moves. onCreate wires them together. The running flag switches route
 * highlighting and either starts the point animation or requests instructions again. While
 * running, route states are turned into instruction indexes that reach the view. Each speed and
 * running pair goes to the view's setProgress. A box value moves the camera to the current
 * instruction.
 */
package com.sysator.ui.route_planner;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RoadbookEntryOld;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.camera.CameraControl;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RouteSimulationPresenter extends RxFragment<RouteSimulationPresenter.RouteSimulationView> {

    public interface RouteSimulationView {

        void setProgress(float progress, boolean isHidden);

        void setSelectedIndex(int index);
    }

    @Inject AlertRepository simulationService;
    @Inject RoutingView      routeService;
    @Inject CameraMapController stateTracker;
    @Inject CameraModeSet settingsStore;

    /**
     * This subject has no initial value, so observeBox waits until a Rect is emitted.
     */
    rx.subjects.BehaviorSubject<Rect> boxSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Holds a position in instructions, not an instruction id. The constructor seeds it.
     */
    rx.subjects.BehaviorSubject<Integer> indexSubject = rx.subjects.BehaviorSubject.create();

    /**
     * SPEED_1 to SPEED_3 carry multipliers 1, 2 and 3 as floats.
     */
    enum SimulationSpeed {

        SPEED_1(1),
        SPEED_2(2),
        SPEED_3(3);

        public final float speedMultiplier;

        SimulationSpeed(float speedMultiplier) {
            this.speedMultiplier = speedMultiplier;
        }
    }

    /**
     * Starting at SPEED_1 means getValue is never null when negate reads the speed.
     */
    rx.subjects.BehaviorSubject<SimulationSpeed> multiplierEnumBehaviorSubject = rx.subjects.BehaviorSubject.create(SimulationSpeed.SPEED_1);

    /**
     * Has no initial value here. The constructor seeds it, which stopDemoIfRunning relies on when
     * it unboxes getValue.
     */
    rx.subjects.BehaviorSubject<Boolean> demoRunningBehaviorSubject = rx.subjects.BehaviorSubject.create();

    private final List<RoadbookEntryOld> instructions;

    public RouteSimulationPresenter(List<RoadbookEntryOld> instructions, int startId, boolean demoRunning) {

        // The list is copied, so later changes to the caller's list do not move indexes.
        this.instructions = new ArrayList<>(instructions);

        indexSubject.onNext(startId);

        this.demoRunningBehaviorSubject.onNext(demoRunning);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        visibilityChanges()
                .subscribe(visible -> {
                    routeService.setAlternativesVisible(visible);
                });


        stateTracker.setCameraMode(CameraMode.defaultMode);

        Roadbook selectedRoute = routeService.getSelectedRoute();

        // Alternatives whose id matches the selected route get all three flags set to true; every
        // other alternative gets all three set to false.
        if (selectedRoute != null) {
            for (Roadbook alternativeRoute : routeService.getAlternatives()) {
                boolean isSelected = alternativeRoute.id.equals(selectedRoute.id);
                alternativeRoute.setFlags(isSelected, isSelected, isSelected);
            }
        }

        demoRunningBehaviorSubject
                .asObservable()
                .distinctUntilChanged()
                .compose(this.<Boolean>skipWhileHidden())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(demoRunning -> {
                    RouteSimulationPresenter.applyRouteHighlight(selectedRoute, demoRunning);
                });

        // For example, SPEED_2 while running becomes the pair (2.0f, true), which the view
        // receives as setProgress(2.0f, true).
        Observable.combineLatest(
            multiplierEnumBehaviorSubject.asObservable().distinctUntilChanged(),
            demoRunningBehaviorSubject.asObservable().distinctUntilChanged(),
            (speed, demoRunning) -> combineSpeedAndDemo(speed, demoRunning)
        )
                .compose(this.guardedTransformer())
                .compose(this.viewDeliveryTransformer())
                .subscribe(this.onNextConsumer(RouteSimulationPresenter::applySpeed));

        // A speed change is passed to setZoom as its multiplier.
        multiplierEnumBehaviorSubject
                .onBackpressureLatest()
                .distinctUntilChanged()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::setSpeed);

        // Each distinct running value calls negate once; errors from the returned Completable are
        // logged.
        demoRunningBehaviorSubject
                .onBackpressureLatest()
                .distinctUntilChanged()
                .flatMapCompletable(this::negate)
                .compose(RxUtils.logErrors("RouteSimulationPresenter"))
                .compose(this.<Boolean>skipWhileHidden())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe();

        // format: off

        Observable.combineLatest(
            RxConverters.toV1Observable2(simulationService.observeRouteStates()).asObservable(),
            demoRunningBehaviorSubject.asObservable(),
            (s, b) -> filterRoute(s, b)
        )
                .compose(RxUtils.filterNotNullOperator())
                .map(s -> s.getLastRouteInstructionId())
                .filter(i -> isInstructionIdValid(i))
                .distinctUntilChanged()
                .map(i -> indexOfInstruction(i))
                .compose(RxUtils.filterNotNullOperator())
                .compose(RxUtils.logErrors("RouteSimulationPresenter"))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::setIndex);

        // Repeated indexes are dropped before reaching setSelectedIndex.
        indexSubject
                .onBackpressureLatest()
                .distinctUntilChanged()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(RouteSimulationView::setSelectedIndex));

        // format: on

        observeBox();
    }

    // While the demo runs the selected route is drawn without its middle flag and hidden
    private static void applyRouteHighlight(Roadbook route, Boolean demoRunning) {
        // A null route is left alone.
        if (route != null) {
            if (demoRunning) {
                route.setFlags(true, true, true);
                route.setVisible(false);
            } else {
                route.setFlags(true, false, true);
                route.setVisible(true);
            }
        }
    }

    private static androidx.core.util.Pair combineSpeedAndDemo(SimulationSpeed speed, Boolean demoRunning) {
        return new androidx.core.util.Pair<>(speed.speedMultiplier, demoRunning);
    }

    private static void applySpeed(RouteSimulationView view, androidx.core.util.Pair input) {
        // The casts match the pair built by combineSpeedAndDemo: a boxed float multiplier and the
        // running flag.
        view.setProgress((float) input.first, (boolean) input.second);
    }

    private void setSpeed(SimulationSpeed multiplierEnum) {

        routeService.setZoom(multiplierEnum.speedMultiplier);
    }

    private rx.Completable negate(Boolean running) {

        if (running) {

            // The current index must be inside instructions, or get throws before the animation
            // starts. When the animation completes, the camera switches to dynamic zoom.
            return RxConverters.
                toV1Completable2(routeService.showPoint(
                    multiplierEnumBehaviorSubject.getValue().speedMultiplier,
                    instructions.get(indexSubject.getValue()).routeInstructionId))
                .doOnCompleted(() -> logDemoEnd());
        } else {

            // On stop the camera returns to the default mode. After instructions are requested
            // again, observeBox runs, so the camera flies back to the current instruction.
            stateTracker.setCameraMode(CameraMode.defaultMode);

            return RxConverters.toV1Completable2(routeService.requestInstructions()).doOnCompleted(() -> observeBox());
        }

    }

    private void logDemoEnd() {
        stateTracker.setCameraMode(settingsStore.dynamicZoomMode());
    }

    // Route states only pass while the demo is running
    private static RouteObserverState filterRoute(RouteObserverState routeObserverState, Boolean demoRunning) {
        return demoRunning ? routeObserverState : null;
    }

    private static Boolean isInstructionIdValid(String instructionId) {
        return !TextUtils.isEmpty(instructionId);
    }

    private void setIndex(Integer index) {
        indexSubject.onNext(index);
    }

    /**
     * A linear search returns the first matching position, or null when nothing matches or the id
     * is null, which the later null filter then drops.
     */
    private Integer indexOfInstruction(String instructionId) {
        for (int i = 0; i < instructions.size(); i++) {
            if (instructionId != null && instructionId.equals(instructions.get(i).routeInstructionId)) {
                return i;
            }
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        // false is pushed first so the running-flag subscribers react before every alternative is
        // reset and hidden.
        this.demoRunningBehaviorSubject.onNext(false);

        for (Roadbook alternativeRoute : routeService.getAlternatives()) {
            alternativeRoute.setFlags(true, true, true);
            alternativeRoute.setVisible(false);
        }

        super.onDestroy();
    }

    public final void stopDemoIfRunning() {
        if (demoRunningBehaviorSubject.getValue()) {
            setDemoRunning(false);
        }
    }

    final void setDemoRunning(boolean running) {
        demoRunningBehaviorSubject.onNext(running);
    }

    public void observeBox() {

        // take(1) handles one box per call, so observeBox must be called again for each camera
        // move. A BehaviorSubject replays its latest Rect, so an earlier box is used at once.
        boxSubject
                .observeOn(scheduler)
                .take(1)
                .compose(this.<Rect>skipWhileHidden())
                .subscribe(this::showInstructionBox);
    }

    private void showInstructionBox(Rect box) {

        int indexInstructions = indexSubject.getValue();

        // The camera moves only for an index below the list size, and only when a route is
        // selected.
        if (instructions.size() > 0 && indexInstructions < instructions.size()) {

            if (routeService.getSelectedRoute() != null) {

                Roadbook route = routeService.getSelectedRoute();

                String instructionId = instructions.get(indexInstructions).routeInstructionId;

                route.layer.flyToInstruction(instructionId, box, CameraControl.AnimationType.ORBIT);
            }

        }

    }
}
