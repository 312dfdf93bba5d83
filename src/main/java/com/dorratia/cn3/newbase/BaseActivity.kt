package com.dorratia.cn3.newbase

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Activity base of the coroutine-based screens: a main-thread coroutine scope cancelled in onDestroy.
 * onCreate sets the content view from getLayoutId (or getLayoutRes) and then calls initActivity
 * (or initView); the screens override one name of each pair.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    open fun getLayoutId(): Int = getLayoutRes()

    open fun getLayoutRes(): Int = 0

    open fun initActivity(savedInstanceState: Bundle?) = initView(savedInstanceState)

    open fun initView(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initActivity(savedInstanceState)
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
