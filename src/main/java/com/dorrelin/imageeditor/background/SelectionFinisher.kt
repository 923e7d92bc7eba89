package com.dorrelin.imageeditor.background

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.dorrelin.freestylecollage.FreeStyleCollageActivity
import collage.CollageLauncher

internal class SelectionFinisher(private val activity: SelectImageActivity) {
    fun start() {
        // Any exception while collecting the images or launching the next screen is dropped, and
        // the user stays here.
        runCatching {
            val selectedImages = ArrayList<String>()
            // The selected photos in the order they were tapped (a photo tapped twice comes twice).
            SelectImageActivity.getSelectionOrderFor(activity).forEach { image ->
                selectedImages.add(image.uri)
            }
            // With nothing selected, nothing is launched and the activity stays open.
            if (selectedImages.isEmpty()) {
                return@runCatching
            }
            val name = SelectImageActivity.getScreenNameFor(activity)
            if (!name.isNullOrEmpty()) {
                // Checked in order, so a name containing both markers opens the free-style
                // collage.
                when {
                    name.contains("FREE_STYLE_COLLAGE") -> {
                        FreeStyleCollageActivity.start(
                            activity,
                            90,
                            selectedImages
                        )
                        return@runCatching
                    }

                    name.contains("BACK") -> {
                        val intent = Intent()
                        intent.putExtra("imagePaths", selectedImages)

                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                        return@runCatching
                    }
                }
            }
            // Intent extras take priority over the stored landing value.
            val screenSelected = activity.intent?.getStringExtra("screen");
            if (!screenSelected.isNullOrEmpty()) {
                val category = activity.intent.getStringExtra("category");
                val url = activity.intent.getStringExtra("url");
                val type = activity.intent.getStringExtra("type");
                val nameId = activity.intent.getStringExtra("nameId");
                val notFromCarousel = activity.intent.getBooleanExtra("notFromCarousel", false);
                CollageLauncher(
                    activity,
                    screenSelected,
                    category,
                    url,
                    type,
                    nameId,
                    selectedImages,
                    notFromCarousel
                )
            } else {
                val landingValue = SelectImageActivity.getLandingValueFor(activity)
                // Without a landing value the launcher gets only the images.
                if (landingValue.isNullOrEmpty()) {
                    CollageLauncher(activity, selectedImages)
                } else {
                    Log.d(
                        "landingValue_check",
                        "collage init " + SelectImageActivity.getLandingScreenFor(activity)
                    )
                    CollageLauncher(
                        activity,
                        selectedImages,
                        SelectImageActivity.getLandingValueFor(activity),
                        SelectImageActivity.getLandingScreenFor(activity)
                    )
                }
            }
        }
    }
}
