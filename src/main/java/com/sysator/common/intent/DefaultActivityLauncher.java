/*
 * Launches activities, intent senders and runtime permission requests from whatever activity
 * Application reports as current, and turns each outcome into an rx Single. Each launch reserves a
 * request code from a RequestCodeAllocator and stores a callback under it. Results arrive through
 * onActivityResult and onRequestPermissionsResult, which remove the callback, return the code for
 * reuse and deliver the result. The two callback maps and the allocators are guarded by the
 * instance lock. Permission requests run through a TicketGate. A permission refused with no
 * rationale before or after the request leads to the app's settings screen, and the permission
 * state is re-read on return.
 */
package com.sysator.common.intent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.sysator.app.Application;
import com.sysator.ticketqueue.TicketGate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import rx.Single;
import rx.SingleSubscriber;

public final class DefaultActivityLauncher implements ActivityLauncher, ActivityLauncher.ActivityResultHandler {
    /**
     * Pending activity-result callbacks keyed by request code; an entry lives from registration
     * until onActivityResult or unregisterResultCallback removes it.
     */
    private final Map<Integer, rx.functions.Action1<ActivityResult>> resultCallbacks = new HashMap();
    /**
     * Pending permission callbacks keyed by codes from permissionCodes, a separate allocator, so a
     * permission code may equal an activity code.
     */
    private final Map<Integer, rx.functions.Action1<PermissionResult>> permissionCallbacks = new HashMap();
    private final RequestCodeAllocator activityCodes = new RequestCodeAllocator();
    private final RequestCodeAllocator permissionCodes = new RequestCodeAllocator();
    private final TicketGate permissionRequests = new TicketGate("permissionRequestsLine");
    /**
     * Receives, in onRequestPermissionsResult, each permission whose grant result is 0, before the
     * matching callback runs.
     */
    private final rx.subjects.PublishSubject<String> deniedPermissions = rx.subjects.PublishSubject.create();
    /**
     * Emits once per onResume call.
     */
    private final rx.subjects.PublishSubject<Void> resumeSignal = rx.subjects.PublishSubject.create();
    private final Context context;

    /**
     * Hands out request codes, reusing released ones before counting upward; a fresh code is one
     * more than the last, so the first is 11.
     */
    public static final class RequestCodeAllocator {
        private final Set<Integer> released = new HashSet();
        private Integer next = 10;

        final Integer nextCode() {
            Integer num;
            synchronized (this.released) {
                // Released codes take priority, and which one comes back depends on HashSet
                // iteration order, not release order. With the set empty, next is incremented, for
                // example from 10 to 11, and 11 is returned.
                if (this.released.isEmpty()) {
                    num = Integer.valueOf(this.next.intValue() + 1);
                    this.next = num;
                } else {
                    Iterator it = this.released.iterator();
                    num = (Integer) it.next();
                    it.remove();
                }
            }
            return num;
        }

        /**
         * Adding a code that is already in the set has no effect, so releasing twice cannot make
         * the set hand it out twice.
         */
        final void releaseCode(Integer requestCode) {
            synchronized (this.released) {
                this.released.add(requestCode);
            }
        }
    }

    public DefaultActivityLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final int registerResultCallback(final rx.functions.Action1<ActivityResult> behavior) {
        Integer nextCode;
        // Allocation and map insertion share one lock, and onActivityResult takes the same lock,
        // so a result cannot be looked up between the two steps.
        synchronized (this) {
            nextCode = this.activityCodes.nextCode();
            this.resultCallbacks.put(nextCode, behavior);
        }
        return nextCode.intValue();
    }

    @Override
    public final void unregisterResultCallback(int requestCode) {
        synchronized (this) {
            this.resultCallbacks.remove(requestCode);
            this.activityCodes.releaseCode(Integer.valueOf(requestCode));
        }
    }

    /**
     * Nothing is launched until the Single is subscribed; each subscription starts its own
     * activity with its own request code.
     */
    @Override
    public final Single<ActivityResult> launchIntent(final Intent intent) {
        return Single.create(new Single.OnSubscribe<ActivityResult>() {
            @Override // rx.functions.Action1
            public final void call(SingleSubscriber lVar) {
                startActivity(intent, lVar);
            }
        });
    }

