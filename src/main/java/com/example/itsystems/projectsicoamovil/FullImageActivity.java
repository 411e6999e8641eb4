/*
 * Shows one image full screen. The image location arrives as a string extra on the launching
 * intent, and Glide loads it into the single ImageView, with a logo placeholder shown until it
 * arrives. Touches on that view go to PinchDragTouch. The action bar's up arrow goes back through
 * the support navigation call.
 */
package com.example.itsystems.projectsicoamovil;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.location.TextUtil;
import app.codec.StringDecoder;
import app.nav.ActionException;
import app.notification.PinchDragTouch;

public class FullImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this screen's
        // theme must provide one.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // getExtras returns null when the intent carries no extras, so this screen must always be
        // started with the image extra.
        Bundle extras = getIntent().getExtras();
        int seed = TextUtil.randomKey();
        String imageResource = extras.getString(TextUtil.transform((seed * 2 % seed) == 0 ? "ojino" : StringDecoder.decode(117, ""), 6));
        ImageView imageView= findViewById(R.id.imgEvidenciaFull);
        Glide.with(this).load(imageResource).placeholder(R.drawable.logoapeam).into(imageView);

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raising the view above its siblings keeps it drawn on top while PinchDragTouch
                // moves or scales it.
                ImageView view = (ImageView) v;
                view.bringToFront();
                PinchDragTouch.onTouch(view, event);
                // Returning true consumes the event, so the view keeps receiving the later moves
                // of the same gesture.
                return true;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                onSupportNavigateUp();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } catch (ActionException e) {
            return false;
        }
    }

}
