package com.zw.fuse.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Asks the device-id (OAID) SDK for the device's ids and hands the OAID on.
 */
public class MiitHelper implements IIdentifierListener {

    private final AppIdsUpdater mListener;

    public MiitHelper(AppIdsUpdater callback) {
        mListener = callback;
    }

    public void CallFromReflect(Context cxt) {
        int code = MdidSdkHelper.InitSdk(cxt, true, this);
        Debug.d("MiitHelper InitSdk code: " + code);
    }

    /**
     * Nothing is handed on when the device does not support the ids.
     */
    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (isSupport && supplier != null && mListener != null) {
            mListener.OnIdsAvalid(supplier.getOAID());
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}
