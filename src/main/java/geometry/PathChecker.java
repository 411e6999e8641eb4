/*
 * isOnPath tests the distance to every edge first and counts crossings only if no edge is close.
 * Both loops pair each vertex with the one before it, starting from the last, so the polygon
 * closes without repeating its first vertex. Longitudes are always taken relative to the point and
 * wrapped.
 */
package geometry;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

// Whether a point lies on or inside a closed polygon given by its vertices (the last joins the first).
// Edges are great-circle arcs (geodesic) or rhumb lines; "on" means within TOLERANCE_METERS of an edge.
public final class PathChecker {
    private static final double EARTH_RADIUS_METERS = 6371009.0;
    private static final double TOLERANCE_METERS = 0.1;

    private PathChecker() {
    }

    public static boolean isOnPath(LatLng point, List<LatLng> path, boolean geodesic) {
        if (point == null || path == null || path.isEmpty()) {
            return false;
        }
        return isNearEdge(point, path) || contains(point, path, geodesic);
    }

    // Counts the edges that cross the point's meridian north of it: an odd count is inside.
    private static boolean contains(LatLng point, List<LatLng> path, boolean geodesic) {
        double lat = Math.toRadians(point.latitude);
        int crossings = 0;
        LatLng previous = path.get(path.size() - 1);
        for (LatLng current : path) {
            double lng1 = wrap(Math.toRadians(previous.longitude - point.longitude));
            double lng2 = wrap(Math.toRadians(current.longitude - point.longitude));
            double lat1 = Math.toRadians(previous.latitude);
            double lat2 = Math.toRadians(current.latitude);
            previous = current;
            // Skips edges whose ends lie on the same side of the point's meridian, with 0 grouped
            // on the west side so a vertex on the meridian is counted once. Also skips edges
            // spanning π or more, which cross the opposite meridian instead.
            if ((lng1 > 0) == (lng2 > 0) || Math.abs(lng2 - lng1) >= Math.PI) {
                continue;
            }
            if (geodesic) {
                // the great circle through both ends, at the point's longitude
                double tanLat = (Math.tan(lat1) * Math.sin(lng2) - Math.tan(lat2) * Math.sin(lng1)) / Math.sin(lng2 - lng1);
                if (tanLat > Math.tan(lat)) {
                    crossings++;
                }
            } else {
                // a straight line on the Mercator projection
                double y1 = mercator(lat1);
                double y2 = mercator(lat2);
                // Interpolates linearly in Mercator y at relative longitude 0; mercator rises with
                // latitude, so comparing y compares latitudes.
                double y = y1 + (y2 - y1) * (0 - lng1) / (lng2 - lng1);
                if (y > mercator(lat)) {
                    crossings++;
                }
            }
        }
        // Example: for the point (0.5, 0) in the square with latitudes 0 to 1 and longitudes -1 to
        // 1, only the top edge counts, giving one crossing, so the point is inside.
        return crossings % 2 == 1;
    }

    // Distance from the point to each edge, in metres on a local plane around the point.
    private static boolean isNearEdge(LatLng point, List<LatLng> path) {
        double cosLat = Math.cos(Math.toRadians(point.latitude));
        LatLng previous = path.get(path.size() - 1);
        for (LatLng current : path) {
            double x1 = wrap(Math.toRadians(previous.longitude - point.longitude)) * cosLat * EARTH_RADIUS_METERS;
            double y1 = Math.toRadians(previous.latitude - point.latitude) * EARTH_RADIUS_METERS;
            double x2 = wrap(Math.toRadians(current.longitude - point.longitude)) * cosLat * EARTH_RADIUS_METERS;
            double y2 = Math.toRadians(current.latitude - point.latitude) * EARTH_RADIUS_METERS;
            previous = current;
            double dx = x2 - x1;
            double dy = y2 - y1;
            double lengthSquared = dx * dx + dy * dy;
            // t is the clamped projection of the origin, which is the point, onto the edge; a
            // repeated vertex gives length 0 and t 0, so the distance is measured to that vertex.
            double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, -(x1 * dx + y1 * dy) / lengthSquared));
            // Example: a point 0.000001 degree north of an east-west edge is about 0.111 m away,
            // just over the 0.1 m tolerance.
            if (Math.hypot(x1 + t * dx, y1 + t * dy) <= TOLERANCE_METERS) {
                return true;
            }
        }
        return false;
    }

    private static double wrap(double radians) {
        double wrapped = (radians + Math.PI) % (2 * Math.PI);
        // Maps any angle into [-π, π), so 3π/2 becomes -π/2. Java's % keeps the sign, so -3π/2
        // first gives -π/2, which is shifted to π/2.
        return (wrapped < 0 ? wrapped + 2 * Math.PI : wrapped) - Math.PI;
    }

    private static double mercator(double lat) {
        return Math.log(Math.tan(lat * 0.5 + Math.PI / 4));
    }
}