    private void startActivity(Intent intent, final SingleSubscriber subcriber) {
        Activity currentActivity = Application.getInstance().getCurrentActivity();
        // Without a current activity the subscriber fails at once and no request code is reserved.
        if (currentActivity == null) {
            subcriber.onError(new RuntimeException("No activity to launch intent"));
            return;
        }
        // The callback is registered before startActivityForResult so the result always finds it.
        // If no activity can handle the intent, the code is released again and the error goes to
        // the subscriber.
        synchronized (this) {
            final Integer registerResultCallback = registerResultCallback(new rx.functions.Action1<ActivityResult>() {
                @Override // rx.functions.Action1
                public final void call(ActivityResult activityResult) {
                    emitIfActive(subcriber, activityResult);
                }
            });
            try {
                currentActivity.startActivityForResult(intent, registerResultCallback.intValue());
            } catch (ActivityNotFoundException e) {
                unregisterResultCallback(registerResultCallback.intValue());
                subcriber.onError(e);
            }
        }
    }

    private static void emitIfActive(SingleSubscriber subcriber, Object obj) {
        // Passes obj to subcriber.onSuccess unless the subscriber is unsubscribed. Either way the callback entry has
        // already been removed.
        if (!subcriber.isUnsubscribed()) {
            subcriber.onSuccess(obj);
        }
    }

    @Override
    public final Single<ActivityResult> launchIntentSender(final IntentSender intentSender) {
        return Single.create(new Single.OnSubscribe<ActivityResult>() {
            @Override // rx.functions.Action1
            public final void call(SingleSubscriber lVar) {
                startIntentSender(intentSender, lVar);
            }
        });
    }

    private void startIntentSender(IntentSender intentSender, final SingleSubscriber subscriber) {
        Activity currentActivity = Application.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            subscriber.onError(new RuntimeException("No activity to launch intent sender"));
            return;
        }
        synchronized (this) {
            final Integer registerResultCallback = registerResultCallback(new rx.functions.Action1<ActivityResult>() {
                @Override // rx.functions.Action1
                public final void call(ActivityResult activityResult) {
                    emitIfActive(subscriber, activityResult);
                }
            });
            try {
                // Passes no fill-in intent and zero for the flag mask, flag values and extra
                // flags; a SendIntentException is handled like ActivityNotFoundException in
                // startActivity.
                currentActivity.startIntentSenderForResult(intentSender, registerResultCallback.intValue(), null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                unregisterResultCallback(registerResultCallback.intValue());
                subscriber.onError(e);
            }
        }
    }

