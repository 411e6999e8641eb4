/*
 * Styles map polylines by their tag and computes the mean point of a coordinate list. The pattern
 * lists are built once in the static initializer. applyPattern picks one of them, along with a
 * stroke color and z-index, by exact tag match and falls back to no pattern.
 */
package app.date;

import com.google.android.gms.maps.model.LatLng;

import app.maps.Dash;
import app.maps.Dot;
import app.maps.Gap;
import app.maps.PatternItem;
import app.maps.Polyline;

import app.location.TextUtil;
import strings.StringDecoder;

import java.util.Arrays;
import java.util.List;

public class PolylineStyles {

    private static PatternItem dotPattern;
    private static PatternItem dashPattern;
    private static PatternItem gapPattern;
    private static List<PatternItem> dashGapPattern;
    private static List<PatternItem> dotDashPattern;

    static {
        // A PatternException is swallowed and leaves the later fields null, so styling then passes
        // null patterns.
        try {
            dotPattern = new Dot();
            dashPattern = new Dash(20.0F);
            gapPattern = new Gap(20.0F);
            // Both lists reuse the same item instances, and 20.0F is both the dash length and the
            // gap length.
            dashGapPattern = Arrays.asList(dashPattern, gapPattern);
            dotDashPattern = Arrays.asList(dotPattern, dashPattern, gapPattern, dashPattern);
        } catch (PatternException ignored) {
        }
    }

    /**
     * Plain average of the latitudes and longitudes, so (0,0) and (2,4) give (1,2). An empty list
     * divides 0.0 by 0 and yields NaN for both.
     */
    public static LatLng computeCentroid(List<LatLng> locations) {
        double[] centroid = { 0.0, 0.0 };

        for (int i = 0; i < locations.size(); i++) {
            centroid[0] += locations.get(i).latitude;
            centroid[1] += locations.get(i).longitude;
        }

        int totalPoints = locations.size();
        return new LatLng(centroid[0] / totalPoints, centroid[1] / totalPoints);
    }

    public static void applyPattern(Polyline polyline){
        // A null tag becomes empty, which matches neither style and takes the fallback.
        String tag = (polyline.getTag() != null) ? polyline.getTag().toString() : "";
        List<PatternItem> pattern = null;
        int strokeColor;
        int zIndex;
        int key;
        if (tag.equals(TextUtil.transform((key = TextUtil.randomKey()) * 4 % key == 0 ? "" : StringDecoder.transform(48, ""), 6))) {
            pattern = dashGapPattern;
            strokeColor = Integer.parseInt("0") != 0 ? 1 : -1426479067;
            zIndex = -1434335356;
        } else if (tag.equals(TextUtil.transform((key = TextUtil.randomKey()) * 2 % key == 0 ? "" : StringDecoder.transform(32, ""), 1189))) {
            pattern = dotDashPattern;
            strokeColor = -1426751721;
            zIndex = -1426479067;
        } else {
            pattern = null;
            strokeColor = -16777216;
            zIndex = -1;
        }

        polyline.setPattern(pattern);

        if (Integer.parseInt("0") == 0) {
            // The test always holds, so every polyline gets width 8 whatever its tag.
            polyline.setWidth(8);
        }
        polyline.setColor(strokeColor);
        polyline.setZIndex(zIndex);
    }
}
