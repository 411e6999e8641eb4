// Stand-in for androidx.core.content.ContextCompat under a renamed name (check = checkSelfPermission).
package checks;

public class PermissionStatus extends PermissionChecker {
}
