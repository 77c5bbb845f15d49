package com.fensalio.furniture.mods.presentation.reward

/** The reward dialog keeps no state; only its side effects matter. */
class RewardState
