/*
 * One cell of a view-binding adapter showing another app: createBinding inflates image_label and
 * builds ImageLabelBinding from its avatar and label, and bind fills that binding from the
 * constructor's icon URL, name and tap action.
 */
package com.fensalio.furniture.mods.presentation.installation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.binding.ImageLabelBinding
import com.bumptech.glide.Glide
import com.fensalio.furniture.mods.R
import ui.adapter.ViewBindingAdapter
import util.onClick

/**
 * One app of the "other apps" row: its icon and name; a tap runs [openOtherApp].
 */
class OtherAppItem(
    private val fragment: Fragment,
    private val icon: String,
    private val name: String,
    private val openOtherApp: () -> Unit,
) : ViewBindingAdapter<ImageLabelBinding>() {

    /**
     * The layout id doubles as the view type.
     */
    override val type: Int get() = R.layout.image_label

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ImageLabelBinding {
        val root = inflater.inflate(R.layout.image_label, parent, false) as LinearLayout
        return ImageLabelBinding(root, root.findViewById(R.id.avatar), root.findViewById(R.id.label))
    }

    /**
     * Payloads are ignored, so every bind reloads the icon and resets the label and the tap.
     */
    override fun bind(binding: ImageLabelBinding, payloads: List<Any>) {
        Glide.with(fragment).load(icon).into(binding.avatar)
        binding.label.text = name
        binding.root.onClick(openOtherApp)
    }
}
