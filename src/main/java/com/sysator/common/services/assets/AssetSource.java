package com.sysator.common.services.assets;

import com.sysator.common.base.TextPair;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface AssetSource {
    List<TextPair> getEpaAssetFiles();
    String getInstructionsUri();
    String getStyleUri();

    List<String> listBundledAssets();

    boolean isBundled();

    String readAsset(String assetsPath);

    String readBundleAsset(String assetPath) throws IOException;

    String getFileName(String assetUri);

    boolean loadEpas(List<LocalEpa> localEpaList);

    Map<String, String> loadFonts() throws IOException;

    boolean isApkUri(String apkUri);

    /**
     * Non-apk uris give 0 in ApkAssetSource.
     */
    long getOffsetFromUri(String apkUri);

    String getFileFromUri(String apkUri);
}
