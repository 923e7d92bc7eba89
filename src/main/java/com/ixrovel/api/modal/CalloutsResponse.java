/*
 * Gson fills _callouts from the answer's "callouts" array; it stays null when that key is absent.
 */
package com.ixrovel.api.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the callouts list call.
 */
public class CalloutsResponse {
    @SerializedName("callouts")
    private List<CalloutsModel> _callouts;

    public List<CalloutsModel> get_callouts() {
        return _callouts;
    }
}
