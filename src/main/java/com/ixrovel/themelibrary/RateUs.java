/*
 * Decides when to ask the user for a store rating, and shows a five-star dialog that sends low
 * ratings to written feedback and a top rating to the app's store page. showRateUsLayer checks
 * connectivity, two saved show flags and a saved call counter against a sorted array of trigger
 * counts, then builds a RateUs and calls showRateUsDialogue. The star click handlers write the
 * chosen star into ratingStar, and the positive button reads it. Sending feedback or opening the
 * store clears the toBeShown flag, which stops later prompts; cancelling the dialog sets isLater.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import toast.Toaster;

public class RateUs {
    /**
     * Static, so every instance shares it. While it is false and the count is inside the trigger
     * window, showRateUsLayer returns false and does not save the new count.
     */
    public static boolean User_IS_HAPPY_FLAG=false;
    /**
     * The star the user picked: 0 means none yet, and 1 to 5 follow a star tap. The positive
     * button ignores taps at 0, sends 1 to 4 to the feedback layer and sends 5 to the store page.
     */
    private int ratingStar = 0;
    private Activity activity;

    public RateUs(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the saved layerCount, adds one and writes it back, so the stored value is the
     * increased one.
     */
    private void increaseLayerCount() {
        int val = AppThemePrefrences.GetIntSharedPreference(activity, "layerCount");
        AppThemePrefrences.SetIntSharedPreference(activity, "layerCount", ++val);
    }


    /**
     * Touch outside is turned off, so a cancel comes from the back press. The close icon and the
     * buttons call dismiss(), which does not fire this listener, so those paths record no isLater
     * flag and no dismiss event.
     */
    private void setDailogueOnCancelListener(Dialog ratingScreenDialogue) {
        ratingScreenDialogue.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                setIsLater(true);
                FirebaseAnalyticsUtils.sendEvent(activity, "SET_LATER_DISMISS", "RATEUS_DISMISS");
            }
        });
    }

    /**
     * Shows the dialog at once and skips every check that showRateUsLayer makes.
     */
    public static void showRateUsBottomSheet(Activity context) {
        RateUs rateUsLayer = new RateUs(context);
        rateUsLayer.showRateUsDialogue(context);
    }

    /**
     * Returns true only when this call showed the dialog. For example, take a trigger array {2, 5,
     * 10} with the happy flag set. Each call saves the increased count, so the calls that reach 2,
     * 5 and 10 show the dialog. The window ends at 10 + 5 = 15. After that the saved count stays
     * at 14, and every later call computes 15, finds no match and returns false.
     */
    public static boolean showRateUsLayer(final Activity activity) {
        if (!ThemeUtils.isDeviceOnline(activity.getApplicationContext()))
            return false;
        try {
            // When remote config gives no array, the built-in Constants array is used. The
            // binarySearch below needs the array sorted in ascending order, and the code takes its
            // last element as the largest.
            Integer toShowRateUsArray[] = RemotConfigUtils.getRateUsValue(activity);
            if (toShowRateUsArray == null || toShowRateUsArray.length == 0) {
                toShowRateUsArray = Constants.RATE_US_SHOWING_INDEXS;
            }

            /*If Key is false do not show at all*/
            if (!AppThemePrefrences.GetBooleanSharedPreference(activity, "toBeShownServer", true)) {
                return false;
            }

            // This local flag is cleared after the user sends feedback or opens the store page.
            // Both flags count as true when they have never been saved.
            if (!AppThemePrefrences.GetBooleanSharedPreference(activity, "toBeShown", true)) {
                return false;
            }
            int counter = AppThemePrefrences.GetIntSharedPreference(activity, "RATE_US_CALL_COUNT");

            // The count for this call. It is saved only in the happy branch below.
            counter += 1;

            /*Total Count 5 from max value from toShowRateUs Array*/
            if ((toShowRateUsArray != null && toShowRateUsArray.length != 0) && toShowRateUsArray[toShowRateUsArray.length - 1] + 5 > counter) {
                // An unhappy user gets an event tagged with the count and no dialog. Returning
                // here leaves the saved count unchanged, so the next call checks the same count
                // again.
                if (!User_IS_HAPPY_FLAG) {
                    if (ThemeUtils.getActivityIsAlive(activity)) {
                        FirebaseAnalyticsUtils.sendEvent(activity.getApplicationContext(), "USER_NOT_HAPPY " + counter, "RATE_USER_NOT_HAPPY");
                    }
                    return false;
                } else {
                    AppThemePrefrences.SetIntSharedPreference(activity, "RATE_US_CALL_COUNT", counter);
                }
            }

            boolean isShown = false;

            // binarySearch returns a non-negative index only when counter equals one of the
            // trigger values exactly.
            if (toShowRateUsArray != null && java.util.Arrays.binarySearch(toShowRateUsArray, counter) >= 0) {
                RateUs rateUsLayer = new RateUs(activity);
                rateUsLayer.showRateUsDialogue(activity);
                isShown = true;
            }

            return isShown;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves the isLater flag; the cancel listener sets it to true.
     */
    protected void setIsLater(boolean is) {
        AppThemePrefrences.SetBooleanSharedPreference(activity, "isLater", is);
    }

    /**
     * Writing false makes showRateUsLayer return false from then on, until the flag is set to true
     * again.
     */
    protected void setToBeShown(boolean is) {
        AppThemePrefrences.SetBooleanSharedPreference(activity, "toBeShown", is);
    }

    /**
     * Inflates the rating layout into an AlertDialog with a transparent window. It then wires the
     * close icon, the star animation, the five star handlers, the feedback button and the positive
     * button, shows the dialog and counts it. Each star tap stores its result in ratingStar, and
     * the positive button reads that value later.
     */
    public void showRateUsDialogue(final Activity activity) {
        LayoutInflater li = LayoutInflater.from(activity);
        final View promptsView = li.inflate(R.layout.rating_screen, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(promptsView);
        final AlertDialog rateUsDialogue = alertDialogBuilder.create();
        // The transparent window background means only the layout's own drawables show, with no
        // default dialog frame behind them.
        rateUsDialogue.getWindow().setBackgroundDrawableResource(R.color.transparent);
        rateUsDialogue.setContentView(promptsView);
        if (!activity.isFinishing()) rateUsDialogue.show();
        // Outside touches are ignored, so the dialog closes only through the close icon, the
        // buttons or a back-press cancel.
        rateUsDialogue.setCanceledOnTouchOutside(false);
        ImageView cancellayer = (ImageView) rateUsDialogue.findViewById(R.id.cancelLayerButton);
        cancellayer.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // dismiss() does not fire the cancel listener, so
                                               // closing here records no isLater flag.
                                               if (rateUsDialogue != null) {
                                                   rateUsDialogue.dismiss();
                                               }
                                           }
                                       }
        );
        final ImageView imageHeader = (ImageView) rateUsDialogue.findViewById(R.id.smile);
        final TextView mtool_txt = (TextView) rateUsDialogue.findViewById(R.id.txtHeading);
        final TextView mtxt2 = (TextView) rateUsDialogue.findViewById(R.id.txtHeading2);
        final ImageView firstStar = (ImageView) rateUsDialogue.findViewById(R.id.star_1);
        final ImageView secondStar = (ImageView) rateUsDialogue.findViewById(R.id.star_2);
        final ImageView thirdStar = (ImageView) rateUsDialogue.findViewById(R.id.star_3);
        final ImageView fourthStar = (ImageView) rateUsDialogue.findViewById(R.id.star_4);
        final ImageView fifthStar = (ImageView) rateUsDialogue.findViewById(R.id.star_5);
        final LinearLayout fifthStar_l = (LinearLayout) rateUsDialogue.findViewById(R.id.star_5_l);
        // The mood label stays hidden until a star is tapped.
        mtool_txt.setVisibility(View.GONE);
        // A one-element array lets the anonymous timer code change the tick count, because a local
        // int captured by an inner class must be final.
        final int[] i = {0};
        // All five stars share this one animation. It fades from full to half opacity over 400 ms,
        // which is longer than the 300 ms tick.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1F, .5F);
        alphaAnimation.setDuration(400);
        // This runs on the Timer thread, so view changes are posted to the UI thread. Tick 0 does
        // nothing; ticks 1 to 5 grey out stars 1 to 5 in turn and fade each to half opacity. After
        // tick 5 the task cancels itself. Ticks are skipped, without counting, while the activity
        // is not alive.
        TimerTask timercancel = new TimerTask() {
            @Override
            public void run() {
                if (ThemeUtils.getActivityIsAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (i[0] == 0) {
                            } else if (i[0] == 1) {
                                firstStar.setImageResource(R.drawable.star_grey);
                                firstStar.startAnimation(alphaAnimation);
                            } else if (i[0] == 2) {
                                secondStar.setImageResource(R.drawable.star_grey);
                                secondStar.startAnimation(alphaAnimation);
                            } else if (i[0] == 3) {
                                thirdStar.setImageResource(R.drawable.star_grey);
                                thirdStar.startAnimation(alphaAnimation);
                            } else if (i[0] == 4) {
                                fourthStar.setImageResource(R.drawable.star_grey);
                                fourthStar.startAnimation(alphaAnimation);
                            } else if (i[0] == 5) {
                                fifthStar.setImageResource(R.drawable.star_grey);
                                fifthStar.startAnimation(alphaAnimation);
                            }
                            ++i[0];
                            if (i[0] > 5) cancel();
                        }
                    });
                }
            }
        };

        // Timer runs its task on its own background thread, which is why the task posts its work
        // with runOnUiThread.
        final Timer timer = new Timer();
        // The first run is now and then every 300 ms, so the ticks fall at about 0, 300, ..., 1500
        // ms and star 5 greys out about 1.5 s in.
        timer.schedule(timercancel, new Date(), 300);
        rateUsDialogue.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Stops the timer thread when the dialog closes, whether or not the six ticks have
                // finished. Cancelling only the task leaves the Timer's thread alive.
                timer.cancel();
            }
        });

        Handler handlersecond = new Handler();
        // At 2.8 s, after the grey-out sequence, the row holding star 5 becomes visible and fades
        // from half to full opacity. Handler() binds to the calling thread's looper, so this runs
        // on the UI thread when showRateUsDialogue is called from that thread.
        handlersecond.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation alphaAnimation = new AlphaAnimation(.5F, 1F);
                alphaAnimation.setDuration(500);
                if (fifthStar_l != null) {
                    fifthStar_l.setVisibility(View.VISIBLE);
                    fifthStar_l.startAnimation(alphaAnimation);
                }
                Log.d("jbjd", "jdbjhd: " + fifthStar_l);
            }
        }, 2800);

        final Button positiveButton = (Button) rateUsDialogue.findViewById(R.id.rating_positive_button);
        // ratingStar is 0 on a new instance, so the button starts with its disabled look. It stays
        // clickable, but its click handler returns early until a star is chosen.
        if (ratingStar == 0) {
            positiveButton.setBackgroundResource(R.drawable.rateus_button_disable);
            positiveButton.setTextColor(activity.getResources().getColor(R.color.grey100));
        }
        // Each star handler colours the stars up to and including itself yellow and greys the
        // rest. It records the rating, shows a mood label and a header image, and restyles the
        // positive button as enabled. Stars 1 to 4 label the button as feedback.
        firstStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingStar = 1;
                firstStar.setImageResource(R.drawable.star_yellow);
                secondStar.setImageResource(R.drawable.star_grey);
                thirdStar.setImageResource(R.drawable.star_grey);
                fourthStar.setImageResource(R.drawable.star_grey);
                fifthStar.setImageResource(R.drawable.star_grey);
                mtool_txt.setText("Very Sad");
                mtool_txt.setVisibility(View.VISIBLE);
                positiveButton.setText(activity.getResources().getString(R.string.feedback));
                imageHeader.setImageResource(R.drawable.feedback_img_1);
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                mtxt2.setText("Let us know how can we meet your expectations");
            }
        });
        secondStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingStar = 2;
                firstStar.setImageResource(R.drawable.star_yellow);
                secondStar.setImageResource(R.drawable.star_yellow);
                thirdStar.setImageResource(R.drawable.star_grey);
                fourthStar.setImageResource(R.drawable.star_grey);
                fifthStar.setImageResource(R.drawable.star_grey);
                mtool_txt.setText("Sad");
                mtool_txt.setVisibility(View.VISIBLE);
                positiveButton.setText(R.string.feedback);
                imageHeader.setImageResource(R.drawable.feedback_img_2);
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                mtxt2.setText("Let us know how can we meet your expectations");

            }
        });
        thirdStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstStar.setImageResource(R.drawable.star_yellow);
                secondStar.setImageResource(R.drawable.star_yellow);
                thirdStar.setImageResource(R.drawable.star_yellow);
                fourthStar.setImageResource(R.drawable.star_grey);
                fifthStar.setImageResource(R.drawable.star_grey);
                ratingStar = 3;
                /*Consider it as 3 start rating*/
                mtool_txt.setText(activity.getResources().getString(R.string.average));
                mtool_txt.setVisibility(View.VISIBLE);
                positiveButton.setText(activity.getResources().getString(R.string.feedback));
                imageHeader.setImageResource(R.drawable.feedback_img_3);
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                mtxt2.setText("Let us know how can we meet your expectations");
            }

        });
        fourthStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstStar.setImageResource(R.drawable.star_yellow);
                secondStar.setImageResource(R.drawable.star_yellow);
                thirdStar.setImageResource(R.drawable.star_yellow);
                fourthStar.setImageResource(R.drawable.star_yellow);
                fifthStar.setImageResource(R.drawable.star_grey);
                ratingStar = 4;
                imageHeader.setImageResource(R.drawable.feedback_img_4);
                mtool_txt.setText("Happy");
                mtool_txt.setVisibility(View.VISIBLE);
                positiveButton.setText(activity.getResources().getString(R.string.feedback));
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                mtxt2.setText("How can we achieve 5 stars? Please share feedback");
            }
        });

        // The top rating also shows the first layer and hides the feedback layer, which undoes
        // what the positive button does for ratings below 5. It labels the button for rating.
        fifthStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstStar.setImageResource(R.drawable.star_yellow);
                secondStar.setImageResource(R.drawable.star_yellow);
                thirdStar.setImageResource(R.drawable.star_yellow);
                fourthStar.setImageResource(R.drawable.star_yellow);
                fifthStar.setImageResource(R.drawable.star_yellow);
                ratingStar = 5;
                imageHeader.setImageResource(R.drawable.feedback_img_5);
                promptsView.findViewById(R.id.firstlayer).setVisibility(View.VISIBLE);
                promptsView.findViewById(R.id.secondfeedbackLayer).setVisibility(View.GONE);
                mtool_txt.setText("Very Happy");
                mtool_txt.setVisibility(View.VISIBLE);
                positiveButton.setText(activity.getResources().getString(R.string.rate_us));
                // A null or empty remote text keeps the default string resource.
                String msg = RemotConfigUtils.getRateUsPositiveButtonMessage(activity);
                if (!TextUtils.isEmpty(msg)) {
                    positiveButton.setText(msg);
                }
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                mtxt2.setText("Thank you, show some love on Google Play");
            }
        });
        final AppCompatEditText feedbackEditText = (AppCompatEditText) promptsView.findViewById(R.id.feedbackEditText);
        promptsView.findViewById(R.id.feedback_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text only shows a toast and keeps the dialog open. Non-empty text clears
                // toBeShown before sending, so future prompts stop even if the send call throws.
                if (feedbackEditText != null) {
                    String message = feedbackEditText.getText().toString();
                    if (!TextUtils.isEmpty(message)) {
                        setToBeShown(false);
                        // The feedback body is a leading newline, the user's text, a blank line,
                        // the app version name, and then the device configuration on its own line.
                        message = "\n" + message + "\n\n" + " App version " + ThemeUtils.getAppVersionName(activity.getApplicationContext()) + "\n" + ThemeUtils.getDeviceConfiguration();
                        ThemeUtils.sendFeedBack(activity, "Collage Maker- Feedback", "feedback@mail.example", message);
                        // This uses dismiss, not cancel, so isLater is not set here.
                        if (rateUsDialogue != null && rateUsDialogue.isShowing()) {
                            rateUsDialogue.dismiss();
                        }
                    } else {
                        Toaster.makeText(activity, "Please enter the few words feedback.").show();
                    }
                }
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no star chosen yet, the tap does nothing.
                    if (ratingStar == 0) {
                        return;
                    }
                    // Ratings 1 to 4 stay in the dialog and swap the rating layer for the feedback
                    // layer. toBeShown stays on, so this user can be asked again at a later
                    // trigger count unless they send feedback.
                    if (ratingStar < 5) {
                        final View view1 = promptsView.findViewById(R.id.firstlayer);
                        final View view2 = promptsView.findViewById(R.id.secondfeedbackLayer);
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        if (ThemeUtils.getActivityIsAlive(activity)) {
                            FirebaseAnalyticsUtils.sendEvent(activity.getApplicationContext(), "RATE_BELOW_4", "RATE_BELLOW_4");
                        }
                    } else {
                        // Rating 5 closes the dialog, opens the store page for this app's package
                        // and then turns off future prompts.
                        rateUsDialogue.dismiss();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                + activity.getPackageName())));
                        setToBeShown(false);
                        FirebaseAnalyticsUtils.sendEvent(activity, "POSITIVE", "RATEUS_POSITIVE");
                    }
                } catch (Exception e) {
                    // If anything above throws, this tries once more to open the store page and
                    // turn off prompts; a second failure is ignored.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                + activity.getPackageName())));
                        setToBeShown(false);
                    } catch (Exception ignored) {

                    }

                }
            }
        });
        // The dialog is shown only while the activity is not finishing, and the SHOW event is sent
        // only when it is shown.
        if(activity!=null && !activity.isFinishing()){
        rateUsDialogue.show();
        FirebaseAnalyticsUtils.sendEvent(activity, "SHOW", "RATEUS_SHOW");}
        // The build is counted even when the activity was finishing and nothing was shown.
        increaseLayerCount();
        setDailogueOnCancelListener(rateUsDialogue);
    }
}
