/*
 * Queues each incoming call line on one daemon thread, dispatches it by method name, and replies
 * through the callback on that same thread, so one request's data and status lines never
 * interleave with another's. Replies come from its own maps, keyed by dotted object path, not from
 * any map data. A request with id 0 gets no reply. An observer Start gets its status line only
 * when a Stop or a repeated Start closes the stream. Until then, a one-second tick moves
 * demonstrating monitors and re-sends stream payloads, skipping unchanged ones except route state.
 */
package stubs.host;

import com.sysator.libmi9.cor3.Cor3Jni;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static stubs.host.EngineText.distance;
import static stubs.host.EngineText.lonLat;
import static stubs.host.EngineText.num;
import static stubs.host.EngineText.point;

/**
 * Stand-in for the native map/route/search engine "cor3" behind Cor3Jni (host runs only). It reads
 * the call lines the app sends through Cor3Jni.sendMessage ("id,Target.Method args") and answers
 * through the Cor3MuxJniCallback given to nativeInit with data lines ("id,D,payload") and a final
 * status line ("id,S,kErr... payload"). Replies are computed from the requests: created objects get
 * ids, routes are straight lines between the waypoints (haversine distance), searches build their
 * results from the query and the position, and observer streams run until their Stop. There is no
 * map data, no rendering and no traffic. All work runs on one thread, in arrival order.
 */
final class EngineDispatcher {
    private static final long TICK_MS = 1000;

    private final Cor3Jni.Cor3MuxJniCallback callback;
    private final File dataDir;
    private final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cor3-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final StringBuilder incoming = new StringBuilder();

    /** Created objects by dotted path, valued by their kind (the Create... method minus "Create"). */
    private final Map<String, String> kinds = new HashMap<>();
    /** Dictionaries given at creation or through Set, by dotted path. */
    private final Map<String, Map<String, Object>> settings = new HashMap<>();
    private final Map<String, Map<String, Object>> cameras = new HashMap<>();
    private final Map<String, double[]> panAnchors = new HashMap<>();
    private final Map<String, List<Object[]>> waypoints = new HashMap<>();
    private final Map<String, double[][]> routes = new HashMap<>();
    private final Map<String, Monitor> monitors = new HashMap<>();
    private final Map<String, Stream> streams = new HashMap<>();
    /** Map objects, index items and categories, search results: id -> fields. */
    private final Map<String, Map<String, Object>> objects = new LinkedHashMap<>();
    private final Map<String, String> indexPaths = new HashMap<>();
    private final Map<String, List<Object>> outputFormats = new HashMap<>();
    private final List<String> overviews = new ArrayList<>();
    private double[] searchPosition;
    private boolean trafficEnabled;
    private int nextId;

    private static final class Monitor {
        double[] location;
        double speed;
        double bearing;
        String itinerary;
        double travelled;
        boolean demo;
        double multiplier = 1;
        long movingTime;
        long stoppedTime;
        int lastMarker;
    }

    private static final class Stream {
        final int id;
        final String kind;
        ScheduledFuture<?> task;
        String last;

        Stream(int id, String kind) {
            this.id = id;
            this.kind = kind;
        }
    }

