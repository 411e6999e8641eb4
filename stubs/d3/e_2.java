// Stand-in for Play services maps' Gap (obfuscated d3.e_2): a gap of a line pattern, length in pixels.
package d3;

import app.maps.PatternItem;

public final class e_2 extends PatternItem {
    public e_2(float length) {
        super(2, Math.max(length, 0.0f));
    }
}
