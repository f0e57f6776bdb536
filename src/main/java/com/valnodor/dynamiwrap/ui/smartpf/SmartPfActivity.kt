/*
 * Sets the smart-pf layout and puts the recommendation fragment into its frame once.
 */
package com.valnodor.dynamiwrap.ui.smartpf

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnodor.dynamiwrap.R

/** Host of activity_smart_pf: its frame holds the smart-portfolio recommendation. */
class SmartPfActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_pf)
        // First creation only: on recreation the fragment manager restores the fragment itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(R.id.frame_smart_pf, SmartPfRecomFragment.create()).commit()
    }
}
