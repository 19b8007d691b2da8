/*
 * Checks that a ConfigSnapshot takes every field from its builder. Each field gets a distinct
 * value, and the values are compared as joined strings. settings is compared by identity, so the
 * snapshot must hold the builder's own settings object.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ConfigSnapshotTest {
    @Test
    public void takesEveryFieldFromBuilder() {
        ConfigSnapshotBuilder b = new ConfigSnapshotBuilder();
        b.title = "t";
        b.url = "u";
        b.path = "p";
        b.mimeType = "m";
        b.settings = new SnapshotSettings();
        b.label = "l";
        b.allowBack = true;
        b.allowZoom = false;
        b.showSplash = true;
        b.width = 3;
        b.height = 4;
        ConfigSnapshot s = new ConfigSnapshot(b);
        assertEquals("t u p m l", String.join(" ", s.title, s.url, s.path, s.mimeType, s.label));
        assertSame(b.settings, s.settings);
        assertEquals("true false true 3 4",
                s.allowBack + " " + s.allowZoom + " " + s.showSplash + " " + s.width + " " + s.height);
    }
}
