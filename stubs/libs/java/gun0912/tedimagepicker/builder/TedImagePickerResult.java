/*
 * Stand-in for the picker outcome of the TedImagePicker Activity Result API that the served 1.3.2
 * lacks: the picked content uris with the media type asked for, a cancel, or a failure.
 */
package gun0912.tedimagepicker.builder;

import android.net.Uri;
import gun0912.tedimagepicker.builder.type.MediaType;
import java.util.List;

public abstract class TedImagePickerResult {
    private TedImagePickerResult() {
    }

    public static final class Succeeded extends TedImagePickerResult {
        private final MediaType mediaType;
        private final List<Uri> uris;

        public Succeeded(MediaType mediaType, List<Uri> uris) {
            this.mediaType = mediaType;
            this.uris = uris;
        }

        public MediaType getMediaType() {
            return mediaType;
        }

        public List<Uri> getUris() {
            return uris;
        }
    }

    public static final class Cancelled extends TedImagePickerResult {
    }

    public static final class Failed extends TedImagePickerResult {
        private final Exception error;

        public Failed(Exception error) {
            this.error = error;
        }

        public Exception getError() {
            return error;
        }
    }
}
