// Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served), backed by a local folder.
// Replaces com.google.firebase.storage.FileDownloadTask (+ TaskSnapshot): an already finished download, a Task
// whose listeners run as those of any gms Task (main thread unless an executor is given).
package com.google.firebase.storage;

import android.app.Activity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

/**
 * Wraps a gms Task that is already finished when made by succeeded or failed, and forwards every
 * Task call to it; listener methods return this, and complete listeners are handed this wrapper
 * rather than the inner task. Unlike the SDK's download task, which runs in the background and can
 * be paused or cancelled, it never reports progress, and its snapshot gives the same byte count as
 * transferred and as total.
 */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    private final Task<TaskSnapshot> delegate;

    private FileDownloadTask(Task<TaskSnapshot> delegate) {
        this.delegate = delegate;
    }

    static FileDownloadTask succeeded(long bytes) {
        return new FileDownloadTask(Tasks.forResult(new TaskSnapshot(bytes)));
    }

    static FileDownloadTask failed(Exception e) {
        return new FileDownloadTask(Tasks.forException(e));
    }

    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) { this.bytes = bytes; }

        public long getBytesTransferred() { return bytes; }

        public long getTotalByteCount() { return bytes; }
    }

    @Override public boolean isComplete() { return delegate.isComplete(); }

    @Override public boolean isSuccessful() { return delegate.isSuccessful(); }

    @Override public boolean isCanceled() { return delegate.isCanceled(); }

    @Override public TaskSnapshot getResult() { return delegate.getResult(); }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X {
        return delegate.getResult(type);
    }

    @Override public Exception getException() { return delegate.getException(); }

    @Override
    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) {
        delegate.addOnSuccessListener(l);
        return this;
    }

    @Override
    public FileDownloadTask addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) {
        delegate.addOnSuccessListener(a, l);
        return this;
    }

    @Override
    public FileDownloadTask addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) {
        delegate.addOnSuccessListener(e, l);
        return this;
    }

    @Override
    public FileDownloadTask addOnFailureListener(OnFailureListener l) {
        delegate.addOnFailureListener(l);
        return this;
    }

    @Override
    public FileDownloadTask addOnFailureListener(Activity a, OnFailureListener l) {
        delegate.addOnFailureListener(a, l);
        return this;
    }

    @Override
    public FileDownloadTask addOnFailureListener(Executor e, OnFailureListener l) {
        delegate.addOnFailureListener(e, l);
        return this;
    }

    @Override
    public FileDownloadTask addOnCanceledListener(OnCanceledListener l) {
        delegate.addOnCanceledListener(l);
        return this;
    }

    @Override
    public FileDownloadTask addOnCanceledListener(Activity a, OnCanceledListener l) {
        delegate.addOnCanceledListener(a, l);
        return this;
    }

    @Override
    public FileDownloadTask addOnCanceledListener(Executor e, OnCanceledListener l) {
        delegate.addOnCanceledListener(e, l);
        return this;
    }

    @Override
    public FileDownloadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> l) {
        delegate.addOnCompleteListener(task -> l.onComplete(this));
        return this;
    }

    @Override
    public FileDownloadTask addOnCompleteListener(Activity a, OnCompleteListener<TaskSnapshot> l) {
        delegate.addOnCompleteListener(a, task -> l.onComplete(this));
        return this;
    }

    @Override
    public FileDownloadTask addOnCompleteListener(Executor e, OnCompleteListener<TaskSnapshot> l) {
        delegate.addOnCompleteListener(e, task -> l.onComplete(this));
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<TaskSnapshot, R> c) {
        return delegate.continueWith(c);
    }

    @Override
    public <R> Task<R> continueWith(Executor e, Continuation<TaskSnapshot, R> c) {
        return delegate.continueWith(e, c);
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> c) {
        return delegate.continueWithTask(c);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor e, Continuation<TaskSnapshot, Task<R>> c) {
        return delegate.continueWithTask(e, c);
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<TaskSnapshot, R> c) {
        return delegate.onSuccessTask(c);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor e, SuccessContinuation<TaskSnapshot, R> c) {
        return delegate.onSuccessTask(e, c);
    }
}
