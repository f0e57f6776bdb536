package com.valnodor.dynamiwrap.repository;

import com.valnodor.dynamiwrap.data.local.db.CacheDao;
import com.valnodor.dynamiwrap.datamodel.remote.CombinedPlaceOrderModel;
import com.valnodor.dynamiwrap.network.ApiService;
import com.valnodor.dynamiwrap.data.manager.PrefsStore;

import f.b.e_2;

public interface DataSource extends ApiService, PrefsStore, CacheDao {

    e_2<CombinedPlaceOrderModel> placeCombinedOrder(String clientCode, String schemeCode, String transType, String amount, String folio, String cheque,String signFlag);

}
