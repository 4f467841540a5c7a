/*
 * Boots an engine on a new mux bridge rooted at a temporary data folder, wraps the bridge in a
 * service provider and drives FontServiceImpl through it. One test applies two fonts, then reads
 * back the reported name string and the pair of data file names. Another shows that one unloadable
 * font makes applyFonts return false. The last expects a RuntimeException when a font name has no
 * entry in the path map.
 */
package com.sysator.common.services.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.transport.service.ServiceProviderImpl;
import com.sysator.util.SerializablePair;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Engine environment (fonts, versions) through the service registry on the engine channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FontServiceImplTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call starts its own engine: it initialises the engine on the new bridge with dataDir as
     * its data path, and only then hands that bridge to the service provider.
     */
    private FontServiceImpl start(File dataDir) {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(dataDir.getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        return new FontServiceImpl(new ServiceProviderImpl(mux));
    }

    @Test
    public void loadsFontsAndReadsEngineAndDataVersions() throws Exception {
        File data = tmp.newFolder("data");
        // Two empty archives in the data folder, which getFontPairs later reports with maps.epa
        // first and voices.epa second.
        new File(data, "maps.epa").createNewFile();
        new File(data, "voices.epa").createNewFile();
        FontServiceImpl fonts = start(data);
        Map<String, String> paths = new HashMap<>();
        paths.put("sans", tmp.newFile("sans.ttf").getPath());
        paths.put("cjk", tmp.newFile("cjk.ttf").getPath());

        // Each inner array is one group of font names, and every name must be a key in paths; sans
        // is used in both groups here.
        assertTrue(fonts.applyFonts(new JSONArray("[[\"sans\"],[\"sans\",\"cjk\"]]"), paths));
        assertEquals("cor3-host-stand-in", fonts.getFontNames().toBlocking().value());
        SerializablePair<String, String> files = fonts.getFontPairs().toBlocking().value();
        assertEquals("maps.epa", files.first);
        assertEquals("voices.epa", files.second);
    }

    @Test
    public void oneFontTheEngineCannotLoadFailsTheWhole() throws Exception {
        FontServiceImpl fonts = start(tmp.newFolder("data"));
        Map<String, String> paths = new HashMap<>();
        paths.put("sans", tmp.newFile("sans.ttf").getPath());
        // This path points at a file that was never created, so the engine has nothing to load.
        paths.put("cjk", new File(tmp.getRoot(), "gone.ttf").getPath());

        // The bad font sits in the second group, and that alone makes the whole call return false
        // even though sans exists.
        assertFalse(fonts.applyFonts(new JSONArray("[[\"sans\"],[\"cjk\"]]"), paths));
    }

    @Test(expected = RuntimeException.class)
    public void unknownFontNameIsRefusedBeforeTheEngineIsAsked() throws Exception {
        // serif has no entry in the empty path map, so the exception comes before any font reaches
        // the engine.
        start(tmp.newFolder("data")).applyFonts(new JSONArray("[[\"serif\"]]"), new HashMap<String, String>());
    }
}
