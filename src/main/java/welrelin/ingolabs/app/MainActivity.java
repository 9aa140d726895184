/*
 * Shows web pages in one WebView, with three text tabs that each load a fixed URL. onCreate binds
 * the views and then runs init. When there is no network, init shows a dialog that closes the
 * activity. When there is a network, init wires the tabs, enables JavaScript, loads the main page
 * and installs a client that hides the progress bar when a page finishes or fails. A tap on a tab
 * other than the current one highlights it and posts the page switch. previouslySelectedView is
 * the state that onClick and setTabImage share.
 */
package welrelin.ingolabs.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MainActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.webView)
    protected WebView webview=null;

    @Bind(R.id.progressbar)
    protected ProgressBar progresssBar =null;

    @Bind(R.id.txtHome)
    protected TextView txtHome=null;

    @Bind(R.id.txtContactUs)
    protected TextView txtContactUs=null;

    @Bind(R.id.txtAboutUs)
    protected TextView txtAboutUs=null;

    @Bind(R.id.txtTitle)
    protected TextView txtTitle=null;

    @Bind(R.id.imgLogo)
    protected ImageView imgLogo=null;

    /**
     * This is null until init's online branch sets it to txtHome. onClick reads it without a null
     * check, which holds only because the tab listeners are attached in that same branch.
     */
    private TextView previouslySelectedView=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The views are bound after setContentView, so they can be found in the inflated layout.
        // Every @Bind field stays null until this call.
        ButterKnife.bind(this);

        init();

    }

    private void init()
    {
        // In the offline path no tab gets a listener and nothing is loaded. The progress bar is
        // hidden so it does not spin behind the dialog.
        if(!isInternetConnectionAvailable(this)){
            openAlertDialog(this);
            progresssBar.setVisibility(View.GONE);
        }
        else {

            txtHome.setOnClickListener(this);
            txtContactUs.setOnClickListener(this);
            txtAboutUs.setOnClickListener(this);
                // Home counts as the selected tab from the start, matching the page loaded below.
                // A first tap on Home is therefore ignored.
                previouslySelectedView =  txtHome;
                webview.getSettings().setLoadsImagesAutomatically(true);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                webview.loadUrl(Urls.MAIN_URL);

                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // The error text is shown as a toast, and the bar is hidden so it does not
                        // keep spinning after a failed load.
                        Toast.makeText(MainActivity.this, description, Toast.LENGTH_SHORT).show();
                        progresssBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progresssBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }
                });

        }
    }

    @OnClick(R.id.imgBack)
    public void onClickBack(View v){
        onBackPressed();
    }

    private void loadUrl(final String url)
    {
        // The switch is queued on the web view's UI thread. stopLoading cancels any page still
        // loading before the new one starts. The progress bar shown here is hidden again by the
        // client's finish or error callback.
        webview.post(new Runnable() {
            @Override
            public void run() {
                imgLogo.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                webview.stopLoading();
                webview.loadUrl(url);
                progresssBar.setVisibility(View.VISIBLE);
            }
        });

    }

    private void showLogo(int id)
    {
        imgLogo.setImageResource(id);
        imgLogo.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // For example, tapping Contact Us while Home is selected highlights Contact Us and loads
        // CONTACT_US_URL. Tapping Contact Us again matches the stored id and does nothing. Ids
        // outside the three cases fall through the switch.
        if(v.getId()!=  previouslySelectedView.getId())
        {
            switch (v.getId())
            {
                case R.id.txtHome:

                        setTabImage(txtHome);
                        loadUrl(Urls.MAIN_URL);

                    break;
                case R.id.txtContactUs:
                        setTabImage(txtContactUs);
                        loadUrl(Urls.CONTACT_US_URL);
                        break;
                case R.id.txtAboutUs:
                    setTabImage(txtAboutUs);
                    loadUrl(Urls.ABOUT_US_URL);
                    break;
            }
        }
    }

    /**
     * The old tab goes back to the bar color, the new one turns yellow, and the new one becomes
     * the stored selection.
     */
    private void setTabImage(TextView txtView)
    {
        if(previouslySelectedView!=null)
            previouslySelectedView.setBackgroundColor(getResources().getColor(R.color.tab_bar_color));

        txtView.setBackgroundColor(getResources().getColor(R.color.app_default_yellow));

        previouslySelectedView=txtView;
    }

    public boolean isInternetConnectionAvailable(Context context)
    {
        // Wi-Fi is checked first and mobile second, and either one being connected gives true. If
        // the lookup throws a NullPointerException, for example because the service is null, the
        // result is false.
        boolean result=true;
        ConnectivityManager connec = null;
        try {
            connec = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Mobile
            NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if(wifi!=null && wifi.isConnected())
            {
                result=true;
            }
            else if(mobile!=null && mobile.isConnected())
            {
                result=true;
            }
            else
            {
                result=false;
            }
        }
        catch (NullPointerException e)
        {
            result=false;
        }

        return result;
    }

    public void openAlertDialog(Context context)
    {
        // The dialog has only a positive button, which dismisses it and finishes the activity. It
        // is left cancelable, so Back closes the dialog without finishing.
        new AlertDialog.Builder(context).setTitle(R.string.app_name)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("Internet connection is not available.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

}
