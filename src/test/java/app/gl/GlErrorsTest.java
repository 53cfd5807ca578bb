/*
 * Checks that GlErrors.getErrorMessage maps numeric error codes to their messages, including a
 * separate tessellator range.
 */
package app.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GlErrorsTest {
    @Test
    public void errorCodesGiveTheirMessages() {
        assertEquals("no error", GlErrors.getErrorMessage(0));
        assertEquals("out of memory", GlErrors.getErrorMessage(100902));
        // tessellator codes read their own table, the last of them too
        assertEquals("gluTessBeginPolygon() must precede a gluTessEndPolygon()", GlErrors.getErrorMessage(100151));
        assertEquals("need combine callback", GlErrors.getErrorMessage(100156));
        // Code 100158 gives an empty string while 1280 gives null, so an empty message and a
        // missing one are different results.
        assertEquals("", GlErrors.getErrorMessage(100158));
        assertNull(GlErrors.getErrorMessage(1280));
    }
}
