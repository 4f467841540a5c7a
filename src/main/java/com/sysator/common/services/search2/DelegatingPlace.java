/*
 * Decorators over a SearchResult. The base constructor copies the wrapped result's key, title and
 * display fields into this object, while kind and filter group are always read live from the
 * delegated result held in inner. Each subclass then overrides one aspect: the coordinate, the
 * source and alternate ids, or the names. Each wrap rebuilds the same decorator with the same
 * override around another result, so the override survives re-wrapping.
 */
package com.sysator.common.services.search2;

public abstract class DelegatingPlace extends DelegatingPlace2 {
  /**
   * Copied fields are snapshots taken at construction; subclasses assign their overrides after
   * this call so that the overrides win.
   */
  public DelegatingPlace(SearchResult placeToDelegate) {
    super(placeToDelegate.getSource(), placeToDelegate.getKey(), placeToDelegate.getTitle(),
        placeToDelegate);
    coordinate = placeToDelegate.getCoordinate();
    displayCoordinate = placeToDelegate.getDisplayCoordinate();
    rating = placeToDelegate.getRating();
    distance = placeToDelegate.getDistance();
    image = placeToDelegate.getImage();
    label = placeToDelegate.getLabel();
    sourceId = placeToDelegate.getSourceIdValue();
    alternateId = placeToDelegate.getAlternateId();
  }

  @Override
  public final SearchResultType getKind() {
    return inner.getKind();
  }

  @Override
  public final SearchResult.Category getFilterGroup() {
    return inner.getFilterGroup();
  }

  /**
   * Updates coordinate
   */
  public static class LocatedPlace extends DelegatingPlace {
    public LocatedPlace(SearchResult alias, GeoPoint newCoordinate) {
      super(alias);
      // A null coordinate falls back to the wrapped result's own coordinate, so an AliasPlace
      // whose alias lacks one keeps the place's position.
      coordinate = newCoordinate == null ? alias.getCoordinate() : newCoordinate;
    }

    @Override
    public DelegatingPlace2 wrap(SearchResult inner) {
      return new LocatedPlace(inner, coordinate);
    }
  }

  /**
   * Decorator which replaces the source id and the alternate id of the wrapped result
   */
  public static final class NamedPlace extends DelegatingPlace {
    public NamedPlace(final SearchResult alias, final String sourceId, final String alternateId) {
      super(alias);
      // Unlike the coordinate, null ids are stored as given and replace the copied ones.
      this.sourceId = sourceId;
      this.alternateId = alternateId;
    }

    @Override
    public final DelegatingPlace2 wrap(SearchResult inner) {
      return new NamedPlace(inner, sourceId, alternateId);
    }

    @Override
    public final String getSourceIdValue() {
      return this.sourceId;
    }

    @Override
    public final String getAlternateId() {
      return this.alternateId;
    }
  }

  /**
   * Name (display name/full name) decorator
   */
  public static final class AliasPlace extends LocatedPlace {
    private final SearchResult alias;

    public AliasPlace(SearchResult place, SearchResult alias) {
      super(place, alias.getCoordinate());
      this.alias = alias;
    }

    @Override
    public final DelegatingPlace2 wrap(SearchResult inner) {
      return new AliasPlace(inner, alias);
    }

    @Override
    public final String getFullName() {
      return alias.getFullName();
    }

    @Override
    public final String getDisplayName() {
      return alias.getDisplayName();
    }
  }
}
