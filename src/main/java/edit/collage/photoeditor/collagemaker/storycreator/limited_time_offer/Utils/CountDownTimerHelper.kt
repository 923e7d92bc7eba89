/*
 * Shows countdowns in Android TextViews. Each public timer method splits a millisecond duration
 * into hours, minutes and seconds, writes a first text at once, then starts a CountDownTimer that
 * rewrites the text every second. The timer is returned so the caller can cancel it. Small helpers
 * turn one number into a display string, padded to two digits or not. View text is always written
 * through runOnUiThread of the stored activity, so nothing is drawn when that activity is null.
 * When any timer started here finishes, it calls the listener last passed to setStartTimer.
 */
package edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer.Utils

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView

class CountDownTimerHelper(val activity: Activity?) {
    /**
     * Text color given to each TextView that the switcher factory in setTextViewAnimation creates.
     */
    var color = -0xcccccd
    /**
     * Shared by every timer this helper starts and read only when a timer finishes, so a listener
     * set after start still gets the call.
     */
    internal var timerFinishListener: TimerFinishListener? = null

    /**
     * Returns the value as two digits: negatives become "00", 0 to 9 get a leading zero (7 gives
     * "07"), and 10 and up are printed as they are. Writes nothing to the view.
     */
    internal fun setDoubleDigitText(
        activity: Activity?,
        time: Int,
        textSwitcher: TextView
    ): String {
        val timDisplay: String
        if (time < 0) {
            timDisplay = "00"
        } else if (time < 10) {
            timDisplay = "0$time"
        } else {
            timDisplay = "" + time
        }
        return timDisplay
    }

    /**
     * Uses the same two-digit rule as setDoubleDigitText; it formats the seconds part in
     * setTimerForTextViewTimeLeft.
     */
    internal fun setSecondText(activity: Activity?, time: Int, textSwitcher: TextView): String {
        val timDisplay: String
        if (time < 0) {
            timDisplay = "00"
        } else if (time < 10) {
            timDisplay = "0$time"
        } else {
            timDisplay = "" + time
        }
        return timDisplay
    }

    /**
     * Returns negatives as "00" but leaves 0 to 9 unpadded, so 7 gives "7".
     */
    internal fun setText(activity: Activity?, time: Int, textSwitcher: TextView): String {
        val timDisplay: String
        if (time < 0) {
            timDisplay = "00"
        } else if (time < 10) {
            timDisplay = "$time"
        } else {
            timDisplay = "" + time
        }
        return timDisplay
    }

    /**
     * Sets the switcher to slide new text in from 100 pixels below and old text out 100 pixels
     * upward, each over 700 ms, with fillAfter holding the end position.
     */
    private fun setTextViewAnimation(activity: Activity, textSwitcher: TextSwitcher) {
        val inAnimation = TranslateAnimation(
            0f, 0f, 100.toFloat(), 0f
        )
        inAnimation.duration = 700
        inAnimation.fillAfter = true
        textSwitcher.inAnimation = inAnimation
        val outAnimation = TranslateAnimation(
            0f, 0f, 0f, -100f
        )
        outAnimation.duration = 700
        outAnimation.fillAfter = true
        textSwitcher.outAnimation = outAnimation
        // The factory is installed only while the switcher has no children, so a repeated call
        // keeps the views already created instead of adding more.
        if (textSwitcher.childCount == 0) {
            textSwitcher.removeAllViews()
            textSwitcher.setFactory {
                val textView = TextView(activity)
                textView.textSize = 18f
                textView.setTextColor(color)
                textView
            }
        }
    }

    /**
     * Posts the write to the UI thread so it is safe to call from timer callbacks; does nothing
     * when the activity or the view is null.
     */
    internal fun setTextViewData(activity: Activity?, time: String, textSwitcher: TextView?) {
        if (activity != null) {
            activity.runOnUiThread {
                if (textSwitcher != null) {
                    textSwitcher.text = time
                }
            }
        }
    }

    /**
     * Uses the same two-digit rule as setDoubleDigitText but also posts the text to the view; the
     * string is returned even when activity is null and nothing is written.
     */
    internal fun setTimeText(activity: Activity?, time: Int, textSwitcher: TextView): String {
        val timDisplay: String
        if (time < 0) {
            timDisplay = "00"
            activity?.runOnUiThread { textSwitcher.text = "00" }
        } else if (time < 10) {
            timDisplay = "0$time"
            activity?.runOnUiThread { textSwitcher.text = "0$time" }
        } else {
            timDisplay = "" + time
            activity?.runOnUiThread { textSwitcher.text = "" + time }
        }
        return timDisplay
    }

