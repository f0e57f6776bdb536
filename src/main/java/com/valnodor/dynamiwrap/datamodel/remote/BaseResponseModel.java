package com.valnodor.dynamiwrap.datamodel.remote;

public interface BaseResponseModel {

   String getMsg();
}
