/*
 * Holds one channel record as thirteen strings, each with a getter and setter, filled by a single
 * all-fields constructor. The adapters read CHANNEL_TITLE for the row text, CHANNEL_IMAGE to build
 * the logo URL and CHANNEL_URL as the player Intent's data. They read no other field. No value is
 * validated, so whatever the record was built with reaches those calls unchanged.
 */
package com.zalvitec.iptv.model;

public class ChannelListMetadata {

    String CHANNEL_ID;
    /**
     * Must be non-null, because the adapters call replace on it before appending it to
     * Config.IMG_BASE. Spaces are allowed, since they become %20.
     */
    String CHANNEL_IMAGE;
    String CHANNEL_TITLE;
    /**
     * Given to Uri.parse when a row is tapped and becomes the data of the PlayerActivity Intent.
     */
    String CHANNEL_URL;
    String CATEGORY_ID;
    /**
     * Kept as text, like every field here, so any arithmetic on it needs parsing first.
     */
    String COST;
    String PACKAGE_ID;
    String CHANNEL_GROUP_ID;
    String CURRENCY_ID;
    String INSDTTM;
    String DEPT_ID;
    String DESIGN_ID;
    String CRCVAL;

    public String getCHANNEL_ID() {
        return CHANNEL_ID;
    }

    public void setCHANNEL_ID(String CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
    }

    public String getCHANNEL_IMAGE() {
        return CHANNEL_IMAGE;
    }

    public void setCHANNEL_IMAGE(String CHANNEL_IMAGE) {
        this.CHANNEL_IMAGE = CHANNEL_IMAGE;
    }

    public String getCHANNEL_TITLE() {
        return CHANNEL_TITLE;
    }

    /**
     * Setters change a record after construction; a bound row shows the new title only when it is
     * bound again.
     */
    public void setCHANNEL_TITLE(String CHANNEL_TITLE) {
        this.CHANNEL_TITLE = CHANNEL_TITLE;
    }

    public String getCHANNEL_URL() {
        return CHANNEL_URL;
    }

    public void setCHANNEL_URL(String CHANNEL_URL) {
        // Changing this after binding still takes effect on the next tap, since the click listener
        // reads the URL only at tap time.
        this.CHANNEL_URL = CHANNEL_URL;
    }

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getCOST() {
        return COST;
    }

    public void setCOST(String COST) {
        this.COST = COST;
    }

    public String getPACKAGE_ID() {
        return PACKAGE_ID;
    }

    public void setPACKAGE_ID(String PACKAGE_ID) {
        this.PACKAGE_ID = PACKAGE_ID;
    }

    public String getCHANNEL_GROUP_ID() {
        return CHANNEL_GROUP_ID;
    }

    public void setCHANNEL_GROUP_ID(String CHANNEL_GROUP_ID) {
        this.CHANNEL_GROUP_ID = CHANNEL_GROUP_ID;
    }

    public String getCURRENCY_ID() {
        return CURRENCY_ID;
    }

    public void setCURRENCY_ID(String CURRENCY_ID) {
        this.CURRENCY_ID = CURRENCY_ID;
    }

    public String getINSDTTM() {
        return INSDTTM;
    }

    public void setINSDTTM(String INSDTTM) {
        this.INSDTTM = INSDTTM;
    }

    public String getDEPT_ID() {
        return DEPT_ID;
    }

    public void setDEPT_ID(String DEPT_ID) {
        this.DEPT_ID = DEPT_ID;
    }

    public String getDESIGN_ID() {
        return DESIGN_ID;
    }

    public void setDESIGN_ID(String DESIGN_ID) {
        this.DESIGN_ID = DESIGN_ID;
    }

    public String getCRCVAL() {
        return CRCVAL;
    }

    public void setCRCVAL(String CRCVAL) {
        this.CRCVAL = CRCVAL;
    }

    /**
     * Takes all thirteen values positionally, in field order from CHANNEL_ID, CHANNEL_IMAGE,
     * CHANNEL_TITLE and CHANNEL_URL through CRCVAL. Because every parameter is a String, a swapped
     * pair at a call site compiles without error and fills the wrong fields. For example,
     * exchanging title and URL would show the stream address as the row text and hand the title to
     * Uri.parse.
     */
    public ChannelListMetadata(String CHANNEL_ID, String CHANNEL_IMAGE, String CHANNEL_TITLE, String CHANNEL_URL, String CATEGORY_ID, String COST, String PACKAGE_ID, String CHANNEL_GROUP_ID, String CURRENCY_ID, String INSDTTM, String DEPT_ID, String DESIGN_ID, String CRCVAL) {
        this.CHANNEL_ID = CHANNEL_ID;
        this.CHANNEL_IMAGE = CHANNEL_IMAGE;
        this.CHANNEL_TITLE = CHANNEL_TITLE;
        this.CHANNEL_URL = CHANNEL_URL;
        this.CATEGORY_ID = CATEGORY_ID;
        this.COST = COST;
        this.PACKAGE_ID = PACKAGE_ID;
        this.CHANNEL_GROUP_ID = CHANNEL_GROUP_ID;
        this.CURRENCY_ID = CURRENCY_ID;
        this.INSDTTM = INSDTTM;
        this.DEPT_ID = DEPT_ID;
        this.DESIGN_ID = DESIGN_ID;
        this.CRCVAL = CRCVAL;
    }
}
