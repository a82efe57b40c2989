/*
 * Shows a grid of ValueFlag thumbnails loaded with Glide. Tapping a cell records its 1-based
 * number in the static SelectionState.background and re-marks which item has enabled set. It then
 * saves through ClockPrefs, sets SelectionState.previewOpened, and opens PreviewWallpaper with the
 * item's value. The selection lives in SelectionState, not in the adapter, so refreshSelection has
 * to run after background changes for the enabled flags to match it.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockPrefs;
import app.clock.ValueFlag;

import com.bumptech.glide.Glide;
import com.dg.pakistani.flag.livewallpaper.freetheme.PreviewWallpaper;
import com.dg.pakistani.flag.livewallpaper.freetheme.R;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

import java.util.ArrayList;

public class WallpaperGridAdapter extends RecyclerView.Adapter<WallpaperGridAdapter.WallpaperViewHolder> {
    Context context;
    /**
     * Expected to hold only ValueFlag objects; every read casts to ValueFlag.
     */
    ArrayList items;


    public WallpaperGridAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Clears enabled on every item, then sets it on index background - 1 only when background is
     * between 1 and the item count. For example, background 3 with 5 items enables index 2, while
     * 0 or 6 leaves no item enabled. The whole list is redrawn because any row may have changed.
     */
    private void refreshSelection() {
        // Unselect all
        for (int i = 0; i < items.size(); i++) {
            ((ValueFlag) items.get(i)).enabled = false;
        }

        // Select the current one (stored as a 1-based number)
        if (SelectionState.background > 0 && SelectionState.background <= items.size()) {
            ((ValueFlag) items.get(SelectionState.background - 1)).enabled = true;
        }

        notifyDataSetChanged();
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selectable_overlay_flag_2, parent, false);
        return new WallpaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        ValueFlag flag = (ValueFlag) items.get(position);

        Glide.with(context)
                .load(flag.value)
                .into(holder.thumbnail);

        // Set click listener to handle item selection
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adding 1 keeps 0 free to mean that nothing is chosen, so tapping the first cell
                // stores 1.
                SelectionState.background = position + 1;

                refreshSelection();
                // Runs after background is set and the flags are refreshed.
                ClockPrefs.saveSettings(context);

                SelectionState.previewOpened = true;
                Intent intent = new Intent(context, PreviewWallpaper.class);
                // The preview gets the same value that Glide loaded into this cell's thumbnail.
                intent.putExtra("imageRes", flag.value);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    // ViewHolder class

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.wallpaper_thumbnail);

        }
    }
}
