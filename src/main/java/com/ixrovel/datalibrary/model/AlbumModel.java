/*
 * A plain holder whose fields are read and written only through their getters and setters. The
 * five-argument constructor fills every field except path, which stays null until setPath is
 * called.
 */
package com.ixrovel.datalibrary.model;

/**
 * One image bucket (album): its id, cover file, name, latest date and number of images. path is
 * set for albums found outside MediaStore (folder scans, SAF trees).
 */
public class AlbumModel {
    /**
     * Starts as an empty string rather than null, so a model built with the no-argument
     * constructor still has a non-null id.
     */
    private String bucket_id = "";
    private String bucketData;
    private String bucketName;
    private String bucketDateTaken;
    /**
     * The count is kept as text and starts at "0", so a new album reads as empty until
     * setBucketCount runs. Passing null to the constructor replaces this default with null.
     */
    private String bucketCount = "0";
    private String path;

    public AlbumModel() {
    }

    public AlbumModel(String bucket_id, String bucketData, String bucketName, String bucketDateTaken, String bucketCount) {
        this.bucket_id = bucket_id;
        this.bucketData = bucketData;
        this.bucketName = bucketName;
        this.bucketDateTaken = bucketDateTaken;
        this.bucketCount = bucketCount;
    }

    public String getBucket_id() { return bucket_id; }

    public void setBucket_id(String bucket_id) { this.bucket_id = bucket_id; }

    public String getBucketData() { return bucketData; }

    public void setBucketData(String bucketData) { this.bucketData = bucketData; }

    public String getBucketName() { return bucketName; }

    public void setBucketName(String bucketName) { this.bucketName = bucketName; }

    public String getBucketDateTaken() { return bucketDateTaken; }

    public void setBucketDateTaken(String bucketDateTaken) { this.bucketDateTaken = bucketDateTaken; }

    public String getBucketCount() { return bucketCount; }

    public void setBucketCount(String bucketCount) { this.bucketCount = bucketCount; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }
}
