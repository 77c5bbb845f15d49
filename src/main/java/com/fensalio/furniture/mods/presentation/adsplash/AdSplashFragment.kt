/*
 * Fragment that only inflates the fragment_ad_splash layout through BaseLayoutFragment.
 */
package com.fensalio.furniture.mods.presentation.adsplash

import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.presentation.common.BaseLayoutFragment

class AdSplashFragment : BaseLayoutFragment(R.layout.fragment_ad_splash)
