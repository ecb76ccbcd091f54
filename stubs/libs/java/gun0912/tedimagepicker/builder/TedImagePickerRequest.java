/*
 * Stand-in for the Activity Result request of TedImagePicker (io.github.ParkSangGwon:tedimagepicker):
 * the registry serves only 1.3.2, whose picker starts through its own builder callbacks and has no
 * ActivityResultContract. A request carries a picker configuration built with the library's own
 * TedImagePickerBaseBuilder options; Builder adds the choice between picking one item (single) and
 * several (multi), which 1.3.2 makes only by the start method it is given.
 */
package gun0912.tedimagepicker.builder;

import gun0912.tedimagepicker.builder.type.SelectType;

public final class TedImagePickerRequest {
    private final Builder builder;

    public TedImagePickerRequest(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    public static final class Builder extends TedImagePickerBaseBuilder<Builder> {
        public static Builder create() {
            return new Builder();
        }

        public Builder single() {
            setSelectType$tedimagepicker_release(SelectType.SINGLE);
            return this;
        }

        public Builder multi() {
            setSelectType$tedimagepicker_release(SelectType.MULTI);
            return this;
        }
    }
}
