/*
 * Stand-in for the TedImagePicker ActivityResultContract that the served 1.3.2 lacks. It opens the
 * library's own TedImagePickerActivity with the request's configuration (the library reads it from
 * the intent as a plain TedImagePickerBaseBuilder, so the request's Builder is copied into one
 * through its parcel form) and reads the picked uris back from the result with the library's own
 * result readers: one uri for a single pick, the list for a multi pick. The media type of the last
 * request is reported with the uris (image when the screen was recreated in between).
 */
package gun0912.tedimagepicker.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import androidx.activity.result.contract.ActivityResultContract;
import gun0912.tedimagepicker.TedImagePickerActivity;
import gun0912.tedimagepicker.builder.type.MediaType;
import gun0912.tedimagepicker.builder.type.SelectType;
import java.util.Collections;
import java.util.List;

public final class TedImagePickerContract extends ActivityResultContract<TedImagePickerRequest, TedImagePickerResult> {
    private MediaType mediaType = MediaType.IMAGE;
    private SelectType selectType = SelectType.SINGLE;

    @Override
    public Intent createIntent(Context context, TedImagePickerRequest input) {
        TedImagePickerRequest.Builder builder = input.getBuilder();
        mediaType = builder.getMediaType$tedimagepicker_release();
        selectType = builder.getSelectType$tedimagepicker_release();
        Parcel parcel = Parcel.obtain();
        try {
            builder.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            TedImagePickerBaseBuilder<?> plain = TedImagePickerBaseBuilder.CREATOR.createFromParcel(parcel);
            return TedImagePickerActivity.Companion.getIntent$tedimagepicker_release(context, plain);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public TedImagePickerResult parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return new TedImagePickerResult.Cancelled();
        }
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new TedImagePickerResult.Failed(new IllegalStateException("picker failed, resultCode: " + resultCode));
        }
        try {
            List<Uri> uris;
            if (selectType == SelectType.MULTI) {
                uris = TedImagePickerActivity.Companion.getSelectedUriList$tedimagepicker_release(intent);
            } else {
                uris = Collections.singletonList(TedImagePickerActivity.Companion.getSelectedUri$tedimagepicker_release(intent));
            }
            return new TedImagePickerResult.Succeeded(mediaType, uris);
        } catch (Exception e) {
            return new TedImagePickerResult.Failed(e);
        }
    }
}
