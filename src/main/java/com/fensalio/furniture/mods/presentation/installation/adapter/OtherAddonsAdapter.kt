/*
 * A ListAdapter of mods: the unchecked cast lets ModDiffCallback serve as the Mod item callback,
 * onCreateViewHolder assembles a CardListBinding from card_list's ids by hand, and
 * onBindViewHolder fills one card from the mod at that position.
 */
package com.fensalio.furniture.mods.presentation.installation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.mods.coroutines.ModDiffCallback
import app.mods.coroutines.ModViewHolder
import app.mods.coroutines.ProgressHideListener
import app.mods.data.Mod
import app.ui.binding.CardListBinding
import app.ui.binding.ProgressBarBinding
import com.bumptech.glide.Glide
import com.fensalio.furniture.mods.R
import com.google.android.material.card.MaterialCardView
import util.onClick

/**
 * The "other addons" list: one mod card per item (poster, name, short description); a tap on the
 * card or its button runs [onClick] with that mod.
 */
@Suppress("UNCHECKED_CAST")
class OtherAddonsAdapter(
    private val onClick: (Mod) -> Unit,
) : ListAdapter<Mod, ModViewHolder>(ModDiffCallback.INSTANCE as DiffUtil.ItemCallback<Mod>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModViewHolder {
        // Inflated without attaching, so parent only lends layout params; the cast needs
        // card_list's root to be a MaterialCardView.
        val card = LayoutInflater.from(parent.context).inflate(R.layout.card_list, parent, false) as MaterialCardView
        // The inflated card serves both as the binding's root and as its card field.
        return ModViewHolder(
            CardListBinding(
                card, card.findViewById(R.id.btnOpen), card, card.findViewById(R.id.thumbnail),
                ProgressBarBinding.bind(card.findViewById(R.id.progressMod)), card.findViewById(R.id.list),
                card.findViewById(R.id.tvDesc), card.findViewById(R.id.subtitle), card.findViewById(R.id.footer)
            )
        )
    }

    override fun onBindViewHolder(holder: ModViewHolder, position: Int) {
        val mod = getItem(position)
        with(holder.binding) {
            footer.text = mod.name
            tvDesc.text = mod.shortDesc
            // Glide ties the request to the thumbnail view's lifecycle, and the listener gets the
            // whole binding so it can reach the card's other views.
            Glide.with(thumbnail).load(mod.poster).listener(ProgressHideListener(this)).into(thumbnail)
            card.onClick { onClick(mod) }
            btnOpen.onClick { onClick(mod) }
        }
    }
}
