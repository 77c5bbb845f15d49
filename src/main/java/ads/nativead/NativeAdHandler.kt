/*
 * Loads and renders native ads for each caller-chosen tag, with AdMob first and AppLovin MAX as
 * the fallback, and remote config flags choosing which networks run. load suspends until a network
 * reports success or failure, or returns at once when nothing can be loaded. It stores the ad in
 * one of two tag-keyed maps and updates that tag's NativeAdState flow. renderAd uses the AdMob ad
 * if there is one, else the AppLovin one, and shows it in either the ErrorStateBinding layout or
 * the ControlBarBinding container while hiding the other. showSkeleton fills the ErrorStateBinding
 * layout with placeholders, which are cleared when an ad is rendered, and destroyAd clears a tag
 * only when it is not loading.
 */
package ads.nativead

import utils.ActivityProvider
import ads.error.DomainException
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.mods.data.NativeStyle
import app.ui.binding.ControlBarBinding
import app.ui.binding.ErrorStateBinding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.domain.NativeAdConfig
import com.yandex.metrica.YandexMetrica
import config.RemoteConfigRepo
import belvaza.api.hideSkeleton
import belvaza.api.loadSkeleton
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

class NativeAdHandler(private val remoteConfigRepo: RemoteConfigRepo) {
    /**
     * Holds the AdMob unit id and the AppLovin unit id; the AppLovin id is used after an AdMob
     * failure, or directly when only the yandex_ad flag is on.
     */
    data class NativeAdKeys(val admobKey: String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", val applovinKey: String = "YOUR_APPLOVIN_NATIVE_AD_UNIT_ID")

    /**
     * AdMob ads by tag; a tag can hold an entry here and in applovinAds at the same time, and
     * renderAd then prefers this one.
     */
    private val nativeAds = mutableMapOf<String, NativeAd>()
    private val applovinAds = mutableMapOf<String, ApplovinNativeAd>()
    /**
     * State flows are created on demand by getLoadState or by the AdMob branch of load; updates
     * elsewhere use ?. and do nothing for a tag with no flow yet.
     */
    private var loadStates = mutableMapOf<String, MutableStateFlow<NativeAdState>>()

    suspend fun load(tag: String, key: NativeAdKeys) {
        /**
         * Config is fetched on every call, so flag changes take effect on the next load without
         * recreating the handler.
         */
        val remoteConfigModel = remoteConfigRepo.getConfig()
        suspendCancellableCoroutine<Unit> {
            if (remoteConfigModel.admob_ad) {
                runCatching {
                    // A second load for a tag that is already loading returns at once instead of
                    // waiting; this guard exists only in the AdMob branch.
                    if (loadStates[tag]?.value == NativeAdState.Loading) {
                        Timber.tag(tag).d("Loading already in progress $tag")
                        it.resume(Unit)
                    } else {
                        val context = ActivityProvider.activity ?: run {
                            // Resumed before throwing so the caller is not left suspended;
                            // runCatching catches the exception and only logs it.
                            it.resume(Unit)
                            throw DomainException("ad cannot be loaded when there is no active activity", "", -1)
                        }
                        val adListener = object : AdListener() {
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                it.resume(Unit)
                                Timber.tag(tag).d("Loading success for $tag")
                                YandexMetrica.reportEvent("AA", mapOf(tag to "Success"))
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                // Failed is set before the fallback starts; if AppLovin then
                                // succeeds, the same flow moves to Loaded.
                                loadStates[tag]?.value = NativeAdState.Failed
                                Timber.tag(tag).e(loadAdError.toString())
                                YandexMetrica.reportEvent("AA", mapOf(tag to "Fail - $loadAdError"))
                                // The continuation is handed on unresumed, so load keeps waiting
                                // until loadApplovinAd resumes it.
                                loadApplovinAd(it, tag, key.applovinKey)
                            }
                        }
                        YandexMetrica.reportEvent("AD", hashMapOf<String, Any>(tag to "Loading"))
                        Timber.tag(tag).d("Loading $tag")
                        AdLoader.Builder(context, key.admobKey).forNativeAd { nativeAd ->
                            nativeAds[tag]?.destroy()
                            nativeAds[tag] = nativeAd
                            loadStates[tag]?.value = NativeAdState.Loaded
                        }.withAdListener(adListener).build().apply {
                            // The flow is created and set to Loading before loadAd, so the
                            // forNativeAd and listener callbacks find a flow to update.
                            loadStates.getOrPut(tag) { MutableStateFlow(NativeAdState.Empty) }.value = NativeAdState.Loading
                            loadAd(AdRequest.Builder().build())
                            Timber.tag(tag).d("Loading started for $tag")
                        }
                    }
                }.onFailure { e -> Timber.tag(tag).e(e) }
            } else {
                // With admob_ad false and yandex_ad true, the load goes straight to AppLovin with
                // no Loading state and no duplicate guard; with both flags false, load returns
                // without loading anything.
                remoteConfigModel.yandex_ad.apply {
                    if (this) {
                        loadApplovinAd(it, tag, key.applovinKey)
                    } else {
                        it.resume(Unit)
                    }
                }
            }
        }
    }

