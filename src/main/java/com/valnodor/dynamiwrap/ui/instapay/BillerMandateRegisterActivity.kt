/*
 * Shows the bank details of a biller mandate taken from the launching intent and fills the data
 * binding with them. It loads the bank's icon through Glide when the view model has a record for
 * the bank name, and the continue button closes the screen. onCreate must assign binding before
 * setupBinding runs, because setupBinding dereferences it.
 */
package com.valnodor.dynamiwrap.ui.instapay

import com.bumptech.glide.Glide
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.ViewIds
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.base.ToolbarActivity
import com.valnodor.dynamiwrap.binding.ClientBankBinding2
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel
import com.valnodor.dynamiwrap.ui.ViewModelFactory
import java.util.Locale

class BillerMandateRegisterActivity : ToolbarActivity<ClientBankBinding2, InstapayViewModel>() {
    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_biller_mandate_register
    }

    private var viewModelFactory: ViewModelFactory<InstapayViewModel>? = null
    private var binding: ClientBankBinding2? = null
    lateinit var mandateViewModel: InstapayViewModel
    override fun createViewModel(): InstapayViewModel {
        mandateViewModel =
            ViewModelProviders.of(this, viewModelFactory)[InstapayViewModel::class.java]
        return mandateViewModel
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.biller_mandate)
    }

    lateinit var bankDetail: ClientBankModel.Data
    private fun setupBinding() {
        // The bank detail extra is required; if it is missing, this line throws and the screen
        // does not open.
        bankDetail = intent.getParcelableExtra(AppConstants.BANK_DETAIL)!!
        binding!!.setData(bankDetail)
        val model = createViewModel()
        // The lookup key is the equity bank name lowercased in the default locale, and a null name
        // throws. When getRecord finds no match, the icon view keeps whatever the layout sets.
        val bankIcon =
            model.getRecord(bankDetail.prmEquityBnkName!!.lowercase(Locale.getDefault()))
        bankIcon?.let {
            Glide.with(findViewById<ImageView>(ViewIds.bankIcon))
                .load(AppConstants.BANK_ICON_URL + it.icon)
                .into(findViewById<ImageView>(ViewIds.bankIcon))
        }
        intent.getStringExtra(AppConstants.ORDER_REFERENCE)

    }

    private fun bindViews() {
        // Continue only closes this screen and returns to whatever launched it.
        findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewDataBinding()
        setupBinding()
        bindViews()
    }
}
