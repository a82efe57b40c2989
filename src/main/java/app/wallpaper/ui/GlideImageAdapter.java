/*
 * Shows a grid of ValueFlags images loaded with Glide, with a check icon on each item whose
 * visible flag is true. The adapter keeps no selection of its own. Taps go to OnImageClickListener
 * with the holder's current adapter position, and whoever changes visible has to notify the
 * adapter before the icons redraw.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ValueFlags;

import com.bumptech.glide.Glide;
import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import java.util.ArrayList;

public class GlideImageAdapter extends RecyclerView.Adapter<GlideImageAdapter.ImageViewHolder> {
    /**
     * Expected to hold only ValueFlags objects; onBindViewHolder casts each one.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private OnImageClickListener listener;
    Context context;

    public GlideImageAdapter(Context context, ArrayList items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sample_col_img, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

// Load image using Glide
        ValueFlags item = (ValueFlags)items.get(position);

        Glide.with(context)
                .load(item.value)
                .into(holder.image);


        // INVISIBLE rather than GONE keeps the icon's space in the layout, so cells stay the same
        // size whether they are checked or not.
        if(item.visible) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }

        }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    // Interface for handling item click events
    public interface OnImageClickListener {
        void onImageClick(View view, int position);
    }

    /**
     * Each holder is its own click listener and is registered once in the constructor, not on
     * every bind.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        ImageView checkIcon,badge;


        ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
            checkIcon = itemView.findViewById(R.id.check_icon);
            badge = itemView.findViewById(R.id.badge);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (listener != null) {
                // getAdapterPosition is read at tap time, so the index reflects inserts or
                // removals made since the holder was bound.
                listener.onImageClick(v, getAdapterPosition());
            }
        }
    }
}
