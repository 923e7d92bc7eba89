// Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served), backed by a local folder.
// Replaces com.google.firebase.storage.StorageReference: a path in a bucket, read from the local folder.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StorageReference {
    private final FirebaseStorage storage;
    /** Path inside the bucket without leading or trailing slash; "" is the bucket root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(part);
        }
        return new StorageReference(storage, sb.toString());
    }

    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** "/" + the path in the bucket, as the SDK gives it. */
    public String getPath() {
        return "/" + path;
    }

    public String getBucket() {
        return storage.getBucket();
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** The local file or folder this reference maps to, or null when no local root is set. */
    private File localFile() {
        File root = FirebaseStorage.localRoot();
        if (root == null) return null;
        File f = new File(root, storage.getBucket());
        return path.isEmpty() ? f : new File(f, path);
    }

    /** Files under this folder are the items, sub-folders the prefixes (each sorted by name); a missing folder lists empty. */
    public Task<ListResult> listAll() {
        File dir = localFile();
        if (dir == null) return Tasks.forException(new IOException("No local root set for the Firebase Storage stand-in"));
        List<StorageReference> items = new ArrayList<>();
        List<StorageReference> prefixes = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File c : children) (c.isDirectory() ? prefixes : items).add(child(c.getName()));
        }
        return Tasks.forResult(new ListResult(items, prefixes));
    }

    /** Copies the object's local file to destination (now; the listeners are still called on the main thread). */
    public FileDownloadTask getFile(File destination) {
        File source = localFile();
        if (source == null) {
            return FileDownloadTask.failed(new IOException("No local root set for the Firebase Storage stand-in"));
        }
        if (!source.isFile()) {
            return FileDownloadTask.failed(new FileNotFoundException("Object does not exist at location: " + getPath()));
        }
        try {
            File parent = destination.getParentFile();
            if (parent != null) parent.mkdirs();
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return FileDownloadTask.failed(e);
        }
        return FileDownloadTask.succeeded(source.length());
    }

    @Override
    public String toString() {
        return "gs://" + storage.getBucket() + "/" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
