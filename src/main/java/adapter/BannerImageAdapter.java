package adapter;

import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner of the launch offer pages: one image resource per page.
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<Integer> {
    public BannerImageAdapter(List<Integer> images) {
        super(images);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer image, int position, int size) {
        // Each list entry is a drawable resource id. Position and size are unused because a page
        // shows one image.
        holder.imageView.setImageResource(image);
    }
}
