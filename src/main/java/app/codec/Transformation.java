package app.codec;

import android.content.Context;

import app.resource.DecodedResource;

public interface Transformation extends Key {

  /**
   * Transforms the resource for the requested output width and height.
   */
  DecodedResource transform(Context context,
      DecodedResource resource, int outWidth, int outHeight);

}
