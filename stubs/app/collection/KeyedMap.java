// Stand-in for androidx.collection.ArrayMap (renamed), a SimpleArrayMap (SimpleMap): a Map.
package app.collection;

public class KeyedMap<K, V> extends SimpleMap<K, V> {
}
