/*
 * Supplies fixed, in-code catalogs of web shortcuts for the app. Ten suspend getters each build a
 * new list of Apps entries for one theme, and getAppCategories builds the list of ten labelled
 * category tiles. Every Apps entry is built from a drawable resource id, a display label and a web
 * address, in that order. AppCategory takes a label first, then a drawable id. Nothing is read
 * from disk or network and no state survives between calls, so the getters can run in any order
 * and any number of times.
 */
package com.elsano.allinone.repository

import com.elsano.allinone.R
import com.elsano.allinone.models.AppCategory
import com.elsano.allinone.models.Apps

/**
 * Has no constructor parameters and no fields, so every instance returns the same lists. Creating
 * a new instance, or sharing one across callers, changes nothing about the results.
 */
class WebAppsRepository{


    /**
     * Builds 16 entries and returns them in the order they are added: the first add is index 0 and
     * the last is index 15. There are no suspending calls inside, so it finishes in one step once
     * it is called from a coroutine or another suspend function.
     */
    suspend fun getSocialApps(): ArrayList<Apps> {
        // A new list is made on every call, so a caller that sorts, filters or appends to the
        // returned list does not change what the next call returns.
        val apps = ArrayList<Apps>()
        // The label and the address are both plain string arguments, so swapping them would still
        // compile and would only show up at run time. Keep icon, label, address in this order when
        // adding or editing entries.
        apps.add(
            Apps(
                R.drawable.facebook,
                "Facebook",
                "https://facebook.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.litefbb,
                "Lite",
                "https://mbasic.facebook.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.messages,
                "Lite",
                "https://mbasic.facebook.com/messages"
            )
        )
        apps.add(
            Apps(
                R.drawable.insta,
                "Instagram",
                "https://instagram.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.twoo,
                "Twoo",
                "https://www.twoo.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.twitter,
                "Twitter",
                "https://mobile.twitter.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.tumblr,
                "Tumblr",
                "https://tumblr.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.pinterest,
                "Pinterest",
                "https://in.pinterest.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.linkedin,
                "Linkedin",
                "https://linkedin.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.telegram,
                "Telegram",
                "https://web.telegram.org"
            )
        )
        apps.add(
            Apps(
                R.drawable.nine_gag,
                "NineGag",
                "https://9gag.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.flickr,
                "Flickr",
                "https://flickr.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.myspace,
                "Myspace",
                "https://myspace.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.reddit,
                "Reddit",
                "https://reddit.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.sharechat,
                "Sharechat",
                "https://sharechat.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.tinder,
                "Tinder",
                "https://tinder.com"
            )
        )

        // Returned as a mutable ArrayList rather than a read-only List, so the caller receives
        // ownership of this instance and may change it freely.
        return apps
    }

    /**
     * Builds the largest catalog here, with 24 entries added one after another. Any entry can be
     * inserted or removed by adding or deleting one add block, and doing so shifts the index of
     * every later entry by one.
     */
    suspend fun getShopApps(): ArrayList<Apps> {
        val apps = ArrayList<Apps>()
        // List order follows the order of these add calls, so moving a block moves that tile's
        // position in the returned list.
        apps.add(
            Apps(
                R.drawable.flipkart,
                "Flipkart",
                "https://www.flipkart.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.amazon,
                "Amazon",
                "https://amzn.to/2Q42m4l"
            )
        )
        apps.add(
            Apps(
                R.drawable.myntra,
                "Myntra",
                "https://myntra.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.wish,
                "Wish",
                "https://wish.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.snapdeal,
                "Snapdeal",
                "https://snapdeal.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.voonik,
                "Voonik",
                "https://voonik.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.yepme,
                "YEPME",
                "https://m.yepme.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.gud,
                "2GUD",
                "https://2gud.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.ajio,
                "Ajio",
                "https://www.ajio.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.lifestyle,
                "Lifestyle",
                "https://lifestylestores.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.nykaa,
                "Nykaa",
                "https://www.nykaa.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.max,
                "Max",
                "https://maxfashion.in"
            )
        )
        apps.add(
            Apps(
                R.drawable.voylla,
                "Voylla",
                "https://www.voylla.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.paytmmall,
                "PayTm Mall",
                "https://paytmmall.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.shopclues,
                "Shopclues",
                "https://m.shopclues.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.bang_good,
                "Banggood",
                "https://m.banggood.in"
            )
        )
        apps.add(
            Apps(
                R.drawable.shopee,
                "Shopee",
                "https://shopee.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.xiaomi_shop,
                "Mi Store",
                "https://www.mi.com/in/"
            )
        )
        apps.add(
            Apps(
                R.drawable.aliexpress_lite,
                "Ali Express",
                "https://aliexpress.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.zivame,
                "Zivame",
                "https://zivame.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.lenskart,
                "LensKart",
                "https://lenskart.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.olx,
                "OLX",
                "https://www.olx.in"
            )
        )
        apps.add(
            Apps(
                R.drawable.shein,
                "SHEIN",
                "https://m.shein.in"
            )
        )
        apps.add(
            Apps(
                R.drawable.grofers,
                "Grofers",
                "https://grofers.com"
            )
        )

        return apps
    }

