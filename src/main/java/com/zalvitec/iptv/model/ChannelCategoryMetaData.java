/*
 * Holds one channel category as five strings, each with a getter and setter, set together by an
 * all-fields constructor. Nothing is checked or converted, so null or empty values pass through
 * unchanged.
 */
package com.zalvitec.iptv.model;

public class ChannelCategoryMetaData {

    String CATEGORY_ID;
    String CATEGORY_NAME;
    String DEPT_ID;
    String CRCVAL;
    String DESIGN_ID;



    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }

    public void setCATEGORY_NAME(String CATEGORY_NAME) {
        this.CATEGORY_NAME = CATEGORY_NAME;
    }

    public String getDEPT_ID() {
        return DEPT_ID;
    }

    public void setDEPT_ID(String DEPT_ID) {
        this.DEPT_ID = DEPT_ID;
    }

    public String getCRCVAL() {
        return CRCVAL;
    }

    public void setCRCVAL(String CRCVAL) {
        this.CRCVAL = CRCVAL;
    }

    public String getDESIGN_ID() {
        return DESIGN_ID;
    }

    public void setDESIGN_ID(String DESIGN_ID) {
        this.DESIGN_ID = DESIGN_ID;
    }

    /**
     * Arguments are stored in the order CATEGORY_ID, CATEGORY_NAME, DEPT_ID, CRCVAL, DESIGN_ID.
     * All are Strings, so two swapped arguments still compile and land in the wrong fields.
     */
    public ChannelCategoryMetaData(String CATEGORY_ID, String CATEGORY_NAME, String DEPT_ID, String CRCVAL, String DESIGN_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
        this.CATEGORY_NAME = CATEGORY_NAME;
        this.DEPT_ID = DEPT_ID;
        this.CRCVAL = CRCVAL;
        this.DESIGN_ID = DESIGN_ID;
    }
}
