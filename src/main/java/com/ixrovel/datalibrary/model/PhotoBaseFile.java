/*
 * Mirrors BaseFile for photo entries: a position, a duplicate flag, a counter and an attached
 * FileInfo, all serializable. Here the duplicate flag is protected and size is package-private.
 * The nested FileInfo adds a four-argument constructor for items without duration or bitrate.
 * Equality and hashing follow the same rules as in BaseFile.
 */
package com.ixrovel.datalibrary.model;

import java.io.Serializable;

// Base class
public class PhotoBaseFile implements Serializable {

    private static final long serialVersionUID = 1L;
    int position;
    protected boolean isFindDuplicate;

    public int getCount() {
        return count;
    }

    /**
     * Defaults to 0; increment adds one per call, and setCount replaces the value.
     */
    int count ;

    FileInfo fileInfo;

    public PhotoBaseFile() {

    }

    public FileInfo getFileInfo() {
        return this.fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;

    }

    public int getPosition() {
        return position;
    }

    public void setFindDuplicate(boolean findDuplicate) {
        this.isFindDuplicate = findDuplicate;
    }

    public void setPosition(int p) {
        position = p;
    }

    public void increment() {
        count++;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public static class FileInfo implements Serializable {

        int width;
        int height;
        long size;
        long duration;
        int fileType;
        long bitrate;

        public FileInfo(int width, int height, long size, long durationStr, long bitrate, int fileType) {
            this.width = width;
            this.height = height;
            this.size = size;
            this.duration = durationStr;
            this.fileType = fileType;
            this.bitrate = bitrate;
        }

        /**
         * Duration and bitrate keep Java's default of 0, so an instance built here equals one from
         * the six-argument constructor given 0 for both.
         */
        public FileInfo(int width, int height, long size, int fileType) {
            this.width = width;
            this.height = height;
            this.size = size;
            this.fileType = fileType;
        }

        /**
         * fileType is not compared, so two infos that differ only in type are equal.
         */
        @Override
        public boolean equals(Object obj) {
            final FileInfo info = (FileInfo) obj;

            return info.width == width
                    && info.height == height
                    && info.size == size
                    && info.bitrate == bitrate
                    && info.duration == duration;
        }



        public Long getDuration() {
            return this.duration;
        }

        public int getFileType() {
            return fileType;
        }

        public Long getSize() {
            return size;
        }

        @Override
        public int hashCode() {

            // With bitrate and duration at 0 this reduces to 13 ^ (37*size + ((width+height)^21)),
            // since + binds tighter than ^.
            return (int) (13 ^ 37 * size + (width + height ^ 21) + (bitrate + duration));
        }
    }
}
