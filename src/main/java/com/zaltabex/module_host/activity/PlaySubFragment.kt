/*
 * Shows one of eight video-list categories, chosen by the integer "type" extra, with a title, a
 * card list and an information ad. initView builds a NativeExpressAdapter over Pair items: first
 * is the play list id sent on click, and second is the card title. The adapter starts with an
 * empty list and is attached to the RecyclerView. Only then does it receive the category's list
 * through refreshDatas. The same type picks the card image pool in the bind lambda, the list and
 * header title at the end of initView, and the ad key used in onResume.
 */
package com.zaltabex.module_host.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_ad.ext.NativeExpressAdapter
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_host.databinding.FragmentPlaySubBinding
import com.zaltabex.module_host.databinding.ItemShouyePlaySubBinding
import com.zaltabex.module_host.anquanjiaoyulist
import com.zaltabex.module_host.fanyijiaoyulist
import com.zaltabex.module_host.gengdujiaoyulist
import com.zaltabex.module_host.img0list
import com.zaltabex.module_host.img1list
import com.zaltabex.module_host.img2list
import com.zaltabex.module_host.img3list
import com.zaltabex.module_host.img4list
import com.zaltabex.module_host.img5list
import com.zaltabex.module_host.img6list
import com.zaltabex.module_host.img7list
import com.zaltabex.module_host.jiatingjiaoyuList
import com.zaltabex.module_host.jindujiaoyulist
import com.zaltabex.module_host.pindejiaoyulist
import com.zaltabex.module_host.xinliList
import com.zaltabex.module_host.yinshijiaoyulist
import com.sy.module_ad_switch_manager.AdSwitchManger

class PlaySubFragment : BaseViewModelActivity2<BaseViewModel2, FragmentPlaySubBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }
    /**
     * Read lazily and once from the launching intent: a missing extra gives 0 and a null intent
     * gives null. A null or out-of-range value matches no branch, so no card image is set and the
     * list stays empty.
     */
    private val type by lazy {
        intent?.getIntExtra("type",0)
    }

    override fun createViewBinding(): FragmentPlaySubBinding {
        return FragmentPlaySubBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Assigned only in initView; lateinit throws if it is read before that.
     */
    private lateinit var adapter: NativeExpressAdapter<Pair<String,String>,ItemShouyePlaySubBinding>

    override fun onResume() {
        super.onResume()
        // The ad key joins the class name and type, for example "PlaySubFragment3", so each
        // category has its own key; a null type gives "PlaySubFragmentnull".
        AdUtil.showInformationAd(this, binding.adFrameLayout, "PlaySubFragment"+type)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00fff000")
        binding.ivBack.setOnClickListener { finish() }
        val isVip = UserInfoUtils.getInstance().isVip()
        val isOpen = SwitchKeyV3Helper.getAdSwitch()
        // Falls back to an empty id when there is no ad config.
        val oldId = AdSwitchManger.getAdConfig()?.informationFlowId ?: ""
        adapter = NativeExpressAdapter<Pair<String,String>,ItemShouyePlaySubBinding>(isVip,
            isOpen, this, binding.rvItem, ItemShouyePlaySubBinding::class.java,4,oldId,
            emptyList(), {holder, viewBinding, item ->
                when(type){
                    // Each bind shuffles the category's image list and takes its first entry, so a
                    // card may show a different picture whenever it is rebound; an empty list
                    // would throw NoSuchElementException.
                    0->{//禁毒
                        viewBinding.ivPic.setImageResource(img0list.shuffled().first())
                    }
                    1->{//安全
                        viewBinding.ivPic.setImageResource(img1list.shuffled().first())
                    }
                    2 ->{//心理
                        viewBinding.ivPic.setImageResource(img2list.shuffled().first())
                    }
                    3->{//家庭
                        viewBinding.ivPic.setImageResource(img3list.shuffled().first())
                    }
                    // Case 4 draws from img7list and case 7 from img4list, while every other case
                    // uses the list with its own number.
                    4->{//耕读
                        viewBinding.ivPic.setImageResource(img7list.shuffled().first())
                    }
                    5->{//品德
                        viewBinding.ivPic.setImageResource(img5list.shuffled().first())
                    }
                    6->{//影视
                        viewBinding.ivPic.setImageResource(img6list.shuffled().first())
                    }
                    7->{//防疫
                        viewBinding.ivPic.setImageResource(img4list.shuffled().first())
                    }
                }
                viewBinding.tvBiaoti.text = item.second
                // A random count from 1000 to 2000 inclusive, such as "1534w", drawn again on
                // every bind rather than stored with the item.
                viewBinding.tvWatch.text = "${(1000..2000).random()}w"
                viewBinding.root.setOnClickListener {
                    // Opens the video list screen through ARouter, passing item.first as
                    // playListId and a fixed style of 1.
                    ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                        .withString("playListId", item.first)
                        .withInt("style", 1)
                        .navigation()
                }
            })
        // The layout manager and adapter are attached before any data is supplied; items arrive
        // only through the refreshDatas calls below.
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
        // Each type loads its own list and sets its header title; this numbering must stay in step
        // with the image branches in the bind lambda.
        when(type){
            0->{
                adapter.refreshDatas(jindujiaoyulist)
                binding.tvTitle.text = "禁毒课堂"
            }
            1->{
                adapter.refreshDatas(anquanjiaoyulist)
                binding.tvTitle.text = "安全教育"
            }
            2 ->{
                adapter.refreshDatas(xinliList)
                binding.tvTitle.text = "心理健康"
            }
            3->{
                adapter.refreshDatas(jiatingjiaoyuList)
                binding.tvTitle.text = "家庭教育"
            }
            4->{
                adapter.refreshDatas(gengdujiaoyulist)
                binding.tvTitle.text = "耕读教育"
            }
            5->{
                adapter.refreshDatas(pindejiaoyulist)
                binding.tvTitle.text = "品德教育"
            }
            6->{
                adapter.refreshDatas(yinshijiaoyulist)
                binding.tvTitle.text = "影视教育"
            }
            7->{
                adapter.refreshDatas(fanyijiaoyulist)
                binding.tvTitle.text = "防疫教育"
            }
        }
    }
}
