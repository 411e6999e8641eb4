// Stand-in for Play services maps' Gap (beside the tree's Dash and Dot): a gap of a line pattern, length in pixels.
package app.maps;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(2, Math.max(length, 0.0f));
    }
}
