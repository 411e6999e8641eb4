// Stand-in for androidx.core.content.ContextCompat under a renamed name (getColor inherited).
package app.res;

public class ColorHelper extends androidx.core.content.ContextCompat {
}
