/*
 * Checks that JSonUtils.parseObjectWithoutException reads well-formed JSON, both as a plain object
 * and into a KeyValue, and returns null for text that is not the expected JSON.
 */
package com.seldavio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.seldafen.list.KeyValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Replies that are not the expected JSON give null instead of an exception. */
@RunWith(RobolectricTestRunner.class)
public class JSonUtilsTest {

    @Test
    public void parsesJsonAndAnswersNullOnBadText() {
        assertEquals("v", JSonUtils.parseObjectWithoutException("{\"k\":\"v\"}").getString("k"));
        assertEquals("a", JSonUtils.parseObjectWithoutException("{\"key\":\"a\"}", KeyValue.class).getKey());

        // Form-style text is not JSON and gives null.
        assertNull(JSonUtils.parseObjectWithoutException("card_id=1&x"));
        // A JSON array cannot become a KeyValue object, so the typed form also gives null.
        assertNull(JSonUtils.parseObjectWithoutException("[1,2]", KeyValue.class));
    }
}
