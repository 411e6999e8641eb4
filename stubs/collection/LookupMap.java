// Stand-in for androidx.collection.SimpleArrayMap (renamed): a Map.
package collection;

import java.util.HashMap;

public class LookupMap<K, V> extends HashMap<K, V> {
}
