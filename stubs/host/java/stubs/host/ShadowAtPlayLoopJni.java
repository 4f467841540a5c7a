package stubs.host;

import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopJni;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native audio loop behind AtPlayLoopJni (host runs under Robolectric only): it
 * opens and closes without a device and renders silence.
 */
@Implements(AtPlayLoopJni.class)
public class ShadowAtPlayLoopJni {

    @Implementation
    protected boolean open() {
        return true;
    }

    @Implementation
    protected boolean close() {
        return true;
    }

    @Implementation
    protected void audioLoopWillStart() {
    }

    @Implementation
    protected void audioLoopDidStop() {
    }

    @Implementation
    protected int renderCallback(byte[] buffer, int length) {
        Arrays.fill(buffer, 0, Math.min(length, buffer.length), (byte) 0);
        return length;
    }
}
