package com.fensalio.furniture.mods.presentation.common.dialogs.next

import androidx.lifecycle.ViewModel
import com.fensalio.furniture.mods.presentation.common.ViewModelState
import com.fensalio.furniture.mods.presentation.common.createStore
import config.RemoteConfigRepo

class NextViewModel (
    private val remoteConfigRepo: RemoteConfigRepo
) : ViewModel(), ViewModelState<NextState, NextSideEffect> {

    /**
     * The store starts from a default NextState and emits NextSideEffect values to whoever
     * collects it.
     */
    override val container = createStore<NextState, NextSideEffect>(
        initialState = NextState()
    )
}
