/*
 * Connects MainActivity's view fields to the views with matching ids in the source, and routes
 * clicks on the back image to onClickBack. bind fills every field, and unbind sets them all back
 * to null.
 */
package welrelin.ingolabs.app;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the missing field in that error. castView then turns the found View into the field's
    // own type.
    view = finder.findRequiredView(source, R.id.webView, "field 'webview'");
    target.webview = finder.castView(view, R.id.webView, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progresssBar'");
    target.progresssBar = finder.castView(view, R.id.progressbar, "field 'progresssBar'");
    view = finder.findRequiredView(source, R.id.txtHome, "field 'txtHome'");
    target.txtHome = finder.castView(view, R.id.txtHome, "field 'txtHome'");
    view = finder.findRequiredView(source, R.id.txtContactUs, "field 'txtContactUs'");
    target.txtContactUs = finder.castView(view, R.id.txtContactUs, "field 'txtContactUs'");
    view = finder.findRequiredView(source, R.id.txtAboutUs, "field 'txtAboutUs'");
    target.txtAboutUs = finder.castView(view, R.id.txtAboutUs, "field 'txtAboutUs'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
    // The back image is looked up only so it can get a listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps makes a single
    // onClickBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listener stays on the back image.
   */
  @Override public void unbind(T target) {
    target.webview = null;
    target.progresssBar = null;
    target.txtHome = null;
    target.txtContactUs = null;
    target.txtAboutUs = null;
    target.txtTitle = null;
    target.imgLogo = null;
  }
}
