/*
 * Gathers image and video files straight from the file system and wraps each in MediaStoreData,
 * AlbumModel or VideoFolderinfo for the gallery lists. One method asks the MediaStore for .nomedia
 * marker entries and lists the media next to each marker. The other methods scan a given or fixed
 * folder under external storage using the image or video file filter. The album builders return
 * null when the folder is missing, holds no matching file or throws, and the two folder-list
 * builders catch errors and return whatever they gathered. No state is kept between calls.
 */
package com.ixrovel.datalibrary.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.ixrovel.datalibrary.mediadatastore.MediaStoreData;
import com.ixrovel.datalibrary.model.AlbumModel;
import com.ixrovel.datalibrary.model.ImageFileFilter;
import com.ixrovel.datalibrary.model.PhotoBaseFile;
import com.ixrovel.datalibrary.model.VideoFileFilter;
import com.ixrovel.datalibrary.model.VideoFolderinfo;
import com.ixrovel.themelibrary.PhotoGalleryExtensionFunctionKt;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class PhotoHelper {

    /**
     * mimeType picks the filter: IMAGE and AUDIO get their own filters, and every other value,
     * null included, falls through to the video filter.
     */
    public static List<MediaStoreData> getHidenImagesFileIfExist(Context context, FILE_MIME_TYPE mimeType) {
        FilenameFilter filter = null;
        if (mimeType == FILE_MIME_TYPE.IMAGE) {
            filter = new ImageFileFilter();
        } else if (mimeType == FILE_MIME_TYPE.AUDIO) {
            filter = new AudioFileFilter();
        } else {
            filter = new VideoFileFilter();
        }
        List<MediaStoreData> statusAudioFileList = new ArrayList<>();

        // Folders holding a .nomedia file are hidden from the media scanner
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE +
                " AND " + MediaStore.Files.FileColumns.TITLE + " LIKE ?";
        // MEDIA_TYPE_NONE limits the match to non-media entries, and the LIKE pattern accepts a
        // title containing .nomedia anywhere. The wildcard text is passed as a bound argument, not
        // spliced into the SQL.
        String[] selectionArgs = {"%.nomedia%"};


        // Only the DATA column, the stored path, is requested. The query may return null, which
        // the loop condition treats as no rows.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns.DATA}, selection, selectionArgs, null);
        while (cursor != null && cursor.moveToNext()) {
            String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            if (filePath != null) {
                File folder = new File(filePath);
                if (folder.exists()) {
                    // The marker's parent is the hidden folder itself, so that folder's files are
                    // the ones listed.
                    File folderFile = folder.getParentFile();
                    if (folderFile != null && folderFile.isDirectory()) {
                        // listFiles returns null on an I/O error or for a non-directory, hence the
                        // null check before iterating.
                        File[] files = folderFile.listFiles(filter);
                        if (files != null && files.length > 0) {
                            for (File item : files) {
                                // Zero-byte and vanished files are skipped, so only readable,
                                // non-empty matches are returned.
                                if (item != null && item.exists() && item.length() > 0) {
                                    // The file's lastModified fills both time fields, and the same
                                    // time is formatted by Utils.convertIntoDate for display.
                                    MediaStoreData photoBaseFile =
                                            new MediaStoreData(0, item.getPath(), item.length(), null, item.lastModified(), item.lastModified(), 0, Utils.convertIntoDate(item.lastModified(), context));
                                    // setFindDuplicate(false) is applied to every entry built in
                                    // this class.
                                    photoBaseFile.setFindDuplicate(false);
                                    statusAudioFileList.add(photoBaseFile);
                                }
                            }

                        }
                    }
                }

            }

        }
        if (cursor != null) {
            cursor.close();
        }
        return statusAudioFileList;
    }

    public static List<MediaStoreData> getPrivateFolderImages(Context context) {
        // Lists the app's own storage folder from StorageUtils without an extension filter, so
        // every file there whose name does not start with a dot is returned.
        File gallaryVaultPhotoStorageDir = StorageUtils.getGallryVaultPhotoStorageDir(context);
        String imagePath = gallaryVaultPhotoStorageDir.getPath();
        File folder = new File(imagePath);
        List<MediaStoreData> filteredlist = new ArrayList<>();
        try {
            if (folder.exists()) {
                File listFile[] = folder.listFiles();
                // If the folder cannot be read, listFiles yields null and the loop throws into the
                // catch block, so the method returns an empty list.
                for (int i = 0; i < listFile.length; i++) {
                    if (!listFile[i].getName().startsWith(".")) {

                        String url = listFile[i].getName();

                        String normal = StorageUtils.decode(url, 17);

                        Log.d("#qw",listFile[i].getPath());
                        Log.d("#qw",imagePath+"/"+normal);

                        MediaStoreData photoBaseFile = new MediaStoreData(0, listFile[i].getPath(), listFile[i].length(), null, listFile[i].lastModified(), listFile[i].lastModified(), 0, Utils.convertIntoDate(listFile[i].lastModified(), context));
                        photoBaseFile.setFindDuplicate(false);

                        if (!listFile[i].isHidden()) {
                            filteredlist.add(photoBaseFile);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are printed and also passed to logException, and any entries added before the
            // failure are still returned.
            PhotoGalleryExtensionFunctionKt.logException(new Throwable(e));
        }
        return filteredlist;
    }

    public static List<MediaStoreData> getFolderPathImages(Context context, String path) {

        File folder = new File(path);
        List<MediaStoreData> filteredlist = new ArrayList<>();
        try {
            if (folder.exists()) {
                // Only files accepted by ImageFileFilter are listed, and the check below further
                // keeps only existing, non-empty files whose names do not start with a dot.
                File listFile[] = folder.listFiles(new ImageFileFilter());
                for (int i = 0; i < listFile.length; i++) {
                    if (listFile[i] != null && listFile[i].exists() && listFile[i].length() > 0 && !listFile[i].getName().startsWith(".")) {
                        MediaStoreData photoBaseFile = new MediaStoreData(0, listFile[i].getPath(), listFile[i].length(), null, listFile[i].lastModified(), listFile[i].lastModified(), 0, Utils.convertIntoDate(listFile[i].lastModified(), context));
                        photoBaseFile.setFindDuplicate(false);
                        if (!listFile[i].isHidden()) {
                            filteredlist.add(photoBaseFile);
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PhotoGalleryExtensionFunctionKt.logException(e);
        }
        return filteredlist;
    }

    public final static String[] imageacceptedExtensions = {"jpg", "jpeg", "png"};
    public final static String[] videoacceptedExtensions = {"mp4", "mp4v", "avi", "asf", "avchd", "dav", "arf", "ts", "mov", "qt", "trc", "dv4", "dv4", "mpg", "mpeg", "mpeg4", "webm", "ogv", "vp9", "vob", "3gp", "riff", "m2ts", "m3u", "avc", "mkv", "wav", "flv", "wmv", "divx", "swf"};


    /**
     * Builds one album entry for a fixed folder under external storage, or returns null when the
     * folder is missing, holds no image, or any step throws.
     */
    public static AlbumModel getStatusesImagesAlbum() {
        try {

            String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
            File folder = new File(fullPath);

            if (folder.exists()) {
                File listFile[] = folder.listFiles(new ImageFileFilter());
                if (listFile != null && listFile.length > 0) {

                    AlbumModel item = new AlbumModel();

                    item.setBucket_id("");
                    item.setBucketName(".Statuses");
                    // Date and count are stored as text. The date is the timestamp of the first
                    // listed file, and listFiles has no set order, so that file is not necessarily
                    // the newest.
                    item.setBucketDateTaken("" + listFile[0].lastModified());
                    item.setBucketCount("" + listFile.length);
                    item.setPath(fullPath);
                    // The cover is the first non-empty file; for example, with files of 0, 0 and
                    // 40 bytes the third becomes bucket data. If every file is empty, bucket data
                    // stays unset but the album is still returned.
                    for (int i = 0; i < listFile.length; i++) {
                        if (listFile[i].length() > 0) {
                            item.setBucketData(listFile[i].getPath());
                            break;
                        }
                    }
                    return item;

                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Same steps as getStatusesImagesAlbum, applied to a different fixed folder and album name.
     */
    public static AlbumModel getTelegramImagesAlbum() {
        try {

            String fullPath = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/Telegram/Telegram Images");
            File folder = new File(fullPath);
            if (folder.exists()) {
                File listFile[] = folder.listFiles(new ImageFileFilter());
                if (listFile != null && listFile.length > 0) {

                    AlbumModel item = new AlbumModel();

                    item.setBucket_id("");
                    item.setBucketName("Telegram Images");
                    item.setBucketDateTaken("" + listFile[0].lastModified());
                    item.setBucketCount("" + listFile.length);
                    item.setPath(fullPath);
                    for (int i = 0; i < listFile.length; i++) {
                        if (listFile[i].length() > 0) {
                            item.setBucketData(listFile[i].getPath());
                            break;
                        }
                    }
                    return item;

                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Video version of the fixed-folder album. It fills VideoFolderinfo fields directly and leaves
     * fileSize at its default, unlike getVideoFolderIfExistWithVideo.
     */
    public static VideoFolderinfo getTelegramVideosAlbum() {
        try {

            String fullPath = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/Telegram/Telegram Video");
            File folder = new File(fullPath);
            if (folder.exists()) {
                File listFile[] = folder.listFiles(new VideoFileFilter());
                if (listFile != null && listFile.length > 0) {

                    VideoFolderinfo item = new VideoFolderinfo();

                    item.bucket_id = "";
                    item.folderName ="Telegram Video";
                    item.last_modified = listFile[0].lastModified();
                    item.fileCount =""+listFile.length;
                    item.folderPath = fullPath;
                    for (int i = 0; i < listFile.length; i++) {
                        if (listFile[i].length() > 0) {
                            item.firstVideoPath = listFile[i].getPath();
                            break;
                        }
                    }
                    return item;

                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Scans the same fixed folder as getStatusesImagesAlbum but with the video filter, so one
     * folder can yield both an image album and a video album.
     */
    public static VideoFolderinfo getStatusesVideosAlbum() {
        try {

            String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
            File folder = new File(fullPath);

            if (folder.exists()) {
                File listFile[] = folder.listFiles(new VideoFileFilter());
                if (listFile != null && listFile.length > 0) {

                    VideoFolderinfo item = new VideoFolderinfo();

                    item.bucket_id = "";
                    item.folderName =".Statuses";
                    item.last_modified = listFile[0].lastModified();
                    item.fileCount = ""+listFile.length;
                    item.folderPath = fullPath;
                    for (int i = 0; i < listFile.length; i++) {
                        if (listFile[i].length() > 0) {
                            item.firstVideoPath = listFile[i].getPath();
                            break;
                        }
                    }
                    return item;

                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Takes the folder from the caller but always labels the album .Statuses, whatever the path
     * is.
     */
    public static AlbumModel getStatusesImagesAlbum(String path) {
        try {

            String fullPath = path;
            File folder = new File(fullPath);

            if (folder.exists()) {
                File listFile[] = folder.listFiles(new ImageFileFilter());
                if (listFile != null && listFile.length > 0) {

                    AlbumModel item = new AlbumModel();

                    item.setBucket_id("");
                    item.setBucketName(".Statuses");
                    item.setBucketDateTaken("" + listFile[0].lastModified());
                    item.setBucketCount("" + listFile.length);
                    item.setPath(fullPath);
                    for (int i = 0; i < listFile.length; i++) {
                        if (listFile[i].length() > 0) {
                            item.setBucketData(listFile[i].getPath());
                            break;
                        }
                    }
                    return item;

                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Returns a summary only for an existing directory holding at least one file accepted by
     * VideoFileFilter, and null otherwise. Errors are logged and also give null.
     */
    public static VideoFolderinfo getVideoFolderIfExistWithVideo(String path) {

        try {
            Log.d("PATH ", path);
            File folder = new File(path);
            if (folder.exists() && folder.isDirectory()) {
                File[] files = folder.listFiles(new VideoFileFilter());

                if (files != null && files.length > 0) {

                    VideoFolderinfo item = new VideoFolderinfo();
                    // fileCount counts every matched file, zero-byte ones included.
                    item.fileCount = "" + files.length;
                    item.folderPath = folder.getAbsolutePath();
                    // File.length() on a directory does not total the files inside it, so the
                    // listed videos are summed instead.
                    long totalSize = 0;
                    for (File video : files) {
                        // For example, three videos of 10, 20 and 0 bytes give a total of 30.
                        totalSize += video.length();
                    }
                    item.fileSize = totalSize;
                    item.folderName = folder.getName();
                    // Unlike the fixed-folder builders, the date here is the folder's own
                    // timestamp rather than a file's.
                    item.last_modified =  folder.lastModified();

                    // The first non-empty video becomes the preview path. With the 10, 20 and 0
                    // byte example, that is whichever non-zero file listFiles returned first.
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].length() > 0) {
                            item.firstVideoPath = files[i].getPath();
                            break;
                        }
                    }

                    return item;
                }
            }
        } catch (Exception e) {
            Log.d("Error in Whats app", e.toString());
        }
        return null;
    }

}
