/*
 * Holds the next dialog's Orbit container, starting from a default NextState, and keeps the remote
 * config repository reachable from the rest of the module.
 */
package com.fensalio.furniture.mods.presentation.common.dialogs.next

import androidx.lifecycle.ViewModel
import app.dialog.next.NextSideEffect
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import config.RemoteConfigRepo

class NextViewModel (
    internal val remoteConfigRepo: RemoteConfigRepo
) : ViewModel(), ContainerHost<NextState, NextSideEffect> {

    override val container = container<NextState, NextSideEffect>(
        initialState = NextState()
    )
}
