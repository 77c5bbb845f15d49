package com.fensalio.furniture.mods.presentation.common

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** A screen that is only its layout. */
open class BaseLayoutFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
