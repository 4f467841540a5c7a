/*
 * Declares how product files are read: one call looks up a named property for a File, the other
 * lists the entries found at a file path as EpaContent values. EpaContent is an immutable value
 * holding an entry name with its offset and size. Its equals, hashCode and toString cover all
 * three fields.
 */
package com.sysator.common.services.epa;

import com.sysator.libmi9.liblicensing.objects.File;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface EpaService {

    final class EpaContent {
        public final String name;
        public final long offset;
        public final long size;

        public EpaContent(final String name, final long offset, final long size) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.offset = offset;
            this.size = size;
        }

        @Override
        public final boolean equals(Object other) {
            return this == other || other instanceof EpaContent
                && Intrinsics.areEqual(name, ((EpaContent) other).name)
                && offset == ((EpaContent) other).offset
                && size == ((EpaContent) other).size;
        }

        @Override
        public final int hashCode() {
            // Example: name "a" (hash 97), offset 0 and size 0 give (97*31+0)*31+0 = 93217. The
            // null branch for name cannot be taken through the constructor, which rejects a null
            // name.
            return (((name != null ? name.hashCode() : 0) * 31 + Long.hashCode(offset)) * 31 + Long.hashCode(size));
        }

        @Override
        public final String toString() {
            return "EpaContent(name=" + name + ", offset=" + offset + ", size=" + size + ")";
        }
    }

    String getEpaProperty(File productFile, String property);
    List<EpaContent> getEpaContents(String productFilePath);
}
