package app.date;

import com.google.android.gms.maps.model.LatLng;

import app.location.TextUtil;
import strings.StringDecoder;

import java.util.Arrays;
import java.util.List;

public class PolylineStyles {

    private static d3.n_2 dotPattern;
    private static d3.n_2 dashPattern;
    private static d3.n_2 gapPattern;
    private static List<d3.n_2> dashGapPattern;
    private static List<d3.n_2> dotDashPattern;

    static {
        try {
            dotPattern = new d3.f_2();
            dashPattern = new d3.g_2(20.0F);
            gapPattern = new d3.e_2(20.0F);
            dashGapPattern = Arrays.asList(dashPattern, gapPattern);
            dotDashPattern = Arrays.asList(dotPattern, dashPattern, gapPattern, dashPattern);
        } catch (PatternException ignored) {
        }
    }

    public static LatLng computeCentroid(List<LatLng> locations) {
        double[] centroid = { 0.0, 0.0 };

        for (int i = 0; i < locations.size(); i++) {
            centroid[0] += locations.get(i).b;
            centroid[1] += locations.get(i).c;
        }

        int totalPoints = locations.size();
        return new LatLng(centroid[0] / totalPoints, centroid[1] / totalPoints);
    }

    public static void applyPattern(d3.o_2 polyline){
        String tag = (polyline.a() != null) ? polyline.a().toString() : "";
        List<d3.n_2> pattern = null;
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

        polyline.d(pattern);

        if (Integer.parseInt("0") == 0) {
            polyline.e(8.0F);
        }
        polyline.c(strokeColor);
        polyline.b(zIndex);
    }
}
