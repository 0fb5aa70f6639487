/*
 * Builds the parameters of a request to the "/api/data/action" endpoint. Each private field
 * becomes one request parameter under the name its HttpRename gives. Callers set the values
 * through one of three setParams overloads, and each returns the same instance so it can be
 * chained into a request call. WrapStasBean carries the same values as a standalone object, and
 * its toString turns it into JSON.
 */
package com.jalrilio.duanju.http.api

import com.blankj.utilcode.util.GsonUtils
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi

class StatsApi : IRequestApi{

    override fun getApi(): String = "/api/data/action";
    /**
     * Fields left unset by a setParams call keep these initial values, so tj_code goes out as
     * "50001" unless overwritten.
     */
    @HttpRename("tj_code")
    private var tj_code :String = "50001"

    @HttpRename("type")
    private var type :Int ;

    @HttpRename("data_pid")
    private var data_pid:Int = 1 ;

    @HttpRename("collection_id")
    private var collection_id:String = ""

    @HttpRename("vod_id")
    private var vod_id:String = ""

    @HttpRename("view_time")
    private var view_time:Int = 0
    @HttpRename("vod_type")
    private var vod_type:Int = 0

    @HttpRename("ext")
    private var ext : String = "";

    init {
        // Runs after the field initializers, so type starts at 1 and data_pid is set to 1 again.
        type = 1;
        data_pid = 1;
    }

    fun setParams(
        tj_code: String,
        type: Int,
        vod_id:Int,
        collection_id:Int,
        view_time:Int,
        vod_type:Int=0
    ) : StatsApi{
        this.tj_code= tj_code
        this.type = type
        this.data_pid = data_pid
        // The Int ids are stored as strings, so vod_id 42 is sent as "42".
        this.collection_id = collection_id.toString()
        this.vod_id = vod_id.toString()
        this.view_time = view_time;
        this.vod_type=vod_type;
        return this
    }

    /**
     * Same as the overload above, but also sets ext; the other two overloads leave ext as it was.
     */
    fun setParams(
        tj_code: String,
        type: Int,
        vod_id:Int,
        collection_id:Int,
        view_time:Int,
        ext: String,
        vod_type:Int=0
    ) : StatsApi{
        this.tj_code= tj_code
        this.type = type
        this.data_pid = data_pid
        this.collection_id = collection_id.toString()
        this.vod_id = vod_id.toString()
        this.view_time = view_time;
        this.ext = ext;
        this.vod_type=vod_type;
        return this
    }
    /**
     * Copies a bean whose ids are already strings, and also takes its data_pid.
     */
    fun setParams(
        bean: WrapStasBean
    ) : StatsApi{
        this.tj_code= bean.tj_code
        this.type = bean.type
        this.data_pid = bean.data_pid
        this.vod_id = bean.vod_id
        this.collection_id = bean.collection_id;
        this.view_time = bean.view_time;
        this.vod_type= bean.vod_type ;
        return this
    }

    /**
     * The defaults match the request fields except data_pid, which is 0 here but 1 in StatsApi.
     */
    class WrapStasBean(
        var tj_code: String = "50001",
        var type: Int = 1,
        var data_pid: Int = 0,
        var vod_id:String = "" ,
        var collection_id:String ="",
        var view_time:Int =0,
        var vod_type : Int = 0
    ){
        /**
         * Serializes every property with Gson, so printing a bean shows all its values.
         */
        override fun toString(): String {
            return GsonUtils.toJson(this);
        }
    }
}
