/*
 * Sends the recent-edit media list to the activity's adapter and shows the recent-edit section
 * only when the list has items. Nothing happens when ThemeUtils reports the activity as not alive.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible

internal class RecentEditUpdateAction(
    private val activity: CollageHomeScreenActivity,
    private val mediaStoreDataList: List<MediaStoreData>
) {
    operator fun invoke() {
        // This can run after background work, so the views are touched only while the activity is
        // reported alive.
        if (ThemeUtils.getActivityIsAlive(activity)) {
            activity.mRecentEditAdapter.submitList(mediaStoreDataList)
            // Zero items hides both the section layout and its list, so no empty section is shown.
            if (mediaStoreDataList.isEmpty()) {
                activity.mBinding.mRecnetEditLayout.beGone()
                activity.mBinding.mRecentEditRecyclerView.beGone()
            } else {
                activity.mBinding.mRecnetEditLayout.beVisible()
                activity.mBinding.mRecentEditRecyclerView.beVisible()
            }
        }
    }
}
