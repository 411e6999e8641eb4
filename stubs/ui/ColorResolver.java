// Stand-in for androidx.core.content.ContextCompat under a renamed name (getColor inherited).
package ui;

public class ColorResolver extends androidx.core.content.ContextCompat {
}
