/*
 * Shows one web page in an in-app WebView. start passes the URL as an extra, initView configures
 * the view, and initData loads the URL or closes the screen when it is missing. Back navigation
 * walks the page history before leaving.
 */
package com.jalrilio.duanju.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity

/**
 * 浏览器界面：在应用内打开一个网页（如隐私协议）
 */
class BrowserActivity : AppActivity() {

    companion object {
        private const val INTENT_KEY_IN_URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            // Starting from a non-activity context needs NEW_TASK, otherwise Android refuses the
            // start.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Lazy and nullable, so every use goes through ?. and does nothing if the layout lacks the
     * view.
     */
    private val progressBar: ProgressBar? by lazy { findViewById(R.id.pb_browser_progress) }
    private val browserView: WebView? by lazy { findViewById(R.id.wv_browser_view) }

    override fun getLayoutId(): Int {
        return R.layout.browser_activity
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        browserView?.settings?.javaScriptEnabled = true
        browserView?.settings?.domStorageEnabled = true
        // Links open inside this page instead of handing off to an outside browser.
        browserView?.webViewClient = WebViewClient()
        browserView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.progress = newProgress
                // The bar shows while loading and hides once progress reaches 100.
                progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                if (!title.isNullOrEmpty()) {
                    // An empty page title keeps the current screen title.
                    setTitle(title)
                }
            }
        }
    }

    override fun initData() {
        val url = intent.getStringExtra(INTENT_KEY_IN_URL)
        // A missing or empty URL closes the screen without loading anything.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        browserView?.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back walks the page history first and leaves the screen only from the first page.
        if (browserView?.canGoBack() == true) {
            browserView?.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity tears down, releasing its resources.
        browserView?.destroy()
        super.onDestroy()
    }
}
