// Stand-in for androidx.core.content.ContextCompat under a renamed name (getDrawable inherited).
package compat;

public class PermissionChecker extends androidx.core.content.ContextCompat {
}
