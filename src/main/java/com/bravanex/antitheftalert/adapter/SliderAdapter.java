/*
 * Feeds a pager with six fixed slides, each an image, a title and a description taken from three
 * parallel arrays at the same index. The Context constructor resolves the title and description
 * strings once. instantiateItem then inflates one slide layout per position, fills it and adds it
 * to the container. destroyItem removes that same view, and isViewFromObject pairs page and view
 * by identity.
 */
package com.bravanex.antitheftalert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravanex.antitheftalert.R;

public class SliderAdapter extends PagerAdapter {

    Context context;
    private String[] titles;
    private String[] descriptions;
    /**
     * Index i here, in titles and in descriptions must describe the same slide; getCount uses the
     * length of titles, so all three arrays must keep the same length for instantiateItem to stay
     * in bounds.
     */
    private int[] images = {
            R.drawable.charger_img,
            R.drawable.pocket_img,
            R.drawable.motion_img,
            R.drawable.earphone_img,
            R.drawable.noise_img,
            R.drawable.alarm_tone};
    public SliderAdapter(Context context){
        this.context=context;
        titles=new String[]{
                context.getString(R.string.titlebatt),
                context.getString(R.string.titlePocket),
                context.getString(R.string.titleMotion),
                context.getString(R.string.titleHeadset),
                context.getString(R.string.titleNoiseD),
                context.getString(R.string.sound_alarm_title_slide)
        };
        descriptions=new String[]{
                context.getString(R.string.dscBatt),
                context.getString(R.string.dscPocket),
                context.getString(R.string.dscMotion),
                context.getString(R.string.dscHeadset),
                context.getString(R.string.dscNoiseD),
                context.getString(R.string.sound_alarm_dsc_slide)
        };
    }
    public SliderAdapter(){
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the page view itself as its key object, so comparing references
        // is enough.
        return  v ==  o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.slides_layout, container, false);
        ImageView imageView = v.findViewById(R.id.slides_imageView);
        TextView titleTextView = v.findViewById(R.id.slide_header_tv);
        TextView descriptionTextView = v.findViewById(R.id.slide_dsc_tv);
        // Glide loads the drawable resource by id, skipping the memory cache while letting the
        // disk cache keep all versions.
        Glide.with(context).load(images[position]).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        titleTextView.setText(titles[position]);
        descriptionTextView.setText(descriptions[position]);
        // The pager expects instantiateItem to add the page to the container itself; destroyItem
        // undoes exactly this step.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the root of slides_layout to be a RelativeLayout; object is the view that
        // instantiateItem returned for this position.
        container.removeView((RelativeLayout) object);
    }
}
