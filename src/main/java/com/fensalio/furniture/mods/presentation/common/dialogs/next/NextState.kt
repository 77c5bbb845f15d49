package com.fensalio.furniture.mods.presentation.common.dialogs.next

/** The "next" dialog keeps no state; only its side effects matter. */
class NextState