    /**
     * showRationale is filled here, before the system dialog, so that checkPermissionsGranted can
     * compare the rationale state before and after the request.
     */
    private void requestPermissionsInternal(String[] permissions, boolean[] showRationale, final SingleSubscriber  subscriber) {
        Activity currentActivity = Application.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            subscriber.onError(new RuntimeException("No activity found"));
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            showRationale[i] = ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, permissions[i]);
        }
        synchronized (this) {
            final Integer nextCode = this.permissionCodes.nextCode();
            this.permissionCallbacks.put(nextCode,
                    new rx.functions.Action1<PermissionResult>() {
                        @Override // rx.functions.Action1
                        public final void call(PermissionResult permissionResult) {
                            emitIfActive(subscriber, permissionResult);
                        }
                    });
            // The request is issued while holding the lock, after the callback is stored under
            // nextCode.
            ActivityCompat.requestPermissions(currentActivity, permissions, nextCode.intValue());
        }
    }

    // Fails when a permission was refused and no rationale was shown before or after the request
    private static PermissionResult checkPermissionsGranted(String[] permissions, boolean[] showRationale, final PermissionResult result) {
        Activity currentActivity = Application.getInstance().getCurrentActivity();
        boolean permanentlyDenied = false;
        // With no current activity nothing is checked and result passes through unchanged.
        if (currentActivity != null) {
            for (int i = 0; i < permissions.length; i++) {
                boolean rationaleNow = ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, permissions[i]);
                // A permission counts as permanently denied when it is missing from the granted
                // set and shouldShowRequestPermissionRationale was false both before and after the
                // request. For a refused permission, false then false throws, while false then
                // true does not.
                if (!result.grantedPermissions.contains(permissions[i]) && !showRationale[i] && !rationaleNow) {
                    permanentlyDenied = true;
                }
            }
        }
        if (permanentlyDenied) {
            throw new PermissionDeniedException();
        }
        return result;
    }

    @Override
    public final Single<PermissionResult> requestPermissions(final String... permissions) {
        // One array per call, shared by the subscribe step that fills it and the map step that
        // reads it.
        final boolean[] showRationale = new boolean[permissions.length];
        // The request Single is mapped through checkPermissionsGranted and run via
        // permissionRequests.waitForTurn. A PermissionDeniedException from that chain becomes a
        // trip to the settings screen, while other errors are wrapped and thrown again.
        return this.permissionRequests.waitForTurn(
                Single.create(
                        new Single.OnSubscribe<PermissionResult>() {
                            @Override // rx.functions.Action1
                            public final void call(SingleSubscriber subscriber) {
                                requestPermissionsInternal(permissions, showRationale, subscriber);
                            }
                        }).map(
                        new rx.functions.Func1<PermissionResult, PermissionResult>() {
                            @Override // rx.functions.Func1
                            public final PermissionResult call(PermissionResult permissionResult) {
                                return checkPermissionsGranted(permissions, showRationale, permissionResult);
                            }
                        }).toObservable()).toSingle().toObservable().onErrorResumeNext(new rx.functions.Func1() {
            @Override
            public final Object call(Object error) {
                return openSettingsOnDenied(permissions, (Throwable) error);
            }
        }).toSingle();
    }

    private rx.Observable openSettingsOnDenied(final String[] permissions, final Throwable error) {
        if (error instanceof PermissionDeniedException) {
            // Opens the system application details screen for this package, then rebuilds the
            // result from the live permission state once that activity returns, ignoring its
            // result code.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", Application.getInstance().getPackageName(), null));
            return launchIntent(intent).map(new rx.functions.Func1<ActivityResult, PermissionResult>() {
                @Override // rx.functions.Func1
                public final PermissionResult call(ActivityResult activityResult) {
                    return buildPermissionResult(permissions, activityResult);
                }
            }).toObservable();
        }
        throw new RuntimeException(error);
    }

    /**
     * Queries checkSelfPermission for each permission, where 0 is
     * PackageManager.PERMISSION_GRANTED. allGranted turns false at the first missing permission
     * and stays false; with no permissions it stays true and the set is empty.
     */
    private static PermissionResult buildPermissionResult(String[] permissions, ActivityResult activityResult) {
        boolean isGranted;
        HashSet hashSet = new HashSet(permissions.length);
        boolean allGranted = true;
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(Application.getInstance(), permission) == 0) {
                hashSet.add(permission);
                isGranted = true;
            } else {
                isGranted = false;
            }
            if (!isGranted) {
                allGranted = false;
            }
        }
        return new PermissionResult(hashSet, allGranted);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == 0) {
                this.deniedPermissions.onNext(permissions[i]);
            }
        }
        // The request code is released whether or not a callback was found; a missing callback
        // ends the call quietly.
        synchronized (this) {
            rx.functions.Action1<PermissionResult> remove = this.permissionCallbacks.remove(requestCode);
            this.permissionCodes.releaseCode(requestCode);
            if (remove == null) {
                return;
            }
            // Builds the result from grantResults, with 0 meaning granted: for [CAMERA, LOCATION]
            // with [0, -1] the set is {CAMERA} and allGranted is false.
            HashSet hashSet = new HashSet(permissions.length);
            boolean allGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                boolean isGranted = false;
                if (grantResults[i] == 0) {
                    hashSet.add(permissions[i]);
                    isGranted = true;
                }
                if (!isGranted) {
                    allGranted = false;
                }
            }
            // The callback runs while the lock is held.
            remove.call(new PermissionResult(hashSet, allGranted));
        }
    }

    @Override
    public final void onResume() {
        this.resumeSignal.onNext((Void) null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removes the callback and releases the code under the lock, then calls the callback
        // inside it, so a subscriber reacting to the result runs with this lock held.
        synchronized (this) {
            rx.functions.Action1<ActivityResult> remove = this.resultCallbacks.remove(requestCode);
            this.activityCodes.releaseCode(requestCode);
            if (remove == null) {
                return;
            }
            remove.call(new ActivityResult(requestCode, resultCode, data));
        }
    }

    /**
     * This object is both the handler and the launcher.
     */
    @Override
    public final ActivityLauncher getLauncher() {
        return this;
    }
}
