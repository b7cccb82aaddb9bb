/*
 * Uses reflection over R's nested classes to check that each type's int ids are unique and share
 * one upper-16-bit prefix whose high byte is 0x7f.
 */
package com.dalbeno.mobilecmd.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {

    /** Within each type the ids are distinct and share one 0x7fTT prefix; no two types share a prefix. */
    @Test
    public void idsAreDistinctAndCarryTheirTypePrefix() throws IllegalAccessException {
        Map<Integer, String> typeOfPrefix = new HashMap<Integer, String>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // Skipped because a type with no fields has no first id to take a prefix from.
            if (fields.length == 0) {
                continue;
            }
            // The first field sets the expected prefix: 0x7f020001 gives 0x7f02, whose high byte
            // 0x7f is checked next.
            int prefix = fields[0].getInt(null) >>> 16;
            assertEquals(type.getSimpleName() + " prefix", 0x7f, prefix >>> 8);
            // put returns the type already holding this prefix, so a non-null result means two
            // types collide.
            String other = typeOfPrefix.put(prefix, type.getSimpleName());
            assertEquals("types sharing prefix " + Integer.toHexString(prefix), null, other);
            Set<Integer> seen = new HashSet<Integer>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " prefix", prefix, id >>> 16);
                assertTrue(name + " duplicates another id", seen.add(id));
            }
        }
    }
}
