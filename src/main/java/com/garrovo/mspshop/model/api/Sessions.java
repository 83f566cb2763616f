/*
 * Keeps the sign-in state in plain fields: the token, the login result, the category id, the
 * wallet detail and two cached lists. The current mobile number is not held here; it is read from
 * and written to SessionStore on each call. replaceLoginRes edits the object given to setLoginRes,
 * so it does nothing before a login result is set. clear returns every field to its starting
 * value.
 */
package com.garrovo.mspshop.model.api;

import com.garrovo.mspshop.model.ac.goodandservice.MerchantCategoriesItem;
import com.garrovo.mspshop.model.ac.login.LoginResponse;
import com.garrovo.mspshop.model.ac.login.MerchantInfo;
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryItem;
import com.garrovo.mspshop.model.ac.users.GetProfileRes;
import com.garrovo.mspshop.model.ac.wallet.WalletDetailResponse;

import app.util.SessionStore;

import java.util.List;

/**
 * The signed-in session, kept in memory (one instance for the app) but for the current mobile
 * number, which SessionStore keeps across app starts. The access token is the value sent as the
 * Authorization header.
 */
public class Sessions {
    private final SessionStore store;
    /**
     * Starts empty rather than null so that isTokenExist can call isEmpty directly; callers must
     * not pass null to setAcToken, or isTokenExist throws.
     */
    private String acToken = "";
    private LoginResponse loginRes;
    private int merchantCategoryID;
    private WalletDetailResponse walletDetail;
    private List<MerchantCategoriesItem> tempMerchantCategoryList;
    private List<TransactionHistoryItem> tempTransactionHistoryItemList;

    public Sessions(SessionStore store) {
        this.store = store;
    }

    public String getAcToken() {
        return acToken;
    }

    public void setAcToken(String acToken) {
        this.acToken = acToken;
    }

    /**
     * The token the interceptor sends; the same value as acToken.
     */
    public String getToken() {
        return acToken;
    }

    public boolean isTokenExist() {
        // True for any non-empty token; the token's validity or expiry is not checked.
        return !acToken.isEmpty();
    }

    public String getCurrentMobile() {
        // Not cached: each call goes to SessionStore.
        return store.getCurrentMobile();
    }

    public void setCurrentMobile(String currentMobile) {
        store.saveCurrentMobile(currentMobile);
    }

    public LoginResponse getLoginRes() {
        return loginRes;
    }

    public void setLoginRes(LoginResponse loginRes) {
        // Kept by reference, and replaceLoginRes later mutates this same object.
        this.loginRes = loginRes;
    }

    /**
     * Merges a freshly fetched profile into the login result, so screens that read the merchant
     * from loginRes show the current name, logo and logo status.
     */
    public void replaceLoginRes(GetProfileRes profile) {
        if (loginRes == null) {
            return;
        }
        // Edits the MerchantInfo in place, so every holder of loginRes sees the new values; the
        // profile's single business name fills both the EN and the MM names.
        MerchantInfo info = loginRes.getMerchantInfo();
        info.setMerchantNameEN(profile.getBusinessName());
        info.setMerchantNameMM(profile.getBusinessName());
        info.setMerchantLogo(profile.getLogoURL());
        info.setMerchantLogoApprovalStatusId(profile.getMerchantLogoApprovalStatusId());
    }

    public int getMerchantCategoryID() {
        return merchantCategoryID;
    }

    public void setMerchantCategoryID(int merchantCategoryID) {
        this.merchantCategoryID = merchantCategoryID;
    }

    public WalletDetailResponse getWalletDetail() {
        return walletDetail;
    }

    public void setWalletDetail(WalletDetailResponse walletDetail) {
        this.walletDetail = walletDetail;
    }

    public void setTempMerchantCategoryList(List<MerchantCategoriesItem> tempMerchantCategoryList) {
        this.tempMerchantCategoryList = tempMerchantCategoryList;
    }

    public List<TransactionHistoryItem> getTempTransactionHistoryItemList() {
        return tempTransactionHistoryItemList;
    }

    public void setTempTransactionHistoryItemList(List<TransactionHistoryItem> tempTransactionHistoryItemList) {
        this.tempTransactionHistoryItemList = tempTransactionHistoryItemList;
    }

    /**
     * Forgets everything on sign-out.
     */
    public void clear() {
        acToken = "";
        // Goes through setCurrentMobile, so the value in SessionStore is overwritten with an empty
        // string, not just the value in memory.
        setCurrentMobile("");
        loginRes = null;
        merchantCategoryID = 0;
        walletDetail = null;
        tempMerchantCategoryList = null;
        tempTransactionHistoryItemList = null;
    }
}
