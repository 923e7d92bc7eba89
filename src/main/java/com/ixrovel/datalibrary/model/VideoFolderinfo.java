package com.ixrovel.datalibrary.model;

/**
 * One folder holding videos: name, path, first video (the cover), number of videos, size and
 * last modification time.
 */
public class VideoFolderinfo {
    public String folderName;
    public String fileCount = "0";
    public String firstVideoPath;
    public String folderPath;
    public String bucket_id;
    public long fileSize;
    public long last_modified;
}
