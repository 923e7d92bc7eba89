/*
 * Loads the image named by the intent extra "PATH" with Glide, builds a cut-out editor over the
 * draw view and lets the user pick a tool (lasso, erase, offset, restore, smart or AI). Each tool
 * swaps the visible control groups and sets the editor's action. cutOut stays null until the
 * bitmap arrives, so handlers check hasCutOut first. The AI tool puts the original bitmap in
 * CutOutHolder and opens an activity from the "removebg" module, installing the module first if
 * needed; a changed bitmap found there afterwards replaces the drawing. The done dialog saves the
 * result as a PNG or hands it back through CutOutHolder.
 */
package com.example.backgroundremover

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.gabrielbb.cutout.DrawView
import common.BitmapResultListener
import common.GalleryScanner
import edit.collage.photoeditor.collagemaker.storycreator.R
import common.ViewUtils
import com.github.gabrielbb.cutout.BackgroundPattern
import com.github.gabrielbb.cutout.DrawViewController
import app.ui.binding.BgEraserBinding
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener

class BgEraser : AppCompatActivity(), BitmapResultListener {
    /**
     * Inflated on first access, which is setContentView in onCreate; every view below comes from
     * this one binding.
     */
    private val binding: BgEraserBinding by lazy { BgEraserBinding.inflate(layoutInflater) }
    /**
     * Cleared by the lasso, erase, offset, smart and AI taps. While it is true, restore shows a
     * toast instead of entering repair mode.
     */
    private var isPristine = true

    /**
     * Writes a PNG on Dispatchers.Default and calls block on the main thread with the Pictures
     * directory, not the file. On failure a toast says so and block is never called.
     */
    private fun saveMediaToStorage(bitmap: Bitmap, block: (File?) -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            runCatching {
                // Named by the current millisecond, so two saves within the same millisecond write
                // the same file, and the second overwrites the first.
                val filename = "${System.currentTimeMillis()}.png"
                val imagesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val image = File(imagesDir, filename)
                image.outputStream().use {
                    // check throws when compress returns false, so a failed encode goes to
                    // onFailure like an I/O error does.
                    check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it))

                    // The scan is given the directory path and is skipped when imagesDir is null.
                    imagesDir?.absolutePath?.let { path -> GalleryScanner(this@BgEraser).scan(path) }

                    // The scan and the main-thread callback run inside use, so the stream closes
                    // only after block returns.
                    withContext(Dispatchers.Main) {
                        block(imagesDir)
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@BgEraser, "Could not save the image", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Builds the result dialog from done_dialog. cutOut!! throws when no editor exists yet; the
     * only caller shown catches that and does nothing.
     */
    private fun showImageTextDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.done_dialog, null)

        val doneImage = view.findViewById<ImageView>(R.id.doneImage)!!
        val share = view.findViewById<TextView>(R.id.ai_save_Image)!!
        val done = view.findViewById<TextView>(R.id.add_background)!!
        val get = view.findViewById<TextView>(R.id.save_done_txt)!!
        val doneGroup = view.findViewById<Group>(R.id.done_group)!!
        val dialogText = view.findViewById<TextView>(R.id.dialog_text)!!

        doneImage.background = BackgroundPattern.create()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        builder.setView(view)

        // Taken once when the dialog is built. The done button hands over this bitmap, while share
        // asks the editor again.
        val result = cutOut!!.getResultBitmap()
        doneImage.setImageBitmap(result)

        val dialog = builder.create()

        // After a save succeeds, the share, done and text views are hidden and the done group is
        // shown in their place.
        share.setOnClickListener {
            cutOut!!.getResultBitmap()?.let {
                saveMediaToStorage(it) { image ->
                    Toast.makeText(this@BgEraser, image?.absolutePath, Toast.LENGTH_SHORT).show()

                    ViewUtils.gone(share)
                    ViewUtils.gone(done)
                    ViewUtils.gone(dialogText)
                    ViewUtils.visible(doneGroup)
                }
            }
        }

        // Clears the holder, then stores the result for the caller and finishes with result code
        // 90.
        done.setOnClickListener {
            CutOutHolder.clear()
            CutOutHolder.setBitmap(result)
            setResult(90)
            finish()


        }
        // Dismisses only while the activity is not finishing and the dialog is showing. The
        // dismiss listener then finishes the activity.
        get.setOnClickListener {
            if (!isFinishing) {
                if (dialog.isShowing) dialog.dismiss()
            }
        }

        // Any dismissal, including back or an outside touch, closes this screen.
        dialog.setOnDismissListener { finish() }
        dialog.show()
    }

