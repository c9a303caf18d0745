/*
 * Hilt module in the singleton component that supplies app-wide dependencies: the Room database
 * and its DAO, two repositories, a network monitor, preferences and the HTTP stack. The network
 * objects form a chain: the logging interceptor goes into OkHttpClient, the client into Retrofit,
 * Retrofit into GameApi and GameApi into WebGamesRepository. The singleton-scoped providers give
 * one instance per application. The DAO provider is unscoped and runs on every injection, but it
 * always draws from the single database.
 */
package com.elsano.allinone.modules

import android.app.Application
import android.content.Context
import com.elsano.allinone.database.MyWebAppsDAO
import com.elsano.allinone.database.MyWebAppsDatabase
import com.elsano.allinone.interfaces.GameApi
import com.elsano.allinone.repository.WebAppsRepository
import com.elsano.allinone.repository.WebGamesRepository
import com.elsano.allinone.utils.LiveNetworkMonitor
import com.elsano.allinone.utils.SharedPreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {


    private const val BASE_URL = "https://pub.gamezop.com/"

    @Singleton
    @Provides
    fun provideDatabase(app: Application): MyWebAppsDatabase {
        return MyWebAppsDatabase.getInstance(app)
    }

    @Provides
    fun provideWebAppsDAO(db: MyWebAppsDatabase): MyWebAppsDAO {
        return db.myWebAppsDao()
    }

    @Provides
    @Singleton
    fun provideWebAppsDRepository(): WebAppsRepository {
        // Built with no arguments, so this repository gets no DAO or API from here.
        return WebAppsRepository()
    }

    @Provides
    @Singleton
    fun liveNetworkMonitor(app: Application): LiveNetworkMonitor {
        return LiveNetworkMonitor(app)
    }

    @Provides
    @Singleton
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY level logs the full request and response bodies of every call made through the
        // client.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    @Singleton
    @Provides
    fun providesOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // If the system property allinone.games.url is set it replaces BASE_URL, and any value
        // used must end with a slash for Retrofit to accept it.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("allinone.games.url", BASE_URL))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideGameApiService(retrofit: Retrofit): GameApi =
        retrofit.create(GameApi::class.java)

    @Provides
    @Singleton
    fun provideWebGamesRepository(gameApi: GameApi) = WebGamesRepository(gameApi)


    @Singleton
    @Provides
    fun provideShredPreferenceManger(@ApplicationContext context: Context): SharedPreferenceManager {
        return SharedPreferenceManager(context)
    }


}
