package com.oasissdk.common;

/** Stand-in for the OasisSDK channel SDK (sign-in and billing service, not here). */
public interface ExitListener {
    void ExitSuccess(String msg);

    void fail(String msg);
}