    /**
     * Created on first use, which comes after attachBaseContext has run.
     */
    private val splitInstallManager: SplitInstallManager by lazy {
        SplitInstallManagerFactory.create(this)
    }

    /** The one install listener of this screen, unregistered at the next AI tap and at destroy. */
    private var installListener: SplitInstallStateUpdatedListener? = null

    /**
     * True only when moduleName is among the installed split module names.
     */
    fun isModuleInstalled(moduleName: String): Boolean {
        return splitInstallManager.installedModules.contains(moduleName)
    }

    /**
     * Set only when the whole builder chain in loadImage returns non-null. The seek listeners read
     * it.
     */
    internal var cutOut: DrawViewController.Editor? = null
    private var imagePath: String? = null
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

        // Called after super, so code and resources of modules installed on demand can be reached
        // from this activity.
        SplitCompat.install(this)

    }

    /**
     * Guard used by the click handlers and by both seek listeners before they touch cutOut.
     */
    internal fun hasCutOut(): Boolean {
        return cutOut != null
    }

    /**
     * Opens the "removebg" activity with request code 967 at once when the module is installed
     * (no state update comes for it then). Stops when it is missing and the device is offline.
     * Otherwise it requests "removebg" and, once installed, opens its activity.
     */
    private fun startRemoveBgFeature() {
        if (isModuleInstalled("removebg")) {
            startActivityForResult(Intent().setClassName(this, "com.avs.removebg.BackgroundOperationActivity"), 967)
            return
        }
        if (!isModuleInstalled("removebg") && !ViewUtils.isOnline(this)) {

            // The progress bar is not shown on this path.
            ViewUtils.showOfflineDialog(this)
            return
        }
        // Hidden again on install success or failure.
        ViewUtils.visible(binding.progressBar)
        val request = SplitInstallRequest.newBuilder()
            .addModule("removebg")
            .build()

        // Registered before the request starts, so state updates from that request reach this
        // listener. The one of an earlier tap goes first, so the screen opens only once.
        installListener?.let { splitInstallManager.unregisterListener(it) }
        installListener = SplitInstallStateUpdatedListener { state ->
            // status 5: the module is installed
            if (state.status() == 5 && ViewUtils.isActivityAlive(this)) {
                ViewUtils.gone(binding.progressBar)
                // Uses the same request code as the direct launch, so onActivityResult handles
                // both paths alike.
                startActivityForResult(Intent().apply {
                    try {

                        setClassName(this@BgEraser, "com.avs.removebg.BackgroundOperationActivity")


                    } catch (_: Throwable) {
                    }
                }, 967)
            }
        }.also { splitInstallManager.registerListener(it) }

        // The success listener does nothing; the launch comes from the state listener. The failure
        // path checks that the activity is alive before touching views.
        splitInstallManager.startInstall(request)
            .addOnFailureListener { exception ->
                if (ViewUtils.isActivityAlive(this)) {
                    ViewUtils.gone(binding.progressBar)
                    ViewUtils.showAlertDialog(
                        this,
                        "Something went wrong please try again ",
                        "Error !"
                    )


                }

            }
            .addOnSuccessListener { }

    }


    /**
     * Copy of the loaded bitmap. It is the AI input and the identity check in onActivityResult. It
     * stays null if the copy throws, and then the AI tap does nothing.
     */
    private var initBimap: Bitmap? = null

    /**
     * Starts the load and wires every handler at once. Handlers can fire before the bitmap
     * arrives, so each one copes with a null cutOut.
     */
    private fun loadImage() {
        // A shared mutable boolean that starts false, read by both seek listeners and set to false
        // by seekRight and seekBack.
        val flag = Ref.BooleanRef()
        imagePath = intent?.getStringExtra("PATH")
        ViewUtils.visible(binding.progressBar)
        // With the application context, the Glide request follows the application lifecycle, not
        // this activity's.
        Glide.with(applicationContext)
            .asBitmap()
            .load(imagePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    runCatching {
                        // config!! throws when the bitmap has no config; runCatching swallows that
                        // and leaves initBimap null.
                        initBimap = resource.copy(resource.config!!, resource.isMutable)
                    }

                    ViewUtils.gone(binding.progressBar)
                    // attach, prepare and build may each return null. Only a complete chain sets
                    // cutOut and attaches the gesture view.
                    DrawViewController(binding.drawView)
                        .attach()
                        ?.prepare()
                        ?.setSource(resource)
                        ?.build()
                        ?.let {
                            cutOut = it
                            it.attachGestureView(binding.mGestureView)
                        }
                }
            })


        binding.cvBack.setOnClickListener {
         finish()
        }

        // Shows undo and redo, hides the lasso seek bars and their labels, and sets CUTOUT.
        binding.mLyLasso.setOnClickListener {
            isPristine = false
            ViewUtils.visible(binding.doneAiTools)
            ViewUtils.visible(binding.seekbarGroup)
            ViewUtils.invisible(binding.bgScroll)
            ViewUtils.visible(binding.undo)
            ViewUtils.visible(binding.redo)
            ViewUtils.gone(binding.lassoSeekbar)
            ViewUtils.gone(binding.lassoSeekbarEraser)
            ViewUtils.gone(binding.incText)
            ViewUtils.gone(binding.decText)

            binding.lassoText.text = resources.getString(R.string.lasso_tools)
            Toast.makeText(this@BgEraser, "Click on the image to draw freehand selection", Toast.LENGTH_LONG).show()
            if (hasCutOut()) cutOut?.setAction(DrawView.DrawViewAction.CUTOUT)
        }
        binding.mLyErase.setOnClickListener {
            ViewUtils.visible(binding.doneAiTools)
            // Resets the current tool before switching to MANUAL_CLEAR.
            if (hasCutOut()) cutOut?.resetTool()
            isPristine = false
            ViewUtils.visible(binding.seekbarGroup)
            ViewUtils.invisible(binding.bgScroll)
            binding.lassoText.text = getString(R.string.eraseText)
            ViewUtils.visible(binding.toolbarGroup)
            if (hasCutOut()) cutOut?.setAction(DrawView.DrawViewAction.MANUAL_CLEAR)
        }

        // Sets the same MANUAL_CLEAR action as erase but shows the eraser seek bar group and the
        // offset label.
        binding.offset.setOnClickListener {
            ViewUtils.visible(binding.doneAiTools)

            if (hasCutOut()) cutOut?.resetTool()
            isPristine = false
            ViewUtils.visible(binding.seekbarGroupEraser)
            ViewUtils.invisible(binding.bgScroll)
            binding.lassoText.text = getString(R.string.offset)
            ViewUtils.visible(binding.toolbarGroup)
            if (hasCutOut()) cutOut?.setAction(DrawView.DrawViewAction.MANUAL_CLEAR)


        }
        // Does not clear isPristine. On an unedited image it shows the custom_toast layout at the
        // bottom and hides both seek bar groups instead of setting REPAIR.
        binding.mLyRestore.setOnClickListener {
            if (hasCutOut()) cutOut?.resetTool()
            ViewUtils.visible(binding.doneAiTools)
            if (isPristine) {
                val view = layoutInflater.inflate(R.layout.custom_toast, null)
                val toast = Toast(applicationContext)
                toast.duration = Toast.LENGTH_LONG
                toast.setGravity(Gravity.BOTTOM, 0, 0)
                toast.view = view
                toast.show()
                ViewUtils.gone(binding.seekbarGroup)
                ViewUtils.gone(binding.seekbarGroupEraser)
            } else {
                ViewUtils.visible(binding.seekbarGroup)
                ViewUtils.visible(binding.toolbarGroup)
                ViewUtils.invisible(binding.bgScroll)
                binding.lassoText.text = getString(R.string.restoreText)
                if (hasCutOut()) cutOut?.setAction(DrawView.DrawViewAction.REPAIR)
            }


        }
        binding.mLySmart.setOnClickListener {
            if (hasCutOut()) cutOut!!.resetTool()
            isPristine = false
            ViewUtils.visible(binding.doneAiTools)
            ViewUtils.visible(binding.seekbarGroup)
            ViewUtils.invisible(binding.bgScroll)
            ViewUtils.visible(binding.toolbarGroup)
            binding.lassoText.text = getString(R.string.smartText)
            if (hasCutOut()) cutOut!!.setAction(DrawView.DrawViewAction.AUTO_CLEAR)
        }
        // Any exception from building the dialog, such as a null editor, is swallowed, so the tap
        // does nothing.
        binding.doneAiTools.setOnClickListener {
            try {
                showImageTextDialog()

            } catch (_: Exception) {
            }
        }
        // Hands over the original loaded bitmap, not the edited one. When the copy failed, only
        // the labels and undo and redo change.
        binding.mLyAi.setOnClickListener {
            isPristine = false
            ViewUtils.visible(binding.doneAiTools)
            ViewUtils.visible(binding.undo)
            ViewUtils.visible(binding.redo)
            binding.lassoText.text = resources.getString(R.string.ai)


            initBimap?.let {
                CutOutHolder.setBitmap(it)
                startRemoveBgFeature()
                ViewUtils.visible(binding.toolbarGroup)




            }
        }

        // Like seekBack, it commits the edits with action NONE, hides the tool groups, shows
        // bgScroll and resets the shared flag.
        binding.seekRight.setOnClickListener {
            if (hasCutOut()) {
                cutOut?.setAction(DrawView.DrawViewAction.NONE)
                cutOut?.applyChanges()
            }
            ViewUtils.gone(binding.seekbarGroup)
            ViewUtils.gone(binding.seekbarGroupEraser)
            ViewUtils.gone(binding.toolbarGroup)
            ViewUtils.visible(binding.bgScroll)
            flag.element = false
        }

        binding.seekBack.setOnClickListener {
            if (hasCutOut()) {
                cutOut?.setAction(DrawView.DrawViewAction.NONE)
                cutOut?.applyChanges()
            }
            ViewUtils.visible(binding.bgScroll)
            ViewUtils.gone(binding.seekbarGroup)
            ViewUtils.gone(binding.seekbarGroupEraser)
            ViewUtils.gone(binding.toolbarGroup)
            flag.element = false
        }

        binding.drawView.setOnClickListener {
            ViewUtils.visible(binding.redo)


        }
        binding.undo.setOnClickListener {
            cutOut?.undo()
        }
        binding.redo.setOnClickListener {
            cutOut?.redo()

        }

        // Both listeners share the same flag, binding and activity. They differ in the editor call
        // and the label they update.
        binding.lassoSeekbar.setOnSeekBarChangeListener(ScaleSeekListener(flag, binding,this))
        binding.lassoSeekbarEraser.setOnSeekBarChangeListener(BrushSeekListener(flag, binding,this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Runs after setContentView, so the progress bar it shows is already on screen.
        loadImage()
        binding.mGestureView.background = BackgroundPattern.create()

    }

    override fun onDestroy() {
        // Removes the install listener so a late install update cannot start the module activity
        // after destroy.
        installListener?.let { splitInstallManager.unregisterListener(it) }
        super.onDestroy()
    }

    /**
     * The BitmapResultListener callback; onActivityResult also calls it to push a returned bitmap
     * into the draw view.
     */
    override fun onSuccess(bitmap: Bitmap) {
        binding.drawView.setBitmapAi(bitmap)
    }

    override fun onFailed(exception: Exception) {
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code is ignored. If the launched activity left CutOutHolder unchanged, it still
        // holds the original image set before launch, and the user's edits are kept.
        if (requestCode == 967) {
            val bitmap = CutOutHolder.getBitmap()
            // Reference inequality: any bitmap object other than the one set before launch counts
            // as a result, even one with the same pixels.
            if (bitmap != null && bitmap !== initBimap) {
                onSuccess(bitmap)
            }
        }
    }
}
