// Stand-in for the Baidu OCR SDK (not served by the registries): a bank card's bank and number.
package com.baidu.ocr.sdk.model;

public class BankCardResult extends OcrResponseResult {
    private String bankName;
    private String bankCardNumber;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }
}
