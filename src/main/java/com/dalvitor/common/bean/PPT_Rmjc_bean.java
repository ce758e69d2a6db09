/*
 * Nests DataBean, which in turn nests SearchListsBean; neither holds fields or methods.
 */
package com.dalvitor.common.bean;

public class PPT_Rmjc_bean {
    public static class DataBean {
        public static class SearchListsBean {
        }
    }
}
