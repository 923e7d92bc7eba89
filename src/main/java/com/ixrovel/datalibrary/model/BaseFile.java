/*
 * Holds per-file bookkeeping that can be Java-serialized: a position, a duplicate-search flag, a
 * counter and an attached FileInfo. The nested FileInfo carries dimensions, byte size, duration,
 * bitrate and a type code, and defines value equality over them so instances can be compared or
 * used as hash keys.
 */
package com.ixrovel.datalibrary.model;

import java.io.Serializable;

// Base class
public class BaseFile implements Serializable {

    /**
     * A fixed serial version keeps stored instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    int position;
    public boolean isFindDuplicate;

    public int getCount() {
        return count;
    }

    /**
     * Starts at 0 and grows by one per increment call; setCount overwrites it.
     */
    int count ;

    FileInfo fileInfo;

    public BaseFile() {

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
        public long size;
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
         * Compares width, height, size, bitrate and duration; fileType takes no part, so two infos
         * that differ only in type are equal.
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

        /**
         * Mixes the same fields as equals: for size 100, width 10, height 10 and zero bitrate and
         * duration, (10+10)^21 is 1, 37*100+1 is 3701, and 13^3701 gives 3704.
         */
        @Override
        public int hashCode() {

            return (int) (13 ^ 37 * size + (width + height ^ 21) + (bitrate + duration));
        }
    }
}
