// Stand-in for androidx.collection.ArrayMap (renamed; published only on Google's repository): a Map.
package collection;

import java.util.LinkedHashMap;

public class CompactMap<K, V> extends LinkedHashMap<K, V> {
}
