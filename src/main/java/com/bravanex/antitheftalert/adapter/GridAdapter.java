/*
 * Shows a grid of image files whose paths come in the list given to the constructor, one cell per
 * path. getView reuses a recycled cell or inflates a new one, and keeps the cell's image and text
 * views in a holder stored as the view's tag. It labels the cell with the file's last-modified
 * time and has Glide load the file into the image view with both disk and memory caching off, so
 * each bind reads the file again.
 */
package com.bravanex.antitheftalert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravanex.antitheftalert.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GridAdapter extends BaseAdapter {
    ViewHolderC viewHolderC;

    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * the caller makes are seen after notifyDataSetChanged.
     */
    ArrayList<String> intruderSelfiAray=new ArrayList<>();
    Context context;
    public GridAdapter(Context context,ArrayList<String> intruderSelfiAray){
        this.context=context;
        this.intruderSelfiAray=intruderSelfiAray;
    }
    @Override
    public int getCount() {
        return intruderSelfiAray.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled cell is available, so the holder is built once per
        // inflated cell and read back from the tag afterwards, which avoids repeated findViewById
        // calls.
        if (convertView == null) {
            viewHolderC = new ViewHolderC();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.grid_items_layout, parent, false);

            viewHolderC.iv_image = convertView.findViewById(R.id.imageViewGrid);
            viewHolderC.time = convertView.findViewById(R.id.TextView_date);

            convertView.setTag(viewHolderC);
        } else {
            viewHolderC = (ViewHolderC) convertView.getTag();
        }
        String imageName;
        File file = new File(intruderSelfiAray.get(position));
        // File.lastModified returns 0 for a file that does not exist, so such a cell shows the
        // epoch instant in the device's time zone.
        long checkTime = file.lastModified();
        Date date = new Date(checkTime);
        imageName = file.getName();
        // The pattern yields the short day name, day, month name, year, a literal hyphen, then
        // 24-hour time; the names follow the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EE, dd MMM yyyy'-'HH:mm:ss");
        String datetime = dateFormat.format(date);
        viewHolderC.time.setText(datetime);
        Glide.with(context).load(intruderSelfiAray.get(position)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(viewHolderC.iv_image);
        return convertView;
    }
    public class ViewHolderC {
        ImageView iv_image;
        TextView time;
    }
}
