/*
 * Plays a video file full screen with media controls, taking the file path from an intent extra.
 * If the extra is missing, the file does not exist or playback fails, it shows a toast and closes.
 * The action bar's up arrow is handled through `onSupportNavigateUp`.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import errors.NavigationException;

import strings.StringDecoder;

public class VideoPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = 1;
        if (Integer.parseInt("0")==0) { layout = R.layout.activity_video_preview; }
        setContentView(layout);

        // The action bar can be null, depending on the theme, so it is checked before the up arrow
        // is enabled.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        int clave = 1, factor = 1, divisor = 1;
        if (Integer.parseInt("0")==0) {
            clave = TextUtil.key();
            factor = 4;
            divisor = clave;
        }
        // Clave del extra con la ruta del video
        String claveRuta = clave * factor % divisor != 0 ? StringDecoder.decode(23, "") : "";
        if (Integer.parseInt("0")==0) { claveRuta = TextUtil.transform(claveRuta, 69); }
        // `getStringExtra` returns null when the key is absent; that case is handled with the
        // missing-file case below.
        String videoPath = intent.getStringExtra(claveRuta);

        int vistaId = 1;
        if (Integer.parseInt("0")==0) { vistaId = R.id.videoEvidenciaFull; }
        VideoView videoView = (VideoView) findViewById(vistaId);

        // A null path and a path to a missing file both take the else branch.
        if (videoPath != null && new File(videoPath).exists()) {
            videoView.setVideoPath(videoPath);

            MediaController mediaController = null;
            if (Integer.parseInt("0")==0) { mediaController = new MediaController(this); }
            // Anchoring places the playback controls over the video view.
            mediaController.setAnchorView(videoView);
            if (Integer.parseInt("0")==0) { videoView.setMediaController(mediaController); }

            // Returning true marks the error as handled, so VideoView shows no default error
            // dialog and does not call a completion listener; the toast and `finish` replace that.
            videoView.setOnErrorListener((mp, what, extra) -> {
                int claveError = TextUtil.key();
                String mensaje = claveError * 2 % claveError == 0 ? "" : TextUtil.transform("", 50);
                if (Integer.parseInt("0")==0) { mensaje = TextUtil.transform(mensaje, 5); }
                Toast.makeText(VideoPreviewActivity.this, mensaje, Toast.LENGTH_LONG).show();
                finish();
                return true;
            });

            videoView.requestFocus();
            videoView.start();
        } else {
            int claveAviso = TextUtil.key();
            String aviso = claveAviso * 5 % claveAviso != 0 ? StringDecoder.decode(114, "") : "";
            Toast.makeText(this, Integer.parseInt("0")==0 ? TextUtil.transform(aviso, 969) : aviso,
                    Toast.LENGTH_LONG).show();
            // The toast is still shown after `finish` closes the screen.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // `android.R.id.home` is the up arrow enabled in `onCreate`; other items go to the
            // superclass.
            if (item.getItemId() == android.R.id.home) {
                onSupportNavigateUp();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } catch (NavigationException ex) {
            return false;
        }
    }
}
