/*
 * Binds the shared list of Article quotes to rows of the item_text_quote layout and sends every
 * tap back to one listener. Each holder gets its click handlers once, when it is created, and
 * binding only refreshes the text, author, favourite icon and background. The list and
 * clickListener are therefore read at bind or tap time, so clickListener must be set before the
 * first row can be tapped.
 */
package adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.dailyinspiration.R;

import java.util.ArrayList;

import model.Article;
import util.PermissionHelper;

/**
 * The rows of the text quote list: each quote over its background, with its favourite state and
 * its actions. Every tap goes to clickListener with the row's position and article.
 */
public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.QuoteHolder> {

    /**
     * The views in each row that report taps; every id must exist in item_text_quote, or
     * findViewById returns null and creating the holder fails.
     */
    private static final int[] CLICKABLE = {R.id.detail_quote_container_id, R.id.bookmark_layout, R.id.copy_layout,
            R.id.share_layout, R.id.download_layout, R.id.background_layout};

    public final Context context;
    /**
     * Held by reference as passed in, so changes to this list show once the owner notifies the
     * adapter.
     */
    public final ArrayList<Article> quotes;
    public ItemClickListener clickListener;

    public QuoteAdapter(Context context, ArrayList<Article> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    @NonNull
    @Override
    public QuoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final QuoteHolder holder = new QuoteHolder(LayoutInflater.from(context).inflate(R.layout.item_text_quote, parent, false));
        for (int id : CLICKABLE) {
            holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The position is read at tap time rather than captured here, because one
                    // holder is reused for different rows as the list scrolls.
                    int position = holder.getAdapterPosition();
                    clickListener.onItemClick(view, position, quotes.get(position));
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteHolder holder, int position) {
        Article article = quotes.get(position);
        holder.text.setText(Html.fromHtml(article.description));
        holder.author.setText(article.author);
        // Only the exact string "1" shows the filled icon; "0" or any other value shows the empty
        // one.
        holder.favourite.setImageResource(article.favourite.equals("1") ? R.drawable.favorite1 : R.drawable.favorite0);
        PermissionHelper.showBackground(holder.background, article.backgroundId);
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * Looks up the row's four views once, so binding only sets their content.
     */
    public static class QuoteHolder extends RecyclerView.ViewHolder {
        public final TextView text, author;
        public final ImageView favourite, background;

        public QuoteHolder(View view) {
            super(view);
            text = view.findViewById(R.id.detail_quote_text);
            author = view.findViewById(R.id.detail_quote_author);
            favourite = view.findViewById(R.id.detail_row_favourite);
            background = view.findViewById(R.id.detail_quote_background_id);
        }
    }
}
