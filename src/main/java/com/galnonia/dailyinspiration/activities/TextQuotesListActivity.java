/*
 * Shows a vertical list of quotes for one category, stored in the shared MainActivity.quotes list.
 * onCreate reads the category name and id from the launching intent, resets that list to empty and
 * queues one of five loader tasks on quoteLoader's executor, chosen by the category name and each
 * paired with its own callback bound to this activity. loadQuotes gives every article a random
 * background, wraps the list in a QuoteAdapter and routes each tap by the tapped view's id. A tap
 * can toggle a favourite, open the copy/share menu, capture the row as an image, change the
 * background or open the detail screen. Image capture needs storage permission: the view waits in
 * pendingView and is retried from onRequestPermissionsResult. onDestroy releases the banner and
 * loader, sets the shared list to null and saves AdManager.downloadCount.
 */
package com.galnonia.dailyinspiration.activities;

import model.Article;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.AdManager;
import util.AppUtils;
import util.CryptoConfig;
import util.PermissionHelper;
import util.PreferenceStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.dailyinspiration.R;

import ads.AdBanner;

import app.ui.LoadBannerTask;
import app.ui.TextQuotesListBackClickListener;
import app.ui.TextQuotesListItemMenuListener;
import app.ui.TextQuotesListLoadCallback;
import app.ui.TextQuotesListRefreshCallback;
import app.ui.TextQuotesListReloadCallback;
import app.ui.TextQuotesListSyncCallback;
import app.ui.TextQuotesListUpdateCallback;

import java.util.ArrayList;
import java.util.Random;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import adapters.ItemClickListener;
import adapters.QuoteAdapter;

import data.CategoryQuotesTask;
import data.FavouritesTask;
import data.MotivationalQuotesTask;
import data.QuoteLoader;
import data.RandomQuotesTask;
import data.ShortQuotesTask;

public class TextQuotesListActivity extends AppCompatActivity {

    /**
     * Set by the constructor to the simple class name and passed as the screen name with every
     * analytics event that loadQuotes logs.
     */
    public String screenTag;

    public Toolbar toolbar = null;
    public RecyclerView recyclerView = null;
    public QuoteAdapter adapter = null;

    public PreferenceStore preferences = null;
    public FirebaseAnalytics analytics;
    public ProgressDialog progressDialog;
    public QuoteLoader quoteLoader = null;

    public AdBanner adHelper;
    public FrameLayout adContainer;

    /**
     * Both are replaced in onCreate by the MAIN_CATEGORY_NAME and MAIN_CATEGORY_ID extras. The
     * name picks the loader task, the toolbar title and the empty-list look, while the id is used
     * only by the generic category task.
     */
    public String categoryName = "", categoryId = "";
    public static final int NO_REQUEST = 0;
    /**
     * View whose capture is waiting for a storage permission answer; onRequestPermissionsResult
     * reads it for request codes 201 and 202.
     */
    public View pendingView = null;

    /**
     * Permissions checked, and requested if needed, through PermissionHelper.requestIfNeeded
     * before a view is captured or saved.
     */
    public String[] storagePermissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Copy of KEY_FULL_SCREEN_MODE_TOAST read in onCreate. Opening a detail screen stores true
     * under that key but does not change this field, so the hint keeps showing until the next
     * onCreate reads the new value.
     */
    public boolean fullScreenToastShown;

    public TextQuotesListActivity(){ screenTag = getClass().getSimpleName(); }

    /**
     * Captures the given view as a bitmap and opens the preview screen
     **/
    public final void captureAndPreview(View view) {
        // A null view returns at once, which matters when the permission callback retries with a
        // pendingView that was never set. If requestIfNeeded returns true, the view is captured at
        // once. Otherwise the view is kept in pendingView so the code 201 result can call this
        // method again.
        if (view == null) { return; }
        try {
            if (PermissionHelper.requestIfNeeded(this, 201, storagePermissions)){
                // The counter goes up before the capture, so a failed capture still counts;
                // onDestroy saves it as KEY_DOWNLOAD_COUNT.
                AdManager.downloadCount++;
                try {
                    view.setDrawingCacheEnabled(true);
                    view.buildDrawingCache(true);
                    // The cache is copied into a new bitmap before the next line turns the cache
                    // off, which throws the cached bitmap away. The copy is handed to the preview
                    // screen through the static MainActivity.previewBitmap rather than through the
                    // intent.
                    MainActivity.previewBitmap = Bitmap.createBitmap(view.getDrawingCache());
                    view.setDrawingCacheEnabled(false);
                    try {
                        Intent intent = new Intent(TextQuotesListActivity.this, QuotePreviewActivity.class);
                        // FROM=TEXT_QUOTE_SMALL tells QuotePreviewActivity which kind of screen
                        // sent the bitmap.
                        intent.putExtra("FROM","TEXT_QUOTE_SMALL");
                        startActivity(intent);
                    } catch (Exception ex) {
                        AppUtils.showToast(TextQuotesListActivity.this, getString(R.string.error_msg), Toast.LENGTH_SHORT);
                        AppUtils.logError(ex);
                    }
                } catch (Exception ex) {
                    AppUtils.logError(ex);
                    AppUtils.dismissProgress(progressDialog);
                }
            }else {
                pendingView = view;
            }
        } catch (Exception e) {
            AppUtils.showToast(TextQuotesListActivity.this,getResources().getString(R.string.error_msg),Toast.LENGTH_LONG);
            AppUtils.logError(e);
        }
    }

