package com.oasissdk.common;

/** Stand-in for the OasisSDK channel SDK (sign-in and billing service, not here). */
public class ApiListenerInfo {
    public void onSuccess(Object result) {
    }
}
