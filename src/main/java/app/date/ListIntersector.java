/*
 * Counts matches with a linear search of the array for each name.
 */
package app.date;

import java.util.Arrays;
import java.util.List;

// Counts how many names of a list are among the names of an array.
public class ListIntersector {

    public static int countCommon(List<String> names, String[] present) {
        List<String> here = Arrays.asList(present);
        int count = 0;
        for (String name : names) {
            // Every occurrence counts: names [a, a, b] checked against [a] gives 2.
            if (here.contains(name)) {
                count++;
            }
        }
        return count;
    }
}
