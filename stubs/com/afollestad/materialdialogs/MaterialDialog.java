// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs 0.9.6.0 needs the old support
// library, so it cannot be used with androidx). Only the builder members the app calls: title, theme, content,
// positiveText, negativeText, onPositive, onNegative, adapter, build, show; build() makes a real android.app.AlertDialog whose body is a
// RecyclerView showing the given adapter.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's MaterialDialog, which is itself a Dialog, this class only wraps an
 * AlertDialog and exposes show and dismiss.
 */
public class MaterialDialog {

    private final AlertDialog dialog;

    MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private Theme theme = Theme.LIGHT;
        private CharSequence positiveText;
        private SingleButtonCallback onPositive;
        private CharSequence content;
        private CharSequence negativeText;
        private SingleButtonCallback onNegative;
        private RecyclerView.Adapter<?> adapter;
        private RecyclerView.LayoutManager layoutManager;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder positiveText(int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        public Builder content(int contentRes) {
            this.content = context.getText(contentRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            this.negativeText = context.getText(textRes);
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public MaterialDialog build() {
            // The library lays out its own dialog views, styled by Theme; here Theme only chooses
            // the platform's dark or light alert style.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, theme == Theme.DARK
                    ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                    : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
            if (title != null) builder.setTitle(title);
            if (content != null) builder.setMessage(content);
            if (adapter != null) {
                RecyclerView list = new RecyclerView(context);
                list.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(context));
                list.setAdapter(adapter);
                builder.setView(list);
            }
            final MaterialDialog[] holder = new MaterialDialog[1];
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    if (onPositive != null) onPositive.onClick(holder[0], DialogAction.POSITIVE);
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (d, which) -> {
                    if (onNegative != null) onNegative.onClick(holder[0], DialogAction.NEGATIVE);
                });
            }
            holder[0] = new MaterialDialog(builder.create());
            return holder[0];
        }
    }
}
