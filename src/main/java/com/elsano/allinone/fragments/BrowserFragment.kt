/*
 * Shows a web page whose address and favicon come from the fragment arguments, AppURL and
 * ThumbnailApp. The web view's two clients drive the rest of the screen: the chrome client moves
 * the progress bar, and the view client writes each started URL into the bar and, on a load error,
 * hides the page behind the error layout. The retry listener undoes that swap. The binding made in
 * onCreateView must exist before onViewCreated wires anything.
 */
package com.elsano.allinone.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.elsano.allinone.databinding.FragmentBrowserBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The search's browser page: opens the AppURL argument in its web view. A failed load shows the
 * error layout, whose retry button reloads the page.
 */
@AndroidEntryPoint
class BrowserFragment : Hilt_BrowserFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBrowserBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException if the fragment was created without arguments.
        val args = requireArguments()

        binding.xSearchBar.xMenu.visibility = View.GONE
        // ThumbnailApp is read as a drawable resource id; a missing key gives 0, which leaves the
        // icon empty.
        binding.xSearchBar.xFavicon.setImageResource(args.getInt("ThumbnailApp"))
        // Tapping the bar goes back to the search page for a new query.
        binding.xSearchBar.xSearchView.setOnClickListener { findNavController().navigateUp() }

        val webView = binding.wvBrowser
        // JavaScript and DOM storage are switched on for pages that need scripts and local storage
        // to work.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setSupportZoom(true)
        // Progress arrives as 0 to 100, so it can be set directly.
        binding.progressBar.max = 100
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar hides only at exactly 100, so a page at 85 still shows it.
                binding.progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.xSearchBar.xSearchTxt.text = url
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                webView.visibility = View.GONE
                binding.xErrorLayout.visibility = View.VISIBLE
            }
        }

        // Shows the web view again before reloading; if the reload fails, onReceivedError hides it
        // again.
        binding.xRetry.setOnClickListener {
            binding.xErrorLayout.visibility = View.GONE
            webView.visibility = View.VISIBLE
            webView.reload()
        }

        // Throws NullPointerException if AppURL is absent. The load starts only after both clients
        // are set, so the first page's progress and errors are caught.
        webView.loadUrl(args.getString("AppURL")!!)
    }
}
