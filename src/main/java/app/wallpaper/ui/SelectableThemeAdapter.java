/*
 * Shows ValueFlag theme thumbnails with a checkbox reflecting each item's enabled flag and an
 * overlay plus icon for a single selected position. Tapping the row or its checkbox records the
 * position, shows a toast with it, rebinds all rows and then calls OnThemeSelectedListener.
 * Selection state stays inside the adapter, while enabled is only read, never changed. After any
 * redraw the checkbox shows enabled again unless the listener has updated that flag.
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

public class SelectableThemeAdapter extends RecyclerView.Adapter<SelectableThemeAdapter.ThemeViewHolder> {

    /**
     * Expected to hold only ValueFlag objects; each is cast when bound.
     */
    private List items; // Holds all item data
    private LayoutInflater inflater;
    private OnThemeSelectedListener listener; // Listener for selection callback
    /**
     * Starts at NO_POSITION, which is -1, so no row is marked until the first tap.
     */
    private int selectedPosition = RecyclerView.NO_POSITION; // Store the selected position
    Context context;

    public SelectableThemeAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_selectable_overlay_flag_1, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {


        ValueFlag item = (ValueFlag) items.get(position);

        // value is set directly as a drawable resource ID.
        holder.thumbnail.setImageResource(item.value);
        holder.checkBox.setChecked(item.enabled);

        // Both outcomes are applied on every bind so a recycled holder cannot keep an old overlay.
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
    public void setOnThemeSelectedListener(OnThemeSelectedListener listener) {
        this.listener = listener;
    }

    // Interface for handling item selection events
    public interface OnThemeSelectedListener {
        void onThemeSelected(View view, int position);
    }


    // ViewHolder class
    public class ThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        CheckBox checkBox;
        ImageView selectedIcon;
        View selectedOverlay;

        ThemeViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            checkBox = itemView.findViewById(R.id.check_box);
            selectedIcon = itemView.findViewById(R.id.selected_icon);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            // Both the checkbox and the row share one handler, because a clickable CheckBox would
            // otherwise take the tap without selecting the item.
            checkBox.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            // Skips taps that arrive while the holder has no valid position.
            if (position != RecyclerView.NO_POSITION) {
                // Update the selected position
                selectedPosition = position;
                // Show a Toast message for the selected position
                String message = "Selected position at: " + position;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // The previous selection is not kept, so every row is rebound to clear its old
                // overlay.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onThemeSelected(v, position);
                }


            }
        }
    }
}
