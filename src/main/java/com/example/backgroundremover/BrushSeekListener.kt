/*
 * Seek bar listener that either scales the draw view or sets the editor's offset, chosen by the
 * shared flag. Each change writes the value into decTextErase, and touch start and stop repeat the
 * last remembered value.
 */
package com.example.backgroundremover

import android.widget.SeekBar
import app.ui.binding.BgEraserBinding
import kotlin.jvm.internal.Ref

class BrushSeekListener(

    private var eraseMode: Ref.BooleanRef, val binding: BgEraserBinding,val eraser: BgEraser

) : SeekBar.OnSeekBarChangeListener {
    private var progress=0

    override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
        progress=i
        if(eraseMode.element) {
            // Progress divided by 12 gives the scale, so 24 gives 2.0 and 0 shrinks the view to
            // nothing.
            binding.drawView.scaleX = i / 12f
            binding.drawView.scaleY = i / 12f
        } else if(eraser.hasCutOut()) { eraser.cutOut?.setOffset(i)

        }
        binding.decTextErase.text=i.toString()

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        binding.decTextErase.text=progress.toString()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        binding.decTextErase.text=progress.toString()
    }
}
