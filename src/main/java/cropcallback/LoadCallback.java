package cropcallback;

/** Told when the crop view has taken a bitmap. */
public interface LoadCallback extends ErrorCallback {
    void onComplete();
}
