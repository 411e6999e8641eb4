// Stand-in for Material's R.attr (obfuscated name; Material is published only as an AAR): the attributes that
// app/widget reads, as the platform theme names them (w = checkboxStyle, f = colorControlActivated,
// h = colorOnSurface as colorForeground, k = colorSurface as colorBackground).
package h3;

public final class c_2 {
    public static final int f = android.R.attr.colorControlActivated;
    public static final int h = android.R.attr.colorForeground;
    public static final int k = android.R.attr.colorBackground;
    public static final int w = android.R.attr.checkboxStyle;
}