    /**
     * Returns 4 entries, at indexes 0 to 3 in the order of the add calls below. Like the other
     * getters, it builds its list from scratch on each call and keeps nothing afterwards.
     */
    suspend fun getRechargeApps(): ArrayList<Apps> {
        val apps = ArrayList<Apps>()
        apps.add(
            Apps(
                R.drawable.paytm,
                "PayTM",
                "https://paytm.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.freecharge,
                "Freecharge",
                "https://freecharge.in"
            )
        )
        apps.add(
            Apps(
                R.drawable.mobikwik,
                "Mobikwik",
                "https://m.mobikwik.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.jio,
                "Jio",
                "https://www.jio.com"
            )
        )

        return apps
    }

    /**
     * Returns 6 entries. The blank line before the fourth add has no effect, so the result is
     * still indexes 0 to 5 in source order.
     */
    suspend fun getEntertainmentApps(): ArrayList<Apps> {
        val apps = ArrayList<Apps>()
        apps.add(
            Apps(
                R.drawable.bookmyshow,
                "Bookmyshow",
                "https://in.bookmyshow.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.gaana,
                "Gaana",
                "https://gaana.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.saavn,
                "Saavn",
                "https://jiosaavn.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.hotstar,
                "Hotstar",
                "https://hotstar.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.digg,
                "Digg",
                "https://digg.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.imdb,
                "IMDB",
                "https://imdb.com"
            )
        )

        return apps
    }

    /**
     * Returns 6 entries in source order. Its label strings vary in case and spacing, and they are
     * passed through as written, because nothing here trims or normalises them.
     */
    suspend fun getNewsApps(): ArrayList<Apps> {
        val apps = ArrayList<Apps>()
        apps.add(
            Apps(
                R.drawable.flipboard,
                "Flipboard",
                "https://flipboard.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.aajtak,
                "Aajtak",
                "https://m.aajtak.in"
            )
        )
        apps.add(
            Apps(
                R.drawable.amarujala,
                "AmarUjala",
                "https://www.amarujala.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.headlines,
                "Headline UK",
                "https://headline.tooo.io"
            )
        )

        apps.add(
            Apps(
                R.drawable.ft,
                "FT",
                "https://app.ft.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.ndtv,
                "NDTV",
                "https://ndtv.com"
            )
        )

        return apps
    }

    /**
     * Returns 8 entries in source order. Each label is only the text given here and is not derived
     * from the address, so a label and its address can be changed independently.
     */
    suspend fun getEducationApps(): ArrayList<Apps> {
        val apps = ArrayList<Apps>()
        apps.add(
            Apps(
                R.drawable.khanac,
                "Academy",
                "https://khanacademy.org"
            )
        )
        apps.add(
            Apps(
                R.drawable.digilib,
                "Library",
                "https://ndl.iitkgp.ac.in"
            )
        )
        apps.add(
            Apps(
                R.drawable.umang,
                "Umang",
                "https://web.umang.gov.in/web"
            )
        )
        apps.add(
            Apps(
                R.drawable.quora,
                "Quora",
                "https://quora.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.wikipedia,
                "Wikipedia",
                "https://en.m.wikipedia.org"
            )
        )

        apps.add(
            Apps(
                R.drawable.wikihow,
                "Wikihow",
                "https://m.wikihow.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.dictionary,
                "Dictionary",
                "https://www.dictionary.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.shabdkosh,
                "Shabdkosh",
                "https://shabdkosh.com"
            )
        )

        return apps
    }

    /**
     * Returns 9 entries. Some addresses include a query string or a fragment, and these are stored
     * exactly as written, as part of the single address argument.
     */
    suspend fun getToolApps(): ArrayList<Apps> {
        val apps = ArrayList<Apps>()
        apps.add(
            Apps(
                R.drawable.ic_watch_later_black_24dp,
                "Stopwatch",
                "https://www.stopwatch-app.com/index.html#app"
            )
        )
        apps.add(
            Apps(
                R.drawable.speed_test,
                "Speed Test",
                "https://fast.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.translate,
                "Translate",
                "https://translate.google.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.contacts_alt1,
                "Contacts",
                "https://contacts.google.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.snaplock,
                "Secure",
                "https://wallet.example/secure-wallet/index.html"
            )
        )
        apps.add(
            Apps(
                R.drawable.puzzle,
                "Timer",
                "https://polytimer.rocks/?homescreen=1"
            )
        )
        apps.add(
            Apps(
                R.drawable.weather2,
                "Weather",
                "https://weather.example/umbrella/index.html?homescreen=1"
            )
        )
        apps.add(
            Apps(
                R.drawable.notepad,
                "Notes",
                "https://notes.example/playground/notes/index.html"
            )
        )
        apps.add(
            Apps(
                R.drawable.calculator,
                "Calculator",
                "https://calculator.tooo.io"
            )
        )

        return apps
    }

