package com.example.dev.zhangzhong.leftActivity;

/**
 * 选公司地址：与 search_Start2 相同，结果放在 "end_Address" 里返回，记作 "companyaddress"
 */
public class search_End2 extends search_Start2 {

    public search_End2() {
        resultKey = "end_Address";
        addressKey = "companyaddress";
    }
}
