/*
 * Subscribes the device to Firebase Cloud Messaging topics, starting from a background thread.
 * doInBackground calls registerFCM, which asks for the messaging token. Once that request finishes
 * without failing, the listener subscribes to the fixed topic "all_users" and, when Remote Config
 * holds a non-empty "inactive_audience_topic" value, to that topic too, then logs the token.
 * Exceptions thrown while starting the request are ignored, and those thrown inside the completion
 * listener are shown as a toast through mContext.
 */
package edit.collage.photoeditor.collagemaker.storycreator;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.FirebaseApp;

public class FcmTopicSubscriptionAsyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * Used both to initialize FirebaseApp and as the context for error toasts, so it is held for
     * the life of the task.
     */
    private Context mContext;

    public FcmTopicSubscriptionAsyncTask(Context context)
    {
        this.mContext = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The token request only starts here, and the subscriptions happen later in its listener,
        // after doInBackground has returned null.
        try{
            this.registerFCM();

        }catch (Exception ignored){
        }
        return null;
    }

    //FCM Token-------------------------
    private void registerFCM() {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        if(firebaseMessaging != null) {
            firebaseMessaging.getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    try{
                        // A failed token task stops here without subscribing, while a null task
                        // skips this check and goes on.
                        if (task != null && !task.isSuccessful()) {
                            return;
                        }
                        FirebaseMessaging messaging = FirebaseMessaging.getInstance();

                        if(messaging != null)
                        {

                            // The completion listeners are empty, so the result of each
                            // subscription is not acted on.
                            messaging.subscribeToTopic("all_users").addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {}
                            });

                            // Read only after the "all_users" subscription has been requested.
                            String inActiveUserTopic=subscribeToInactiveUserTopic();

                            // A null or empty value from Remote Config means no second topic is
                            // subscribed.
                            if(!TextUtils.isEmpty(inActiveUserTopic))
                                messaging.subscribeToTopic(inActiveUserTopic).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {}
                                });
                        }
                        // Get new FCM registration token
                        String primary_tocken = task.getResult();
                        Log.d("token_msg", "token_msg --  "+primary_tocken);

                    } catch (Exception e) {
                        Toast.makeText(mContext, " Error " + e.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    private String subscribeToInactiveUserTopic(){

        // No fetch or activate is called here, so getString reads whatever value Remote Config
        // already holds for "inactive_audience_topic".
        FirebaseApp.initializeApp(mContext);

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        return firebaseRemoteConfig.getString("inactive_audience_topic");

    }
}
