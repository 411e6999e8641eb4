// Stand-in for Play services basement's R.string (renamed): the generic availability message.
package app.availability;

import com.example.itsystems.projectsicoamovil.R;

public final class GenericStrings {
    public static final int default_message = R.string.gms_message_default;

    private GenericStrings() {
    }
}
