/*
 * Builds and shows the library's dialogs as top-level functions: exit and confirm sheets, a promo
 * dialog for a video downloader app, more-option menus for images and videos, a network notice, a
 * sort picker and a video quality picker. Each function inflates a layout, sets it as the content
 * of a new BottomSheetDialog or Dialog, shows it, and then wires click listeners that it finds by
 * view id. Taps are reported through BottomSheetUtils listener interfaces or a callback lambda,
 * and every tap handler here dismisses its own dialog. The more-option sheets also send a
 * FirebaseAnalyticsUtils event before notifying the listener, and the sort picker reads the saved
 * choice from AppThemePrefrences.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import java.io.File

/**
 * Shared factory for the exit and confirm sheets; activity must be non-null, because the !! throws
 * NullPointerException before any dialog is created.
 */
fun createBottomSheet(activity: Activity?): BottomSheetDialog {
    return BottomSheetDialog(activity!!,R.style.CustomBottomSheetDialogTheme)
}

/**
 * The native ad is bound into the inflated view only when unifiedNativeAd is non-null; with a null
 * ad the sheet still shows, with its layout's default content.
 */
fun exitNativeAdBottomSheet(activity: Activity?, unifiedNativeAd : NativeAd?){
    val view = activity?.layoutInflater?.inflate(R.layout.exit_native_ad_screen_second, null)
    val mBottomSheetDialog = createBottomSheet(activity)
    view?.let { mBottomSheetDialog?.setContentView(view) }
    mBottomSheetDialog.show()
    // The ad is loaded after show(), into the same view that was set as the sheet content, so
    // intiView must receive that view before loadAdSingleton fills it.
    unifiedNativeAd?.let {
        val testLoadd = LoadLargeNativeAd(activity)
        testLoadd!!.intiView(view)
        testLoadd!!.loadAdSingleton(unifiedNativeAd)
        testLoadd!!.setNativeAdId(true)

    }

    // Each listener is attached only if the layout contains that id, so the same code serves a
    // layout with the tvTapExit and notnowExit pair, the exit and cancel pair, or both.
    if (mBottomSheetDialog?.findViewById<TextView>(R.id.tvTapExit) != null) {
        mBottomSheetDialog.findViewById<TextView>(R.id.tvTapExit)?.setOnClickListener {
            mBottomSheetDialog?.dismiss()
            if (activity != null) {
                // The analytics event is sent before finish(), while the activity is still a valid
                // context.
                FirebaseAnalyticsUtils.sendEvent(activity,"TAP_TO_EXIT_CLICK","TAP_TO_EXIT")
                activity.finish()
            }
        }
    }
    if(mBottomSheetDialog?.findViewById<TextView>(R.id.notnowExit) != null){
        mBottomSheetDialog.findViewById<TextView>(R.id.notnowExit)?.setOnClickListener {
            mBottomSheetDialog?.dismiss()
        }
    }
    if((mBottomSheetDialog?.findViewById<TextView>(R.id.exit) != null)) {
        mBottomSheetDialog.findViewById<TextView>(R.id.exit).onClick {
            mBottomSheetDialog?.dismiss()
            activity?.finish()
        }
    }
    if((mBottomSheetDialog?.findViewById<TextView>(R.id.cancel) != null)) {
        mBottomSheetDialog.findViewById<TextView>(R.id.cancel).onClick {
            mBottomSheetDialog?.dismiss()
        }
    }
}
/**
 * Shows a confirm sheet whose heading and message are overwritten with the clear-history strings,
 * whatever text the layout holds.
 */
