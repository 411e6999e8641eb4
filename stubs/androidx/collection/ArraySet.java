// Stand-in for androidx.collection.ArraySet (published only on Google's repository): a Set, in the order of
// insertion.
package androidx.collection;

import java.util.LinkedHashSet;

/**
 * Keeps insertion order, whereas androidx orders by hash.
 */
public class ArraySet<E> extends LinkedHashSet<E> {
}
