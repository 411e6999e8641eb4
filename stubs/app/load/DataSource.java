// Stand-in for Glide's com.bumptech.glide.load.DataSource under a renamed name (Glide is published only as an AAR).
package app.load;

public enum DataSource {
    LOCAL
}
