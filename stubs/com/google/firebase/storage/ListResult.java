// Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served), backed by a local folder.
// Replaces com.google.firebase.storage.ListResult.
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {
    private final List<StorageReference> items;
    private final List<StorageReference> prefixes;

    ListResult(List<StorageReference> items, List<StorageReference> prefixes) {
        this.items = items;
        this.prefixes = prefixes;
    }

    public List<StorageReference> getItems() { return items; }

    public List<StorageReference> getPrefixes() { return prefixes; }

    /** Everything is listed at once: never another page. */
    public String getPageToken() { return null; }
}
