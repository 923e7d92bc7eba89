/*
 * Shows read-only information screens. One helper starts the theme picker activity for a result.
 * The other three build a list of label and value rows and show it in a light MaterialDialog with
 * a single OK button. Row labels come from string resources and values from a media item, a file
 * path or a video record, and KeyValueAdapter renders the list as the dialog body. Every method
 * needs a live Activity.
 */
package com.ixrovel.datalibrary.utils;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.ixrovel.datalibrary.R;
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData;
import com.ixrovel.datalibrary.model.VideoFileInfo;
import com.ixrovel.themelibrary.KeyValueModel;
import com.ixrovel.themelibrary.ThemeActivity;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.adapter.KeyValueAdapter;

import java.io.File;
import java.util.ArrayList;

public class DialogUtils {

    public static void createThemeDialog(Activity context) {

        // Started for a result, so the outcome returns to this activity's onActivityResult under
        // ThemeUtils.THEME_ACTIVITY_REQUEST_CODE.
        Intent intent = new Intent(context, ThemeActivity.class);
        context.startActivityForResult(intent, ThemeUtils.THEME_ACTIVITY_REQUEST_CODE);
        // Must follow startActivityForResult, because overridePendingTransition applies to the
        // transition that was just started.
        context.overridePendingTransition(R.anim.zoom_in_activity, R.anim.scale_to_center);
    }

    public static void showPhotoDialog(Activity activity, MediaStoreData item) {
        // item.uri is treated as a file system path, and only its last segment is shown as the
        // name. No disk access happens, because the size comes from item.fileSize.
        final File file = new File(item.uri);

        ArrayList<KeyValueModel> metaData = new ArrayList<>();
        metaData.add(new KeyValueModel(activity.getResources().getString(R.string.info_dialog_file_name), file.getName()));
        // The size is formatted from the byte count stored on the item rather than read from disk,
        // so it still shows if the file has been removed.
        metaData.add(new KeyValueModel(activity.getResources().getString(R.string.info_dialog_file_size), "" + Utils.getStringSizeLengthFile(item.fileSize)));
        metaData.add(new KeyValueModel(activity.getResources().getString(R.string.info_dialog_file_location), item.uri));

        new MaterialDialog.Builder(activity)
                .title(activity.getResources().getString(R.string.properties))
                .theme(Theme.LIGHT)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .adapter(new KeyValueAdapter(metaData), null)
                .build().show();
    }


    public static void showPhotoPropertyDialog(Activity activity,String uri) {
        final File file = new File(uri);

        ArrayList<KeyValueModel> metaData = new ArrayList<>();
        metaData.add(new KeyValueModel(activity.getResources().getString(R.string.info_dialog_file_name), file.getName()));
        // Here the size is read from disk. File.length() returns 0 for a missing file, so a bad
        // path shows a zero size instead of failing.
        metaData.add(new KeyValueModel(activity.getResources().getString(R.string.info_dialog_file_size), "" + Utils.getStringSizeLengthFile(file.length())));
        metaData.add(new KeyValueModel(activity.getResources().getString(R.string.info_dialog_file_location), uri));

        new MaterialDialog.Builder(activity)
                .title(activity.getResources().getString(R.string.properties))
                .theme(Theme.LIGHT)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .adapter(new KeyValueAdapter(metaData), null)
                .build().show();
    }
    /**
     * Unlike the two photo dialogs, this one adds duration and date rows and takes every value
     * from the VideoFileInfo's own fields and getters.
     */
    public static void showPropertiesDialog(Activity context, VideoFileInfo showingFile) {

        ArrayList<KeyValueModel> metaData = new ArrayList<>();
        metaData.add(new KeyValueModel(context.getResources().getString(R.string.info_dialog_file_name), showingFile.file_name));
        // Concatenating with an empty string turns the value into text whatever its type; a null
        // reference would show as the word null.
        metaData.add(new KeyValueModel(context.getResources().getString(R.string.duration), "" + showingFile.getFile_duration()));
        metaData.add(new KeyValueModel(context.getResources().getString(R.string.info_dialog_file_size), "" + showingFile.getStringSizeLengthFile()));
        metaData.add(new KeyValueModel(context.getResources().getString(R.string.info_dialog_file_location), showingFile.file_path));
        metaData.add(new KeyValueModel(context.getResources().getString(R.string.date), showingFile.getCreatedDateFormat()));

        new MaterialDialog.Builder(context)
                .title(R.string.properties)
                .theme(Theme.LIGHT)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .adapter(new KeyValueAdapter(metaData), null)
                .build().show();
    }
}
