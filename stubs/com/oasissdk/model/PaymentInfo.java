package com.oasissdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the OasisSDK channel SDK (sign-in and billing service, not here): an order. It
 * keeps what is set; toString lists the order.
 */
public class PaymentInfo {
    private final Map<String, String> order = new LinkedHashMap<>();

    public void setAppid(int appid) {
        order.put("appid", String.valueOf(appid));
    }

    public void setAppKey(String appKey) {
        // The key signs the order at the service, which is not here.
    }

    public void setAgent(String agent) {
        order.put("agent", agent);
    }

    public void setAmount(String amount) {
        order.put("amount", amount);
    }

    public String getAmount() {
        return order.get("amount");
    }

    public void setBillno(String billno) {
        order.put("billno", billno);
    }

    public void setExtrainfo(String extrainfo) {
        order.put("extrainfo", extrainfo);
    }

    public void setSubject(String subject) {
        order.put("subject", subject);
    }

    public void setIstest(String istest) {
        order.put("istest", istest);
    }

    public void setRoleid(String roleid) {
        order.put("roleid", roleid);
    }

    public void setRolename(String rolename) {
        order.put("rolename", rolename);
    }

    public void setRolelevel(String rolelevel) {
        order.put("rolelevel", rolelevel);
    }

    public void setServerid(String serverid) {
        order.put("serverid", serverid);
    }

    public void setProductid(String productid) {
        order.put("productid", productid);
    }

    public void setUid(String uid) {
        order.put("uid", uid);
    }

    @Override
    public String toString() {
        return order.toString();
    }
}
