/*
 * Lists a client's mandates as cards, each with its own actions. setMandates refills mandateList
 * in place and redraws every row. bind picks a mandate by position, loads the bank icon when the
 * view model has a record for the lowercased bank name, and sets the type label and which action
 * views show from mandateType, status, uploaded and isDefault. The click listeners are set up once
 * in init and read binding.mandate when tapped. Upload and register open an activity with bank
 * data built from the mandate, copy puts the mandate id on the clipboard, and the settings menu
 * reports a default or delete action to settingsListener.
 */
package com.valnodor.dynamiwrap.ui.instapay

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnodor.dynamiwrap.AnalyticsTracker
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.base.BaseViewHolder
import com.valnodor.dynamiwrap.binding.MandateCardItemBinding
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel
import com.valnodor.dynamiwrap.datamodel.remote.ClientMandateModel
import com.valnodor.dynamiwrap.navigation.AppUtils
import com.valnodor.dynamiwrap.navigation.Navigator
import com.bumptech.glide.Glide
import java.util.Locale

class MandateListAdapter internal constructor(private val settingsListener: MandateActionListener,
	val mandateList: ArrayList<ClientMandateModel.Data>,
	val mandateViewModel: InstapayViewModel) :
	RecyclerView.Adapter<MandateListAdapter.MandateViewHolder>()
{

	override fun onBindViewHolder(holder: MandateViewHolder, position: Int)
	{
		(holder as BaseViewHolder).bind(position)
	}

	override fun getItemCount(): Int
	{
		return mandateList.size
	}

	fun setMandates(list: List<ClientMandateModel.Data>)
	{
		this.mandateList.clear()
		this.mandateList.addAll(list)
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MandateViewHolder
	{
		val bankCardItem = MandateCardItemBinding.inflate(LayoutInflater.from(parent.context),
			parent, false)
		return MandateViewHolder(bankCardItem)
	}

	inner class MandateViewHolder(var binding: MandateCardItemBinding) :
		BaseViewHolder(binding.root)
	{
		init
		{
			itemView.findViewById<TextView>(ViewIds.uploadMandateTv).setOnClickListener {
				try
				{
					val data = binding.mandate
					if (null != data)
					{
						// Builds the bank parcel from the mandate's account number, type, bank
						// name, IFSC and client code, passing an empty string for every other
						// field. The same key is used for this parcel as when BankListAdapter
						// opens AddMandateActivity.
						val bankData = ClientBankModel.Data(data.accountNo,
							data.accountType, data.bankName, data.IFSC, "", data.clientCode,
							"", "", "", "", "", "", ""
						)

						val bundle = Bundle()
						bundle.putString(AppConstants.mandateIdKey(), data.mandateId)
						bundle.putParcelable(AppConstants.bankDataKey(), bankData)
						Navigator.startActivityWithBundle(binding.bankIcon.context,
							AddMandateActivity::class.java, bundle
						)
						AnalyticsTracker.trackRegisterEnachMandate()
					}
				}
				catch (e: Exception)
				{
					e.printStackTrace()
				}
			}

			itemView.findViewById<TextView>(ViewIds.registerBillerMandate).setOnClickListener {
				try
				{
					val data = binding.mandate
					if (null != data)
					{
						// This builds the same bank data and mandate id bundle as the upload tap.
						// It differs in opening the biller registration screen and logging a
						// different analytics event.
						val bankData = ClientBankModel.Data(data.accountNo,
							data.accountType, data.bankName, data.IFSC, "", data.clientCode,
							"", "", "", "", "", "", ""
						)

						val bundle = Bundle()
						bundle.putString(AppConstants.mandateIdKey(), data.mandateId)
						bundle.putParcelable(AppConstants.bankDataKey(), bankData)
						Navigator.startActivityWithBundle(binding.bankIcon.context,
							BillerMandateRegisterActivity::class.java, bundle
						)
						AnalyticsTracker.trackRegisterBillerMandate()
					}
				}
				catch (e: Exception)
				{
					e.printStackTrace()
				}
			}
			itemView.findViewById<ImageView>(ViewIds.copyMandateId).setOnClickListener {
				try
				{
					val data = binding.mandate
					if (null != data)
					{
						val clipboard =
							itemView.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
						val clip = ClipData.newPlainText("mandateId", data.mandateId)
						clipboard.setPrimaryClip(clip)
						AppUtils.showToast(itemView.context, "Mandate ID Copied")
						AnalyticsTracker.trackCopyMandateId()
					}
				}
				catch (e: Exception)
				{
					e.printStackTrace()
				}
			}
			itemView.findViewById<ImageView>(ViewIds.ivSettings).setOnClickListener { view ->
				try
				{
					// 0 = set as default, 1 = delete
					var type = 0
					val popupMenu = PopupMenu(itemView.context, view)
					// If no mandate is bound or isDefault is null, the !! throws before show() is
					// reached. The catch logs it and no menu appears.
					val data = binding.mandate!!
					// Worked cases: isDefault false with status 2 gives Delete and type 1.
					// isDefault false with any other status gives Set as default and type 0.
					// isDefault true gives Delete and type 1.
					if (!data.isDefault!!)
					{
						if (data.status != 2)
						{
							popupMenu.menu.add("Set as default")
						}
						else
						{
							popupMenu.menu.add("Delete")
							type = 1
						}
					}
					else
					{
						popupMenu.menu.add("Delete")
						type = 1
					}
					popupMenu.show()
					// The menu only ever has one item, so the listener ignores which item was
					// picked and maps type straight to an action. adapterPosition is read at the
					// moment the item is tapped.
					popupMenu.setOnMenuItemClickListener { item ->
						val action: AppConstants.MandateAction = if (type == 1)
						{
							AppConstants.MandateAction.DELETE
						}
						else
						{
							AppConstants.MandateAction.DEFAULT
						}
						settingsListener.onMandateAction(action, binding.mandate!!, adapterPosition)
						true
					}
				}
				catch (e: Exception)
				{
					e.printStackTrace()
				}
			}
		}

		override fun bind(position: Int)
		{
			try
			{
				val data = mandateList[position]
				binding.mandate = data
				binding.executePendingBindings()
				// If bankName is null, the !! throws and the catch skips the rest of bind. The
				// type label, action views and settings icon are then left untouched.
				val bankRecord = mandateViewModel.getRecord(data.bankName!!.lowercase(Locale.getDefault()))
				if (null != bankRecord)
				{
					Glide.with(binding.bankIcon)
						.load(AppConstants.bankIconBaseUrl() + bankRecord.icon)
						.into(binding.bankIcon)
				}
				// For biller mandates, the copy icon is shown and upload is hidden. The register
				// action appears only while status is 0.
				if (AppConstants.MandateType.BILLER.value == data.mandateType)
				{
					binding.tvMandatetype.text =
						"Mandate Type -" + binding.root.context.getString(R.string.biller)
					binding.uploadMandateTv.visibility = View.GONE
					binding.copyMandateId.visibility = View.VISIBLE
					if (data.status != 0)
					{
						binding.registerBillerMandate.visibility = View.GONE
					}
					else
					{
						binding.registerBillerMandate.visibility = View.VISIBLE
					}
				}
				else if (AppConstants.MandateType.EMAIL.value == data.mandateType)
				{
					binding.tvMandatetype.text =
						"Mandate Type -" + binding.root.context.getString(R.string.email)
					binding.copyMandateId.visibility = View.GONE
					binding.registerBillerMandate.visibility = View.GONE
					// For email mandates, upload stays offered until uploaded is true. A null
					// uploaded counts as not uploaded.
					if (data.uploaded != true)
					{
						binding.uploadMandateTv.visibility = View.VISIBLE
					}
					else
					{
						binding.uploadMandateTv.visibility = View.GONE
					}
				}
				else
				{
					// Any mandateType other than biller or email is labelled eNACH, with upload
					// and register both hidden.
					binding.tvMandatetype.text =
						"Mandate Type -" + binding.root.context.getString(R.string.enach)
					binding.uploadMandateTv.visibility = View.GONE
					binding.registerBillerMandate.visibility = View.GONE
				}
				if (data.isDefault!!)
				{
					// For the default mandate the settings icon is INVISIBLE rather than GONE, so
					// it still keeps its space in the card layout.
					binding.ivSettings.visibility = View.INVISIBLE
				}
				else
				{
					binding.ivSettings.visibility = View.VISIBLE
				}
			}
			catch (e: Exception)
			{
				e.printStackTrace()
			}
		}
	}
}
