/*
 * Shows ValueFlag thumbnails, each with a checkbox that mirrors the item's enabled flag and an
 * overlay plus icon that marks one selected position. A tap on the row or the checkbox stores that
 * position, shows a toast with it, redraws every row and calls OnItemSelectedListener. The adapter
 * never writes enabled, so each rebind sets the checkbox back to enabled. A listener that wants
 * the tick to stick has to change enabled itself.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ValueFlag;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import java.util.List;

public class SelectableImageAdapter extends RecyclerView.Adapter<SelectableImageAdapter.SelectableViewHolder> {

    /**
     * Expected to hold only ValueFlag objects; binding casts each element.
     */
    private List items; // Holds all item data
    private LayoutInflater inflater;
    private OnItemSelectedListener selectionListener; // Listener for selection callback
    /**
     * NO_POSITION is -1 and matches no row, so no overlay shows until the first tap.
     */
    private int selectedPosition = RecyclerView.NO_POSITION; // Store the selected position
    Context context;

    public SelectableImageAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_selectable_overlay_flag, parent, false);
        return new SelectableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {

        ValueFlag valueFlag = (ValueFlag) items.get(position);
        // value is used directly as a drawable resource ID.
        holder.thumbnail.setImageResource(valueFlag.value);
        holder.checkBox.setChecked(valueFlag.enabled);


        // Only the row equal to selectedPosition shows the overlay and icon. Both views are set on
        // every bind because a reused holder may still show an earlier selection.
        if (position == selectedPosition) {
            holder.selectedOverlay.setVisibility(View.VISIBLE);
            holder.selectedIcon.setVisibility(View.VISIBLE); // Show selection indicator
        } else {
            holder.selectedOverlay.setVisibility(View.GONE);
            holder.selectedIcon.setVisibility(View.GONE); // Hide selection indicator
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    // Method to set the click listener
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.selectionListener = listener;
    }

    // Interface for handling item selection events
    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    // ViewHolder class
    public class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        CheckBox checkBox;
        ImageView selectedIcon;
        View selectedOverlay;

        SelectableViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            checkBox = itemView.findViewById(R.id.check_box);
            selectedIcon = itemView.findViewById(R.id.selected_icon);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);

            // A clickable CheckBox takes its own touches, so it needs the same handler as the row
            // for a tap on it to select the item as well.
            checkBox.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            // Guards against taps on a holder that is being removed or has not been laid out yet.
            if (position != RecyclerView.NO_POSITION) {
                // Show a Toast message for the selected position
                String message = "Selected position at: " + position;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                // Update the selected position
                selectedPosition = position;
                // Notify the adapter of the data change so it can update the views
                notifyDataSetChanged();

                // Called after the redraw is requested; the position indexes straight into items.
                if (selectionListener != null) {
                    selectionListener.onItemSelected(v, position);
                }
            }
        }
    }
}
