/*
 * Parses the details of a place from one positional JsonArray of ten entries into six string
 * lists, a text, media entries, categories and a footer. The constructor reads positions 0 to 9 in
 * order, requiring arrays at 0–3 and 5–8, while the text at 4 and the footer at 9 may be null.
 * Media entries at 7 go through parseMediaInfo and category entries at 8 through
 * PoiCategoryFactory.fromFields. Non-array entries in either list and media with an unknown type
 * are dropped, but a category array with a null field makes the whole constructor throw.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PoiDetails implements Serializable {
  public final List<String> firstList;
  public final List<String> secondList;
  public final List<String> thirdList;
  private final List<String> fourthList;
  public final String text;
  private final List<String> fifthList;
  private final List<String> sixthList;
  private final List<MediaInfo> mediaItems;
  private final List<PoiCategory> categories;
  private final String footer;

  /**
   * Reads position 0 file name, 1 offset, 2 size, 3 type label and 4 format. The label is matched
   * exactly against each MediaType2 label in declaration order: "Video" picks VIDEO, while "video"
   * or a null label matches nothing, and the method returns null without reading the format. File
   * name, offset, size and, once a type matched, format must be non-null or checkNotNull throws
   * NullPointerException.
   */
  @Nullable
  private static MediaInfo parseMediaInfo(@NotNull JsonArray values) {
    int index = 0;
    String fileName = values.getString(0);
    Intrinsics.checkNotNull((Object)fileName);
    Long offset = values.getLong(1);
    Intrinsics.checkNotNull((Object)offset);
    long offsetValue = offset;
    Long size = values.getLong(2);
    Intrinsics.checkNotNull((Object)size);
    long sizeValue = size;
    String label = values.getString(3);
    MediaInfo.MediaType2[] types = MediaInfo.MediaType2.values();
    int length = types.length;

    MediaInfo.MediaType2 type;
    while(true) {
      if (index >= length) {
        type = null;
        break;
      }

      type = types[index];
      if (Intrinsics.areEqual(type.label, label)) {
        break;
      }

      ++index;
    }

    if (type == null) {
      return null;
    } else {
        String format = values.getString(4);
        Intrinsics.checkNotNull((Object)format);
        return new MediaInfo(fileName, offsetValue, sizeValue, type, format);
    }
  }

  public PoiDetails(@NotNull JsonArray args) {
    Intrinsics.checkNotNullParameter(args, "args");
    JsonArray array = args.getArray(0);
    Intrinsics.checkNotNull((Object)array);
    firstList = array.getStrings();
    array = args.getArray(1);
    Intrinsics.checkNotNull((Object)array);
    secondList = array.getStrings();
    array = args.getArray(2);
    Intrinsics.checkNotNull((Object)array);
    thirdList = array.getStrings();
    array = args.getArray(3);
    Intrinsics.checkNotNull((Object)array);
    fourthList = array.getStrings();
    text = args.getString(4);
    array = args.getArray(5);
    Intrinsics.checkNotNull((Object)array);
    fifthList = array.getStrings();
    array = args.getArray(6);
    Intrinsics.checkNotNull((Object)array);
    sixthList = array.getStrings();
    array = args.getArray(7);
    Intrinsics.checkNotNull((Object)array);
    // Each media entry that is a JsonArray and parses to a MediaInfo is kept in input order; other
    // entries are skipped.
    Iterable mediaValues = (Iterable)array;
    Collection<MediaInfo> mediaCollection = new ArrayList<>();
    Iterator iterator = mediaValues.iterator();

    while(iterator.hasNext()) {
      MediaInfo media = null;
      Object value = iterator.next();
      if (value instanceof JsonArray) {
        media = parseMediaInfo((JsonArray)value);
      }

      if (media != null) {
        mediaCollection.add(media);
      }
    }

    mediaItems = (List)mediaCollection;
    array = args.getArray(8);
    Intrinsics.checkNotNull((Object)array);
    // Categories are collected the same way, except that fromFields throws instead of returning
    // null, so one malformed category array fails this constructor.
    Iterable categoryValues = (Iterable)array;
    Collection<PoiCategory> categoryCollection = new ArrayList<>();
    iterator = categoryValues.iterator();

    while(iterator.hasNext()) {
      PoiCategory category = null;
      Object value = iterator.next();
      if (value instanceof JsonArray) {
        JsonArray categoryFields = (JsonArray)value;
        String categoryId = categoryFields.getString(0);
        // the first entry is the category id, the rest are its fields
        List<Object> remainingFields = categoryFields.toList().subList(1, categoryFields.size());
        PoiCategoryFactory factory = PoiCategoryFactory.instance;
        Intrinsics.checkNotNull((Object)categoryId);
        // Example: entry [c1, p0, Food, true, false, true, 2] becomes id c1 and fields [p0, Food,
        // true, false, true, 2], so the factory's index 0 is the parent id.
        category = PoiCategoryFactory.fromFields(categoryId, new JsonArray(remainingFields));
      }

      if (category != null) {
        categoryCollection.add(category);
      }
    }

    categories = (List)categoryCollection;
    footer = args.getString(9);
  }

  /**
   * Locates one media item by file name, offset and size, with its MediaType2 and format string;
   * its fields are private and used here only by equals, hashCode and toString.
   */
  public static final class MediaInfo implements Serializable {
    private final String fileName;
    private final long offset;
    private final long size;
    private final MediaType2 mediaType;
    private final String format;

    public MediaInfo(@NotNull String fileName, long offset, long size, @NotNull MediaType2 mediaType, @NotNull String format) {
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      Intrinsics.checkNotNullParameter(mediaType, "mediaType");
      Intrinsics.checkNotNullParameter(format, "format");
      this.fileName = fileName;
      this.offset = offset;
      this.size = size;
      this.mediaType = mediaType;
      this.format = format;
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof PoiDetails.MediaInfo)) {
        return false;
      } else {
        PoiDetails.MediaInfo media = (PoiDetails.MediaInfo)other;
        if (!Intrinsics.areEqual(fileName, media.fileName)) {
          return false;
        } else {
          boolean sameOffset;
          if (offset == media.offset) {
            sameOffset = true;
          } else {
            sameOffset = false;
          }

          if (!sameOffset) {
            return false;
          } else if (size != media.size) {
            return false;
          } else if (!Intrinsics.areEqual(mediaType, media.mediaType)) {
            return false;
          } else {
              return Intrinsics.areEqual(format, media.format);
          }
        }
      }
    }

    /**
     * Combines fileName, offset, size, mediaType and format in that order with the 31-multiplier;
     * the enum term is an identity hash and can differ between JVM runs.
     */
    @Override
    public int hashCode() {
      String field = fileName;
      int result;
      result = ((field != null ? field.hashCode() : 0) * 31 + Long.hashCode(offset)) * 31 + Long.hashCode(size);
      result *= 31;
      result = (result + (mediaType != null ? ((Enum)mediaType).hashCode() : 0)) * 31;
      field = format;
      return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
      return "MediaInfo(fileName=" + fileName + ", offset=" + offset + ", size=" + size + ", mediaType=" + mediaType + ", format=" + format + ")";
    }

    /**
     * Each constant carries the exact label that parseMediaInfo compares with position 3, so a new
     * constant makes its label parse with no other change.
     */
    public static enum MediaType2 {
      IMAGE("Image"),
      VIDEO("Video"),
      SOUND("Sound");
      final String label;

      MediaType2(String label) {
            this.label = label;
      }
    }
  }
}
