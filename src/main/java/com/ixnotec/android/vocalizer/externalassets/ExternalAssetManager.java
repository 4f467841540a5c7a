/*
 * Interface for reaching asset files from outside the app's own packaged assets: list a path, open
 * a descriptor, or stream.
 */
package com.ixnotec.android.vocalizer.externalassets;

import android.content.res.AssetFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public interface ExternalAssetManager {
  String[] list(String filename);

  AssetFileDescriptor openFd(String assetFile)  throws FileNotFoundException;

  InputStream open(String assetFile) throws IOException;
}
