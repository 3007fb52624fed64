package com.app.okflip.Serveer;

import com.app.okflip.Recharge.Response.ResponseIOperatorDTH;
import com.app.okflip.Recharge.Response.ResponseRechargeSuccess;
import com.app.okflip.Response.*;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend API: every call posts a form body to the path named after the method.
 */
public interface ABInterface {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path, which must
     * end in a slash as the default does.
     */
    @POST("GetLogin")
    Call<ResponseLogin> GetLogin(@Body FormBody body);

    @POST("GetRegisteration")
    Call<ResponseRegisteration> GetRegisteration(@Body FormBody body);

    @POST("GetNewSignUp")
    Call<ResponseChangePAssword> GetNewSignUp(@Body FormBody body);

    @POST("GetViewFundRequestList")
    Call<ResponseViewFundRequestList> GetViewFundRequestList(@Body FormBody body);

    @POST("GetListRequest")
    Call<ResponseListRequest> GetListRequest(@Body FormBody body);

    @POST("GetTotalIncome")
    Call<ResponseTotalIncome> GetTotalIncome(@Body FormBody body);

    /**
     * GetLevelsIncome and GetLevelIncome differ by one letter and post to different paths with
     * different reply types; the annotation string, not the method name, picks the endpoint.
     */
    @POST("GetLevelsIncome")
    Call<ResponseLevelIncomess> GetLevelsIncome(@Body FormBody body);

    @POST("GetIDCard")
    Call<ResponseIDCard> GetIDCard(@Body FormBody body);

    @POST("GetPackageList")
    Call<ResponsePackageList> GetPackageList(@Body FormBody body);

    @POST("GetProductList")
    Call<ResponseProduct> GetProductList(@Body FormBody body);

    @POST("GetActivation")
    Call<ResponseActivation> GetActivation(@Body FormBody body);

    @POST("GetBalance")
    Call<ResponseBalance> GetBalance(@Body FormBody body);

    @POST("GetBankList")
    Call<ResponseBankList> GetBankList(@Body FormBody body);

    @POST("GetStateList")
    Call<ResponseStateList> GetStateList(@Body FormBody body);

    @POST("GetCityList")
    Call<ResponseCityList> GetCityList(@Body FormBody body);

    @POST("GetProfileDetail")
    Call<ResponseProfileDetail> GetProfileDetail(@Body FormBody body);

    @POST("GetUpdateProfile")
    Call<ResponseUpdateProfile> GetUpdateProfile(@Body FormBody body);

    @POST("GetWithDrawalRequest")
    Call<ResponseWithdrawalRequest> GetWithDrawalRequest(@Body FormBody body);

    @POST("GetTicketStatus")
    Call<ResponseCloseTicket> GetTicketStatus(@Body FormBody body);

    @POST("GetProducts")
    Call<ResponseProducts> GetProducts(@Body FormBody body);

    /**
     * This path and GetOperaterMobile share ResponseIOperatorDTH, so a change to that type affects
     * both operator lists.
     */
    @POST("GetOperaterDTH")
    Call<ResponseIOperatorDTH> GetOperaterDTH(@Body FormBody body);

    @POST("GetRechargeSuccess")
    Call<ResponseRechargeSuccess> GetRechargeSuccess(@Body FormBody body);

    @POST("GetTicketList")
    Call<ResponseTicketList> GetTicketList(@Body FormBody body);

    @POST("GetOrderDetail")
    Call<ResponseOrderDetail> GetOrderDetail(@Body FormBody body);

    @POST("GetOperaterMobile")
    Call<ResponseIOperatorDTH> GetOperaterMobile(@Body FormBody body);

    @POST("GetViewDirect")
    Call<ResponseViewDirect> GetViewDirect(@Body FormBody body);

    @POST("GetViewDownline")
    Call<ResponseViewDownline> GetViewDownline(@Body FormBody body);

    @POST("GetBinaryIncome")
    Call<ResponseBinaryIncome> GetBinaryIncome(@Body FormBody body);

    @POST("GetLevelIncome")
    Call<ResponseLevelIncome> GetLevelIncome(@Body FormBody body);

    @POST("GetRepurchaseIncome")
    Call<ResponseRepurchaseIncome> GetRepurchaseIncome(@Body FormBody body);

    @POST("GetRewardIncome")
    Call<ResponseRewardIncome> GetRewardIncome(@Body FormBody body);

    @POST("GetWalletIncome")
    Call<ResponseWalletIncome> GetWalletIncome(@Body FormBody body);

    @POST("GetEPinList")
    Call<ResponseEPin> GetEPinList(@Body FormBody body);

    @POST("GetTopUpAccount")
    Call<ResponseTopUpAccount> GetTopUpAccount(@Body FormBody body);

    @POST("GetCashAccount")
    Call<ResponseCashAccount> GetCashAccount(@Body FormBody body);

    /**
     * Paths are case-sensitive on most servers, so the capitals in each string must match the
     * backend's routes exactly.
     */
    @POST("GetWithdrawalRequestList")
    Call<ResponseWithdrawalRequestList> GetWithdrawalRequestList(@Body FormBody body);
}
