/*
 * Shows cards that pair an image resource ID from items with a String from titles at the same
 * index. The row count comes from items, so titles needs at least as many entries. Exactly one
 * position is highlighted, and it starts at 0. A tap moves the highlight, rebinds the old and new
 * rows, then calls the registered OnCardClickListener with the tapped position.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    /**
     * items holds Integer resource IDs, which are unboxed with an (int) cast; titles holds the
     * Strings for the same indexes.
     */
    ArrayList items,titles;
    private OnCardClickListener listener;  // Listener for item clicks
    Context context;
    /**
     * Starts at 0, so the first card is highlighted before any tap.
     */
    int selectedPosition=0;

    public CardAdapter(Context context, ArrayList items,ArrayList titles) {
        this.context = context;
        this.items = items;
        this.titles = titles;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {

        // Load image from resource ID using Glide
        int item = (int) items.get(position);

        Glide.with(context)
                .load(item)
                .into(holder.image);

        String title = (String) titles.get(position);
        holder.titleView.setText(title);

        // Both branches set a background because holders are reused, and a recycled card must lose
        // an earlier highlight.
        if(position == selectedPosition)
        {
            holder.cardView.setBackgroundResource(R.drawable.gradient_border_opaque);
        }
        else
        {
            holder.cardView.setBackgroundResource(R.drawable.gradient_border);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Update selected position
               int previousPosition = selectedPosition;
                // Keeping the old index lets both rows be redrawn. For example, moving from 0 to 3
                // rebinds rows 3 and 0. Tapping the card that is already highlighted notifies the
                // same row twice.
                selectedPosition = position;
                notifyItemChanged(selectedPosition);  // Update the newly selected item
                notifyItemChanged(previousPosition);  // Update the previously selected item


                // With no listener set, a tap only moves the highlight.
                if (listener != null) {
                    listener.onCardClick(v, position);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView titleView;
        CardView cardView;
        public CardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.card_image);
            titleView = itemView.findViewById(R.id.title_view);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the callback.
     */
    public void setOnCardClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    // Interface to handle card click events
    public interface OnCardClickListener {
        void onCardClick(View view, int position);
    }
}
