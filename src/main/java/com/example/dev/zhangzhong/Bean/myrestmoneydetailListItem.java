/*
 * Mutable holder for one balance-history row, with date, balance, note and change all kept as
 * plain strings exactly as set.
 */
package com.example.dev.zhangzhong.Bean;

/**
 * 余额明细的一行
 */
public class myrestmoneydetailListItem {
    private String date;
    private String balance;
    private String note;
    /**
     * Text, not a number, so any sign or formatting comes from whoever calls setChange.
     */
    private String change;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }
}
