/*
 * Describes one request to the channel info endpoint and the shape of its reply. The request
 * fields are sent under their @HttpRename keys, so a caller only sets the channel and type through
 * setParams before sending the object. Paging stays at page 1 with 20 items, because nothing in
 * this class changes pn or psize. The reply is a list of ChannelBean modules, each holding
 * BlockBean entries that can feed both a multi-type list adapter and a banner.
 */
package com.jalrilio.duanju.http.api

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.stx.xhb.xbanner.entity.SimpleBannerInfo

class ChannelInfoApi : IRequestApi {

    override fun getApi(): String {
        return "/api/channel/get_info"
    }

    @HttpRename("channel_id")
    private var channel_id:Int = 0

    @HttpRename("vod_type")
    private var vod_type:Int = 0

    @HttpRename("psize")
    private  var  psize = 20

    @HttpRename("pn")
    private  var  pn = 1

    /**
     * Returns this so the setup can be chained when building the request; vod_type falls back to 0
     * when left out.
     */
    fun  setParams(channel_id:Int,vod_type:Int = 0):ChannelInfoApi{
        this.channel_id =  channel_id
        this.vod_type  =  vod_type
        return  this
    }



    data class VodInfoBean(
        val vod_pic: String,
        val type_id: Int,
        val vod_year: String,
        val vod_area: String,
        val vod_director: String,
        val vod_name: String,
        val vod_tag: String,
        val type_pid: Int,
        val id: Int,
        val source_id: Int,
        val vod_from_id: String,
        val vod_douban_score: Int,
        val vod_actor: String,
    )

    data class ChannelBean(val module_id :Int ,
                            val module_name :String,
                            val jump_channel_id :Int,
                            val type :Int,
                            val is_title :Int,
                            val is_more :Int,
                            val is_change :Int,
                            val block_list : List<BlockBean>
    ):MultiItemEntity{
        /**
         * The multi-item adapter groups rows by this value, so a module whose type is 1 is handled
         * as the banner kind.
         */
        override val itemType: Int
            get() = type

        companion object{
            val mode_type_banner = 1 //轮播图
            val mode_type_onethird  = 7 //1/3显示
            val mode_type_source = 10
        }


    }

    class BlockBean(
                    val id :Int,
                    val data_id :Int,
                    val jump_type :Int,
                    val jump_url :String,
                    val banner_pic :String,
                    val topic_id :Int,
                    val content :String,
                    val vod_info: VodInfoBean,
                    val alias_name :String,
                    val vod_pic_url :String,
                    val block_name :String,
                    val vod_play_url :String,
                    val vod_count :Int,val vod_list : List<VodDataBean>):SimpleBannerInfo(){
        /**
         * XBanner loads each slide from this value, so a block shown in a banner needs banner_pic
         * set; vod_pic_url is not used here.
         */
        override fun getXBannerUrl(): Any {

            return banner_pic
        }

    }
}
