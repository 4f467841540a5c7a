package com.melrinex.alerts.config.tracking.geo.loading;

import android.content.Context;
import android.location.Location;

import com.melrinex.alerts.config.logging.WdwLogger;
import com.melrinex.alerts.config.tracking.geo.Filter;
import com.melrinex.alerts.config.tracking.geo.GeoJsonLoader;
import com.melrinex.alerts.config.tracking.geo.Hotspot;
import com.melrinex.alerts.config.tracking.geo.HotspotIndex;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Class for loading hotspots on demand from tile files. The list of allowed
 * tags has to be passed during construction. The hotspots near the current
 * location are continously loaded on-demand, but only if they were
 * not loaded before.
 */
public class HotspotIndexFactory {
  private static final WdwLogger log = WdwLogger.getInstance();
  private static final String tag = HotspotIndexFactory.class.getSimpleName();

  private final TileKeys keys = new TileKeys();
  private final GeoJsonLoader loader = new GeoJsonLoader();

  private final Context context;
  private final TagFilter tagFilter;
  private final Set<String> loadedKeys = new HashSet<String>();

  /**
   * This is the same index instance as keys.store. Every createIndex() call mutates and returns this
   * one object.
   */
  private final HotspotIndex store = keys.store;

  /**
   * Constructor.
   * @param context Every <code>Context</code> of the Activity should do.
   * @param tagFilter List of allowed tags.
   */
  public HotspotIndexFactory(final Context context, final String[] tagFilter) {
    this.context = context;
    this.tagFilter = new TagFilter(tagFilter);
  }

  /**
   * Update the loaded Hotspots
   * @param location Where we are now.
   * @return The hotspot index.
   */
  public final synchronized HotspotIndex createIndex(final Location location) {
    //Calculate new set of keys we are reaching now
    Set<String> cacheAreaTiles = new HashSet<String>(9);
    // A null location leaves the area empty, so every loaded tile is unloaded. The "" branch below
    // is therefore never taken.
    if (location != null) {
      cacheAreaTiles.add(location == null ? "" : TileKeys.tileKey(location.getLatitude(), location.getLongitude()));
      // Offsets of ±0.25 degrees pick up neighbouring tiles when the point is near an edge. Tiles
      // are at least 1 degree wide, so the set holds at most four distinct keys.
      cacheAreaTiles.add(TileKeys.tileKey(location.getLatitude(), location.getLongitude() + 0.25));
      cacheAreaTiles.add(TileKeys.tileKey(location.getLatitude(), location.getLongitude() - 0.25));
      cacheAreaTiles.add(TileKeys.tileKey(location.getLatitude() + 0.25, location.getLongitude()));
      cacheAreaTiles.add(TileKeys.tileKey(location.getLatitude() + 0.25, location.getLongitude() + 0.25));
      cacheAreaTiles.add(TileKeys.tileKey(location.getLatitude() + 0.25, location.getLongitude() - 0.25));
      cacheAreaTiles.add(TileKeys.tileKey(location.getLatitude() - 0.25, location.getLongitude()));
      cacheAreaTiles.add(TileKeys.tileKey(location.getLatitude() - 0.25, location.getLongitude() + 0.25));
      cacheAreaTiles.add(TileKeys.tileKey(location.getLatitude() - 0.25, location.getLongitude() - 0.25));
    }

    //Calculate which keys to add or remove from old set
    //
    //(cacheAreaTiles = loadedKeys + toLoad - toUnload)
    final Set<String> toLoad = new HashSet<String>(cacheAreaTiles);
    toLoad.removeAll(loadedKeys);
    final Set<String> toUnload = new HashSet<String>(loadedKeys);
    toUnload.removeAll(cacheAreaTiles);
    if (log.level <= 4)
      log.debug(tag);
    // Keys are marked as loaded before their files are read. A tile whose file fails to load stays
    // marked and is not retried until it leaves the area and comes back.
    loadedKeys.addAll(toLoad);
    loadedKeys.removeAll(toUnload);

    //Do nothing, if these were just different locations in the same tile
    if (toLoad.isEmpty() && toUnload.isEmpty())
      return store;

    //Load new elements
    final long start = System.currentTimeMillis();
    List<Hotspot> loadedHotspots;
    List<Hotspot> features;
    // Each hotspot is labelled with its tile key. Unloading finds hotspots only through this
    // label, so a relabelled hotspot would never be removed.
    for (String tileKey : toLoad) {
      try {
        //Load the elements of the tile
        loadedHotspots = loader.loadFeatures(
            String.format("tiles/%s.json", tileKey), context);
        //Filter
        features = tagFilter.filter(loadedHotspots);
        //Set tile key as label
        for (Hotspot element : features)
          element.label = tileKey;
        //Copy and index over to store
        store.addHotspots(features);
      } catch (IOException e) {
        // An unreadable tile file is logged only at debug level, and that tile contributes no
        // hotspots.
        log.debug(tag);
      } catch (JSONException e) {
        log.errorWithCause(tag, "Failed to read file "+tileKey, e);
      }
    }

    //Remove hotspots outside of view
    TileKeyFilter tileKeyFilter;
    // Removal matches on the label set while loading, so only hotspots that came from that tile
    // are removed.
    for (String tileKey : toUnload) {
      tileKeyFilter = new TileKeyFilter(tileKey);
      store.root.removeMatching(tileKeyFilter);
    }

    //Warn when empty
    features = new LinkedList<Hotspot>();
    // The whole index is walked just to count its entries. This runs only when the set of tiles
    // changed.
    store.root.collectHotspots(features);
    final int size = features.size();
    if (size == 0)
      log.warn(tag, "No elements loaded!");
    if (log.level <= 4) {
      log.debug(tag);
      log.debug(tag);
    }
    return store;
  }

  /**
   * Filter matching the hotspots of one tile.
   */
  static final class TileKeyFilter extends Filter {

    private final String key;

    /**
     * @param key to match.
     */
    public TileKeyFilter(final String key) {
      super();
      this.key = key;
    }

    @SuppressWarnings("boxing")
    @Override
    public final boolean accept(final Object o) {
      final Hotspot value = (Hotspot) o;
      return key.equals(value.label);
    }

  }
}
