// Stand-in: androidx.collection.ArrayMap under its obfuscated name (app.collection.KeyedMap).
package m;

public class a_2<K, V> extends app.collection.KeyedMap<K, V> {
}
