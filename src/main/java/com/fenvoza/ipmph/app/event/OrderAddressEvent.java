/*
 * Moves the contents of a finished address form to its receivers as nine strings, all set by the
 * single constructor and exposed only through getters. Nothing is checked or defaulted, so an
 * empty field arrives as whatever the sender passed, null included.
 */
package com.fenvoza.ipmph.app.event;

/**
 * 收货地址编辑完成事件：省市区为地区 id，cityAddressDetail 为省市区的显示文字
 */
public class OrderAddressEvent {
    private String studentName;
    private String province;
    private String city;
    private String country;
    private String address;
    private String code;
    private String phoneNumber;
    private String telNumber;
    private String cityAddressDetail;

    /**
     * Every parameter is a String, so swapping two of them, such as phoneNumber and telNumber,
     * compiles without complaint and silently mixes the fields; call sites must keep this order.
     */
    public OrderAddressEvent(String studentName, String province, String city, String country, String address,
                             String code, String phoneNumber, String telNumber, String cityAddressDetail) {
        this.studentName = studentName;
        this.province = province;
        this.city = city;
        this.country = country;
        this.address = address;
        this.code = code;
        this.phoneNumber = phoneNumber;
        this.telNumber = telNumber;
        this.cityAddressDetail = cityAddressDetail;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public String getCityAddressDetail() {
        return cityAddressDetail;
    }
}
