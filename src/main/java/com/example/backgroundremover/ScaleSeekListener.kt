/*
 * Seek bar listener that either scales the draw view or sets the editor's brush size, chosen by
 * the shared flag. Each change writes the value into decText, and touch start and stop repeat the
 * last remembered value.
 */
package com.example.backgroundremover

import android.widget.SeekBar
import app.ui.binding.BgEraserBinding
import kotlin.jvm.internal.Ref

class ScaleSeekListener(

    private var eraseMode: Ref.BooleanRef, val binding: BgEraserBinding,val eraser: BgEraser

) : SeekBar.OnSeekBarChangeListener {

    private var progress=0
    override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
    progress=i

         if(eraseMode.element) {
             // The same scale as the brush listener: progress 6 becomes 0.5 on both axes.
             binding.drawView.scaleX = i / 12f
             binding.drawView.scaleY = i / 12f
        } else if(eraser.hasCutOut()) { eraser.cutOut?.setBrushSize(i)
        }
        binding.decText.text=i.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        binding.decText.text=progress.toString()

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        binding.decText.text=progress.toString()
    }
}
