// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity
// (play-services-oss-licenses, not served here): a screen listing the open source libraries the
// app is built with and their licences, under the title set with setActivityTitle.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {

    /** The libraries the app's build uses, with their licences. */
    private static final String[] LIBRARIES = {
            "AndroidX (AppCompat, Core, Fragment, Lifecycle, RecyclerView, Room, Navigation, Preference, "
                    + "CardView, ConstraintLayout, SwipeRefreshLayout, ViewPager2, Browser) - Apache License 2.0",
            "Material Components for Android - Apache License 2.0",
            "Dagger / Hilt - Apache License 2.0",
            "Kotlin standard library and kotlinx.coroutines - Apache License 2.0",
            "Glide - BSD, part MIT and Apache License 2.0",
            "Lottie for Android - Apache License 2.0",
            "Shimmer for Android - BSD License",
            "Retrofit - Apache License 2.0",
            "Gson - Apache License 2.0",
            "OkHttp and Okio - Apache License 2.0",
            "jsoup - MIT License",
            "Firebase Android SDK - Apache License 2.0",
            "Google Play Core - Play Core Software Development Kit Terms of Service",
            "Google Play services Tasks - Android Software Development Kit License",
    };

    private static String activityTitle = "Open source licenses";

    /** Title of the screen; read when the screen starts. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());

        TextView title = new TextView(this);
        title.setText(activityTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);

        ListView list = new ListView(this);
        // The list is fixed in LIBRARIES and its entries take no clicks. The library's activity
        // instead builds its list from licence data that the oss-licenses plugin generates, and
        // opens a library's licence text when an entry is tapped.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
    }
}
