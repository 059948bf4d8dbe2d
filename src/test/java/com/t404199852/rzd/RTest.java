/*
 * Checks through reflection that R's ids follow a packed layout: top byte 0x7f, the next byte
 * naming the resource type, and no id repeated. It also checks that the SwipeListView2 index
 * fields point at the matching attr ids and that the array is ascending.
 */
package com.t404199852.rzd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

class RTest {

    @Test
    void idsAreDistinctAndCarryPackageAndTypeBytes() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds arrays and index fields rather than ids, so it is left out of the id
            // checks.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> typeBytes = new TreeSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // put returns the name already stored under this id, so a non-null result means
                // two fields share one id.
                String other = names.put(id, name);
                assertNull(other, name + " repeats the id of " + other);
                assertEquals(0x7f, id >>> 24, name);
                // For example, 0x7f030001 gives (0x7f030001 >> 16) & 0xff = 0x03.
                typeBytes.add((id >> 16) & 0xff);
            }
            // Every field of one nested class must carry the same type byte, and no other class
            // may reuse it.
            assertEquals(1, typeBytes.size(), type.getSimpleName() + " type bytes " + typeBytes);
            String owner = typeOwners.put(typeBytes.iterator().next(), type.getSimpleName());
            assertNull(owner, type.getSimpleName() + " shares its type byte with " + owner);
        }
    }

    @Test
    void swipeListView2IndicesPointAtTheirAttrsInAscendingOrder() throws Exception {
        int[] attrs = R.styleable.SwipeListView2;
        int indices = 0;
        for (Field field : R.styleable.class.getFields()) {
            if (field.getName().startsWith("SwipeListView2_")) {
                String attr = field.getName().substring("SwipeListView2_".length());
                // A field SwipeListView2_foo holds a position in the array, and the entry at that
                // position must equal R.attr.foo.
                assertEquals(R.attr.class.getField(attr).getInt(null), attrs[field.getInt(null)], field.getName());
                indices++;
            }
        }
        // The count of index fields must equal the array length.
        assertEquals(attrs.length, indices);
        int[] sorted = attrs.clone();
        Arrays.sort(sorted);
        // Sorting a copy and comparing it with the original requires attrs to be ascending
        // already.
        assertArrayEquals(sorted, attrs);
    }
}
