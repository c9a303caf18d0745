/*
 * Shows a tappable card that, when tapped, makes a WebView visible and loads a fixed deals link in
 * it. In onViewCreated the WebView is set up with JavaScript, DOM storage, geolocation, file
 * access and no cache. Its client drives two loading indicators: the progress bar shows while each
 * page loads, and the full loading layout hides once a page has finished. The Back key first walks
 * the WebView's own history and only passes the event on when there is nothing left to go back to.
 */
package com.elsano.allinone.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.elsano.allinone.R;

public class DealsFragment extends Fragment {


    private ImageView btback,btrefresh,bthome;
    private WebView webViewDeal;
    private LinearLayout layout;
    private CardView cardDeals;
    private TextView textView;
    private ProgressBar progressBar;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        return inflater.inflate(R.layout.deals_fragment ,null);
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

       cardDeals = view.findViewById(R.id.card_deals);
       webViewDeal = view.findViewById(R.id.dealsBrowser);
       progressBar = view.findViewById(R.id.deals_progress);
       // Starting state is no progress bar and the card visible; the loading layout is shown
       // further down and stays up until the first page finishes.
       progressBar.setVisibility(View.GONE);
       cardDeals.setVisibility(View.VISIBLE);
       cardDeals.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Clicks arrive only after onViewCreated has returned, so the client set below is
               // already in place for this load.
               webViewDeal.loadUrl("https://amzn.to/317tuQS");
               webViewDeal.setVisibility(View.VISIBLE);
               cardDeals.setVisibility(View.GONE);
           }
       });

       layout = view.findViewById(R.id.offer_loading_layout);
       layout.setVisibility(View.VISIBLE);
        WebSettings settings = webViewDeal.getSettings();
        // No cache, so every load goes to the network.
        webViewDeal.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        webViewDeal.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        webViewDeal.setWebViewClient(new WebViewClient());
        // This replaces the plain client set on the previous line; only this one receives the page
        // callbacks.
        webViewDeal.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // After the first finished page the loading layout stays hidden; later loads only
                // toggle the progress bar.
                layout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }


        } );


        webViewDeal.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is consumed, and only when the WebView has history;
                // every other event returns false and is passed on.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP && webViewDeal.canGoBack()) {
                    webViewDeal.goBack();
                    return true;
                }

                return false;
            }
        });


    }

    /**
     * This only re-reads the WebView from the given view into webViewDeal; nothing is loaded or
     * configured here.
     */
    public void LoadDeals(View view) {

            webViewDeal = view.findViewById(R.id.dealsBrowser);

    }



}
