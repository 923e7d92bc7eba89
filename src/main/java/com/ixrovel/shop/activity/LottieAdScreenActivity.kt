package com.ixrovel.shop.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ixrovel.shop.databinding.ActivityLottieAdScreenBinding

/**
 * Short animated interlude the unlock screen opens (extra goToLottie) before the interstitial
 * that is shown one second later; it closes itself after the ad had its turn.
 */
class LottieAdScreenActivity : AppCompatActivity() {
    private val binding by lazy { ActivityLottieAdScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (!intent.getBooleanExtra("goToLottie", false)) {
            finish()
            return
        }
        binding.LottieScreen.playAnimation()
        Handler(Looper.getMainLooper()).postDelayed({ if (!isDestroyed) finish() }, 2000)
    }
}
