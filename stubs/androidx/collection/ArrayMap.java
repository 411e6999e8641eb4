// Stand-in for androidx.collection.ArrayMap (published only on Google's repository): a SimpleArrayMap.
package androidx.collection;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