    /**
     * Resumes the continuation exactly once, on load success, on load failure, or at once when
     * there is no activity.
     */
    private fun loadApplovinAd(continuation: CancellableContinuation<Unit>, tag: String, nativeAdId: String) {
        val activity = ActivityProvider.activity
        if (activity != null) {
            // Assigned only after loadAd(), so the listener reads it lazily
            var adLoader: MaxNativeAdLoader? = null
            val nativeAdListener = object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    super.onNativeAdLoaded(nativeAdView, ad)
                    YandexMetrica.reportEvent("AA", mapOf(tag to "Success"))
                    // The loader is stored with the ad because renderAd must render through the
                    // same MaxNativeAdLoader that produced it.
                    applovinAds[tag] = ApplovinNativeAd(adLoader, ad)
                    continuation.resume(Unit)
                    loadStates[tag]?.value = NativeAdState.Loaded
                }

                override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError) {
                    super.onNativeAdLoadFailed(adUnitId, error)
                    YandexMetrica.reportEvent("AA", mapOf(tag to "Fail - $adUnitId"))
                    continuation.resume(Unit)
                    loadStates[tag]?.value = NativeAdState.Failed
                }
            }
            val loader = MaxNativeAdLoader(nativeAdId, activity)
            loader.setNativeAdListener(nativeAdListener)
            loader.loadAd()
            adLoader = loader
        } else {
            // With no activity the state is left as it was, which after an AdMob failure is
            // Failed.
            continuation.resume(Unit)
        }
    }

    @JvmName("renderAd") // returns a Result, so Java (NextDialog's SideEffectHandler) needs the plain name
    fun renderAd(tag: String, nativeAdConfig: NativeAdConfig, binding: ErrorStateBinding, container: ControlBarBinding): Result<Unit> {
        // Any exception becomes a failed Result and is logged; if neither map holds an ad for the
        // tag, the result is a success and no view changes.
        return runCatching {
            // Missing activity marks the tag Failed before the exception reaches runCatching.
            val context = ActivityProvider.activity ?: run {
                throw DomainException("ad cannot be loaded when there is no active activity", "", -1).also {
                    loadStates[tag]?.value = NativeAdState.Failed
                }
            }
            // A stored AdMob ad always wins; AppLovin is checked only when the AdMob map has no
            // entry.
            val ad = nativeAds[tag]
            if (ad == null) {
                val applovinAd = applovinAds[tag]
                if (applovinAd != null) {
                    // Maps the layout's view ids onto the MAX ad view's slots so the loader knows
                    // where to put each asset.
                    val binder = MaxNativeAdViewBinder.Builder(R.layout.max_native_ad).setBodyTextViewId(R.id.ad_body).setIconImageViewId(R.id.ad_icon).setTitleTextViewId(R.id.ad_headline).setCallToActionButtonId(R.id.ad_button).setMediaContentViewGroupId(R.id.ad_media).setOptionsContentViewGroupId(R.id.ad_options).build()
                    val maxNativeAdView = MaxNativeAdView(binder, context)
                    // The adLoader captured at load time is not null here, because it is assigned
                    // right after loadAd returns.
                    applovinAd.adLoader!!.render(maxNativeAdView, applovinAd.ad)
                    container.root.visibility = View.VISIBLE
                    binding.root.visibility = View.GONE
                    container.root.apply {
                        // Clears any earlier ad view, so repeated renders into the same container
                        // do not stack.
                        removeAllViews()
                    }


                    maxNativeAdView.callToActionButton?.apply {
                        val btnStyle = nativeAdConfig.btnStyle()
                        val bg = ContextCompat.getColor(this.context, btnStyle.backgroundRes)
                        val color = ContextCompat.getColor(this.context, btnStyle.colorRes)
                        backgroundTintList = ColorStateList.valueOf(bg)
                        setTextColor(color)
                        // An empty configured button text falls back to the R.string.open string,
                        // and the ad's own call-to-action text is not used here.
                        text = nativeAdConfig.btn_text.ifEmpty { context.getString(R.string.open) }
                        width = 1000
                    }
                    hideSkeleton(binding)
                    // Styling runs before addView; while the view has no parent its rootView is
                    // the ad view itself, and that is what applyApplovinStyle paints.
                    applyApplovinAdStyle(maxNativeAdView, nativeAdConfig.adStyle())
                    container.root.addView(maxNativeAdView)
                }
                // Leaves only the runCatching block, so the AdMob code below never runs for a tag
                // with no AdMob ad.
                return@runCatching
            }
            // AdMob ads are shown in the ErrorStateBinding layout, and the container used by
            // AppLovin is hidden.
            binding.root.visibility = View.VISIBLE
            container.root.visibility = View.GONE
            binding.layoutNativeG.apply {
                binding.apply {
                    hideSkeleton(binding)
                    bindAdmobAd(binding, ad, nativeAdConfig)
                }
            }
        }.onFailure { e -> Timber.tag(tag).e(e) }
    }

    /**
     * The background goes on rootView; this colors only the ad view as long as the view is not yet
     * attached, as when renderAd calls it.
     */
    private fun applyApplovinStyle(maxNativeAdView: MaxNativeAdView, backgroundRes: Int, textColorRes: Int) {
        val textColor = ContextCompat.getColor(maxNativeAdView.context, textColorRes)
        maxNativeAdView.rootView.setBackgroundResource(backgroundRes)
        maxNativeAdView.titleTextView.setTextColor(textColor)
        maxNativeAdView.bodyTextView.setTextColor(textColor)
    }

    /**
     * AdMob counterpart of applyApplovinStyle, coloring the layoutNativeG layout, the body text
     * and the headline text.
     */
    private fun applyStyle(binding: ErrorStateBinding, @DrawableRes backgroundRes: Int, @ColorRes textColorRes: Int) {
        val textColor = ContextCompat.getColor(binding.root.context, textColorRes)
        binding.layoutNativeG.setBackgroundResource(backgroundRes)
        binding.tvBody.setTextColor(textColor)
        binding.tvHeadline.setTextColor(textColor)
    }

    /**
     * Returns the same flow instance on every call for a tag; call it before load so AppLovin-only
     * loads have a flow to update.
     */
    fun getLoadState(tag: String): StateFlow<NativeAdState> = loadStates.getOrPut(tag) { MutableStateFlow(NativeAdState.Empty) }

    /**
     * True if either network holds an ad for the tag, whatever the current load state is.
     */
    fun hasAd(tag: String): Boolean = nativeAds.containsKey(tag) || applovinAds.containsKey(tag)
    /**
     * The W styles share one background/text pair and the B styles share another. Only the
     * views hidden differ: media for the text styles, media and icon for the button styles.
     */
    private fun applyApplovinAdStyle(maxNativeAdView: MaxNativeAdView, nativeStyle: NativeStyle) {
        // bindAdmobAd holds the same six-case mapping for the AdMob layout, so a change to a style
        // here should be made there too.
        when (nativeStyle) {
            NativeStyle.NativeStyleB1 -> applyApplovinStyle(maxNativeAdView, R.color.native_style_b_background, R.color.native_style_b_text)
            NativeStyle.NativeStyleB2 -> {
                maxNativeAdView.mediaContentViewGroup.visibility = View.GONE
                applyApplovinStyle(maxNativeAdView, R.color.native_style_b_background, R.color.native_style_b_text)
            }

            NativeStyle.NativeStyleB3 -> {
                maxNativeAdView.apply {
                    iconImageView.visibility = View.GONE
                    mediaContentViewGroup.visibility = View.GONE
                    applyApplovinStyle(maxNativeAdView, R.color.native_style_b_background, R.color.native_style_b_text)
                }
            }

            NativeStyle.NativeStyleW1 -> applyApplovinStyle(maxNativeAdView, R.color.native_style_w_background, R.color.native_style_w_text)
            NativeStyle.NativeStyleW2 -> {
                maxNativeAdView.mediaContentViewGroup.visibility = View.GONE
                applyApplovinStyle(maxNativeAdView, R.color.native_style_w_background, R.color.native_style_w_text)
            }

            NativeStyle.NativeStyleW3 -> {
                maxNativeAdView.apply {
                    mediaContentViewGroup.visibility = View.GONE
                    iconImageView.visibility = View.GONE
                    applyApplovinStyle(maxNativeAdView, R.color.native_style_w_background, R.color.native_style_w_text)
                }
            }
        }
    }

    /**
     * Shows every placeholder view and hides the real action button; the real button comes back
     * only when the skeleton is hidden again.
     */
    fun showSkeleton(binding: ErrorStateBinding): ErrorStateBinding {
        binding.apply {
            root.visibility = View.VISIBLE
            layoutNativeG.visibility = View.VISIBLE
            ivIcon.visibility = View.VISIBLE
            tvBody.visibility = View.VISIBLE
            tvHeadline.visibility = View.VISIBLE
            ivSkeletonMedia.visibility = View.VISIBLE
            btnAction.visibility = View.GONE
            tvLabel.loadSkeleton(3)
            ivIcon.loadSkeleton()
            tvBody.loadSkeleton(100)
            tvHeadline.loadSkeleton(20)
            ivSkeletonMedia.loadSkeleton()
            btnSkeletonAction.loadSkeleton()
        }
        return binding
    }


    /**
     * Reverses showSkeleton: removes the placeholders, hides the skeleton media and skeleton
     * button, and shows the real action button; icon, body and headline visibility is left to the
     * binding code.
     */
    private fun hideSkeleton(binding: ErrorStateBinding): ErrorStateBinding {
        binding.apply {
            ivIcon.hideSkeleton()
            tvBody.hideSkeleton()
            tvHeadline.hideSkeleton()
            ivSkeletonMedia.hideSkeleton()
            ivSkeletonMedia.visibility = View.GONE

            btnSkeletonAction.hideSkeleton()
            btnSkeletonAction.visibility = View.GONE
            tvLabel.hideSkeleton()
            btnAction.visibility = View.VISIBLE
        }
        return binding
    }

    /**
     * Fills the AdMob layout from the ad's assets and then applies the configured style, which can
     * hide views the assets would show.
     */
    private fun bindAdmobAd(
        binding: ErrorStateBinding,
        ad: NativeAd,
        nativeAdConfig: NativeAdConfig
    ) {
        val context = binding.root.context
        binding.layoutNativeG.apply adView@{
            binding.apply {
                this@adView.visibility = View.VISIBLE
                ad.run {
                    // These views are registered with the native ad view so the SDK knows which
                    // view shows each asset.
                    this@adView.iconView = ivIcon
                    this@adView.bodyView = tvBody
                    this@adView.headlineView = tvHeadline
                    this@adView.callToActionView = btnAction
                    this@adView.mediaView = ivMedia

                    // Each view is shown only when its asset exists, e.g. an ad with no icon hides
                    // both ivIcon and viewIconMargin.
                    tvBody.isVisible = body != null
                    btnAction.isVisible = callToAction != null
                    ivIcon.isVisible = ad.icon != null
                    viewIconMargin.isVisible = ad.icon != null
                    ivMedia.isVisible = mediaContent != null

                    headline?.let { headline -> tvHeadline.text = headline }
                    ivMedia.mediaContent = mediaContent
                    body?.let { bodyText -> tvBody.text = bodyText }
                    // The configured text replaces the ad's call-to-action only when it is
                    // non-empty, and only when the ad has a call-to-action at all.
                    callToAction?.let { actionText -> btnAction.text = nativeAdConfig.btn_text.ifEmpty { actionText } }
                    icon?.let { iconDrawable -> ivIcon.setImageDrawable(iconDrawable.drawable) }
                    btnAction.apply {
                        val btnStyle = nativeAdConfig.btnStyle()
                        val bg = ContextCompat.getColor(context, btnStyle.backgroundRes)
                        val color = ContextCompat.getColor(context, btnStyle.colorRes)
                        backgroundTintList = ColorStateList.valueOf(bg)
                        setTextColor(color)
                    }
                    // Runs after the asset-based visibility, so the B2, B3, W2 and W3 styles hide
                    // media, and in the 3 styles also the icon, even when the ad provides them.
                    when (nativeAdConfig.adStyle()) {
                        NativeStyle.NativeStyleB1 -> applyStyle(binding, R.color.native_style_b_background, R.color.native_style_b_text)
                        NativeStyle.NativeStyleB2 -> {
                            ivMedia.visibility = View.GONE
                            applyStyle(binding, R.color.native_style_b_background, R.color.native_style_b_text)
                        }

                        NativeStyle.NativeStyleB3 -> {
                            ivMedia.visibility = View.GONE
                            ivIcon.visibility = View.GONE
                            viewIconMargin.visibility = View.GONE
                            applyStyle(binding, R.color.native_style_b_background, R.color.native_style_b_text)
                        }

                        NativeStyle.NativeStyleW1 -> applyStyle(binding, R.color.native_style_w_background, R.color.native_style_w_text)
                        NativeStyle.NativeStyleW2 -> {
                            ivMedia.visibility = View.GONE
                            applyStyle(binding, R.color.native_style_w_background, R.color.native_style_w_text)
                        }

                        NativeStyle.NativeStyleW3 -> {
                            ivMedia.visibility = View.GONE
                            ivIcon.visibility = View.GONE
                            viewIconMargin.visibility = View.GONE
                            applyStyle(binding, R.color.native_style_w_background, R.color.native_style_w_text)
                        }

                    }
                    // Set last, after every asset view is registered and filled, so the SDK ties
                    // the ad to the finished views.
                    this@adView.nativeAd = ad
                }
            }
        }

    }

    /**
     * Returns early while the tag is loading, leaving its maps and state unchanged; otherwise it
     * resets the state to Empty and releases what either network holds for the tag.
     */
    fun destroyAd(tag: String) {
        if (loadStates[tag]?.value == NativeAdState.Loading) return
        loadStates[tag]?.value = NativeAdState.Empty
        // Destroys the AppLovin loader that produced the ad before the map entry is dropped.
        applovinAds[tag]?.let { it.adLoader?.destroy() }
        applovinAds.remove(tag)
        nativeAds[tag]?.destroy()
        nativeAds.remove(tag)
    }

    /**
     * Pairs a loaded MAX ad with its loader, which both render and destroyAd need.
     */
    private data class ApplovinNativeAd(val adLoader: MaxNativeAdLoader?, val ad: MaxAd)
}
