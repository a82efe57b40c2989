/*
 * Shows a strip of ValueFlags images using the image_previews layout. Each image is loaded with
 * Glide and carries a check icon that is visible only when the item's visible flag is true. The
 * adapter stores no selection. Taps go to OnPreviewClickListener with the holder's current adapter
 * position, so the listener decides what changes and must notify the adapter for the icons to
 * update.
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

public class PreviewImageAdapter extends RecyclerView.Adapter<PreviewImageAdapter.PreviewViewHolder> {
    /**
     * Expected to hold only ValueFlags objects; each is cast during binding.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private OnPreviewClickListener listener;
    Context context;

    public PreviewImageAdapter(Context context, ArrayList items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.image_previews, parent, false);
        return new PreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {

// Load image using Glide
        ValueFlags item = (ValueFlags)items.get(position);

        Glide.with(context)
                .load(item.value)
                .into(holder.image);


        // INVISIBLE keeps the icon's layout space, so items do not change size when their check
        // state flips.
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

    public void setOnPreviewClickListener(OnPreviewClickListener listener) {
        this.listener = listener;
    }

    // Interface for handling item click events
    public interface OnPreviewClickListener {
        void onPreviewClick(View view, int position);
    }

    /**
     * The holder registers itself as the click listener once, when it is created, so rebinding
     * adds no new listeners.
     */
    public class PreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        ImageView checkIcon,badge;

        PreviewViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
            checkIcon = itemView.findViewById(R.id.check_icon);
            badge = itemView.findViewById(R.id.badge);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored; the position comes from getAdapterPosition
            // at the moment of the tap.
            if (listener != null) {
                listener.onPreviewClick(v, getAdapterPosition());
            }
        }

    }

}
