package androidx.webkit.internal

/**
 * The worker of app.autoclick.WebViewInitializer (merged by the shrinker under this name): runs
 * the runnable it was built with.
 */
class WebViewInitWorker(@JvmField val runnable: Runnable, @JvmField val kind: Int) : Runnable {
    override fun run() {
        runnable.run()
    }
}
