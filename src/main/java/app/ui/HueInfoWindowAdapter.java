/*
 * Fills one map info window from a marker title that packs four values separated by semicolons.
 * The view is inflated once in the constructor and reused for every marker; b writes the texts
 * into it and returns it, while a returns null.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.R;
import maps.GoogleMap;
import app.maps.Marker;

import cipher.StringCipher;
import strings.StringDecoder;

public class HueInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final View infoView;

    public HueInfoWindowAdapter(Context context) {
        this.infoView = LayoutInflater.from(context).inflate(R.layout.hue_info_window, null);
    }

    @Override
    public View a(Marker marker) {
        return null;
    }

    @Override
    public View b(Marker marker) {
        if (marker.getTitle() !=null) {
            // Title "A;B;C;D" sets the first three fields to A, B and C and the last to a decoded
            // prefix plus D; fewer than four parts throws ArrayIndexOutOfBoundsException.
            String[] data = marker.getTitle().split(";");
            ((TextView) infoView.findViewById(R.id.huerto)).setText(data[0]);
            ((TextView) infoView.findViewById(R.id.sader)).setText(data[1]);
            ((TextView) infoView.findViewById(R.id.municipio)).setText(data[2]);
            int key = StringDecoder.key();
            ((TextView) infoView.findViewById(R.id.documentar))
                    .setText(StringDecoder.decode(key * 2 % key == 0 ? "V|w`{rvm{i<y{qtsm#``&wge\u00e7lcca50"
                            : StringCipher.decode(3, "e`c1=i0;j6n9l$+wrrt,!,|.!y/\u007f}:daf6?5?i="), 18) + data[3]);
        }

        return infoView;
    }
}
