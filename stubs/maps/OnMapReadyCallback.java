// Stand-in for Play services maps' OnMapReadyCallback: told when the map is ready.
package maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
