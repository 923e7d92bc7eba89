/*
 * A star-rating dialog. onCreate inflates the layout and stops a touch outside from closing it,
 * then setView finds the views and wires the listeners. Touching star n lights stars 1 to n, shows
 * caption massage[n-1] and stores n in ratting. The rate button then acts on ratting: 1 to 4 pass
 * the app version and device name to ThemeUtils.sendfeedbackEmail, 5 opens the store page for this
 * package, and 0 does nothing. All listeners read and write the same view fields and ratting.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class DialogActivity extends Dialog {

    /**
     * Captions indexed by star count minus one, so touching star 3 shows massage[2], "It's ok".
     */
    public String[] massage = {"Bad", "Hated it", "It's ok", "Liked it", "Loved it"};
    Animation animation;
    /**
     * Colour resource ids for the subtitle. Index 0 is used for ratings 1 and 2, and index 1 for
     * ratings 3 to 5.
     */
    int[] color_2 = {R.color.rating_secondry_color, R.color.rating_primary_color};
    /**
     * Index 0 is the image for an unlit star and index 1 for a lit one, as passed per star to
     * changeRattingBackground.
     */
    public int[] drawable_2 = {R.drawable.star, R.drawable.star_2};
    private Activity context;
    private Button close, rate;
    private ImageView rate_1, rate_2, rate_3, rate_4, rate_5;
    private TextView textView_1, textView_3;
    /**
     * Stays 0 until a star is touched, and the rate button does nothing while it is 0. After a
     * touch it holds 1 to 5.
     */
    private int ratting;


    public DialogActivity(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * The five drawable ids apply to stars 1 to 5 in order. text_3_color is a colour resource id,
     * resolved through ContextCompat, not a colour value. A new Animation is loaded on each call,
     * and the same instance is attached to both text views.
     */
    private void changeRattingBackground(int id1, int id2, int id3, int id4, int id5, String text_1,
                                         String text_3, int text_3_color) {
        rate_1.setImageResource(id1);
        rate_2.setImageResource(id2);
        rate_3.setImageResource(id3);
        rate_4.setImageResource(id4);
        rate_5.setImageResource(id5);
        textView_1.setText(text_1);
        // The single-argument setTextSize uses scaled pixels (sp).
        textView_1.setTextSize(40);
        textView_1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        textView_1.setGravity(Gravity.CENTER);
        textView_3.setText(text_3);
        textView_3.setTextColor(ContextCompat.getColor(getContext(), text_3_color));
        animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
        textView_1.setAnimation(animation);
        textView_3.setAnimation(animation);
    }

    private void setListener() {

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ratings 1 to 4 go to the feedback helper. The body begins with blank lines, then
                // the version name and the device name.
                if (ratting == 1 || ratting == 2 || ratting == 3 || ratting == 4) {

                    String deviceData = "\n\n\nApp version \n" + (ThemeUtils.getAppVersionName(context)) + "\n Device - " + (ThemeUtils.getDeviceName());
                    ThemeUtils.sendfeedbackEmail(context, "App Feedback", deviceData);

                } else if (ratting == 5) {
                    // Rating 5 builds a VIEW intent from the store URL plus this app's package
                    // name, and starts it from the host Activity rather than from the dialog's
                    // context.
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                    context.startActivity(viewIntent);
                } else {
                    // With ratting still 0, nothing happens and the dialog stays open.
                    return;
                }

            }
        });


        // onTouch runs for every touch event on the star (down, each move, up), so the update
        // repeats during a single gesture. Returning false leaves the event unconsumed.
        rate_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                changeRattingBackground(drawable_2[1], drawable_2[0], drawable_2[0], drawable_2[0], drawable_2[0],
                        massage[0], "", color_2[0]);
                ratting = 1;
                rate.setText("RATE");
                return false;
            }
        });


        rate_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                changeRattingBackground(drawable_2[1], drawable_2[1], drawable_2[0], drawable_2[0], drawable_2[0],
                        massage[1], "", color_2[0]);
                ratting = 2;
                rate.setText("RATE");
                return false;
            }
        });


        rate_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Star 3 is the only one that shows a non-empty subtitle. The other stars set it
                // to "", which clears any text left by an earlier star-3 touch.
                changeRattingBackground(drawable_2[1], drawable_2[1], drawable_2[1], drawable_2[0], drawable_2[0],
                        massage[2], "The best we can get :)", color_2[1]);
                ratting = 3;
                rate.setText("RATE");
                return false;
            }
        });


        rate_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                changeRattingBackground(drawable_2[1], drawable_2[1], drawable_2[1], drawable_2[1], drawable_2[0],
                        massage[3], "", color_2[1]);
                ratting = 4;
                rate.setText("RATE");
                return false;
            }
        });


        rate_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                changeRattingBackground(drawable_2[1], drawable_2[1], drawable_2[1], drawable_2[1], drawable_2[1],
                        massage[4], "", color_2[1]);
                ratting = 5;
                rate.setText("RATE");
                return false;
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the dialog's content.
     * setListener comes last because its listeners use the fields assigned here.
     */
    private void setView() {

        close = (Button) findViewById(R.id.close);
        rate = (Button) findViewById(R.id.rate);

        rate_1 = (ImageView) findViewById(R.id.rate_1);
        rate_2 = (ImageView) findViewById(R.id.rate_2);
        rate_3 = (ImageView) findViewById(R.id.rate_3);
        rate_4 = (ImageView) findViewById(R.id.rate_4);
        rate_5 = (ImageView) findViewById(R.id.rate_5);

        textView_1 = (TextView) findViewById(R.id.text_1);

        textView_3 = (TextView) findViewById(R.id.rate_3_text);

        setListener();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Stops a touch outside from closing the dialog, so it closes only through the close
        // button or other code calling dismiss.
        setCanceledOnTouchOutside(false);
        setView();
    }
}
