// Stand-in for the address picker library (com.mibeto.huichao.addresspickerlibrary, not served):
// one area of its province/city/county tree, with the members the app calls.
package com.mibeto.huichao.addresspickerlibrary.address;

import java.util.ArrayList;

public class County {
    private String areaId;
    private String areaName;
    
    public County(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
