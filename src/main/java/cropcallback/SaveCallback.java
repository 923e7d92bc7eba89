package cropcallback;

import android.graphics.Bitmap;

/** Receives the bitmap cut out of the crop frame. */
public interface SaveCallback extends ErrorCallback {
    void onSuccess(Bitmap bitmap);
}
