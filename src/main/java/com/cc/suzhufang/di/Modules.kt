package com.cc.suzhufang.di

import com.belronor.common.network.HttpInterceptor
import com.cc.suzhufang.R
import com.cc.suzhufang.repo.HomeApi
import com.cc.suzhufang.repo.HomeRepo
import com.cc.suzhufang.repo.LoginApi
import com.cc.suzhufang.repo.LoginRepo
import com.cc.suzhufang.vm.HomeVM
import com.cc.suzhufang.vm.LoginVM
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OkHttp + Retrofit shared by both feature modules. It is included by each of them and Koin loads
 * an included module once, so there is a single Retrofit definition. The base URL is the string
 * resource base_url.
 */
private val moduleNet = module {
    // A single client shared by every Retrofit service, so the interceptor applies to all
    // requests.
    single {
        OkHttpClient.Builder()
            .addInterceptor(HttpInterceptor())
            .build()
    }
    // androidContext() requires a context given to Koin at startup, or resolving this fails.
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.base_url))
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}

val moduleLogin = module {
    includes(moduleNet)
    // The API proxy is built once and shared by LoginRepo.
    single { get<Retrofit>().create(LoginApi::class.java) }
    single { LoginRepo(get()) }
    // viewModel gives each owner its own LoginVM, while the repo underneath is shared.
    viewModel { LoginVM(get()) }
}

val moduleHome = module {
    includes(moduleNet)
    single { get<Retrofit>().create(HomeApi::class.java) }
    single { HomeRepo(get()) }
    viewModel { HomeVM(get()) }
}
