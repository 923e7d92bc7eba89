package com.ixrovel.datalibrary.mediadatastore;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.AsyncTaskLoader;

import com.ixrovel.datalibrary.model.FileSpecUtils;
import com.ixrovel.datalibrary.model.VideoFileInfo;
import com.ixrovel.themelibrary.PhotoGalleryExtensionFunctionKt;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Lists videos from the media store, either all of them or only those whose bucket id matches, and
 * keeps the last delivered list so it can be delivered again on restart.
 */
public class VideoDataLoader extends AsyncTaskLoader<List<VideoFileInfo>> {
    private static final String[] VIDEO_PROJECTION = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BOOKMARK};
    private boolean observerExplicitRgister = true;
    private boolean observerRegistered = false;
    /**
     * One observer instance is registered for both the image and the video URI, so a single
     * unregister call removes both registrations.
     */
    private final ForceLoadContentObserver forceLoadContentObserver = new ForceLoadContentObserver();

    /**
     * mBucketId is bound as the arguments of this selection, so it must hold exactly one id to
     * match the single "?" placeholder.
     */
    final String selection = MediaStore.Images.Media.BUCKET_ID + "=?";
    private String[] mBucketId = null;
    private List<VideoFileInfo>  cached;


    public VideoDataLoader(Context context, String[] bucketId) {
        super(context);

        if (!observerRegistered && observerExplicitRgister) {
            ContentResolver contentResolver = getContext().getContentResolver();
            // Registering at construction means changes are tracked before the first start;
            // observerRegistered stops registerContentObserver from adding the observer a second
            // time.
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, forceLoadContentObserver);
            contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, forceLoadContentObserver);

            observerRegistered = true;
        }

        this.mBucketId = bucketId;

    }



    /**
     * Rows are always sorted by idColumn descending. The result is never null; it is empty when
     * the resolver returns no cursor.
     */
    private List<VideoFileInfo> query(Uri mediaUri, String[] projection, String orderBy, String idColumn, String nameColumn, String dateColumn, String modifiedColumn, String mimeColumn) {
        List<VideoFileInfo> dataFiles = new LinkedList<>();

        // LIKE pattern that matches any MIME type containing "video".
        String[] mimeType = {"%video%"};

        // we are querying videos by bucket_id

         Cursor cursor;
        // if mBucketId is null... we will query for all video files
        if (mBucketId != null) {
            cursor = getContext().getContentResolver().query(mediaUri, projection, selection, mBucketId, idColumn + " DESC");
        } else {
            cursor = getContext().getContentResolver().query(mediaUri, projection, MediaStore.Images.Media.MIME_TYPE + " like ?", mimeType, idColumn + " DESC");
        }

        // A null cursor returns right away, so hidden videos are not appended in that case either.
        if (cursor == null) {
            return dataFiles;
        }

        try {
            // getColumnIndexOrThrow throws if a column is missing from the projection. That
            // exception escapes this method, while the finally block still closes the cursor.
            int idn = cursor.getColumnIndexOrThrow(idColumn);
            int col_name = cursor.getColumnIndexOrThrow(nameColumn);
            int location = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            int cDate = cursor.getColumnIndexOrThrow(modifiedColumn);

            int duration = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

            int last_played = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BOOKMARK);


            while (cursor.moveToNext()) {
                // Each row has its own try, so a row that fails is logged and skipped and the
                // remaining rows are still read.
                try {
                    long date = cursor.getLong(cDate);

                    VideoFileInfo videoFileInfo = new VideoFileInfo();

                    videoFileInfo.row_ID = cursor.getLong(idn);
                    videoFileInfo.file_name = cursor.getString(col_name);
                    videoFileInfo.file_path = cursor.getString(location);
                    videoFileInfo.createdTime = date;
                    videoFileInfo.lastPlayedDuration = cursor.getLong(last_played);


                    videoFileInfo.isDirectory = false;

                    // duration comes from the media store; width, height and bitrate stay 0
                    videoFileInfo.setFindDuplicate(false);
                    if(videoFileInfo.file_path!=null  && !videoFileInfo.file_path.equals("")){
                        // The trailing 1 is passed as the fileType stored in the FileInfo.
                        videoFileInfo.setFileInfo(FileSpecUtils.getInfo(new File(videoFileInfo.file_path),cursor.getLong(duration),1));
                    }


                    // Only files with a non-zero length on disk are listed. A file that no longer
                    // exists reports length 0 and is dropped. increment takes count from 0 to 1.
                    if (new File(videoFileInfo.file_path).length() > 0) {
                        videoFileInfo.increment();
                        // adding file in list
                        dataFiles.add(videoFileInfo);
                    }

                } catch (Exception e) {
                    PhotoGalleryExtensionFunctionKt.logException(new Throwable("Filed in file info",e));
                }


            }


        } finally {
            cursor.close();
        }

        // when no bucket is given, hidden videos are added as well
        if (mBucketId == null) {
          // A null result counts as no hidden videos. Hidden entries go after the media store
          // rows, outside the id-descending order.
          List<VideoFileInfo> hidenVideoFileList = RootHelper.getHidenVideoFileIfExistWithVideo(getContext());
          if (hidenVideoFileList!=null)
            {
                dataFiles.addAll(hidenVideoFileList);
            }
        }

        return dataFiles;
    }


    private List<VideoFileInfo> queryVideos() {
        return query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.MIME_TYPE);
    }


    //Register when content changed
    private void registerContentObserver() {
        if (!observerRegistered && observerExplicitRgister) {
            ContentResolver contentResolver = getContext().getContentResolver();
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, forceLoadContentObserver);
            contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, forceLoadContentObserver);

            observerRegistered = true;
        }
    }

    /**
     * unregister videoslistener
     */
    private void unregisterContentObserver() {
        if (observerRegistered && observerExplicitRgister) {
            // The flag is cleared before unregistering, so a later onStartLoading registers the
            // observer again.
            observerRegistered = false;
            getContext().getContentResolver().unregisterContentObserver(forceLoadContentObserver);
        }
    }

    public String getSelection() {
        return selection;
    }


    @Override
    protected void onAbandon() {
        super.onAbandon();
        unregisterContentObserver();
    }

    /**
     * Handles a request to completely reset the Loader.
     */
    @Override
    protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        // Clearing the cache makes the next onStartLoading run a fresh query rather than deliver
        // stale data.
        cached = null;

        unregisterContentObserver();
    }

    /*
  Called when a consumer wants the loader's data. If there is a
  cached data set, the set is delivered right away; if the data
  does not exist or the data has changed, a load is initiated.
 */
    @Override
    protected void onStartLoading() {

        // Cached data is delivered first so the consumer sees something at once; a reload still
        // follows below if content changed.
        if (cached != null) {
            deliverResult(cached);
        }

        if (takeContentChanged() || cached == null) {
            forceLoad();
        }

        // This restores the observer after onAbandon or onReset removed it.
        registerContentObserver();
    }


    @Override
    protected void onStopLoading() {
        // Stop the load of the data set
        cancelLoad();
    }


    /*
    Called to deliver the results of the load request. If the
    loader is reset or not started, the data set is discarded.
    Otherwise, the data set is cached and delivered as the
    loader's result.
  */

    @Override
    public void deliverResult(List<VideoFileInfo> data) {
        // If reset or stopped, discard any file listing
        if (isReset() || !isStarted()) {
            // A result that arrives while reset or stopped is neither cached nor delivered.
            return;
        }

        // Save files listing and call super.deliverResult()
        cached = data;
        super.deliverResult(data);
    }

    @Override
    public List<VideoFileInfo> loadInBackground() {
        return queryVideos();
    }

    /**
     * @param observerExplicitRegister whether later register and unregister calls of the ContentObserver are done
     */
    public VideoDataLoader(Context context, String[] bucketId, boolean observerExplicitRegister) {
        super(context);
        this.observerExplicitRgister = observerExplicitRegister;

        if (!observerRegistered && observerExplicitRgister) {
            ContentResolver contentResolver = getContext().getContentResolver();
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, forceLoadContentObserver);
            contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, forceLoadContentObserver);

            observerRegistered = true;
        }

        this.mBucketId = bucketId;

    }

}
