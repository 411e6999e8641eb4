/*
 * A menu screen started with recoId, orderId, photoId and recoCode in its intent extras. onCreate
 * copies these into fields, and the button handlers either open other activities or, for toBico,
 * build a timestamped message and show a dialog. The dialog's negative button and
 * toSustitucionReleco forward the stored values as extras, so onCreate must run before either.
 * Each key must be supplied by the caller: a missing int extra reads as 0 and a missing string as
 * null.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.codec.StringDecoder;
import app.location.TextUtil;
import app.nav.NavigationException;
import app.net.NetworkChecker;
import app.notification.AppExecutors;
import listeners.ButtonClickListener;

public class StartOpts extends Activity {

    /**
     * These are set once in onCreate and later read by the dialog's negative button and by
     * toSustitucionReleco.
     */
    Integer recoId;
    Integer orderId;
    Integer photoId;
    String recoCode;
    private NetworkChecker networkChecker;


    /**
     * Builds and shows an alert with the given message. When useRecoAddButton is true, a positive
     * button starts an activity from an intent action string. The negative button opens class_bico
     * with the four stored values plus one empty-string extra.
     */
    public void showDialog(String message, boolean useRecoAddButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        int seed = StringDecoder.seed();
        builder.setTitle(StringDecoder.decode(5, (seed * 2 % seed) == 0 ? "" : TextUtil.transform("", 121)));
        builder.setMessage(message);
        // Back presses and outside taps cannot dismiss the dialog, so the user must pick one of
        // its buttons to leave it.
        builder.setCancelable(false);

        if(useRecoAddButton){
            int seed2 = StringDecoder.seed();
            builder.setPositiveButton(StringDecoder.decode(1845, (seed2 * 5 % seed2) == 0 ? "" : TextUtil.transform("", 112)), new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int seed3 = TextUtil.randomKey();
                    // An intent built only from an action string resolves to whichever component
                    // declares that action. If none does, startActivity throws
                    // ActivityNotFoundException.
                    Intent i = new Intent(TextUtil.transform((seed3 * 5 % seed3) == 0 ? "" : StringDecoder.decode(37, ""), 6));
                    startActivity(i);
                }
            });
        }

        int seed5 = StringDecoder.seed();
        builder.setNegativeButton(StringDecoder.decode(2295, (seed5 * 3 % seed5) == 0 ? "" : TextUtil.transform("", 27)), new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent i = new Intent(StartOpts.this, class_bico.class);
                int seed3 = StringDecoder.seed();
                i.putExtra(StringDecoder.decode(1275, (seed3 * 2 % seed3) == 0 ? "" : TextUtil.transform("", 53)), recoId);
                int seed4 = StringDecoder.seed();
                i.putExtra(StringDecoder.decode(-17, (seed4 * 5 % seed4) == 0 ? "" : TextUtil.transform("", 93)), orderId);
                int seed5 = StringDecoder.seed();
                i.putExtra(StringDecoder.decode(101,(seed5 * 4 % seed5) == 0 ? "" :StringDecoder.decode(27, "") ), photoId);
                int seed6 = StringDecoder.seed();
                i.putExtra(StringDecoder.decode(135, (seed6 * 5 % seed6) == 0 ? "" : StringDecoder.decode(55, "")), recoCode);
                int seed7 = StringDecoder.seed();
                // This extra is passed as an empty string rather than null, so the receiving
                // screen sees the key present with no text.
                i.putExtra(StringDecoder.decode(6, (seed7 * 2 % seed7) == 0 ? "" : TextUtil.transform("", 54) ), "");
                startActivity(i);
            }
        });



            builder.create().show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_opts);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // Click handling for the floating button is delegated to ButtonClickListener, which is
        // given this activity.
        fab.setOnClickListener(new ButtonClickListener(StartOpts.this));

        Intent intent = getIntent();
        // getExtras returns null for an intent without extras, so every launch of this screen has
        // to include them.
        Bundle extras = intent.getExtras();
        int seed2 = StringDecoder.seed();
        String value = StringDecoder.decode(119 + 57, (seed2 * 2 % seed2) == 0 ? "" : StringDecoder.decode(71, ""));
        // Bundle.getInt yields 0 when the key is absent, so a missing id arrives as 0 instead of
        // failing.
        recoId = extras.getInt(value);

        Intent intent2 = getIntent();
        Bundle extras2 = intent2.getExtras();
        int seed4 = StringDecoder.seed();
        String value2 = StringDecoder.decode(11 * 35, (seed4 * 5 % seed4) == 0 ? "" : TextUtil.transform("", 117));
        orderId = extras2.getInt(value2);

        Intent intent3 = getIntent();
        Bundle extras3 = intent3.getExtras();
        int seed6 = StringDecoder.seed();
        String value3 = StringDecoder.decode(16 - 6, (seed6 * 5 % seed6) == 0 ? "" : TextUtil.transform("", 100));
        photoId = extras3.getInt(value3);


        Intent intent4 = getIntent();
        Bundle extras4 = intent4.getExtras();
        int seed8 = StringDecoder.seed();
        String value4 = StringDecoder.decode(6 + 37, (seed8 * 5 % seed8) == 0 ? "" : TextUtil.transform("", 91));
        // getString yields null for an absent key, and that null is later forwarded as recoCode.
        recoCode = extras4.getString(value4);

        networkChecker = new NetworkChecker(AppExecutors.get(), this);

    }


    public void toBack(View view) {
        finish();
    }

    /**
     * Formats the current device time with a decoded pattern and locale, places it between a
     * decoded prefix and suffix, and opens the dialog with its positive button enabled.
     */
    public void toBico(View view) {
        Date currentTime = Calendar.getInstance().getTime();
        int seed=StringDecoder.seed();
        int seed2=StringDecoder.seed();
        int seed3=StringDecoder.seed();
        SimpleDateFormat dateformat = new SimpleDateFormat(StringDecoder.decode(72, (seed*4%seed) == 0 ? ""  : StringDecoder.decode(51, "" ) ),new Locale( StringDecoder.decode(10, (seed2*5%seed2   )==0   ?   ""     : StringDecoder.decode(15, "")    ),  StringDecoder.decode(42, (seed3*4%seed3)==0 ? ""  : TextUtil.transform("", 105))));
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // calls or threads.
        String date = dateformat.format(currentTime);

        StringBuilder message = new StringBuilder();
        int seed4=StringDecoder.seed();
        message.append( StringDecoder.decode(-16,    (seed4*5%seed4)==0    ?   ""     :StringDecoder.decode(95, "") )  ).append(date);

        int seed5=StringDecoder.seed();
        showDialog(message.append(StringDecoder.decode(-43, (seed5*2%seed5)==0 ? ""  : TextUtil.transform("", 104)    ) ).toString(), true);
    }

    public void toDescargaIndividual(View view) {

        try{

            // Only NavigationException is caught here; any other exception raised by startActivity
            // propagates to the caller.
            Intent intent = new Intent(this, DownloadsActivity.class);
            startActivity(intent);
        }catch (NavigationException e){}


    }

    public void toMap(View view) {

        try{

            Intent intent = new Intent(this, VerificarOrtofoto.class);
            startActivity(intent);
        }catch (NavigationException e){}

    }



    public void toSustitucionReleco(View view) {

                // Unlike the dialog's negative button, this forwards just the four stored values,
                // under its own keys, to CorregirReco.
                Intent intent = new Intent(this, CorregirReco.class);
                int seed3=StringDecoder.seed();
                int seed4=StringDecoder.seed();
                int seed5=StringDecoder.seed();
                int seed6=StringDecoder.seed();
                intent.putExtra(StringDecoder.decode(5, ((seed3*4%seed3)==0)?"":StringDecoder.decode(92, "")), orderId);
                intent.putExtra(StringDecoder.decode(63, (seed4*3%seed4)==0?"":   StringDecoder.decode(116, "")), recoId);
                intent.putExtra(StringDecoder.decode(1881,(seed5*4%seed5)==0?"":StringDecoder.decode(1, "")) , photoId);
                intent.putExtra(StringDecoder.decode(80, (seed6*2%seed6)==0?"":StringDecoder.decode(40, "")), recoCode);


                startActivity(intent);

    }
}
