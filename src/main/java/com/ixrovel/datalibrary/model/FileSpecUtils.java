/*
 * Builds FileInfo records for media files and tells whether a file is an image by name or MIME
 * type. One getInfo overload reads duration, bitrate and dimensions from the file itself. The
 * other takes a duration the caller already has and leaves width, height and bitrate at 0.
 */
package com.ixrovel.datalibrary.model;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.net.URLConnection;

//Helpers


public class FileSpecUtils {


    public static BaseFile.FileInfo getInfo(File videoFile, int fileType) {
        BaseFile.FileInfo fileInfo;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            // The path goes through Uri.parse and back to a string before it becomes the data
            // source.
            retriever.setDataSource(String.valueOf(Uri.parse(videoFile.getPath())));
            String duration=retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION);
            String bitRate=retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_BITRATE);
            String width=retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height=retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // A missing metadata key yields null, which makes its parse throw and sends control to
            // the fallback below.
            fileInfo = new BaseFile.FileInfo(Integer.parseInt(width),Integer.parseInt(height),videoFile.length(),Long.parseLong(duration),Long.parseLong(bitRate),fileType);

        } catch (Exception e) {
            // The fallback still records the file's byte length, so size stays meaningful when
            // metadata cannot be read.
            fileInfo = new BaseFile.FileInfo(0, 0,videoFile.length(), 0, 0, fileType);
        } finally {
            if (retriever != null) {
                try {
                    // Releasing in finally frees the retriever on both paths; a failure here is
                    // swallowed so it cannot replace the result.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }

        return fileInfo;
    }

    public static boolean isImageFile(String filePath)
    {
        // The guess looks only at the name's extension; an unknown extension gives null and so
        // false.
        String contentType = URLConnection.guessContentTypeFromName(filePath);
        return contentType != null && contentType.startsWith("image");
    }

    public static boolean isImageFileFilterUsingMimeType(String mimeType) {
        return  mimeType != null && mimeType.startsWith("image");

    }

    public static BaseFile.FileInfo getInfo(File videoFile, long duration, int fileType) {
        BaseFile.FileInfo fileInfo;
        try {

            fileInfo = new BaseFile.FileInfo(0, 0,videoFile.length(), duration, 0, fileType);

        } catch (Exception e) {
            fileInfo = new BaseFile.FileInfo(0, 0,videoFile.length(), 0, 0, fileType);
        }

        return fileInfo;
    }




}
