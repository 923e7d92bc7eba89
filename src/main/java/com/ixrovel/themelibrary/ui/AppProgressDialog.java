/*
 * Wraps a progress dialog whose layout is set in the constructor, so setMessage can find the
 * message view before the dialog is shown. The context is held only through a weak reference.
 * show() displays the dialog only while that reference still points to an Activity that is not
 * destroyed, and logs any exception from the underlying show instead of throwing it.
 */
package com.ixrovel.themelibrary.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixrovel.themelibrary.PhotoGalleryExtensionFunctionKt;
import com.ixrovel.themelibrary.R;

import java.lang.ref.WeakReference;

public class AppProgressDialog extends Dialog {
    WeakReference<Context> mContext;

    public AppProgressDialog(Context c) {
        super(c, R.style.appProgressDialog);

        mContext = new WeakReference<>(c);
        setContentView(R.layout.app_progessbar_dailog);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setMessage(CharSequence message) {
        TextView txtView = findViewById(R.id.message);

        txtView.setText(message);
    }

    @Override
    public void show() {
        // A cleared reference or a non-Activity context, such as an application context, makes the
        // dialog silently not show.
        boolean canShow = mContext != null && mContext.get() != null && mContext.get() instanceof Activity;
        if (canShow) {
            Activity activity = (Activity) mContext.get();
            // A destroyed Activity can no longer host a dialog window, so showing it is skipped.
            if (activity == null || activity.isDestroyed()) {
                canShow = false;
            }
        }

        if (canShow) {
            try {
                super.show();
            } catch (Exception e) {
                PhotoGalleryExtensionFunctionKt.logException(new Throwable("EXception in AppProgressDialog",e));
            }
        }
    }

    /**
     * Expects a string resource id; setText looks the text up in the resources.
     */
    public void setMessage(int string) {
        TextView txtView = findViewById(R.id.message);

        txtView.setText(string);
    }
}