fun Activity.showDialogConfirmBottomSheet(callbacks:()->Unit) {
    val view = layoutInflater.inflate(R.layout.bs_offlinestatus, null)
    val mBottomSheetDialog =createBottomSheet(this)
    mBottomSheetDialog.setContentView(view)
    mBottomSheetDialog.show()
    mBottomSheetDialog.setCanceledOnTouchOutside(true)
    val bsCancel = mBottomSheetDialog.findViewById<ImageView>(R.id.bs_cancel)
    // bs_cancel and ok must exist in bs_offlinestatus; the !! throws if either id is missing.
    bsCancel!!.setOnClickListener { v ->
        mBottomSheetDialog.dismiss()
    }

    val ok = mBottomSheetDialog.findViewById<Button>(R.id.ok)
    mBottomSheetDialog.findViewById<TextView>(R.id.txtHeading)?.text = resources.getString(R.string.clear_history)
    mBottomSheetDialog.findViewById<TextView>(R.id.message)?.text = resources.getString(R.string.delete_your_search_hostory)
    // The sheet is dismissed before callbacks() runs, so the callback never runs while the sheet
    // is still open.
    ok!!.setOnClickListener({
        mBottomSheetDialog.dismiss()
        callbacks()
    })
}

/**
 * Uses a plain Dialog with a transparent window background, so only the layout's own background is
 * drawn.
 */
fun Context.showDialogForVideoDownloader(packageName:String?,update:Boolean,appInstall:Boolean) {
    val dialog = Dialog(this)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setContentView(R.layout.video_downloder_ad)

    dialog.findViewById<ImageView>(R.id.adIcon)?.setImageResource(R.drawable.video_downloader)
    dialog.findViewById<TextView>(R.id.tvContent)?.text = "Download videos, watch video, whatsapp status videos, privacy"
    dialog.findViewById<TextView>(R.id.tvTitle)?.text = "All Video downloader"

    // The button reads "Update" only when update is false and appInstall is true; for example
    // update=true and appInstall=true gives "Free Download", as do both cases where appInstall is
    // false.
    if(!update && appInstall)
    {
        dialog.findViewById<Button>(R.id.download_app)?.text = "Update"
    }else
    {
        dialog.findViewById<Button>(R.id.download_app)?.text = "Free Download"
    }

    dialog.show()

    dialog.findViewById<Button>(R.id.download_app)?.setOnClickListener {
        dialog.dismiss()
        // The Play Store is opened only when the activity from getActivity() is reported alive;
        // otherwise the tap just closes the dialog.
        if(ThemeUtils.getActivityIsAlive(getActivity()))
        {
            getActivity()?.gotoPlayStore(packageName)
        }
    }
}

fun Context.showImageMoreOptions(path: String?,onMoreOptionListener: BottomSheetUtils.OnMoreOptionListener?){
    val inflater = LayoutInflater.from(this)
    val view = inflater.inflate(R.layout.more_option_sheet_for_image, null)
    val dialog = BottomSheetDialog(this,R.style.moreOptionTheme)
    // A null path makes the File constructor throw, so callers must pass a non-null path.
    val file = File(path)
    dialog.setContentView(view)
    dialog.show()
    // When the file does not exist, the filename label keeps the layout's default text.
    if (file.exists())
    {
        view?.findViewById<TextView>(R.id.filename)?.text = file.name
    }

    // Each option follows the same order: log the event, notify the listener if it is non-null,
    // then dismiss.
    view.findViewById<TextView>(R.id.tvLock)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_IMAGE","LOCK")
        onMoreOptionListener?.onClickLock()
        dialog.dismiss()
    }
    view.findViewById<TextView>(R.id.tvResize)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_IMAGE","RESIZE")
        onMoreOptionListener?.onClickReSize()
        dialog.dismiss()
    }
    view.findViewById<TextView>(R.id.tvCopyTo)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_IMAGE","COPY_TO")
        onMoreOptionListener?.onClickCopyTo()
        dialog.dismiss()
    }
    view.findViewById<TextView>(R.id.tvDetail)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_IMAGE","DETAIL")
        onMoreOptionListener?.onClickDetails()
        dialog.dismiss()
    }
    view.findViewById<TextView>(R.id.tvMoveTo)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_IMAGE","MOVE_TO")
        onMoreOptionListener?.onclickMoveTo()
        dialog.dismiss()
    }
    view.findViewById<TextView>(R.id.tvRename)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_IMAGE","RENAME")
        onMoreOptionListener?.onClickRename()
        dialog.dismiss()
    }
    view.findViewById<TextView>(R.id.tvSlideShow)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_IMAGE","SLIDE_SHOW")
        onMoreOptionListener?.onClickSlidShow()
        dialog.dismiss()
    }
}
fun Context.showNetworkSheet(){
    val inflater = LayoutInflater.from(this)
    val view = inflater.inflate(R.layout.network_sheet, null)
    val dialog = BottomSheetDialog(this, R.style.moreOptionTheme)
    dialog.setContentView(view)
    dialog.show()
    view?.findViewById<Button>(R.id.ok)?.setOnClickListener {
        dialog.dismiss()
    }

}
/**
 * Shows either the two date rows or the two name rows, depending on isShowDateOder, and then
 * checks the box of the saved sort.
 */