    EngineDispatcher(Cor3Jni.Cor3MuxJniCallback callback, String dataPath) {
        this.callback = callback;
        this.dataDir = dataPath == null ? null : new File(dataPath);
        loop.scheduleAtFixedRate(this::tick, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
    }

    void shutdown() {
        loop.shutdownNow();
    }

    /** Bytes from Cor3Jni.sendMessage: one or more lines, each ending in a newline, then a NUL. */
    void receive(byte[] message) {
        String text = new String(message, StandardCharsets.UTF_8);
        loop.execute(() -> {
            incoming.append(text.replace("\0", ""));
            int eol;
            while ((eol = incoming.indexOf("\n")) >= 0) {
                String line = incoming.substring(0, eol).trim();
                incoming.delete(0, eol + 1);
                if (!line.isEmpty()) {
                    handle(line);
                }
            }
        });
    }

    private void handle(String line) {
        int comma = line.indexOf(',');
        int id = Integer.parseInt(line.substring(0, comma));
        String rest = line.substring(comma + 1);
        int space = rest.indexOf(' ');
        String head = space < 0 ? rest : rest.substring(0, space);
        int dot = head.lastIndexOf('.');
        String target = dot < 0 ? "" : head.substring(0, dot);
        String method = head.substring(dot + 1);
        try {
            call(id, target, method, EngineText.parseArgs(space < 0 ? "" : rest.substring(space + 1)));
        } catch (RuntimeException e) {
            status(id, "kErrInvalidParameter", null);
        }
    }

    // ---------------------------------------------------------------- replies

    private void send(String line) {
        byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
        callback.cor3JniCallback(bytes);
    }

    private void data(int id, Object payload) {
        if (id != 0) {
            StringBuilder sb = new StringBuilder().append(id).append(",D,");
            EngineText.write(payload, sb);
            send(sb.toString());
        }
    }

    private void status(int id, String name, Object payload) {
        if (id != 0) {
            StringBuilder sb = new StringBuilder().append(id).append(",S,").append(name);
            if (payload != null) {
                EngineText.write(payload, sb.append(' '));
            }
            send(sb.toString());
        }
    }

    private void ok(int id) {
        status(id, "kErrNone", null);
    }

    private void ok(int id, Object payload) {
        status(id, "kErrNone", payload);
    }

    // ---------------------------------------------------------------- calls

    @SuppressWarnings("unchecked")
    private void call(int id, String t, String m, List<Object> a) {
        Object a0 = a.isEmpty() ? null : a.get(0);
        Object a1 = a.size() > 1 ? a.get(1) : null;
        Map<String, Object> d0 = a0 instanceof Map ? (Map<String, Object>) a0 : Collections.emptyMap();
        switch (m) {
            case "CreateMap": {
                List<Object> rect = (List<Object>) a1;
                Map<String, Object> cam = new LinkedHashMap<>();
                cam.put("position", point(0, 0));
                cam.put("zoom", 12.0);
                cam.put("rotation", 0.0);
                cam.put("tilt", 0.0);
                cam.put("width", num(rect.get(2), 0));
                cam.put("height", num(rect.get(3), 0));
                cameras.put((String) a0, cam);
                kinds.put((String) a0, "Map");
                ok(id);
                return;
            }
            case "GetGpuExtension":
                // no graphics device behind this stand-in: once a map surface is created it reports
                // an extension of its own, as the engine reports its GPU's once the map is drawn
                if (kinds.containsValue("Map")) ok(id, "GL_cor3_host_stand_in"); else status(id, "kErrNotInitialized", null);
                return;
            case "CreateNavigationLayer": case "CreateItineraryLayer": case "CreateMapEventObserver":
            case "CreateStatsObserver": case "CreateUserGroup": case "CreateIndexManagerGroup": case "CreateProfile":
            case "CreateItinerary": case "CreateRoadbook": case "CreateSuggestionObserver": case "CreateNavigationMonitor":
            case "CreateObserver": case "CreateSunrisetObserver": case "CreateDistanceMarkerObserver":
            case "CreateAlertObserver": case "CreateRouteTrafficObserver": case "CreateConnectionObserver": {
                String path = child(t, String.valueOf(a0));
                kinds.put(path, m.substring("Create".length()));
                settings.put(path, a1 instanceof Map ? new HashMap<>((Map<String, Object>) a1) : new HashMap<>());
                if (m.equals("CreateItinerary")) {
                    waypoints.put(path, new ArrayList<>());
                } else if (m.equals("CreateNavigationMonitor")) {
                    monitors.put(path, new Monitor());
                }
                ok(id);
                return;
            }
            case "CreateCategory":
                if (t.equals("IndexManager")) {
                    ok(id, store("c", mapOf("index", a0, "data", ((Map<String, Object>) a1).get("data"))));
                } else {
                    kinds.put(child(t, String.valueOf(a0)), "Category");
                    ok(id);
                }
                return;
            case "CreateObject": case "CreateObjectFromFile":
                ok(id, store("U", mapOf("location", a0, "group", t, "file", m.equals("CreateObject") ? null : a1)));
                return;
            case "DestroyObject": case "RemoveItem":
                if (objects.remove(String.valueOf(a0)) != null) ok(id); else status(id, "kErrNotFound", null);
                return;
            case "DestroyIndexManagerGroup":
                kinds.remove(child(t, String.valueOf(a0)));
                ok(id);
                return;
            case "Set":
                settings.computeIfAbsent(t, k -> new HashMap<>()).putAll(d0);
                ok(id);
                return;
            case "SetCameraAttributes": case "ZoomToPoint": {
                Map<String, Object> cam = cameras.get(t);
                if (cam != null) {
                    if (m.equals("ZoomToPoint")) cam.put("position", a0);
                    else for (String k : Arrays.asList("position", "zoom", "rotation", "tilt")) if (d0.containsKey(k)) cam.put(k, d0.get(k));
                }
                ok(id);
                return;
            }
            case "GetCameraAttributes": {
                Map<String, Object> cam = new LinkedHashMap<>(cameras.get(t));
                cam.keySet().retainAll(Arrays.asList("position", "zoom", "rotation", "tilt"));
                ok(id, cam);
                return;
            }
            case "StartPan":
                // the geo point under the finger follows it until the next pan starts
                if (cameras.containsKey(t)) panAnchors.put(t, screenToGeo(t, (List<Object>) a0));
                ok(id);
                return;
            case "PanChanged":
                if (panAnchors.containsKey(t)) keepUnder(t, panAnchors.get(t), (List<Object>) a0);
                ok(id);
                return;
            case "ZoomOn": {
                // the map scale is multiplied by the factor around a screen point that stays put
                List<Object> xy = Arrays.asList(a1, a.get(2));
                double[] g = screenToGeo(t, xy);
                Map<String, Object> cam = cameras.get(t);
                cam.put("zoom", num(cam.get("zoom"), 12) - Math.log(num(a0, 1)) / Math.log(2));
                keepUnder(t, g, xy);
                ok(id);
                return;
            }
            case "RotateOn": {
                // the map turns by the angle (degrees) about the screen point
                Map<String, Object> cam = cameras.get(t);
                cam.put("rotation", (num(cam.get("rotation"), 0) + num(a0, 0) + 360) % 360);
                ok(id);
                return;
            }
            case "Pick": case "PickItineraries":
                ok(id, pick(t, (List<Object>) a0, m.equals("PickItineraries")));
                return;
            case "StartItineraryOverview":
                if (overviews.contains(t)) status(id, "kErrAlreadyInitialized", null); else { overviews.add(t); ok(id); }
                return;
            case "StopItineraryOverview":
                if (overviews.remove(t)) ok(id); else status(id, "kErrNotInitialized", null);
                return;
            case "ExportShieldToPng":
                exportShield(id, a);
                return;
            // ------------------------------------------------ routing
            case "AddWaypoint": {
                Map<String, Object> wp = (Map<String, Object>) a1;
                waypoints.get(t).add(new Object[]{String.valueOf(a0), lonLat(wp.get("location"))});
                ok(id);
                return;
            }
            case "RemoveWaypoint":
                if (waypoints.get(t).removeIf(w -> w[0].equals(String.valueOf(a0)))) ok(id); else status(id, "kErrNotFound", null);
                return;
            case "Clear":
                waypoints.get(t).clear();
                routes.remove(t);
                ok(id);
                return;
            case "Calculate": case "ReRoute": case "InitFromItineraryAlternative":
                calculate(id, t, m, a0);
                return;
            case "AcceptSuggestion": case "RejectSuggestion":
                ok(id);
                return;
            // ------------------------------------------------ navigation monitor
            case "NavigateItinerary": case "DemonstrateItinerary": {
                Monitor mon = monitors.get(t);
                String itin = resolve(routes, m.equals("NavigateItinerary") ? a0
                        : d0.containsKey("itinerary") ? d0.get("itinerary") : mon.itinerary);
                if (itin == null || !routes.containsKey(itin)) {
                    status(id, "kErrNotFound", null);
                    return;
                }
                mon.itinerary = itin;
                mon.travelled = 0;
                mon.lastMarker = 0;
                // one engine: its sound manager announces the new navigation's instructions afresh
                ShadowSoundManagerJni.announced = null;
                if (m.equals("DemonstrateItinerary")) {
                    mon.demo = true;
                    mon.multiplier = num(d0.get("speed_multiplier"), 1);
                    mon.location = routes.get(itin)[0];
                }
                ok(id);
                return;
            }
            case "StopItineraryNavigation": case "StopItineraryDemonstration": {
                Monitor mon = monitors.get(t);
                mon.demo = false;
                if (m.equals("StopItineraryNavigation")) mon.itinerary = null;
                ok(id);
                return;
            }
            case "SetDemonstrationSpeedMultiplier":
                monitors.get(t).multiplier = num(a0, 1);
                ok(id);
                return;
            case "UpdateToLocation": {
                List<Object> fix = (List<Object>) a0;
                Monitor mon = monitors.get(t);
                if (!mon.demo) {
                    mon.location = lonLat(fix.get(0));
                    mon.speed = num(fix.get(1), 0);
                    mon.bearing = num(fix.get(2), mon.bearing);
                }
                ok(id);
                return;
            }
            case "UpdateToLastKnownLocation":
                if (!monitors.get(t).demo) monitors.get(t).location = lonLat(a0);
                ok(id);
                return;
            case "UpdateCompassHeading":
                monitors.get(t).bearing = num(((List<Object>) a0).get(0), 0);
                ok(id);
                return;
            case "SkipToNextItineraryCheckpoint": {
                Monitor mon = monitors.get(t);
                double[][] route = mon.itinerary == null ? null : routes.get(mon.itinerary);
                if (route == null) {
                    status(id, "kErrNotFound", null);
                    return;
                }
                double along = 0;
                for (int i = 1; i < route.length; i++) {
                    along += legLength(route, i);
                    if (along > mon.travelled + 1) {
                        mon.travelled = along;
                        break;
                    }
                }
                ok(id);
                return;
            }
            case "GetSignpostData":
                // straight-line routes pass no signposts
                ok(id, new LinkedHashMap<>());
                return;
            case "StartNavigationLogger":
                openStream(id, t + "#logger", "Logger");
                return;
            case "StopNavigationLogger":
                closeStream(t + "#logger");
                ok(id);
                return;
            // ------------------------------------------------ streams
            case "Start":
                if (t.equals("Search")) {
                    search(id, t, "", String.valueOf(a0), (Map<String, Object>) a1);
                } else if ("Roadbook".equals(kinds.get(t))) {
                    roadbook(id, t, d0);
                } else {
                    openStream(id, t, kinds.get(t));
                }
                return;
            case "Stop":
                closeStream(t);
                ok(id);
                return;
            // ------------------------------------------------ search
            case "UpdatePosition":
                searchPosition = lonLat(a0);
                ok(id);
                return;
            case "SetOutputFormat":
                for (Map.Entry<String, Object> e : d0.entrySet()) outputFormats.put(e.getKey(), (List<Object>) e.getValue());
                ok(id);
                return;
            case "StartNearBySearch": case "StartFullSearch":
                search(id, t, m.equals("StartFullSearch") ? String.valueOf(a0) : "", m.equals("StartFullSearch") ? "" : String.valueOf(a0), (Map<String, Object>) a1);
                return;
            case "PickIdAround": case "ReverseGeocoding": {
                Map<String, Object> f = (Map<String, Object>) a1;
                String name = f.get("primary_name") != null ? String.valueOf(f.get("primary_name"))
                        : f.get("street_name") != null ? String.valueOf(f.get("street_name")) : "";
                int count = m.equals("ReverseGeocoding") ? 1 : 3;
                emitResults(id, String.valueOf(f.get("record_type")), lonLat(a0), name, count, num(f.get("max_distance"), 0), null);
                ok(id);
                return;
            }
            case "Geocoding": {
                StringBuilder name = new StringBuilder();
                for (Map.Entry<String, Object> e : d0.entrySet()) {
                    if (!e.getKey().equals("record_type")) name.append(name.length() == 0 ? "" : " ").append(e.getValue());
                }
                emitResults(id, String.valueOf(d0.get("record_type")), position(), name.toString(), 1, 0, null);
                ok(id);
                return;
            }
            case "Get":
                for (Object key : (List<Object>) a0) {
                    Map<String, Object> r = objects.get(String.valueOf(key));
                    if (r != null && r.containsKey("fields")) {
                        data(id, Arrays.asList(r.get("code"), "Add", Collections.singletonList(r.get("fields"))));
                    } else if (r != null && String.valueOf(key).startsWith("U")) {
                        // a map object's record carries its id alone
                        data(id, Arrays.asList("U", "Add", Collections.singletonList(Collections.singletonList(key))));
                    }
                }
                ok(id);
                return;
            case "GetPoiCategoryResources":
                // without map data the engine knows no POI categories
                ok(id);
                return;
            case "GetPoiDetails": {
                Map<String, Object> r = objects.get(String.valueOf(a0));
                if (r == null) {
                    status(id, "kErrNotFound", null);
                    return;
                }
                List<Object> empty = new ArrayList<>();
                ok(id, Arrays.asList(empty, empty, empty, empty, r.get("name"), empty, empty, empty, empty));
                return;
            }
            // ------------------------------------------------ local index
            case "CreateIndex": case "LoadIndex": {
                String path = String.valueOf(a0);
                File file = new File(path);
                if (m.equals("CreateIndex")) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        status(id, "kErrFileNotFound", null);
                        return;
                    }
                } else if (!indexPaths.containsKey(path) && !file.exists()) {
                    status(id, "kErrFileNotFound", null);
                    return;
                }
                String indexId = indexPaths.computeIfAbsent(path, p -> "b" + (++nextId));
                ok(id, indexId);
                return;
            }
            case "AddItem": case "UpdateItem": {
                Map<String, Object> item = new HashMap<>((Map<String, Object>) a1);
                if (m.equals("AddItem")) {
                    item.put("index", a0);
                    ok(id, store("B", item));
                } else if (objects.containsKey(String.valueOf(a0))) {
                    objects.get(String.valueOf(a0)).putAll(item);
                    ok(id);
                } else {
                    status(id, "kErrNotFound", null);
                }
                return;
            }
            case "GetCategories": case "GetItems": case "Search":
                indexQuery(id, m, a0, a1);
                return;
            // ------------------------------------------------ environment, licensing, traffic
            case "LoadFonts": {
                List<Object> results = new ArrayList<>();
                // one entry per language, each a list of font files: all of them must be readable
                for (Object fonts : (List<Object>) a0) {
                    boolean found = true;
                    for (Object font : fonts instanceof List ? (List<Object>) fonts : Collections.singletonList(fonts)) {
                        found &= fileOf(String.valueOf(font)).isFile();
                    }
                    results.add(found ? "kErrNone" : "kErrFileNotFound");
                }
                ok(id, results);
                return;
            }
            case "GetVersions": {
                // all_files is a pair: the range the data files span, here the first and the last
                // of their sorted names; with no data files both ends are empty.
                String[] names = dataDir == null ? null : dataDir.list();
                List<Object> files = Arrays.asList("", "");
                if (names != null && names.length > 0) {
                    Arrays.sort(names);
                    files = Arrays.asList(names[0], names[names.length - 1]);
                }
                data(id, mapOf("core", "cor3-host-stand-in", "all_files", files));
                ok(id);
                return;
            }
            case "AddProducts": case "RemoveProducts": {
                // No product licence can be checked here, so every product is refused; removing
                // always succeeds.
                List<Object> results = new ArrayList<>();
                for (Object ignored : (List<Object>) a0) results.add(m.equals("AddProducts") ? "kErrLicenseInvalid" : "kErrNone");
                ok(id, results);
                return;
            }
            case "Enable": case "Disable":
                trafficEnabled = m.equals("Enable");
                ok(id);
                return;
            default:
                // settings-like calls (SetLocale, SelectStyleProduct, CustomizeAutoZoom, camera moves,
                // layer switches, ...) change nothing this stand-in reports
                ok(id);
        }
    }

    // ---------------------------------------------------------------- routing

    @SuppressWarnings("unchecked")
    private void calculate(int id, String itin, String m, Object a0) {
        List<double[]> points = new ArrayList<>();
        List<Object[]> wps = waypoints.get(itin);
        if (m.equals("InitFromItineraryAlternative")) {
            wps.clear();
            wps.addAll(waypoints.get(resolve(waypoints, a0)));
        }
        for (Object[] w : wps) points.add((double[]) w[1]);
        if (m.equals("ReRoute")) {
            Monitor mon = monitors.get(resolve(monitors, a0));
            if (mon == null || mon.location == null || points.size() < 2) {
                status(id, "kErrReRoutingCallCalculate", null);
                return;
            }
            points.set(0, mon.location);
        }
        String profile = m.equals("Calculate") ? String.valueOf(((Map<String, Object>) a0).get("profile")) : null;
        if (points.isEmpty()) {
            status(id, "kErrRoutingInvalidStartPoint", null);
            return;
        }
        if (points.size() < 2) {
            status(id, "kErrRoutingInvalidEndPoint", null);
            return;
        }
        double[][] route = points.toArray(new double[0][]);
        double total = 0;
        for (int i = 1; i < route.length; i++) total += legLength(route, i);
        if (total < 1) {
            status(id, "kErrRoutingEndpointsTooClose", null);
            return;
        }
        data(id, mapOf("itinerary_route_finder_progress", 50));
        data(id, mapOf("itinerary_route_finder_progress", 100));
        data(id, mapOf("itinerary_route_instructions_progress", 100));
        routes.put(itin, route);
        if (profile != null) settings.computeIfAbsent(itin, k -> new HashMap<>()).put("profile_path", profile);
        double speed = speedFor(itin);
        List<Object> tbt = new ArrayList<>();
        for (int i = 1; i < route.length; i++) tbt.add(itin + ":" + i);
        Map<String, Object> r = mapOf("route_distance", total, "route_time", total / speed, "route_tmc_delay_time", 0.0,
                "crosses", new LinkedHashMap<>(), "violates", new LinkedHashMap<>(), "legal_violations", new ArrayList<>());
        ok(id, mapOf("itinerary_routes", Collections.singletonList(r), "total_distance", total, "total_time", total / speed,
                "total_tmc_delay_time", 0.0, "num_alternatives", 0, "num_routes", 1, "tbt", tbt));
    }

    /** Metres per second for the transportation of the profile the itinerary was last calculated with. */
    private double speedFor(String itin) {
        Map<String, Object> s = settings.get(itin);
        Map<String, Object> p = s == null || s.get("profile_path") == null ? null : settings.get(String.valueOf(s.get("profile_path")));
        String mode = p == null ? "" : String.valueOf(p.get("transportation")).toLowerCase(Locale.US);
        return mode.contains("pedestrian") || mode.contains("walk") ? 1.4 : mode.contains("bicycle") ? 4.2 : 13.9;
    }

    private static double legLength(double[][] route, int i) {
        return distance(route[i - 1][0], route[i - 1][1], route[i][0], route[i][1]);
    }

    private void roadbook(int id, String path, Map<String, Object> args) {
        String itin = path.substring(0, path.lastIndexOf('.'));
        double[][] route = routes.get(itin);
        if (route == null) {
            status(id, "kErrRoutingFatalError", null);
            return;
        }
        double speed = speedFor(itin);
        for (int i = 1; i < route.length; i++) {
            double leg = legLength(route, i);
            // a straight line has no streets to name
            data(id, mapOf("route_instruction", i == route.length - 1 ? "Destination" : "GoAhead",
                    "route_instruction_id", itin + ":" + i, "distance", leg, "time", leg / speed, "turn_number", i));
        }
        ok(id);
    }

    // ---------------------------------------------------------------- observer streams

    private void openStream(int id, String path, String kind) {
        closeStream(path);
        Stream s = new Stream(id, kind == null ? "" : kind);
        streams.put(path, s);
        emit(path, s);
    }

    private void closeStream(String path) {
        Stream s = streams.remove(path);
        if (s != null) ok(s.id);
    }

    private void tick() {
        try {
            for (Monitor mon : monitors.values()) advance(mon);
            for (Map.Entry<String, Stream> e : new ArrayList<>(streams.entrySet())) emit(e.getKey(), e.getValue());
        } catch (RuntimeException e) {
            // a bad state of one object must not end the ticks of all others
        }
    }

    /** Moves a demonstrating monitor along its route and counts moving and stopped time. */
    private void advance(Monitor mon) {
        double[][] route = mon.itinerary == null ? null : routes.get(mon.itinerary);
        if (mon.demo && route != null) {
            mon.speed = speedFor(mon.itinerary) * mon.multiplier;
            mon.travelled += mon.speed * TICK_MS / 1000.0;
            double[] at = along(route, mon.travelled);
            mon.bearing = at[2];
            mon.location = new double[]{at[0], at[1]};
        } else if (route != null && mon.location != null) {
            mon.travelled = projected(route, mon.location);
        }
        if (mon.speed > 0.3) mon.movingTime++; else mon.stoppedTime++;
    }

    /** Emits one update of an open stream, when its content differs from the last one sent. */
    private void emit(String path, Stream s) {
        String parent = path.contains(".") ? path.substring(0, path.lastIndexOf('.')) : "";
        Object payload;
        switch (s.kind) {
            case "Observer":
                payload = routeState(monitors.get(parent), settings.get(path));
                break;
            case "SunrisetObserver":
                payload = sunTimes(monitors.get(parent));
                break;
            case "DistanceMarkerObserver":
                payload = marker(monitors.get(parent));
                break;
            case "MapEventObserver":
                payload = mapUpdate(cameras.get(parent));
                break;
            case "StatsObserver":
                payload = stats(parent);
                break;
            case "ConnectionObserver":
                payload = trafficEnabled ? "kTrafficManagerEnableAndConnectionsAreNotNeeded" : "kTrafficManagerDisable";
                break;
            default:
                // alerts, route traffic, suggestions and the logger: nothing to report on a
                // straight line without traffic data, so they stay open without data
                payload = null;
        }
        if (payload == null) return;
        StringBuilder sb = new StringBuilder();
        EngineText.write(payload, sb);
        if (!s.kind.equals("Observer") && sb.toString().equals(s.last)) return;
        s.last = sb.toString();
        data(s.id, payload);
    }

    private Map<String, Object> routeState(Monitor mon, Map<String, Object> opts) {
        if (mon == null || mon.location == null) {
            return mapOf("gps_signal_lost", true);
        }
        Map<String, Object> d = mapOf("speed", mon.speed, "last_known_location", point(mon.location[0], mon.location[1]),
                "last_known_orientation", mon.bearing, "gps_signal_lost", false, "navigation_should_abort", false,
                "moving_time", mon.movingTime, "stopped_time", mon.stoppedTime,
                "instruction_visibility_count", opts == null ? null : opts.get("instruction_visibility_count"));
        double[][] route = mon.itinerary == null ? null : routes.get(mon.itinerary);
        if (route != null) {
            double speed = Math.max(mon.speed, 1);
            double along = 0, total = 0;
            List<Object> next = new ArrayList<>();
            for (int i = 1; i < route.length; i++) {
                total += legLength(route, i);
                if (total > mon.travelled) {
                    if (next.isEmpty()) along = total;
                    // a straight line has no streets to name
                    next.add(mapOf("instruction_id", mon.itinerary + ":" + i,
                            "instruction", i == route.length - 1 ? "Destination" : "GoAhead",
                            "instruction_distance", total - mon.travelled, "instruction_turn_number", i,
                            "instruction_next_street", ""));
                }
            }
            Map<String, Object> first = next.isEmpty() ? null : (Map<String, Object>) next.get(0);
            d.put("route_instruction", first == null ? "Destination" : first.get("instruction"));
            d.put("route_instruction_id", first == null ? null : first.get("instruction_id"));
            d.put("turn_number", first == null ? null : first.get("instruction_turn_number"));
            d.put("instructions", next);
            d.put("distance_to_instruction", Math.max(0, along - mon.travelled));
            d.put("time_to_instruction", Math.max(0, along - mon.travelled) / speed);
            d.put("distance_to_checkpoint", Math.max(0, total - mon.travelled));
            d.put("time_to_checkpoint", Math.max(0, total - mon.travelled) / speed);
            d.put("delay_to_checkpoint", 0.0);
            d.put("route_travelled_distance", Math.min(mon.travelled, total));
            d.put("total_distance", (long) total);
        }
        return d;
    }

    /** Today's sunrise and sunset (epoch seconds) at the monitor's position (NOAA approximation). */
    private static Map<String, Object> sunTimes(Monitor mon) {
        if (mon == null || mon.location == null) return null;
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int day = c.get(Calendar.DAY_OF_YEAR);
        double lon = mon.location[0], lat = Math.toRadians(mon.location[1]);
        double g = 2 * Math.PI / 365 * (day - 1);
        double eqt = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g) - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g) + 0.000907 * Math.sin(2 * g);
        double cosHa = Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(decl)) - Math.tan(lat) * Math.tan(decl);
        if (cosHa < -1 || cosHa > 1) return null; // polar day or night: no sunrise
        double ha = Math.toDegrees(Math.acos(cosHa));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long midnight = c.getTimeInMillis() / 1000;
        return mapOf("sunrise", midnight + (long) ((720 - 4 * (lon + ha) - eqt) * 60),
                "sunset", midnight + (long) ((720 - 4 * (lon - ha) - eqt) * 60));
    }

    /** A marker for each whole kilometre travelled along the navigated route. */
    private static Map<String, Object> marker(Monitor mon) {
        if (mon == null || mon.itinerary == null || (int) (mon.travelled / 1000) <= mon.lastMarker) return null;
        mon.lastMarker = (int) (mon.travelled / 1000);
        return mapOf("id", "D" + mon.lastMarker, "distance_value", String.valueOf(mon.lastMarker), "unit_of_measure", "MetricKilometres");
    }

    private static Map<String, Object> mapUpdate(Map<String, Object> cam) {
        if (cam == null) return null;
        double zoom = num(cam.get("zoom"), 12);
        double[] pos = lonLat(cam.get("position"));
        return mapOf("rotation", cam.get("rotation"), "zoom", zoom, "scale_level", (int) Math.round(zoom), "tilt", cam.get("tilt"),
                "perspective_3d", num(cam.get("tilt"), 0) > 0, "animations_running", false, "position", cam.get("position"),
                "meter_pixel_scale", metresPerPixel(zoom, pos == null ? 0 : pos[1]));
    }

    private List<Object> stats(String group) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : objects.entrySet()) {
            if (String.valueOf(e.getValue().get("group")).startsWith(group)) {
                out.add(mapOf("id", e.getKey(), "info", String.valueOf(e.getValue().get("group")), "time", (int) (System.currentTimeMillis() / 1000)));
            }
        }
        return out.isEmpty() ? null : out;
    }

    // ---------------------------------------------------------------- map

    private static double metresPerPixel(double zoom, double lat) {
        return 156543.03392 * Math.cos(Math.toRadians(lat)) / Math.pow(2, zoom);
    }

    /** The geo position under a screen point of the map (north up, camera at the screen centre). */
    private double[] screenToGeo(String map, List<Object> xy) {
        Map<String, Object> cam = cameras.get(map);
        double[] c = lonLat(cam.get("position"));
        double mpp = metresPerPixel(num(cam.get("zoom"), 12), c[1]);
        double dx = (num(xy.get(0), 0) - num(cam.get("width"), 0) / 2) * mpp;
        double dy = (num(cam.get("height"), 0) / 2 - num(xy.get(1), 0)) * mpp;
        double[] p = EngineText.offset(c[0], c[1], Math.hypot(dx, dy), Math.toDegrees(Math.atan2(dx, dy)));
        return new double[]{p[0], p[1], 30 * mpp};
    }

    /** Moves the camera so that the given geo point lies under the given screen point. */
    private void keepUnder(String map, double[] geo, List<Object> xy) {
        double[] now = screenToGeo(map, xy);
        double[] c = lonLat(cameras.get(map).get("position"));
        cameras.get(map).put("position", point(c[0] + geo[0] - now[0], c[1] + geo[1] - now[1]));
    }

    private List<Object> pick(String map, List<Object> xy, boolean itineraries) {
        double[] g = screenToGeo(map, xy);
        List<Object> ids = new ArrayList<>();
        if (itineraries) {
            for (Map.Entry<String, double[][]> e : routes.entrySet()) {
                double[] nearest = along(e.getValue(), projected(e.getValue(), g));
                if (distance(g[0], g[1], nearest[0], nearest[1]) <= g[2]) {
                    ids.add(name(e.getKey()));
                }
            }
        } else {
            for (Map.Entry<String, Map<String, Object>> e : objects.entrySet()) {
                double[] p = lonLat(e.getValue().get("location"));
                if (p != null && String.valueOf(e.getValue().get("group")).startsWith(map) && distance(g[0], g[1], p[0], p[1]) <= g[2]) {
                    ids.add(e.getKey());
                }
            }
            ids.add(coordinateRecord(g));
        }
        return ids;
    }

    /** Stores the coordinate record ('W') of a geo point with the fields the app asked for; returns its id. */
    private String coordinateRecord(double[] p) {
        String key = "W" + (++nextId);
        String label = String.format(Locale.US, "%.5f, %.5f", p[1], p[0]);
        List<Object> entry = new ArrayList<>(Collections.singletonList(key));
        for (Object f : outputFormats.getOrDefault("W", Collections.emptyList())) entry.add(fieldValue(String.valueOf(f), label, p, 0, 1));
        objects.put(key, mapOf("code", "W", "fields", entry, "name", label, "location", point(p[0], p[1])));
        return key;
    }

    /** Writes a blank shield image of the asked size into the asked folder. */
    private void exportShield(int id, List<Object> a) {
        int w = (int) num(a.get(0), 1), h = (int) num(a.get(4), 1);
        // the output path is a folder: the PNG is written into it and its full path is replied
        File file = new File(String.valueOf(a.get(3)), "shield_" + a.get(1) + "_" + a.get(2) + ".png");
        try {
            ImageIO.write(new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_ARGB), "png", file);
            ok(id, Arrays.asList(file.getPath(), w, h));
        } catch (IOException e) {
            status(id, "kErrFileNotFound", null);
        }
    }

    /** The point after the given metres along a route, with the bearing of that leg. */
    private static double[] along(double[][] route, double metres) {
        for (int i = 1; i < route.length; i++) {
            double leg = legLength(route, i);
            double bearing = EngineText.bearing(route[i - 1][0], route[i - 1][1], route[i][0], route[i][1]);
            if (metres <= leg || i == route.length - 1) {
                double f = leg == 0 ? 1 : Math.max(0, Math.min(1, metres / leg));
                return new double[]{route[i - 1][0] + f * (route[i][0] - route[i - 1][0]), route[i - 1][1] + f * (route[i][1] - route[i - 1][1]), bearing};
            }
            metres -= leg;
        }
        return new double[]{route[0][0], route[0][1], 0};
    }

    /** Metres along the route to the route point nearest to the given position. */
    private static double projected(double[][] route, double[] p) {
        double best = Double.MAX_VALUE, bestAlong = 0, start = 0;
        for (int i = 1; i < route.length; i++) {
            double leg = legLength(route, i);
            double ax = route[i - 1][0], ay = route[i - 1][1], bx = route[i][0] - ax, by = route[i][1] - ay;
            double len2 = bx * bx + by * by;
            double f = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((p[0] - ax) * bx + (p[1] - ay) * by) / len2));
            double d = distance(p[0], p[1], ax + f * bx, ay + f * by);
            if (d < best) {
                best = d;
                bestAlong = start + f * leg;
            }
            start += leg;
        }
        return bestAlong;
    }

    // ---------------------------------------------------------------- search and index

    private double[] position() {
        if (searchPosition != null) return searchPosition;
        for (Monitor mon : monitors.values()) if (mon.location != null) return mon.location;
        return new double[]{0, 0};
    }

    @SuppressWarnings("unchecked")
    private void search(int id, String t, String query, String category, Map<String, Object> filters) {
        StringBuilder codes = new StringBuilder();
        Object types = filters.get("record_types");
        if (types instanceof List) for (Object pair : (List<Object>) types) codes.append(((List<Object>) pair).get(0));
        if (codes.length() == 0) {
            // a text search that names no record types finds addresses too: a street of that name
            if (!query.isEmpty()) emitStreet(id, query, position());
            codes.append('P');
        }
        String name = query.isEmpty() ? category : query;
        List<Object> ids = filters.get("ids") instanceof List ? (List<Object>) filters.get("ids") : null;
        emitResults(id, codes.toString(), position(), name, ids != null ? ids.size() : 5, num(filters.get("max_distance"), 0), ids);
        ok(id);
    }

    /**
     * Sends one "Add" data line per record type with results spread around the centre at growing
     * distances, each with the fields the app asked for through SetOutputFormat.
     */
    private void emitResults(int id, String codes, double[] centre, String name, int count, double maxDistance, List<Object> ids) {
        for (char code : codes.toCharArray()) {
            List<Object> fields = outputFormats.get(String.valueOf(code));
            if (fields == null) continue;
            List<Object> entries = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                double dist = count == 1 ? 0 : 150.0 * (i + 1);
                if (maxDistance > 0 && dist > maxDistance) break;
                double[] p = EngineText.offset(centre[0], centre[1], dist, (i * 137.5) % 360);
                String label = (name.isEmpty() ? "Place" : name) + (count == 1 ? "" : " " + (i + 1));
                String key = ids != null ? String.valueOf(ids.get(i)) : code + String.valueOf(++nextId);
                List<Object> entry = new ArrayList<>();
                entry.add(key);
                for (Object f : fields) entry.add(fieldValue(String.valueOf(f), label, p, dist, i + 1));
                objects.put(key, mapOf("code", String.valueOf(code), "fields", entry, "name", label, "location", point(p[0], p[1])));
                entries.add(entry);
            }
            if (!entries.isEmpty()) data(id, Arrays.asList(String.valueOf(code), "Add", entries));
        }
    }

    /** One street named by the query, 100 m from the centre, with the fields the app asked for. */
    private void emitStreet(int id, String name, double[] centre) {
        List<Object> fields = outputFormats.get("R");
        if (fields == null) return;
        double[] p = EngineText.offset(centre[0], centre[1], 100, 180);
        String key = "R" + (++nextId);
        List<Object> entry = new ArrayList<>();
        entry.add(key);
        for (Object f : fields) entry.add(fieldValue(String.valueOf(f), name, p, 100, 1));
        objects.put(key, mapOf("code", "R", "fields", entry, "name", name, "location", point(p[0], p[1])));
        data(id, Arrays.asList("R", "Add", Collections.singletonList(entry)));
    }

    /** A value for one result field, chosen by the field's name. */
    private static Object fieldValue(String key, String label, double[] p, double dist, int rank) {
        switch (key) {
            case "point":
                return point(p[0], p[1]);
            case "distance":
                return dist;
            case "rank": case "shield_priority":
                return rank;
            case "area_address":
                return Collections.singletonList(label);
            default:
                if (key.startsWith("have_")) return false;
                if (key.endsWith("_id")) return key.substring(0, key.length() - 3) + rank;
                return label;
        }
    }

    @SuppressWarnings("unchecked")
    private void indexQuery(int id, String m, Object a0, Object a1) {
        if (m.equals("GetCategories")) {
            for (Object index : (List<Object>) a0) {
                for (Map.Entry<String, Map<String, Object>> e : objects.entrySet()) {
                    if (e.getKey().startsWith("c") && String.valueOf(index).equals(String.valueOf(e.getValue().get("index")))) {
                        data(id, Arrays.asList(e.getKey(), mapOf("data", e.getValue().get("data"))));
                    }
                }
            }
        } else if (m.equals("GetItems")) {
            for (Object key : (List<Object>) a0) {
                Map<String, Object> item = objects.get(String.valueOf(key));
                if (item != null) data(id, Arrays.asList(String.valueOf(key), itemView(item, null)));
            }
        } else {
            String q = String.valueOf(a0).toLowerCase(Locale.US);
            Map<String, Object> opts = (Map<String, Object>) a1;
            double[] ref = lonLat(opts.get("location_reference"));
            double max = num(opts.get("max_distance"), 0);
            // the items of the indexes (and categories) the request names, when it names any
            List<String> in = new ArrayList<>();
            if (opts.get("filter_identifiers") instanceof List) for (Object f : (List<Object>) opts.get("filter_identifiers")) in.add(String.valueOf(f));
            List<Object[]> hits = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : objects.entrySet()) {
                Map<String, Object> item = e.getValue();
                double[] p = lonLat(item.get("location"));
                if (!e.getKey().startsWith("B") || p == null || !String.valueOf(item.get("data")).toLowerCase(Locale.US).contains(q)) continue;
                if (!in.isEmpty() && !in.contains(String.valueOf(item.get("index"))) && !in.contains(String.valueOf(item.get("category_identifier")))) continue;
                double dist = ref == null ? 0 : distance(ref[0], ref[1], p[0], p[1]);
                if (max > 0 && dist > max) continue;
                hits.add(new Object[]{e.getKey(), item, dist});
            }
            hits.sort((x, y) -> Double.compare((Double) x[2], (Double) y[2]));
            int rank = 0;
            for (Object[] h : hits) {
                Map<String, Object> view = itemView((Map<String, Object>) h[1], (Double) h[2]);
                view.put("rank", ++rank);
                data(id, Arrays.asList(h[0], view));
            }
        }
        ok(id);
    }

    private static Map<String, Object> itemView(Map<String, Object> item, Double dist) {
        Map<String, Object> v = mapOf("location", item.get("location"), "data", item.get("data"),
                "category_identifier", item.get("category_identifier"), "distance", dist);
        return v;
    }

    // ---------------------------------------------------------------- helpers

    private String store(String prefix, Map<String, Object> fields) {
        String key = prefix + (++nextId);
        objects.put(key, fields);
        return key;
    }

    /** The file behind a path the app hands over: a plain path or "apk://file:offset:size". */
    private static File fileOf(String uri) {
        if (uri.startsWith("apk://")) {
            String rest = uri.substring("apk://".length());
            int size = rest.lastIndexOf(':');
            int offset = size < 0 ? -1 : rest.lastIndexOf(':', size - 1);
            return new File(offset < 0 ? rest : rest.substring(0, offset));
        }
        return new File(uri);
    }

    /** The key an object is known under: its full dotted name, or its last name segment. */
    private static String resolve(Map<String, ?> known, Object ref) {
        String name = String.valueOf(ref);
        if (known.containsKey(name)) return name;
        for (String key : known.keySet()) if (key.endsWith("." + name)) return key;
        return name;
    }

    private static String child(String parent, String name) {
        return parent.isEmpty() ? name : parent + "." + name;
    }

    private static String name(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    private static Map<String, Object> mapOf(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