    /**
     * Shows hours and minutes in two separate views. For 3,725,000 ms the whole seconds are 3725,
     * minutes are 3725 / 60 = 62 then 62 % 60 = 2, and hours are 62 / 60 = 1, giving "01" and
     * "02".
     */
    fun setDoubleDigitTimerForDoubleTextView(
        timeInMillis: Long,
        timeTextViewHr: TextView,
        timeTextViewMin: TextView
    ): CountDownTimer {
        val seconds = (timeInMillis / 1000).toInt() % 60
        val minutes = ((timeInMillis / 1000).toInt() / 60) % 60
        val hours = ((timeInMillis / 1000).toInt() / 60) / 60
        setTimeText(activity, hours, timeTextViewHr)
        setTimeText(activity, minutes, timeTextViewMin)

        // Ticks every 1000 ms, and each tick recomputes the parts from the remaining time rather
        // than counting down on its own.
        val countDownTimer = object : CountDownTimer(timeInMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val seconds = ((millisUntilFinished / 1000).toInt() % 60)
                val minutes = ((millisUntilFinished / 1000).toInt() / 60) % 60
                val hours = ((millisUntilFinished / 1000).toInt() / 60) / 60
                val hourString = setTimeText(activity, hours, timeTextViewHr)
                val minuteString = setTimeText(activity, minutes, timeTextViewMin)
                Log.d("Timerseconds", "$hourString $minuteString $seconds")
            }

            override fun onFinish() {
                if (timerFinishListener != null) {
                    timerFinishListener?.onFinishTimer()
                }
            }
        }
        countDownTimer.start()
        return countDownTimer
    }

    /**
     * Writes "H : M : S" into one view, or "H : M" when isShowSecondsLabel is false.
     */
    fun setDoubleDigitTimerForTextView(
        timeInMillis: Long,
        timeTextView: TextView,
        isShowSecondsLabel: Boolean = true
    ): CountDownTimer {
        val seconds = (timeInMillis / 1000).toInt() % 60
        val minutes = ((timeInMillis / 1000).toInt() / 60) % 60
        val hours = ((timeInMillis / 1000).toInt() / 60) / 60
        // The first text uses setText, unpadded, so 3,725,000 ms first shows "1 : 2 : 5". Ticks
        // use setDoubleDigitText and show padded text such as "01 : 02 : 04".
        var hoursString = setText(activity, hours, timeTextView)
        var minutesString = setText(activity, minutes, timeTextView)
        var secondString = setText(activity, seconds, timeTextView)
        if (isShowSecondsLabel)
            setTextViewData(activity, "$hoursString : $minutesString : $secondString", timeTextView)
        else
            setTextViewData(activity, "$hoursString : $minutesString", timeTextView)

        val countDownTimer = object : CountDownTimer(timeInMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val seconds = ((millisUntilFinished / 1000).toInt() % 60)
                val minutes = ((millisUntilFinished / 1000).toInt() / 60) % 60
                val hours = ((millisUntilFinished / 1000).toInt() / 60) / 60
                var hoursString = setDoubleDigitText(activity, hours, timeTextView)
                var minutesString = setDoubleDigitText(activity, minutes, timeTextView)
                var secondString = setDoubleDigitText(activity, seconds, timeTextView)
                if (isShowSecondsLabel)
                    setTextViewData(
                        activity,
                        "$hoursString : $minutesString : $secondString",
                        timeTextView
                    )
                else
                    setTextViewData(activity, "$hoursString : $minutesString", timeTextView)
            }

            override fun onFinish() {
                if (timerFinishListener != null) {
                    timerFinishListener?.onFinishTimer()
                }
            }
        }
        countDownTimer.start()
        return countDownTimer
    }

    /**
     * Sets the listener that every timer from this helper calls on finish; passing null stops the
     * call.
     */
    fun setStartTimer(timerFinishListener: TimerFinishListener?) {
        this.timerFinishListener = timerFinishListener
    }

    /**
     * Writes "Hh Mm " followed by textToAppend when that is not empty, so 3,725,000 ms with "left"
     * gives "1h 2m left". Hours and minutes stay unpadded on every tick.
     */
    fun setTimerForTextViewTimeLeft(
        timeInMillis: Long,
        timeTextView: TextView,
        quizId: Long,
        textToAppend: String
    ): CountDownTimer {
        val seconds = (timeInMillis / 1000).toInt() % 60
        val minutes = ((timeInMillis / 1000).toInt() / 60) % 60
        val hours = ((timeInMillis / 1000).toInt() / 60) / 60
        val hoursString = setText(activity, hours, timeTextView)
        val minutesString = setText(activity, minutes, timeTextView)
        val secondString = setText(activity, seconds, timeTextView)
        var displayString = "$hoursString" + "h " + "$minutesString" + "m "
        if (!TextUtils.isEmpty(textToAppend))
            displayString += textToAppend
        setTextViewData(activity, displayString, timeTextView)

        val countDownTimer = object : CountDownTimer(timeInMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val seconds = ((millisUntilFinished / 1000).toInt() % 60)
                val minutes = ((millisUntilFinished / 1000).toInt() / 60) % 60
                val hours = ((millisUntilFinished / 1000).toInt() / 60) / 60
                var hoursString = setText(activity, hours, timeTextView)
                var minutesString = setText(activity, minutes, timeTextView)
                var secondString = setSecondText(activity, seconds, timeTextView)
                var displayString = "$hoursString" + "h " + "$minutesString" + "m "
                if (!TextUtils.isEmpty(textToAppend))
                    displayString += textToAppend
                setTextViewData(activity, displayString, timeTextView)
            }

            override fun onFinish() {
                if (timerFinishListener != null) {
                    timerFinishListener?.onFinishTimer()
                }
            }
        }
        countDownTimer.start()
        return countDownTimer
    }

    interface FinishUploadTimer {
        fun onUploadTimerFinish()
    }

    interface FinishStartTimer {
        fun onStartTimerFinish()
    }

    /**
     * Callback run from onFinish of each timer started by this helper.
     */
    interface TimerFinishListener {
        fun onFinishTimer()
    }
}