    /**
     * Returns 7 entries in source order. The icons mix drawable names of differing styles, and any
     * id works as long as a matching resource exists under R.drawable at compile time.
     */
    suspend fun getTravelApps(): ArrayList<Apps> {
        val apps = ArrayList<Apps>()
        apps.add(
            Apps(
                R.drawable.ola,
                "Book OLA",
                "https://book.olacabs.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.uber,
                "UBER",
                "https://m.uber.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.ic_train_black_24dp,
                "Train",
                "https://confirmtkt.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.redbus,
                "RedBus",
                "https://redbus.in"
            )
        )
        apps.add(
            Apps(
                R.drawable.housing,
                "Housing",
                "https://housing.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.ic_transfer_within_a_station_black_24dp,
                "Make My Trip",
                "https://makemytrip.com/?homescreen=PWA_Bookmark"
            )
        )
        apps.add(
            Apps(
                R.drawable.ic_flight_black_24dp,
                "Wego",
                "https://www.wego.co.in"
            )
        )

        return apps
    }

    /**
     * Returns 4 entries. It is built and returned the same way as the other getters, with no
     * shared list between calls.
     */
    suspend fun getFoodApps(): ArrayList<Apps> {
        val apps = ArrayList<Apps>()
        apps.add(
            Apps(
                R.drawable.zomato,
                "Zomato",
                "https://zomato.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.swiggy,
                "Swiggy",
                "https://swiggy.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.faasos,
                "Faasos",
                "https://order.faasos.io"
            )
        )
        apps.add(
            Apps(
                R.drawable.hut,
                "Pizza Hut",
                "https://pizzahut.com"
            )
        )

        return apps
    }

    /**
     * Returns 4 entries, with the fourth add at index 3. Adding a fifth entry only needs another
     * add block before the return.
     */
    suspend fun getSportsApps(): ArrayList<Apps> {
        val apps = ArrayList<Apps>()
        apps.add(
            Apps(
                R.drawable.cricbuzz,
                "Cricbuzz",
                "https://m.cricbuzz.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.cricinfo,
                "ESPNcric",
                "https://www.espncricinfo.com"
            )
        )
        apps.add(
            Apps(
                R.drawable.iplt20,
                "IPLT20",
                "https://www.iplt20.com"
            )
        )

        apps.add(
            Apps(
                R.drawable.cricket,
                "World Cup",
                "https://cricketworldcup.com"
            )
        )

        return apps
    }

    /**
     * Unlike the app getters, this is a plain function, so it can be called outside a coroutine.
     * It returns 10 categories. The labels are ordinary strings, and nothing in this class links a
     * label to one of the getters above.
     */
    fun getAppCategories(): ArrayList<AppCategory>{
        // A new list on each call, as with the app getters, so changes made by the caller stay
        // local to that caller.
        val categories = ArrayList<AppCategory>()
        // These adds set the category order. Here Shopping is index 0 and Sports is index 9, which
        // differs from the order the getters appear in this file, where the social getter comes
        // first. AppCategory takes the label before the icon, the reverse of Apps.
        categories.add(AppCategory("Shopping", R.drawable.ic_shopping))
        categories.add(AppCategory("Social", R.drawable.ic_social))
        categories.add(AppCategory("Recharges", R.drawable.ic_flash_on_24px))
        categories.add(AppCategory("Entertainment", R.drawable.ic_music_note_black_24dp))
        categories.add(AppCategory("News", R.drawable.ic_view_headline_black_24dp))
        categories.add(AppCategory("Education", R.drawable.ic_education))
        categories.add(AppCategory("Tools", R.drawable.ic_tools))
        categories.add(AppCategory("Travel", R.drawable.ic_travel))
        categories.add(AppCategory("Food", R.drawable.ic_food))
        categories.add(AppCategory("Sports", R.drawable.ic_sports))
        // Always holds exactly the ten entries added above, because nothing between the adds can
        // skip or repeat one.
        return categories
    }

    fun getMyApps(): ArrayList<Apps>{
        val apps = ArrayList<Apps>()

        return apps
    }

}
