// Stand-in for androidx.collection.SimpleArrayMap (published only on Google's repository): a Map, in the order
// of insertion.
package androidx.collection;

import java.util.LinkedHashMap;

/**
 * Insertion order, whereas androidx orders by hash.
 */
public class SimpleArrayMap<K, V> extends LinkedHashMap<K, V> {
}
