/*
 * Shows the wallet screen with an auto-play switch kept in SPUtils under "auto_play", plus four
 * rows. One row opens GoodsActivity. The other three open the same WalletRecordFragment through
 * startContainerActivity, each with its own title and numeric record id. The two text fields are
 * refreshed in onResume, so they update each time the screen comes back to the front.
 */
package com.jalrilio.duanju.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.fragment.WalletRecordFragment
import com.hjq.widget.view.SwitchButton

/**
 *    desc   : 钱包界面
 */
class WalletActivity : AppActivity(), SwitchButton.OnCheckedChangeListener{

    private val tvCoinView: TextView? by lazy { findViewById(R.id.tv_coin) }
    private val tvGiveCoinView: TextView? by lazy { findViewById(R.id.tv_give_coin) }
    private val autoSwitchView: SwitchButton? by lazy { findViewById(R.id.sb_auto_play) }


    override fun getLayoutId(): Int {
        return R.layout.wallet_activity
    }

    override fun initView() {
        // The listener is attached in initView before initData sets the stored value, so
        // onCheckedChanged can fire for that initial value as well as for later toggles.
        autoSwitchView?.setOnCheckedChangeListener(this@WalletActivity)
        setOnClickListener(R.id.sb_now_charge, R.id.sb_charge_record, R.id.sb_give_coin, R.id.sb_consume_record)
    }

    override fun initData() {
        // A missing "auto_play" entry reads as true, so auto-play starts on until the user turns
        // it off.
        autoSwitchView?.setChecked(SPUtils.getInstance().getBoolean("auto_play", true), true)
    }

    override fun onCheckedChanged(button: SwitchButton, checked: Boolean) {
        // The false argument asks SPUtils to apply the change asynchronously instead of committing
        // it synchronously.
        SPUtils.getInstance().put("auto_play",checked,false)
    }

    @SingleClick
    override fun onClick(view: View) {

        StatsUtil.logViewClick(view)

        when (view.id) {
            R.id.sb_now_charge -> {
                GoodsActivity.start(this@WalletActivity)
            }

            // The three record rows differ only in title string and record id: 1 for charge, 2 for
            // given coins, 3 for consumption. WalletRecordFragment reads both values from the
            // bundle under "wallet_nanme" and "wallet_recordid".
            R.id.sb_charge_record -> {
                val bundle: Bundle = Bundle()
                bundle.putString("wallet_nanme", getString(R.string.wallet_charge_record))
                bundle.putInt("wallet_recordid", 1)
                startContainerActivity(
                    getString(R.string.wallet_charge_record),
                    WalletRecordFragment::class.java.getCanonicalName(),
                    bundle
                )
            }

            R.id.sb_give_coin -> {
                val bundle: Bundle = Bundle()
                bundle.putString("wallet_nanme", getString(R.string.wallet_give_coin))
                bundle.putInt("wallet_recordid", 2)
                startContainerActivity(
                    getString(R.string.wallet_give_coin),
                    WalletRecordFragment::class.java.getCanonicalName(),
                    bundle
                )
            }

            R.id.sb_consume_record -> {
                val bundle: Bundle = Bundle()
                bundle.putString("wallet_nanme", getString(R.string.wallet_consume_record))
                bundle.putInt("wallet_recordid", 3)
                startContainerActivity(
                    getString(R.string.wallet_consume_record),
                    WalletRecordFragment::class.java.getCanonicalName(),
                    bundle
                )
            }
        }
    }

    /**
     * The texts are set here instead of in initData, so they are refreshed every time this screen
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        tvCoinView?.text = AppApplication.themeMode.toString()
        tvGiveCoinView?.text = AppApplication.languageIndex.toString()

    }
}