fun Context.showSortByBottomSheet(onSortByListener: BottomSheetUtils.OnSortByListener,isShowDateOder:Boolean){

    val inflater = LayoutInflater.from(this)
    val view = inflater?.inflate(R.layout.short_video_folder_bottom, null)
    val dialog = BottomSheetDialog(this,R.style.sort_by_theme)
    view?.let {
        dialog.setContentView(it)
    }
    dialog.show()

    if(isShowDateOder)
    {
        dialog.findViewById<RelativeLayout>(R.id.bydate)?.let { it.beVisible() }
        dialog.findViewById<RelativeLayout>(R.id.bydateoldest)?.let { it.beVisible() }
        dialog.findViewById<RelativeLayout>(R.id.byname)?.let { it.beGone() }
        dialog.findViewById<RelativeLayout>(R.id.byname_z_to_a)?.let { it.beGone() }
    }
    else {
        dialog.findViewById<RelativeLayout>(R.id.bydate)?.let { it.beGone() }
        dialog.findViewById<RelativeLayout>(R.id.bydateoldest)?.let { it.beGone() }
        dialog.findViewById<RelativeLayout>(R.id.byname)?.let { it.beVisible() }
        dialog.findViewById<RelativeLayout>(R.id.byname_z_to_a)?.let { it.beVisible() }
    }

    // Sort.valueOf throws IllegalArgumentException if the stored string is not a Sort constant
    // name; with nothing stored, the default DATE_NEWEST_FIRST is used.
    when(Sort.valueOf(AppThemePrefrences.GetSharedPreference(this,SAVE_SORT_TYPE,Sort.DATE_NEWEST_FIRST.name))){
        Sort.DATE_NEWEST_FIRST->{
            dialog.findViewById<CheckBox>(R.id.checkbox_date)?.isChecked = true
        }
        Sort.DATE_OLDEST_FIRST->{
            dialog.findViewById<CheckBox>(R.id.checkbox_dateoldest)?.isChecked = true
        }

        Sort.FILE_NAME_A_TO_Z->{
            dialog.findViewById<CheckBox>(R.id.checkbox_name)?.isChecked = true
        }
        Sort.FILE_NAME_Z_TO_A->{
            dialog.findViewById<CheckBox>(R.id.checkbox_name_z_to_a)?.isChecked = true
        }
        else ->{
            dialog.findViewById<CheckBox>(R.id.checkbox_date)?.isChecked = true
        }
    }

    // The sheet only reads SAVE_SORT_TYPE; a tap reports the choice through onSortList and does
    // not write it here.
    dialog.findViewById<RelativeLayout>(R.id.bydate)?.setOnClickListener {
        onSortByListener.onSortList(Sort.DATE_NEWEST_FIRST)
        dialog.dismiss()
    }

    dialog.findViewById<RelativeLayout>(R.id.bydateoldest)?.setOnClickListener {
        onSortByListener.onSortList(Sort.DATE_OLDEST_FIRST)
        dialog.dismiss()
    }

    dialog.findViewById<RelativeLayout>(R.id.byname)?.setOnClickListener {
        onSortByListener.onSortList(Sort.FILE_NAME_A_TO_Z)
        dialog.dismiss()
    }

    dialog.findViewById<RelativeLayout>(R.id.byname_z_to_a)?.setOnClickListener {
        onSortByListener.onSortList(Sort.FILE_NAME_Z_TO_A)
        dialog.dismiss()
    }

}
/**
 * Video counterpart of the image menu; the fileName given is shown as is, with no check that the
 * file exists.
 */
