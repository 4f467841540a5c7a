package com.sysator.common.services.assets;

import android.content.Context;
import android.content.res.AssetManager;

import com.sysator.app.App;
import com.sysator.common.base.TextPair;
import com.sysator.common.services.environment.Environment2;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.utils.text.StringUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApkAssetSource implements AssetSource {

    public static final Companion Companion = new Companion();

    /**
     * Asset subdirectory whose entries listBundledAssets and readBundleAsset resolve.
     */
    private static final String APK_BUNDLE_PATH = "apk_bundle";
    private final Context appContext;
    private final Environment2 diskManager;
    /**
     * Created on first use through Kotlin's lazy, so the logger is only built when a load failure
     * is logged.
     */
    private final Lazy<Logger2> config = LazyKt.lazy(() ->
            AppLogger.tag(this)
                     .build()
    );

    // loaded epas
    private final ArrayList<LocalEpaAsset> localEpas = new ArrayList<>();
    /**
     * Keyed by fileType, so a second epa of the same kind replaces the first here while both
     * remain in localEpas.
     */
    private final HashMap<FileKind, LocalEpaAsset> localProductsMap = new HashMap<>();

    private final AssetManager androidAssetManager;
    private final boolean useBundled;

    /**
     * Path of the installed APK; it is the file part of every URI built here, and apkFile's length
     * is used when an asset's declared length is unknown.
     */
    private final String sourceDir;
    private final File apkFile;

    public ApkAssetSource(Context appContext, Environment2 diskManager, boolean useBundled) {
        this.appContext = appContext;
        this.diskManager = diskManager;
        this.useBundled = useBundled;
        this.androidAssetManager = appContext.getAssets();
        // Read from the App singleton rather than from appContext, so App.getInstance must return
        // an instance before this constructor runs.
        this.sourceDir = App.getInstance().getApplicationInfo().sourceDir;
        this.apkFile = new File(sourceDir);
    }


    /**
     * Loads the entries in order and stops at the first exception, returning false; entries added
     * before the failure stay in both collections.
     */
    public boolean loadEpas(List<LocalEpa> localEpaList) {
        try {
            for (LocalEpa localEpa : localEpaList) {
                // The pair holds the sku and the asset's apk URI, since readAssetAsString returns
                // a location, not the file's text.
                TextPair epaAssetFile = new TextPair(localEpa.sku, readAssetAsString(localEpa.path));
                LocalEpaAsset localEpaAsset = new LocalEpaAsset(localEpa, epaAssetFile);
                localEpas.add(localEpaAsset);
                localProductsMap.put(localEpa.fileType, localEpaAsset);
            }
        } catch (Exception e) {
            config.getValue().info(e, "Unable to load asset");
            return false;
        }
        return true;
    }

    /**
     * Returns a new list of (sku, URI) pairs in load order; it is empty before loadEpas runs.
     */
    public List<TextPair> getEpaAssetFiles() {
        List<TextPair> textPairList = new ArrayList<>();
        for (LocalEpaAsset localEpaAsset : localEpas) {
            textPairList.add(localEpaAsset.assetFile);
        }

        return textPairList;
    }


    /**
     * @return returns a file name from a path i.e itinerary.json from /path/to/itinerary.json
     */
    @Override
    public String getFileName(String diskPath) {
        // A path with no slash yields itself, and a trailing slash yields an empty string because
        // Kotlin's split keeps empty tokens.
        List<String> tokens = StringsKt.split(diskPath, new String[]{"/"}, false, 0);
        return CollectionsKt.last(tokens);
    }

    /**
     * Loads font definitions from the 'fonts' directory of the Android assets,
     * mapping each font file name to its apk uri.
     */
    @Override
    public Map<String, String> loadFonts() throws IOException {
        // list returns bare names, so "fonts/" is prefixed before resolving; a null listing yields
        // an empty map.
        String[] fontFileNames = androidAssetManager.list("fonts");
        if (fontFileNames != null) {

            List<Pair<String, String>> tuples = new ArrayList<>();
            for (String fileName : fontFileNames) {
                Pair<String, String> tuple = null;
                try {
                    String fontPath = "fonts/" + fileName;
                    // Each value is the font's apk URI, not its contents; a font whose descriptor
                    // cannot be opened, such as a compressed entry, is left out of the map.
                    tuple = TuplesKt.to(fileName, readAssetAsString(fontPath));
                } catch (Throwable e) {
                    // fonts that fail to load are skipped
                }
                if (tuple != null) {
                    tuples.add(tuple);
                }
            }

            return MapsKt.toMap(tuples);
        }
        return MapsKt.emptyMap();
    }

    private String readAssetAsString(String assetPath) throws IOException {
        return AssetFileUtils.useSafe(
                androidAssetManager.openFd(assetPath),
                assetDescriptor -> {
                    long assetSize = assetDescriptor.getDeclaredLength();
                    // An unknown length (-1) falls back to the size of the whole APK file.
                    if (assetSize == -1) {
                        assetSize = apkFile.length();
                    }

                    return buildApkUri(sourceDir, assetDescriptor.getStartOffset(), assetSize);
                });
    }

    @Override
    public boolean isBundled() {
        return useBundled;
    }

    @Override
    public List<String> listBundledAssets() {
        String[] assets;

        try {
            // Any failure, including a null listing or an entry that cannot be opened, becomes a
            // RuntimeException instead of a partial list.
            assets = androidAssetManager.list(APK_BUNDLE_PATH);

            List<String> bundledUris = new ArrayList<>(assets.length);
            for (String asset : assets) {
                bundledUris.add(readBundleAsset(asset));
            }
            return bundledUris;
        } catch (Throwable e) {
            throw new RuntimeException("Unable to load file from apk bundle", e);
        }
    }

    @Override
    public String readBundleAsset(String assetName) throws IOException {
        return readAssetAsString(APK_BUNDLE_PATH + "/" + assetName);
    }

    @Override
    public String getInstructionsUri() {
        // Requires loadEpas to have stored an INSTRUCTIONS entry; otherwise get returns null and
        // this throws NullPointerException.
        return localProductsMap.get(FileKind.INSTRUCTIONS).assetFile.second;
    }

    @Override
    public String getStyleUri() {
        // Returns the STYLE entry's sku rather than a URI, with the same loadEpas precondition as
        // getInstructionsUri.
        LocalEpa localStyle = localProductsMap.get(FileKind.STYLE).epa;
        return localStyle.sku;
    }

    /**
     * Reads the asset's actual text as UTF-8; closing the buffered reader also closes the stream.
     * Any failure, including a checked IOException, propagates unchanged through rethrow.
     */
    public String readAsset(String assetPath) {
        try {
            InputStream stream = this.androidAssetManager.open(assetPath);
            Reader reader = new InputStreamReader(stream, Charsets.UTF_8);

            try (BufferedReader bufferedReader = new BufferedReader(reader, 8192)) {
                return TextStreamsKt.readText(bufferedReader);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public boolean isApkUri(String apkUri) {
        return apkUri.startsWith("apk://");
    }

    @Override
    public String getFileFromUri(String apkUri) {
        return isApkUri(apkUri)
                ? StringsKt.split(StringsKt.removePrefix(apkUri, "apk://"), new String[]{":"}, false, 0).get(0)
                : apkUri;
    }

    @Override
    public long getOffsetFromUri(String apkUri) {
        // Uses the same split, where index 1 is the offset, so the example above gives 4096; a
        // non-apk string has offset 0.
        return isApkUri(apkUri)
                ? Long.parseLong(StringsKt.split(StringsKt.removePrefix(apkUri, "apk://"), new String[]{":"}, false, 0).get(1))
                : 0;
    }

    /**
     * An offset of -1 means no position inside the file, so only the bare path is returned;
     * otherwise the result is the three-part URI that getFileFromUri and getOffsetFromUri parse.
     */
    public static String buildApkUri(String file, long offset, long size) {
        if (offset != -1) {
            return StringUtils.localeFormat("apk://%s:%d:%d", file, offset, size);
        } else {
            return StringUtils.localeFormat("%s", file);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    /**
     * Pairs a catalog entry with its (sku, URI) pair, so getStyleUri can read the entry and
     * getInstructionsUri the URI.
     */
    static final class LocalEpaAsset {
        final LocalEpa epa;
        final TextPair assetFile;

        public LocalEpaAsset(LocalEpa localEpa, TextPair assetFile) {
            this.epa = localEpa;
            this.assetFile = assetFile;
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
