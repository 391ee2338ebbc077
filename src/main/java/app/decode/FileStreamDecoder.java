/*
 * Glide decoder that turns a File model into a file resource unchanged, without reading the file
 * or using the requested size.
 */
package app.decode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

public class FileStreamDecoder implements ResourceDecoder<File, File> {

    @Override
    public final boolean handles(File model, Options options) {
        // Returns true for any input, so this decoder accepts every File it is offered.
        return true;
    }

    @Override
    public final Resource<File> decode(File model, int requestWidth, int requestHeight, Options options) {
        return new FileResource(model);
    }

}
