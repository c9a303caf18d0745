/*
 * Hosts one web page or web app in a full-screen NestedWebView, started with intent extras that
 * carry the URL (AppURL), a display name, an optional task label and a thumbnail. onCreate shows a
 * loading dialog, then sets up the WebView and its chrome client, loads the URL, and in a posted
 * Handler task wires a cluster of floating action buttons: toggle, fullscreen, reload, share and
 * exit. Those buttons share the isFabButtonVisible flag. The chrome client handles fullscreen
 * video, geolocation prompts, progress, favicons and file uploads, and onActivityResult completes
 * the upload callback it stores. The favicon captured there feeds the add-to-home-screen dialog
 * and the shortcuts, which reopen this activity with the same extras.
 */
package com.elsano.allinone;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.elsano.allinone.models.FancyToast;
import com.elsano.allinone.models.MyDialog;
import com.elsano.allinone.models.NestedWebView;
import com.elsano.allinone.utils.Constant;
import com.takusemba.spotlight.OnSpotlightListener;
import com.takusemba.spotlight.OnTargetListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;
import com.takusemba.spotlight.effet.RippleEffect;
import com.takusemba.spotlight.shape.Circle;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class BrowserActivity extends Hilt_BrowserActivity {


    /**
     * Created in onCreate and filled and shown by progressDialog. It is dismissed on the first
     * onPageStarted, and cancelling it finishes the activity.
     */
    private AlertDialog loadingDialog;
    private NestedWebView nestedWebView;
    private ProgressBar progressBar;
    private String appUrl;

    /**
     * anim and animrev both turn the main fab one full turn about its centre in 500 ms. anim plays
     * when the cluster opens and animrev when it closes.
     */
    private RotateAnimation anim;
    private RotateAnimation animrev;

    /**
     * Layout animations set on the decor view when fullscreen video is shown (animation) and when
     * it is hidden (animation_up).
     */
    private LayoutAnimationController animation;
    private LayoutAnimationController animation_up;
    /**
     * Runs the 15-second slow-internet hint scheduled in progressDialog. onDestroy cancels it so
     * the task cannot fire after the activity is gone.
     */
    private final Timer timer = new Timer();
    /**
     * Short link set by refer's success listener and read right after by share, so share must only
     * run once this is set.
     */
    private Uri mInvitationUrl;
    /**
     * True while the four secondary fabs are shown. Each handler that hides them resets it, so the
     * next tap on the main fab opens the cluster instead of closing it.
     */
    private Boolean isFabButtonVisible = false;
    /**
     * True means the next tap on home_fab enters fullscreen. fullscreenFabButton flips it on each
     * tap.
     */
    private boolean isFullScreenEnable = true;

    /**
     * Last favicon from onReceivedIcon. It stays null until a page delivers one, and then the
     * shortcuts use the launcher icon instead.
     */
    private Bitmap webFavicon;

    /**
     * Set by the first back press when there is no history and cleared 2 s later. A second press
     * inside that window finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * The file: URI string of the temp photo created for the camera option. onActivityResult
     * returns it when the result carries no data URI.
     */
    private String cameraPhotoPath;
    /**
     * Request code shared by the chooser started in onShowFileChooser and the check in
     * onActivityResult.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1;
    /**
     * Pending WebView upload callback. It is answered once, possibly with null, and then cleared
     * in onActivityResult, or answered with null and replaced by the next onShowFileChooser.
     */
    private ValueCallback<Uri[]> fileUploadCallback;
    private ValueCallback<Uri> mUM;

    private static final String TAG = "WebAppsFragment";

    /**
     * Creates an empty JPEG in the public Pictures directory, named img_yyyyMMdd_HHmmss_ followed
     * by a random suffix from File.createTempFile, so two calls in the same second still get
     * distinct files. It throws IOException if the file cannot be created.
     */
    private static File createImageFile()
            throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must exist before progressDialog sets its view and shows it.
        loadingDialog = new AlertDialog.Builder(this, R.style.pdTheme).create();
        progressDialog();
        setContentView(R.layout.activity_browser);
        animation = AnimationUtils.loadLayoutAnimation(this, R.anim.videoplayer_toggle_anim);
        animation_up = AnimationUtils.loadLayoutAnimation(this, R.anim.videoplayer_toggle_anim_up);


        // TaskDesc is set only by the pinned-shortcut path. When present it labels this task in
        // recents, which matters because those shortcuts open a separate document task. An intent
        // without extras fails here with a NullPointerException.
        Bundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        String desc = extras.getString("TaskDesc");
        if (desc != null) {
            setTaskDescription(new ActivityManager.TaskDescription(desc));
        }
        // initViews must run before BrowserSettings, which uses nestedWebView.
        initViews();
        BrowserSettings();
      /* Fabs Button Animation */
        anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        // Repeat count 0 plays each rotation once per tap.
        anim.setRepeatCount(0);
        anim.setDuration(500);

        animrev = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animrev.setInterpolator(new LinearInterpolator());
        animrev.setRepeatCount(0);
        animrev.setDuration(500);

        // appUrl must be set before AppBrowserWebView, which loads it straight away.
        Bundle extra = getIntent().getExtras();
        Objects.requireNonNull(extra);
        appUrl = extra.getString("AppURL");
        AppBrowserWebView();


        // The tutorial spotlight keeps appearing on each launch until the user taps its overlay.
        // That tap writes is_first_time=false into the DemoAddHome preferences.
        SharedPreferences preferences = getSharedPreferences("DemoAddHome", Context.MODE_PRIVATE);
        if (preferences.getBoolean("is_first_time", true)) {
            Log.d("TAG", "FIRST TIME");
            showTutSave();
        }


        // Posting puts the fab setup in a later main-looper pass. All secondary fabs start hidden,
        // so only the main fab is visible at first. Each setup method looks up the same view ids
        // itself.
        new Handler().post(() -> {

            FloatingActionButton fab = findViewById(R.id.home_fab);
            FloatingActionButton fab1 = findViewById(R.id.reload_fab);
            FloatingActionButton fab2 = findViewById(R.id.exit_fab);
            FloatingActionButton fab3 = findViewById(R.id.menu_fab);
            fab.hide();
            fab1.hide();
            fab3.hide();
            fab2.hide();

            flashFabButton();
            fullscreenFabButton();
            menuFabButton();
            refreshFabButton();
            exitFabButton();
            hideFabsOnScroll();
        });

    }

    /**
     * Stores the two views that the rest of the class reaches through fields. It must come after
     * setContentView, or findViewById returns null.
     */
    private void initViews() {
        nestedWebView = findViewById(R.id.wvBrowser);
        progressBar = findViewById(R.id.progressBar);
    }

    /**
     * Kept as a field so the WebViewClient code in AppBrowserWebView can change settings after
     * BrowserSettings has run.
     */
    private WebSettings webSettings;

    /**
     * Installs the chrome client and base settings before AppBrowserWebView loads the first URL.
     * LOAD_NO_CACHE sends every load to the network. JavaScript, DOM storage, geolocation, file
     * access, zoom and saved form data are turned on.
     */
    private void BrowserSettings() {
        nestedWebView.setWebChromeClient(new MyChromeClient() {

        });
        webSettings = nestedWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSaveFormData(true);
    }

    /**
     * Scrolling down, where scrollY grows and is positive, hides all five fabs, including the main
     * one, and marks the cluster closed. Scrolling up shows only the main fab, so the secondary
     * fabs stay hidden until it is tapped again, and equal positions change nothing. Example: 120
     * to 300 hides everything, and 300 to 120 shows just fab.
     */
    private void hideFabsOnScroll() {
        FloatingActionButton fab = findViewById(R.id.fab);
        FloatingActionButton fab1 = findViewById(R.id.home_fab);
        FloatingActionButton fab2 = findViewById(R.id.reload_fab);
        FloatingActionButton fab3 = findViewById(R.id.exit_fab);
        FloatingActionButton fab4 = findViewById(R.id.menu_fab);
        nestedWebView.setOnScrollChangedCallback((view, scrollX, scrollY, oldX, oldY) -> {
            if ((scrollY > oldY) && scrollY > 0) {
                fab.hide();
                fab1.hide();
                fab2.hide();
                fab4.hide();
                fab3.hide();
                isFabButtonVisible = false;
            }
            if (scrollY < oldY) {
                fab.show();
            }
        });
    }


    /**
     * Chrome client that also holds the fullscreen video state. A non-null videoView means a
     * custom view is currently attached to the decor view.
     */
    private class MyChromeClient extends WebChromeClient {

        private View videoView;

        private CustomViewCallback mCustomViewCallback;
        /**
         * These two values are saved in onShowCustomView and restored in onHideCustomView, so
         * leaving video brings back the earlier orientation and system UI flags.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private FloatingActionButton floatingActionButton;

        MyChromeClient() {
        }

        /**
         * Returns the app's play-button drawable as the video poster only while a fullscreen view
         * is showing, and null otherwise.
         */
        public Bitmap getDefaultVideoPoster() {
            if (videoView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(BrowserActivity.this.getApplicationContext().getResources(), R.drawable.playbt);
        }

        /**
         * Undoes onShowCustomView. It removes the video view, shows the main fab, restores the
         * saved system UI flags and orientation, then notifies WebView through the stored
         * callback. It relies on onShowCustomView having stored that callback first.
         */
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.videoView);
            ((FrameLayout) getWindow().getDecorView()).setLayoutAnimation(animation_up);
            // Clearing videoView lets the next onShowCustomView attach a new view instead of
            // treating the call as a close.
            this.videoView = null;

            floatingActionButton = findViewById(R.id.fab);
            floatingActionButton.show();
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        /**
         * If a view is already showing, a new request closes it and attaches nothing. Otherwise
         * the page's view is added full-size over the decor view with a layout animation, the main
         * fab is hidden, and immersive flags hide the status and navigation bars.
         */
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.videoView != null) {
                onHideCustomView();
                return;
            }
            AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
            aa.setInterpolator(new AccelerateDecelerateInterpolator());
            aa.setDuration(500);
            floatingActionButton = findViewById(R.id.fab);
            floatingActionButton.hide();
            this.videoView = view;
            this.videoView.setBackgroundResource(R.color.headingText);
            // The current flags and orientation are captured before they change, because
            // onHideCustomView puts back exactly these values.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).setLayoutAnimation(animation);
            ((FrameLayout) getWindow().getDecorView()).addView(this.videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }


        /**
         * Asks the user on each request. Allow grants this origin and Block or cancelling denies
         * it, and retain=false means WebView does not remember the answer, so it asks again later.
         */
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            nestedWebView.getSettings().setGeolocationEnabled(true);
            new AlertDialog.Builder(BrowserActivity.this)
                    .setMessage(origin + " wants to use your location")
                    .setPositiveButton("Allow", (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton("Block", (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
        }

        /**
         * progress runs from 0 to 100. Max and target are both scaled by 1000 so ObjectAnimator
         * has fine steps, e.g. progress 42 animates toward 42000 of 100000. The bar hides at 100
         * and reappears for any lower value.
         */
        public void onProgressChanged(WebView view, int progress) {
            setPmax(progressBar, 100);
            setProgress(progressBar, progress);
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        private void setPmax(ProgressBar pb, int val) {
            pb.setMax(val * 1000);

        }

        private void setProgress(ProgressBar pb, int progress_to) {
            // Animates from the bar's current value, so each update continues from wherever the
            // previous animation had reached.
            ObjectAnimator animation = ObjectAnimator.ofInt(pb, "progress",
                    pb.getProgress(),
                    progress_to * 1000);
            animation.setDuration(500);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            // Saved for the shortcut dialog and the shortcut icon.
            webFavicon = icon;
            super.onReceivedIcon(view, icon);
        }


        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // Double check that we don't have any existing callbacks
            if (fileUploadCallback != null) {
                // A leftover callback is answered with null so the earlier request is closed
                // before it is replaced.
                fileUploadCallback.onReceiveValue(null);
            }
            fileUploadCallback = filePathCallback;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE, and then only
            // the content picker is offered.
            if (takePictureIntent.resolveActivity(BrowserActivity.this.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e(TAG, "Image file creation failed", ex);
                }
                if (photoFile != null) {
                    // The file: path is what onActivityResult hands back to the page. The camera
                    // writes through a content URI from the FileProvider authority, because
                    // Android does not allow a raw file URI to be passed to another app.
                    cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(BrowserActivity.this, "com.elsano.allinone.provider", photoFile));
                } else {
                    // Nulling the intent drops the camera option when the photo file could not be
                    // created.
                    takePictureIntent = null;
                }
            }
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                // An empty array still fills EXTRA_INITIAL_INTENTS and leaves only the file picker
                // in the chooser.
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
            return true;
        }
    }


    /**
     * Loads appUrl and wires the download listener and the WebViewClient. It must run after
     * BrowserSettings, since it uses the webSettings field.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void AppBrowserWebView() {
        nestedWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        nestedWebView.loadUrl(appUrl);
        // Pages under this prefix start with the main fab hidden. The scroll handler can still
        // show it again on an upward scroll.
        if (appUrl != null && appUrl.startsWith("https://www.gamezop.com")) {
            FloatingActionButton Fab = findViewById(R.id.fab);
            Fab.hide();
        }


        nestedWebView.setVerticalScrollBarEnabled(false);


        // URLUtil.isNetworkUrl passes only http and https downloads to DownloadManager; anything
        // else gets a toast. The file name comes from guessFileName, using the Content-Disposition
        // header and MIME type. The file is saved in the public Downloads folder and a
        // notification shows on completion.
        nestedWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (!URLUtil.isNetworkUrl(url)) {
                showMessage("This file can't be downloaded");
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
            DownloadManager manager =
                    (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            Toast.makeText(getApplicationContext(), "Downloading, Check Notification", Toast.LENGTH_LONG).show();
        });


        nestedWebView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loader closes as soon as any page starts, not when it finishes;
                // onPageFinished does nothing.
                loadingDialog.dismiss();
            }

            // When the device is online and the failing URL is plain http, the original URL opens
            // in an external Custom Tab, or with any ACTION_VIEW handler if that fails. Failures
            // on other schemes are left to WebView. When offline, the page is blanked and the
            // retry/quit sheet is shown.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (isOnline()) {
                    if (failingUrl.startsWith("http://")) {
                        String urls = failingUrl.replace("http://", "https://");
                        Log.e("url", urls);
                        try {
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.enableUrlBarHiding();
                            builder.setShowTitle(true);
                            builder.setInstantAppsEnabled(false);
                            builder.setToolbarColor(getResources().getColor(R.color.secondaryColor));
                            CustomTabsIntent customTabsIntent = builder.build();
                            // Pinning a browser package makes launchUrl throw
                            // ActivityNotFoundException when that package is missing. The catch
                            // then opens the URL with whatever handles ACTION_VIEW.
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            // NEW_TASK is needed because launchUrl below is given the application
                            // context rather than this activity.
                            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(failingUrl));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
                            startActivity(intent);
                        }
                    }

                } else {
                    // Loading about:blank replaces the failed page so it does not stay visible
                    // behind the bottom sheet.
                    nestedWebView.loadUrl("about:blank");
                    netConnectionDialog();
                }
            }


            // Store, intent:, messaging, phone, SMS, mail, maps and store web links go to other
            // apps instead of loading here. Every other URL returns false, so WebView loads it
            // itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("market://")
                        || url.startsWith("intent://")
                        || url.startsWith("whatsapp://")
                        || url.startsWith("tel:")
                        || url.startsWith("sms:")
                        || url.startsWith("mailto:")
                        || url.startsWith("maps:")
                        || url.startsWith("https://play.google")) {
                    try {
                        Context context = view.getContext();
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            // Clearing component and selector leaves only implicit resolution, so
                            // the URI cannot point at one specific component.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            view.stopLoading();
                            PackageManager packageManager = context.getPackageManager();
                            // If no activity matches, the intent's browser_fallback_url extra is
                            // loaded in this WebView when it is an http(s) URL; otherwise the link
                            // does nothing. Returning true in both cases keeps WebView from
                            // loading the original URL.
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                context.startActivity(intent);
                            } else {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                if (URLUtil.isNetworkUrl(fallbackUrl)) {
                                    view.loadUrl(fallbackUrl);
                                }
                            }
                            // so WebView doesn't record our redirect in history
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        // A malformed URI falls through to return false, so WebView tries the URL
                        // itself; the history check here only logs.
                        if (nestedWebView.canGoBack()) {
                            Log.e("me", "try again");
                        }
                    }

                } else if (url.startsWith("https://m.cricbuzz.com")) {
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                }

                // so WebView can record the current URL in history
                return false;
            }


            public void onPageFinished(WebView view, String url) {
            }
        });
        // Mixed content is blocked, so http resources on an https page are not loaded.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        nestedWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
/* Loader*/

    private void progressDialog() {
        // Builds and shows the loading dialog with the thumbnail and name from the extras.
        // Cancelling it with back or an outside tap finishes the activity. If the dialog is still
        // open after 15 s, a slow-internet hint becomes visible.
        View view = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null);
        loadingDialog.setView(view);
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(dialog -> BrowserActivity.this.finish());
        TextView textView = view.findViewById(R.id.slowInternet);

        textView.setVisibility(View.INVISIBLE);
        // The Timer runs its task on its own thread, so the visibility change is posted back to
        // the UI thread. The delay is 15000 ms.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> textView.setVisibility(View.VISIBLE));
            }
        };
        timer.schedule(timerTask, 15000);
        ImageView imageView = view.findViewById(R.id.ImageView_id);
        // ThumbnailApp is read as a drawable resource id, and getInt gives 0 when it is absent. In
        // that case Glide loads the THUMBNAIL_GAME string extra instead.
        if (getIntent().getExtras().getInt("ThumbnailApp") != 0) {
            Glide.with(this).load(getIntent().getExtras().getInt("ThumbnailApp")).fitCenter().centerCrop().into(imageView);
        } else {
            Glide.with(this).load(getIntent().getExtras().getString(Constant.THUMBNAIL_GAME)).fitCenter().centerCrop().into(imageView);
        }

        TextView textView1 = view.findViewById(R.id.loading_app_name);
        textView1.setText(getIntent().getExtras().getString("AppName"));
        loadingDialog.show();
    }
