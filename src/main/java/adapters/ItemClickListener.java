/*
 * Callback that receives the tapped view, its row position and item.
 */
package adapters;

import android.view.View;

/**
 * Told which view of which row was tapped, with the row's item.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position, Object item);
}
