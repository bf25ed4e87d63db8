/*
 * A form screen for entering an account holder name, card number and bank name, which it submits
 * through BankViewModel. When the save completes, it caches the three values in PartnerInfoStore,
 * shows a toast and closes the host activity. A TextWatcher on each field keeps the confirm button
 * enabled only while all three fields are non-empty. The isAdd argument changes only the heading
 * and the completion toast.
 */
package com.gardetec.ytb.ui.user.money.bankcard

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.databinding.BankcardFragmentBinding
import com.gardetec.ytb.utils.ToastUtils

class BankcardFragment : BaseFragment() {
    private val viewModel: BankViewModel by viewModels()

    companion object {
        private const val IS_ADD_BANK = "is_add_bank"

        // Puts isAdd in the arguments bundle so it survives fragment recreation, which a
        // constructor argument would not.
        fun getInstance(isAdd :Boolean) :BankcardFragment {
            val bundle = Bundle()
            bundle.putBoolean(IS_ADD_BANK, isAdd)
            val bankcardFragment = BankcardFragment()
            bankcardFragment.arguments = bundle
            return bankcardFragment
        }
    }

    override fun getLayoutView(): View {
        val binding = BankcardFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Missing arguments default to add mode, the same default BankcardActivity uses.
        val isAdd = arguments?.getBoolean(IS_ADD_BANK) ?: true
        requireView().findViewById<TextView>(R.id.bankcardName).setText(
            if(isAdd) R.string.bankcard_add else R.string.bankcard_modify
        )
        // Shows or hides the loading dialog as BankViewModel posts loadingLiveData.
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // Runs once the save call returns. The values are read again from the fields at that
        // moment, so any edits made while loading are what get stored.
        viewModel.bankLiveData.observe(this) {
            val optName = requireView().findViewById<EditText>(R.id.bankcardForPeopleNameEt).text.toString()
            val optBankno = requireView().findViewById<EditText>(R.id.cardNumberEt).text.toString()
            val optBankName = requireView().findViewById<EditText>(R.id.bankNameEt).text.toString()
            PartnerInfoStore.setBankInfo(optBankName, optName, optBankno)
            ToastUtils.show( if(isAdd) "已完成银行卡的添加" else "已修改为新的银行卡")
            // The !! throws if mActivity is null when the result arrives.
            mActivity!!.finish()
        }
        // Each field gets its own watcher instance, and every instance re-checks the same three
        // fields.
        requireView().findViewById<EditText>(R.id.bankcardForPeopleNameEt).addTextChangedListener(MyTextWatcher())
        requireView().findViewById<EditText>(R.id.cardNumberEt).addTextChangedListener(MyTextWatcher())
        requireView().findViewById<EditText>(R.id.bankNameEt).addTextChangedListener(MyTextWatcher())
        requireView().findViewById<Button>(R.id.sureBtn).setOnClickListener {
            val optName = requireView().findViewById<EditText>(R.id.bankcardForPeopleNameEt).text.toString()
            val optBankno = requireView().findViewById<EditText>(R.id.cardNumberEt).text.toString()
            val optBankName = requireView().findViewById<EditText>(R.id.bankNameEt).text.toString()
            // Passes optBankName, optBankno and optName by position as getPartnerBankInfo's bank,
            // bankNo and bankName.
            viewModel.getPartnerBankInfo(optBankName, optBankno, optName)
        }
    }

    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Ignores s and reads all three fields, so typing in any one field re-evaluates the
         * button. For example, clearing only the card number disables it.
         */
        override fun afterTextChanged(s: Editable?) {
            val sureBtn = requireView().findViewById<Button>(R.id.sureBtn)
            val nameEditable = requireView().findViewById<EditText>(R.id.bankcardForPeopleNameEt).text
            val cardNumberEditable = requireView().findViewById<EditText>(R.id.cardNumberEt).text
            val bankNameEditable = requireView().findViewById<EditText>(R.id.bankNameEt).text

            sureBtn.isEnabled = !TextUtils.isEmpty(nameEditable)
                    && !TextUtils.isEmpty(cardNumberEditable)
                    && !TextUtils.isEmpty(bankNameEditable)
        }
    }
}
