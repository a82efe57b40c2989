/*
 * Lists image resource IDs, each with a remove button. Pressing the button removes the item from
 * the list passed in, which changes it in place so the caller sees the removal too. It then
 * animates the row out and deletes the same ID through ImageDatabaseHelper.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ImageDatabaseHelper;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import java.util.ArrayList;

public class RemovableImageAdapter extends RecyclerView.Adapter<RemovableImageAdapter.RemovableViewHolder> {
    /**
     * Holds Integer drawable resource IDs, unboxed with an (int) cast.
     */
    private ArrayList items;
    public Context context;

    public RemovableImageAdapter(ArrayList items,Context context) {
        this.items = items;
        this.context=context;
    }

    @Override
    public RemovableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_removable_image, parent, false);
        return new RemovableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RemovableViewHolder holder, int position) {


        // The image is set straight from the resource ID without Glide.
        int imageRes = (int) items.get(position);


        // Load image from resource ID
        holder.image.setImageResource(imageRes);
        holder.image.setOnClickListener(v -> {

        });

        // Set remove button click listener
        holder.removeButton.setOnClickListener(v -> {
            // The position is read at click time because earlier removals shift indexes. For
            // example, after row 1 is removed, the holder bound as row 2 now reports 1.
            int currentPosition = holder.getAdapterPosition();
            // NO_POSITION is reported while a holder is being removed or laid out, such as a
            // second tap during the removal animation. Skipping it keeps remove from being called
            // with -1.
            if (currentPosition != RecyclerView.NO_POSITION) // Ensure the item is valid
            {
                // remove(int) returns the removed element, whose value becomes the database key.
                // The list shrinks before notifyItemRemoved so the count matches what RecyclerView
                // expects.
                int removedImageRes = (int) items.remove(currentPosition);
                notifyItemRemoved(currentPosition); // Notify RecyclerView of the item removal

                ImageDatabaseHelper dbHelper = new ImageDatabaseHelper(context);
                dbHelper.deleteImage(removedImageRes); // Delete the image with the given resource ID
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class RemovableViewHolder extends RecyclerView.ViewHolder {
        ImageView image,removeButton;

        public RemovableViewHolder( View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            removeButton = itemView.findViewById(R.id.removeButton);

        }

    }
}
