/*
 * Tests EvidenciaListActivity on a stored document with status "P". The list is opened with the
 * document's list item as its extra. Row 0 of the RecyclerView is the document header and each
 * later row is one evidence type, so items.get(i) belongs to row i + 1. The tests cover deleting a
 * photo with its file, opening the camera, saving a note, opening a video preview, and pinch zoom
 * in FullImageActivity.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EvidenciaListActivityTest {
    private DatabaseHelper db;
    private int idRecibo;

    @Before
    public void record() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // TestServer.bicoRecord stores the document with status "P" and returns its id, which
        // saveImagen and getEvidencias use below.
        idRecibo = TestServer.bicoRecord(db, "P");
    }

    @After
    public void close() {
        db.close();
    }

    // The evidence list as the record list opens it: the record's list item as the (hidden-keyed) extra.
    private EvidenciaListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvidenciaListActivity.class);
        // The first list item from getHuertos is the stored document, passed under the empty key
        // the activity reads.
        intent.putExtra("", db.getHuertos().get(0));
        return Robolectric.buildActivity(EvidenciaListActivity.class, intent).setup().get();
    }

    @Test
    public void aTakenPhotoIsDeletedWithItsFileAfterConfirming() throws Exception {
        int idImagen = db.saveImagen(idRecibo, 1, "frente.jpg");
        EvidenciaItem taken = db.getEvidencias(RuntimeEnvironment.getApplication(), idRecibo).get(0);
        // The path comes from the evidence item itself. An empty file created there shows whether
        // the delete removes it.
        File photo = new File(taken.getImagenPath(RuntimeEnvironment.getApplication()));
        new FileOutputStream(photo).close();

        EvidenciaListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three children: the header and two evidence types.
        assertEquals(3, list.getChildCount());
        assertEquals("B-100", ((TextView) list.getChildAt(0).findViewById(R.id.txtBicoTitle)).getText().toString());
        View row = list.getChildAt(1);
        assertEquals("Frente del camión", ((TextView) row.findViewById(R.id.labelDesc)).getText().toString());

        row.findViewById(R.id.btnDeletePhoto).performClick();
        // Nothing is deleted until the confirmation's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(photo.exists());
        assertNull(db.getEvidencias(activity, idRecibo).get(0).getImagenName());
        // A second deleteImagen returns false, because the image row is already gone.
        assertFalse(db.deleteImagen(idImagen));
        // The in-memory list is updated too, not only the table.
        assertNull(activity.items.get(0).getImagenName());
    }

    @Test
    public void addingAPhotoOpensTheCameraForTheEvidenceType() {
        EvidenciaListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(2).findViewById(R.id.btnAddPhoto).performClick();

        // Started for a result, so the camera can send the taken photo back to this list.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraViewActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(camera.getExtras() != null);
    }

    @Test
    public void aNoteIsSavedOnTheRecord() {
        EvidenciaListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 0's observation button opens a dialog whose view is the EditText filled next.
        list.getChildAt(0).findViewById(R.id.btnBicoObservation).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Carga revisada");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The note is stored followed by "@".
        assertEquals("Carga revisada@", db.getObservation(idRecibo));
    }

    // The hidden suffix test (ItemActionListener.java:98) takes every evidence for a video.
    @Test
    public void tappingAnEvidenceOpensItsPreviewWithTheFile() throws Exception {
        db.saveImagen(idRecibo, 1, "frente.mp4");
        EvidenciaListActivity activity = open();
        // The video's path is taken from the first item, and the file is created before the tap so
        // the preview has something to play.
        String path = activity.items.get(0).getImagenPath(activity);
        new FileOutputStream(path).close();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(1).findViewById(R.id.imgEvidencia).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        // The preview is built from the very intent the list started, to check that it passes the
        // same path on.
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        assertEquals(path, shadowOf((VideoView) preview.findViewById(R.id.videoEvidenciaFull)).getVideoPath());
        assertFalse(preview.isFinishing());
    }

    // The photo's full screen (ItemActionListener.java:116): two fingers spread to twice their distance.
    @Test
    public void pinchScalesThePhotoByTheSpreadOfTheFingers() {
        // The image name goes under the empty key, as the list starts this activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class).putExtra("", "x.jpg");
        View photo = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get()
                .findViewById(R.id.imgEvidenciaFull);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // The pointer index 1 is shifted into the action, which marks the second finger going
        // down.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 200));
        // The second finger moves from 200 to 300, so the spread grows from 100 to 200 px. The
        // ratio 200 / 100 = 2 is the scale asserted.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 300));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 300));

        assertEquals(2f, photo.getScaleX(), 0.01f);
    }

    private static MotionEvent touch(int action, float... xs) {
        // One pointer per x given, with pointer id equal to its index and y always 0.
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            pointers[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
        }
        // Down time and event time are 0. Meta and button state are 0, x and y precision 1, and
        // device, edge flags, source and flags 0.
        return MotionEvent.obtain(0, 0, action, xs.length, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
