// Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served), backed by a local folder.
// Replaces com.google.firebase.storage.FirebaseStorage. The bucket gs://<bucket>/<path> is the local folder
// <root>/<bucket>/<path>, where <root> is set by FirebaseStorage.setLocalRoot(File) or, failing that, by the
// system property "firebase.storage.localRoot". With no root set, every call fails as it would offline.
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {
    /** System property naming the local root folder (used when setLocalRoot was not called). */
    public static final String LOCAL_ROOT_PROPERTY = "firebase.storage.localRoot";

    private static volatile File localRoot;

    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /** STAND-IN SETTING (not in the real SDK): the folder that holds one sub-folder per bucket; null unsets it. */
    public static void setLocalRoot(File root) {
        localRoot = root;
    }

    static File localRoot() {
        if (localRoot != null) return localRoot;
        String p = System.getProperty(LOCAL_ROOT_PROPERTY);
        return p == null || p.isEmpty() ? null : new File(p);
    }

    /** url: gs://<bucket> (a trailing path is ignored, as the SDK only takes the bucket root). */
    public static FirebaseStorage getInstance(String url) {
        if (url == null || !url.startsWith("gs://")) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String rest = url.substring("gs://".length());
        int slash = rest.indexOf('/');
        return new FirebaseStorage(slash < 0 ? rest : rest.substring(0, slash));
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    String getBucket() { return bucket; }
}
