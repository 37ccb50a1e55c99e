package com.oasissdk.common;

/** Stand-in for the OasisSDK channel SDK (sign-in and billing service, not here). */
public interface InitListener {
    void Success(String msg);

    void fail(String msg);
}
