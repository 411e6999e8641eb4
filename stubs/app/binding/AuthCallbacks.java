// Stand-in: Play services' IAccountAccessor under another of its renamed names (see ServiceInterface); the sign-in
// client hands it to the sign-in service.
package app.binding;

public interface AuthCallbacks extends ServiceInterface {
}