fun Context.showVideoMoreOption(fileName: String?,onMoreOptionListener: BottomSheetUtils.OnMoreOptionListener?){
    val inflater = LayoutInflater.from(this)
    val view = inflater.inflate(R.layout.more_option_sheet_for_video, null)
    val dialog = BottomSheetDialog(this,R.style.moreOptionTheme)
    dialog.setContentView(view)
    dialog.show()
    view?.findViewById<TextView>(R.id.fileName)?.text = fileName

    // Trim is made visible only from Lollipop upward; on older versions it keeps whatever
    // visibility the layout gives it.
    if (ThemeUtils.isGreaterThanEqualsLollipop() && view != null)
    {
        view.findViewById<LinearLayout>(R.id.tvTrimVideo)?.beVisible()
    }

    view?.findViewById<LinearLayout>(R.id.tvTrimVideo)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_VIDEO","TRIM VIDEO")
        onMoreOptionListener?.onClickTrimVideo()
        dialog.dismiss()
    }


    view?.findViewById<TextView>(R.id.tvOpenWith)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_VIDEO","OPEN_WITH")
        onMoreOptionListener?.onClickLock()
        dialog.dismiss()
    }

    view.findViewById<TextView>(R.id.tvCopyTo)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_VIDEO","COPY_TO")
        onMoreOptionListener?.onClickCopyTo()
        dialog.dismiss()
    }
    view.findViewById<TextView>(R.id.tvDetail)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_VIDEO","DETAIL")
        onMoreOptionListener?.onClickDetails()
        dialog.dismiss()
    }

    view.findViewById<TextView>(R.id.tvMoveTo)?.setOnClickListener {
        FirebaseAnalyticsUtils.sendEvent(view?.context,"MORE_FULL_SCREEN_VIDEO","MOVE_TO")
        onMoreOptionListener?.onclickMoveTo()
        dialog.dismiss()
    }


}
/**
 * Preference key under which the chosen Sort name is read by showSortByBottomSheet.
 */
const val SAVE_SORT_TYPE     = "sort type"
// Values passed to OnVideoFormatMimeTypeListener for the quality options
var AUTO: Int = 0
/**
 * These are var, so reassigning them changes the codes that the quality sheet passes at click
 * time.
 */
var HD_1080_P: Int = 1
var SD_720_P: Int = 2
var _640_P: Int = 3
/**
 * Each row passes its code to onClickMimeType: tvAuto gives AUTO (0), tvHcv gives HD_1080_P (1),
 * tvAvc gives SD_720_P (2) and tvMPEG4 gives _640_P (3), using the default values.
 */
fun Context.showVideoQualityBottomSheet(onVideoFormatMimeTypeListener : BottomSheetUtils.OnVideoFormatMimeTypeListener){

    val inflater = LayoutInflater.from(this)
    val view = inflater.inflate(R.layout.quality_option, null)
    val dialog = BottomSheetDialog(this,R.style.moreOptionTheme)
    dialog.setContentView(view)
    dialog.show()

    dialog.findViewById<TextView>(R.id.tvAuto)?.setOnClickListener {
        onVideoFormatMimeTypeListener.onClickMimeType(AUTO)
        dialog.dismiss()
    }

    dialog.findViewById<TextView>(R.id.tvHcv)?.setOnClickListener {
        onVideoFormatMimeTypeListener.onClickMimeType(HD_1080_P)
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.tvAvc)?.setOnClickListener {
        onVideoFormatMimeTypeListener.onClickMimeType(SD_720_P)
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.tvMPEG4)?.setOnClickListener {
        onVideoFormatMimeTypeListener.onClickMimeType(_640_P)
        dialog.dismiss()
    }


}
