/*
 * Checks by reflection that every field in R's nested classes has top byte 0x7f, a second byte
 * used by one nested class only, and a value no other field shares.
 */
package com.pritavo.books31525;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHasItsOwnTypeByteAndIdsAreUnique() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first class seen with a given second byte claims it, so 0x7f020001 claims
                // 0x02 for its class.
                assertEquals(name, type.getSimpleName(),
                        typeOwner.computeIfAbsent((id >> 16) & 0xff, b -> type.getSimpleName()));
                // Set.add returns false for a value already seen.
                assertTrue(name, ids.add(id));
            }
        }
    }
}
