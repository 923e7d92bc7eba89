package com.ixrovel.datalibrary.model;

import com.ixrovel.datalibrary.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One video file row. createdTime is in seconds when it comes from MediaStore (DATE_MODIFIED) and
 * in milliseconds when it comes from a file scan; getCreatedDateFormat takes either.
 */
public class VideoFileInfo extends BaseFile {
    public long row_ID;
    public String file_name;
    public String file_path;
    public long createdTime;
    public long lastPlayedDuration;
    public boolean isDirectory;

    /** Duration as h:mm:ss or m:ss; empty when no file info is known. */
    public String getFile_duration() {
        if (fileInfo == null) return "";
        long ms = Math.max(0, fileInfo.getDuration());
        long h = TimeUnit.MILLISECONDS.toHours(ms);
        long m = TimeUnit.MILLISECONDS.toMinutes(ms) % 60;
        long s = TimeUnit.MILLISECONDS.toSeconds(ms) % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    public String getStringSizeLengthFile() {
        return Utils.getStringSizeLengthFile(fileInfo == null ? 0 : fileInfo.getSize());
    }

    public String getCreatedDateFormat() {
        long time = createdTime < 100000000000L ? createdTime * 1000 : createdTime;
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
