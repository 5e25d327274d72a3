/*
 * A BaseView that passes the given Context to its base constructor and keeps a reference to its
 * DetailActivity.
 */
package app.ui;

import android.content.Context;

import com.galnonia.dailyinspiration.activities.DetailActivity;
import widget.BaseView;

public class DetailBannerView extends BaseView {
    public final DetailActivity activity;

    public DetailBannerView(DetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
