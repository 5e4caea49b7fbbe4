/*
 * Shows a sheet with camera and gallery rows; each closes the sheet and then calls onPick with its
 * PickType, while close only dismisses without calling onPick.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.editor.filters.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvonia.ultimate.databinding.FragmentBottomPickerDialogBinding

/** Asks where a picture comes from, the camera or the gallery, and hands the choice on. */
class ImagePickerBSFragment(private val onPick: (PickType?) -> Unit) : BottomSheetDialogFragment() {

    /**
     * onPick takes PickType?, but this sheet only ever passes CAMERA or GALLERY.
     */
    enum class PickType { CAMERA, GALLERY }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBottomPickerDialogBinding.inflate(inflater, container, false)
        binding.imgClose.setOnClickListener { dismiss() }
        // dismiss runs first, so onPick is called while the sheet is already closing.
        binding.llCamera.setOnClickListener { dismiss(); onPick(PickType.CAMERA) }
        binding.llGallery.setOnClickListener { dismiss(); onPick(PickType.GALLERY) }
        return binding.root
    }
}
