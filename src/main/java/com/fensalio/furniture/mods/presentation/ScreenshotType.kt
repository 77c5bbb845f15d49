package com.fensalio.furniture.mods.presentation

/** The screenshot viewer's "type" argument is an ordinal of this: AR shows filteredScreens, REGULAR all screens. */
enum class ScreenshotType { AR, REGULAR }
