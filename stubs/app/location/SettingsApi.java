// Stand-in for Play services' SettingsApi: the location settings API (the app makes no settings calls).
package app.location;

public interface SettingsApi {
}
