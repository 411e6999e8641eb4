// Stand-in for the device camera (a device, not a library): a still camera whose every picture is a frame of
// one solid colour, written as a real JPEG file.
package camera;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraSource {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private static final int COLOUR = Color.rgb(46, 125, 50);

    // Takes a picture into the file (JPEG); the frame is returned for a preview.
    public Bitmap takePicture(File file) throws IOException {
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(COLOUR);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!frame.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG not written: " + file);
            }
        }
        return frame;
    }
}
