/*
 * An enum singleton that passes a photo list and a position list between callers through static
 * methods. Each getter returns the held value and clears it, so a second read returns null until
 * the value is set again.
 */
package com.ixrovel.datalibrary.fullscreenphoto;

import com.ixrovel.datalibrary.mediadatastore.MediaStoreData;

import java.util.List;

public enum PhotoDataHolder {

    INSTANCE;

    private List<MediaStoreData> mObjectList;
    private List<Integer> position;

    public static void setData(List<MediaStoreData> photoList) {
        INSTANCE.mObjectList = photoList;
    }

    // Hands out the held list once and clears it.
    public static List<MediaStoreData> getData() {
        List<MediaStoreData> temp = INSTANCE.mObjectList;
        INSTANCE.mObjectList = null;
        return temp;
    }

    /**
     * Checks for the photo list without consuming it.
     */
    public static boolean hasData() {
        return INSTANCE.mObjectList != null;
    }


    public static List<Integer> getPosition() {
        List<Integer> position= INSTANCE.position;
        INSTANCE.position = null;
        return position;
    }
    public static void setPosition(List<Integer> position) {
        INSTANCE.position = position;
    }




}
