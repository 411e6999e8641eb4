// Stand-in for androidx.collection.ArrayMap (published only on Google's repository): a Map, and an
// app.collection.KeyedMap, the name under which AvailabilityException takes it.
package androidx.collection;

public class ArrayMap<K, V> extends app.collection.KeyedMap<K, V> {
}
