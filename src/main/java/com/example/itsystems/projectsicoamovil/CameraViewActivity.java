/*
 * Runs one capture using the intent's settings. A single button either takes a photo at once or,
 * for video, starts recording on the first press and stops on the second press or when the maximum
 * duration is reached. Every successful capture ends in finishWithFile, which replaces the
 * evidence type's database row with the new file name and returns the position, the name and the
 * new row id. Any failure returns RESULT_CANCELED with no data. The recorder field is the only
 * state shared by the start, stop, info-listener and destroy paths.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;

import java.io.File;
import java.io.IOException;

import app.date.VideoRecorderConfig;
import app.text.StringDecoder;
import camera.CameraSource;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Takes the photo (or records the video) of one evidence type of a harvest document, for
 * EvidenciaListActivity: stores the file with the evidence files and its row in the database, and returns
 * [position, file name, image row id]. The extras are keyed as ItemActionListener and
 * EvidenciaListActivity key them.
 */
public class CameraViewActivity extends AppCompatActivity {

    /**
     * Capture settings are read once from the intent in onCreate; the defaults given there apply
     * when an extra is absent.
     */
    private int position;
    private int idEvidencia;
    private int idRecibo;
    private boolean video;
    private boolean georeferencial;
    private int calidadVideo;
    private int pesoVideo;
    private int duracionSegundos;

    private ImageView preview;
    private MediaRecorder recorder;
    private EvidenciaItem file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_view);

        Intent intent = getIntent();
        position = intent.getIntExtra(StringDecoder.decode(81, ""), 0);
        idEvidencia = intent.getIntExtra(StringDecoder.decode(6, ""), 0);
        idRecibo = intent.getIntExtra(StringDecoder.decode(95, ""), 0);
        video = intent.getBooleanExtra(StringDecoder.decode(142, ""), false);
        georeferencial = intent.getBooleanExtra(StringDecoder.decode(4, ""), false);
        // When the extras are missing, the defaults are 360 for video quality, 1 for weight and 10
        // seconds for duration. All three are passed unchanged to VideoRecorderConfig.
        calidadVideo = intent.getIntExtra(StringDecoder.decode(-10, ""), 360);
        pesoVideo = intent.getIntExtra(StringDecoder.decode(-60, ""), 1);
        duracionSegundos = intent.getIntExtra(StringDecoder.decode(100, ""), 10);

        preview = findViewById(R.id.imgCameraPreview);
        Button capture = findViewById(R.id.btnCapture);
        // A non-null recorder means a recording is under way, so the same button alternates
        // between starting and stopping it.
        capture.setOnClickListener(v -> {
            if (!video) {
                takePhoto();
            } else if (recorder == null) {
                startVideo();
            } else {
                stopVideo();
            }
        });
    }

    // The new file, named after the document, the evidence type and the time, in the evidence folder.
    private File newFile(String suffix) {
        file = new EvidenciaItem();
        // Example: document 7 and evidence type 3 at millisecond t give 7_3_t.jpg. The time part
        // gives repeated captures of the same type different names.
        file.setImagenName(idRecibo + "_" + idEvidencia + "_" + System.currentTimeMillis() + suffix);
        return new File(file.getImagenPath(this));
    }

    private void takePhoto() {
        File out = newFile(".jpg");
        try {
            Bitmap frame = new CameraSource().takePicture(out);
            preview.setImageBitmap(frame);
            // EXIF tagging runs only for georeferencial types. An IOException from tagging cancels
            // the capture, the same as a failed photo.
            if (georeferencial) {
                tagLocation(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        finishWithFile();
    }

    // The device's last known position in the photo's EXIF data, when there is one.
    private void tagLocation(File out) throws IOException {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        try {
            // Reads only the GPS provider's cached fix. No new fix is requested, so the position
            // may be old or absent.
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            // Without location permission the photo is kept untagged and the capture still
            // succeeds.
            e.printStackTrace();
        }
        if (location == null) {
            return;
        }
        ExifInterface exif = new ExifInterface(out.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(location.getLatitude()));
        // EXIF stores the magnitude in the value and the hemisphere in the reference tag, which is
        // why dms works on the absolute value.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, location.getLatitude() < 0 ? "S" : "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(location.getLongitude()));
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, location.getLongitude() < 0 ? "W" : "E");
        exif.saveAttributes();
    }

    // Degrees as EXIF writes them: "degrees/1,minutes/1,thousandths of seconds/1000".
    private static String dms(double degrees) {
        // Example: -19.5432 becomes 19.5432, so d = 19. Then 0.5432 * 60 = 32.592 gives m = 32,
        // and 0.592 * 60000 = 35520, giving 19/1,32/1,35520/1000.
        double value = Math.abs(degrees);
        int d = (int) value;
        value = (value - d) * 60;
        int m = (int) value;
        long s = Math.round((value - m) * 60000);
        return d + "/1," + m + "/1," + s + "/1000";
    }

    private void startVideo() {
        File out = newFile(".mp4");
        // The field is assigned before setup so the catch block can release the recorder.
        // MediaRecorder requires the sources to be set before the output format and encoders, and
        // all of them before prepare.
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            VideoRecorderConfig.configure(recorder, calidadVideo, pesoVideo, duracionSegundos);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(out.getAbsolutePath());
            recorder.setOnInfoListener((mr, what, extra) -> {
                // Fires when the recorder's maximum duration is reached and ends the recording the
                // same way a second press would.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopVideo();
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // Any setup or start failure releases the recorder and clears the field, so onDestroy
            // does not release it again, and then the capture is cancelled.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void stopVideo() {
        // Guards against a second stop, such as a press that arrives after the duration limit has
        // already stopped the recording.
        if (recorder == null) {
            return;
        }
        // The recorder is released and cleared even when stop throws. In that case the exception
        // propagates and finishWithFile is not reached.
        try {
            recorder.stop();
        } finally {
            recorder.release();
            recorder = null;
        }
        finishWithFile();
    }

    private void finishWithFile() {
        DatabaseHelper db = new DatabaseHelper(this);
        // saveImagen first deletes any earlier picture row for this document and type, so the
        // returned id belongs to the new row.
        int idImagen = db.saveImagen(idRecibo, idEvidencia, file.getImagenName());
        db.close();
        Intent data = new Intent();
        data.putExtra(StringDecoder.decode(5, ""), position);
        data.putExtra(StringDecoder.decode(3, ""), file.getImagenName());
        data.putExtra(StringDecoder.decode(51, ""), idImagen);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases a recorder that is still recording when the activity is destroyed, which frees
        // the camera and microphone.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
