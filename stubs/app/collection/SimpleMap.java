// Stand-in: androidx.collection.SimpleArrayMap under another renamed name (collection.LookupMap): a Map.
package app.collection;

public class SimpleMap<K, V> extends collection.LookupMap<K, V> {
}