    /**
     * Setup background for each article
     */
    public void randomizeBackgrounds() {
        // Null entries are skipped and keep their old id. With the session flag set, the id is
        // nextInt(16)+1, giving 1 to 16. Otherwise it is nextInt(32)+2, giving 2 to 33; for
        // example, a draw of 31 gives 33.
        try {
            int endNum = MainActivity.quotes.size();
            for(int i = 0; i < endNum; i++) {
                if (MainActivity.quotes.get( i ) == null){continue;}
                Article article = MainActivity.quotes.get( i );
                int id = 1;
                try {
                    Random random = new Random();
                    // smaller background range while the session flag is set
                    if (PermissionHelper.sessionFlag) {
                        id = random.nextInt(16) + 1;
                    }else { id = random.nextInt(32) + 2; }
                }catch (Exception ex){
                    // Fallback background id if drawing the random number throws.
                    id = 1;
                    AppUtils.logError(ex);
                }
                article.backgroundId = id;
            }
        }
        catch (Exception e) {
            AppUtils.showToast(TextQuotesListActivity.this,getResources().getString(R.string.error_msg),Toast.LENGTH_LONG);
            AppUtils.logError(e);
            AppUtils.dismissProgress(progressDialog);
        }

    }

    /**
     * Returns the list position of the article with the given id, or 0 if not found
     */
    private int getArticlePosition(int articleId) {
        // Linear scan that returns the index of the first article whose id matches. A missing
        // list, an unknown id, or a null entry (which throws inside the loop) all give 0, so such
        // a tap acts on the first article. Example: for ids [7, 3, 9], id 9 gives 2 and id 4 gives
        // 0.
        try {
            if (MainActivity.quotes != null) {
                int size = MainActivity.quotes.size();
                for (int i = 0; i < size; i++) {
                    if (MainActivity.quotes.get(i).id == articleId) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e);
        }
        return 0;
    }

    /**
     * Toggles the favourite state of the article at the given position
     */
    private void favTextQuote(int position, ImageView favouriteView) {
        // Toggles between the strings "0" and "1": only "0" becomes "1", and any other value
        // becomes "0". The new value is written through quoteLoader.updateQuote and copied into
        // the shared list so the two agree. Then a toast is shown and the row icon is updated. A
        // position outside the list throws, which is caught and shown as the error toast.
        String favourite = "0";
        try {
            if (MainActivity.quotes != null && MainActivity.quotes.get(position) != null) {
                Article article = MainActivity.quotes.get(position);
                String id = String.valueOf(article.id);
                if (article.favourite.equals("0")) {
                    favourite = "1";
                }
                quoteLoader.updateQuote(id, "FAVOURITE", favourite);
                MainActivity.quotes.get(position).favourite = favourite;
                AppUtils.showToast(TextQuotesListActivity.this,
                        favourite.equals("1") ? getString(R.string.add_to_fav_toast) : getString(R.string.remove_to_fav_toast),
                        Toast.LENGTH_SHORT);
                if (favouriteView != null) {
                    if (favourite.equals("1")) {
                        favouriteView.setImageResource(R.drawable.favorite1);
                        // The add-to-favourites follow-up runs only when the article turns into a
                        // favourite and the row view was found.
                        AppUtils.onFavouriteAdded(TextQuotesListActivity.this, preferences, progressDialog, analytics);
                    } else {
                        favouriteView.setImageResource(R.drawable.favorite0);
                    }
                }
            } else {
                AppUtils.showToast(TextQuotesListActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_LONG);
            }
        } catch (Exception e) {
            AppUtils.showToast(TextQuotesListActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_LONG);
            AppUtils.logError(e);
            AppUtils.dismissProgress(progressDialog);
        }
    }

    /**
     * Shows the share/copy options menu for the article at the given position
     */
    private void copy(View view, int position) {
        // The menu is anchored at the tapped view. Its item clicks go to
        // TextQuotesListItemMenuListener together with the article's list position, which does the
        // actual copy or share.
        try {
            PopupMenu popupMenu = new PopupMenu(TextQuotesListActivity.this, view);
            popupMenu.inflate(R.menu.share_menu_options_details);
            popupMenu.setOnMenuItemClickListener(new TextQuotesListItemMenuListener(TextQuotesListActivity.this, position));
            popupMenu.show();
        } catch (Exception e) {
            AppUtils.showToast(TextQuotesListActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_LONG);
            AppUtils.logError(e);
        }
    }

    /**
     * Setup RecyclerView with received articles and its click listener for background, favourite, save and share
     */
    public void loadQuotes() {
        // With a non-empty shared list, gives backgrounds, sets the adapter and then attaches the
        // click listener. With a null or empty list, shows the empty layout instead. In both cases
        // a delayed task later dismisses the progress dialog.
        try {
            if (MainActivity.quotes != null && MainActivity.quotes.size() != 0) {
                randomizeBackgrounds();
                adapter = new QuoteAdapter(this, MainActivity.quotes);
                recyclerView.setAdapter(adapter);
                adapter.clickListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object item) {
                        // Any open popups are dismissed first so a new tap never stacks on an old
                        // menu.
                        AppUtils.dismissPopups(TextQuotesListActivity.this);
                        Article article = (Article) item;
                        if (article == null) return;
                        String key = "";
                        int articleId = article.id;
                        // The shared list is searched by article id instead of trusting the
                        // adapter position, so the data change lands on the matching article; an
                        // unknown id falls back to index 0.
                        int articlePosition = getArticlePosition(articleId);
                        if (view.getId() == R.id.bookmark_layout) {
                            key = "FAVOURITE";
                            // findViewHolderForAdapterPosition(position).itemView reaches the tapped row's views
                            // by adapter position, while the data change uses articlePosition.
                            ImageView favouriteView = (ImageView) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.detail_row_favourite);
                            favTextQuote(articlePosition, favouriteView);
                            // An ad action is counted for favourite, copy, share and download
                            // taps, but not for background changes or opening the detail screen.
                            AdManager.countAction();
                            // After a favourite toggle an ad may be shown, unless the user has the
                            // ad-free state.
                            if (!MainActivity.adFree) {
                                AdManager.showAd(TextQuotesListActivity.this, false);
                            }
                        } else if (view.getId() == R.id.copy_layout) {
                            key = "COPY";
                            copy(view, articlePosition);
                            AdManager.countAction();
                        } else if (view.getId() == R.id.share_layout) {
                            key = "SHARE";
                            RelativeLayout containerView = (RelativeLayout) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.detail_quote_container_id);
                            // Share and download take the same path: the row's quote container is
                            // captured and opened in the preview screen. They differ only in the
                            // analytics key.
                            captureAndPreview(containerView);
                            AdManager.countAction();

                        } else if (view.getId() == R.id.download_layout) {
                            key = "DOWNLOAD";
                            RelativeLayout containerView = (RelativeLayout) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.detail_quote_container_id);
                            captureAndPreview(containerView);
                            AdManager.countAction();
                        } else if (view.getId() == R.id.background_layout) {
                            key = "BACKGROUND";
                            AppCompatImageView appCompatImageView = (AppCompatImageView) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.detail_quote_background_id);
                            // PermissionHelper picks and applies a new background to the row
                            // image. The returned id is stored on the article, so opening the
                            // detail screen later sends it as STORY_BG_ID.
                            int newBackgroundId = PermissionHelper.pickBackground(TextQuotesListActivity.this,appCompatImageView,-1,PermissionHelper.sessionFlag);
                            MainActivity.quotes.get(articlePosition).backgroundId = newBackgroundId;
                        } else {
                            // Any other view id, such as the row itself, opens the detail screen
                            // for the matching article. The article's background id is also stored
                            // in PermissionHelper.currentBackgroundId before the intent is built.
                            if (MainActivity.quotes != null && MainActivity.quotes.get( articlePosition ) != null) {
                                Article q = MainActivity.quotes.get( articlePosition );
                                PermissionHelper.currentBackgroundId = q.backgroundId;
                                Intent intent = new Intent(TextQuotesListActivity.this, DetailActivity.class);
                                intent.putExtra("STORY_POS", articlePosition);
                                intent.putExtra("STORY_CATEGORY_NAME",categoryName);
                                intent.putExtra("STORY_DESCRIPTION", String.valueOf(q.description));
                                intent.putExtra("STORY_AUTHOR", q.author);
                                intent.putExtra("STORY_ID", String.valueOf(q.id));
                                intent.putExtra("STORY_READ", String.valueOf(q.read));
                                intent.putExtra("STORY_FAVOURITE", String.valueOf(q.favourite));
                                intent.putExtra("STORY_BG_ID", q.backgroundId);
                                // The category name goes both as STORY_CATEGORY_NAME and as
                                // MAIN_CATEGORY_NAME.
                                intent.putExtra("MAIN_CATEGORY_NAME", categoryName);
                                startActivity(intent);
                                key = "OPEN_DETAIL_VIEW";
                            } else {
                                AppUtils.showToast(TextQuotesListActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_LONG);
                            }
                            // Marks the full-screen hint as seen. commit writes to storage
                            // synchronously before returning.
                            if (!fullScreenToastShown){
                                preferences.editor.putBoolean("KEY_FULL_SCREEN_MODE_TOAST",true);
                                preferences.editor.commit();
                            }
                        }
                        // key stays empty only when the detail branch found no article, so no
                        // event is logged for a failed open.
                        if(!key.isEmpty()){
                            AppUtils.logEvent(analytics,screenTag,"EVENT","LIST_TEXT_QUOTES",key);
                        }
                    }
                };
            } else {
                // The Favourites category keeps the layout's own empty image and text. Any other
                // category swaps in the load-error image and the empty-data message.
                LinearLayout emptyLayout = (LinearLayout) findViewById(R.id.empty_list_layout_id);
                AppCompatImageView emptyImg = (AppCompatImageView) findViewById(R.id.empty_img_id);
                TextView emptyText = (TextView) findViewById(R.id.empty_text_id);
                if(!categoryName.equals("Favourites")) {
                    emptyImg.setImageResource(R.drawable.load_error);
                    emptyText.setText(getResources().getString(R.string.empty_data_msg));
                }
                emptyLayout.setVisibility(View.VISIBLE);
                // After 750 ms, the empty-state image slides up by 50 pixels over one second,
                // slowing down as it goes.
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(emptyImg);
                animator.translationY(-50.0F);
                animator.setStartDelay(750L);
                animator.setDuration(1000L);
                animator.setInterpolator(new DecelerateInterpolator(1.2f));
                animator.start();
            }
            // After AppUtils.delayMillis the progress dialog is dismissed. The full-screen hint is
            // shown only if it was not seen when the screen was created and the list has at least
            // one quote.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    AppUtils.dismissProgress(progressDialog);
                    if(!fullScreenToastShown && MainActivity.quotes != null && MainActivity.quotes.size() >0) {
                        AppUtils.showToast(TextQuotesListActivity.this, getResources().getString(R.string.fullScreen_mode_toast), Toast.LENGTH_LONG);
                    }
                }
            }, AppUtils.delayMillis);
        } catch (Exception e) {
            AppUtils.showToast(TextQuotesListActivity.this,getResources().getString(R.string.error_msg),Toast.LENGTH_LONG);
            AppUtils.logError(e);
            AppUtils.dismissProgress(progressDialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_text_quotes_list);

        try {
            progressDialog = AppUtils.createProgressDialog(this);
            AppUtils.initWindow(TextQuotesListActivity.this);
            try {
                // The banner is only created when ads are enabled. Its load is posted to the
                // container's queue, so it runs after onCreate rather than inside it.
                if (AdManager.adsEnabled) {
                    adContainer = findViewById(R.id.adView_show_detail_list);
                    adHelper = new AdBanner(TextQuotesListActivity.this);
                    adContainer.post(new LoadBannerTask(TextQuotesListActivity.this));
                }
            }catch(Exception ex){
                AppUtils.logError(ex);
            }
            final Intent intent = getIntent();
            categoryName = intent.getStringExtra("MAIN_CATEGORY_NAME");
            categoryId = intent.getStringExtra("MAIN_CATEGORY_ID");
            preferences = PreferenceStore.getInstance(getApplicationContext());
            fullScreenToastShown = preferences.sharedPreferences.getBoolean("KEY_FULL_SCREEN_MODE_TOAST",false);
            quoteLoader = new QuoteLoader(TextQuotesListActivity.this);
            analytics = FirebaseAnalytics.getInstance(TextQuotesListActivity.this);
            // The shared list is reset to empty before a loader task runs for this category.
            MainActivity.quotes = new ArrayList<Article>();
        }catch (Exception e) {
            AppUtils.showToast(TextQuotesListActivity.this,getResources().getString(R.string.error_msg),Toast.LENGTH_LONG);
            AppUtils.logError(e);
            AppUtils.dismissProgress(progressDialog);
        }
        // Kept in its own try block so toolbar, list and loading setup still run if the setup
        // above throws.
        try {
            toolbar = (Toolbar)findViewById(R.id.show_detail_toolbar);
            setSupportActionBar(toolbar);
            recyclerView = (RecyclerView)findViewById(R.id.recycler_detail_list_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // The category name must match one of these strings exactly; any other name loads by
            // categoryId. Each task is paired with a different callback class bound to this
            // activity.
            if (categoryName.equals("Motivational Quotes")) {
                quoteLoader.executor.execute(new MotivationalQuotesTask(quoteLoader, new TextQuotesListLoadCallback(TextQuotesListActivity.this)));
            } else if (categoryName.equals("Random")) {
                quoteLoader.executor.execute(new RandomQuotesTask(quoteLoader, new TextQuotesListReloadCallback(TextQuotesListActivity.this)));
            } else if (categoryName.equals("Short Quotes")) {
                quoteLoader.executor.execute(new ShortQuotesTask(quoteLoader, new TextQuotesListRefreshCallback(TextQuotesListActivity.this)));
            } else if (categoryName.equals("Favourites")) {
                quoteLoader.executor.execute(new FavouritesTask(quoteLoader, new TextQuotesListUpdateCallback(TextQuotesListActivity.this)));
            } else {
                quoteLoader.executor.execute(new CategoryQuotesTask(quoteLoader, categoryId, new TextQuotesListSyncCallback(TextQuotesListActivity.this)));
            }

            /** toolbar custom **/

            toolbar.setNavigationOnClickListener(new TextQuotesListBackClickListener(this));
            setTitle(categoryName);
            // An ad may be shown as soon as the list screen opens.
            AdManager.showAd(TextQuotesListActivity.this, false);
        }catch (Exception e) {
            AppUtils.showToast(TextQuotesListActivity.this,getResources().getString(R.string.error_msg),Toast.LENGTH_LONG);
            AppUtils.logError(e);
            AppUtils.dismissProgress(progressDialog);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner and the loader, and sets the shared quote list to null. It also
        // saves the download counter with a synchronous commit so the count survives the next
        // start.
        super.onDestroy();
        if (adHelper != null) {
            adHelper.destroy();
        }
        if(quoteLoader!=null) {
            quoteLoader.release();
            quoteLoader = null;
        }
        if (MainActivity.quotes != null){
            MainActivity.quotes = null;
        }
        if (preferences != null){
            preferences.editor.putInt("KEY_DOWNLOAD_COUNT",AdManager.downloadCount);
            preferences.editor.commit();
        }
        if(adapter!=null){
            adapter = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        // Only the first grant result is checked. Code 201 retries the capture with pendingView.
        // Code 202 checks the permission again and then saves the pending view as an image. A
        // denial for either code shows the permission info toast, and other codes are ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 201) {
                    captureAndPreview(pendingView);
                } else if (requestCode == 202) {
                    if (pendingView != null) {
                        try {
                            if (PermissionHelper.requestIfNeeded(TextQuotesListActivity.this, 202, storagePermissions)) {
                                PermissionHelper.saveView(TextQuotesListActivity.this, pendingView);
                            }
                        } catch (Exception ex) {
                            AppUtils.showToast(TextQuotesListActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_LONG);
                            AppUtils.logError(ex);
                        }
                    }
                }
            } else {
                if (requestCode == 201 || requestCode == 202) {
                    AppUtils.showToast(TextQuotesListActivity.this, getResources().getString(R.string.permission_grant_info_msg), Toast.LENGTH_LONG);
                }
            }
        } catch (Exception e){
            AppUtils.logError(e);
        }
    }

    @Override
    public void onResume() {
        // Reloads preferences each time the screen comes back, then copies the stored
        // USE_DECRYPTION flag (false if absent) into CryptoConfig.
        super.onResume();
        if (adHelper != null) {adHelper.resume();}
        preferences.reload();
        CryptoConfig.useDecryption = preferences.sharedPreferences.getBoolean("USE_DECRYPTION",false);
    }

    @Override
    public void onBackPressed() {
        // Without ads the screen finishes at once. With ads, an action is counted and an ad is
        // shown with true, and this branch does not call finish itself. Any exception falls back
        // to finishing.
        try {
            if (!AdManager.adsEnabled) {
                finish();
            } else {
                AdManager.countAction();
                AdManager.showAd(TextQuotesListActivity.this, true);
            }
        } catch (Exception e) {
            finish();
            AppUtils.logError(e);
        }
    }

}
