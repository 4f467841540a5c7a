// Stand-in for the APK expansion zip file library (com.android.vending.expansion.zipfile, source-only,
// not served by Maven Central): only the members this app calls. It really reads the zip files given.
package com.android.vending.expansion.zipfile;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Opens the app's expansion files (Android/obb/&lt;package&gt;/main|patch.&lt;version&gt;.&lt;package&gt;.obb). */
public class APKExpansionSupport {

    /**
     * Opens the main file of mainVersion and, over it, the patch file of patchVersion (a version
     * of 0 means none). Files that are not there are skipped; null when neither is there.
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) throws IOException {
        String packageName = ctx.getPackageName();
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
        ArrayList<String> files = new ArrayList<>(2);
        if (mainVersion > 0) {
            File main = new File(obbDir, "main." + mainVersion + "." + packageName + ".obb");
            if (main.isFile()) {
                files.add(main.getPath());
            }
        }
        if (patchVersion > 0) {
            File patch = new File(obbDir, "patch." + patchVersion + "." + packageName + ".obb");
            if (patch.isFile()) {
                files.add(patch.getPath());
            }
        }
        ZipResourceFile zipFile = null;
        for (String path : files) {
            if (zipFile == null) {
                zipFile = new ZipResourceFile(path);
            } else {
                zipFile.addPatchFile(path);
            }
        }
        return zipFile;
    }
}
