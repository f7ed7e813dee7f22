/*
 * Tests the shared EncodeEngine singleton. Text encrypted under the current key decrypts back, and
 * switching the key type makes old ciphertext unreadable. distFinger gives a stable 64-character
 * fingerprint of 0s and 1s that tells two mirrored images apart.
 */
package com.quarotia.encodelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodeEngineTest {
    /**
     * Every test gets the same instance, so a key switch made in one test would carry into the
     * others unless it is undone.
     */
    private final EncodeEngine engine = EncodeEngine.getsInstance();

    @Test
    public void encryptThenDecryptGivesTextBack() {
        String cipher = engine.encrypt("hosts");
        assertNotEquals("hosts", cipher);
        assertEquals("hosts", engine.decrypt(cipher));
    }

    @Test
    public void switchKeysChangesTheKey() {
        String key0 = engine.getKey();
        String cipher = engine.encrypt("hosts");
        try {
            engine.switchKeys(1);
            assertEquals(1, engine.getType());
            assertNotEquals(key0, engine.getKey());
            // Ciphertext made under key type 0 does not decrypt under type 1 and gives null
            // instead of throwing.
            assertNull(engine.decrypt(cipher));
        } finally {
            // Switches back to type 0 even when an assertion fails, so the shared engine is left
            // as it was found.
            engine.switchKeys(0);
        }
    }

    @Test
    public void distFingerTellsPicturesApart() {
        Bitmap left = halves(Color.WHITE, Color.BLACK);
        String finger = engine.distFinger(left);
        // One character per bit of a 64-bit fingerprint.
        assertTrue(finger.matches("[01]{64}"));
        assertEquals(finger, engine.distFinger(left));
        assertNotEquals(finger, engine.distFinger(halves(Color.BLACK, Color.WHITE)));
        assertNull(engine.distFinger(null));
    }

    private static Bitmap halves(int leftColor, int rightColor) {
        // A 32 by 32 image split at x = 16, so swapping the two colours gives its mirror image.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                bitmap.setPixel(x, y, x < 16 ? leftColor : rightColor);
            }
        }
        return bitmap;
    }
}
