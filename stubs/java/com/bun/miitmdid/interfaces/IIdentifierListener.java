/*
 * Stand-in for the device-id (OAID) SDK, which no registry serves; not the real SDK.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
