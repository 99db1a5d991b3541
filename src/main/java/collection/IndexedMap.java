/*
 * A small insertion-ordered map kept as two parallel lists, where index i of keys belongs to index
 * i of values. Lookups scan keys with equals, so each put costs time in proportion to size.
 */
package collection;

import java.util.ArrayList;

/**
 * Key and value pairs in the order they were put; putting a key again replaces its value.
 */
public final class IndexedMap {

    public int size;

    public final ArrayList<Object> keys;

    public final ArrayList<Object> values;

    public IndexedMap() {

        this(0);
    }

    public IndexedMap(
            final int capacity) {

        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public final Object put(
            final Object key,
            final Object value) {

        // indexOf also matches null, so a null key is stored and replaced like any other key.
        final int index = keys.indexOf(key);

        if (index >= 0) {
            // Returns the old value: put("a", 1), put("b", 2), put("a", 3) returns 1 on the third
            // call, keeps size at 2 and prints as {a=3, b=2}.
            return values.set(index, value);
        }

        keys.add(key);
        values.add(value);
        size++;
        // Null means a new key, but replacing a null value also returns null, so the result can't
        // tell the two cases apart.
        return null;
    }

    public final Object keyAt(
            final int index) {

        return keys.get(index);
    }

    public final Object valueAt(
            final int index) {

        return values.get(index);
    }

    @Override
    public final String toString() {

        final StringBuilder text = new StringBuilder("{");

        for (int index = 0; index < size; index++) {
            text.append(index > 0 ? ", " : "").append(keys.get(index)).append('=').append(values.get(index));
        }
        return text.append('}').toString();
    }
}
