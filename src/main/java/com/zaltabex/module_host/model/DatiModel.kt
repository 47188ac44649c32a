/*
 * Wraps two DAOs taken from MyDataBase. One is read with a fixed name filter to get question
 * lists. The other is a copy table that can be inserted into, read, updated and cleared. Only the
 * Context constructor sets the DAOs; after the no-arg constructor, every method returns null or
 * does nothing.
 */
package com.zaltabex.module_host.model

import android.content.Context

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.module_host.db.CopyDuPinKownBean
import com.zaltabex.module_host.db.CopyDuPinKownDao
import com.zaltabex.module_host.db.DuPinKownBean
import com.zaltabex.module_host.db.DuPinKownDao
import com.zaltabex.module_host.db.MyDataBase

class DatiModel() : BaseViewModel2() {
    /**
     * Stays null unless the Context constructor runs, and every call below goes through ?. for
     * that reason.
     */
    var duPinKownDao: DuPinKownDao? = null

    var copyduPinKownDao:CopyDuPinKownDao?=null
    constructor(context: Context) : this() {
        duPinKownDao = MyDataBase.get(context).dupinkownDao()
        copyduPinKownDao = MyDataBase.get(context).copydupinkownDao()
    }

    fun getXiaoXueList(): List<DuPinKownBean>? {
        // getZhongXueList has the same form and differs only in the name string passed.
        return duPinKownDao?.getListByName("小学")
    }

    fun getZhongXueList(): List<DuPinKownBean>? {
        return duPinKownDao?.getListByName("初中")
    }

    fun intsetBean(copyDuPinKownBean: CopyDuPinKownBean){
        copyduPinKownDao?.insertBean(copyDuPinKownBean)
    }

    fun getcopyBeanList():List<CopyDuPinKownBean>?{
        return copyduPinKownDao?.getAll()
    }

    fun updataBean(selectid:Int,question:String){
        // Passes both arguments straight to updateState, so which rows change is decided by that
        // DAO.
        copyduPinKownDao?.updateState(selectid,question)
    }

    fun remove(){
        // Empties the whole copy table, not just one list's rows.
        copyduPinKownDao?.deleteAll()
    }
}
