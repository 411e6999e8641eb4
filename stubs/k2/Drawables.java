// Stand-in for Play services base's R.drawable (obfuscated k2): the availability notification's action icon.
package k2;

public final class Drawables {
    public static final int actionIcon = android.R.drawable.stat_sys_warning;

    private Drawables() {
    }
}
