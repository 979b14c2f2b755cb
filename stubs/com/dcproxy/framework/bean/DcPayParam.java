// Stand-in for the host framework's pay parameters.
package com.dcproxy.framework.bean;

public class DcPayParam {
    private final String cpBill;
    private final int price;
    private final String extension;
    private String orderID;

    public DcPayParam ( String cpBill, int price, String extension ) {
        this.cpBill = cpBill;
        this.price = price;
        this.extension = extension;
    }

    public String getCpBill () {
        return cpBill;
    }

    public int getPrice () {
        return price;
    }

    public String getExtension () {
        return extension;
    }

    public String getOrderID () {
        return orderID;
    }

    public void setOrderID ( String orderID ) {
        this.orderID = orderID;
    }
}
