/*
 * Turns lines that are already split into PointModel vertices, in input order. The first bad line
 * aborts the whole parse with an IOException that quotes that line. An empty input gives an empty
 * list.
 */
package util;

import android.content.Context;

import com.example.itsystems.projectsicoamovil.Models.PointModel;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

// The vertices of an orchard polygon from the lines of its cached polygon file: one vertex per line, in order,
// each line being the orchard's key, the latitude and the longitude in degrees.
public final class PolygonParser {
    private PolygonParser() {
    }

    public static List<PointModel> parse(Context context, List<String[]> lines) throws IOException, GeneralSecurityException {
        List<PointModel> points = new ArrayList<>();
        for (String[] fields : lines) {
            // Exactly three fields are required, so a line split into 2 or 4 parts stops the
            // parse.
            if (fields.length != 3) {
                throw new IOException("Polygon line is not key, latitude, longitude: " + String.join(",", fields));
            }
            try {
                // Field 0 is only used in error messages. Coordinates are trimmed before parsing,
                // so " 19.4" becomes 19.4, while "19,4" fails.
                points.add(new PointModel(Double.parseDouble(fields[1].trim()), Double.parseDouble(fields[2].trim())));
            } catch (NumberFormatException e) {
                throw new IOException("Polygon line with bad coordinates: " + String.join(",", fields), e);
            }
        }
        return points;
    }
}
