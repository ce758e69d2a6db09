/*
 * Request body that Gson turns into JSON by field name, with all five values as strings, so start
 * goes out as "start":"0"; fields never set are left out.
 */
package com.dalvitor.app.data;

public class PsListInfo {
    private String type;
    private String classify;
    private String start;
    private String count;
    private String cid;

    public void setType(String type) {
        this.type = type;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
