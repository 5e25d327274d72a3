/*
 * Click handler that builds and shows a credit dialog for MainActivity.currentArticle, filling in
 * the author and the source when they are present. The dialog's close icon gets a
 * CreditCloseClickListener and the source line gets a CreditArticleClickListener, and both receive
 * the same dialog instance.
 */
package app.ui;

import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import common.AdManager;
import common.AppUtils;
import com.galnonia.dailyinspiration.R;
import com.galnonia.dailyinspiration.activities.DetailArticleActivity;
import com.galnonia.dailyinspiration.activities.MainActivity;

public class CreditDialogClickListener implements View.OnClickListener {
    public final DetailArticleActivity activity;

    public CreditDialogClickListener(DetailArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playTapFeedback(activity.context);
        view.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.fade_in));
		try {
			final Dialog articleDialog = new Dialog(activity);

			// Window features must be requested before setContentView, or Android throws when the
			// content is added.
			articleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			articleDialog.setContentView(R.layout.dialog_credit_article);

			articleDialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
			articleDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);


			final TextView dialogAuthor = articleDialog.findViewById(R.id.dialog_article_author);
			final TextView dialogSrc = articleDialog.findViewById(R.id.dialog_article_source);


			// The author line is filled only for a non-null, non-empty author, trimmed and
			// prefixed; otherwise the line keeps the visibility set in the layout.
			if (MainActivity.currentArticle.getAuthor() != null && !MainActivity.currentArticle.getAuthor().isEmpty()) {
				String author = "Author: " + MainActivity.currentArticle.getAuthor().trim();

				dialogAuthor.setText(author);
				dialogAuthor.setVisibility(View.VISIBLE);

			}
			if (MainActivity.currentArticle.getSrc() != null && !MainActivity.currentArticle.getSrc().isEmpty()) {
				// Example: a source of Some Source becomes Article Source: <u><i>Some Source
				// </i></u>, which fromHtml renders underlined and italic; the movement method lets
				// links inside that text respond to taps.
				String source = "<u><i>" + MainActivity.currentArticle.getSrc() + " </i></u>";


				source = "Article Source: " + source;

				dialogSrc.setText(AppUtils.fromHtml(source));
				dialogSrc.setMovementMethod(LinkMovementMethod.getInstance());
				dialogSrc.setTextColor(activity.getResources().getColor(R.color.rating_color1));

				dialogSrc.setVisibility(View.VISIBLE);

			}

			AppCompatImageView close = articleDialog.findViewById(R.id.dialog_article_close);
			close.setOnClickListener(new CreditCloseClickListener(activity,articleDialog));


			// This listener is attached whether or not a source was set.
			dialogSrc.setOnClickListener(new CreditArticleClickListener(activity,articleDialog));


			articleDialog.show();
		} catch (Exception e) {
		    AppUtils.logException(e);
		}


        // Event logging and registerClick run even when building the dialog threw.
        AppUtils.logEvent(activity.analytics, activity.analyticsTag, "EVENT", "DETAIL_ARTICLE", "VIEW_SOURCE");
        AdManager.registerClick();

    }


}
