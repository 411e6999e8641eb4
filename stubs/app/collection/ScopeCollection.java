// Stand-in for androidx.collection.ArraySet (renamed): a Set.
package app.collection;

import java.util.LinkedHashSet;

public class ScopeCollection<E> extends LinkedHashSet<E> {
}
