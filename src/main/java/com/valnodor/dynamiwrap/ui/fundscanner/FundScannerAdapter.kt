/*
 * Shows CMS fund-scanner fieldsets in a RecyclerView, one row per fieldset with an uppercased
 * name, a description and a Glide-loaded image. When a holder is built, it maps the current list
 * to action items once; its click handler then reads the item at the clicked position. Items named
 * as new fund offerings go through openNfoFunds, which turns parsed action data into a bundle for
 * NfoFundsActivity. Every other item is passed as a Parcelable to FundScannerActivity.
 * updateFundList replaces the list and redraws all rows.
 */
package com.valnodor.dynamiwrap.ui.fundscanner

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.base.BaseViewHolder
import com.valnodor.dynamiwrap.binding.ScannerListItemBinding
import com.valnodor.dynamiwrap.datamodel.remote.FundScannerCMSValue
import com.valnodor.dynamiwrap.navigation.CMSActionMapper
import com.valnodor.dynamiwrap.navigation.Navigator
import com.valnodor.dynamiwrap.ui.nfo.NfoFundsActivity
import com.bumptech.glide.Glide
import java.util.Locale

class FundScannerAdapter(fundList: List<FundScannerCMSValue.Fieldset>) :
        RecyclerView.Adapter<FundScannerAdapter.FundScannerViewHolder>() {

    var fundList: List<FundScannerCMSValue.Fieldset> = fundList
        private set

    override fun getItemCount(): Int {
        return fundList.size
    }

    /**
     * Holders that already exist keep the action list they captured at creation.
     */
    fun updateFundList(fundList: List<FundScannerCMSValue.Fieldset>) {
        this.fundList = fundList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundScannerViewHolder {
        val binding = ScannerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FundScannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FundScannerViewHolder, position: Int) {
        holder.bind(position)
    }

    companion object {
        /** A "NEW FUNDS OFFERING" item opens the NFO list filtered by its action data. */
        fun openNfoFunds(context: Context, actionData: String?) {
            // Returns without navigating when the action data cannot be parsed.
            val nfoCMSAction = CMSActionMapper.parseActionData(actionData) ?: return
            val bundle = Bundle()
            // A sortby of exactly 1 selects the primary sort value; any other number falls back to
            // the default.
            bundle.putString(AppConstants.sortKey(), if (nfoCMSAction.sortby == 1) AppConstants.primarySortValue() else AppConstants.defaultSortValue())
            bundle.putString(AppConstants.sourceKey(), AppConstants.nfoSource())
            bundle.putString(AppConstants.categoryKey(), nfoCMSAction.category)
            bundle.putString(AppConstants.subCategoryKey(), nfoCMSAction.subCategory)
            // A minimum investment of 0 is sent as 100; e.g. minInv 500 passes through unchanged.
            bundle.putInt(AppConstants.minInvestmentKey(), if (nfoCMSAction.minInv == 0) 100 else nfoCMSAction.minInv)
            Navigator.startActivityWithBundle(context, NfoFundsActivity::class.java, bundle)
        }
    }

    inner class FundScannerViewHolder(binding: ScannerListItemBinding) : BaseViewHolder(binding.root) {

        var binding: ScannerListItemBinding = binding
            private set

        init {
            // The mapping is computed once per holder, from the list as it is at that moment.
            val cmsActionList = CMSActionMapper.toActionItems(fundList)
            binding.root.setOnClickListener {
                val bundle = Bundle()
                val cmsAction = cmsActionList!![adapterPosition]
                // New fund offerings open the NFO list filtered by the item's action data
                if (cmsAction.itemName!!.contains("NEW FUNDS OFFERING", ignoreCase = true)) {
                    openNfoFunds(binding.root.context, cmsAction.actionData)
                } else {
                    bundle.putParcelable(AppConstants.itemKey, cmsActionList[layoutPosition] as Parcelable)
                    Navigator.startActivityWithBundle(binding.root.context, FundScannerActivity::class.java, bundle)
                }
            }
        }

        /**
         * Property slots are read by position: 0 is the name, 1 the image path and 3 the
         * description. A shorter list throws, and the catch only logs it, leaving the row partly
         * bound.
         */
        override fun bind(pos: Int) {
            try {
                val properties = fundList[pos].properties!!
                binding.scannername.text = properties[0].value?.uppercase(Locale.getDefault())
                binding.scannerDescription.text = properties[3].value
                val builder = Glide.with(binding.scannerImage)
                builder.load(AppConstants.imageBaseUrl() + properties[1].value)
                        .into(binding.scannerImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
