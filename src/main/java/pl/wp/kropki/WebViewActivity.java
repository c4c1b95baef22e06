/*
 * Full-screen activity that keeps the screen on and loads the URL passed in the "the_url" intent
 * extra into a WebView handled by InlineWebViewClient.
 */
package pl.wp.kropki;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import pl.wp.kropki.free.R;

public class WebViewActivity extends Activity {

    private WebView webView;

    private String url;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView( R.layout.web_view );
        
        url = getIntent().getStringExtra( "the_url" );
        // Without the extra there is nothing to load: it calls App.onFirstLaunch() and finishes,
        // returning before webView is ever looked up.
        if ( url == null ) {
            App.onFirstLaunch();
            finish();
            return;
        }
        
        webView = (WebView) findViewById( R.id.webView );
        // The client is set before loadUrl so it applies to this first load.
        webView.setWebViewClient( new InlineWebViewClient( this ) );

        webView.loadUrl( url );
    }

}
