/*
 * Lets the user enter an amount and submit a withdrawal through WithdrawViewModel. The amount
 * field is prefilled with the withdrawable amount from PartnerInfoStore. Submit is enabled only
 * while the field is non-empty and the agreement checkbox is checked. onResume refreshes the bank
 * card label and the balance text each time the screen comes back. An emission of the success
 * LiveData shows a toast and closes the host activity.
 */
package com.gardetec.ytb.ui.user.money.withdraw

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.databinding.WithdrawMoneyFragmentBinding
import com.gardetec.ytb.ui.user.money.bankcard.BankcardActivity
import com.gardetec.ytb.ui.user.money.withdraw.history.WithdrawHistoryActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.ToastUtils

class WithdrawMoneyFragment : BaseFragment(),View.OnClickListener{

    companion object{

        fun getInstance(): WithdrawMoneyFragment {
            return WithdrawMoneyFragment()
        }

    }

    private val viewModel:WithdrawViewModel by viewModels()

    override fun getLayoutView(): View {
        return WithdrawMoneyFragmentBinding.inflate(layoutInflater).root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Shows or hides the loading dialog according to each value the view model posts.
        viewModel.loadingLiveData.observe(this){
            if (it) showLoadingDialog() else hideLoadingDialog()
        }

        // The posted payload is ignored; any emission counts as success.
        viewModel.withdrawAddLiveData.observe(this){
            ToastUtils.show("提现成功")
            mActivity?.finish()
        }

        requireView().findViewById<EditText>(R.id.moneyNumberEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // This same rule is repeated in the checkbox listener, so a change to either input
                // recomputes the button state.
                requireView().findViewById<TextView>(R.id.applyForWithdrawTv).isEnabled = requireView().findViewById<EditText>(R.id.moneyNumberEt).text.isNotEmpty() && requireView().findViewById<CheckBox>(R.id.checkBox).isChecked
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // setText also fires the watcher above, so the watcher has to be attached first or the
        // initial button state would not be computed.
        val withdrawAmount = PartnerInfoStore.getWithdrawAmount()
        requireView().findViewById<EditText>(R.id.moneyNumberEt).setText(withdrawAmount)
        // Puts the cursor after the last character, for example at index 6 for "100.00".
        requireView().findViewById<EditText>(R.id.moneyNumberEt).setSelection(withdrawAmount.length)
        requireView().findViewById<EditText>(R.id.moneyNumberEt).requestFocus()
        // Keeps the soft keyboard open so the focused amount field can be edited right away.
        mActivity!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        requireView().findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { compoundButton, b ->
            requireView().findViewById<TextView>(R.id.applyForWithdrawTv).isEnabled = requireView().findViewById<EditText>(R.id.moneyNumberEt).text.isNotEmpty() && requireView().findViewById<CheckBox>(R.id.checkBox).isChecked
        }
        requireView().findViewById<View>(R.id.bgViewTop).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.withdrawMoneyHistoryTv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.clearIv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.protocolTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.withdrawMoneyAllTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.applyForWithdrawTv).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        val bank = PartnerInfoStore.getBank()
        var bankNo = PartnerInfoStore.getBankNo()
        // Only the last four characters are kept, so "6222021234567890" becomes "7890"; a number
        // of four or fewer characters is shown whole.
        if (bankNo.length>4){
            bankNo = bankNo.substring(bankNo.length-4,bankNo.length)
        }
        requireView().findViewById<TextView>(R.id.bankcardTv).text = "${bank}($bankNo)"
        requireView().findViewById<TextView>(R.id.canWithdrawNumTv).text = "可提现余额${PartnerInfoStore.getWithdrawAmount()}元"
    }

    override fun onClick(v: View) {
        when(v.id){
            // Opens the bank card screen with false as its flag; when the user comes back,
            // onResume shows any card that was changed.
            R.id.bgViewTop->mActivity?.let {
                BankcardActivity.actionStart(
                    it,false)
            }
            R.id.withdrawMoneyHistoryTv->mActivity?.let { WithdrawHistoryActivity.actionStart(it) }
            R.id.applyForWithdrawTv->{
                // Sends the raw field text; the enable rule only guarantees that it is not empty.
                viewModel.withdrawAdd(requireView().findViewById<EditText>(R.id.moneyNumberEt).text.toString())
            }
            // Emptying the field disables submit through the text watcher.
            R.id.clearIv->requireView().findViewById<EditText>(R.id.moneyNumberEt).setText("")
            // Fills in the full withdrawable amount again, and the watcher re-enables submit if
            // the box is checked.
            R.id.withdrawMoneyAllTv->{requireView().findViewById<EditText>(R.id.moneyNumberEt).setText(PartnerInfoStore.getWithdrawAmount())}
            R.id.protocolTv->GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.YTB_PARTNER_PROTOCOL)
        }
    }

}
