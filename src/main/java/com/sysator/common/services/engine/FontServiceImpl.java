/*
 * Implements FontService over two collaborators taken from the ServiceProvider: an EnvironmentApi
 * that loads font path lists and supplies version data, and a MapService that creates controls and
 * supplies the name published by load. Version data is fetched and cached in entrySubject, so
 * getFontNames and getFontPairs reuse one successful fetch. load starts a VoidTask that publishes
 * the name into nameSubject. getFontUpdates completes with the first value placed there, so it
 * waits until a name has been supplied. getFontSettings hands out the provider's storage module
 * unchanged.
 */
package com.sysator.common.services.engine;

import com.sysator.common.base.VoidTask;
import com.sysator.transport.service.ServiceProvider;
import com.sysator.camera.CameraControl;
import com.sysator.transport.service.environment.EnvironmentApi;
import com.sysator.transport.service.environment.model.EnvironmentVersions;
import com.sysator.b.c.map.MapService;
import com.sysator.traffic.connection.TrafficManager;
import com.sysator.util.JsonUtils;
import com.sysator.util.SerializablePair;
import com.sysator.rx.util.RxConverters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rx.Single;

public final class FontServiceImpl implements FontService {
    private final EnvironmentApi fontStore;
    private final ServiceProvider component;
    final MapService fontCache;
    /**
     * Holds the name published by load; it is also the monitor the load task syncs on, so the task
     * skips fetching when a value is already present.
     */
    final rx.subjects.BehaviorSubject<String> nameSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Set on the first load call so later calls start no new task; the shown code never resets it.
     */
    private boolean loaded = false;

    /**
     * Caches the first successful versions result; it stays empty until a fetch in
     * getCachedEntries succeeds.
     */
    private final rx.subjects.BehaviorSubject<EnvironmentVersions> entrySubject = rx.subjects.BehaviorSubject.create();

    public FontServiceImpl(ServiceProvider component) {
        this.component = component;
        this.fontCache = component.getFileService();
        this.fontStore = component.getAudioModule();
    }

    @Override
    public final boolean applyFonts(JSONArray languages, Map<String, String> map) {
        List<List<String>> fonts = new ArrayList<>();
        Iterable<JSONArray> arrays = JsonUtils.arraysOf(languages);

        for (JSONArray array : arrays) {
            List<String> langFonts = new ArrayList<>();
            List<String> names = JsonUtils.toStringList(array);
            Iterator<String> iterator = names.iterator();

            while (iterator.hasNext()) {
                String name = iterator.next();
                // A name missing from map aborts with a RuntimeException before loadFonts runs, so
                // a partly matched input loads nothing.
                if (!map.containsKey(name)) {
                    throw new RuntimeException("Font " + name + " not found!");
                }

                String path = map.get(name);
                langFonts.add(path);
            }

            fonts.add(langFonts);
        }

        return this.fontStore.loadFonts(fonts);
    }

    @Override
    public final void load() {
        if (!this.loaded) {
            this.loaded = true;
            new VoidTask() {
                @Override
                public final void run() {
                    synchronized (FontServiceImpl.this.nameSubject) {
                        // Returning when a value exists keeps a second task from publishing a
                        // second name.
                        if (FontServiceImpl.this.nameSubject.hasValue()) {
                            return;
                        }

                        String name = FontServiceImpl.this.fontCache.getGpuExtension();
                        // A null name is not published, which leaves getFontUpdates waiting;
                        // because loaded stays true, load does not try again.
                        if (name != null) {
                            FontServiceImpl.this.nameSubject.onNext(name);
                        }

                    }
                }
            }.execute();
        }
    }

    @Override
    public final Single<SerializablePair<String, String>> getFontPairs() {
        return this.getCachedEntries().map(FontServiceImpl::getPair);
    }

    @Override
    public final Single<String> getFontNames() {
        return this.getCachedEntries().map(FontServiceImpl::getName);
    }

    private Single<EnvironmentVersions> getCachedEntries() {
        // On an empty cache the versions are fetched on the io scheduler and stored on success. A
        // failure is not cached, so the next call fetches again. Calls made before the first
        // success each start their own fetch.
        if (this.entrySubject.getValue() == null) {
            return RxConverters.toV1Single2(this.fontStore.getVersions()).subscribeOn(rx.schedulers.Schedulers.io()).doOnSuccess((rx.functions.Action1<EnvironmentVersions>) this.entrySubject::onNext);
        } else {
            // After the first success, the cached value is returned without calling fontStore.
            return Single.just(this.entrySubject.getValue());
        }
    }

    @Override
    public final Single<String> getFontUpdates() {
        // first().toSingle() completes with the current or next value of nameSubject, so
        // subscribers wait until a name has been published.
        return this.nameSubject.first().toSingle();
    }

    @Override
    public final TrafficManager getFontSettings() {
        return this.component.getStorageModule();
    }

    @Override
    public final CameraControl getFont(String font, int width, int height) {
        return this.fontCache.createMap(font, width, height);
    }

    private static String getName(EnvironmentVersions versions) {
        return versions.core;
    }

    private static SerializablePair getPair(EnvironmentVersions versions) {
        return versions.allFiles;
    }
}
