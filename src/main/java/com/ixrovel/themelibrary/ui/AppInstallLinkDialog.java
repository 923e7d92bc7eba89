/*
 * Shows a two-button dialog: the install button closes it and opens a fixed store-page URL with
 * ACTION_VIEW, and the cancel button only closes it. The buttons are looked up and given this
 * dialog as their click listener in onCreate, so clicks reach onClick only once the dialog has
 * been created. A static helper instead starts a plain-text share intent carrying a message with
 * the same link.
 */
package com.ixrovel.themelibrary.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixrovel.themelibrary.R;

public class AppInstallLinkDialog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public Button exit, cancel;
    private static String LOG_TAG = "EXAMPLE";

    public AppInstallLinkDialog(Activity a) {
        super(a, R.style.Theme_AppCompat_Light_Dialog);
        this.activity = a;
    }

    /**
     * ACTION_SEND with type text/plain lets the system offer apps that accept shared text;
     * startActivity throws if no activity can handle it.
     */
    public static void installVideoApp(Activity a) {

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "Hi , Please check out this Gallery app at: https://play.google.com/store/apps/details?id=com.example.app");
        share.setType("text/plain");
        a.startActivity(share);
    }

    private void loadAdd() {
    }

    @Override
    public void onClick(View v) {

        // Clicks from views with any other id do nothing.
        int id = v.getId();
        if (id == R.id.btn_install) {
            dismiss();
            // The intent is started from the dialog's context, which is the Activity passed to the
            // constructor.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appinstalldialog);
        exit = findViewById(R.id.btn_install);
        cancel = findViewById(R.id.btn_cancel);
        exit.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }
}
