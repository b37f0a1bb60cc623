/*
 * Full-screen image viewer. Each ViewPager page is an ImageView created when the pager asks for
 * it, loaded by the shared ImageLoader from the "image_urls" extra, and removed again when the
 * pager discards it. The title shows the 1-based position over the count. It is set once for
 * "image_index" and again on each page change.
 */
package photoview.demo;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.wangdaoletu.BaseActivity;

import net.elretia.tms.R;

/**
 * 看大图：extra "image_urls" 为图片地址，"image_index" 为先显示的一张；标题显示 "N/M"
 */
public class ImagePagerActivity extends BaseActivity {

    ViewPager pager;
    String[] urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);
        pager = findViewById(R.id.vp_image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per URL; the array comes from the launching intent's "image_urls".
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the ImageView itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.getInstance().displayImage(urls[position], imageView);
                // Added to the container here and removed in destroyItem, so only pages the pager
                // keeps stay attached.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Titles are 1-based: page 0 of 3 shows "1/3".
                changeTitle((position + 1) + "/" + urls.length);
            }
        });
        // Jumping to index 0 on a new pager fires no page change, so the title is also set
        // directly below.
        pager.setCurrentItem(index);
        changeTitle((index + 1) + "/" + urls.length);
    }
}
