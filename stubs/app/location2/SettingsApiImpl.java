// Stand-in for Play services' SettingsApi implementation (location.internal, renamed).
package app.location2;

import app.location.SettingsApi;

public final class SettingsApiImpl implements SettingsApi {
}
