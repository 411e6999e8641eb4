// Stand-in for androidx.core.content.ContextCompat under a renamed name (check = checkSelfPermission;
// getColor inherited).
package content;

public class PermissionChecker extends checks.PermissionChecker {
}
