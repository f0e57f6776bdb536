/*
 * Shows HorizontalItemModel cards with a name, a description and an image that Glide loads from
 * the image base URL plus the item's imageId. The adapter-wide type, one of the FundListType
 * constants, decides what a tap does. setItems replaces the list and redraws all cards.
 */
package com.valnodor.dynamiwrap.ui.dashboard.banner

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.base.BaseViewHolder
import com.valnodor.dynamiwrap.binding.ScannerListItemBinding
import com.valnodor.dynamiwrap.model.HorizontalItemModel
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.ui.fundscanner.FundScannerActivity
import com.valnodor.dynamiwrap.ui.fundscanner.FundScannerAdapter
import com.valnodor.dynamiwrap.ui.smartpf.SmartPfActivity

/** The dashboard's horizontal cards: fund-scanner cards open the scanner (the new funds offering card the NFO list, as FundScannerAdapter), smart-portfolio cards open the smart portfolio. */
class HomeCardsAdapter(private val activity: Activity, private var items: List<HorizontalItemModel>, private val type: Int) :
        RecyclerView.Adapter<HomeCardsAdapter.CardViewHolder>() {

    /**
     * Callers pass TYPE_PORTFOLIO (0) or TYPE_FUND_SCANNER (1) as type; portfolio() and scanner()
     * return those same values.
     */
    companion object FundListType {
        const val TYPE_PORTFOLIO = 0
        const val TYPE_FUND_SCANNER = 1
        fun portfolio() = TYPE_PORTFOLIO
        fun scanner() = TYPE_FUND_SCANNER
    }

    fun setItems(items: List<HorizontalItemModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardViewHolder(ScannerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind(position)

    inner class CardViewHolder(private val binding: ScannerListItemBinding) : BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            val item = items[position]
            binding.scannername.text = item.itemName
            binding.scannerDescription.text = item.description
            // Glide ties the request to the image view, so a load started for a recycled card's
            // earlier item is replaced by this one.
            Glide.with(binding.scannerImage).load(AppConstants.imageBaseUrl() + item.imageId).into(binding.scannerImage)
            binding.root.setOnClickListener {
                // On scanner cards the name must be non-null, since the !! throws otherwise. The
                // match ignores case, so "New Funds Offering" and "NEW FUNDS OFFERING" both open
                // the NFO list with the item's actionData.
                if (type == TYPE_FUND_SCANNER && item.itemName!!.contains("NEW FUNDS OFFERING", ignoreCase = true)) {
                    FundScannerAdapter.openNfoFunds(activity, item.actionData)
                } else if (type == TYPE_FUND_SCANNER) {
                    // Other scanner cards pass the whole item to FundScannerActivity, as a
                    // Parcelable under AppConstants.itemKey.
                    val bundle = Bundle()
                    bundle.putParcelable(AppConstants.itemKey, item)
                    Navigator.startActivityWithBundle(activity, FundScannerActivity::class.java, bundle)
                } else {
                    // Any type other than TYPE_FUND_SCANNER opens SmartPfActivity with an empty
                    // bundle, not just TYPE_PORTFOLIO.
                    Navigator.startActivityWithBundle(activity, SmartPfActivity::class.java, Bundle())
                }
            }
        }
    }
}
