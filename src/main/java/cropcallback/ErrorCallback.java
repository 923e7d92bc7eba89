package cropcallback;

/** Told when a crop view request fails. */
public interface ErrorCallback {
    void onError(Throwable throwable);
}