/* Flash button animation and click listener*/

    public void flashFabButton() {
        // On the main fab, a long press opens the add-to-home-screen dialog. A tap toggles the
        // four secondary fabs with a rotation, and isFabButtonVisible decides which way.
        FloatingActionButton fab = findViewById(R.id.fab);
        FloatingActionButton fab1 = findViewById(R.id.home_fab);
        FloatingActionButton fab2 = findViewById(R.id.reload_fab);
        FloatingActionButton fab3 = findViewById(R.id.exit_fab);
        FloatingActionButton fab4 = findViewById(R.id.menu_fab);
        fab.setOnLongClickListener(v -> {
            showShortcutNameDialog();
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });

        fab.setOnClickListener(v -> {
            if (isFabButtonVisible) {
                isFabButtonVisible = false;
                fab.startAnimation(animrev);
                fab1.hide();
                fab2.hide();
                fab4.hide();
                fab3.hide();
            } else {
                isFabButtonVisible = true;
                fab.startAnimation(anim);
                fab1.show();
                fab2.show();
                fab4.show();
                fab3.show();
            }
        });
    }

    /* FullScreen button*/
    public void fullscreenFabButton() {
        // home_fab toggles the window's FLAG_FULLSCREEN and closes the cluster either way.
        // isFullScreenEnable starts true, so the first tap enters fullscreen and the second leaves
        // it.
        FloatingActionButton fab1 = findViewById(R.id.home_fab);
        FloatingActionButton fab2 = findViewById(R.id.reload_fab);
        FloatingActionButton fab3 = findViewById(R.id.exit_fab);
        FloatingActionButton fab4 = findViewById(R.id.menu_fab);
        fab1.setOnClickListener(v -> {
            if (isFullScreenEnable) {
                isFullScreenEnable = false;
                isFabButtonVisible = false;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                fab1.hide();
                fab2.hide();
                fab4.hide();
                fab3.hide();
            } else {
                isFullScreenEnable = true;
                isFabButtonVisible = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                fab1.hide();
                fab2.hide();
                fab4.hide();
                fab3.hide();
            }

        });
    }

    /* Exit Button */
    public void exitFabButton() {
        // Opens the exit confirmation sheet and closes the cluster; the sheet decides whether the
        // activity finishes.
        FloatingActionButton fab1 = findViewById(R.id.home_fab);
        FloatingActionButton fab2 = findViewById(R.id.reload_fab);
        FloatingActionButton fab3 = findViewById(R.id.exit_fab);
        FloatingActionButton fab4 = findViewById(R.id.menu_fab);
        fab3.setOnClickListener(v -> {
            menuBottomSheetExit();
            isFabButtonVisible = false;
            fab1.hide();
            fab2.hide();
            fab4.hide();
            fab3.hide();
        });
    }

    /*Menu Button*/
    public void menuFabButton() {
        // The menu fab shares the current page as a short link through refer and closes the
        // cluster.
        FloatingActionButton fab1 = findViewById(R.id.home_fab);
        FloatingActionButton fab2 = findViewById(R.id.reload_fab);
        FloatingActionButton fab3 = findViewById(R.id.exit_fab);
        FloatingActionButton fab4 = findViewById(R.id.menu_fab);
        fab4.setOnClickListener(v -> {
            refer();
            isFabButtonVisible = false;
            fab1.hide();
            fab2.hide();
            fab4.hide();
            fab3.hide();
        });
    }

    /**
     * Asks Firebase Dynamic Links for a short link that wraps the current page URL, with Android
     * parameters for this package at minimum version 22, while a progress dialog is shown. Both
     * listeners dismiss MyDialog.dialog when the request ends. On success the link is stored and
     * share runs; on failure a toast appears.
     */
    private void refer() {
        MyDialog.fancyDialog(BrowserActivity.this, "Getting Link");
        String text = nestedWebView.getUrl();
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(text))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.elsano.allinone")
                                .setMinimumVersion(22)
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(shortDynamicLink -> {
                    // Short link created
                    mInvitationUrl = shortDynamicLink.getShortLink();
                    // share runs before the dialog is dismissed and reads the mInvitationUrl set
                    // just above.
                    share();
                    MyDialog.dialog.dismiss();
                })
                .addOnFailureListener(e -> {
                    MyDialog.dialog.dismiss();
                    showMessage("Something went wrong try again....");
                });
    }


    /**
     * Sends plain text of the form "<page title> :- <short link>" through the system share
     * chooser.
     */
    private void share() {
        String shortLink = mInvitationUrl.toString();
        String title = this.nestedWebView.getTitle();
        String shareText = title + " :- " + shortLink;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share using"));
    }


    /**
     * reload_fab reloads the current page, closes the cluster, resets isFabButtonVisible and shows
     * a "Refreshing" toast.
     */
    public void refreshFabButton() {
        /* Refresh Button */

        FloatingActionButton fab1 = findViewById(R.id.home_fab);
        FloatingActionButton fab2 = findViewById(R.id.reload_fab);
        FloatingActionButton fab3 = findViewById(R.id.exit_fab);
        FloatingActionButton fab4 = findViewById(R.id.menu_fab);
        fab2.setOnClickListener(v -> {
            nestedWebView.reload();
            fab1.hide();
            fab2.hide();
            fab4.hide();
            fab3.hide();
            isFabButtonVisible = false;
            FancyToast.fancyToast(this, "Refreshing", R.drawable.ic_round_refresh_24px);
        });
    }

    /**
     * Only images, plain or inside a link, get a menu. It has one Save Image item that enqueues
     * the URL reported by the hit test with DownloadManager. No destination is set here, unlike
     * page downloads, so DownloadManager's default location is used.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        WebView.HitTestResult hitTestResult = nestedWebView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.setHeaderTitle("Download this image");
            // Group 0, item id 1, order 0. The listener returns true to mark the click as handled.
            menu.add(0, 1, 0, "Save Image").setOnMenuItemClickListener(item -> {
                String imgurl = hitTestResult.getExtra();
                if (URLUtil.isNetworkUrl(imgurl)) {
                    DownloadManager downloadManager;
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imgurl));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.enqueue(request);
                } else {
                    showMessage("Something went wrong try again....");
                }
                return true;
            });
        }
    }

    /**
     * Back steps through WebView history first. Only when no history is left does it fall through
     * to the double-tap exit check.
     */
    @Override
    public void onBackPressed() {
        if (nestedWebView.canGoBack()) {
            nestedWebView.goBack();
        } else {
            Exit();
        }
    }

    private void showMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Completes the upload started in onShowFileChooser. A picked file arrives as the intent's
     * data URI, while a camera capture returns no data, so the saved cameraPhotoPath is used. Any
     * other outcome sends null: a cancel, another request code, or no data and no photo path. The
     * callback is then cleared so the next chooser starts fresh.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                // Returns early if the callback was already consumed, since there is nothing to
                // answer.
                if (null == fileUploadCallback) {
                    return;
                }
                if (intent == null || intent.getData() == null) {
                    if (cameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(cameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(results);
        }
        fileUploadCallback = null;
    }


    /* Lifecycle */
    @Override
    protected void onDestroy() {
        // Cancelling the Timer drops the pending slow-internet task and ends its thread.
        super.onDestroy();
        timer.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses WebView's own work, such as animations, while the activity is in the background;
        // onResume undoes it.
        nestedWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nestedWebView.onResume();
    }

/*End of Lifecycle*/

    protected boolean isOnline() {
        // Counts the device as online when the active network is connected or connecting. No
        // active network gives false.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Reuses the exit sheet layout with retry and quit text and an error icon. Retry dismisses the
     * sheet and moves WebView back one history entry from the about:blank page. Quit finishes the
     * activity.
     */
    private void netConnectionDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(BrowserActivity.this);
        View view = getLayoutInflater().inflate(R.layout.exit_bottomsheet, null);
        ImageView imageView = view.findViewById(R.id.bs_appicon);
        TextView textView = view.findViewById(R.id.bs_appname);
        TextView textView1 = view.findViewById(R.id.tv_bs1);
        TextView textView2 = view.findViewById(R.id.tv_bs2);
        textView1.setText(R.string.s_retry);
        textView2.setText(R.string.s_quit);
        textView.setText(R.string.s_not_cnnected);
        imageView.setImageResource(R.drawable.error);
        LinearLayout layout1 = view.findViewById(R.id.bs_yes);
        LinearLayout layout2 = view.findViewById(R.id.bs_no);
        layout1.setOnClickListener(v -> {
            dialog.dismiss();
            nestedWebView.goBack();
        });
        layout2.setOnClickListener(v -> {
            dialog.dismiss();
            BrowserActivity.this.finish();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /* Exit BottomSheet*/

    public void menuBottomSheetExit() {
        // Confirmation sheet titled "Exit <AppName>" with the thumbnail, where ThumbnailApp is
        // read as a drawable resource id. Yes finishes the activity, and no only dismisses the
        // sheet.
        final BottomSheetDialog dialog = new BottomSheetDialog(BrowserActivity.this, R.style.MyBottom);
        View view = getLayoutInflater().inflate(R.layout.exit_bottomsheet, null);
        ImageView imageView = view.findViewById(R.id.bs_appicon);
        TextView textView = view.findViewById(R.id.bs_appname);
        textView.setText("Exit " + getIntent().getExtras().getString("AppName"));
        imageView.setImageResource(getIntent().getExtras().getInt("ThumbnailApp"));
        LinearLayout layout1 = view.findViewById(R.id.bs_yes);
        LinearLayout layout2 = view.findViewById(R.id.bs_no);
        layout1.setOnClickListener(v -> {
            dialog.dismiss();
            BrowserActivity.this.finish();

        });
        layout2.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The first call arms doubleBackToExitPressedOnce and shows a toast, and a second call within
     * 2000 ms destroys the WebView and finishes. Example: back at 0 s shows the toast and back at
     * 1.5 s exits. A back at 2.5 s instead of 1.5 s would only show the toast again.
     */
    private void Exit() {
        if (doubleBackToExitPressedOnce) {
            nestedWebView.destroy();
            finish();
            return;
        }

        doubleBackToExitPressedOnce = true;
        Bundle bundle = getIntent().getExtras();
        Objects.requireNonNull(bundle);
        FancyToast.fancyToast(this, "Tap again to exit", bundle.getInt("ThumbnailApp"));
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
    /**
     * On API 26 and above, builds a pinned shortcut whose intent reopens this activity on the
     * current URL with the extras onCreate reads. The icon is the favicon when one was received,
     * otherwise the launcher icon. The typed name is the shortcut id, so two shortcuts with the
     * same name share an id. Lower API levels use the launcher broadcast instead.
     */
    @SuppressLint("NewApi")
    private void addShortcutAboveOero(String shortcutName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String url = nestedWebView.getUrl();
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url), this, BrowserActivity.class);
            ShortcutManager mShortcutManager = getSystemService(ShortcutManager.class);
            // NEW_DOCUMENT with MULTIPLE_TASK opens each shortcut launch as its own task in
            // recents, labelled by the TaskDesc that onCreate applies.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);
            intent.putExtra("TaskDesc", shortcutName);
            intent.putExtra("AppURL", url);
            intent.putExtra("AppName", shortcutName);
            // The launcher icon id goes in as ThumbnailApp, so the loader and exit sheet show it
            // for shortcut launches.
            intent.putExtra("ThumbnailApp", R.mipmap.ic_launcher);
            intent.putExtra("time", System.currentTimeMillis());
            intent.putExtra("duplicate", false);
            if (webFavicon != null) {
                Icon icon = Icon.createWithBitmap(webFavicon);

                ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(this, shortcutName)

                        .setShortLabel(shortcutName)
                        .setLongLabel(shortcutName)
                        .setIcon(icon)
                        .setIntent(intent)
                        .build();
                // Pinning is requested only when the launcher supports it; otherwise nothing
                // happens and no message appears.
                if (mShortcutManager.isRequestPinShortcutSupported()) {
                    Intent data = mShortcutManager.createShortcutResultIntent(pinShortcutInfo);
                    // The PendingIntent wraps the result intent so the system can broadcast it
                    // back once the user confirms the pin.
                    PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(this, 0, data, 0);
                    mShortcutManager.requestPinShortcut(pinShortcutInfo, shortcutCallbackIntent.getIntentSender());
                }
            } else {
                Icon icon = Icon.createWithResource(BrowserActivity.this, R.mipmap.ic_launcher);
                ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(this, shortcutName)

                        .setShortLabel(shortcutName)
                        .setLongLabel(shortcutName)
                        .setIcon(icon)
                        .setIntent(intent)
                        .build();
                if (mShortcutManager.isRequestPinShortcutSupported()) {
                    Intent data = mShortcutManager.createShortcutResultIntent(pinShortcutInfo);
                    PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(this, 0, data, 0);
                    mShortcutManager.requestPinShortcut(pinShortcutInfo, shortcutCallbackIntent.getIntentSender());

                }
            }
        } else {
            addShortcutBelowOero();
        }
    }

    /**
     * Legacy path that sends the launcher's install-shortcut broadcast. It uses an explicit intent
     * to this activity and the page title as both the shortcut name and AppName. The favicon is
     * passed as the icon bitmap and may be null. The success toast is shown right after sending,
     * whether or not a launcher accepts it.
     */
    private void addShortcutBelowOero() {
        String url = nestedWebView.getUrl();
        String title = nestedWebView.getTitle();
        Intent shortcutIntent = new Intent();
        shortcutIntent.setClassName("com.elsano.allinone", "com.elsano.allinone.BrowserActivity");
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shortcutIntent.putExtra("AppURL", url);
        shortcutIntent.putExtra("AppName", title);
        shortcutIntent.putExtra("ThumbnailApp", R.mipmap.ic_launcher);
        shortcutIntent.putExtra("time", System.currentTimeMillis());
        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, webFavicon);
        addIntent.putExtra("duplicate", false);
        installShortcut(addIntent);
        showMessage(title + " added to Homescreen");
    }

    /**
     * sendBroadcast does not return a result, so this method cannot tell whether any launcher
     * installed the shortcut.
     */
    private void installShortcut(Intent addIntent) {
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        sendBroadcast(addIntent);
    }

    /**
     * Shows a Spotlight tutorial over the main fab explaining that a long press adds the page to
     * the home screen. It is posted to the Handler so it starts in a later main-looper pass. The
     * flag is written only when the overlay is tapped, so leaving before that shows the tutorial
     * again on the next launch.
     */
    private void showTutSave() {
        SharedPreferences preferences = getSharedPreferences("DemoAddHome", Context.MODE_PRIVATE);
        if (preferences.getBoolean("is_first_time", true)) {
            new Handler().post(new Runnable() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public void run() {
                    // With a non-null parent, inflate attaches the layout to the new FrameLayout
                    // and returns that FrameLayout, which becomes the overlay view.
                    View viewtarget2 = LayoutInflater.from(BrowserActivity.this).inflate(R.layout.target_layout, new FrameLayout(BrowserActivity.this));
                    TextView header = viewtarget2.findViewById(R.id.tv_header);
                    TextView description = viewtarget2.findViewById(R.id.tv_description);
                    header.setText(R.string.s_this_is_flash_button);
                    description.setText(R.string.s_long_press_to_add_to_home);
                    FloatingActionButton fab = findViewById(R.id.fab);
                    // The target is anchored on the main fab and uses a circle of radius 100
                    // revealed over 2000 ms, plus a ripple effect. Its listeners are empty.
                    Target target1_shortcut = new Target.Builder()
                            .setAnchor(fab)
                            .setOverlay(viewtarget2)
                            .setEffect(new RippleEffect(10f, 100f, getResources().getColor(R.color.primaryDarkColor), 1000L, new AnticipateOvershootInterpolator(), 2))
                            .setShape(new Circle(100f, 2000, new DecelerateInterpolator(2f)))
                            .setOnTargetListener(new OnTargetListener() {
                                @Override
                                public void onStarted() {
                                }

                                @Override
                                public void onEnded() {

                                }
                            })
                            .build();
                    Spotlight spotlight = new Spotlight.Builder(BrowserActivity.this)
                            .setTargets(target1_shortcut)
                            .setDuration(1000L)
                            .setBackgroundColor(getResources().getColor(R.color.blackOpaque))
                            .setAnimation(new AnticipateOvershootInterpolator())
                            .setOnSpotlightListener(new OnSpotlightListener() {
                                @Override
                                public void onStarted() {
                                }

                                @Override
                                public void onEnded() {

                                }
                            })
                            .build();
                    // Tapping the overlay finishes the spotlight and records is_first_time=false,
                    // so later launches skip the tutorial.
                    spotlight.start();
                    viewtarget2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            spotlight.finish();
                            SharedPreferences preferences = getSharedPreferences("DemoAddHome", Context.MODE_PRIVATE);
                            boolean isFirstTime = preferences.getBoolean("is_first_time", true);
                            if (isFirstTime) {
                                Log.d("TAG", "FIRST TIME");
                                preferences.edit().putBoolean("is_first_time", false).apply();
                            }
                        }
                    });

                }
            });
        }
    }


    /**
     * Dialog for naming the shortcut, showing the favicon with the thumbnail as placeholder. An
     * empty name fades the field in with a bounce and shows a hint toast. A non-empty name closes
     * the dialog and calls addShortcutAboveOero, which picks the path by API level. A name made
     * only of spaces counts as non-empty.
     */
    private void showShortcutNameDialog() {
        AlertDialog dialog = new AlertDialog.Builder(BrowserActivity.this, R.style.MyDialogTheme).create();
        View view = LayoutInflater.from(this).inflate(R.layout.addtohomescreen_dialog, null);
        dialog.setView(view);
        dialog.setCancelable(true);
        AlphaAnimation animation1 = new AlphaAnimation(0, 1);
        animation1.setInterpolator(new BounceInterpolator());
        animation1.setDuration(1000);
        ImageView imageView = view.findViewById(R.id.ImageView_id);
        EditText editText = view.findViewById(R.id.editText_srtcutname);
        Button bt = view.findViewById(R.id.addsrt_btn);
        bt.setOnClickListener(v -> {
            if (editText.getText().toString().equals("")) {
                editText.startAnimation(animation1);
                editText.animate();
                FancyToast.fancyToast(this, "Add Name", R.drawable.ic_round_info_24px);
            } else {
                dialog.dismiss();
                addShortcutAboveOero(editText.getText().toString());
            }
        });

        // Glide is given the favicon bitmap, which may be null. The ThumbnailApp resource is set
        // as placeholder for the image view.
        RequestBuilder<Drawable> rq = Glide.with(BrowserActivity.this).load(webFavicon);
        Bundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        rq.placeholder(extras.getInt("ThumbnailApp")).into(imageView);
        dialog.show();
    }
}
